/*
 * Connects VisaTrackingRequestFragment's annotated view fields to views in the inflated layout,
 * and clears them again. The constructor looks up each id in source and throws an exception naming
 * the field when a view is missing or has the wrong type. unbind sets every bound field to null
 * and may be called only once for each binding.
 */
package garlelia.com.consultancymanageradmin.VisaTracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class VisaTrackingRequestFragment_ViewBinding implements Unbinder {
  private VisaTrackingRequestFragment target;

  @UiThread
  public VisaTrackingRequestFragment_ViewBinding(VisaTrackingRequestFragment target, View source) {
    this.target = target;

    // Each lookup casts to the field's type, so a layout whose student_code is not an EditText
    // fails here rather than later.
    target.studentCode = Utils.findRequiredViewAsType(source, R.id.student_code, "field 'studentCode'", EditText.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", EditText.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", EditText.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", EditText.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.btn_verify_student, "field 'verify'", FancyButton.class);
    target.dobLayout = Utils.findRequiredViewAsType(source, R.id.dobLayout, "field 'dobLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisaTrackingRequestFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call reaches the exception above.
    this.target = null;

    target.studentCode = null;
    target.year = null;
    target.month = null;
    target.day = null;
    target.verify = null;
    target.dobLayout = null;
  }
}
