/*
 * Inflates the KIEC university screen from its layout and binds the WebView field through
 * ButterKnife, so the field holds that view only once onCreateView has run.
 */
package garlelia.com.consultancymanageradmin.University;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.R;

public class KIECUniversityFragment extends Fragment {

    @BindView(R.id.kiec_university)
    WebView url;

    public KIECUniversityFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kiec_university, container, false);
        // bind must follow inflate, because it looks up R.id.kiec_university inside the view that
        // inflate returned.
        ButterKnife.bind(this, view);
        return view;
    }
}
