package garlelia.com.consultancymanageradmin.QRScanner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class VerifyUserDecoderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
