package garlelia.com.consultancymanageradmin.CareerWings;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import garlelia.com.consultancymanageradmin.R;

public class CompanyTimelineFragment extends Fragment {

    @BindView(R.id.gallery_list)
    RecyclerView galleryList;

    public CompanyTimelineFragment() {
        // Required empty public constructor
    }
}
