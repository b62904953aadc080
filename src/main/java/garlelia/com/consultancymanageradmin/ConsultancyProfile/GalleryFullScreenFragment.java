package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import garlelia.com.consultancymanageradmin.R;

public class GalleryFullScreenFragment extends Fragment {

    @BindView(R.id.galleryViewPager)
    ViewPager mSlidePager;

    public GalleryFullScreenFragment() {
        // Required empty public constructor
    }
}
