package garlelia.com.consultancymanageradmin.Settings;

import android.support.v4.app.Fragment;

public class SettingsFragment extends Fragment {

    public SettingsFragment() {
        // Required empty public constructor
    }
}
