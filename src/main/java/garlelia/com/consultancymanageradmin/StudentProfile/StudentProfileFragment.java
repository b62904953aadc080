/*
 * Shows the signed-in applicant's profile from getApplicantInfo for the stored USER_ID, storing
 * each successful answer under APPLICANT_INFO. When the answer fails or the request does not
 * complete, an error toast appears and the stored copy, if any, is shown instead. The edit icon
 * and the edit row both open EditProfileFragment and the change password row opens
 * ChangePasswordFragment, each replacing this fragment with a back stack entry, so Back rebuilds
 * this view and onCreateView fetches the profile again.
 */
package garlelia.com.consultancymanageradmin.StudentProfile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import garlelia.com.consultancymanageradmin.API.ApplicantAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Applicant.Applicant;
import garlelia.com.consultancymanageradmin.Model.Applicant.ApplicantResponse;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.fragments.ChangePasswordFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in student's profile, fetched from the server (the stored one when that fails).
 */
public class StudentProfileFragment extends Fragment {

    /**
     * Host activity saved in onAttach; it is cast to MainActivity for the title and for the
     * fragment manager used by open().
     */
    private Context context;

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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_profile, container, false);
        // Binding must come before any bound view is used, including the listeners set just below.
        ButterKnife.bind(this, view);
        ((MainActivity) context).getSupportActionBar().setTitle("Profile");

        // One listener is shared by the edit icon and the edit row, and each click creates a fresh
        // EditProfileFragment.
        View.OnClickListener openEdit = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(new EditProfileFragment());
            }
        };
        edit.setOnClickListener(openEdit);
        txtEditProfile.setOnClickListener(openEdit);
        txtChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(new ChangePasswordFragment());
            }
        });

        // Runs on every view creation, including when Back returns from the edit screen, so a
        // saved edit shows up here.
        fetchProfile();
        return view;
    }

    /**
     * Uses the activity's fragment manager rather than a child manager, so the new fragment takes
     * over main_container; EditProfileFragment pops that back stack entry itself after a
     * successful save.
     */
    private void open(Fragment fragment) {
        ((MainActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The answer arrives asynchronously, after onCreateView has returned, so the views show their
     * layout text until showProfile or showStored runs.
     */
    private void fetchProfile() {
        App.newClientRetrofit()
                .create(ApplicantAPI.class)
                .getApplicantInfo(App.db().getInt("USER_ID"))
                .enqueue(new Callback<ApplicantResponse>() {
                    @Override
                    public void onResponse(Call<ApplicantResponse> call, Response<ApplicantResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            // Stored before showing, so EditProfileFragment prefills from this
                            // fresh copy and later failures have it to fall back on.
                            App.db().putObject("APPLICANT_INFO", response.body().data);
                            showProfile(response.body().data);
                        } else {
                            // messageOf reads the error body; a 2xx answer with success false has
                            // none, so the fallback text is used then.
                            showStored(ApiResponse.messageOf(response, "There was some error. Please try again later!"));
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplicantResponse> call, Throwable t) {
                        // No usable answer came back, such as a network failure; the text comes
                        // from the no_internet string resource.
                        showStored(context.getString(R.string.no_internet));
                    }
                });
    }

    /**
     * Always shows the error toast first, then falls back to the last stored applicant, which may
     * be older than the server's copy.
     */
    private void showStored(String error) {
        MDToast.makeText(context, error, Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        // With nothing stored only the toast appears and the views keep their layout text.
        Applicant applicant = App.db().getObject("APPLICANT_INFO", Applicant.class);
        if (applicant != null) {
            showProfile(applicant);
        }
    }

    private void showProfile(Applicant applicant) {
        // The answer can arrive after the user has left this screen; returning then keeps the
        // views and Glide.with(this) from being used on a detached fragment.
        if (!isAdded()) {
            return;
        }
        fullName.setText(applicant.name);
        // The student ID row is hidden when student_id is null or empty and shown otherwise; the
        // ID text is set in either case.
        student_id_layout.setVisibility(TextUtils.isEmpty(applicant.student_id) ? View.GONE : View.VISIBLE);
        studentId.setText(applicant.student_id);
        admissionDate.setText(applicant.admission_date);
        phone.setText(applicant.phone);
        email.setText(applicant.email);
        location.setText(applicant.address);
        dob.setText(applicant.dob);
        gender.setText(applicant.gender);
        qualification.setText(applicant.qualification);
        fatherName.setText(applicant.father_name);
        motherName.setText(applicant.mother_name);
        destination.setText(applicant.interested_country);
        interestedCourse.setText(applicant.interested_course);
        secondaryPhone.setText(applicant.secondary_phone);
        secondaryAddress.setText(applicant.secondary_address);
        reference.setText(applicant.reference);
        // With no image URL the layout's picture stays; Glide loads into the view asynchronously,
        // tied to this fragment's lifecycle.
        if (applicant.profile_image != null) {
            Glide.with(this).load(applicant.profile_image).into(profilePic);
        }
    }
}
