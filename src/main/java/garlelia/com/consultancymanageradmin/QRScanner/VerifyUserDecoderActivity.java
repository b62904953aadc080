/*
 * Takes a picture with the camera app into a cache file, decodes a QR code from it with ZXing and
 * routes the decoded text. The camera is started only on a fresh create, so a recreated activity
 * waits for the same result instead of opening a second camera; onActivityResult then reads the
 * file that picture names. Without a code the user gets a warning; a signed-in user's code goes to
 * UserVerificationFragment.verify with one runnable that opens MainActivity and one that just
 * closes; otherwise the code is handed to RegisterWithQRCodeActivity. Apart from the verify path,
 * each path finishes this activity at once.
 */
package garlelia.com.consultancymanageradmin.QRScanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.FileInputStream;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Activity.RegisterWithQRCodeActivity;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.UserVerification.UserVerificationFragment;
import garlelia.com.consultancymanageradmin.Generic.Utilities;

/**
 * Asks the camera app for a picture of the student's QR code and reads the student code in it.
 * A signed-in student is verified with it; anyone else goes on to sign up with it.
 */
public class VerifyUserDecoderActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult; any other code, or a capture that did not return
     * RESULT_OK, closes the activity.
     */
    private static final int TAKE_PICTURE = 1;
    private File picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt on every create with the same name, so after recreation it still names the file
        // the camera was told to write.
        picture = new File(getCacheDir(), "qr_picture.jpg");
        if (savedInstanceState == null) {
            // The camera app writes through a content URI from FileProvider with write permission
            // granted; the authority used here must match the one the provider is registered
            // under.
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", picture))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(camera, TAKE_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PICTURE || resultCode != RESULT_OK) {
            finish();
            return;
        }
        String code = decode();
        if (code == null) {
            MDToast.makeText(this, "No QR code found in the picture, please try again", Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            finish();
        } else if (Utilities.isUserLoggedin()) {
            // When and which runnable runs is up to verify; the first opens MainActivity with
            // FROM_VERIFICATION_SUCCESS and CLEAR_TOP, so an existing MainActivity in the task is
            // brought forward with the activities above it removed, and the second only closes
            // this screen.
            UserVerificationFragment.verify(this, code, new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(VerifyUserDecoderActivity.this, MainActivity.class);
                    intent.putExtra("FROM_VERIFICATION_SUCCESS", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        } else {
            startActivity(new Intent(this, RegisterWithQRCodeActivity.class).putExtra("CODE", code));
            finish();
        }
    }

    /**
     * Returns the QR text, or null when the file can't be read, holds no image or has no QR code;
     * any exception, including the null bitmap BitmapFactory gives for an undecodable file, ends
     * in null.
     */
    private String decode() {
        try {
            FileInputStream in = new FileInputStream(picture);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                // Closed in finally so the stream is released even when decoding the image throws.
                in.close();
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel; e.g. a 4000 by 3000 photo needs 12,000,000 ints, about 48
            // MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // HybridBinarizer turns the pixels' luminance into black and white before QRCodeReader
            // looks for a code; decode throws when none is found, and the catch turns that into
            // null.
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(image).getText();
        } catch (Exception e) {
            Log.d("qr", "decode: " + e);
            return null;
        }
    }
}
