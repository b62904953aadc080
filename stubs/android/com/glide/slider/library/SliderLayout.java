/*
 * Stand-in for the glide-slider library (not served by any registry here): a FrameLayout holding
 * a ViewPager whose pages are the added slides' views. setDuration(ms) makes it move to the next
 * slide (wrapping round) every ms while it is attached to a window; the preset transformer is a
 * ViewPager.PageTransformer, the preset indicator a row of dots at the bottom centre marking the
 * current slide, and the custom animation runs on each slide as it is selected.
 */
package com.glide.slider.library;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.glide.slider.library.Animations.BaseAnimationInterface;
import com.glide.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

    public enum Transformer {
        /**
         * Only Accordion exists here; the library's Transformer enum offers many more page
         * transitions, such as Default, Fade and ZoomOut.
         */
        Accordion
    }

    public enum PresetIndicators {
        /**
         * Only this position exists here; the library also offers other placements such as
         * Right_Bottom and Center_Top.
         */
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        final int gravity;

        PresetIndicators(int gravity) {
            this.gravity = gravity;
        }
    }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView indicator;
    private BaseAnimationInterface animation;
    private long duration;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = slides.get(position).getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                // After the last slide this scrolls back to the first, unlike the library, which
                // pages through an infinite ViewPager.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            }
            handler.postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(ViewCompat.generateViewId());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                if (animation != null && position < slides.size()) {
                    animation.onSlideShown(slides.get(position).getView());
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        updateIndicator();
    }

    public void setPresetTransformer(Transformer transformer) {
        pager.setPageTransformer(false, transformer == Transformer.Accordion ? new AccordionTransformer() : null);
    }

    public void setPresetIndicator(PresetIndicators preset) {
        if (indicator == null) {
            // A TextView of dot characters stands in for the library's PagerIndicator view.
            indicator = new TextView(getContext());
            indicator.setTextColor(Color.WHITE);
            indicator.setShadowLayer(3f, 0f, 0f, Color.BLACK);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            indicator.setPadding(pad, pad, pad, pad);
            addView(indicator);
        }
        indicator.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, preset.gravity));
        updateIndicator();
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        startCycling();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycling();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private void startCycling() {
        handler.removeCallbacks(cycle);
        if (duration > 0 && ViewCompat.isAttachedToWindow(this)) {
            handler.postDelayed(cycle, duration);
        }
    }

    private void updateIndicator() {
        if (indicator == null) {
            return;
        }
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < slides.size(); i++) {
            dots.append(i == 0 ? "" : " ").append(i == pager.getCurrentItem() ? '\u25CF' : '\u25CB');
        }
        indicator.setText(dots);
        indicator.setVisibility(slides.size() > 1 ? VISIBLE : GONE);
    }

    private static class AccordionTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position <= -1f || position >= 1f) {
                page.setScaleX(1f);
                return;
            }
            page.setPivotX(position < 0 ? 0f : page.getWidth());
            page.setScaleX(1f - Math.abs(position));
        }
    }
}
