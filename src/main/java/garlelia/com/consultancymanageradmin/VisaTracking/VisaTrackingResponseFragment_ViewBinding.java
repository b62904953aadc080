/*
 * Binds and unbinds VisaTrackingResponseFragment's five view fields. The constructor finds each id
 * in source and throws an exception naming the field when a view is missing or has the wrong type.
 * unbind sets every field to null and may be called only once for each binding.
 */
package garlelia.com.consultancymanageradmin.VisaTracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class VisaTrackingResponseFragment_ViewBinding implements Unbinder {
  private VisaTrackingResponseFragment target;

  @UiThread
  public VisaTrackingResponseFragment_ViewBinding(VisaTrackingResponseFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.visaList, "field 'recyclerView'", RecyclerView.class);
    // progressLayout is declared as a plain View, so it is found without the type check used for
    // the other fields.
    target.progressLayout = Utils.findRequiredView(source, R.id.progressBarLayout, "field 'progressLayout'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTV, "field 'progressTextView'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisaTrackingResponseFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressLayout = null;
    target.progressBar = null;
    target.progressTextView = null;
    target.message = null;
  }
}
