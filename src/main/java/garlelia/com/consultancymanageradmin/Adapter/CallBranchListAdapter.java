/*
 * Shows each branch's name as a one-line row and starts a call to that branch's telephone number
 * when the row is tapped. Rows use the platform's single-text layout instead of an app layout, so
 * the holder binds the row view itself. The list is read as given, so changes to it show only
 * after the caller notifies the adapter.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garlelia.com.consultancymanageradmin.Branches.Branch;
import garlelia.com.consultancymanageradmin.Generic.Utilities;
import garlelia.com.consultancymanageradmin.R;

public class CallBranchListAdapter extends RecyclerView.Adapter<CallBranchListAdapter.BranchViewHolder> {

    private List<Branch> branchList;
    private Context context;

    public CallBranchListAdapter(List<Branch> branchList, Context context) {
        this.branchList = branchList;
        this.context = context;
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_1 has a TextView as its root, which is why the row itself can serve as
        // the branch name label.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // The framework row is itself the bound branchName view.
        view.setId(R.id.branchName);
        return new BranchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BranchViewHolder holder, int position) {
        final Branch branch = branchList.get(position);
        holder.branchName.setText(branch.name);
        // The listener is set again on every bind, so a recycled row always calls the branch now
        // at this position; branch is final so the listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.makeCall(context, branch.telephone);
            }
        });
    }

    @Override
    public int getItemCount() {
        return branchList.size();
    }

    public class BranchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.branchName)
        TextView branchName;

        public BranchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
