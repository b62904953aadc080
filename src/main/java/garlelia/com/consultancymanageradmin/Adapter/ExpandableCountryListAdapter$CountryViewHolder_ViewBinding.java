/*
 * Binds the country row's expand-arrow ImageView into a CountryViewHolder and clears it in unbind.
 * The constructor looks the view up by id inside the given row view and throws if it is absent or
 * not an ImageView.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class ExpandableCountryListAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private ExpandableCountryListAdapter.CountryViewHolder target;

  @UiThread
  public ExpandableCountryListAdapter$CountryViewHolder_ViewBinding(
      ExpandableCountryListAdapter.CountryViewHolder target, View source) {
    this.target = target;

    target.arrow = Utils.findRequiredViewAsType(source, R.id.list_children_country_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableCountryListAdapter.CountryViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
  }
}
