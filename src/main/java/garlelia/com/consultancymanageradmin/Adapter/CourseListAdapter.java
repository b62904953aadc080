/*
 * Lists courses with a name search and rows that expand to show level, criteria, intake and year.
 * allCourses keeps every course given to the constructor while courseList holds those matching the
 * last filter; both are new lists, so later changes to the caller's list do not reach the adapter.
 * The expanded set records which courses are open, independent of row position, so a course stays
 * open when it is filtered out and back in or when its row is recycled.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import garlelia.com.consultancymanageradmin.Model.AbroadSection.Course;
import garlelia.com.consultancymanageradmin.R;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.CourseListViewHolder> {

    private List<Course> courseList = new ArrayList<>();
    private List<Course> allCourses = new ArrayList<>();
    private Set<Course> expanded = new HashSet<>();

    public CourseListAdapter(List<Course> courses) {
        allCourses.addAll(courses);
        courseList.addAll(courses);
    }

    @Override
    public CourseListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_course_item, parent, false);
        return new CourseListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CourseListViewHolder holder, int position) {
        final Course course = courseList.get(position);
        holder.courseName.setText(course.name);
        holder.courseLevel.setText(course.level);
        holder.courseCriteria.setText(course.criteria);
        holder.courseIntake.setText(course.intake);
        holder.courseYear.setText(course.year);
        // The detail state comes from the set, not from the view, because a recycled holder still
        // carries the previous course's visibility.
        showDetail(holder, expanded.contains(course));
        holder.courseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the course was not open, so one tap closes an open
                // course or opens a closed one.
                if (!expanded.remove(course)) {
                    expanded.add(course);
                }
                showDetail(holder, expanded.contains(course));
            }
        });
    }

    private void showDetail(CourseListViewHolder holder, boolean show) {
        holder.detailLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        holder.arrow.setRotation(show ? 180 : 0);
    }

    /**
     * Matches the query anywhere in the name, ignoring case: "mba" keeps "Executive MBA" and drops
     * "BSc Nursing". An empty query keeps every course, since every string contains "".
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        courseList.clear();
        for (Course course : allCourses) {
            if (course.name.toLowerCase(Locale.getDefault()).contains(charText)) {
                courseList.add(course);
            }
        }
        // The whole list is redrawn because filtering can add or remove rows at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    public class CourseListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.courseLayout)
        View courseLayout;
        @BindView(R.id.courseDetail)
        View detailLayout;
        @BindView(R.id.course_level)
        TextView courseLevel;
        @BindView(R.id.course_criteria)
        TextView courseCriteria;
        @BindView(R.id.course_intake)
        TextView courseIntake;
        @BindView(R.id.list_children_course_arrow)
        ImageView arrow;
        @BindView(R.id.course_year)
        TextView courseYear;

        public CourseListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
