/*
 * Binds ClassListAdapter.PaymentViewHolder to the six views of a class row. The constructor looks
 * each one up by id and type and stores it in the holder, and unbind() sets all six back to null.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class ClassListAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private ClassListAdapter.PaymentViewHolder target;

  public ClassListAdapter$PaymentViewHolder_ViewBinding(ClassListAdapter.PaymentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row or
    // holds another view type. btnStatus must be a FancyButton.
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btnStatus, "field 'btnStatus'", FancyButton.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.classStartTime = Utils.findRequiredViewAsType(source, R.id.classStartTime, "field 'classStartTime'", TextView.class);
    target.classEndTime = Utils.findRequiredViewAsType(source, R.id.classEndTime, "field 'classEndTime'", TextView.class);
    target.enrolledDate = Utils.findRequiredViewAsType(source, R.id.enrolledDate, "field 'enrolledDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassListAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind() throws instead of clearing again.
    this.target = null;

    target.className = null;
    target.btnStatus = null;
    target.teacherName = null;
    target.classStartTime = null;
    target.classEndTime = null;
    target.enrolledDate = null;
  }
}
