/*
 * Runs the app's main screen: a toolbar, a navigation drawer whose header shows the applicant's
 * name, email, picture and verified badge, and the container R.id.main_container, into which every
 * screen is swapped as a fragment. onCreate reads the login state and flavor details, builds the
 * toolbar and then the drawer, whose menu item and header fields later steps rely on. init then
 * picks the first fragment from the launching intent's extras, such as an edit-profile request, a
 * verification success or a notification title, and otherwise falls back to defaultLauncher. When
 * the user is logged in, the header is filled from the server or from the saved APPLICANT_INFO,
 * and the device token is sent. Drawer and toolbar selections replace the container's fragment, a
 * back-stack listener switches the toolbar icon between the drawer toggle and an up arrow, and
 * onBackPressed routes each back press by the fragment in the container.
 */
package garlelia.com.consultancymanageradmin.Activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garlelia.com.consultancymanageradmin.API.ApplicantAPI;
import garlelia.com.consultancymanageradmin.API.NotificationAPI;
import garlelia.com.consultancymanageradmin.Adapter.CallBranchListAdapter;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Appointment.AppoointmentTabFragment;
import garlelia.com.consultancymanageradmin.Branches.Branch;
import garlelia.com.consultancymanageradmin.Branches.BranchList;
import garlelia.com.consultancymanageradmin.Branches.BranchesFragment;
import garlelia.com.consultancymanageradmin.BuildConfig;
import garlelia.com.consultancymanageradmin.Chat.ChatFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.AbroadStudyFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.RightPath.RightPathProfileFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.UserVerification.UserVerificationFragment;
import garlelia.com.consultancymanageradmin.EventBus.UserMergeEvent;
import garlelia.com.consultancymanageradmin.EventBus.UserVerifiedEvent;
import garlelia.com.consultancymanageradmin.FileTransfer.FileTransferFragment;
import garlelia.com.consultancymanageradmin.Generic.FlavorInfo;
import garlelia.com.consultancymanageradmin.Generic.GetNewToken;
import garlelia.com.consultancymanageradmin.Generic.Utilities;
import garlelia.com.consultancymanageradmin.Grace.BookHomeTuitionFragment;
import garlelia.com.consultancymanageradmin.KIECWebView.KiecWebViewFragment;
import garlelia.com.consultancymanageradmin.Model.Applicant.Applicant;
import garlelia.com.consultancymanageradmin.Model.Applicant.ApplicantResponse;
import garlelia.com.consultancymanageradmin.Notice.NoticeTabFragment;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RightPathWebView.WebViewFragment;
import garlelia.com.consultancymanageradmin.RoyalEducation.REHomeFragment;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;
import garlelia.com.consultancymanageradmin.Settings.SettingsFragment;
import garlelia.com.consultancymanageradmin.StudentProfile.EditProfileFragment;
import garlelia.com.consultancymanageradmin.StudentProfile.StudentProfileFragment;
import garlelia.com.consultancymanageradmin.TestDesign.HomeDesign2Fragment;
import garlelia.com.consultancymanageradmin.VisaTracking.VisaTrackingRequestFragment;
import garlelia.com.consultancymanageradmin.VisaTracking.VisaTrackingResponseFragment;
import garlelia.com.consultancymanageradmin.fragments.ChangePasswordFragment;
import garlelia.com.consultancymanageradmin.fragments.ClassesInfoFragment;
import garlelia.com.consultancymanageradmin.fragments.PaymentsFragment;
import garlelia.com.consultancymanageradmin.fragments.TestDatesFragment;
import garlelia.com.consultancymanageradmin.fragments.TestScoresFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    LinearLayout bottomLayout;
    Toolbar mToolbar;
    private View navView;
    private ImageView navBg;
    private ImageView userProfilePic;
    private TextView txtUsername, txtUserEmail;
    /**
     * Menu item handles looked up by setUpNavigationDrawer from nav_menu_student. They stay null
     * until that method runs, which is why onUserVerifiedEvent checks verifyUser for null.
     */
    private MenuItem profile, chat, notice, logout, abroad, university, videos, destinations, newsandevents, trainingCourses, events, branches, appointment;
    private MenuItem fileTransfer, visaTracking, settings, bookHomeTuition, verifyUser, changePasswordMenu;
    private CircleImageView icon;

    /**
     * Filled from FlavorInfo.giveMeSelectBranchDetail. Index 3 is the branches menu title, index 0
     * is the branch dialog title and index 1 is the spinner placeholder text.
     */
    private String[] flavorInfo;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Passed as WEB_URL to KiecWebViewFragment by the matching drawer items. They start empty.
     */
    private String news_url = "",destination_url = "",training_url = "", university_url = "", events_url = "";
    // Whether the user is logged in
    public boolean isLoggedIn = false;
    /**
     * Read from the fromAppointment extra in init. In the default flavor it makes defaultLauncher
     * open the appointment tabs instead of REMainFragment.
     */
    boolean fromAppointment = false;
    /**
     * One Bundle reused by several drawer selections, so keys put by one selection stay for later
     * ones. For example, DIRECT_VISA_TRACK stays true after a visa selection, and WEB_URL and
     * TITLE keep their last values.
     */
    private Bundle bundle = new Bundle();
    /**
     * Set by the branch spinner. An empty value means the placeholder at position 0 is selected,
     * and the OK button then refuses to close the dialog.
     */
    private String branchName = "";
    List<Branch> branchList = new ArrayList<>();
    /**
     * Loaded from DIALOG_SHOWN in onCreate. showPrepareIELTSDialog shows its dialog only while
     * this is false.
     */
    private Boolean dialogShown = false;
    /**
     * Number used by the call actions. The first flavor case in onOptionsItemSelected sets it from
     * the saved branch. Other paths use whatever it currently holds, which starts as "".
     */
    public String phoneNo = "";
    /**
     * Set to true by loadFragment. With an empty back stack, onBackPressed then passes the back
     * press to the fragment a notification opened.
     */
    private boolean fromNotificationTap = false;
    private boolean fromVerificationSuccessEvent = false;
    private boolean openEditProfileFragment = false;

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop, so subscriber methods run only while the activity is
        // started. Because onCreate runs before onStart, an event that init posts is not delivered
        // to this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to the header TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMergeEvent(UserMergeEvent userMergeEvent) {
        setUpData(userMergeEvent.name, userMergeEvent.email);
    }

    /**
     * Hides the verify menu item and shows the header badge. The null checks cover events that
     * arrive before setUpNavigationDrawer has assigned these fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerifiedEvent(UserVerifiedEvent userVerifiedEvent) {
        if (verifyUser != null) {
            verifyUser.setVisible(false);
        }

        if (verifiedStatusImage != null) {
            verifiedStatusImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Verified badge in the drawer header. It is looked up in setUpNavigationDrawer and shown by
     * the verification paths.
     */
    private ImageView verifiedStatusImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Logs each extra key of the launching intent, including keys carried by notification
        // taps.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Log.d("banana", "Key: " + key);
            }
        }

        // Read once here. A later change to USER_LOGGED_IN does not update this field until the
        // activity is created again, for example through refresh.
        isLoggedIn = App.db().getBoolean("USER_LOGGED_IN");
        flavorInfo = FlavorInfo.giveMeSelectBranchDetail();
        dialogShown = App.db().getBoolean("DIALOG_SHOWN");
        
        // The toolbar must be the support action bar before setUpNavigationDrawer attaches the
        // ActionBarDrawerToggle to it.
        setUpActionBar();
        setUpNavigationDrawer();

        // Runs after the drawer setup because init uses the menu items, navBg, verifyUser and
        // verifiedStatusImage that setUpNavigationDrawer assigns.
        init();

        // Online, the applicant is fetched from the server. Offline, the header is filled from
        // APPLICANT_INFO, the key fetchApplicantInfo writes. Any exception while reading it is
        // ignored, and the header keeps its inflated text.
        if (isLoggedIn) {
            if (Utilities.isConnectionAvailable(this)) {
                fetchApplicantInfo();
            } else {
                try {
                    Applicant applicant = App.db().getObject("APPLICANT_INFO", Applicant.class);
                    setUpData(applicant.name, applicant.email);
                } catch (Exception e) {

                }
            }
        }

        // Runs on every creation, whether or not the user is logged in.
        checkAppRelease();
    }

    /**
     * Requests the applicant for the USER_ID value. A usable response is written under
     * APPLICANT_INFO, sets IS_VERIFIED to 1 or 0, and updates the header name, email and picture.
     * Failures are only logged, and the header keeps what onCreate gave it.
     */
    private void fetchApplicantInfo() {
        App.newClientRetrofit()
                .create(ApplicantAPI.class)
                .getApplicantInfo(App.db().getInt("USER_ID"))
                .enqueue(new Callback<ApplicantResponse>() {
                    @Override
                    public void onResponse(Call<ApplicantResponse> call, Response<ApplicantResponse> response) {
                        // Each check must pass, in turn: HTTP success, a non-null body, the
                        // success flag and non-null data. If any one fails, nothing is written and
                        // the view is not changed.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().success) {
                                    if (response.body().data != null) {
                                        Applicant applicant = response.body().data;
                                        // Written before the view updates, so a later offline
                                        // launch can fill the header from it.
                                        App.db().putObject("APPLICANT_INFO", applicant);

                                        try {
                                            // The 1 or 0 written here is what the visa tracking
                                            // selection in userMenuSelector compares with 1. An
                                            // unverified applicant also triggers
                                            // GetNewToken.getNewTokenAPI.
                                            if (applicant.is_app_verified) {
                                                App.db().putInt("IS_VERIFIED", 1);
                                            } else {
                                                GetNewToken.getNewTokenAPI();
                                                App.db().putInt("IS_VERIFIED", 0);
                                            }

                                            setUpData(applicant.name, applicant.email);
                                            // The picture is loaded only when the response carries
                                            // one. Otherwise the header keeps its layout image.
                                            if (applicant.profile_image != null) {
                                                Glide.with(MainActivity.this)
                                                        .load(applicant.profile_image)
                                                        .into(userProfilePic);
                                            }
                                        } catch (Exception e) {

                                        }

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplicantResponse> call, Throwable t) {
                        Log.d("banana", "onFailure: " + t);
                    }
                });
    }

    /**
     * Wires the drawer: the footer link, the toggle, the header views, the menu item handles, then
     * visibility by flavor and login state. The later steps need the fields set earlier in this
     * method.
     */
    private void setUpNavigationDrawer() {

        // Tapping the bottom layout opens the vendor web page through an ACTION_VIEW intent.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("hello", "onClick: clicked");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://appvendor.example/"));
                startActivity(browserIntent);
            }
        });
        // Links the drawer to the toolbar's navigation icon. syncState makes the icon match the
        // drawer's current open or closed state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, mToolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // The header is inflated at runtime, so its views are looked up on navView and not on the
        // activity.
        navView = navigationView.inflateHeaderView(R.layout.nav_header_layout);
        navBg = navView.findViewById(R.id.nav_background);
        txtUsername = navView.findViewById(R.id.user_name);
        verifiedStatusImage = navView.findViewById(R.id.verified);

        txtUserEmail = navView.findViewById(R.id.user_email);
        userProfilePic = navView.findViewById(R.id.userImage);
        // Tapping the name or the email opens LoginActivity, whether or not the user is logged in.
        View.OnClickListener toLogin = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toLoginActivity = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(toLoginActivity);
            }
        };
        txtUsername.setOnClickListener(toLogin);
        txtUserEmail.setOnClickListener(toLogin);
        icon = navView.findViewById(R.id.icon);

        Log.d("nancy", "init: " + App.db().getString("DEVICE_TOKEN"));

        // The menu is inflated here, and each item is looked up by id. Menu.findItem returns null
        // when an id is not in the menu.
        navigationView.inflateMenu(R.menu.nav_menu_student);
        navigationView.setNavigationItemSelectedListener(this);
        Menu menu = navigationView.getMenu();
        profile = menu.findItem(R.id.profile);
        chat = menu.findItem(R.id.chat);
        notice = menu.findItem(R.id.notice);
        appointment = menu.findItem(R.id.appointment);
        fileTransfer = menu.findItem(R.id.file_transfer);
        visaTracking = menu.findItem(R.id.visa_tracking);
        videos = menu.findItem(R.id.video);
        university = menu.findItem(R.id.university);
        logout = menu.findItem(R.id.logout);
        abroad = menu.findItem(R.id.abroad_study);
        destinations = menu.findItem(R.id.destinations);
        newsandevents = menu.findItem(R.id.newsandevents);
        trainingCourses = menu.findItem(R.id.training_courses);
        events = menu.findItem(R.id.events);
        branches = menu.findItem(R.id.branches);
        verifyUser = menu.findItem(R.id.verify_user);
        settings = menu.findItem(R.id.settings);
        bookHomeTuition = menu.findItem(R.id.bookHomeTuition);
        changePasswordMenu = menu.findItem(R.id.changePasswordMenu);

        // The branches item takes its title from the flavor detail array.
        branches.setTitle(flavorInfo[3]);

        // Flavor-based visibility is applied before the login-based logout and badge settings
        // below.
        showNavigationMenuBasedOnFlavors(destinations, newsandevents, events, trainingCourses, branches, settings, bookHomeTuition);
        // The badge is shown from Utilities.isAppVerified, so it appears without waiting for the
        // network. Logout is visible only when logged in.
        if (!isLoggedIn) {
            logout.setVisible(false);
        } else {
            //Display status as verified if the user is verified even in offline mode
            if (Utilities.isAppVerified()) {
                verifiedStatusImage.setVisibility(View.VISIBLE);
            }

            logout.setVisible(true);
        }

        // These three items are hidden for every flavor here. In the default flavor,
        // defaultLauncher, which runs later from init, shows abroad again.
        videos.setVisible(false);
        university.setVisible(false);
        abroad.setVisible(false);

    }

    /**
     * Sets the toolbar as the action bar and installs the listener that keeps the toolbar icon in
     * step with the container's fragment after each back-stack change.
     */
    private void setUpActionBar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_name);
        }

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                // The fragment now shown in the container, after the push or pop that triggered
                // this callback.
                Fragment remainingFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);

                // The home fragments always get the drawer toggle, whatever the back-stack depth.
                if (remainingFragment instanceof REHomeFragment || remainingFragment instanceof HomeDesign2Fragment) {
                    hideHomeUpEnabled();
                } else {

                    // With entries on the stack, the up arrow replaces the toggle. REMainFragment
                    // keeps the drawer even when it is on the stack, for example after the home
                    // drawer item adds it with addToBackStack.
                    if ((getSupportFragmentManager().getBackStackEntryCount() > 0)) {
                        if (remainingFragment instanceof REMainFragment) {
                            hideHomeUpEnabled();
                        } else {
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }

                            //Back button click listener
                            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            });
                        }

                    } else {
                        // An empty back stack means a root fragment is shown, so the drawer toggle
                        // comes back.
                        hideHomeUpEnabled();
                    }
                }
            }
        });
    }

    /**
     * Turns the toolbar icon back into the drawer toggle. The explicit click listener is needed
     * because the up-arrow state replaced the toolbar's navigation handler.
     */
    private void hideHomeUpEnabled() {
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // Resyncs the icon after the indicator is enabled again, so it shows the drawer's actual
        // state.
        actionBarDrawerToggle.syncState();

        //set the drawer toggle to the toolbar and its functions for nav drawer
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * Chooses the first fragment from the intent extras. The OPEN_PROFILE_FRAGMENT key is checked
     * first, then FROM_VERIFICATION_SUCCESS, then a title key from a notification. Otherwise, or
     * with no extras at all, defaultLauncher runs. A logged-in user then also sends the device
     * token.
     */
    private void init() {

        if (getIntent().getExtras() != null) {
            // Read before any branch below, because defaultLauncher reads fromAppointment.
            fromAppointment = getIntent().getBooleanExtra("fromAppointment", false);

            boolean open_profile_fragment = getIntent().getExtras().containsKey("OPEN_PROFILE_FRAGMENT");
            boolean fromVerificationSuccessEvent = getIntent().getExtras().containsKey("FROM_VERIFICATION_SUCCESS");
            // A title extra is what marks a launch from a tapped notification.
            boolean fromNotification = getIntent().getExtras().containsKey("title");
            if (open_profile_fragment) {
                // Only a true value opens EditProfileFragment, without a back-stack entry.
                openEditProfileFragment = getIntent().getExtras().getBoolean("OPEN_PROFILE_FRAGMENT", false);
                if (openEditProfileFragment) {
                    openUpdateProfileFragment();
                }
            } else if (fromVerificationSuccessEvent) {
                //Do default loading plus show verified status as true
                this.fromVerificationSuccessEvent = getIntent().getBooleanExtra("FROM_VERIFICATION_SUCCESS", false);

                // Only a true extra counts. The default home is then loaded after the verification
                // event is posted.
                if (this.fromVerificationSuccessEvent) {
                    EventBus.getDefault().post(new UserVerifiedEvent());
                    defaultLauncher(videos, abroad, university, navBg);
                }
            } else if (fromNotification) {

                //Display the concerned fragments of notifications
                try {
                    // Concatenating with "" turns a missing title into the text "null" instead of
                    // a null reference, so a null title falls through to the default launcher.
                    String title = "" + getIntent().getExtras().getString("title");

                    Log.d("nancy", "init: " + title.toLowerCase() + "data" + getIntent().getExtras().get("data"));
                    // The first match wins, in this order. Some checks lower-case the title and
                    // others compare exact case. For example, "New Notice Posted" becomes "new
                    // notice posted", skips the message and appointment request checks, and opens
                    // NoticeTabFragment.
                    if (title.toLowerCase().contains("message")) {
                        loadFragment(new ChatFragment());
                    } else if (title.toLowerCase().contains("appointment request")) {
                        loadFragment(new AppoointmentTabFragment());
                    } else if (title.toLowerCase().contains("notice")) {
                        loadFragment(new NoticeTabFragment());
                    } else if (title.contains("Account Linked and Verified")) {
                        //Display that the app has been verified and is linked to the existing account
                        App.db().putString("USER_TOKEN", getIntent().getExtras().getString("new_token"));
                        App.db().putInt("USER_ID", Integer.parseInt(getIntent().getExtras().getString("applicant_id")));

                        //Show that the accounts are now merged
                        verifyUser.setVisible(false);
                        verifiedStatusImage.setVisibility(View.VISIBLE);

                        //Post that the accounts are now linked and verified. Now there should be a new token and applicant id
                        EventBus.getDefault().post(new UserVerifiedEvent());
                        GetNewToken.fetchApplicantInfo();

                        defaultLauncher(videos, abroad, university, navBg);
                    } else if (title.toLowerCase().contains("payment")) {
                        loadFragment(new PaymentsFragment());
                    } else if (title.contains("Enrolled To Class")) {
                        loadFragment(new ClassesInfoFragment());
                    } else if (title.contains("Visa")) {
                        openvisaTrackingFragment();
                    } else if (title.toLowerCase().contains("score")) {
                        loadFragment(new TestScoresFragment());
                    } else if (title.toLowerCase().contains("date")) {
                        loadFragment(new TestDatesFragment());
                    } else {
                        defaultLauncher(videos, abroad, university, navBg);
                    }
                } catch (Exception e) {
                    defaultLauncher(videos, abroad, university, navBg);
                    Log.d("banana", "init: exception" + e.getMessage());
                }

            } else {
                defaultLauncher(videos, abroad, university, navBg);
            }
        } else {
            defaultLauncher(videos, abroad, university, navBg);
        }

        // Sent only for a logged-in user.
        if (isLoggedIn) {
            //Send the token to the server so that notifications reach this applicant when logged in
            sendDeviceToken();
        }
    }

    /**
     * Replaces the container without a back-stack entry and without setting fromNotificationTap.
     */
    private void openUpdateProfileFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, new EditProfileFragment()).commit();
    }

    /**
     * No back-stack entry is added. With the stack empty, onBackPressed reaches the
     * fromNotificationTap branch and hands the press to the loaded fragment.
     */
    private void loadFragment(Fragment fragment) {
        fromNotificationTap = true;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment).commit();
    }

    /**
     * Uses a new local Bundle, not the shared field, holding only DIRECT_VISA_TRACK set to true.
     */
    private void openvisaTrackingFragment() {
        Bundle bundle = new Bundle();
        VisaTrackingResponseFragment visaTrackingResponseFragment = new VisaTrackingResponseFragment();
        bundle.putBoolean("DIRECT_VISA_TRACK", true);
        visaTrackingResponseFragment.setArguments(bundle);

        loadFragment(visaTrackingResponseFragment);
    }

    private void setUpData(String name, String email) {
        txtUsername.setText(name);
        txtUserEmail.setText(email);
    }

    /**
     * Only the first flavor case changes anything. For every other flavor, the items stay as the
     * menu resource inflated them.
     */
    private void showNavigationMenuBasedOnFlavors(MenuItem destinations, MenuItem newsAndEvents, MenuItem events, MenuItem trainingCourses, MenuItem branches, MenuItem jdSettings, MenuItem bookHomeTuition) {
        switch (BuildConfig.FLAVOR) {
            case "jdglobal":
                //These branches don't offer the student account features
                try {
                    // Reads the saved branch. If it cannot be read, the exception is ignored and
                    // the student-account items stay visible.
                    Branch branch = App.db().getObject("BRANCH", Branch.class);
                    // For these three branch names, the profile, chat, notice, appointment, file
                    // transfer and visa tracking items are hidden.
                    if (branch.name.equals("Franchise Nepal") || branch.name.equals("KC Overseas") || branch.name.equals("DAMS Nepal")) {
                        profile.setVisible(false);
                        chat.setVisible(false);
                        notice.setVisible(false);
                        appointment.setVisible(false);
                        fileTransfer.setVisible(false);
                        visaTracking.setVisible(false);
                    }
                } catch (Exception e) {

                }
                // Branches and settings are shown for this flavor whatever branch is saved.
                branches.setVisible(true);
                jdSettings.setVisible(true);
                break;
        }
    }

    //Loads the flavor's home fragment and navigation header
    private void defaultLauncher(MenuItem videos, MenuItem abroad, MenuItem university, ImageView navBg) {
        // None of these fragments is added to the back stack, so each becomes the container's
        // root, and onBackPressed treats REMainFragment as the screen that exits the app.
        switch (BuildConfig.FLAVOR) {
            case "jdglobal":
                // The header background comes from the saved branch's image only after a branch
                // has been chosen. An exception while loading is only logged.
                if (App.db().getBoolean("BRANCH_SELECTED")) {
                    try {
                        Branch branch = App.db().getObject("BRANCH", Branch.class);
                        Glide.with(this).load(branch.image).into(navBg);
                    } catch (Exception e) {
                        Log.d("apple", "setUpdata: exception" + e);
                    }
                }
                // Without a chosen branch, JdGroupActivity is started and no fragment is put in
                // this container.
                if (!App.db().getBoolean("BRANCH_SELECTED")) {
                    startActivity(new Intent(this, JdGroupActivity.class));
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new REMainFragment()).commit();
                }
                break;

            default:
                // The abroad item, hidden in setUpNavigationDrawer, is shown again for the default
                // flavor.
                abroad.setVisible(true);
                if (fromAppointment) {

                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new AppoointmentTabFragment()).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new REMainFragment()).commit();

                }
                break;
        }
    }

    /**
     * Builds a non-cancelable-by-outside-touch dialog with a spinner of branches. Choosing a real
     * branch writes it under BRANCH straight away. OK needs a chosen branch, then dismisses the
     * dialog, calls refresh and sets BRANCH_SELECTED.
     */
    private void showSelectBranchDialog() {
        final MaterialDialog branchSelectorDialog = new MaterialDialog.Builder(this)
                .title(flavorInfo[0])
                .customView(R.layout.dialog_select_branch_cambridge, true)
                .canceledOnTouchOutside(false)
                .show();

        final Spinner spinner = (Spinner) branchSelectorDialog.findViewById(R.id.selectBranchSpinner);
        final FancyButton ok = (FancyButton) branchSelectorDialog.findViewById(R.id.btnOk);

        // A placeholder is put at index 0, so the real branches start at position 1.
        branchList = new BranchList().getJDGlobalBranches();

        //Placeholder entry shown first in the spinner
        branchList.add(0, new Branch(flavorInfo[1]));

        ArrayAdapter<Branch> dataAdapter = new ArrayAdapter<Branch>(this, R.layout.layout_spinner_item, branchList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Branch branch = (Branch) parent.getItemAtPosition(position);
                // Position 0 is the placeholder. It clears branchName instead of writing a branch.
                if (position != 0) {
                    App.db().putObject("BRANCH", branch);
                    branchName = branch.name;
                } else {
                    branchName = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (branchName.isEmpty()) {
                    // Marks the spinner's shown item as an error: an error icon, red text and a
                    // prompt. The cast requires the root of layout_spinner_item to be a TextView.
                    TextView errorText = (TextView) spinner.getSelectedView();
                    errorText.setError("");
                    errorText.setTextColor(Color.RED);//just to highlight that this is an error
                    errorText.setText("Please select one of the branch");
                } else {
                    branchSelectorDialog.dismiss();
                    // startActivity in refresh only queues the new launch, so BRANCH_SELECTED is
                    // written before the new instance's onCreate reads it through defaultLauncher.
                    refresh();
                    App.db().putBoolean("BRANCH_SELECTED", true);
                }
            }
        });

    }

    /**
     * Sends the DEVICE_TOKEN value to the server. The outcome is only logged, and nothing is
     * retried.
     */
    private void sendDeviceToken() {
        NotificationAPI notificationAPI = App.consultancyRetrofit().create(NotificationAPI.class);
        Call<ResponseBody> call = notificationAPI.sendDeviceToken(App.db().getString("DEVICE_TOKEN"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        Log.d("token", "init: " + App.db().getString("DEVICE_TOKEN"));

                    }
                } else {
                    try {
                        // Reading the error body can throw, so any exception here is ignored.
                        Log.d("client", "onResponse: error" + response.errorBody().string());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("client", "onResponse: failure" + t);

            }
        });
    }


    //Check if there is any app release through the AppUpdater utils
    private void checkAppRelease() {
        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {
                        Log.d("Latest Version", update.getLatestVersion());
                        Log.d("available", "" + isUpdateAvailable);
                        App.db().putString("VERSION", update.getLatestVersion());

                        if (isUpdateAvailable) {
                            App.db().putString("VERSION", update.getLatestVersion());
                            showUpdateDialog();
                        }
                    }

                    @Override
                    public void onFailed(AppUpdaterError error) {
                        Log.d("AppUpdater Error", "Something went wrong");
                    }
                });
        appUpdaterUtils.start();
    }

    //Display the update dialogs
    private void showUpdateDialog() {
        // Library dialog with three buttons: update opens the store, dismiss closes the dialog,
        // and the third closes it and sets NOT_INTERESTED. setCancelable(false) means the user has
        // to press a button to leave it.
        AppUpdater appUpdater = new AppUpdater(this)
                .setContentOnUpdateAvailable("New update is available on Play Store.")
                .setButtonUpdate("Update now?")
                .setButtonUpdateClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openAppStore();
                    }
                })
                .setButtonDismiss("Maybe later")
                .setButtonDismissClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                })
                .setButtonDoNotShowAgain("Huh, not interested")
                .setButtonDoNotShowAgainClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        App.db().putBoolean("NOT_INTERESTED", true);
                    }
                })
                .setCancelable(false)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .setDisplay(Display.DIALOG)
                .showAppUpdated(true);

        appUpdater.start();
    }

    //Open the Play Store app, falling back to the web page
    private void openAppStore() {
        // The market scheme is handled by an installed store app. When no activity handles it,
        // startActivity throws ActivityNotFoundException, and the store's web page opens instead.
        final String appName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    //Create the appbar items shown at the right
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the chat and call actions and tints both icons white.
        getMenuInflater().inflate(R.menu.chat_menu, menu);

        MenuItem itemChat, itemCall;
        itemChat = menu.findItem(R.id.chat);
        itemCall = menu.findItem(R.id.call);

        MainActivity.setTintDrawable(itemChat.getIcon(), getResources().getColor(R.color.white));
        MainActivity.setTintDrawable(itemCall.getIcon(), getResources().getColor(R.color.white));
        return super.onCreateOptionsMenu(menu);
    }

    //Tint the drawable with the given color
    public static Drawable setTintDrawable(Drawable drawable, int color) {
        // Sets a SRC_IN color filter on the original drawable and a tint on a mutated wrapper. The
        // caller here ignores the returned wrapper and relies on the filter set on the original.
        drawable.clearColorFilter();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        drawable.invalidateSelf();
        Drawable wrapper = DrawableCompat.wrap(drawable).mutate();

        DrawableCompat.setTint(wrapper, color);
        return wrapper;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so the menu event is always treated as handled.
        switch (item.getItemId()) {

            case R.id.chat:
                if (isLoggedIn)  {
                    // A logged-in user gets ChatFragment on the back stack, and anyone else is
                    // sent to LoginActivity.
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new ChatFragment()).addToBackStack(null).commit();
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }

                break;
            case R.id.call:
                // call branch
                switch (BuildConfig.FLAVOR) {
                    case "jdglobal":
                        // Calls the saved branch's telephone and also keeps it in phoneNo. Any
                        // exception, such as a branch that cannot be read, is ignored and no call
                        // is made.
                        try {
                            Branch branch = App.db().getObject("BRANCH", Branch.class);
                            phoneNo = branch.telephone;
                            Utilities.makeCall(getApplicationContext(), phoneNo);
                        } catch (Exception e) {

                        }
                        break;

                    case "grace":
                        // This flavor offers a choice through a dialog listing its branches,
                        // instead of calling one number.
                        showBranchesDialog();
                        break;
                    default:
                        // Calls whatever phoneNo holds at the time.
                        Utilities.makeCall(getApplicationContext(), phoneNo);
                }
                break;
        }
        return true;
    }

    private void showPrepareIELTSDialog() {
        // The dialog is shown only while the DIALOG_SHOWN value read in onCreate is false.
        // DIALOG_SHOWN is set to true as soon as the dialog is shown, whichever button is pressed,
        // so later launches skip it.
        if (!dialogShown) {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(R.string.prepare)
                    .content(R.string.dialog_content)
                    .positiveText(R.string.call_us)
                    .negativeText(R.string.dont_show)
                    .canceledOnTouchOutside(false)
                    .positiveColor(getResources().getColor(R.color.colorBlue))
                    .negativeColor(getResources().getColor(R.color.red))
                    .show();
            // Custom listeners replace the buttons' own click handling, so each handler dismisses
            // the dialog itself. The positive button first calls phoneNo.
            dialog.getActionButton(DialogAction.POSITIVE)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utilities.makeCall(getApplicationContext(), phoneNo);
                            dialog.dismiss();
                        }
                    });
            dialog.getActionButton(DialogAction.NEGATIVE)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
            App.db().putBoolean("DIALOG_SHOWN", true);
            // Applied after show, when the action buttons exist, so their labels keep their
            // original case.
            dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
            dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
        }
    }

    private void showBranchesDialog() {
        new MaterialDialog.Builder(this)
                .title("Branches")
                .adapter(new CallBranchListAdapter(new BranchList().getGraceBranches(), this), new LinearLayoutManager(this))
                .show();
    }

    private void sendToLogInActivity() {
        // Starts LoginActivity without finishing this activity, so back returns here.
        startActivity(new Intent(this, LoginActivity.class));
    }

    //Handle the nav-drawer item selections
    private void userMenuSelector(MenuItem item) {
        // Hides the keyboard before switching screens. The items that need an account send
        // logged-out users to LoginActivity instead.
        App.hideKeyboard(this);
        switch (item.getItemId()) {
            case R.id.profile:
                if (isLoggedIn) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new StudentProfileFragment()).addToBackStack(null).commit();
                } else {
                    sendToLogInActivity();
                }
                break;
            case R.id.verify_user:
                //Replace the current fragment with the email or mobile input buttons
                if (isLoggedIn) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new UserVerificationFragment()).addToBackStack(null).commit();
                } else {
                    sendToLogInActivity();
                }
                break;
            case R.id.visa_tracking:
                Fragment fragment;
                // Checks USER_LOGGED_IN again here instead of isLoggedIn. For example, logged in
                // with VISA_TRACKED false and IS_VERIFIED 0 opens the request fragment, and
                // IS_VERIFIED 1 opens the response fragment with DIRECT_VISA_TRACK true.
                if (App.db().getBoolean("USER_LOGGED_IN")) {
                    if (App.db().getBoolean("VISA_TRACKED") || App.db().getInt("IS_VERIFIED") == 1) {
                        //Fetch and show the request result
                        //pass direct_visa_track field
                        bundle.putBoolean("DIRECT_VISA_TRACK", true);
                        fragment = new VisaTrackingResponseFragment();
                    } else {
                        //Show the visa-tracking request fragment
                        fragment = new VisaTrackingRequestFragment();
                    }
                } else {
                    fragment = new VisaTrackingRequestFragment();
                }
                // Attaches the shared bundle, so the fragment also receives any keys that earlier
                // selections left in it.
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commit();
                break;
            case R.id.abroad_study:
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new AbroadStudyFragment()).addToBackStack(null).commit();
                break;
            case R.id.chat:
                if (isLoggedIn) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new ChatFragment()).addToBackStack(null).commit();
                } else {
                    sendToLogInActivity();
                }
                break;
            case R.id.appointment:
                if (isLoggedIn) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new AppoointmentTabFragment()).addToBackStack(null).commit();
                } else {
                    sendToLogInActivity();
                }
                break;
            case R.id.file_transfer:
                if (isLoggedIn) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new FileTransferFragment()).addToBackStack(null).commit();
                } else {
                    sendToLogInActivity();
                }
                break;
            case R.id.logout:
                logoutFromApp();
                break;
            case R.id.destinations:
                // These web items fill the shared bundle with a URL and a title before opening
                // KiecWebViewFragment.
                bundle.putString("WEB_URL", destination_url);
                bundle.putString("TITLE", "Destinations");
                callKIECWebView(bundle);
                break;
            case R.id.training_courses:
                bundle.putString("WEB_URL", training_url);
                bundle.putString("TITLE", "Test Preparation");
                callKIECWebView(bundle);
                break;
            case R.id.events:
                bundle.putString("TITLE", "Events");
                bundle.putString("WEB_URL", events_url);
                callKIECWebView(bundle);
                break;
            case R.id.university:
                bundle.putString("TITLE", "Universities");
                bundle.putString("WEB_URL", university_url);
                callKIECWebView(bundle);
                break;
            case R.id.newsandevents: {
                // A fresh local Bundle with only WEB_URL, so no TITLE is passed for this item.
                Bundle bundle = new Bundle();
                bundle.putString("WEB_URL", news_url);
                callKIECWebView(bundle);
                break;
            }
            case R.id.notice:
                if (isLoggedIn) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new NoticeTabFragment()).addToBackStack(null).commit();
                } else {
                    sendToLogInActivity();
                }
                break;

            case R.id.home:
                // The home item adds REMainFragment to the back stack. The back-stack listener
                // still keeps the drawer toggle for it.
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new REMainFragment()).addToBackStack(null).commit();
                break;
            case R.id.changePasswordMenu:
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new ChangePasswordFragment()).addToBackStack(null).commit();
                break;
            case R.id.branches: {
                Bundle bundle = new Bundle();
                bundle.putString("WEB_URL", news_url);
                // Opens BranchesFragment without setting arguments on it.
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new BranchesFragment()).addToBackStack(null).commit();
                break;
            }
            case R.id.settings:
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new SettingsFragment()).addToBackStack(null).commit();
                break;

            case R.id.bookHomeTuition:
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new BookHomeTuitionFragment()).addToBackStack(null).commit();
                break;
        }
        // Closes every drawer once the selected screen is committed.
        drawerLayout.closeDrawers();
    }

    private void logoutFromApp() {

        // Calls clear() on App.db(), then opens LoginActivity and finishes this activity, so back
        // does not return to the logged-in screen.
        App.db().clear();
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Opens WebViewFragment with the given arguments and a back-stack entry.
     */
    private void callRightPathWebView(Bundle bundle) {
        WebViewFragment vp = new WebViewFragment();
        vp.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, vp).addToBackStack(null).commit();
    }

    private void callKIECWebView(Bundle bundle) {
        KiecWebViewFragment fragment = new KiecWebViewFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commit();
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the item as selected in the drawer.
        userMenuSelector(item);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Restarts this activity with the same intent and extras. The zero transitions around finish
     * and the no-animation flag keep the restart from showing an animation.
     */
    public void refresh() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // Decides by the fragment currently in the container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);

        // On a home fragment, back ends the activity and then the whole process.
        if (fragment instanceof REMainFragment || fragment instanceof HomeDesign2Fragment) {
            finish();
            System.exit(0);
        }

        // A logged-in user's home fragments are told about the back press before any pop below.
        if (Utilities.isUserLoggedin()) {
            if (fragment instanceof REHomeFragment) {
                ((REHomeFragment) fragment).onBackPressed();
            }

            if (fragment instanceof HomeDesign2Fragment) {
                ((HomeDesign2Fragment) fragment).onBackPressed();
            }
        }

        // A back-stack entry is popped first. Otherwise a fragment opened from a notification,
        // which has no entry, handles the press itself. The default behavior, which finishes the
        // activity, runs only when none of the listed cases matches.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (fromNotificationTap) {
            if (fragment instanceof PaymentsFragment) {
                ((PaymentsFragment) fragment).onBackPressed();
            } else if (fragment instanceof ClassesInfoFragment) {
                ((ClassesInfoFragment) fragment).onBackPressed();
            } else if (fragment instanceof VisaTrackingResponseFragment) {
                ((VisaTrackingResponseFragment) fragment).onBackPressed();
            } else if (fragment instanceof NoticeTabFragment) {
                ((NoticeTabFragment) fragment).onBackPressed();
            } else if (fragment instanceof AppoointmentTabFragment) {
                ((AppoointmentTabFragment) fragment).onBackPressed();
            } else if (fragment instanceof ChatFragment) {
                ((ChatFragment) fragment).onBackPressed();
            }
        } else if (fragment instanceof RightPathProfileFragment) {
            ((RightPathProfileFragment) fragment).onBackPressed();
        } else if (fragment instanceof HomeDesign2Fragment) {
            ((HomeDesign2Fragment) fragment).onBackPressed();
        } else if (fragment instanceof REHomeFragment) {
            ((REHomeFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
