/*
 * Inflates the university list screen and binds its RecyclerView and progress views. No layout
 * manager, adapter or progress state is set here, so these views keep what the layout declares.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.R;

public class UniversityFragment extends Fragment {

    @BindView(R.id.university_rv)
    RecyclerView recyclerView;
    /**
     * Container view for the progress bar and its text.
     */
    @BindView(R.id.progressBarLayout)
    View progressLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressTV)
    TextView progressTextView;

    public UniversityFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_university, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
