/*
 * Shows two AppointmentListFragment pages, for "upcoming" and "past", in a ViewPager with linked
 * tabs. onCreateView reuses the fragment_notice_tab layout and sets the action bar title through
 * MainActivity. It then hands both pages to a ConsultancyProfileViewPagerAdapter on the child
 * fragment manager. The OnBackPressed hook swaps REMainFragment into the main container.
 */
package garlelia.com.consultancymanageradmin.Appointment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Adapter.ConsultancyProfileViewPagerAdapter;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;

/**
 * Upcoming and past appointments of the signed-in student, one tab each.
 */
public class AppoointmentTabFragment extends Fragment implements OnBackPressed {

    /**
     * Set in onAttach and cast to MainActivity both for the title and for back handling, so the
     * host must be that activity.
     */
    private Context context;

    public AppoointmentTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The notice tab layout is reused here, so it must contain views with the ids viewPager
        // and tabLayout.
        View rootView = inflater.inflate(R.layout.fragment_notice_tab, container, false);
        ((MainActivity) context).getSupportActionBar().setTitle("Appointments");
        ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        // The child fragment manager makes the two pages belong to this fragment rather than to
        // the activity.
        ConsultancyProfileViewPagerAdapter adapter = new ConsultancyProfileViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(AppointmentListFragment.newInstance("upcoming"), "Upcoming");
        adapter.addFragment(AppointmentListFragment.newInstance("past"), "Past");
        viewPager.setAdapter(adapter);
        // Tab labels are read from the pager's adapter, so the adapter has to be set first.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    /**
     * Replaces the container without adding to the back stack. Assumes the host is MainActivity.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, new REMainFragment())
                .commit();
    }
}
