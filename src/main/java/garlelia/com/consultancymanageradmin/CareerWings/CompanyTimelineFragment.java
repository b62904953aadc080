/*
 * Inflates the fragment_gallery layout and lets ButterKnife assign its gallery_list RecyclerView
 * to the annotated field before returning the view.
 */
package garlelia.com.consultancymanageradmin.CareerWings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.R;

public class CompanyTimelineFragment extends Fragment {

    /**
     * ButterKnife writes this field during bind, which is why it is not private.
     */
    @BindView(R.id.gallery_list)
    RecyclerView galleryList;

    public CompanyTimelineFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Must run after inflation and before galleryList is read.
        ButterKnife.bind(this, view);
        return view;
    }
}
