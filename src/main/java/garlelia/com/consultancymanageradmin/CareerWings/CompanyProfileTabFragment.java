/*
 * Builds a two-tab "Company Profile" screen and sets the shared action bar title. onCreateView
 * binds the pager and tab views, sets the title, and wires the tabs to a pager holding the About
 * and Affiliations pages. The title is set again on every resume. As the OnBackPressed handler, it
 * replaces the main container with the REMainFragment screen. Every call into the host goes
 * through a cast to MainActivity.
 */
package garlelia.com.consultancymanageradmin.CareerWings;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Adapter.ConsultancyProfileViewPagerAdapter;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;

public class CompanyProfileTabFragment extends Fragment implements OnBackPressed {

    ViewPager viewPager;

    TabLayout tabLayout;
    private Context context;


    public CompanyProfileTabFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_company_profile_tab, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        setUpToolBar();
        // setUpTab depends on viewPager and tabLayout, which exist only after the bind call above.
        setUpTab();
        return view;
    }

    private void setUpTab() {
        setupViewPager(viewPager);
        // setupWithViewPager builds the tabs from the pager's current adapter, so setupViewPager
        // must run first or no tabs appear.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));

    }

    private void setupViewPager(ViewPager viewPager) {

        // The child fragment manager makes the two pages belong to this fragment rather than to
        // the activity.
        ConsultancyProfileViewPagerAdapter adapter = new ConsultancyProfileViewPagerAdapter(getChildFragmentManager());
        // Add order sets tab order: About is index 0 and Affiliations is index 1.
        adapter.addFragment(new AboutCareerWingsFragment(), "About");
        adapter.addFragment(new AffiliationsFragment(), "Affiliations");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the title again here means that returning to this screen restores "Company
        // Profile" in the shared action bar.
        setUpToolBar();
    }

    /**
     * Casts context to MainActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private void setUpToolBar() {
        ((MainActivity) context).getSupportActionBar().setTitle("Company Profile");
    }

    /**
     * Back does not pop the stack; it commits a replace of main_container with a new
     * REMainFragment.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, new REMainFragment()).commit();
    }
}
