/*
 * Checks how MainActivity reacts to the extras a notification tap delivers. Each test signs a
 * student in, launches MainActivity with an Intent carrying a title or a flag extra, and asserts
 * which fragment ends up in R.id.main_container. tap starts the activity and shown reads that
 * container, so every assertion goes through the same pair. Later tests also check what the
 * account-linked extras write to App.db(), how the drawer header changes, and how the back button
 * walks from drawer screens back to the home fragment.
 */
package garlelia.com.consultancymanageradmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Appointment.AppoointmentTabFragment;
import garlelia.com.consultancymanageradmin.Branches.BranchesFragment;
import garlelia.com.consultancymanageradmin.Chat.ChatFragment;
import garlelia.com.consultancymanageradmin.Notice.NoticeTabFragment;
import garlelia.com.consultancymanageradmin.RoyalEducation.REHomeFragment;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;
import garlelia.com.consultancymanageradmin.StudentProfile.EditProfileFragment;
import garlelia.com.consultancymanageradmin.VisaTracking.VisaTrackingResponseFragment;
import garlelia.com.consultancymanageradmin.fragments.ClassesInfoFragment;
import garlelia.com.consultancymanageradmin.fragments.PaymentsFragment;
import garlelia.com.consultancymanageradmin.fragments.TestDatesFragment;
import garlelia.com.consultancymanageradmin.fragments.TestScoresFragment;

public class NotificationTapTest extends AppTestBase {

    /**
     * Callers build an Intent that carries only extras, the way a notification tap would. The
     * class argument names the activity to start.
     */
    private static MainActivity tap(Intent extras) {
        return launch(MainActivity.class, extras);
    }

    /**
     * Returns whichever fragment is attached to R.id.main_container at the moment of the call, or
     * null if nothing has been placed there.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void eachTitleOpensItsScreen() {
        signIn("aarati@student.example", "aarati123");
        // Each row pairs a notification title with the fragment class it must open. The last
        // title, "Hello", matches none of the others and is expected to land on the home fragment
        // REMainFragment.
        Object[][] routes = {
                {"New message", ChatFragment.class},
                {"Appointment request", AppoointmentTabFragment.class},
                {"Notice published", NoticeTabFragment.class},
                {"Payment received", PaymentsFragment.class},
                {"Enrolled To Class", ClassesInfoFragment.class},
                {"Visa", VisaTrackingResponseFragment.class},
                {"IELTS score", TestScoresFragment.class},
                {"Test date fixed", TestDatesFragment.class},
                {"Hello", REMainFragment.class},
        };
        for (Object[] route : routes) {
            // The casts are needed because the table is Object[][]. The title string becomes the
            // "title" extra of a freshly launched activity.
            Fragment fragment = shown(tap(new Intent().putExtra("title", (String) route[0])));
            // The title doubles as the assertion message, so a failure names the route that opened
            // the wrong screen.
            assertEquals((String) route[0], route[1], fragment.getClass());
            // Only the visa route gets this extra check: its fragment must be opened with the
            // DIRECT_VISA_TRACK argument set to true.
            if (fragment instanceof VisaTrackingResponseFragment) {
                assertTrue(fragment.getArguments().getBoolean("DIRECT_VISA_TRACK"));
            }
        }
    }

    @Test
    public void accountLinkedStoresTheTokenAndShowsTheBadge() {
        signIn("bikash@student.example", "bikash123");
        // applicant_id travels as the string "2" but is read back from USER_ID as the int 2.
        // MainActivity is therefore expected to parse it before storing it.
        MainActivity main = tap(new Intent().putExtra("title", "Account Linked and Verified")
                .putExtra("new_token", "token-from-push").putExtra("applicant_id", "2"));
        assertEquals("token-from-push", App.db().getString("USER_TOKEN"));
        assertEquals(2, App.db().getInt("USER_ID"));
        NavigationView nav = (NavigationView) main.findViewById(R.id.navigation_view);
        // Once the account is linked, the verify_user drawer item is hidden and the verified badge
        // in the header shows.
        assertFalse(nav.getMenu().findItem(R.id.verify_user).isVisible());
        assertEquals(View.VISIBLE, nav.getHeaderView(0).findViewById(R.id.verified).getVisibility());
        assertTrue(shown(main) instanceof REMainFragment);
    }

    @Test
    public void profileAndVerificationExtrasOpenTheirScreens() {
        signIn("aarati@student.example", "aarati123");
        // These two boolean flags are sent without any title extra. OPEN_PROFILE_FRAGMENT leads to
        // the profile editor and FROM_VERIFICATION_SUCCESS leads to the home fragment.
        assertTrue(shown(tap(new Intent().putExtra("OPEN_PROFILE_FRAGMENT", true))) instanceof EditProfileFragment);
        assertTrue(shown(tap(new Intent().putExtra("FROM_VERIFICATION_SUCCESS", true))) instanceof REMainFragment);
    }

    @Test
    public void backFollowsTheDrawerAndFromTheNotificationScreenGoesHome() {
        signIn("aarati@student.example", "aarati123");
        MainActivity main = tap(new Intent().putExtra("title", "New message"));
        // Branches is opened from the drawer on top of the screen the notification opened, so the
        // first back press must return to ChatFragment.
        openDrawerItem(main, R.id.branches);
        main.onBackPressed();
        // Gives the fragment change triggered by back time to run before the container is read.
        settle(100);
        assertTrue(shown(main) instanceof ChatFragment);
        // A second back press leaves the notification's screen for home rather than closing the
        // activity.
        main.onBackPressed();
        settle(100);
        assertTrue(shown(main) instanceof REMainFragment);

        // The same drawer trip, this time started from home: back goes straight home.
        openDrawerItem(main, R.id.branches);
        assertTrue(shown(main) instanceof BranchesFragment);
        main.onBackPressed();
        settle(100);
        assertTrue(shown(main) instanceof REMainFragment);
        // The home view made again holds one home screen, not one more each time.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof REHomeFragment).count());
    }
}
