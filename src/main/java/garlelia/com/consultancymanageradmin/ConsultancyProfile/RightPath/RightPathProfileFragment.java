/*
 * Hosts the consultancy profile's bottom navigation. Each tab sets the action bar title and swaps
 * a fresh fragment into MainActivity's R.id.frame_container, and About is loaded first. The
 * Services tab instead passes services_url to a WebViewFragment under "WEB_URL". Back presses
 * return to About from any other tab, and finish MainActivity from About.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile.RightPath;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.AbroadStudyFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.GalleryFragment;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RightPathWebView.WebViewFragment;

public class RightPathProfileFragment extends Fragment implements OnBackPressed {
    BottomNavigationView bottomNavigation;
    private ActionBar toolbar;
    private Context context;
    /**
     * Passed unchanged as the Services tab's URL. Nothing in this class assigns it after
     * construction.
     */
    private String services_url = "";

    public RightPathProfileFragment() { }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_right_path_profile, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        initFlavors();
        init();
        return view;
    }

    private void initFlavors() {
    }

    private void init() {
        // About loads before the listener is attached. toolbar is read only inside the listener,
        // so it is set by the time any tab is tapped.
        loadFragment(new RightPathAboutFragment());
        toolbar = ((MainActivity) context).getSupportActionBar();
        bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    /**
     * Stores url under "WEB_URL" in the fragment's arguments before the replace is committed, so
     * the argument is already there when the fragment is created.
     */
    private void openWebView(Fragment fragment, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", url);
        fragment.setArguments(bundle);
        ((MainActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                fragment).commit();
    }

    // load the intended fragment on click of buttons
    private void loadFragment(Fragment fragment) {
        ((MainActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                fragment).commit();
    }

    /**
     * Each selection creates a new fragment instance, so returning to About rebuilds it and runs
     * its network requests again. Unmatched ids also return true, which keeps the tapped item
     * shown as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView
            .OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.about:
                    toolbar.setTitle("About");
                    Fragment fragment = new RightPathAboutFragment();
                    loadFragment(fragment);
                    return true;
                case R.id.abroad_study:
                    toolbar.setTitle("Abroad Study");
                    fragment = new AbroadStudyFragment();
                    loadFragment(fragment);
                    return true;
                case R.id.gallery:
                    toolbar.setTitle("Gallery");
                    fragment = new GalleryFragment();
                    loadFragment(fragment);
                    return true;
                case R.id.services:
                    toolbar.setTitle("Services");
                    fragment = new WebViewFragment();
                    openWebView(fragment, services_url);
                    return true;
            }
            return true;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void onBackPressed() {
        // setSelectedItemId goes through the navigation listener, which loads a new
        // RightPathAboutFragment. Back from any other tab therefore lands on About instead of
        // leaving.
        if (bottomNavigation.getSelectedItemId() != R.id.about) {
            bottomNavigation.setSelectedItemId(R.id.about);
        } else {
            ((MainActivity) context).finish();
        }
    }
}
