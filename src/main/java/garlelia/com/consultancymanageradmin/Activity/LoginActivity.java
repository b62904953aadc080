/*
 * Signs a student in with email and password through two chained requests. First, login returns a
 * token and an applicant id, which are stored. Only then is the applicant record fetched, through
 * a second Retrofit instance. When both requests succeed, the record, a verification flag and the
 * logged-in flag are stored, and MainActivity replaces the whole task. Any failure shows an error
 * toast and keeps the user on this screen. A second button opens the QR-code scanner for sign-up
 * instead.
 */
package garlelia.com.consultancymanageradmin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valdesekamdem.library.mdtoast.MDToast;

import garlelia.com.consultancymanageradmin.API.ApplicantAPI;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Applicant.ApplicantResponse;
import garlelia.com.consultancymanageradmin.Model.TokenResponse;
import garlelia.com.consultancymanageradmin.QRScanner.VerifyUserDecoderActivity;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private EditText email, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email is trimmed but the password is not, so any spaces in a password are
                // sent exactly as typed.
                String sEmail = email.getText().toString().trim();
                String sPassword = password.getText().toString();
                // Only emptiness is checked. The first empty field gets the error and the focus,
                // and nothing is sent until both fields are filled.
                if (TextUtils.isEmpty(sEmail)) {
                    email.setError("Enter your e-mail");
                    email.requestFocus();
                } else if (TextUtils.isEmpty(sPassword)) {
                    password.setError("Enter your password");
                    password.requestFocus();
                } else {
                    login(sEmail, sPassword);
                }
            }
        });
        findViewById(R.id.signUpWithQR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, VerifyUserDecoderActivity.class));
            }
        });
    }

    /**
     * Login goes through consultancyRetrofit. Success needs three things at once: a 2xx status, a
     * parsed body, and that body's success flag set to true.
     */
    private void login(String sEmail, String sPassword) {
        App.consultancyRetrofit()
                .create(ApplicantAPI.class)
                .login(sEmail, sPassword)
                .enqueue(new Callback<TokenResponse>() {
                    @Override
                    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            // The token and id are stored first, because fetchApplicantAndOpenHome
                            // reads USER_ID back from the store instead of taking it as an
                            // argument.
                            App.db().putString("USER_TOKEN", response.body().data.token);
                            App.db().putInt("USER_ID", response.body().data.applicant_id);
                            fetchApplicantAndOpenHome();
                        } else {
                            // A non-2xx status, an empty body and a success flag of false all end
                            // up here, with the same fallback text handed to
                            // ApiResponse.messageOf.
                            showError(ApiResponse.messageOf(response, "Login failed, please try again"));
                        }
                    }

                    @Override
                    public void onFailure(Call<TokenResponse> call, Throwable t) {
                        // Retrofit calls onFailure for network or conversion errors; HTTP error
                        // codes arrive in onResponse instead.
                        Log.d("login", "onFailure: " + t);
                        showError("There was some error. Please try again later!");
                    }
                });
    }

    /**
     * The student counts as logged in only once the applicant is stored, so a failure here leaves
     * the user logged out on this screen.
     */
    private void fetchApplicantAndOpenHome() {
        // This request uses newClientRetrofit, a different Retrofit instance from the one login
        // uses, and takes its id from the USER_ID stored just before.
        App.newClientRetrofit()
                .create(ApplicantAPI.class)
                .getApplicantInfo(App.db().getInt("USER_ID"))
                .enqueue(new Callback<ApplicantResponse>() {
                    @Override
                    public void onResponse(Call<ApplicantResponse> call, Response<ApplicantResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            // is_app_verified is stored as 1 or 0 under IS_VERIFIED.
                            // USER_LOGGED_IN is set last, after the applicant record has been
                            // saved.
                            App.db().putObject("APPLICANT_INFO", response.body().data);
                            App.db().putInt("IS_VERIFIED", response.body().data.is_app_verified ? 1 : 0);
                            App.db().putBoolean("USER_LOGGED_IN", true);
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            // MainActivity becomes the only activity in a fresh task, so Back
                            // cannot return to the login screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            // The token and USER_ID from the first step stay stored on this path,
                            // but USER_LOGGED_IN is never set.
                            showError("Login failed, please try again");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplicantResponse> call, Throwable t) {
                        showError("There was some error. Please try again later!");
                    }
                });
    }

    /**
     * Called only from Retrofit callbacks, which run on the main thread on Android, so a toast can
     * be shown here directly.
     */
    private void showError(String message) {
        MDToast.makeText(this, message, Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
    }
}
