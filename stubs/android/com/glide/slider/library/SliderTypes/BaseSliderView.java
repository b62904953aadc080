/*
 * Stand-in for the glide-slider library (not served by any registry here): one slide of a
 * SliderLayout. getView() returns the slide's ImageView (always the same one), into which Glide
 * loads the image URL with the given RequestOptions; while it loads, a spinning progress drawable
 * is shown when setProgressBarVisible(true) was called.
 */
package com.glide.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public abstract class BaseSliderView {
    protected final Context context;
    private String url;
    private RequestOptions requestOptions;
    private boolean progressBarVisible;
    private ImageView view;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        if (view != null) {
            load();
        }
        return this;
    }

    public BaseSliderView setRequestOption(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }

    public BaseSliderView setProgressBarVisible(boolean visible) {
        this.progressBarVisible = visible;
        return this;
    }

    /**
     * The ImageView is made once and the same one is returned on every call; in the library
     * getView is abstract, and DefaultSliderView inflates a layout holding the image and a
     * ProgressBar.
     */
    public ImageView getView() {
        if (view == null) {
            view = new ImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            load();
        }
        return view;
    }

    private void load() {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (requestOptions != null) {
            request = request.apply(requestOptions);
        }
        if (progressBarVisible) {
            final CircularProgressDrawable spinner = new CircularProgressDrawable(context);
            spinner.setStyle(CircularProgressDrawable.LARGE);
            spinner.start();
            request = request.apply(new RequestOptions().placeholder(spinner))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            spinner.stop();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            spinner.stop();
                            return false;
                        }
                    });
        }
        request.into(view);
    }
}
