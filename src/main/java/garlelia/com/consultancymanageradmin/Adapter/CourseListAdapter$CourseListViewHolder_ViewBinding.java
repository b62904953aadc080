/*
 * Wires CourseListAdapter.CourseListViewHolder to its course row. The constructor finds the name,
 * level, criteria, intake and year text views, the arrow image and two layouts by id, and unbind()
 * nulls all eight fields.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class CourseListAdapter$CourseListViewHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.CourseListViewHolder target;

  public CourseListAdapter$CourseListViewHolder_ViewBinding(
      CourseListAdapter.CourseListViewHolder target, View source) {
    this.target = target;

    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    // courseLayout and detailLayout are taken as plain View objects with no type check, so any
    // view type under those ids works. The other views must match their stated class.
    target.courseLayout = Utils.findRequiredView(source, R.id.courseLayout, "field 'courseLayout'");
    target.detailLayout = Utils.findRequiredView(source, R.id.courseDetail, "field 'detailLayout'");
    target.courseLevel = Utils.findRequiredViewAsType(source, R.id.course_level, "field 'courseLevel'", TextView.class);
    target.courseCriteria = Utils.findRequiredViewAsType(source, R.id.course_criteria, "field 'courseCriteria'", TextView.class);
    target.courseIntake = Utils.findRequiredViewAsType(source, R.id.course_intake, "field 'courseIntake'", TextView.class);
    // The arrow's id is list_children_course_arrow. If it is missing, binding fails with an
    // exception naming arrow.
    target.arrow = Utils.findRequiredViewAsType(source, R.id.list_children_course_arrow, "field 'arrow'", ImageView.class);
    target.courseYear = Utils.findRequiredViewAsType(source, R.id.course_year, "field 'courseYear'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseListAdapter.CourseListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes repeated unbind() calls throw at the check above.
    this.target = null;

    target.courseName = null;
    target.courseLayout = null;
    target.detailLayout = null;
    target.courseLevel = null;
    target.courseCriteria = null;
    target.courseIntake = null;
    target.arrow = null;
    target.courseYear = null;
  }
}
