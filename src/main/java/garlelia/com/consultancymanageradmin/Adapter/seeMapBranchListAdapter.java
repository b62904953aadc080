/*
 * Holds a view holder that binds a branch name label with ButterKnife; the outer class is not
 * itself an adapter and has no other members.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.R;

public class seeMapBranchListAdapter {

    public class BranchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.branchName)
        TextView branchName;

        public BranchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
