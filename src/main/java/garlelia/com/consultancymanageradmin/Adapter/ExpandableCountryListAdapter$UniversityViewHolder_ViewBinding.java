/*
 * Binds the university row's CardView into a UniversityViewHolder and nulls it again in unbind.
 * The lookup throws when the row layout lacks that id or the view is not a CardView.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class ExpandableCountryListAdapter$UniversityViewHolder_ViewBinding implements Unbinder {
  private ExpandableCountryListAdapter.UniversityViewHolder target;

  @UiThread
  public ExpandableCountryListAdapter$UniversityViewHolder_ViewBinding(
      ExpandableCountryListAdapter.UniversityViewHolder target, View source) {
    this.target = target;

    // This card is the view onBindChildViewHolder attaches the click listener to, so it must exist
    // before any child row is bound.
    target.subTopicCardLayout = Utils.findRequiredViewAsType(source, R.id.subTopicCardLayout, "field 'subTopicCardLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableCountryListAdapter.UniversityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.subTopicCardLayout = null;
  }
}
