/*
 * Binds a payment row's six views into a PaymentsListAdapter PaymentViewHolder and nulls them in
 * unbind. Four are TextViews for title, total, remaining amount and issued date. The other two are
 * an IconTextView for the histories entry and the LinearLayout wrapping the issued date. A missing
 * id or wrong type throws as soon as the holder is constructed.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;

import garlelia.com.consultancymanageradmin.R;

public class PaymentsListAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentsListAdapter.PaymentViewHolder target;

  @UiThread
  public PaymentsListAdapter$PaymentViewHolder_ViewBinding(
      PaymentsListAdapter.PaymentViewHolder target, View source) {
    this.target = target;

    target.paymentTitle = Utils.findRequiredViewAsType(source, R.id.paymentTitle, "field 'paymentTitle'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.remainingAmount = Utils.findRequiredViewAsType(source, R.id.remainingAmount, "field 'remainingAmount'", TextView.class);
    target.issuedDate = Utils.findRequiredViewAsType(source, R.id.issuedDate, "field 'issuedDate'", TextView.class);
    // Must be an IconTextView, not a plain TextView, or the typed lookup throws.
    target.paymentHistories = Utils.findRequiredViewAsType(source, R.id.paymentHistories, "field 'paymentHistories'", IconTextView.class);
    // The issued date's container is bound separately from the date text, so the whole block can
    // be handled as one view.
    target.issuedDateLayout = Utils.findRequiredViewAsType(source, R.id.issuedDateLayout, "field 'issuedDateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsListAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since this line clears target on the first call.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the two lists must be kept in step
    // when views are added.
    target.paymentTitle = null;
    target.totalAmount = null;
    target.remainingAmount = null;
    target.issuedDate = null;
    target.paymentHistories = null;
    target.issuedDateLayout = null;
  }
}
