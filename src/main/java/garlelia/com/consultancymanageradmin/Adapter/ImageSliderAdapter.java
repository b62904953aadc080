/*
 * Feeds a ViewPager one page per image string, each shown in a zoomable view that Picasso fills. A
 * page is built in instantiateItem and removed in destroyItem. The page view itself serves as the
 * page key, which isViewFromObject compares by identity.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import garlelia.com.consultancymanageradmin.R;

public class ImageSliderAdapter extends PagerAdapter {
    private Context context;
    List<String> images = new ArrayList<>();
    LayoutInflater layoutInflater;

    public ImageSliderAdapter(Context context, List<String> images) {
        this.context = context;
        // Keeps the caller's list by reference, replacing the empty list from the field
        // initializer. getCount reads its size on each call.
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.image_slide_layout, viewGroup, false);
        ZoomageView imageView = view.findViewById(R.id.user_post_image);
        // Picasso loads asynchronously, so the page is added to the pager before its image
        // arrives.
        Picasso.get().load(images.get(position)).into(imageView);
        viewGroup.addView(view);
        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast only works when image_slide_layout's root is a RelativeLayout; any other root
        // throws ClassCastException when a page is destroyed.
        container.removeView((RelativeLayout) object);
    }
}
