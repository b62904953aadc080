/*
 * Registers itself as a page change listener in its constructor. On each scroll callback it
 * computes a focus value between 0 and 1 for every card the adapter reports. The current page gets
 * 1 minus the scroll offset, the page to its right gets the offset, and all others get 0.
 * applyFocus turns that value into card elevation and scale. The PageTransformer hook and the
 * other listener callbacks do nothing.
 */
package garlelia.com.consultancymanageradmin.Carousel;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Lifts the card in focus while the pager moves: its elevation grows from the adapter's base
 * elevation and, with scaling on, the card grows a little. Focus passes linearly from the page
 * being left to the page being entered.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * At full focus the elevation is this many times the base; for example, base 2 gives 16.
     */
    private static final float MAX_ELEVATION_FACTOR = 8f;
    /**
     * With scaling on, full focus gives scale 1.1.
     */
    private static final float FOCUSED_SCALE_GAIN = 0.1f;

    private final ViewPager viewPager;
    private final CardAdapter adapter;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        // The listener is added here and is not removed anywhere in this class.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Applies the new setting at once by giving the current page focus 1 and every other card 0,
     * without waiting for a scroll.
     */
    public void enableScaling(boolean enable) {
        scalingEnabled = enable;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < adapter.getCount(); i++) {
            applyFocus(adapter.getCardViewAt(i), i == current ? 1f : 0f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < adapter.getCount(); i++) {
            float focus;
            // For example, position 2 with offset 0.25 gives card 2 focus 0.75 and card 3 focus
            // 0.25.
            if (i == position) {
                focus = 1f - positionOffset;
            } else if (i == position + 1) {
                focus = positionOffset;
            } else {
                focus = 0f;
            }
            applyFocus(adapter.getCardViewAt(i), focus);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
    }

    private void applyFocus(CardView cardView, float focus) {
        // Null cards are skipped, so callers can loop over every index up to getCount.
        if (cardView == null) {
            return;
        }
        float baseElevation = adapter.getBaseElevation();
        // Linear from the base at focus 0 to eight times the base at focus 1; base 2 at focus 0.5
        // gives 2 + 2 * 7 * 0.5 = 9.
        cardView.setCardElevation(baseElevation + baseElevation * (MAX_ELEVATION_FACTOR - 1f) * focus);

        // With scaling off the scale is set back to 1, so turning it off undoes earlier growth on
        // the next update.
        float scale = scalingEnabled ? 1f + FOCUSED_SCALE_GAIN * focus : 1f;
        cardView.setScaleX(scale);
        cardView.setScaleY(scale);
    }
}
