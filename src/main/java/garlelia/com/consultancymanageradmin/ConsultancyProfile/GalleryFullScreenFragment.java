/*
 * Full-screen image pager: it inflates its layout, binds the ViewPager with ButterKnife and fills
 * it from two fragment arguments, the string list "imageList" and the int "position". The adapter
 * gets the context saved in onAttach, which the fragment lifecycle calls before onCreateView.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garlelia.com.consultancymanageradmin.Adapter.ImageSliderAdapter;
import garlelia.com.consultancymanageradmin.R;

public class GalleryFullScreenFragment extends Fragment {

    private Context context;

    @BindView(R.id.galleryViewPager)
    ViewPager mSlidePager;

    public GalleryFullScreenFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery_full_screen, container, false);
        ButterKnife.bind(this, rootView);
        // Defaults used when no arguments were passed: no list and page 0.
        List<String> imageList = null;
        int position = 0;
        if (getArguments() != null) {
            imageList = getArguments().getStringArrayList("imageList");
            position = getArguments().getInt("position", 0);
        }
        // A missing list becomes an empty one, so the adapter is never given null.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        mSlidePager.setAdapter(new ImageSliderAdapter(context, imageList));
        // Runs after setAdapter because the index refers to the adapter's pages; for example,
        // position 2 opens on the third image.
        mSlidePager.setCurrentItem(position);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
