package garlelia.com.consultancymanageradmin.Branches;

import android.support.v4.app.Fragment;

public class BranchesFragment extends Fragment {

    public BranchesFragment() {
        // Required empty public constructor
    }
}
