/*
 * Finds the branch-name text view in a branch row, stores it in the holder, and drops that
 * reference again on unbind.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class seeMapBranchListAdapter$BranchViewHolder_ViewBinding implements Unbinder {
  private seeMapBranchListAdapter.BranchViewHolder target;

  public seeMapBranchListAdapter$BranchViewHolder_ViewBinding(seeMapBranchListAdapter.BranchViewHolder target,
      View source) {
    this.target = target;

    target.branchName = Utils.findRequiredViewAsType(source, R.id.branchName, "field 'branchName'", TextView.class);
  }

  @Override
  public void unbind() {
    seeMapBranchListAdapter.BranchViewHolder target = this.target;
    // Each binding can be unbound only once: after the first call target is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branchName = null;
  }
}
