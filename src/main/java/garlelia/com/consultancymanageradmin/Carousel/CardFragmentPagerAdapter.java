/*
 * Pages one review card per entry from ReviewSource. The constructor sizes the page count from the
 * review list. getItem creates each page from its position, and instantiateItem records the
 * fragment actually attached so getCardViewAt can reach its card.
 */
package garlelia.com.consultancymanageradmin.Carousel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter{

    private List<CarouselFragment> fragments;
    private float baseElevation;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
        fragments = new ArrayList<>();
        this.baseElevation = baseElevation;
        // The page count comes from this same list, so it always matches the indices
        // CarouselFragment reads; with six reviews there are six pages.
        List<Review> reviewList = new ReviewSource().getCareerReviews();
        int count = reviewList.size();

        for (int i = 0; i < count; i++) {
            // These placeholder fragments only reserve slots for set() in instantiateItem; a
            // slot's card view stays null until a real page replaces it.
            addCardFragment(new CarouselFragment());
        }
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return fragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        return CarouselFragment.getInstance(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Replaces the slot with the attached fragment, which may be a restored instance rather
        // than the one getItem returned.
        fragments.set(position, (CarouselFragment) fragment);
        return fragment;
    }

    public void addCardFragment(CarouselFragment fragment) {
        fragments.add(fragment);
    }


}
