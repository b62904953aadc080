package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.support.v4.app.Fragment;

public class GalleryFragment extends Fragment {

    public GalleryFragment() {
        // Required empty public constructor
    }
}
