/*
 * Covers sign-in, sign-out and what the signed-in state shows. Tests either sign a student in or
 * open LoginActivity from a drawer item or tile, then check the drawer header, App.db() keys and
 * toasts. header and badgeShown read the drawer's first header view, and settledToken waits until
 * the stored user token stops changing. One test switches the network off and stops
 * ConsultancyServer, so it must restart the server afterwards. The last test checks the home
 * WebView's trimmed branch page.
 */
package garlelia.com.consultancymanageradmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garlelia.com.consultancymanageradmin.Activity.LoginActivity;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Generic.GetNewToken;
import garlelia.com.consultancymanageradmin.Model.Applicant.Applicant;
import standin.ConsultancyServer;

public class SignInTest extends AppTestBase {

    /**
     * Reads a TextView from the navigation drawer's first header view, which must already be
     * inflated.
     */
    private static String header(MainActivity main, int id) {
        NavigationView nav = (NavigationView) main.findViewById(R.id.navigation_view);
        return ((TextView) nav.getHeaderView(0).findViewById(id)).getText().toString();
    }

    private static boolean badgeShown(MainActivity main) {
        NavigationView nav = (NavigationView) main.findViewById(R.id.navigation_view);
        return nav.getHeaderView(0).findViewById(R.id.verified).getVisibility() == View.VISIBLE;
    }

    @Test
    public void rightPasswordSignsInAndTheDrawerShowsTheStudent() {
        MainActivity main = signIn("aarati@student.example", "aarati123");
        // The header is filled asynchronously, so the email is waited for before the other header
        // fields and store keys are asserted.
        waitFor(() -> header(main, R.id.user_email).equals("aarati@student.example"));
        assertEquals("Aarati Shrestha", header(main, R.id.user_name));
        assertTrue(badgeShown(main));
        assertTrue(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.logout).isVisible());
        assertEquals(1, App.db().getInt("USER_ID"));
        // The locally stored DEVICE_TOKEN must equal the entry ConsultancyServer.deviceTokens()
        // holds under 1, the same id as USER_ID above. This shows the device token reached the
        // server after sign-in.
        waitFor(() -> App.db().getString("DEVICE_TOKEN").equals(ConsultancyServer.deviceTokens().get(1)));
    }

    /** The stored token once MainActivity's own refresh for an unverified student has landed. */
    private static String settledToken() {
        String token;
        // Reads, waits 300 ms, then rereads, and stops only when both reads agree. For example, if
        // the refresh lands during the first wait, the reads differ and the loop runs once more
        // using the new token.
        do {
            token = App.db().getString("USER_TOKEN");
            settle(300);
        } while (!token.equals(App.db().getString("USER_TOKEN")));
        return token;
    }

    @Test
    public void unverifiedStudentHasNoBadgeAndGetsAFreshToken() {
        MainActivity main = signIn("bikash@student.example", "bikash123");
        waitFor(() -> header(main, R.id.user_name).equals("Bikash Thapa"));
        assertFalse(badgeShown(main));
        assertEquals(0, App.db().getInt("IS_VERIFIED"));
        String token = settledToken();
        // An explicit refresh after the settled one must replace the stored token, so each
        // getNewTokenAPI call is expected to yield a different token.
        GetNewToken.getNewTokenAPI();
        waitFor(() -> !App.db().getString("USER_TOKEN").equals(token));
        // Clearing APPLICANT_INFO and forcing IS_VERIFIED to 1 before fetchApplicantInfo shows
        // that the fetch rewrites the flag from the server's applicant, back to 0.
        App.db().putObject("APPLICANT_INFO", null);
        App.db().putInt("IS_VERIFIED", 1);
        GetNewToken.fetchApplicantInfo();
        waitFor(() -> App.db().getObject("APPLICANT_INFO", Applicant.class) != null);
        assertEquals(0, App.db().getInt("IS_VERIFIED"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        MainActivity main = startWithBranch(R.id.jd_global);
        openDrawerItem(main, R.id.profile);
        // Opening the profile while signed out starts LoginActivity, and follow hands it back.
        LoginActivity login = (LoginActivity) follow(main);
        ((EditText) login.findViewById(R.id.email)).setText("aarati@student.example");
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The toast carries the server's own error text.
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is stored: the logged-in flag stays false and USER_TOKEN stays the empty string.
        assertFalse(App.db().getBoolean("USER_LOGGED_IN"));
        assertEquals("", App.db().getString("USER_TOKEN"));
    }

    @Test
    public void emptyEmailGetsTheErrorAndTheFocus() {
        MainActivity main = startWithBranch(R.id.jd_global);
        openDrawerItem(main, R.id.chat);
        LoginActivity login = (LoginActivity) follow(main);
        ((EditText) login.findViewById(R.id.password)).setText("aarati123");
        // With the email blank, pressing login sets an error on the email field and moves the
        // focus to it.
        login.findViewById(R.id.btnLogin).performClick();
        EditText email = (EditText) login.findViewById(R.id.email);
        assertEquals("Enter your e-mail", email.getError().toString());
        assertTrue(email.hasFocus());
    }

    @Test
    public void loggedOutTileThatNeedsALoginOpensLoginActivity() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // Tile 0 needs a login, so a tap while signed out starts LoginActivity instead of opening
        // its screen.
        tapTile(main, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheStoreAndOpensLogin() {
        MainActivity main = signIn("aarati@student.example", "aarati123");
        openDrawerItem(main, R.id.logout);
        // Logout both starts LoginActivity and finishes MainActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(App.db().getBoolean("USER_LOGGED_IN"));
        assertFalse(App.db().getBoolean("BRANCH_SELECTED"));
        assertEquals("", App.db().getString("USER_TOKEN"));
        // DEVICE_TOKEN survives logout, while the login flag, the branch flag and USER_TOKEN are
        // cleared.
        assertFalse(App.db().getString("DEVICE_TOKEN").isEmpty());
    }

    @Test
    public void offlineStartShowsTheStoredApplicant() {
        signIn("aarati@student.example", "aarati123");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With the server stopped as well as the network removed, the header can only come from
        // the applicant stored at sign-in.
        ConsultancyServer.stop();
        try {
            MainActivity offline = launch(MainActivity.class, new Intent());
            assertEquals("Aarati Shrestha", header(offline, R.id.user_name));
        } finally {
            ConsultancyServer.start();
        }
    }

    @Test
    public void homeWebViewShowsTheBranchPageWithoutItsHeaderAndCopyright() {
        MainActivity main = startWithBranch(R.id.jd_global);
        WebView web = (WebView) main.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("JD Global Education"));
        assertFalse(html.contains("<header"));
        assertFalse(html.contains("copyright"));
        // assertNotEquals with VISIBLE accepts either GONE or INVISIBLE for the loading message.
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.loadingMsg).getVisibility());
    }
}
