package garlelia.com.consultancymanageradmin.University;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import butterknife.BindView;

import garlelia.com.consultancymanageradmin.R;

public class KIECUniversityFragment extends Fragment {

    @BindView(R.id.kiec_university)
    WebView url;

    public KIECUniversityFragment() {
        // Required empty public constructor
    }
}
