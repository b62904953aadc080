/*
 * Account verification by student code. The screen checks that the code is not blank, then calls
 * verify. On success, verify marks the user as verified, stores the returned token and applicant
 * id through storeAccount, posts UserVerifiedEvent and runs its callback. storeAccount then
 * fetches the applicant, saves it, updates IS_VERIFIED from the server's flag and posts
 * UserMergeEvent. The three helpers are static, so other code can reuse them without this
 * fragment.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile.UserVerification;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.valdesekamdem.library.mdtoast.MDToast;

import org.greenrobot.eventbus.EventBus;

import garlelia.com.consultancymanageradmin.API.ApplicantAPI;
import garlelia.com.consultancymanageradmin.API.VerificationAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.EventBus.UserMergeEvent;
import garlelia.com.consultancymanageradmin.EventBus.UserVerifiedEvent;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Applicant.Applicant;
import garlelia.com.consultancymanageradmin.Model.Applicant.ApplicantResponse;
import garlelia.com.consultancymanageradmin.Model.TokenResponse;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserVerificationFragment extends Fragment {

    /**
     * The host activity, saved in onAttach. It is used for the action bar, toasts and hiding the
     * keyboard.
     */
    private Context context;

    public UserVerificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast on the next line needs a MainActivity host; any other activity throws
        // ClassCastException.
        View view = inflater.inflate(R.layout.fragment_user_verification, container, false);
        ((MainActivity) context).getSupportActionBar().setTitle("Verify Account");
        final EditText studentCode = view.findViewById(R.id.student_code);
        view.findViewById(R.id.btn_verify_student).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a code of only spaces counts as empty.
                String code = studentCode.getText().toString().trim();
                // A blank code stops here: an error shows on the field and no request is sent.
                if (TextUtils.isEmpty(code)) {
                    studentCode.setError("Enter Student Code");
                    studentCode.requestFocus();
                    return;
                }
                // No refusal callback is passed, because showError inside verify already reports
                // the problem.
                verify(context, code, new Runnable() {
                    @Override
                    public void run() {
                        // The answer is asynchronous and may come after the fragment has been
                        // removed; popping the back stack needs it still attached.
                        if (isAdded()) {
                            App.hideKeyboard((MainActivity) context);
                            getFragmentManager().popBackStack();
                        }
                    }
                }, null);
            }
        });
        return view;
    }

    /**
     * Links the signed-in account to the student with this code; the server answers with the new
     * token and applicant id.
     */
    public static void verify(final Context context, String code, final Runnable onVerified, final Runnable onRefused) {
        // onVerified is called without a null check, so callers must pass one; onRefused may be
        // null.
        App.consultancyRetrofit()
                .create(VerificationAPI.class)
                .verify(code)
                .enqueue(new Callback<TokenResponse>() {
                    @Override
                    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                        // Success needs an HTTP 2xx status, a body, and the body's own success
                        // flag; anything else counts as refused.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            // Set to 1 straight away. storeAccount later overwrites it with the
                            // applicant's is_app_verified flag, once that request returns.
                            App.db().putInt("IS_VERIFIED", 1);
                            // The applicant is fetched in the background. The event, the toast and
                            // onVerified below run without waiting for it.
                            storeAccount(response.body().data, null);
                            EventBus.getDefault().post(new UserVerifiedEvent());
                            MDToast.makeText(context, response.body().message, Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            onVerified.run();
                        } else {
                            showError(context, response);
                            if (onRefused != null) {
                                onRefused.run();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TokenResponse> call, Throwable t) {
                        // A network or parsing failure passes a null response, so only the general
                        // message can be shown.
                        showError(context, null);
                        if (onRefused != null) {
                            onRefused.run();
                        }
                    }
                });
    }

    /**
     * Stores the token and applicant id, then the applicant itself, and tells the drawer header.
     */
    public static void storeAccount(TokenResponse.TokenData account, final Runnable then) {
        // The token and id are written before the applicant request is built and sent.
        App.db().putString("USER_TOKEN", account.token);
        App.db().putInt("USER_ID", account.applicant_id);
        App.newClientRetrofit()
                .create(ApplicantAPI.class)
                .getApplicantInfo(account.applicant_id)
                .enqueue(new Callback<ApplicantResponse>() {
                    @Override
                    public void onResponse(Call<ApplicantResponse> call, Response<ApplicantResponse> response) {
                        // Same success rule as in verify: 2xx, a body, and success set in it.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            Applicant applicant = response.body().data;
                            App.db().putObject("APPLICANT_INFO", applicant);
                            // Stored as 1 or 0 because IS_VERIFIED is kept as an int.
                            App.db().putInt("IS_VERIFIED", applicant.is_app_verified ? 1 : 0);
                            // Carries the applicant's name and email to subscribers; then runs
                            // only after this, and only on success.
                            EventBus.getDefault().post(new UserMergeEvent(applicant.name, applicant.email));
                            if (then != null) {
                                then.run();
                            }
                        } else {
                            // No caller context is passed in, so errors are shown with the App
                            // context.
                            showError(App.getContext(), response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplicantResponse> call, Throwable t) {
                        showError(App.getContext(), null);
                    }
                });
    }

    /**
     * Shows the server's message from a refused answer, or a general one when there is none.
     */
    public static void showError(Context context, Response<?> response) {
        // The message comes from ApiResponse.messageOf, with the given sentence as the fallback
        // text.
        MDToast.makeText(context, ApiResponse.messageOf(response, "There was some error. Please try again later!"), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
    }
}
