/*
 * Covers visa tracking and student verification: the visa request form with its result list and
 * status timeline, verification by code or by a QR picture, and QR-based sign-up. Tests start
 * either signed out on a branch or signed in through AppTestBase. They drive views and dialogs,
 * then read the stored session in App.db() (USER_TOKEN, USER_ID, IS_VERIFIED, USER_LOGGED_IN) to
 * confirm what the app saved. QR tests answer the camera intent that the decoder activity starts:
 * they write a generated QR PNG to the output URI it supplied, then hand back RESULT_OK.
 */
package garlelia.com.consultancymanageradmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garlelia.com.consultancymanageradmin.Activity.LoginActivity;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Activity.RegisterWithQRCodeActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.UserVerification.UserVerificationFragment;
import garlelia.com.consultancymanageradmin.VisaTracking.VisaTrackingRequestFragment;
import garlelia.com.consultancymanageradmin.VisaTracking.VisaTrackingResponseFragment;

/**
 * Native graphics mode gives real Bitmap pixels and PNG encoding, which the QR tests need so that
 * a drawn code can be decoded from the saved picture.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisaAndVerificationTest extends AppTestBase {

    /**
     * The fragment now in main_container, used to check which screen a step led to.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first gets the row bound, since findViewHolderForAdapterPosition returns null
        // for positions that are not laid out.
        list.scrollToPosition(position);
        settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView loaded(View root, int id) {
        // Polls until the list exists and its adapter has at least one item, then settles so rows
        // are laid out before callers read them.
        waitFor(() -> {
            RecyclerView list = root.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        settle(100);
        return root.findViewById(id);
    }

    private static void visaTile(MainActivity main) {
        // Position 1 of categoriesRV; the tests confirm it opens visa tracking by checking the
        // fragment shown.
        row(main.findViewById(R.id.categoriesRV), 1).performClick();
        settle(100);
    }

    /**
     * Fills the code and the three birth-date parts, each a separate field, then submits; an empty
     * string leaves that field blank to trigger its error.
     */
    private static void request(MainActivity main, String code, String year, String month, String day) {
        ((EditText) main.findViewById(R.id.student_code)).setText(code);
        ((EditText) main.findViewById(R.id.year)).setText(year);
        ((EditText) main.findViewById(R.id.month)).setText(month);
        ((EditText) main.findViewById(R.id.day)).setText(day);
        main.findViewById(R.id.btn_verify_student).performClick();
    }

    private static MainActivity signedInUnverified() {
        MainActivity main = signIn("bikash@student.example", "bikash123");
        TextView name = ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0).findViewById(R.id.user_name);
        waitFor(() -> name.getText().toString().equals("Bikash Thapa"));
        // After the name shows, waits until USER_TOKEN is unchanged across settle(300), so a test
        // that captures the token compares against a settled value.
        waitFor(() -> {
            String token = App.db().getString("USER_TOKEN");
            settle(300);
            return token.equals(App.db().getString("USER_TOKEN"));
        });
        return main;
    }

    private static void verifyOption(MainActivity main, int option) {
        // Opens the verify dialog from the home card and taps the chosen option, verifyByCode or
        // verifyByQR.
        main.findViewById(R.id.verifyNow).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        settle(100);
    }

    private static boolean badgeShown(MainActivity main) {
        // Checks whether the drawer header's verified badge is visible.
        NavigationView nav = main.findViewById(R.id.navigation_view);
        return nav.getHeaderView(0).findViewById(R.id.verified).getVisibility() == View.VISIBLE;
    }

    /** Answers the camera request with a PNG holding the text as a QR code, or a blank one. */
    private static Activity pictureTaken(Activity decoder, String text) throws Exception {
        // The decoder must have asked for a picture; its EXTRA_OUTPUT URI is where the image is
        // written.
        Intent camera = shadowOf(decoder).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // Each set module of the 300 by 300 matrix becomes a black pixel on the white bitmap;
            // with null text the picture stays blank, so no code can be found.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        // Left open: closing a ParcelFileDescriptor under Robolectric needs --add-opens java.base/java.io.
        OutputStream out = decoder.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The result Intent carries no data, so the picture reaches the decoder only through the
        // file it named in EXTRA_OUTPUT.
        shadowOf(decoder).receiveResult(camera, Activity.RESULT_OK, new Intent());
        settle(100);
        return decoder;
    }

    /**
     * Shorthand for an EditText lookup in an activity; it returns the field, not its content.
     */
    private static EditText text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static Activity decoderFromLogin() {
        // Signed out on a branch, the drawer's profile item leads to LoginActivity, whose QR
        // sign-up button starts the decoder.
        MainActivity main = startWithBranch(R.id.jd_global);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.profile, 0);
        LoginActivity login = (LoginActivity) follow(main);
        login.findViewById(R.id.signUpWithQR).performClick();
        return follow(login);
    }

    @Test
    public void visaRequestWithTheRightCodeAndBirthDateListsTheApplications() {
        MainActivity main = startWithBranch(R.id.jd_global);
        visaTile(main);
        assertTrue(shown(main) instanceof VisaTrackingRequestFragment);
        // The code and birth date match, so two applications come back; VISA_TRACKED must stay
        // false for this signed-out request.
        request(main, "JD-1001", "1998", "5", "3");
        RecyclerView list = loaded(main.getWindow().getDecorView(), R.id.visaList);
        assertEquals(2, list.getAdapter().getItemCount());
        String text = textOf(row(list, 0));
        assertTrue(text, text.contains("University of Sydney") && text.contains("Bachelor of Nursing")
                && text.contains("February 2024") && text.contains("Visa granted"));
        assertFalse(App.db().getBoolean("VISA_TRACKED"));
    }

    @Test
    public void aReplyThatComesInTheBackgroundShowsTheListOnReturn() {
        MainActivity main = startWithBranch(R.id.jd_global);
        visaTile(main);
        request(main, "JD-1001", "1998", "5", "3");
        // The activity is stopped before the reply arrives; STUDENT_CODE being stored shows the
        // reply was handled in the background, and after resuming, the response fragment must be
        // showing.
        launched.pause().stop();
        waitFor(() -> "JD-1001".equals(App.db().getString("STUDENT_CODE")));
        settle(100);
        launched.start().resume();
        settle(100);
        assertTrue(shown(main) instanceof VisaTrackingResponseFragment);
    }

    @Test
    public void wrongPairClearsTheFieldsAndAnEmptyFieldGetsItsError() {
        MainActivity main = startWithBranch(R.id.jd_global);
        visaTile(main);
        // An empty year is rejected with an error on that field before anything is sent.
        request(main, "JD-1001", "", "5", "3");
        assertEquals("Enter year", ((EditText) main.findViewById(R.id.year)).getError().toString());

        // Day 4 does not match the code's birth date: the toast appears, all four fields are
        // emptied, and the request form stays.
        request(main, "JD-1001", "1998", "5", "4");
        waitFor(() -> "Student code or DOB incorrect, Please enter again".equals(ShadowToast.getTextOfLatestToast()));
        for (int id : new int[]{R.id.student_code, R.id.year, R.id.month, R.id.day}) {
            assertEquals("", ((EditText) main.findViewById(id)).getText().toString());
        }
        assertTrue(shown(main) instanceof VisaTrackingRequestFragment);
    }

    @Test
    public void tappingAnApplicationShowsItsStatusTimeline() {
        MainActivity main = startWithBranch(R.id.jd_global);
        visaTile(main);
        request(main, "JD-1001", "1998", "5", "3");
        View item = row(loaded(main.getWindow().getDecorView(), R.id.visaList), 0);
        View steps = item.findViewById(R.id.sub_view);
        // Steps start hidden; a click on main_view shows sub_view and loads a five-step timeline,
        // and a second click hides it again.
        assertEquals(View.GONE, steps.getVisibility());

        item.findViewById(R.id.main_view).performClick();
        RecyclerView timeline = loaded(item, R.id.statusList);
        assertEquals(View.VISIBLE, steps.getVisibility());
        assertEquals(5, timeline.getAdapter().getItemCount());
        View first = row(timeline, 0);
        assertTrue(first.findViewById(R.id.time_marker) instanceof TimelineView);
        assertTrue(textOf(first).contains("Application submitted"));

        item.findViewById(R.id.main_view).performClick();
        assertEquals(View.GONE, steps.getVisibility());
    }

    @Test
    public void verifiedStudentsVisaTileGoesStraightToTheList() {
        MainActivity main = signIn("aarati@student.example", "aarati123");
        visaTile(main);
        assertTrue(shown(main) instanceof VisaTrackingResponseFragment);
        // A verified student skips the request form; the response fragment gets DIRECT_VISA_TRACK
        // in its arguments and loads the same two applications.
        assertTrue(shown(main).getArguments().getBoolean("DIRECT_VISA_TRACK"));
        RecyclerView list = loaded(main.getWindow().getDecorView(), R.id.visaList);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void verificationByCodeHidesTheCardAndTheVerifyItemAndShowsTheBadge() {
        MainActivity main = signedInUnverified();
        // The token is captured after signedInUnverified has let it settle, so the later
        // inequality shows that verification replaced it.
        String token = App.db().getString("USER_TOKEN");
        assertEquals(View.VISIBLE, main.findViewById(R.id.notVerifiedLayout).getVisibility());
        assertFalse(badgeShown(main));

        verifyOption(main, R.id.verifyByCode);
        assertTrue(shown(main) instanceof UserVerificationFragment);
        // Verification by code hides the birth-date fields, so only the student code is entered.
        assertEquals(View.GONE, main.findViewById(R.id.dobLayout).getVisibility());
        ((EditText) main.findViewById(R.id.student_code)).setText("JD-1002");
        main.findViewById(R.id.btn_verify_student).performClick();
        // Leaving UserVerificationFragment marks success. The session must then be verified with
        // user id 2, the badge shown, the verify_user item hidden, and the card no longer visible
        // (GONE or INVISIBLE both pass).
        waitFor(() -> !(shown(main) instanceof UserVerificationFragment));

        assertEquals(1, App.db().getInt("IS_VERIFIED"));
        assertNotEquals(token, App.db().getString("USER_TOKEN"));
        assertEquals(2, App.db().getInt("USER_ID"));
        assertTrue(badgeShown(main));
        assertFalse(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.verify_user).isVisible());
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.notVerifiedLayout).getVisibility());
    }

    @Test
    public void anotherStudentsCodeIsRefused() {
        MainActivity main = signedInUnverified();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.verify_user, 0);
        settle(100);
        // Submitting an empty code gets a field error at once.
        main.findViewById(R.id.btn_verify_student).performClick();
        assertEquals("Enter Student Code", ((EditText) main.findViewById(R.id.student_code)).getError().toString());

        ((EditText) main.findViewById(R.id.student_code)).setText("JD-1001");
        main.findViewById(R.id.btn_verify_student).performClick();
        waitFor(() -> "This code belongs to another student".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, App.db().getInt("IS_VERIFIED"));
        assertTrue(shown(main) instanceof UserVerificationFragment);
    }

    @Test
    public void qrPictureVerifiesASignedInStudent() throws Exception {
        MainActivity main = signedInUnverified();
        verifyOption(main, R.id.verifyByQR);
        // The decoder reads JD-1002 from the picture and, with a signed-in user, starts an
        // activity flagged FROM_VERIFICATION_SUCCESS that returns to MainActivity with the badge
        // shown.
        Activity decoder = pictureTaken(follow(main), "JD-1002");
        waitFor(() -> shadowOf(decoder).peekNextStartedActivity() != null);
        assertTrue(shadowOf(decoder).peekNextStartedActivity().getBooleanExtra("FROM_VERIFICATION_SUCCESS", false));
        MainActivity back = (MainActivity) follow(decoder);
        assertEquals(1, App.db().getInt("IS_VERIFIED"));
        assertTrue(badgeShown(back));
    }

    @Test
    public void qrPictureSignedOutLeadsToSignUpAndTheNewAccountLogsIn() throws Exception {
        // Signed out, a decoded code leads to RegisterWithQRCodeActivity carrying it as the CODE
        // extra.
        Activity decoder = pictureTaken(decoderFromLogin(), "JD-1003");
        RegisterWithQRCodeActivity register = (RegisterWithQRCodeActivity) follow(decoder);
        assertEquals("JD-1003", register.getIntent().getStringExtra("CODE"));
        text(register, R.id.email).setText("chandani@student.example");
        text(register, R.id.password).setText("chandani1");
        text(register, R.id.rePassword).setText("chandani1");
        // A successful sign-up starts MainActivity and stores a logged-in session for the new
        // user, id 3.
        register.findViewById(R.id.btnSignUp).performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertTrue(follow(register) instanceof MainActivity);
        assertTrue(App.db().getBoolean("USER_LOGGED_IN"));
        assertEquals(3, App.db().getInt("USER_ID"));

        // Clearing the local store and signing in again shows that the account exists on the
        // server and is already verified through its code.
        App.db().clear();
        signIn("chandani@student.example", "chandani1");
        assertEquals(3, App.db().getInt("USER_ID"));
        assertEquals(1, App.db().getInt("IS_VERIFIED"));
    }

    @Test
    public void pictureWithoutACodeShowsTheMessage() throws Exception {
        // A blank picture yields the toast, and the decoder finishes without starting anything.
        Activity decoder = pictureTaken(decoderFromLogin(), null);
        assertEquals("No QR code found in the picture, please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(decoder.isFinishing());
        assertNull(shadowOf(decoder).peekNextStartedActivity());
    }

    @Test
    public void signUpChecksTheFieldsAndRefusesACodeThatHasAnAccount() {
        // Launched directly with a code that already has an account, so the final submit is
        // refused.
        RegisterWithQRCodeActivity register = launch(RegisterWithQRCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterWithQRCodeActivity.class).putExtra("CODE", "JD-1001"));
        // Checks run in order: an empty e-mail first, then mismatched passwords, each as an error
        // on its field.
        register.findViewById(R.id.btnSignUp).performClick();
        assertEquals("Enter your e-mail", text(register, R.id.email).getError().toString());

        text(register, R.id.email).setText("new@student.example");
        text(register, R.id.password).setText("secret1");
        text(register, R.id.rePassword).setText("secret2");
        register.findViewById(R.id.btnSignUp).performClick();
        assertEquals("Passwords do not match", text(register, R.id.rePassword).getError().toString());

        ((ToggleButton) register.findViewById(R.id.passwordToggleButton)).setChecked(true);
        assertNull(text(register, R.id.password).getTransformationMethod());

        // With valid fields the code is still refused because an account exists for it, and no
        // session is stored.
        text(register, R.id.rePassword).setText("secret1");
        register.findViewById(R.id.btnSignUp).performClick();
        waitFor(() -> "An account already exists for this code, please log in".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.db().getBoolean("USER_LOGGED_IN"));
    }
}
