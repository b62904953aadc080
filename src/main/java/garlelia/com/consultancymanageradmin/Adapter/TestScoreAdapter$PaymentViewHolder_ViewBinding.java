/*
 * Binds seven TextViews of a test-score row into TestScoreAdapter's PaymentViewHolder and nulls
 * them in unbind. The views are the test name, the four section scores (listening, speaking,
 * reading, writing), the attended date and the total. Each lookup is typed, so a missing id or
 * non-TextView throws when the holder is constructed.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class TestScoreAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private TestScoreAdapter.PaymentViewHolder target;

  @UiThread
  public TestScoreAdapter$PaymentViewHolder_ViewBinding(TestScoreAdapter.PaymentViewHolder target,
      View source) {
    this.target = target;

    // testName uses the same id as in TestDatesListAdapter's row, so both layouts can define it
    // without conflict.
    target.testName = Utils.findRequiredViewAsType(source, R.id.testName, "field 'testName'", TextView.class);
    target.listening = Utils.findRequiredViewAsType(source, R.id.listening, "field 'listening'", TextView.class);
    target.speaking = Utils.findRequiredViewAsType(source, R.id.speaking, "field 'speaking'", TextView.class);
    target.reading = Utils.findRequiredViewAsType(source, R.id.reading, "field 'reading'", TextView.class);
    target.writing = Utils.findRequiredViewAsType(source, R.id.writing, "field 'writing'", TextView.class);
    target.attendedDate = Utils.findRequiredViewAsType(source, R.id.attendedDate, "field 'attendedDate'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestScoreAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    // All seven fields are cleared, matching the constructor's seven lookups one for one.
    target.testName = null;
    target.listening = null;
    target.speaking = null;
    target.reading = null;
    target.writing = null;
    target.attendedDate = null;
    target.total = null;
  }
}
