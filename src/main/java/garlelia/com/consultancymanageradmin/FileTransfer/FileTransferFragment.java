package garlelia.com.consultancymanageradmin.FileTransfer;

import android.support.v4.app.Fragment;

public class FileTransferFragment extends Fragment {

    public FileTransferFragment() {
        // Required empty public constructor
    }
}
