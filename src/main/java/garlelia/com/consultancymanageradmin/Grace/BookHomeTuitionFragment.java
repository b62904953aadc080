package garlelia.com.consultancymanageradmin.Grace;

import android.support.v4.app.Fragment;

public class BookHomeTuitionFragment extends Fragment {

    public BookHomeTuitionFragment() {
        // Required empty public constructor
    }
}
