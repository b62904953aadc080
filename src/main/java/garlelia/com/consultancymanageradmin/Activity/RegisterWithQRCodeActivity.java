package garlelia.com.consultancymanageradmin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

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
    }
}
