/*
 * Stand-in for the glide-slider library (not served by any registry here): an animation that
 * SliderLayout runs on each slide's view when that slide comes into view.
 */
package com.glide.slider.library.Animations;

import android.view.View;

public interface BaseAnimationInterface {
    void onSlideShown(View slide);
}
