package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.R;

public class CourseListAdapter {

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
