/*
 * Builds the consultancy home screen. onCreateView inflates and binds the layout once, sets up the
 * toolbar, applies per-build-flavour branding and contact data, fills the category grid and wires
 * the click handlers. The flavour switch in setUpFlavor writes shared string fields: the phone
 * number, messenger path, map link, web address and founder contacts. The click listeners
 * registered in init read those fields when a tap happens, so they use whatever setUpFlavor last
 * stored. Some flavours read these values from a branch object kept in the app store under
 * "BRANCH" instead of from constants. Registration with EventBus lasts from onStart to onStop so a
 * verification event can update the screen, and two Retrofit calls fetch client details, one to
 * cache them and one to fill an image slider that replaces the static banner.
 */
package garlelia.com.consultancymanageradmin.RoyalEducation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.joanzapata.iconify.widget.IconTextView;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
import garlelia.com.consultancymanageradmin.Branches.Branch;
import garlelia.com.consultancymanageradmin.Branches.BranchList;
import garlelia.com.consultancymanageradmin.BuildConfig;
import garlelia.com.consultancymanageradmin.CareerWings.CompanyProfileTabFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.Gallery;
import garlelia.com.consultancymanageradmin.Decorations.VerticalSpaceItemDecoration;
import garlelia.com.consultancymanageradmin.EventBus.UserVerifiedEvent;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.Generic.Utilities;
import garlelia.com.consultancymanageradmin.Model.Data;
import garlelia.com.consultancymanageradmin.Model.Login;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.Utils.HomeUtils;
import garlelia.com.consultancymanageradmin.Utils.SocialMediaUtils;
import garlelia.com.consultancymanageradmin.Utils.WebDocuments;

/**
 * Implementing OnBackPressed adds the onBackPressed hook at the end of this class, which exits the
 * app for logged-in users.
 */
public class REHomeFragment extends Fragment implements OnBackPressed  {
    /**
     * Kept across onCreateView calls, so the layout is inflated only once per fragment instance
     * and the same view tree is handed back when the fragment is shown again.
     */
    public View contentView;
    /**
     * First set in onAttach, then reassigned to getActivity() in onCreateView. Every cast to
     * MainActivity in this class assumes the host activity is a MainActivity and would throw
     * ClassCastException otherwise.
     */
    private Context context;
    @BindView(R.id.revail)
    IconTextView krishnaEmail;
    @BindView(R.id.revfb)
    IconTextView krishnaFb;
    @BindView(R.id.home_ll)
    LinearLayout layout;
    @BindView(R.id.cons_name)
    TextView consultancyName;
    @BindView(R.id.aboutConsultancy)
    TextView aboutConsultancy;
    @BindView(R.id.established_date)
    TextView establishedDate;
    @BindView(R.id.txt_founders)
    TextView txtFounders;
    @BindView(R.id.bishnuemail)
    IconTextView bishnuEmail;
    @BindView(R.id.bishnufb)
    IconTextView bishnuFb;
    @BindView(R.id.location_home)
    ImageView locationIcon;
    @BindView(R.id.locationRl)
    RelativeLayout locationRL;
    @BindView(R.id.cons_address)
    TextView consultancyAddress;
    /**
     * Hidden by init and only made visible by loadGalleryForBanner once at least one gallery image
     * has been added.
     */
    @BindView(R.id.crousel_view_companyprofile)
    SliderLayout bannerLayout;
    @BindView(R.id.profile_banner)
    ImageView profileBanner;
    @BindView(R.id.consultancy_logo_home)
    ImageView consultancyLogo;
    /**
     * Loaded by setUpWebView with the flavour's weburl, which is why setUpWebView runs only after
     * the flavour switch.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.companyProfileBtn)
    FancyButton companyProfileBtn;
    @BindView(R.id.route_wayinfo)
    TextView aboutText;
    @BindView(R.id.cons_category)
    RecyclerView categoriesRV;
    @BindView(R.id.whatsapp_icon_home)
    ImageView whatsAppIcon;
    @BindView(R.id.verify_now)
    TextView verifyNow;
    @BindView(R.id.founderLayout)
    LinearLayout founderLayout;
    @BindView(R.id.messageFromDirector)
    LinearLayout messageFromDirectorLayout;
    @BindView(R.id.below_social_links)
    LinearLayout belowSocialLinks;
    @BindView(R.id.top_social_links)
    LinearLayout topSocialLinksLayout;
    @BindView(R.id.whatsapp_icon_revolution)
    ImageView revolutionWhatsAppIcon;
    @BindView(R.id.viber_icon_brilliant)
    ImageView viberIcon;
    @BindView(R.id.messengerBtnHome)
    ImageView messengerIcon;
    /**
     * Shown by init when a user is logged in but the app is not verified, and hidden again only by
     * onUserVerifiedEvent.
     */
    @BindView(R.id.not_verified_home)
    LinearLayout notVerifiedLayout;
    @BindView(R.id.viber_icon_revolution)
    ImageView revolutionViberIcon;
    @BindView(R.id.messenger_icon_revolution)
    ImageView revolutionMessengerIcon;
    @BindView(R.id.loading_message)
    TextView loadingMsg;
    @BindView(R.id.txt_dear_student)
    TextView txtMessageFromDirector;
    /**
     * Hidden by default unless a flavour case makes it visible; its three buttons use the same
     * handlers as the inline messaging icons.
     */
    @BindView(R.id.fab_menu)
    FloatingActionMenu homeFabMenu;
    @BindView(R.id.fab_whatsapp)
    FloatingActionButton fabWhatsApp;
    @BindView(R.id.fab_viber)
    FloatingActionButton fabViber;
    @BindView(R.id.fab_messenger)
    FloatingActionButton fabMessenger;
    /**
     * Replaced with the server's list by loadGalleryForBanner when that list is non-empty.
     */
    private List<Gallery> galleryList = new ArrayList<>();
    /**
     * These contact fields start empty and are only filled by setUpFlavor. A flavour that skips
     * one leaves it empty, and the click handlers pass it on unchanged.
     */
    private String uri = "";
    /**
     * The four founder email and Facebook fields are set by a single flavour case, the same case
     * that makes the founder layout holding their buttons visible.
     */
    private String krishna_email = "";
    private String krishna_fb = "";
    private String bishnu_fb = "";
    private String bishnu_email = "";
    private String krishna_fb_id = "";
    private String bishnu_fb_id = "";
    private String mobileNo = "";
    private String messengerLink = "";
    private String lat = "";
    private String longitude = "";
    private String branchName = "";
    private String weburl = "";
    private int page = 0;
    /**
     * Reassigned in setUpRecyclerView from BranchList's list.
     */
    List<Branch> branchList = new ArrayList<>();


    public REHomeFragment() {
        // Required empty public constructor
    }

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
     * Delivered on the main thread because of ThreadMode.MAIN, so it can change views directly.
     * Events arrive only between onStart and onStop, while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerifiedEvent(UserVerifiedEvent event) {
        notVerifiedLayout.setVisibility(View.GONE);
        showInfoAfterUserVerified();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (contentView == null) {
            // Inflating only when contentView is null means a second onCreateView, for example
            // after the company profile fragment is popped off the back stack, reuses the old
            // tree. Views and state set earlier stay in place.
            contentView = inflater.inflate(R.layout.fragment_rehome, container, false);
        }
        // Binding again on every call is harmless because the fields are simply pointed at the
        // same views in the reused tree.
        ButterKnife.bind(this, contentView);
        // Order matters: context must be set before the setUp methods cast it. setUpFlavor must
        // also run before setUpRecyclerView and init only in the sense that it fills the shared
        // fields those click handlers read later.
        context = getActivity();
        // The "Home" title set here is replaced by setUpFlavor with the app name. onResume then
        // calls setUpToolbar again, so the title the user ends up seeing is "Home".
        setUpToolbar();
        setUpFlavor();
        setUpRecyclerView();
        init();
        return contentView;
    }

    /**
     * Requires the host to be a MainActivity with a support action bar; a null action bar would
     * throw here.
     */
    private void setUpToolbar() {
        ((MainActivity) context).getSupportActionBar().show();
        ((MainActivity) context).getSupportActionBar().setTitle("Home");
    }

    private void setUpRecyclerView() {
        // Loaded fresh each time the view is created; the stored branch is read separately below.
        branchList = new BranchList().getJDGlobalBranches();

        // The stored branch and its name must be non-null, because name is dereferenced without a
        // check.
        Branch selectedBranch = App.db().getObject("BRANCH", Branch.class);
        // For the three branch names listed here, the category grid gets no layout manager or
        // adapter, so it shows nothing.
        if (!selectedBranch.name.equals("Franchise Nepal") && !selectedBranch.name.equals("KC Overseas") && !selectedBranch.name.equals("DAMS Nepal")) {
            // Four columns. For example, eight categories fill two rows.
            categoriesRV.setLayoutManager(new GridLayoutManager(context, 4));
            // The check prevents decorations from stacking when the reused view passes through
            // here again. Without it, a second pass would add another 10dp decoration, giving 20dp
            // between rows.
            if (categoriesRV.getItemDecorationCount() == 0) {
                categoriesRV.addItemDecoration(new VerticalSpaceItemDecoration(Utilities.dpToPx(10, context)));
            }

            CategoryListAdapter adapter = new CategoryListAdapter(HomeUtils.getCategories(), context, false);
            categoriesRV.setAdapter(adapter);
        }
    }

    /**
     * A tap outside the dialog dismisses it; there are no buttons.
     */
    private void showInfoAfterUserVerified() {
        new MaterialDialog.Builder(context)
                .title("Info")
                .canceledOnTouchOutside(true)
                .content("Congratulations! Now you will receive real-time updates regarding your classes, payments, VISA and many more.")
                .show();
    }

    /**
     * BuildConfig.FLAVOR selects one case. There is no default branch, so an unknown flavour
     * leaves every contact field empty and the layout's own visibility as is, while setUpWebView
     * still runs at the end.
     */
    private void setUpFlavor() {
        ((MainActivity) context).getSupportActionBar().setTitle(R.string.app_name);
        // Per-flavour branding and contact details
        switch (BuildConfig.FLAVOR) {
            case "jdglobal":
                aboutConsultancy.setVisibility(View.VISIBLE);
                establishedDate.setVisibility(View.GONE);

                // The stored branch is read only when the BRANCH_SELECTED flag is set. Otherwise
                // the name, address, logo and banner keep their layout defaults.
                if (App.db().getBoolean("BRANCH_SELECTED")) {
                    // Any exception in the block is logged and stops the remaining assignments,
                    // leaving the earlier ones in place. For example, a null stored branch throws
                    // on its first field read, so nothing is set.
                    try {
                        Branch branch = App.db().getObject("BRANCH", Branch.class);
                        mobileNo = branch.mobile;
                        weburl = branch.weburl;
                        Log.d("hello", "setUpFlavor: " + branch.weburl);
                        messengerLink = branch.person;
                        uri = branch.mapLink;
                        consultancyName.setText(branch.name);
                        aboutText.setText("About " + branch.name);
                        consultancyAddress.setText(branch.location);
                        // The description is HTML and is rendered as styled text rather than shown
                        // as raw markup.
                        aboutConsultancy.setText(Html.fromHtml(branch.description));
                        // These two images are loaded from the branch's URLs instead of bundled
                        // drawables.
                        Glide.with(getContext()).load(branch.image).into(consultancyLogo);
                        Glide.with(getContext()).load(branch.cover_image).into(profileBanner);

                        Log.d("apple", "setUpdata: info" + mobileNo + messengerLink);
                    } catch (Exception e) {
                        Log.d("apple", "setUpdata: exception" + e);
                    }
                }
                break;

            // Only this case shows the founder section, and only this case fills the founder email
            // and Facebook fields used by its buttons.
            case "royaleducation":
                aboutText.setText(context.getResources().getString(R.string.about_royal_education));
                txtFounders.setVisibility(View.VISIBLE);
                founderLayout.setVisibility(View.VISIBLE);
                uri = "https://goo.gl/maps/N7ynCCVofNsCJS8z6";
                bishnu_email = "info@school20.example";
                bishnu_fb = "https://www.facebook.com/sample.person.one";
                bishnu_fb_id = "sample.person.one";
                krishna_email = "enrolment@school20-alt.example";
                krishna_fb = "https://www.facebook.com/sample.person.two";
                krishna_fb_id = "sample.person.two";
                mobileNo = "9770000000020";
                messengerLink = "/samplepage20";
                weburl = "http://school20.example/";
                break;

            case "revolutiongroup":
                aboutText.setText(context.getResources().getString(R.string.about_revolution));
                weburl = "https://school18.example/";
                uri = "https://goo.gl/maps/ewqJ6gtgkFqJCvJ4A";
                mobileNo = "9770000000018";
                // This case swaps the social link rows: the lower row is hidden and the upper row,
                // whose icons reuse the same handlers, is shown.
                belowSocialLinks.setVisibility(View.GONE);
                topSocialLinksLayout.setVisibility(View.VISIBLE);
                messengerLink = "/samplepage18/";
                break;

            case "aec":
                weburl = "http://www.school01.example/";
                aboutText.setText(context.getResources().getString(R.string.about_aec));
                uri = "https://goo.gl/maps/Fxhc2JbJdkgmUSuy6";
                mobileNo = "9770000000001";
                messengerLink = "/samplepage01/";
                break;

            case "dynamic":
                weburl = "http://www.school06.example/";
                aboutText.setText(context.getResources().getString(R.string.about_dynamic));
                uri = "https://goo.gl/maps/ZduC9bEiLjPC5Z837";
                mobileNo = "9770000000006";
                messengerLink = "/samplepage06/";
                break;

            case "nist":
                weburl = "https://school07.example/home/";
                aboutText.setText(context.getResources().getString(R.string.about_educare));
                uri = "https://goo.gl/maps/fawhrTqS1g52";
                mobileNo = "9770000000007";
                messengerLink = "/samplepage07/";
                // Hiding the lower social links and showing the floating menu moves WhatsApp,
                // Viber and Messenger into the menu. Several later cases follow the same pattern.
                belowSocialLinks.setVisibility(View.GONE);
                homeFabMenu.setVisibility(View.VISIBLE);
                break;

            case "enlighten":
                // Bundled drawables replace the layout's logo and banner for this flavour.
                Glide.with(getContext()).load(R.drawable.enlighten_logo).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.enlighten_banner).into(profileBanner);
                messengerLink = "/samplepage08/";
                mobileNo = "9770000000008";
                uri = "https://goo.gl/maps/zFiHmSNXrWKG9XtU6";
                aboutText.setText(context.getResources().getString(R.string.about_enlighten));
                weburl = "http://school08.example/";
                belowSocialLinks.setVisibility(View.GONE);
                homeFabMenu.setVisibility(View.VISIBLE);
                break;

            case "aip":
                weburl = "http://school02.example/";
                aboutText.setText(context.getResources().getString(R.string.about_aip));
                uri = "https://goo.gl/maps/SmQ44SShwNyHBNMVA";
                mobileNo = "9770000000002";
                messengerLink = "/samplepage02/";
                break;

            case "mates":
                aboutText.setText(context.getResources().getString(R.string.about_mates));
                weburl = "http://www.school14.example/";
                uri = "https://goo.gl/maps/zx7wsECANZ62";
                mobileNo = "0000000014";
                messengerLink = "/samplepage14/";
                break;

            case "kiec":
                aboutText.setText(context.getResources().getString(R.string.about_kiec));
                uri = "https://goo.gl/maps/QyZ3FZ5H59t";
                // Phone numbers appear in different formats across cases, some with a leading plus
                // and some without. They are passed to SocialMediaUtils unchanged.
                mobileNo = "+9770000000013";
                messengerLink = "/samplepage13/";
                weburl = "https://www.school13.example/";
                break;

            case "nec":
                aboutText.setText(context.getResources().getString(R.string.about_nec));
                uri = "https://goo.gl/maps/3LiPLcwvno1mLAh46";
                mobileNo = "+9770000000015";
                messengerLink = "/samplepage15";
                weburl = "https://www.school15.example/";
                break;

            case "nimas":
                aboutText.setText(context.getResources().getString(R.string.about_nimas));
                uri = "https://goo.gl/maps/9GJfxmFLe9VhF1Xy5";
                mobileNo = "9770000000016";
                messengerLink = "/samplepage16/";
                weburl = "http://school16.example/";
                break;

            case "rational":
                aboutText.setText(context.getResources().getString(R.string.about_rational));
                uri = "https://goo.gl/maps/nMMrRBDmAL5GRiRGA";
                mobileNo = "9770000000017";
                messengerLink = "/samplepage17/";
                weburl = "https://school17.example/";
                break;

            case "iglobal":
                aboutText.setText(context.getResources().getString(R.string.about_iglobal));
                uri = "https://goo.gl/maps/SvHpyzeudWGanKqx5";
                mobileNo = "9770000000010";
                messengerLink = "/samplepage10/";
                weburl = "https://school10.example/";
                break;

            case "aigrace":
                aboutText.setText(context.getResources().getString(R.string.about_grace));
                weburl = "https://school09.example/";
                uri = "https://goo.gl/maps/ubVsfjrnLXU2";
                mobileNo = "9770000000009";
                messengerLink = "/samplepage09/";
                homeFabMenu.setVisibility(View.VISIBLE);
                break;

            case "capital":
                // Glide.with(this) ties these loads to the fragment's lifecycle, while cases using
                // getContext() tie them to the host context.
                Glide.with(this).load(R.drawable.capital_banner).into(profileBanner);
                Glide.with(this).load(R.drawable.capital_logo).into(consultancyLogo);
                aboutText.setText(context.getResources().getString(R.string.about_capital));
                uri = "https://goo.gl/maps/L3BBvix4FysErYfJ6";
                mobileNo = "9770000000004";
                messengerLink = "/samplepage04/";
                weburl = "http://school04.example/";
                break;

            case "achievers":
                Glide.with(this).load(R.drawable.achievers_banner).into(profileBanner);
                Glide.with(this).load(R.drawable.achievers).into(consultancyLogo);
                aboutText.setText(context.getResources().getString(R.string.about_achievers));
                uri = "https://goo.gl/maps/B5bxyCFSKzq";
                messengerLink = "/samplepage00/";
                mobileNo = "9770000000000";
                weburl = "http://school00.example/";
                belowSocialLinks.setVisibility(View.GONE);
                homeFabMenu.setVisibility(View.VISIBLE);
                break;

            case "brilliant":
                // This case hides the Viber shortcut and shows the message-from-director block
                // instead.
                viberIcon.setVisibility(View.GONE);
                txtMessageFromDirector.setVisibility(View.VISIBLE);
                messageFromDirectorLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.brilliant_banner).into(profileBanner);
                aboutText.setText(context.getResources().getString(R.string.about_brilliant));
                uri = "https://goo.gl/maps/NwDZGFd8Cqvx7DCC8";
                mobileNo = "9770000000003";
                messengerLink = "/samplepage03/";
                weburl = "";
                break;

            case "intellectEducation":
                Glide.with(getContext()).load(R.drawable.intellect_logo).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.intellect_cover).into(profileBanner);
                aboutText.setText(context.getResources().getString(R.string.about_intellect));
                uri = "https://goo.gl/maps/ur7GGA7eXPL1zVYo9";
                mobileNo = "+9770000000024";
                messengerLink = "/samplepage24/";
                weburl = "https://school24.example";
                break;

            case "cambridgeEdu":
                aboutText.setText(context.getResources().getString(R.string.about_cambridge_education));
                uri = "https://goo.gl/maps/cfUHPyBZxAgM9sGB6";
                weburl = "https://school05.example/";
                // The map link set above is only a fallback. If a branch is selected, the branch's
                // phone, messenger path and map link override it. If reading the branch throws
                // before the map link is assigned, the constant stays.
                if (App.db().getBoolean("BRANCH_SELECTED")) {
                    try {
                        Branch branch = App.db().getObject("BRANCH", Branch.class);
                        mobileNo = branch.mobile;
                        messengerLink = branch.person;
                        uri = branch.mapLink;
                        consultancyAddress.setText(branch.location);
                        Log.d("apple", "setUpdata: info" + mobileNo + messengerLink);
                    } catch (Exception e) {
                        Log.d("apple", "setUpdata: exception" + e);
                    }
                }
                break;

            case "ucan":
                aboutText.setText(context.getResources().getString(R.string.about_ucan));
                Glide.with(getContext()).load(R.drawable.ucan).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.ucan_banner).into(profileBanner);
                uri = "https://goo.gl/maps/XtdS9hSftqHZxvjn8";
                mobileNo = "9770000000021";
                messengerLink = "/samplepage21/";
                weburl = "http://www.school21.example";
                break;

            case "indoWorld":
                Glide.with(this).load(R.drawable.indo_banner).into(profileBanner);
                Glide.with(this).load(R.drawable.indo_world_logo).into(consultancyLogo);
                uri = "https://goo.gl/maps/3MW4L7vULzVkBqCi9";
                mobileNo = "9770000000011   ";
                messengerLink = "/samplepage11/";
                aboutText.setText(context.getResources().getString(R.string.about_indo_world));
                weburl = "https://www.school11.example/";
                break;

            case "optioneducation":
                belowSocialLinks.setVisibility(View.GONE);
                homeFabMenu.setVisibility(View.VISIBLE);
                aboutText.setText(context.getResources().getString(R.string.about_option));
                Glide.with(getContext()).load(R.drawable.option_education).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.option_cover_image).into(profileBanner);
                uri = "https://goo.gl/maps/e8zpV3bvnDMUiGwWA";
                mobileNo = "9770000000022";
                messengerLink = "/samplepage22/";
                weburl = "";
                break;

            case "careerWingsAbroad":
                aboutText.setText(context.getResources().getString(R.string.about_career));
                Glide.with(getContext()).load(R.drawable.career).into(consultancyLogo);
                Glide.with(getContext()).load(R.drawable.career_cover_image).into(profileBanner);
                uri = "https://goo.gl/maps/s4uXy8hF8NQTZ9c59";
                mobileNo = "9770000000023";
                messengerLink = "/samplepage23/";
                weburl = "";
                break;

            case "rightpathconsultancy":
                messengerLink = "/samplepage19/";
                mobileNo = "9770000000019";
                uri = "https://goo.gl/maps/p1oNFocoH3w";
                weburl = "https://school19.example/";
                aboutText.setText(context.getResources().getString(R.string.about_rightpath));
                belowSocialLinks.setVisibility(View.GONE);
                homeFabMenu.setVisibility(View.VISIBLE);
                break;
        }

        // Runs after the switch so the WebView receives the weburl chosen by the flavour, which
        // may still be empty.
        setUpWebView();
    }

    private void init() {
        // Both conditions must hold. A logged-out user or a verified app keeps the banner in its
        // layout state, and nothing in this method hides it.
        if (Utilities.isUserLoggedin() && !Utilities.isAppVerified()) {
            notVerifiedLayout.setVisibility(View.VISIBLE);
        }

        // Swaps the company profile tabs into the main container. addToBackStack lets the
        // transaction be popped to bring this fragment back, and that pop re-runs onCreateView on
        // the retained view.
        companyProfileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replace the current fragment with the company profile tabs
                ((MainActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.main_container, new CompanyProfileTabFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });

        verifyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The verification flow is started from HomeUtils. When it completes, a
                // UserVerifiedEvent reaches onUserVerifiedEvent while this fragment is registered.
                HomeUtils.showVerificationOptionDialog(context);
            }
        });


        // The static banner starts visible with the slider hidden. Only loadGalleryForBanner
        // reverses this, after it has added slides.
        profileBanner.setVisibility(View.VISIBLE);
        bannerLayout.setVisibility(View.GONE);
        // Each listener reads its field when the tap happens, not when it is registered, so any
        // value that setUpFlavor or a later call stores is picked up.
        krishnaEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialMediaUtils.openEmail(context, krishna_email);
            }
        });

        krishnaFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialMediaUtils.openFacebook(context, krishna_fb, krishna_fb_id);
            }
        });

        bishnuEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialMediaUtils.openEmail(context, bishnu_email);
            }
        });

        bishnuFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialMediaUtils.openFacebook(context, bishnu_fb, bishnu_fb_id);
            }
        });

        locationRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stored map link, which is either a flavour constant or, for
                // branch-driven flavours, the selected branch's mapLink.
                SocialMediaUtils.loadConsultancyMapsLocation(context, uri);
            }
        });

        whatsAppIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickWhatsApp();
            }
        });


        viberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Viber uses the same mobileNo as WhatsApp, so one number serves all three
                // phone-based shortcuts.
                SocialMediaUtils.openViber(context, mobileNo);
            }
        });

        messengerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialMediaUtils.openMessenger(context, messengerLink);
            }
        });

        // The upper-row icons duplicate the lower-row handlers, so which row is visible does not
        // change behaviour.
        revolutionWhatsAppIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickWhatsApp();
            }
        });

        revolutionViberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialMediaUtils.openViber(context, mobileNo);
            }
        });

        revolutionMessengerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialMediaUtils.openMessenger(context, messengerLink);
            }
        });

        // The floating menu buttons route to the same targets as the inline icons, for flavours
        // that show the menu instead of the lower row.
        fabWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickWhatsApp();
            }
        });

        fabViber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialMediaUtils.openViber(context, mobileNo);
            }
        });

        fabMessenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialMediaUtils.openMessenger(context, messengerLink);
            }
        });

    }

    /**
     * Single entry point for the WhatsApp buttons, so every one of them opens the same number.
     */
    private void onClickWhatsApp() {
        SocialMediaUtils.openWhatsApp(context, mobileNo);
    }

    private void showDialog() {
        // Passing true to customView wraps the custom layout in a scroll view. The dialog is shown
        // before its views are looked up, so findViewById can find the inflated text views.
        final MaterialDialog dialog = new MaterialDialog.Builder(context).title("Marketing Department")
                .customView(R.layout.briliant_whatsapp_dialog, true)
                .show();
        TextView mobile1 = (TextView) dialog.findViewById(R.id.mobile1);
        TextView mobile2 = (TextView) dialog.findViewById(R.id.mobile2);
        mobile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before opening WhatsApp keeps the dialog from remaining on screen
                // when the user returns.
                dialog.dismiss();
                SocialMediaUtils.openWhatsApp(context, "977 0000000101");
            }
        });

        mobile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SocialMediaUtils.openWhatsApp(context, "977 0000000102");
            }
        });
    }


    private void getClientProfileInfo() {
        // The client id comes from the app's key-value store. The request uses whatever value is
        // stored there.
        int clientId = App.db().getInt("CLIENT_ID");
        ClientAPI clientAPI = App.consultancyRetrofit().create(ClientAPI.class);
        Call<Login> clientCall = clientAPI.getClientDetail(clientId);
        // enqueue runs the request asynchronously. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so the toasts can be shown directly.
        clientCall.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only the data part of the body is cached, under CLIENT_DETAIL. A
                        // successful response with an empty body caches nothing and shows no
                        // message.
                        App.db().putObject("CLIENT_DETAIL",response.body().data);
                    }
                } else {
                    try {
                        // The toast comes before reading the error body, so the user still sees it
                        // if reading the body throws. The catch covers a null errorBody or an
                        // IOException from string().
                        MDToast.makeText(context, "There is problem connecting to network. Please try again later!", Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                        Log.d("kitkat", "onResponse:profile api error" + response.errorBody().string());
                    } catch (Exception e) {
                        //Empty Catch
                    }
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // Called for transport failures such as no connectivity or a timeout, as opposed
                // to an HTTP error status.
                Log.d("kitkat", "onFailure: " + t.getMessage());
                MDToast.makeText(context, "There is no internet connection. Please try again later!", Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            }
        });
    }


    /**
     * Fills the header from client data. A null argument loads the default banner drawable
     * instead. The outer catch swallows any failure, so views already set before an exception keep
     * their new values.
     */
    private void setUpData(Data data) {
        try {
            if (data != null) {
                consultancyName.setText(data.client.client_name);
                String url = data.client.logo;
                // The logo is loaded only when the URL is non-null; otherwise the layout's logo
                // stays.
                if (url != null) {
                    Glide.with(context)
                            .load(url)
                            .into(consultancyLogo);
                }
                // All detail fields (cover photo, address, established date, achievements) are
                // skipped when detail is null.
                if(data.client.detail!=null) {
                    String cover_photo = data.client.detail.cover_photo.replaceFirst("nist.", "");

                    if (cover_photo != null) {
                        try {
                            Glide.with(context)
                                    .load(cover_photo)
                                    .into(profileBanner);
                        } catch (Exception e) {
                            Log.d("home", "setUpData:exception " + e.getMessage());
                        }

                    }

                    consultancyAddress.setText(data.client.detail.location);
                    establishedDate.setText("Established Date: " + data.client.detail.established);

                    // The achievements HTML is shown only when present and not the literal text
                    // "undefined". Otherwise aboutConsultancy keeps its previous text and
                    // visibility.
                    if (data.client.detail.achievements != null & !data.client.detail.achievements.equals("undefined")) {
                        aboutConsultancy.setText(Html.fromHtml(data.client.detail.achievements));
                        aboutConsultancy.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Glide.with(context)
                        .load(R.drawable.banner)
                        .into(profileBanner);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the client's galleries into the image slider, which then replaces the static banner.
     * An empty gallery list keeps the static banner visible and the slider hidden.
     */
    public void loadGalleryForBanner() {
        // Fetches the same client detail endpoint as getClientProfileInfo but uses only its
        // galleries.
        int clientId = App.db().getInt("CLIENT_ID");
        ClientAPI clientAPI = App.consultancyRetrofit().create(ClientAPI.class);
        Call<Login> clientCall = clientAPI.getClientDetail(clientId);
        clientCall.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                // Both a 2xx status and a body are required. Any other response only logs the
                // error body.
                if (response.isSuccessful() && response.body() != null) {

                    // The galleries list must be non-null here, since isEmpty() is called on it
                    // directly.
                    if (!response.body().data.client.galleries.isEmpty()) {
                        galleryList = response.body().data.client.galleries;

                        // One centerCrop option object is shared by every slide, so all images are
                        // cropped to fill the slider the same way.
                        RequestOptions requestOptions = new RequestOptions().centerCrop();
                        for (Gallery gallery : galleryList) {
                            BaseSliderView sliderView = new DefaultSliderView(context)
                                    .image(gallery.image)
                                    .setRequestOption(requestOptions)
                                    .setProgressBarVisible(true);
                            // The bundled drawable is the slide's background, visible behind or
                            // around the image, for example while it is still loading.
                            sliderView.getView().setBackground(context.getResources().getDrawable(R.drawable.achievers_banner));

                            // Slides are appended to whatever the slider already holds; nothing
                            // here clears earlier ones.
                            bannerLayout.addSlider(sliderView);
                        }
                        bannerLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
                        bannerLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        bannerLayout.setCustomAnimation(new DescriptionAnimation());
                        // Each slide stays for 3000 ms, so five gallery images cycle in 15
                        // seconds.
                        bannerLayout.setDuration(3000);
                        // The visibility swap happens only after slides were added, so the slider
                        // is never shown empty.
                        profileBanner.setVisibility(View.GONE);
                        bannerLayout.setVisibility(View.VISIBLE);

                    } else {
                        // With no galleries, the static banner stays and the slider stays hidden,
                        // matching the state init sets.
                        profileBanner.setVisibility(View.VISIBLE);
                        bannerLayout.setVisibility(View.GONE);
                    }

                } else {
                    try {
                        // Reading the error body can throw IOException, which is caught and
                        // printed here.
                        Log.d("mango", "onResponse: error" + response.errorBody().string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                Log.d("mango", "onFailure: gallery home" + t.getMessage());
            }
        });
    }

    private void setUpWebView() {
        // The loading message is shown before the page load starts. It is handed to WebDocuments
        // together with the WebView.
        loadingMsg.setVisibility(View.VISIBLE);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // A wide viewport together with overview mode makes the WebView zoom out so that wide
        // pages fit the screen width.
        webview.getSettings().setUseWideViewPort(true);
        webview.canGoBack();
        webview.canGoForward();
        // JavaScript is enabled for whatever page weburl points to.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        WebDocuments webDocuments = new WebDocuments();
        // MyAsynTask is an inner class of WebDocuments, so it needs an enclosing instance, hence
        // the webDocuments.new syntax.
        WebDocuments.MyAsynTask asynTask = webDocuments.new MyAsynTask(getContext(), webview, weburl,loadingMsg);
        Log.d("hello", "setUpWebView: " + weburl);
        // The page is fetched through this task rather than by calling loadUrl directly on the
        // WebView here.
        asynTask.execute();
    }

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

    @Override
    public void onBackPressed() {
        if (Utilities.isUserLoggedin()) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MainActivity) context).finish();
            System.exit(0);
        }
    }
}
