package garlelia.com.consultancymanageradmin.fragments;

import android.support.v4.app.Fragment;

public class TestScoresFragment extends Fragment {

    public TestScoresFragment() {
        // Required empty public constructor
    }
}
