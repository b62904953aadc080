/*
 * Binds the paid-amount and paid-date TextViews of a payment-history row into a PaymentViewHolder
 * and clears them in unbind. A missing id or a non-TextView throws when the holder is constructed.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class PaymentHistoryListAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentHistoryListAdapter.PaymentViewHolder target;

  @UiThread
  public PaymentHistoryListAdapter$PaymentViewHolder_ViewBinding(
      PaymentHistoryListAdapter.PaymentViewHolder target, View source) {
    this.target = target;

    // Both lookups run in the constructor, so a wrong layout fails when the row is created rather
    // than when it is bound.
    target.paidAmount = Utils.findRequiredViewAsType(source, R.id.paidAmount, "field 'paidAmount'", TextView.class);
    target.paidDate = Utils.findRequiredViewAsType(source, R.id.paidDate, "field 'paidDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryListAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw.
    this.target = null;

    target.paidAmount = null;
    target.paidDate = null;
  }
}
