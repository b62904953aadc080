package garlelia.com.consultancymanageradmin.fragments;

import android.support.v4.app.Fragment;

public class ChangePasswordFragment extends Fragment {

    public ChangePasswordFragment() {
        // Required empty public constructor
    }
}
