/*
 * Wires the views of a student profile layout into fields of a StudentProfileFragment, and later
 * releases them. The constructor looks up each view by its resource id under the given source view
 * and stores it, cast to the expected type, in the matching fragment field. unbind then nulls
 * those same fields along with the stored target. Calls must come in order: construct once, then
 * unbind once, since a second unbind throws.
 */
package garlelia.com.consultancymanageradmin.StudentProfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import garlelia.com.consultancymanageradmin.R;

public class StudentProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, so it also marks whether the
   * bindings have already been cleared.
   */
  private StudentProfileFragment target;

  /**
   * source is the root view to search. findRequiredViewAsType throws if an id is absent or the
   * view is of another class, naming the quoted field in its message, so a layout missing any of
   * these ids fails here rather than leaving a null field.
   */
  public StudentProfileFragment_ViewBinding(StudentProfileFragment target, View source) {
    this.target = target;

    target.fullName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'fullName'", TextView.class);
    target.student_id_layout = Utils.findRequiredViewAsType(source, R.id.student_id_layout, "field 'student_id_layout'", LinearLayout.class);
    target.studentId = Utils.findRequiredViewAsType(source, R.id.student_id, "field 'studentId'", TextView.class);
    target.admissionDate = Utils.findRequiredViewAsType(source, R.id.admission_date, "field 'admissionDate'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.student_phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.student_email, "field 'email'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.student_location, "field 'location'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.student_dob, "field 'dob'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.student_gender, "field 'gender'", TextView.class);
    target.qualification = Utils.findRequiredViewAsType(source, R.id.student_qualification, "field 'qualification'", TextView.class);
    target.fatherName = Utils.findRequiredViewAsType(source, R.id.father_name, "field 'fatherName'", TextView.class);
    target.motherName = Utils.findRequiredViewAsType(source, R.id.mother_name, "field 'motherName'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.interested_country, "field 'destination'", TextView.class);
    target.interestedCourse = Utils.findRequiredViewAsType(source, R.id.interested_course, "field 'interestedCourse'", TextView.class);
    target.secondaryPhone = Utils.findRequiredViewAsType(source, R.id.secondary_phone, "field 'secondaryPhone'", TextView.class);
    target.secondaryAddress = Utils.findRequiredViewAsType(source, R.id.secondary_address, "field 'secondaryAddress'", TextView.class);
    target.reference = Utils.findRequiredViewAsType(source, R.id.reference, "field 'reference'", TextView.class);
    // The class passed must match the layout's real view class: edit is an ImageView, and
    // txtEditProfile and txtChangePassword are LinearLayouts, not TextViews.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'edit'", ImageView.class);
    target.txtEditProfile = Utils.findRequiredViewAsType(source, R.id.txtEditProfile, "field 'txtEditProfile'", LinearLayout.class);
    target.txtChangePassword = Utils.findRequiredViewAsType(source, R.id.txtChangePassword, "field 'txtChangePassword'", LinearLayout.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the lines below can still reach the
    // fragment after this.target is nulled.
    StudentProfileFragment target = this.target;
    // A repeated unbind lands here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer keeps these views reachable through
    // its own fields.
    target.fullName = null;
    target.student_id_layout = null;
    target.studentId = null;
    target.admissionDate = null;
    target.phone = null;
    target.email = null;
    target.location = null;
    target.dob = null;
    target.gender = null;
    target.qualification = null;
    target.fatherName = null;
    target.motherName = null;
    target.destination = null;
    target.interestedCourse = null;
    target.secondaryPhone = null;
    target.secondaryAddress = null;
    target.reference = null;
    target.edit = null;
    target.txtEditProfile = null;
    target.txtChangePassword = null;
    target.profilePic = null;
  }
}
