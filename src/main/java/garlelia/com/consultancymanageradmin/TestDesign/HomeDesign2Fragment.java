/*
 * Builds a home screen for a consultancy app whose branding, contact details, map link and web
 * page come from the build flavor, with profile details and a gallery slider coming from a
 * client-detail API. onCreateView binds the views, applies the flavor, wires click handlers,
 * chooses between the offline cache and the network, and fills a four-column category grid.
 * Online, one request stores the client detail under the "CLIENT_DETAIL" key and a second request
 * turns the returned galleries into slider pages. Offline, that cached detail is read back and
 * shown with the static banner. A verification event from the EventBus hides the not-verified card
 * while the fragment is started.
 */
package garlelia.com.consultancymanageradmin.TestDesign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garlelia.com.consultancymanageradmin.API.ClientAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Adapter.CategoryListAdapter;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.BuildConfig;
import garlelia.com.consultancymanageradmin.CareerWings.CompanyProfileTabFragment;
import garlelia.com.consultancymanageradmin.Carousel.CardFragmentPagerAdapter;
import garlelia.com.consultancymanageradmin.Carousel.ShadowTransformer;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.Gallery;
import garlelia.com.consultancymanageradmin.Decorations.VerticalSpaceItemDecoration;
import garlelia.com.consultancymanageradmin.EventBus.UserVerifiedEvent;
import garlelia.com.consultancymanageradmin.Generic.GetNewToken;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.Generic.Utilities;
import garlelia.com.consultancymanageradmin.Model.Data;
import garlelia.com.consultancymanageradmin.Model.Login;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.Utils.HomeUtils;
import garlelia.com.consultancymanageradmin.Utils.SocialMediaUtils;
import garlelia.com.consultancymanageradmin.Utils.WebDocuments;

/**
 * Home fragment that also handles back presses through OnBackPressed; the host activity must be
 * MainActivity, because several methods cast the context to it.
 */
public class HomeDesign2Fragment extends Fragment implements OnBackPressed {
    /**
     * Set in onAttach and again from getActivity() in onCreateView; dialogs, toasts, Glide loads
     * and activity casts all read it.
     */
    private Context context;
    ImageView profileBanner;

    FancyButton companyProfileBtn;
    TextView verifyNow;
    RelativeLayout locationRL;
    ImageView whatsAppIcon,viberIcon,messengerIcon;
    @BindView(R.id.category)
    RecyclerView categories;
    @BindView(R.id.not_verfiedLayout)
    CardView notVerifiedLayout;
    @BindView(R.id.consultancy_ViewPager)
    ViewPager viewPager;
    @BindView(R.id.review_layout)
    LinearLayout reviewLayout;
    @BindView(R.id.home_fabmenu)
    FloatingActionMenu homeFabMenu;
    @BindView(R.id.fab_viber)
    FloatingActionButton fabViber;
    @BindView(R.id.fab_messenger)
    FloatingActionButton fabMessenger;
    @BindView(R.id.fab_whatsApp)
    FloatingActionButton fabWhatsApp;
    @BindView(R.id.loading_msgDesign2)
    TextView loadingMsg;
    @BindView(R.id.banner_layout)
    SliderLayout bannerLayout;
    @BindView(R.id.profileLogo)
    ImageView consultancyLogo;
    @BindView(R.id.about_text)
    TextView aboutText;
    @BindView(R.id.web_view)
    WebView webview;

    @BindView(R.id.consultancyName)
    TextView consultancyName;
    @BindView(R.id.estDate)
    TextView establishedDate;
    @BindView(R.id.consultancyAddress)
    TextView consultancyAddress;
    @BindView(R.id.about_consultancy)
    TextView aboutConsultancy;
    @BindView(R.id.top_social_links)
    LinearLayout topSocialLinks;
    @BindView(R.id.location_icon)
    ImageView locationIcon;


    /**
     * Starts empty and is replaced by the server's gallery list when that list is non-empty.
     */
    private List<Gallery> galleryList = new ArrayList<>();


    /**
     * These contact and link fields stay empty until setUpFlavor assigns them; click handlers read
     * them at click time, so a flavor with no matching case leaves every target empty.
     */
    private String mobileNo = "";
    private String messengerLink = "";
    private String lat = "";
    private String longitude = "";
    private String branchName = "";
    private String weburl = "";
    private String uri = "";
    private int page = 0;

    /**
     * Registration here is paired with unregistration in onStop, so verification events reach the
     * fragment only while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the card can be hidden directly
     * before the confirmation dialog opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerifiedEvent(UserVerifiedEvent event) {
        notVerifiedLayout.setVisibility(View.GONE);
        showInfoAfterUserVerified();
    }

    /**
     * Dismissible by touching outside; it has no buttons or callbacks and only informs the user.
     */
    private void showInfoAfterUserVerified() {
        new MaterialDialog.Builder(context)
                .title("Info")
                .canceledOnTouchOutside(true)
                .content("Congratulations! Now you will receive real-time updates regarding your classes, payments, VISA and many more.")
                .show();
    }

    public HomeDesign2Fragment() {
        // Required empty public constructor
    }

    /**
     * The order of the calls matters: views must be bound before use, context must be set before
     * the toolbar cast, and setUpFlavor must run before init so the flavor's branding is in place
     * before cached data can overwrite it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.test_layout, container, false);
        // Fills every @BindView field from the inflated layout; without this, each bound view
        // below would be null.
        ButterKnife.bind(this, view);
        context = getActivity();
        setUpToolbar();
        // Also starts the web page load, because setUpWebView reads the weburl assigned here.
        setUpFlavor();
        init();
        setRecyclerView();
        return view;
    }

    private void setUpViewPager() {
        reviewLayout.setVisibility(View.VISIBLE);
        CardFragmentPagerAdapter pagerAdapter = new CardFragmentPagerAdapter(getChildFragmentManager(),
                Utilities.dpToPx(2, context));
        ShadowTransformer fragmentCardShadowTransformer = new ShadowTransformer(viewPager,
                pagerAdapter);
        fragmentCardShadowTransformer.enableScaling(true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, fragmentCardShadowTransformer);
        viewPager.setOffscreenPageLimit(3);
        setupAutoPager();
    }

    private void setupAutoPager() {
        final int numPages = viewPager.getAdapter().getCount();
        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                viewPager.setCurrentItem(page, true);
                if (page == numPages) {
                    page = 0;
                } else {
                    page++;
                }
            }
        };
        Timer swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 500, 2500);
    }

    /**
     * Run from both onCreateView and onResume; setUpFlavor changes the title to the app name after
     * the first call, but onResume runs later in the lifecycle, so the final title shown is
     * "Home".
     */
    private void setUpToolbar() {
        ((MainActivity) context).getSupportActionBar().show();
        ((MainActivity) context).getSupportActionBar().setTitle("Home");
    }

    /**
     * Shows the verification prompt, installs the click handlers, and picks offline or online
     * loading.
     */
    private void init() {
        /*check if user has verified or not*/
        if (Utilities.isUserLoggedin()) {
            // The not-verified card is shown only for a logged-in user whose app is not verified;
            // in every other case its layout visibility is left as it is.
            if (!Utilities.isAppVerified()) {
                notVerifiedLayout.setVisibility(View.VISIBLE);
            }
        }

        // Replaces the main container with the company profile screen and adds the transaction to
        // the back stack, so Back returns to this home screen.
        companyProfileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = ((MainActivity)context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_container,new CompanyProfileTabFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        verifyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeUtils.showVerificationOptionDialog(context);
            }
        });
        // Without a connection, the last cached client detail is shown, the static banner replaces
        // the slider, and no requests are made.
        if (!Utilities.isConnectionAvailable(context)) {
            // Returns whatever getClientProfileInfo stored on an earlier online launch; setUpData
            // accepts null here and shows the default banner in that case.
            Data data = App.db().getObject("CLIENT_DETAIL", Data.class);
            setUpData(data);
            profileBanner.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.GONE);
        } else {
            // This request only refreshes the cache and does not update views; its data appears on
            // a later launch without a connection.
            getClientProfileInfo();
            // Guards the gallery request, whose callback uses the context and the slider views.
            if (this.isAdded()){
                loadGalleryForBanner();
            }
            /*get new fcm token, if user has logged in*/
            if (Utilities.isUserLoggedin()) {
                // A token refresh is requested only when a user is logged in.
                GetNewToken.fetchApplicantInfo();
            }
        }
        // Each of these handlers passes the current value of uri, mobileNo or messengerLink to
        // SocialMediaUtils; the floating buttons call the same helpers as the top icons.
        locationRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialMediaUtils.loadConsultancyMapsLocation(context,uri);
            }
        });
        whatsAppIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaUtils.openWhatsApp(context, mobileNo);
            }
        });
        viberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaUtils.openViber(context, mobileNo);
            }
        });
        messengerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaUtils.openMessenger(context, messengerLink);
            }
        });
        fabWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickWhatsApp();
            }
        });
        fabViber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaUtils.openViber(context, mobileNo);
            }
        });
        fabMessenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaUtils.openMessenger(context, messengerLink);
            }
        });
    }

    /**
     * Fetches the detail for the client id stored under "CLIENT_ID" and writes its data object to
     * the local store under "CLIENT_DETAIL".
     */
    private void getClientProfileInfo() {
        ClientAPI clientAPI = App.consultancyRetrofit().create(ClientAPI.class);
        Call<Login> call = clientAPI.getClientDetail(App.db().getInt("CLIENT_ID"));
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A successful response with no body leaves the earlier cached copy in
                        // place.
                        App.db().putObject("CLIENT_DETAIL", response.body().data);
                    }
                } else {
                    // The try covers reading errorBody(), which can throw IOException; any
                    // exception here is swallowed after the toast.
                    try {
                        MDToast.makeText(context, "There is problem connecting to network. Please try again later!",
                                MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                        Log.d("kitkat", "onResponse:profile api error" + response.errorBody().string());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                Log.d("kitkat", "onFailure: " + t.getMessage());
                MDToast.makeText(context, "There is no internet connection. Please try again later!",
                        MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            }
        });
    }

    /**
     * Fills the name, logo, cover, address, established date and achievements from cached data,
     * overwriting the flavor values from setUpFlavor wherever the data has them.
     */
    private void setUpData(Data data) {
        try {
            if (data != null) {
                // If data.client is null, this line throws; the outer catch logs it, and the
                // remaining fields keep their flavor values.
                consultancyName.setText(data.client.client_name);
                Log.d("hello", "setUpData: " + data.client.client_name);
                String profileImage = data.client.logo;
                if (profileImage != null) {
                    Glide.with(context).load(profileImage)
                            .into(consultancyLogo);
                }

                if (data.client.detail != null) {
                    String coverImage = data.client.detail.cover_photo;
                    if (coverImage != null) {
                        // replaceFirst takes a regular expression, so the first match of this
                        // pattern is removed from the cover URL before Glide loads it.
                        coverImage = coverImage.replaceFirst("nist.", "");
                        try {
                            Glide.with(context).load(coverImage)
                                    .into(profileBanner);
                        } catch (Exception e) {
                            Log.d("home", "setUpData:exception " + e.getMessage());
                        }
                    }
                    Log.d("hello", "setUpData: " + data.client.detail.location);
                    Log.d("hello", "setUpData: " + data.client.detail.cover_photo);
                    consultancyAddress.setText(data.client.detail.location);
                    establishedDate.setText("Established Date: " + data.client.detail.established);
                    // Achievements are shown only when the text is non-null and not the literal
                    // strings "undefined" or "null"; Html.fromHtml renders any markup in the text
                    // into styled text.
                    if (data.client.detail.achievements != null &&
                            !data.client.detail.achievements.equals("undefined") &&
                            !data.client.detail.achievements.equals("null")) {
                        aboutConsultancy.setText(Html.fromHtml(data.client.detail.achievements));
                        aboutConsultancy.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no cached data at all, the bundled banner drawable is shown instead.
                Glide.with(context).load(R.drawable.banner)
                        .into(profileBanner);
            }
        } catch (Exception e) {
            Log.d("hello", "setUpData: " + e.toString());
        }
    }

    private void onClickWhatsApp() {
        SocialMediaUtils.openWhatsApp(context, mobileNo);
    }

    /**
     * Each case sets the about text, logo, banner, map uri, phone number, messenger link and web
     * URL for one build flavor; a flavor matching no case keeps every field empty.
     */
    private void setUpFlavor() {
        ((MainActivity)context).getSupportActionBar().setTitle(R.string.app_name);
        switch (BuildConfig.FLAVOR) {
            case "kc":
                aboutText.setText(context.getResources().getString(R.string.about_kiec));
                Glide.with(getContext()).load(R.drawable.kiec_logo).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.kc_cover_image).into(profileBanner);
                uri = "https://goo.gl/maps/QyZ3FZ5H59t";
                mobileNo = "+9770000000005";
                messengerLink = "/consultancy-e/";
                weburl = "https://www.consultancy-e.example/";
                break;
            case "innovative":
                aboutText.setText(context.getResources().getString(R.string.about_innovative));
                Glide.with(getContext()).load(R.drawable.innovative_logo).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.innovative_banner).into(profileBanner);
                consultancyAddress.setText(R.string.innovative_location);
                uri = "https://goo.gl/maps/LRe2khenz37UNahWA";
                mobileNo = "9770000000003";
                messengerLink = "/consultancy-c/";
                weburl = "http://www.consultancy-c.example/";
                break;
            case "orbit":
                aboutText.setText(context.getResources().getString(R.string.about_orbit));
                consultancyAddress.setText(R.string.orbit_location);
                Glide.with(getContext()).load(R.drawable.orbit_logo).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.orbit_banner).into(profileBanner);
                uri = "https://goo.gl/maps/AbhEMUZTPjMJHnJq9";
                mobileNo = "+9770000000008";
                messengerLink = "/consultancy-h/";
                weburl = "http://consultancy-h.example/";
                break;
            case "intellect":
                // In this case and in the "option" case, the floating contact menu replaces the
                // top row of social icons.
                homeFabMenu.setVisibility(View.VISIBLE);
                topSocialLinks.setVisibility(View.GONE);
                aboutText.setText(context.getResources().getString(R.string.about_intellect));
                Glide.with(getContext()).load(R.drawable.intellect_logo).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.intellect_cover).into(profileBanner);
                uri = "https://goo.gl/maps/ur7GGA7eXPL1zVYo9";
                mobileNo = "+9770000000007";
                messengerLink = "/consultancy-g/";
                weburl = "https://consultancy-g.example";
                break;
            case "career":
                Glide.with(this).load(R.drawable.career).into(consultancyLogo);
                Glide.with(this).load(R.drawable.career_cover_image).into(profileBanner);
                aboutText.setText(context.getResources().getString(R.string.about_career));
                uri = "https://goo.gl/maps/gmJ55ndV6jHUhqLH6";
                messengerLink = "/consultancy-a/";
                mobileNo = "9770000000001";
                // An empty web URL is passed unchanged to the web document task.
                weburl = "";
                break;
            case "target":
                Glide.with(getContext()).load(R.drawable.target_logo).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.target_logo).into(profileBanner);
                uri = "https://goo.gl/maps/Ti1epDkEhVJMdseR7";
                mobileNo = "9770000000004";
                messengerLink = "/consultancy-d/";
                aboutText.setText(context.getResources().getString(R.string.about_target));
                weburl = "https://consultancy-d.example";
                break;

            case "iglobal":
                Glide.with(getContext()).load(R.drawable.iglobal).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.iglobal).into(profileBanner);
                uri = "https://goo.gl/maps/SvHpyzeudWGanKqx5";
                mobileNo = "9770000000002";
                messengerLink = "/consultancy-b/";
                aboutText.setText(context.getResources().getString(R.string.about_iglobal));
                weburl = "https://consultancy-b.example/";
                break;
            case "option":
                homeFabMenu.setVisibility(View.VISIBLE);
                topSocialLinks.setVisibility(View.GONE);
                aboutText.setText(context.getResources().getString(R.string.about_option));
                Glide.with(getContext()).load(R.drawable.option_education).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.option_cover_image).into(profileBanner);
                uri = "https://goo.gl/maps/e8zpV3bvnDMUiGwWA";
                mobileNo = "9770000000006";
                messengerLink = "/consultancy-f/";
                weburl = "";
        }
        /*load web document*/
        setUpWebView();

    }

    /**
     * Shows the loading message, configures the WebView, and hands the view, URL and message to
     * WebDocuments' task, which runs asynchronously.
     */
    private void setUpWebView() {
        loadingMsg.setVisibility(View.VISIBLE);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Wide viewport combined with overview mode scales the page down to fit the screen width
        // instead of showing it at full desktop width.
        webview.getSettings().setUseWideViewPort(true);
        webview.canGoBack();
        webview.canGoForward();
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        WebDocuments webDocuments = new WebDocuments();
        // MyAsynTask is an inner class, so it is created through a WebDocuments instance.
        webDocuments.new MyAsynTask(getContext(), webview, weburl, loadingMsg).execute();
    }

    /**
     * Lays out HomeUtils' categories in a four-column grid; the adapter's third argument is true
     * here.
     */
    private void setRecyclerView() {
        categories.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Adds the spacing decoration only once, so calling this again on the same RecyclerView
        // does not stack extra 10dp gaps.
        if (categories.getItemDecorationCount() == 0) {
            categories.addItemDecoration(new VerticalSpaceItemDecoration(Utilities.dpToPx(10, getContext())));
        }
        CategoryListAdapter categoryAdapter = new CategoryListAdapter(HomeUtils.getCategories(), getContext(), true);
        categories.setAdapter(categoryAdapter);
    }

    /**
     * Requests the client detail again and uses only its galleries: a non-empty list becomes
     * slider pages, while an empty list falls back to the static banner.
     */
    public void loadGalleryForBanner() {
        ClientAPI clientAPI = App.consultancyRetrofit().create(ClientAPI.class);
        Call<Login> call = clientAPI.getClientDetail(App.db().getInt("CLIENT_ID"));
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Assumes data, client and galleries are non-null in a successful body;
                        // only the body itself is checked.
                        if (!response.body().data.client.galleries.isEmpty()) {
                            galleryList = response.body().data.client.galleries;
                            RequestOptions requestOptions = new RequestOptions()
                                    .centerCrop();
                            // One slider page per gallery image, each center-cropped with a
                            // progress bar shown while it loads.
                            for (Gallery galleryData : galleryList) {
                                DefaultSliderView defaultSliderView = new DefaultSliderView(context);
                                defaultSliderView
                                        .image(galleryData.image)
                                        .setRequestOption(requestOptions)
                                        .setProgressBarVisible(true);
                                // The drawable serves as the page background behind the image
                                // while it loads.
                                defaultSliderView.getView().setBackground(context.getResources().getDrawable(R.drawable.achievers_banner));
                                bannerLayout.addSlider(defaultSliderView);
                            }
                            // The slider uses the accordion transition, centered bottom indicators
                            // and the description animation, and each page is shown for 3000 ms.
                            bannerLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
                            bannerLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                            bannerLayout.setCustomAnimation(new DescriptionAnimation());
                            bannerLayout.setDuration(3000);
                        } else {
                            profileBanner.setVisibility(View.VISIBLE);
                            bannerLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Error responses and failures are only logged, so the slider remains visible
                    // and empty.
                    try {
                        Log.d("mango", "onResponse: error" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                Log.d("mango", "onFailure: gallery home" + t.getMessage());
            }
        });
    }

    /**
     * Stores the attached context so that it is available before onCreateView assigns it again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpToolbar();
    }

    /**
     * Does nothing when no user is logged in; this method does not invoke any default back
     * behavior itself.
     */
    @Override
    public void onBackPressed() {
        if (Utilities.isUserLoggedin()) {
            // Starts an ACTION_MAIN intent with the clear-top, new-task and clear-task flags,
            // finishes MainActivity, then ends the process.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(startMain);
            ((MainActivity) context).finish();
            // System.exit(0) terminates the whole process, so none of the remaining lifecycle
            // callbacks run.
            System.exit(0);
        }
    }
}
