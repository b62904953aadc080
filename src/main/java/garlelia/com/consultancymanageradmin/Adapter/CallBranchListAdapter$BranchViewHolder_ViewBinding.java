/*
 * Binds the single branchName text view of a CallBranchListAdapter row to its holder and releases
 * it on unbind; a missing or wrongly typed branchName view makes construction throw, and unbinding
 * twice throws IllegalStateException.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class CallBranchListAdapter$BranchViewHolder_ViewBinding implements Unbinder {
  private CallBranchListAdapter.BranchViewHolder target;

  public CallBranchListAdapter$BranchViewHolder_ViewBinding(CallBranchListAdapter.BranchViewHolder target,
      View source) {
    this.target = target;

    target.branchName = Utils.findRequiredViewAsType(source, R.id.branchName, "field 'branchName'", TextView.class);
  }

  @Override
  public void unbind() {
    CallBranchListAdapter.BranchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branchName = null;
  }
}
