/*
 * Binds the fragment's pager field to the ViewPager found in the given root view, and unbind sets
 * that field back to null. A second unbind throws IllegalStateException.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class GalleryFullScreenFragment_ViewBinding implements Unbinder {
    private GalleryFullScreenFragment target;

    public GalleryFullScreenFragment_ViewBinding(GalleryFullScreenFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a ViewPager; the quoted string names the
        // field in that error.
        target.mSlidePager = Utils.findRequiredViewAsType(source, R.id.galleryViewPager, "field 'mSlidePager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GalleryFullScreenFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidePager = null;
    }
}
