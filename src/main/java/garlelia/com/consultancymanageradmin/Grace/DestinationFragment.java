/*
 * Shows a set of study-destination tiles inside MainActivity and opens a web page for whichever
 * tile is tapped. onCreateView inflates the layout, binds the views through ButterKnife, and then
 * runs initFlavor and init in that order. initFlavor reads the build flavor, fills in the link
 * strings, and hides, shows or relabels tiles. init attaches one click listener per tile. The link
 * fields are the state the two share: a listener reads its field when the tile is tapped, not when
 * it is attached. Each tap goes through openWebView, which swaps a KiecWebViewFragment into the
 * main container and records the swap on the back stack.
 */
package garlelia.com.consultancymanageradmin.Grace;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.BuildConfig;
import garlelia.com.consultancymanageradmin.KIECWebView.KiecWebViewFragment;
import garlelia.com.consultancymanageradmin.Model.Destination.Destination;
import garlelia.com.consultancymanageradmin.R;

/**
 * Expects MainActivity as its host, because the title update and the fragment swap both cast the
 * context to that class. Any other host fails with a ClassCastException at the first of those
 * casts.
 */
public class DestinationFragment extends Fragment {
    /**
     * Host activity, stored in onAttach and set again in onCreateView. openWebView uses it to
     * reach the activity's support fragment manager.
     */
    private Context context;
    private List<Destination> destinations;
    /**
     * One URL per tile, and all of them start empty. initFlavor assigns only the links the current
     * flavor uses. A tile whose link no case sets still has a listener, and that listener hands an
     * empty string to openWebView.
     */
    String australiaLink="",spainLink="",portugalLink="",irelandLink="",franceLink="",switzerlandLink="",chinaLink="";
    /**
     * Same scheme as the line above. Each field here is read by exactly one tile listener in init.
     */
    String japanLink="",usaLink="",thailandLink="",europeLink="",denmarkLink="",ukLink="";
    String newzealandLink="",canadaLink="",southkoreaLink="",indiaLink="",netherlandsLink="";
    String singaporeLink="",maltaLink="",polandLink="";
    /**
     * The tile containers below are filled in by ButterKnife.bind in onCreateView and are null
     * before that call. Code that touches them must run after binding.
     */
    @BindView(R.id.australiaLayout)
    LinearLayout australiaLayout;
    @BindView(R.id.usaLayout)
    LinearLayout usaLayout;
    @BindView(R.id.ukLayout)
    LinearLayout ukLayout;
    @BindView(R.id.canadaLayout)
    LinearLayout canadaLayout;
    @BindView(R.id.newzealandLayout)
    LinearLayout newzealandLayout;
    @BindView(R.id.southkoreaLayout)
    LinearLayout southkoreaLayout;
    @BindView(R.id.singaporeLayout)
    LinearLayout singaporeLayout;
    @BindView(R.id.neatherlandsLayout)
    LinearLayout neatherlandsLayout;
    @BindView(R.id.indiaLayout)
    LinearLayout indiaLayout;
    @BindView(R.id.polandLayout)
    LinearLayout polandLayout;
    @BindView(R.id.denmarkLayout)
    LinearLayout denmarkLayout;
    /**
     * Label of the South Korea tile. Several flavors overwrite its text so that this tile stands
     * for another country, and each of those flavors points southkoreaLink at that country's page.
     */
    @BindView(R.id.txtSouthKorea)
    TextView txtSouthKorea;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Container that only one flavor makes visible. That flavor is also the only one that sets the
     * Spain, Portugal, Ireland, Switzerland, China and Thailand links.
     */
    @BindView(R.id.dynamicDestinationLayout)
    LinearLayout dynamicDestinationLayout;
    @BindView(R.id.spainLayout)
    LinearLayout spainLayout;
    @BindView(R.id.portugalLayout)
    LinearLayout portugalLayout;
    @BindView(R.id.irelandLayout)
    LinearLayout irelandLayout;
    @BindView(R.id.franceLayout)
    LinearLayout franceLayout;
    @BindView(R.id.switzerlandLayout)
    LinearLayout switzerlandLayout;
    @BindView(R.id.chinaLayout)
    LinearLayout chinaLayout;
    @BindView(R.id.japanLayout)
    LinearLayout japanLayout;
    @BindView(R.id.thailandLayout)
    LinearLayout thailandLayout;
    /**
     * Bound from the view id europe rather than an id matching the field name. One flavor sets its
     * label txtEurope in code.
     */
    @BindView(R.id.europe)
    LinearLayout europeLayout;
    @BindView(R.id.txtEurope)
    TextView txtEurope;
    @BindView(R.id.maltaLayout)
    LinearLayout maltaLayout;
    @BindView(R.id.txtMalta)
    TextView malta;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_destination, container, false);
        // Must come before initFlavor and init, since both dereference the bound fields. Called
        // any later, those fields would still be null.
        ButterKnife.bind(this, view);
        // Sets context again from getActivity(). The next line assumes the host is MainActivity
        // and that it has a support action bar to title.
        context = getActivity();
        ((MainActivity) context).getSupportActionBar().setTitle("Destinations");
        // Listeners read the link fields only at tap time, so running flavor setup before or after
        // init gives the same URLs. Visibility changes, though, must happen on the bound views,
        // which is why both follow bind.
        initFlavor();
        init();


        return view;

    }

    // Sets the destination links and visible countries for the current build flavor
    private void initFlavor() {
        // BuildConfig.FLAVOR is fixed at build time. There is no default case: an unmatched flavor
        // leaves every link empty and every tile as the layout declares it.
        switch (BuildConfig.FLAVOR) {
            case "capitalGroup":
                // Only links change in this case. Visibility stays as the layout declares, and
                // only the five main tiles get URLs.
                australiaLink="https://agency-nine.example/study-in-australia/";
                usaLink="https://agency-nine.example/usa/";
                canadaLink="https://agency-nine.example/canada/";
                ukLink="https://agency-nine.example/uk/";
                newzealandLink="https://agency-nine.example/new-zealand/";
                break;
            case "gmgrand":
                // Hides the UK and Canada tiles. It reuses the South Korea tile for India by
                // renaming its label and pointing southkoreaLink at the India page.
                ukLayout.setVisibility(View.GONE);
                canadaLayout.setVisibility(View.GONE);
                txtSouthKorea.setText("India");
                australiaLink = "http://agency-six.example/study_abroad/australia/";
                usaLink = "http://agency-six.example/study_abroad/usa/";
                newzealandLink = "http://agency-six.example/study_abroad/new-zealand/";
                southkoreaLink = "http://agency-six.example/study_abroad/india/";
                break;
            case "martinManagementForum":
                // Swaps the New Zealand tile for the India tile. The links cover UK, USA, India,
                // Australia and Canada.
                newzealandLayout.setVisibility(View.GONE);
                indiaLayout.setVisibility(View.VISIBLE);
                ukLink = "http://www.agency-thirteen.example/pages/201/uk";
                usaLink = "http://www.agency-thirteen.example/pages/202/usa";
                indiaLink = "http://www.agency-thirteen.example/pages/203/india";
                australiaLink = "http://www.agency-thirteen.example/pages/205/australia";
                canadaLink = "http://www.agency-thirteen.example/pages/204/canada";
                break;
            case "touchwood":
                // Turns on the India, France, Japan, South Korea and Poland tiles and gives each a
                // link, alongside the five main ones. That is ten linked tiles in all.
                indiaLayout.setVisibility(View.VISIBLE);
                australiaLink = "http://www.agency-twelve.example/australia/";
                usaLink = "http://www.agency-twelve.example/usa/";
                canadaLink = "http://www.agency-twelve.example/canada/";
                ukLink = "http://www.agency-twelve.example/248-2/";
                newzealandLink = "http://www.agency-twelve.example/new-zealand/";
                indiaLink = "http://www.agency-twelve.example/india/";
                franceLink = "http://www.agency-twelve.example/france/";
                japanLink = "http://www.agency-twelve.example/japan/";
                southkoreaLink = "http://www.agency-twelve.example/south-korea/";
                polandLink = "http://www.agency-twelve.example/276-2/";
                franceLayout.setVisibility(View.VISIBLE);
                japanLayout.setVisibility(View.VISIBLE);
                southkoreaLayout.setVisibility(View.VISIBLE);
                polandLayout.setVisibility(View.VISIBLE);
                break;
            case "enlighten":
                // Shows Europe, India and Japan, and sets the Europe label in code, so its text
                // comes from here rather than from the layout.
                europeLayout.setVisibility(View.VISIBLE);
                indiaLayout.setVisibility(View.VISIBLE);
                japanLayout.setVisibility(View.VISIBLE);
                txtEurope.setText("Europe");
                australiaLink = "http://agency-three.example/destinations/australia.html";
                usaLink = "http://agency-three.example/destinations/usa.html";
                ukLink = "http://agency-three.example/destinations/uk.html";
                europeLink = "http://agency-three.example/destinations/europe.html";
                newzealandLink = "http://agency-three.example/destinations/new_zealand.html";
                japanLink = "http://agency-three.example/destinations/japan.html";
                indiaLink="http://agency-three.example/destinations/india.html";
                break;
            case "careerwings":
                // Hides Canada and adds Japan. maltaLink is assigned here, yet the Malta tile gets
                // no listener in init.
                canadaLayout.setVisibility(View.GONE);
                japanLayout.setVisibility(View.VISIBLE);
                ukLink = "http://www.agency-fifteen.example/study-in-usa";
                usaLink = "http://www.agency-fifteen.example/study-in-usaaa";
                australiaLink = "http://www.agency-fifteen.example/study-in-australia";
                newzealandLink = "http://www.agency-fifteen.example/study-in-newzelands";
                japanLink = "http://www.agency-fifteen.example/study-in-japan";
                maltaLink = "";
                break;
            case "grace":
                // Keeps the South Korea label and links it, next to the five main destinations.
                txtSouthKorea.setText("South Korea");
                australiaLink = "https://agency-one.example/destination-australia/";
                usaLink = "https://agency-one.example/destination-usa/";
                ukLink = "https://agency-one.example/destination-uk/";
                newzealandLink = "https://agency-one.example/destination-newzealand/";
                canadaLink = "https://agency-one.example/destination-canada/";
                southkoreaLink = "https://agency-one.example/destination-south-korea/";
                break;
            case "dynamic":
                // Hides the South Korea tile and reveals dynamicDestinationLayout. It then assigns
                // thirteen links, the five main ones plus eight more.
                southkoreaLayout.setVisibility(View.GONE);
                dynamicDestinationLayout.setVisibility(View.VISIBLE);
                australiaLink = "http://www.agency-eight.example/study_abroad/australia";
                usaLink = "http://www.agency-eight.example/study_abroad/usa";
                ukLink = "http://www.agency-eight.example/study_abroad/uk";
                newzealandLink = "http://www.agency-eight.example/study_abroad/new-zealand";
                canadaLink = "http://www.agency-eight.example/study_abroad/canada";
                spainLink = "http://www.agency-eight.example/study_abroad/spain";
                portugalLink = "http://www.agency-eight.example/study_abroad/portugal";
                irelandLink = "http://www.agency-eight.example/study_abroad/ireland";
                franceLink = "http://www.agency-eight.example/study_abroad/france";
                switzerlandLink = "http://www.agency-eight.example/study_abroad/switzerland";
                chinaLink = "http://www.agency-eight.example/study_abroad/china";
                japanLink = "http://www.agency-eight.example/study_abroad/japan";
                thailandLink = "http://www.agency-eight.example/study_abroad/thailand";
                break;
            case "nepalec":
                // Reveals the Netherlands, Singapore and India tiles. It links them together with
                // the five main destinations and South Korea.
                neatherlandsLayout.setVisibility(View.VISIBLE);
                singaporeLayout.setVisibility(View.VISIBLE);
                indiaLayout.setVisibility(View.VISIBLE);
                txtSouthKorea.setText("South Korea");
                australiaLink = "https://www.agency-two.example/study-in-australia/";
                usaLink = "https://www.agency-two.example/study-in-united-states/";
                ukLink = "https://www.agency-two.example/study-in-united-kingdom/";
                newzealandLink = "https://www.agency-two.example/study-in-new-zealand/";
                canadaLink = "https://www.agency-two.example/study-in-canada/";
                southkoreaLink = "https://www.agency-two.example/study-in-south-korea/";
                indiaLink = "https://www.agency-two.example/study-in-india/";
                singaporeLink = "https://www.agency-two.example/study-in-singapore/";
                netherlandsLink = "https://www.agency-two.example/study-in-netherlands/";
                break;
            case "royaleducation":
                // Relabels the South Korea tile as India and points its link at the India page.
                txtSouthKorea.setText("India");
                australiaLink = "http://agency-four.example/study_abroad/destination_au";
                usaLink = "http://agency-four.example/study_abroad/destination_usa";
                ukLink = "http://agency-four.example/study_abroad/destination_uk";
                newzealandLink = "http://agency-four.example/study_abroad/destination_newzealand";
                canadaLink = "http://agency-four.example/study_abroad/destination_canada";
                southkoreaLink = "http://agency-four.example/study_abroad/destination_india";
                break;
            case "cambridge":
                // Same relabelling as the case above: the South Korea tile becomes India, with
                // southkoreaLink aimed at the India page.
                txtSouthKorea.setText("India");
                australiaLink = "https://agency-five.example/study_abroad/austraila/";
                usaLink = "https://agency-five.example/study_abroad/usa/";
                ukLink = "https://agency-five.example/study_abroad/uk/";
                newzealandLink = "https://agency-five.example/study_abroad/new-zeland/";
                canadaLink = "https://agency-five.example/study_abroad/canada/";
                southkoreaLink = "https://agency-five.example/study_abroad/india/";
                break;
            case "intellect":
                // Shows Canada and Japan, hides UK, and links the remaining five visible main-grid
                // countries.
                canadaLayout.setVisibility(View.VISIBLE);
                japanLayout.setVisibility(View.VISIBLE);
                ukLayout.setVisibility(View.GONE);
                usaLink = "https://agency-sixteen.example/study-abroad/usa";
                australiaLink = "https://agency-sixteen.example/study-abroad/australia";
                newzealandLink = "https://agency-sixteen.example/study-abroad/new-zealand";
                canadaLink = "https://agency-sixteen.example/study-abroad/canada";
                japanLink = "https://agency-sixteen.example/study-abroad/japan";
                break;
            case "iglobal":
                // Sets only the Australia link and hides the USA, UK, New Zealand and Canada
                // tiles.
                australiaLink = "https://agency-eleven.example/australia-2/";
                usaLayout.setVisibility(View.GONE);
                ukLayout.setVisibility(View.GONE);
                newzealandLayout.setVisibility(View.GONE);
                canadaLayout.setVisibility(View.GONE);
                break;
            case "revolution":
                // Adds Japan and Europe, hides UK, and sets europeLink for the Europe tile. The
                // Europe label is not set here, so its text comes from the layout.
                japanLayout.setVisibility(View.VISIBLE);
                europeLayout.setVisibility(View.VISIBLE);
                ukLayout.setVisibility(View.GONE);
                australiaLink = "https://agency-ten.example/study-in-australia/";
                newzealandLink = "https://agency-ten.example/study-in-new-zealand/";
                usaLink = "https://agency-ten.example/study-in-usa/";
                japanLink = "https://agency-ten.example/study-in-japan/";
                canadaLink = "https://agency-ten.example/study-in-canada/";
                europeLink = "https://agency-ten.example/study-in-european-country/";
                break;
            case "optionedu":
                // Hides Canada and UK, leaving links for USA, Australia and New Zealand only.
                canadaLayout.setVisibility(View.GONE);
                ukLayout.setVisibility(View.GONE);
                usaLink = "http://agency-fourteen.example/abroadstudy/usa/";
                australiaLink = "http://agency-fourteen.example/abroadstudy/australia/";
                newzealandLink = "http://agency-fourteen.example/abroadstudy/new-zealand/";
                break;
            case "brilliant":
                // Relabels the South Korea tile as Poland. southkoreaLink, not polandLink, is set
                // to the Poland page, so the listener on southkoreaLayout is the one that opens
                // it.
                txtSouthKorea.setText("Poland");
                australiaLink = "http://agency-seven.example/study-abroad/study-in-australia/";
                usaLink = "http://agency-seven.example/study-abroad/study-in-usa/";
                ukLink = "http://agency-seven.example/study-abroad/study-in-uk/";
                newzealandLink = "http://agency-seven.example/study-abroad/study-in-new-zealand/";
                canadaLink = "http://agency-seven.example/study-abroad/study-in-canada/";
                southkoreaLink = "http://agency-seven.example/study-abroad/study-in-poland/";
                break;

            case "tien":
                // Shows Denmark and Japan and hides Canada, UK and USA. The Denmark link is set in
                // this case only.
                denmarkLayout.setVisibility(View.VISIBLE);
                canadaLayout.setVisibility(View.GONE);
                japanLayout.setVisibility(View.VISIBLE);
                ukLayout.setVisibility(View.GONE);
                usaLayout.setVisibility(View.GONE);
                denmarkLink = "https://agency-seventeen.example/destinations/denmark/";
                australiaLink = "https://agency-seventeen.example/destinations/australia/";
                newzealandLink = "https://agency-seventeen.example/destinations/newzealand/";
                japanLink = "https://agency-seventeen.example/destinations/japan/";
                break;
        }
    }

    /**
     * Attaches one listener per tile, which passes that tile's link field and a fixed title to
     * openWebView. Tiles hidden with GONE keep their listeners but cannot be tapped.
     */
    private void init() {
        australiaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(australiaLink, "Australia");
            }
        });
        ukLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(ukLink, "UK");
            }
        });
        usaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(usaLink, "USA");
            }
        });
        canadaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(canadaLink, "Canada");
            }
        });
        newzealandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(newzealandLink, "New Zealand");
            }
        });
        southkoreaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is fixed here, so a flavor that relabels this tile still opens the
                // page under this title.
                openWebView(southkoreaLink, "South Korea");
            }
        });
        indiaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(indiaLink, "India");
            }
        });
        neatherlandsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(netherlandsLink, "Netherlands");
            }
        });
        singaporeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(singaporeLink, "Singapore");
            }
        });
        spainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(spainLink, "Spain");
            }
        });
        portugalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(portugalLink, "Portugal");
            }
        });
        irelandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(irelandLink, "Ireland");
            }
        });
        franceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(franceLink, "France");
            }
        });
        switzerlandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(switzerlandLink, "Switzerland");
            }
        });
        chinaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(chinaLink, "China");
            }
        });
        japanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(japanLink, "Japan");
            }
        });
        thailandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(thailandLink, "Thailand");
            }
        });
        polandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(polandLink, "Poland");
            }
        });
        denmarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(denmarkLink, "Denmark");
            }
        });
        europeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title passed here differs from the label one flavor sets on txtEurope.
                openWebView(europeLink, "European Country");
            }
        });
    }

    /**
     * Opens the given link in a web view fragment shown in main_container.
     */
    private void openWebView(String link, String title) {
        // Packs the title and URL as the new fragment's arguments under the keys TITLE and
        // WEB_URL. Both values come straight from the tapped tile's listener.
        Bundle bundle=new Bundle();
        bundle.putString("TITLE",title);
        bundle.putString("WEB_URL", link);
        KiecWebViewFragment kiecWebViewFragment=new KiecWebViewFragment();
        // Arguments are attached before the transaction because they cannot be set once the
        // fragment is added. replace removes whatever sits in main_container, including this
        // fragment. addToBackStack(null) lets Back return to the tiles, which then go through
        // onCreateView, initFlavor and init again.
        kiecWebViewFragment.setArguments(bundle);
        ((MainActivity)context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, kiecWebViewFragment).addToBackStack(null)
                .commit();
    }


    /**
     * Runs before onCreateView, so context is already set when the view is created. Any later
     * openWebView call relies on it being a MainActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

}
