package garlelia.com.consultancymanageradmin.fragments;

import android.support.v4.app.Fragment;

public class DocumentFolderFragment extends Fragment {

    public DocumentFolderFragment() {
        // Required empty public constructor
    }
}
