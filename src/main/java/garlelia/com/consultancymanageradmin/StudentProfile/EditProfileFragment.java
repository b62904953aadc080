/*
 * Builds an edit form at run time from the FIELDS and LABELS arrays, prefilled from the applicant
 * stored under APPLICANT_INFO, and sends all values to editApplicant for the stored USER_ID. The
 * two arrays and inputs share indexes, so position i is one field throughout. On success the
 * returned applicant replaces the stored one, a UserMergeEvent with its name and email is posted
 * and the fragment pops itself off the back stack; a failed answer or request shows an error toast
 * and leaves the form as it is.
 */
package garlelia.com.consultancymanageradmin.StudentProfile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import garlelia.com.consultancymanageradmin.API.ApplicantAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.EventBus.UserMergeEvent;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Applicant.Applicant;
import garlelia.com.consultancymanageradmin.Model.Applicant.ApplicantResponse;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One input per editable applicant field, tagged with the field's name and filled from the stored
 * applicant.
 */
public class EditProfileFragment extends Fragment {

    /**
     * Each name is used as the JSON key read from the stored applicant, as the input's tag and as
     * the key sent to the server, so it must equal an Applicant field name for prefilling to work.
     */
    private static final String[] FIELDS = {"name", "phone", "address", "gender", "qualification",
            "father_name", "mother_name", "interested_country", "interested_course",
            "secondary_phone", "secondary_address"};
    /**
     * Hint text for the input at the same index in FIELDS; both arrays must keep the same length
     * and order.
     */
    private static final String[] LABELS = {"Name", "Phone", "Address", "Gender", "Qualification",
            "Father's name", "Mother's name", "Interested country", "Interested course",
            "Secondary phone", "Secondary address"};

    private Context context;
    /**
     * Sized from FIELDS but filled in onCreateView, so save() must not run before the view exists.
     */
    private EditText[] inputs = new EditText[FIELDS.length];

    public EditProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        ((MainActivity) context).getSupportActionBar().setTitle("Edit profile");

        Applicant applicant = App.db().getObject("APPLICANT_INFO", Applicant.class);
        // Going through Gson lets the loop read fields by name; Gson leaves null fields out by
        // default, so a null field gives has() false and its input stays empty.
        JsonObject values = applicant == null ? new JsonObject() : new Gson().toJsonTree(applicant).getAsJsonObject();
        LinearLayout fields = view.findViewById(R.id.fields);
        for (int i = 0; i < FIELDS.length; i++) {
            inputs[i] = new EditText(context);
            inputs[i].setTag(FIELDS[i]);
            inputs[i].setHint(LABELS[i]);
            if (values.has(FIELDS[i])) {
                // Each field named in FIELDS is a String in Applicant, so getAsString gets the
                // text as stored.
                inputs[i].setText(values.get(FIELDS[i]).getAsString());
            }
            // Each input gets its own TextInputLayout so its hint floats as a label once text is
            // entered.
            TextInputLayout field = new TextInputLayout(context);
            field.addView(inputs[i]);
            fields.addView(field);
        }

        view.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        return view;
    }

    private void save() {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < FIELDS.length; i++) {
            // Values are trimmed, and blank optional fields are sent as empty strings rather than
            // left out of the map.
            values.put(FIELDS[i], inputs[i].getText().toString().trim());
        }
        // Only the name is required, and it sits at index 0 of FIELDS; moving it in the array
        // means changing inputs[0] here too.
        if (values.get("name").isEmpty()) {
            inputs[0].setError("Enter your name");
            inputs[0].requestFocus();
            return;
        }
        App.hideKeyboard(getActivity());

        // The whole map is sent on each save, unchanged fields included, for the USER_ID held in
        // the store at that moment.
        App.newClientRetrofit()
                .create(ApplicantAPI.class)
                .editApplicant(App.db().getInt("USER_ID"), values)
                .enqueue(new Callback<ApplicantResponse>() {
                    @Override
                    public void onResponse(Call<ApplicantResponse> call, Response<ApplicantResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            // The server's copy is stored rather than the typed values, so later
                            // reads of APPLICANT_INFO, such as the profile screen's fallback, get
                            // what the server kept.
                            Applicant applicant = response.body().data;
                            App.db().putObject("APPLICANT_INFO", applicant);
                            // Tells EventBus subscribers the applicant's new name and email.
                            EventBus.getDefault().post(new UserMergeEvent(applicant.name, applicant.email));
                            MDToast.makeText(context, "Your profile has been updated.", Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            // The toast is shown even if the user already left, but popping the
                            // back stack needs the fragment still attached to its manager.
                            if (isAdded()) {
                                getFragmentManager().popBackStack();
                            }
                        } else {
                            // A 2xx answer with success false has no error body, so the fallback
                            // text is shown then.
                            MDToast.makeText(context, ApiResponse.messageOf(response, "There was some error. Please try again later!"), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplicantResponse> call, Throwable t) {
                        // Reached when no usable answer came back; the typed values stay in the
                        // form for another try.
                        MDToast.makeText(context, "There was some error. Please try again later!", Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                });
    }
}
