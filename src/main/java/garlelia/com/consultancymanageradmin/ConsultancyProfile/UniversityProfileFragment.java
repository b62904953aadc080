package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;

import garlelia.com.consultancymanageradmin.R;

public class UniversityProfileFragment extends Fragment {

    @BindView(R.id.university_name)
    TextView universityName;
    @BindView(R.id.university_location)
    TextView universityLocation;
    @BindView(R.id.university_description)
    TextView universityDesc;
    @BindView(R.id.university_description_layout)
    View descriptionLayout;
    @BindView(R.id.courseList)
    RecyclerView recyclerView;
    @BindView(R.id.progressBarLayout)
    View progressLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressTV)
    TextView progressTextView;
    @BindView(R.id.whole_layout)
    View wholeLayout;
    @BindView(R.id.searchCourse)
    SearchView courseSearch;

    public UniversityProfileFragment() {
        // Required empty public constructor
    }
}
