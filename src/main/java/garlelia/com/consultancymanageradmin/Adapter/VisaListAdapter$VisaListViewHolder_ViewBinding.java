/*
 * Wires a visa-list row's views into its holder by id: two cards, seven text views, the arrow
 * image and a nested RecyclerView, all found in the row's root view. unbind may run only once
 * after construction. It clears the stored holder first and then sets each of the eleven fields to
 * null, so the holder no longer references the views.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class VisaListAdapter$VisaListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind; null means the bindings are already cleared.
   */
  private VisaListAdapter.VisaListViewHolder target;

  public VisaListAdapter$VisaListViewHolder_ViewBinding(VisaListAdapter.VisaListViewHolder target,
      View source) {
    this.target = target;

    // If any of these ids is missing from source, or its view is not the stated class,
    // construction stops with an error naming the field. Fields bound before that point stay set.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", CardView.class);
    target.subView = Utils.findRequiredViewAsType(source, R.id.sub_view, "field 'subView'", CardView.class);
    target.universityTitle = Utils.findRequiredViewAsType(source, R.id.university_title, "field 'universityTitle'", TextView.class);
    target.university = Utils.findRequiredViewAsType(source, R.id.university, "field 'university'", TextView.class);
    target.course = Utils.findRequiredViewAsType(source, R.id.course, "field 'course'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.intake_period = Utils.findRequiredViewAsType(source, R.id.intake_period, "field 'intake_period'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow_down, "field 'arrow'", ImageView.class);
    // Only the nested list's view is assigned here; no adapter or layout manager is attached.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.statusList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisaListAdapter.VisaListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above rather than
    // clear the fields twice.
    this.target = null;

    target.mainView = null;
    target.subView = null;
    target.universityTitle = null;
    target.university = null;
    target.course = null;
    target.country = null;
    target.level = null;
    target.intake_period = null;
    target.status = null;
    target.arrow = null;
    target.recyclerView = null;
  }
}
