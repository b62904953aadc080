package garlelia.com.consultancymanageradmin.StudentProfile;

import android.support.v4.app.Fragment;

public class EditProfileFragment extends Fragment {

    public EditProfileFragment() {
        // Required empty public constructor
    }
}
