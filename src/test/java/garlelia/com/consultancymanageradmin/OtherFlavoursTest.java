/*
 * Drives screens that MainActivity can host once a branch is chosen: web pages, home designs,
 * consultancy profile tabs, a branch dialog and fragments that only bind views. Most tests start
 * MainActivity with the R.id.jd_global branch and swap a fragment in through open. They then wait
 * on views or on App.db() until server replies have been applied. page builds URLs under the app's
 * web_base_url, and webFragment packs a URL and a title into the arguments KiecWebViewFragment
 * reads. loadedHtml and slides read back what a WebView or a banner ended up showing. Reflection
 * reaches a private dialog method of MainActivity and the view fields of each fragment.
 */
package garlelia.com.consultancymanageradmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.CareerWings.CompanyTimelineFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.GalleryFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.OpenInquiryProfileFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.OpenInquirySelectCountryFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.ProfileAboutFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.RightPath.RightPathAboutFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.RightPath.RightPathProfileFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.UniversityFragment;
import garlelia.com.consultancymanageradmin.Grace.DestinationFragment;
import garlelia.com.consultancymanageradmin.Grace.TestPreparationFragment;
import garlelia.com.consultancymanageradmin.KIECWebView.KiecWebViewActivity;
import garlelia.com.consultancymanageradmin.KIECWebView.KiecWebViewFragment;
import garlelia.com.consultancymanageradmin.Model.Data;
import garlelia.com.consultancymanageradmin.RightPathWebView.WebViewActivity;
import garlelia.com.consultancymanageradmin.TestDesign.HomeDesign2Fragment;
import garlelia.com.consultancymanageradmin.TestDesign.NewDesignFragment;
import garlelia.com.consultancymanageradmin.University.KIECUniversityFragment;

public class OtherFlavoursTest extends AppTestBase {

    /**
     * commitNow runs the replace synchronously, so the fragment's view exists when this returns.
     * settle(100) then lets work posted during creation run. The same fragment is returned so
     * callers can reach its view.
     */
    private static Fragment open(MainActivity main, Fragment fragment) {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
        settle(100);
        return fragment;
    }

    /**
     * Reads the fragment in any container. The profile screens below put their tabs in
     * R.id.frame_container rather than the main container.
     */
    private static Fragment current(MainActivity main, int containerId) {
        return main.getSupportFragmentManager().findFragmentById(containerId);
    }

    private static String page(MainActivity main, String name) {
        // Concatenates with no separator added. For example, name "jdglobal" gives the base string
        // followed by web/jdglobal.html.
        return main.getString(R.string.web_base_url) + "web/" + name + ".html";
    }

    private static KiecWebViewFragment webFragment(String url, String title) {
        // WEB_URL is the key read back from the pushed fragment's arguments below. TITLE is
        // checked through the action-bar title.
        Bundle args = new Bundle();
        args.putString("WEB_URL", url);
        args.putString("TITLE", title);
        KiecWebViewFragment fragment = new KiecWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static String loadedHtml(WebView web) {
        // The page reaches the WebView through loadDataWithBaseURL rather than loadUrl. This polls
        // the shadow's record of that call until it is non-null, then returns the HTML string that
        // was passed.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static int slides(View root) {
        // The banner is a ViewGroup whose first child is a ViewPager, and the slide count is that
        // pager's adapter count. The pager and its adapter must already exist when this is called.
        return ((ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void kiecWebViewShowsTheTrimmedPageAndItsTitleAndOpensATappedLink() {
        MainActivity main = startWithBranch(R.id.jd_global);
        Fragment fragment = open(main, webFragment(page(main, "jdglobal"), "Destinations"));
        assertEquals("Destinations", main.getSupportActionBar().getTitle().toString());
        WebView web = (WebView) fragment.getView().findViewById(R.id.webview);
        String html = loadedHtml(web);
        assertTrue(html.contains("guided Nepali students"));
        // The HTML that is shown must drop the page's site header, sub-banner and live-chat block
        // while keeping its body text.
        assertFalse(html.contains("<header") || html.contains("sub-banner") || html.contains("fb-livechat"));
        // GONE, not just INVISIBLE, once the page has been handed to the WebView.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.loadingMsg).getVisibility());

        String link = page(main, "kcoverseas");
        // Returning true means the fragment handles the link itself instead of letting the WebView
        // navigate. The lines below show it pushes a new KiecWebViewFragment for that URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        settle(100);
        Fragment next = current(main, R.id.main_container);
        assertNotEquals(fragment, next);
        assertEquals(link, next.getArguments().getString("WEB_URL"));
        // Exactly one back-stack entry exists because open commits without a back stack, so only
        // the link navigation added one. Back therefore returns to the first page.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(loadedHtml((WebView) next.getView().findViewById(R.id.webview)).contains("KC Overseas"));
    }

    @Test
    public void aMissingPageLeavesTheWebViewEmptyAndHidesTheLoadingMessage() {
        MainActivity main = startWithBranch(R.id.jd_global);
        Fragment fragment = open(main, webFragment(page(main, "nowhere"), "Events"));
        // The test waits on the loading message instead of the WebView, because for a page the
        // server lacks nothing is ever passed to loadDataWithBaseURL.
        waitFor(() -> fragment.getView().findViewById(R.id.loadingMsg).getVisibility() == View.GONE);
        assertNull(shadowOf((WebView) fragment.getView().findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void webViewActivitiesShowTheirPage() {
        MainActivity main = startWithBranch(R.id.jd_global);
        open(main, new RightPathProfileFragment());
        WebView about = (WebView) current(main, R.id.frame_container).getView().findViewById(R.id.webview);
        // The about tab sets its WebViewClient after creation, so the test waits for it before
        // simulating a tap.
        waitFor(() -> shadowOf(about).getWebViewClient() != null);
        String link = page(main, "dams");
        // A link tapped in the about page starts WebViewActivity rather than loading in place.
        // follow(main) is expected to return that started activity.
        shadowOf(about).getWebViewClient().shouldOverrideUrlLoading(about, link);
        WebViewActivity rightPath = (WebViewActivity) follow(main);
        // Unlike the KIEC screens, which load trimmed HTML, WebViewActivity loads the URL itself,
        // so getLastLoadedUrl is what holds it.
        assertEquals(link, shadowOf((WebView) rightPath.findViewById(R.id.webview)).getLastLoadedUrl());
        // Setting the support action bar's title must show on the Toolbar main_app_bar, which
        // shows that this toolbar is the one installed as the action bar.
        rightPath.getSupportActionBar().setTitle("Services");
        assertEquals("Services", ((Toolbar) rightPath.findViewById(R.id.main_app_bar)).getTitle().toString());

        // KiecWebViewActivity takes its URL from the WEB_URL extra and, like the fragment, shows
        // the page without its header.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KiecWebViewActivity.class);
        intent.putExtra("WEB_URL", page(main, "franchise"));
        KiecWebViewActivity kiec = launch(KiecWebViewActivity.class, intent);
        String html = loadedHtml((WebView) kiec.findViewById(R.id.webview));
        assertTrue(html.contains("Franchise Nepal") && !html.contains("<header"));
    }

    @Test
    public void homeDesignsShowTheServersGalleryAndTheCategoryGrid() {
        MainActivity main = startWithBranch(R.id.jd_global);
        Fragment home = open(main, new HomeDesign2Fragment());
        // The test waits for the first slide, then settles 300 ms more so the count checked is the
        // final one rather than a partly filled pager.
        waitFor(() -> slides(home.getView()) > 0);
        settle(300);
        assertEquals(3, slides(home.getView()));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.banner).getVisibility());
        assertEquals(12, ((RecyclerView) home.getView().findViewById(R.id.categories)).getAdapter().getItemCount());
        // Opening the home also stores the client details under CLIENT_DETAIL. The offline test
        // below relies on this cache.
        waitFor(() -> App.db().getObject("CLIENT_DETAIL", Data.class) != null);
        assertEquals("JD Global Education", App.db().getObject("CLIENT_DETAIL", Data.class).client.client_name);

        Fragment design = open(main, new NewDesignFragment());
        waitFor(() -> slides(design.getView()) == 3);
        assertEquals(12, ((RecyclerView) design.getView().findViewById(R.id.categories)).getAdapter().getItemCount());

        // Left before its gallery's reply comes, the design lets the reply go.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new NewDesignFragment()).commitNow();
        // The replace above dropped a NewDesignFragment whose gallery request was still pending.
        // Opening another fragment afterwards and finding it added shows that the late reply did
        // not disturb the activity.
        assertTrue(open(main, new HomeDesign2Fragment()).isAdded());
    }

    @Test
    public void offlineHomeDesignShowsTheCachedClient() {
        MainActivity main = startWithBranch(R.id.jd_global);
        open(main, new HomeDesign2Fragment());
        // The first open, done while online, fills the CLIENT_DETAIL cache. The network is removed
        // only after that.
        waitFor(() -> App.db().getObject("CLIENT_DETAIL", Data.class) != null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the second HomeDesign2Fragment is expected to build from the
        // cached client instead of the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        View view = open(main, new HomeDesign2Fragment()).getView();
        assertEquals("JD Global Education", textOf(view.findViewById(R.id.consultancy_name)).trim());
        assertEquals("Putalisadak, Kathmandu", textOf(view.findViewById(R.id.consultancy_address)).trim());
        assertEquals("Established Date: 2010", textOf(view.findViewById(R.id.establishedDate)).trim());
        // Offline, the static profile banner replaces the gallery banner.
        assertEquals(View.VISIBLE, view.findViewById(R.id.profile_banner).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void rightPathProfileShowsTheClientItsServicesAndItsTabs() {
        MainActivity main = startWithBranch(R.id.jd_global);
        open(main, new RightPathProfileFragment());
        View about = current(main, R.id.frame_container).getView();
        TextView services = (TextView) about.findViewById(R.id.services);
        // Services and consultancy info come from separate requests, as the two error toasts in
        // the next test show. Each one is therefore waited for on its own before its fields are
        // checked.
        waitFor(() -> services.getText().length() > 0);
        // One service per line, joined by newlines with no trailing newline.
        assertEquals("Career counselling\nIELTS and PTE preparation\nUniversity admission\nVisa guidance", services.getText().toString());
        waitFor(() -> ((TextView) about.findViewById(R.id.estd)).getText().length() > 0);
        assertEquals("Putalisadak, Kathmandu", textOf(about.findViewById(R.id.consultancy_address)).trim());
        assertEquals("01-4410001", textOf(about.findViewById(R.id.phone)).trim());
        assertTrue(textOf(about.findViewById(R.id.achievement)).contains("Over 3,000 students placed"));
        waitFor(() -> slides(about) == 3);

        BottomNavigationView navigation = (BottomNavigationView) main.findViewById(R.id.navigation);
        // Selecting a bottom-navigation item swaps the fragment in R.id.frame_container and sets
        // the action-bar title to match.
        navigation.setSelectedItemId(R.id.gallery);
        settle(200);
        assertTrue(current(main, R.id.frame_container) instanceof GalleryFragment);
        assertEquals("Gallery", main.getSupportActionBar().getTitle().toString());
        navigation.setSelectedItemId(R.id.about);
        settle(200);
        assertTrue(current(main, R.id.frame_container) instanceof RightPathAboutFragment);
    }

    @Test
    public void rightPathAboutWarnsWhenTheServerHasNoSuchClient() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // The test names 99 as a client the server lacks, so both the services request and the
        // info request fail.
        App.db().putInt("CLIENT_ID", 99);
        open(main, new RightPathProfileFragment());
        // Either toast is accepted because the two requests may fail in either order, and only the
        // latest toast can be read.
        waitFor(() -> "There was something wrong while fetching services. Please try again!".equals(ShadowToast.getTextOfLatestToast())
                || "There was something wrong while getting consultancy's info. Please try again!".equals(ShadowToast.getTextOfLatestToast()));
        View about = current(main, R.id.frame_container).getView();
        assertEquals("", ((TextView) about.findViewById(R.id.services)).getText().toString());
        // Services stay empty and the name shows "Example Consultancy" when no info reply
        // succeeds.
        assertEquals("Example Consultancy", ((TextView) about.findViewById(R.id.consultancy_name)).getText().toString());
    }

    @Test
    public void destinationAndTestPreparationRowsOpenTheWebView() {
        MainActivity main = startWithBranch(R.id.jd_global);
        Fragment destinations = open(main, new DestinationFragment());
        assertEquals("Destinations", main.getSupportActionBar().getTitle().toString());
        // Tapping a country row replaces the main container with a KiecWebViewFragment titled
        // after that country. The test-preparation rows below do the same with the test's name.
        destinations.getView().findViewById(R.id.australiaLayout).performClick();
        settle(200);
        Fragment web = current(main, R.id.main_container);
        assertTrue(web instanceof KiecWebViewFragment);
        assertEquals("Australia", main.getSupportActionBar().getTitle().toString());

        Fragment tests = open(main, new TestPreparationFragment());
        assertEquals("Test Preparations", main.getSupportActionBar().getTitle().toString());
        tests.getView().findViewById(R.id.ieltsLayout).performClick();
        settle(200);
        assertTrue(current(main, R.id.main_container) instanceof KiecWebViewFragment);
        assertEquals("IELTS", main.getSupportActionBar().getTitle().toString());

        // ProfileAboutFragment sets the title to Home and hides its read-more control.
        View profile = open(main, new ProfileAboutFragment()).getView();
        assertEquals("Home", main.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.read_more).getVisibility());
    }

    @Test
    public void graceBranchDialogListsTheBranchesAndDialsTheTappedOne() throws Exception {
        MainActivity main = startWithBranch(R.id.jd_global);
        // showBranchesDialog is private, so it is reached through reflection with setAccessible.
        Method show = MainActivity.class.getDeclaredMethod("showBranchesDialog");
        show.setAccessible(true);
        show.invoke(main);
        settle(100);
        // The latest dialog is cast to MaterialDialog to reach its RecyclerView of branches.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(textOf(list).contains("Pokhara Branch"));
        // Position 1 is the second of the three branches. Tapping it starts an ACTION_DIAL Intent
        // with that branch's number, which opens the dialer without placing the call.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:061-420002", dial.getDataString());
    }

    @Test
    public void eachBindingOnlyFragmentOpensAndBinds() throws Exception {
        MainActivity main = startWithBranch(R.id.jd_global);
        Fragment[] fragments = {new CompanyTimelineFragment(), new OpenInquiryProfileFragment(),
                new OpenInquirySelectCountryFragment(), new UniversityFragment(), new KIECUniversityFragment()};
        for (Fragment fragment : fragments) {
            open(main, fragment);
            assertNotNull(fragment.getView());
            // Only fields declared on the concrete fragment class are checked, not inherited ones.
            // Every field whose type is View or a subclass must be non-null after open, and the
            // message names the fragment and field that stayed null.
            for (Field field : fragment.getClass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    assertNotNull(fragment.getClass().getSimpleName() + "." + field.getName(), field.get(fragment));
                }
            }
        }
    }
}
