/*
 * Collects a student code and a date of birth, asks the visa tracking API for matching records
 * and, on success, stores the reply and opens VisaTrackingResponseFragment. The click handler
 * checks the four fields in order and joins the date as year-month-day from the raw text.
 * getVisaDetails makes the asynchronous call and saves the code, the date and the whole response
 * through App.db(). callVisaTrackingFragment then pushes the list screen and tells it to read the
 * saved response instead of calling the API again. The screen reuses the user verification layout
 * and makes its date row visible.
 */
package garlelia.com.consultancymanageradmin.VisaTracking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdesekamdem.library.mdtoast.MDToast;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garlelia.com.consultancymanageradmin.API.VisaTrackingAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.VisaResponse;
import garlelia.com.consultancymanageradmin.R;

public class VisaTrackingRequestFragment extends Fragment {

    /**
     * Set in onAttach and again in onCreateView, and cast to MainActivity wherever it is used.
     */
    private Context context;

    @BindView(R.id.student_code)
    EditText studentCode;

    @BindView(R.id.year) EditText year;
    @BindView(R.id.month) EditText month;
    @BindView(R.id.day) EditText day;

    @BindView(R.id.btn_verify_student)
    FancyButton verify;

    @BindView(R.id.dobLayout)
    LinearLayout dobLayout;

    private boolean updateDate = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with code-only verification; init shows the date row that this
        // screen needs.
        View view = inflater.inflate(R.layout.fragment_user_verification, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        ((MainActivity) context).getSupportActionBar().setTitle("VISA Tracking");
        init();
        return view;
    }

    private void init() {
        dobLayout.setVisibility(View.VISIBLE);
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = studentCode.getText().toString();
                String sYear = year.getText().toString();
                String sMonth = month.getText().toString();
                String sDay = day.getText().toString();

                // Only the first empty field gets an error and focus; for example, if the code and
                // the month are both empty, only the code is flagged.
                if (TextUtils.isEmpty(code)) {
                    studentCode.setError("Enter Student Code");
                    studentCode.requestFocus();
                } else if(TextUtils.isEmpty(sYear)){
                    year.setError("Enter year");
                    year.requestFocus();
                }else if(TextUtils.isEmpty(sMonth)){
                    month.setError("Enter month");
                    month.requestFocus();
                }else if(TextUtils.isEmpty(sDay)){
                    day.setError("Enter day");
                    day.requestFocus();
                } else {
                    // The text is used as typed, with no padding or range check: 1998, 5 and 7
                    // give "1998-5-7".
                    String dob = sYear + "-"+ sMonth +"-"+ sDay;
                    getVisaDetails(code, dob);
                }
            }
        });
    }

    private void getVisaDetails(final String code, final String dob) {
        // The call is queued, and Retrofit on Android runs these callbacks on the main thread, so
        // they can touch views directly.
        App.consultancyRetrofit()
                .create(VisaTrackingAPI.class)
                .getVisaDetail(dob, code)
                .enqueue(new Callback<VisaResponse>() {
                    @Override
                    public void onResponse(Call<VisaResponse> call, Response<VisaResponse> response) {
                        // A successful HTTP reply whose body has success false falls through both
                        // branches, so the user sees no message.
                        if (response.isSuccessful() & response.body() != null) {
                            if (response.body().success) {
                                // hideKeyboard runs only while the fragment is still attached,
                                // because the reply can arrive after it has left its activity.
                                if (isAdded()) {
                                    App.hideKeyboard(((MainActivity)context));
                                }
                                App.db().putString("STUDENT_CODE", code);
                                App.db().putString("DOB", dob);
                                // VISA_TRACKED is set only when USER_LOGGED_IN is already true;
                                // the code and the date are saved either way.
                                if (App.db().getBoolean("USER_LOGGED_IN")) {
                                    App.db().putBoolean("VISA_TRACKED", true);
                                }
                                // VisaTrackingResponseFragment reads this VISA_DETAIL object when
                                // it is opened with false.
                                App.db().putObject("VISA_DETAIL", response.body());
                                callVisaTrackingFragment(false);
                            }
                        } else {
                            // All four fields are cleared so the user must enter both the code and
                            // the date again. errorBody().string() can throw, and the empty catch
                            // also hides any failure of the earlier lines.
                            try {
                                studentCode.setText("");
                                year.setText("");
                                month.setText("");
                                day.setText("");
                                MDToast.makeText(context, "Student code or DOB incorrect, Please enter again", Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                Log.d("mango", "onResponse: error" + response.errorBody().string());
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VisaResponse> call, Throwable t) {
                        Log.d("mango", "onFailure: throwable" + t);
                        // Reached on network or conversion errors; the entered values are kept so
                        // the user can retry.
                        MDToast.makeText(context, "There was some error. Please try again later!", Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    }

                });
    }

    /**
     * false tells the response screen to show the saved VISA_DETAIL instead of calling the API.
     */
    private void callVisaTrackingFragment(boolean seeDirectVisaTracking) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("DIRECT_VISA_TRACK", seeDirectVisaTracking);
        VisaTrackingResponseFragment fragment = new VisaTrackingResponseFragment();
        fragment.setArguments(bundle);
        // The reply may come after the app went to the background; the list is then shown on return.
        ((MainActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment).addToBackStack(null)
                .commitAllowingStateLoss();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Sets the title again when the screen returns from the back stack, since the list screen sets
     * its own title.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) context).getSupportActionBar().setTitle("VISA Tracking");
    }
}
