/*
 * Profile of one university: it reads a University stored under the key "UNIVERSITY" through
 * App.db() and shows its name, location, optional description and courses. A search box filters
 * the course list through the adapter. The stored object is used at once, so it must be saved
 * before this fragment is shown. The context from onAttach supplies the list's layout manager.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.Adapter.CourseListAdapter;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.AbroadSection.University;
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

    /**
     * Set in onAttach, which the lifecycle calls before onCreateView, so it is not null when the
     * layout manager is built.
     */
    private Context context;
    /**
     * Kept as a field so the search listener can call filter on the adapter.
     */
    private CourseListAdapter adapter;

    public UniversityProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_university_profile, container, false);
        ButterKnife.bind(this, view);
        // Read fresh each time the view is created, so it shows whatever was stored last under
        // "UNIVERSITY".
        University university = App.db().getObject("UNIVERSITY", University.class);
        universityName.setText(university.name);
        universityLocation.setText(university.location);
        // TextUtils.isEmpty is true for both null and "", and in either case the whole description
        // block is hidden, not just its text.
        if (TextUtils.isEmpty(university.description)) {
            descriptionLayout.setVisibility(View.GONE);
        } else {
            universityDesc.setText(university.description);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CourseListAdapter(university.courses);
        recyclerView.setAdapter(adapter);
        // Submit and text change both filter, so the list follows every keystroke. Returning true
        // marks the event as handled.
        courseSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
