package garlelia.com.consultancymanageradmin.fragments;

import android.support.v4.app.Fragment;

public class DocumentListFragment extends Fragment {

    public DocumentListFragment() {
        // Required empty public constructor
    }
}
