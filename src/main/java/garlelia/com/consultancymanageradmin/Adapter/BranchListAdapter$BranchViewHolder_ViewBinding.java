/*
 * Attaches the map and details icons, branch name and consultancy logo from a layout_branch row to
 * a BranchListAdapter.BranchViewHolder, which triggers this through ButterKnife.bind in its
 * constructor, and detaches them on unbind.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;

import garlelia.com.consultancymanageradmin.R;

public class BranchListAdapter$BranchViewHolder_ViewBinding implements Unbinder {
  private BranchListAdapter.BranchViewHolder target;

  public BranchListAdapter$BranchViewHolder_ViewBinding(BranchListAdapter.BranchViewHolder target,
      View source) {
    this.target = target;

    target.seeMap = Utils.findRequiredViewAsType(source, R.id.seeMap, "field 'seeMap'", IconTextView.class);
    target.seeDetails = Utils.findRequiredViewAsType(source, R.id.seeDetails, "field 'seeDetails'", IconTextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branchName, "field 'branchName'", TextView.class);
    // The holder's constructor uses consultancyLogo right after binding, so this lookup has to
    // succeed before the flavor switch runs.
    target.consultancyLogo = Utils.findRequiredViewAsType(source, R.id.consultancyLogo, "field 'consultancyLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BranchListAdapter.BranchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws.
    this.target = null;

    target.seeMap = null;
    target.seeDetails = null;
    target.branchName = null;
    target.consultancyLogo = null;
  }
}
