package garlelia.com.consultancymanageradmin.StudentProfile;

import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import garlelia.com.consultancymanageradmin.R;

public class StudentProfileFragment extends Fragment {

    @BindView(R.id.profile_name)
    TextView fullName;
    @BindView(R.id.student_id_layout)
    LinearLayout student_id_layout;
    @BindView(R.id.student_id)
    TextView studentId;
    @BindView(R.id.admission_date)
    TextView admissionDate;
    @BindView(R.id.student_phone)
    TextView phone;
    @BindView(R.id.student_email)
    TextView email;
    @BindView(R.id.student_location)
    TextView location;
    @BindView(R.id.student_dob)
    TextView dob;
    @BindView(R.id.student_gender)
    TextView gender;
    @BindView(R.id.student_qualification)
    TextView qualification;
    @BindView(R.id.father_name)
    TextView fatherName;
    @BindView(R.id.mother_name)
    TextView motherName;
    @BindView(R.id.interested_country)
    TextView destination;
    @BindView(R.id.interested_course)
    TextView interestedCourse;
    @BindView(R.id.secondary_phone)
    TextView secondaryPhone;
    @BindView(R.id.secondary_address)
    TextView secondaryAddress;
    @BindView(R.id.reference)
    TextView reference;
    @BindView(R.id.edit_info)
    ImageView edit;
    @BindView(R.id.txtEditProfile)
    LinearLayout txtEditProfile;
    @BindView(R.id.txtChangePassword)
    LinearLayout txtChangePassword;
    @BindView(R.id.profile_pic)
    CircleImageView profilePic;

    public StudentProfileFragment() {
        // Required empty public constructor
    }
}
