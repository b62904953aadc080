/*
 * Checks what the home's buttons, drawer items and menu actions do once a branch is chosen: the
 * company profile pages, the branch list with its dialog and map intent, the branch change,
 * dialling and chat, the social and email helpers, and the update dialog. Outgoing intents are
 * never run; they are taken back from the application's record of started activities, so each
 * check reads the intent the step just before it caused. The store version is set through a static
 * method on AppUpdaterUtils, so it is cleared after each test to keep a newer version from leaking
 * into the others.
 */
package garlelia.com.consultancymanageradmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.javiersantos.appupdater.AppUpdaterUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import garlelia.com.consultancymanageradmin.Activity.JdGroupActivity;
import garlelia.com.consultancymanageradmin.Activity.LoginActivity;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Chat.ChatFragment;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.CareerWings.AffiliationsFragment;
import garlelia.com.consultancymanageradmin.CareerWings.CompanyProfileTabFragment;
import garlelia.com.consultancymanageradmin.Utils.SocialMediaUtils;

public class HomeActionsTest extends AppTestBase {

    @After
    public void resetStore() {
        AppUpdaterUtils.setStoreVersion(null);
    }

    /**
     * Takes a started intent off the application's record and removes it, or returns null when
     * nothing was started, which lets tests assert that a step opened nothing.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks the view and runs the looper for 50 ms so that posted work finishes. It then takes
     * the intent the click started, or null if it started none.
     */
    private static Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        settle(50);
        return next();
    }

    @Test
    public void companyProfileShowsTheServersProfileAndTheAffiliations() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // The button swaps CompanyProfileTabFragment into main_container. Its pages live in the
        // fragment's own child fragment manager, which the loop at the end searches.
        main.findViewById(R.id.companyProfileBtn).performClick();
        settle(200);
        CompanyProfileTabFragment tabs = (CompanyProfileTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        TabLayout tabLayout = (TabLayout) main.findViewById(R.id.tabLayout);
        assertEquals("About", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Affiliations", tabLayout.getTabAt(1).getText().toString());

        // The About texts arrive from the server asynchronously, so the test waits for the name
        // before checking all the fields.
        waitFor(() -> ((TextView) main.findViewById(R.id.aboutClientName)).getText().length() > 0);
        assertEquals("JD Global Education", ((TextView) main.findViewById(R.id.aboutClientName)).getText().toString());
        assertEquals("Putalisadak, Kathmandu", ((TextView) main.findViewById(R.id.aboutClientAddress)).getText().toString());
        assertEquals("Established: 2010", ((TextView) main.findViewById(R.id.aboutEstablished)).getText().toString());
        String achievements = ((TextView) main.findViewById(R.id.aboutAchievements)).getText().toString();
        // The achievements text must show its content with the markup rendered, so a literal bold
        // tag left in the text fails the check.
        assertTrue(achievements, achievements.contains("Over 3,000 students placed") && !achievements.contains("<b>"));

        // Pages are found by type among the tab fragment's children. The test ends on the first
        // AffiliationsFragment, which must list seven entries, and fails if there is none.
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof AffiliationsFragment) {
                assertEquals(7, ((RecyclerView) page.getView().findViewById(R.id.gallery_list)).getAdapter().getItemCount());
                return;
            }
        }
        throw new AssertionError("no Affiliations page");
    }

    @Test
    public void companyProfileOfAnUnknownClientWarns() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // Overwriting CLIENT_ID after the home is built makes the profile request ask for a client
        // the server does not know. The failure path then runs: a toast appears and the name field
        // stays empty.
        App.db().putInt("CLIENT_ID", 99);
        main.findViewById(R.id.companyProfileBtn).performClick();
        waitFor(() -> "Could not load the company profile. Please try again later!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) main.findViewById(R.id.aboutClientName)).getText().toString());
    }

    @Test
    public void branchesListsTheFourWithDetailsAndMap() {
        MainActivity main = startWithBranch(R.id.jd_global);
        openDrawerItem(main, R.id.branches);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.branchesRV);
        // Four branches are listed. Position 1 is the restricted branch used by other tests, and
        // its row opens the contact dialog checked below.
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("KC Overseas", ((TextView) second.itemView.findViewById(R.id.branchName)).getText().toString());

        // A tap on the row shows the dialog at once, with no looper run needed.
        second.itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("01-4410002", ((TextView) dialog.findViewById(R.id.telephone)).getText().toString());
        assertEquals("info@kcoverseas.example", ((TextView) dialog.findViewById(R.id.email)).getText().toString());

        // The row's seeMap view starts a geo: VIEW intent built from the branch's coordinates,
        // with its name as the query and spaces encoded as plus signs.
        second.itemView.findViewById(R.id.seeMap).performClick();
        Intent map = next();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:27.6915,85.3420?q=KC+Overseas", map.getDataString());
    }

    @Test
    public void settingsChangesTheHomesBranch() {
        MainActivity main = startWithBranch(R.id.jd_global);
        openDrawerItem(main, R.id.settings);
        // Settings shows the current branch. changeBranch goes back to the chooser, and picking
        // the dams layout there replaces the stored client id with 3 and opens a new MainActivity
        // under that branch's name.
        assertEquals("JD Global Education", ((TextView) main.findViewById(R.id.selectedBranch)).getText().toString());
        main.findViewById(R.id.changeBranch).performClick();
        JdGroupActivity chooser = (JdGroupActivity) follow(main);
        chooser.findViewById(R.id.dams).performClick();
        MainActivity again = (MainActivity) follow(chooser);
        assertEquals("DAMS Nepal", ((TextView) again.findViewById(R.id.consultancy_name)).getText().toString());
        assertEquals(3, App.db().getInt("CLIENT_ID"));
    }

    @Test
    public void callDialsTheBranchAndChatSignedOutOpensLogin() {
        MainActivity main = startWithBranch(R.id.kc_overseas);
        // The menu's call item starts ACTION_DIAL with the branch's telephone number, the same
        // number the branch dialog shows in the previous test.
        shadowOf(main).clickMenuItem(R.id.call);
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01-4410002", dial.getDataString());

        // While signed out, chat starts LoginActivity instead of opening the messages.
        shadowOf(main).clickMenuItem(R.id.chat);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void chatSignedInOpensTheMessages() {
        // signIn returns a MainActivity with a signed-in session, so the same chat item now swaps
        // ChatFragment into main_container instead of starting an activity.
        MainActivity main = signIn("aarati@student.example", "aarati123");
        shadowOf(main).clickMenuItem(R.id.chat);
        settle(100);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ChatFragment);
    }

    @Test
    public void homeSocialButtonsStartTheirIntents() {
        // Each icon builds an intent bound to one app's package and filled with the branch's
        // contact data. Activity checking is off by default, so every intent is recorded as built,
        // whether or not anything could handle it.
        MainActivity main = startWithBranch(R.id.jd_global);
        Intent whatsApp = click(main, R.id.whatsAppIcon);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=9779800000101", whatsApp.getDataString());
        Intent viber = click(main, R.id.viberIcon);
        // This URI carries the same number as the first with a leading plus, encoded as %2B.
        assertEquals("viber://chat?number=%2B9779800000101", viber.getDataString());
        Intent messenger = click(main, R.id.messengerIcon);
        assertEquals("com.facebook.orca", messenger.getPackage());
        assertEquals("https://m.me/jdglobaleducation", messenger.getDataString());
        Intent map = click(main, R.id.location_RL);
        assertEquals("com.google.android.apps.maps", map.getPackage());
        assertEquals("geo:27.7041,85.3206?q=JD+Global+Education", map.getDataString());
    }

    @Test
    public void aMissingAppFallsBackToTheBrowser() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // A made-up browser activity that answers https VIEW intents is registered.
        // checkActivities(true) then makes the shadow throw for any intent that no registered
        // activity resolves, so package-bound intents fail and only https intents go through.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // The package-bound intent fails, so the app starts the same https address with no
        // package, which the registered browser accepts.
        Intent whatsApp = click(main, R.id.whatsAppIcon);
        assertNull(whatsApp.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=9779800000101", whatsApp.getDataString());

        // With an empty first argument, openFacebook ends on the web page built from the second
        // one.
        SocialMediaUtils.openFacebook(main, "", "jdglobal");
        Intent facebook = next();
        assertNull(facebook.getPackage());
        assertEquals("https://www.facebook.com/jdglobal", facebook.getDataString());

        // This scheme has no resolvable web fallback, so nothing is started and only a toast
        // appears.
        assertNull(click(main, R.id.viberIcon));
        assertEquals("Viber is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailWritesToTheAddressGivenAndNeedsOne() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // openEmail starts ACTION_SENDTO with a mailto: URI of the address. An address of a single
        // space starts nothing and shows a toast instead, so whitespace counts as missing.
        SocialMediaUtils.openEmail(main, "info@jdglobal.example");
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@jdglobal.example", mail.getDataString());

        SocialMediaUtils.openEmail(main, " ");
        assertNull(next());
        assertEquals("Email not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noUpdateDialogForTheInstalledVersion() {
        startWithBranch(R.id.jd_global);
        // With no store version set, the stored VERSION is the installed 1.0.8 and no alert dialog
        // is created.
        assertEquals("1.0.8", App.db().getString("VERSION"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewerStoreVersionShowsTheDialogAndNotInterestedIsStored() {
        // A newer store version is stored as VERSION and brings up the three-button update dialog.
        AppUpdaterUtils.setStoreVersion("1.1.0");
        startWithBranch(R.id.jd_global);
        assertEquals("1.1.0", App.db().getString("VERSION"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update now?", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Maybe later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Huh, not interested", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        // The neutral button stores NOT_INTERESTED and dismisses the dialog. settle lets the
        // dismissal run before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle(50);
        assertTrue(App.db().getBoolean("NOT_INTERESTED"));
        assertTrue(!dialog.isShowing());
    }
}
