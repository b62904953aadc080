package garlelia.com.consultancymanageradmin.fragments;

import android.support.v4.app.Fragment;

public class TestDatesFragment extends Fragment {

    public TestDatesFragment() {
        // Required empty public constructor
    }
}
