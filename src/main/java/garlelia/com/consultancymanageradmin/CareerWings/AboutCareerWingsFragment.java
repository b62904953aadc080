package garlelia.com.consultancymanageradmin.CareerWings;

import android.support.v4.app.Fragment;

public class AboutCareerWingsFragment extends Fragment {

    public AboutCareerWingsFragment() {
        // Required empty public constructor
    }
}
