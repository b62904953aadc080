/*
 * Shows notices in a ViewPager of nine NoticeListFragment tabs linked to a TabLayout, with each
 * tab created from a category key string and a visible title. onCreateView binds the views, sets
 * the toolbar title and builds the tabs; onResume sets the title again. The pages are held by the
 * child fragment manager, so they belong to this fragment. onBackPressed swaps the main container
 * to REMainFragment without adding to the back stack.
 */
package garlelia.com.consultancymanageradmin.Notice;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Adapter.ConsultancyProfileViewPagerAdapter;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;

public class NoticeTabFragment extends Fragment implements OnBackPressed {

    /**
     * Set in onAttach and in onCreateView; both setUpToolBar and onBackPressed cast it to
     * MainActivity.
     */
    private Context context;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    public NoticeTabFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_notice_tab, container, false);
        ButterKnife.bind(this, rootView);
        context = getActivity();
        setUpToolBar();
        setUpTab();

        return rootView;
    }

    private void setUpTab() {
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
    }
    private void setupViewPager(ViewPager viewPager) {
        // getChildFragmentManager keeps the tab pages nested inside this fragment.
        ConsultancyProfileViewPagerAdapter adapter = new ConsultancyProfileViewPagerAdapter(getChildFragmentManager());
        // The key passed to newInstance is each tab's category filter; "" is used for the All tab.
        adapter.addFragment(NoticeListFragment.newInstance(""), "All");
        adapter.addFragment(NoticeListFragment.newInstance("general"), "General");
        adapter.addFragment(NoticeListFragment.newInstance("result"), "Result");
        adapter.addFragment(NoticeListFragment.newInstance("class_notice"), "Class Notice");
        adapter.addFragment(NoticeListFragment.newInstance("notes"), "Notes");
        adapter.addFragment(NoticeListFragment.newInstance("routine"), "Routine");
        adapter.addFragment(NoticeListFragment.newInstance("news"), "News");
        adapter.addFragment(NoticeListFragment.newInstance("exam"), "Exam");
        adapter.addFragment(NoticeListFragment.newInstance("others"), "Others");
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
        setUpToolBar();
    }

    private void setUpToolBar() {
        ((MainActivity) context).getSupportActionBar().setTitle("Notice");
    }

    /**
     * Replace without addToBackStack, so this tab screen is not restored by a later Back.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, new REMainFragment())
                .commit();
    }
}
