/*
 * Shows a screen of test-preparation rows and, when a row is tapped, opens that row's web page in
 * a KiecWebViewFragment inside the host MainActivity. onCreateView inflates the layout and has
 * ButterKnife fill the LinearLayout fields. It then calls initFlavor, which picks which rows show
 * and which URL each row holds, and init, which gives rows their click listeners. The link fields
 * are the state the two share: initFlavor writes them and each listener reads its field only when
 * tapped. openWebView navigates through the activity's fragment manager, so the host must be a
 * MainActivity.
 */
package garlelia.com.consultancymanageradmin.Grace;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.KIECWebView.KiecWebViewFragment;
import garlelia.com.consultancymanageradmin.R;

public class TestPreparationFragment extends Fragment {
    /**
     * Row views filled by TestPreparationFragment_ViewBinding during ButterKnife.bind; they stay
     * null until onCreateView binds them, so nothing may use them earlier.
     */
    LinearLayout ieltsLayout;
    LinearLayout satLayout;
    LinearLayout gmatLayout;
    LinearLayout tofelLayout;
    LinearLayout greLayout;
    LinearLayout pteLayout;
    LinearLayout jlptLayout;
    LinearLayout natLayout;
    LinearLayout scoreLayout;
    LinearLayout cmatLayout;
    LinearLayout gedLayout;
    /**
     * Only flavor case 7 changes this row's visibility, and init gives it no click listener.
     */
    LinearLayout dynamicTestLayout;
    LinearLayout englishLanguageLayout;
    LinearLayout japaneseLanguageLayout;
    LinearLayout germanLayout;
    LinearLayout italianLayout;
    /**
     * Set in onAttach and again in onCreateView; openWebView and the title call both cast it to
     * MainActivity, so another host activity would throw ClassCastException.
     */
    private Context context;
    /**
     * Target URL for each row, empty until a case in initFlavor fills it; a row whose link is
     * never set passes an empty string to openWebView.
     */
    String scoreCompareLink = "";
    String ieltsLink = "";
    String satLink = "";
    String tofelLink = "";
    String gmatLink = "";
    String englishLanguageLink = "";
    String japaneseLanguageLink = "";
    String germanLanguageLink = "";
    String italianLanguageLink = "";
    String greLink = "";
    String pteLink = "";
    String natLink = "";
    String jlptLink = "";
    String gedLink = "";
    String cmatLink = "";


    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment; all
     * setup happens in onCreateView instead.
     */
    public TestPreparationFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_exam_prep, container, false);
        // Must run before initFlavor and init: it fills every row field through the generated
        // binding class, and both methods dereference those fields.
        ButterKnife.bind(this, view);
        context = getActivity();
        ((MainActivity) context).getSupportActionBar().setTitle("Test Preparations");
        // The order of initFlavor and init does not matter for the links, since each listener
        // reads its link field when clicked, not when it is attached.
        initFlavor();
        init();
        return view;
    }

    /**
     * Attaches listeners to fifteen rows, each passing its own link field and a display title to
     * openWebView; dynamicTestLayout gets none.
     */
    private void init() {
        context = context;

        // The anonymous listener reads ieltsLink through the enclosing fragment at click time, so
        // it sees whatever value initFlavor stored.
        ieltsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(ieltsLink, "IELTS");
            }
        });
        tofelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(tofelLink, "TOEFL");
            }
        });
        satLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(satLink, "SAT");
            }
        });
        gmatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(gmatLink, "GMAT");
            }
        });
        greLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(greLink, "GRE");
            }
        });
        pteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(pteLink, "PTE");
            }
        });
        jlptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(jlptLink, "JLPT");
            }
        });
        natLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(natLink, "NAT");
            }
        });
        gedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(gedLink, "GED");
            }
        });
        cmatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(cmatLink, "CMAT");
            }
        });
        englishLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(englishLanguageLink, "English Language");
            }
        });
        japaneseLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(japaneseLanguageLink, "Japanese Language");
            }
        });
        germanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(germanLanguageLink, "German Language");
            }
        });
        italianLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(italianLanguageLink, "Italian Language");
            }
        });
        // scoreLayout is bound to the view id scoreCompare, and its title differs from the field
        // name.
        scoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView(scoreCompareLink, "Score Comparison");
            }
        });
    }

    /**
     * Per consultancy index, shows or hides rows and fills link fields; each case touches only the
     * rows and links it names, leaving the rest as the layout and field initialisers set them. For
     * example, case 10 hides GMAT, SAT and TOEFL and sets only ieltsLink, so IELTS is the only row
     * there with a URL.
     */
    private void initFlavor() {
        // Position of the current build flavor among the consultancies with
        // test preparation links; the current flavor matches none of them.
        int flavorIndex = -1;
        // With flavorIndex at -1 the switch reaches default, so no visibility changes and every
        // link field stays empty; the case labels are not in numeric order, which has no effect on
        // matching.
        switch (flavorIndex) {
            case 0:
                ieltsLink = "https://agency-a.example/ielts/";
                satLink = "https://agency-a.example/sat/";
                tofelLink = "https://agency-a.example/toefl/";
                gmatLink = "https://agency-a.example/gmat/";

                break;
            // Case 1 trace: SAT and GMAT rows go, PTE appears, and IELTS, PTE and TOEFL get URLs
            // while the remaining links stay empty.
            case 1:
                satLayout.setVisibility(View.GONE);
                gmatLayout.setVisibility(View.GONE);
                pteLayout.setVisibility(View.VISIBLE);

                ieltsLink = "https://www.agency-b.example/ielts/";
                pteLink = "https://www.agency-b.example/pte-a/";
                tofelLink = "https://www.agency-b.example/toefl/";
                break;
            // Only case 9 touches the score-comparison row and scoreCompareLink.
            case 9:
                scoreLayout.setVisibility(View.GONE);
                pteLayout.setVisibility(View.VISIBLE);
                greLayout.setVisibility(View.VISIBLE);
                gmatLayout.setVisibility(View.GONE);

                ieltsLink = "https://agency-j.example/ielts/";
                tofelLink = "https://agency-j.example/toefl/";
                satLink = "https://agency-j.example/sat/";
                greLink = "https://agency-j.example/gre/";
                pteLink = "https://agency-j.example/pte/";
                scoreCompareLink = "https://agency-j.example/score-comparison/";

                break;
            case 5:
                greLayout.setVisibility(View.VISIBLE);
                pteLayout.setVisibility(View.VISIBLE);
                jlptLayout.setVisibility(View.VISIBLE);
                natLayout.setVisibility(View.VISIBLE);

                ieltsLink = "https://agency-f.example/test_preparation/ielts/";
                satLink = "https://agency-f.example/test_preparation/sat/";
                tofelLink = "https://agency-f.example/test_preparation/toefl/";
                gmatLink = "https://agency-f.example/test_preparation/gmat/";
                greLink = "https://agency-f.example/test_preparation/gre/";
                pteLink = "https://agency-f.example/test_preparation/pte-pearson-test-english/";
                jlptLink = "https://agency-f.example/test_preparation/jlpt/";
                natLink = "https://agency-f.example/test_preparation/nat/";
                break;
            case 3:
                greLayout.setVisibility(View.VISIBLE);

                ieltsLink = "http://agency-d.example/preparationclass/3.html";
                satLink = "http://agency-d.example/preparationclass/2.html";
                tofelLink = "http://agency-d.example/preparationclass/1.html";
                gmatLink = "http://agency-d.example/preparationclass/6.html";
                greLink = "http://agency-d.example/preparationclass/5.html";
                break;
            case 4:
                greLayout.setVisibility(View.VISIBLE);
                pteLayout.setVisibility(View.VISIBLE);

                ieltsLink = "http://agency-e.example/test_preparation/testpreparation_ielts";
                satLink = "http://agency-e.example/test_preparation/testpreparation_sat";
                tofelLink = "http://agency-e.example/test_preparation/testpreparation_toefl";
                gmatLink = "http://agency-e.example/test_preparation/testpreparation_gmat";
                greLink = "http://agency-e.example/test_preparation/testpreparation_gre";
                pteLink = "http://agency-e.example/test_preparation/testpreparation_pte";
                break;
            case 12:
                greLayout.setVisibility(View.VISIBLE);

                ieltsLink = "http://www.agency-m.example/pages/192/ielts";
                satLink = "http://www.agency-m.example/pages/195/sat";
                tofelLink = "http://www.agency-m.example/pages/191/toefl";
                gmatLink = "http://www.agency-m.example/pages/194/gmat";
                greLink = "http://www.agency-m.example/pages/199/gre";
                break;
            case 7:
                // Case 7 is the only case that changes dynamicTestLayout and the only one that
                // fills the four language links.
                dynamicTestLayout.setVisibility(View.VISIBLE);
                gmatLayout.setVisibility(View.GONE);

                ieltsLink = "http://www.agency-h.example/test_preparation/english";
                satLink = "http://www.agency-h.example/test_preparation/sat";
                tofelLink = "http://www.agency-h.example/test_preparation/toefl";
                englishLanguageLink = "http://www.agency-h.example/test_preparation/english-language";
                japaneseLanguageLink = "http://www.agency-h.example/test_preparation/japanese-language";
                germanLanguageLink = "http://www.agency-h.example/test_preparation/german-language";
                italianLanguageLink = "http://www.agency-h.example/test_preparation/italian-language";
                break;
            case 6:
                greLayout.setVisibility(View.VISIBLE);

                ieltsLink = "http://agency-g.example/test-preparation/ielts/";
                satLink = "http://agency-g.example/test-preparation/sat/";
                tofelLink = "http://agency-g.example/test-preparation/toefl/";
                gmatLink = "http://agency-g.example/test-preparation/gmat/";
                greLink = "http://agency-g.example/test-preparation/gre/";
                break;
            case 10:
                gmatLayout.setVisibility(View.GONE);
                satLayout.setVisibility(View.GONE);
                tofelLayout.setVisibility(View.GONE);

                ieltsLink = "https://agency-k.example/ielts/";
                break;
            case 11:
                gmatLayout.setVisibility(View.GONE);

                pteLayout.setVisibility(View.VISIBLE);
                ieltsLink = "http://www.agency-l.example/testpreparation_post/ielts/";
                tofelLink = "http://www.agency-l.example/testpreparation_post/toefl/";
                satLink = "http://www.agency-l.example/testpreparation_post/sat/";
                pteLink = "http://www.agency-l.example/testpreparation_post/pte/";
                break;
            case 13:
                gmatLayout.setVisibility(View.GONE);
                satLayout.setVisibility(View.GONE);

                pteLayout.setVisibility(View.VISIBLE);
                ieltsLink = "http://agency-n.example/prep/ielts/";
                tofelLink = "http://agency-n.example/prep/toefl/";
                pteLink = "http://agency-n.example/prep/pte/";
                break;
            // Case 8 is the only case that shows the GED and CMAT rows and fills their links.
            case 8:
                gmatLayout.setVisibility(View.GONE);
                greLayout.setVisibility(View.GONE);

                gedLayout.setVisibility(View.VISIBLE);
                cmatLayout.setVisibility(View.VISIBLE);

                gedLink = "https://agency-i.example/ged/";
                cmatLink = "https://agency-i.example/cmat/";
                satLink = "https://agency-i.example/sat/";
                ieltsLink = "https://agency-i.example/ielts/";
                tofelLink = "https://agency-i.example/toefl/";
                break;
            case 14:
                greLayout.setVisibility(View.VISIBLE);

                ieltsLink = "http://www.agency-o.example/ielts";
                tofelLink = "http://www.agency-o.example/toefl";
                gmatLink = "http://www.agency-o.example/gmat";
                satLink = "http://www.agency-o.example/sat";
                greLink = "http://www.agency-o.example/gre";

                break;
            case 15:
                gmatLayout.setVisibility(View.GONE);
                satLayout.setVisibility(View.GONE);
                tofelLayout.setVisibility(View.GONE);

                pteLayout.setVisibility(View.VISIBLE);
                ieltsLink = "https://agency-p.example/page/ielts";
                pteLink = "https://agency-p.example/page/pte";
                break;
            case 16:
                gmatLayout.setVisibility(View.GONE);
                satLayout.setVisibility(View.GONE);
                tofelLayout.setVisibility(View.GONE);

                ieltsLink = "https://agency-q.example/test-preparation/ielts/";
                break;
            case 2:
                greLayout.setVisibility(View.VISIBLE);
                pteLayout.setVisibility(View.VISIBLE);

                ieltsLink = "http://agency-c.example/test_preparation/ielts/";
                satLink = "http://agency-c.example/test_preparation/sat/";
                tofelLink = "http://agency-c.example/test_preparation/toefl/";
                gmatLink = "http://agency-c.example/test_preparation/gmat/";
                greLink = "http://agency-c.example/test_preparation/gre/";
                pteLink = "http://agency-c.example/test_preparation/pte/";
                break;
            // Reached by the -1 above; views and links are left unchanged.
            default:
                break;
        }
    }

    /**
     * Puts the title under TITLE and the URL under WEB_URL, the argument keys given to
     * KiecWebViewFragment, then swaps that fragment into main_container. A fresh fragment and
     * Bundle are built on each tap, so repeated taps push separate entries.
     */
    private void openWebView(String link, String name) {
        Bundle args = new Bundle();
        args.putString("TITLE", name);
        args.putString("WEB_URL", link);
        Fragment fragment = new KiecWebViewFragment();
        // Arguments are attached before the transaction, so the new fragment can read them once it
        // is created.
        fragment.setArguments(args);
        ((MainActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Runs before onCreateView, so context is already set when the view is built; onCreateView
     * then overwrites it with getActivity(), the hosting activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
