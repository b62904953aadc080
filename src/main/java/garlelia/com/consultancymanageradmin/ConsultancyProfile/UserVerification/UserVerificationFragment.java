package garlelia.com.consultancymanageradmin.ConsultancyProfile.UserVerification;

import android.support.v4.app.Fragment;

public class UserVerificationFragment extends Fragment {

    public UserVerificationFragment() {
        // Required empty public constructor
    }
}
