/*
 * Stand-in for the glide-slider library (not served by any registry here): fades each slide in
 * when it comes into view.
 */
package com.glide.slider.library.Animations;

import android.view.View;

public class DescriptionAnimation implements BaseAnimationInterface {
    @Override
    public void onSlideShown(View slide) {
        slide.setAlpha(0f);
        slide.animate().alpha(1f).setDuration(400).start();
    }
}
