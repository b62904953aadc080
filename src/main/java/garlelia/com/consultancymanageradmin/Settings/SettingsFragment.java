/*
 * Shows the branch stored under the BRANCH key and opens JdGroupActivity to change it. The context
 * saved in onAttach must be MainActivity because onCreateView casts it to set the title.
 */
package garlelia.com.consultancymanageradmin.Settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import garlelia.com.consultancymanageradmin.Activity.JdGroupActivity;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Branches.Branch;
import garlelia.com.consultancymanageradmin.R;

public class SettingsFragment extends Fragment {

    private Context context;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ((MainActivity) context).getSupportActionBar().setTitle("Settings");
        // Read only when the view is created, so a branch picked in JdGroupActivity appears once
        // this view is built again; with nothing stored, the label keeps its layout text.
        Branch branch = App.db().getObject("BRANCH", Branch.class);
        if (branch != null) {
            ((TextView) view.findViewById(R.id.selectedBranch)).setText(branch.name);
        }
        view.findViewById(R.id.changeBranch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a separate activity; this fragment gets no result back from it.
                startActivity(new Intent(context, JdGroupActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
