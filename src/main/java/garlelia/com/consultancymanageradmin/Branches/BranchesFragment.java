/*
 * Shows the fixed local list from BranchList.getJDGlobalBranches in a vertical RecyclerView and
 * sets the action bar title through MainActivity; no network call is made.
 */
package garlelia.com.consultancymanageradmin.Branches;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Adapter.BranchListAdapter;
import garlelia.com.consultancymanageradmin.R;

public class BranchesFragment extends Fragment {

    /**
     * Assigned in onAttach before onCreateView runs; it is cast to MainActivity there, so the host
     * must be that activity.
     */
    private Context context;

    public BranchesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branches, container, false);
        ((MainActivity) context).getSupportActionBar().setTitle("Branches");
        RecyclerView branchesRV = view.findViewById(R.id.branchesRV);
        branchesRV.setLayoutManager(new LinearLayoutManager(context));
        // A fresh BranchList and list are built each time the view is created.
        branchesRV.setAdapter(new BranchListAdapter(new BranchList().getJDGlobalBranches(), context));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
