/*
 * Drives the app from a cold start through the branch chooser and checks what each choice leaves
 * behind: the stored branch flags, the fragments in the main activity, the header texts, the tile
 * list and which drawer items are visible. Each test reaches the home the way a user does, through
 * the base class's launch, follow and startWithBranch, which replay the intents the app itself
 * starts. The server is reset before each test. The last test renders real pixels and reads back a
 * screenshot file written by StartApp.
 */
package garlelia.com.consultancymanageradmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import garlelia.com.consultancymanageradmin.Activity.JdGroupActivity;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.RoyalEducation.REHomeFragment;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;

public class FirstStartTest extends AppTestBase {

    @Test
    public void freshStartShowsTheFourBranches() {
        // follow launches the intent MainActivity started on its own when no branch was stored
        // yet. The instanceof check proves that the first screen the user meets is the chooser,
        // not the home.
        Activity chooser = follow(launch(MainActivity.class, new Intent()));
        assertTrue(chooser instanceof JdGroupActivity);
        String text = textOf(chooser.getWindow().getDecorView());
        // The names are searched in the text of every visible TextView of the window, so a hidden
        // or empty label fails. The name is passed as the message, so a failure shows which one is
        // missing.
        for (String name : new String[]{"JD Global", "KC Overseas", "DAMS Nepal", "Franchise Nepal"}) {
            assertTrue(name, text.contains(name));
        }
    }

    @Test
    public void mainBranchOpensItsHomeWithTilesAndTheLoggedOutDrawer() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // Tapping a branch stores the chosen flag and a client id in App.db(). The main branch is
        // expected to map to id 1.
        assertTrue(App.db().getBoolean("BRANCH_SELECTED"));
        assertEquals(1, App.db().getInt("CLIENT_ID"));
        // Two levels of fragment must be in place: main_container holds REMainFragment and
        // re_home_frame holds REHomeFragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof REMainFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.re_home_frame) instanceof REHomeFragment);

        assertEquals("JD Global Education", ((TextView) main.findViewById(R.id.consultancy_name)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.consultancy_address)).getText().length() > 0);
        assertTrue(((TextView) main.findViewById(R.id.aboutConsultancy)).getText().length() > 0);
        // Twelve category tiles are expected for the main branch. The restricted branch below gets
        // no adapter at all rather than an empty one.
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.categoriesRV)).getAdapter().getItemCount());

        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        // While signed out, logout is hidden and the general items stay visible. profile is the
        // entry the base class's signIn taps to reach LoginActivity.
        assertFalse(menu.findItem(R.id.logout).isVisible());
        assertTrue(menu.findItem(R.id.branches).isVisible());
        assertTrue(menu.findItem(R.id.settings).isVisible());
        assertTrue(menu.findItem(R.id.profile).isVisible());
    }

    @Test
    public void restrictedBranchShowsNoTilesAndHidesStudentItems() {
        MainActivity main = startWithBranch(R.id.kc_overseas);
        assertEquals("KC Overseas", ((TextView) main.findViewById(R.id.consultancy_name)).getText().toString());
        // assertNull checks that no adapter was ever set, which is how this branch goes without
        // tiles.
        assertNull(((RecyclerView) main.findViewById(R.id.categoriesRV)).getAdapter());
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        // Every one of these items must be hidden, profile included, so this branch offers no way
        // to sign in from the drawer.
        for (int id : new int[]{R.id.profile, R.id.chat, R.id.notice, R.id.appointment, R.id.file_transfer, R.id.visa_tracking}) {
            assertFalse(menu.findItem(id).isVisible());
        }
    }

    /**
     * NATIVE graphics mode makes views draw real pixels. The xhdpi qualifier gives a density of 2,
     * so the 360dp width is 720 pixels, the width checked below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startCommandWritesAScreenshotOfTheBranchChooser() throws Exception {
        new StartApp().start();
        // StartApp.start is expected to leave its chooser screenshot as this file under target.
        BufferedImage shot = ImageIO.read(new File("target", "start-1-branch-chooser.png"));
        assertEquals(720, shot.getWidth());
        Set<Integer> colours = new HashSet<>();
        // Sampling every eighth pixel in both directions is enough to tell a drawn screen from a
        // blank one: a blank image yields one or a few colours, while more than five distinct ones
        // means real content was drawn.
        for (int y = 0; y < shot.getHeight(); y += 8) {
            for (int x = 0; x < shot.getWidth(); x += 8) {
                colours.add(shot.getRGB(x, y));
            }
        }
        assertTrue("the screenshot shows the chooser, not a blank screen", colours.size() > 5);
    }
}
