/*
 * Connects the six views of an appointment row to the fields of an
 * AppointmentListAdapter.AppointmentListViewHolder and empties them on unbind. Unlike the activity
 * bindings there is no single-argument constructor: the caller passes the row's root view as
 * source.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;

import garlelia.com.consultancymanageradmin.R;

public class AppointmentListAdapter$AppointmentListViewHolder_ViewBinding implements Unbinder {
  private AppointmentListAdapter.AppointmentListViewHolder target;

  public AppointmentListAdapter$AppointmentListViewHolder_ViewBinding(
      AppointmentListAdapter.AppointmentListViewHolder target, View source) {
    this.target = target;

    // Several ids differ from their field names (appointment_with feeds name, linear feeds
    // dateLayout, viewNote feeds seeNote), so it is the layout ids, not the field names, that must
    // match.
    target.date = Utils.findRequiredViewAsType(source, R.id.appointment_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.appointment_time, "field 'time'", TextView.class);
    target.seeNote = Utils.findRequiredViewAsType(source, R.id.viewNote, "field 'seeNote'", IconTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.appointment_with, "field 'name'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'dateLayout'", LinearLayout.class);
    target.txtAppointment = Utils.findRequiredViewAsType(source, R.id.txtAppointment, "field 'txtAppointment'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentListAdapter.AppointmentListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes a second unbind throw IllegalStateException rather than clear the
    // views twice.
    this.target = null;

    target.date = null;
    target.time = null;
    target.seeNote = null;
    target.name = null;
    target.dateLayout = null;
    target.txtAppointment = null;
  }
}
