/*
 * Binds the test-name, test-date and result-on TextViews of a row into TestDatesListAdapter's
 * PaymentViewHolder, and nulls them in unbind. The constructor throws if any of the three ids is
 * missing or not a TextView.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class TestDatesListAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private TestDatesListAdapter.PaymentViewHolder target;

  @UiThread
  public TestDatesListAdapter$PaymentViewHolder_ViewBinding(
      TestDatesListAdapter.PaymentViewHolder target, View source) {
    this.target = target;

    // These ids sit in the same R class as other adapters' ids, so each layout needs its own view
    // with this id.
    target.testName = Utils.findRequiredViewAsType(source, R.id.testName, "field 'testName'", TextView.class);
    target.testDate = Utils.findRequiredViewAsType(source, R.id.testDate, "field 'testDate'", TextView.class);
    target.resultOn = Utils.findRequiredViewAsType(source, R.id.resultOn, "field 'resultOn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDatesListAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes repeat unbind calls throw.
    this.target = null;

    target.testName = null;
    target.testDate = null;
    target.resultOn = null;
  }
}
