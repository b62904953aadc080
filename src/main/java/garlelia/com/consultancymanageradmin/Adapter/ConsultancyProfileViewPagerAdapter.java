/*
 * Keeps two parallel lists, where index i of each gives one tab's fragment and its title, and
 * hands them to the pager by position.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab layout: each added fragment is one tab, titled as given.
 */
public class ConsultancyProfileViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public ConsultancyProfileViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * addFragment does not call notifyDataSetChanged, so tabs added after the pager has taken this
     * adapter are not announced to it; tabs appear in the order they are added.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
