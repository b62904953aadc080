/*
 * Collects an email and the password twice and checks them locally. It then posts them, with the
 * scanned code, to register. On success, the returned token data is handed to
 * UserVerificationFragment.storeAccount. The logged-in flag is set and MainActivity started as the
 * sole activity of a new task only once that callback runs. HTTP and network errors both go to
 * UserVerificationFragment.showError, which receives the response or null.
 */
package garlelia.com.consultancymanageradmin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.API.VerificationAPI;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.UserVerification.UserVerificationFragment;
import garlelia.com.consultancymanageradmin.Model.TokenResponse;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates the app account of the student whose code was read from the QR code (extra "CODE").
 */
public class RegisterWithQRCodeActivity extends AppCompatActivity {

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.rePassword)
    EditText rePassword;
    @BindView(R.id.btnSignUp)
    FancyButton signUp;
    @BindView(R.id.passwordToggleButton)
    ToggleButton passwordToggleButton;
    @BindView(R.id.rePasswordToggleButton)
    ToggleButton rePasswordToggleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_with_qrcode);
        ButterKnife.bind(this);
        // Each toggle controls only its own field: checked shows the text, unchecked masks it.
        showPasswordWhenChecked(passwordToggleButton, password);
        showPasswordWhenChecked(rePasswordToggleButton, rePassword);
        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sEmail = email.getText().toString().trim();
                String sPassword = password.getText().toString();
                // Checks run in order and stop at the first problem: empty email, empty password,
                // empty repeat, then a mismatch. For example, password abc with repeat abd passes
                // the first three checks and fails only the last.
                if (TextUtils.isEmpty(sEmail)) {
                    fieldError(email, "Enter your e-mail");
                } else if (TextUtils.isEmpty(sPassword)) {
                    fieldError(password, "Enter a password");
                } else if (TextUtils.isEmpty(rePassword.getText())) {
                    fieldError(rePassword, "Repeat the password");
                } else if (!sPassword.equals(rePassword.getText().toString())) {
                    fieldError(rePassword, "Passwords do not match");
                } else {
                    register(getIntent().getStringExtra("CODE"), sEmail, sPassword);
                }
            }
        });
    }

    private void showPasswordWhenChecked(ToggleButton toggle, final EditText field) {
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // A null transformation shows the plain text, and PasswordTransformationMethod
                // masks it again.
                field.setTransformationMethod(checked ? null : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation changes.
                field.setSelection(field.getText().length());
            }
        });
    }

    /**
     * Shows the message on the field and moves the focus there, so the user sees which input
     * failed.
     */
    private void fieldError(EditText field, String error) {
        field.setError(error);
        field.requestFocus();
    }

    private void register(String code, String sEmail, String sPassword) {
        // register goes through consultancyRetrofit, the same instance LoginActivity uses for
        // login.
        App.consultancyRetrofit()
                .create(VerificationAPI.class)
                .register(code, sEmail, sPassword)
                .enqueue(new Callback<TokenResponse>() {
                    @Override
                    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            // storeAccount receives the token data and a Runnable. Login state is
                            // set and this screen left only inside that Runnable.
                            UserVerificationFragment.storeAccount(response.body().data, new Runnable() {
                                @Override
                                public void run() {
                                    App.db().putBoolean("USER_LOGGED_IN", true);
                                    Intent intent = new Intent(RegisterWithQRCodeActivity.this, MainActivity.class);
                                    // NEW_TASK with CLEAR_TASK leaves MainActivity as the only
                                    // activity, so Back does not return to the sign-up screens.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else {
                            // showError gets the Retrofit response here and null on network
                            // failure, so it must cope with both.
                            UserVerificationFragment.showError(RegisterWithQRCodeActivity.this, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<TokenResponse> call, Throwable t) {
                        UserVerificationFragment.showError(RegisterWithQRCodeActivity.this, null);
                    }
                });
    }
}
