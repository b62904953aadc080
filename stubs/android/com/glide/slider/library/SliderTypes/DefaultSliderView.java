/*
 * Stand-in for the glide-slider library (not served by any registry here): the plain image slide.
 * Its fluent setters return DefaultSliderView, so a chain started on one keeps that type.
 */
package com.glide.slider.library.SliderTypes;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class DefaultSliderView extends BaseSliderView {
    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public DefaultSliderView image(String url) {
        super.image(url);
        return this;
    }

    @Override
    public DefaultSliderView setRequestOption(RequestOptions requestOptions) {
        super.setRequestOption(requestOptions);
        return this;
    }

    @Override
    public DefaultSliderView setProgressBarVisible(boolean visible) {
        super.setProgressBarVisible(visible);
        return this;
    }
}
