/*
 * Shows a fixed set of seven affiliation logos in a two-column grid. onCreateView inflates the
 * layout, binds views, then calls init, which builds the adapter from getItems. The galleryList
 * field is filled by the view binding, so init only works after binding has run. The context field
 * is set first in onAttach and then set again to the host activity in onCreateView.
 */
package garlelia.com.consultancymanageradmin.CareerWings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garlelia.com.consultancymanageradmin.Adapter.AffiliationsAdapter;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.Gallery;
import garlelia.com.consultancymanageradmin.R;

public class AffiliationsFragment extends Fragment {

    private Context context;
    private AffiliationsAdapter adapter;
    RecyclerView galleryList;

    public AffiliationsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Replaces the context saved in onAttach with the host activity; the layout manager and
        // the adapter below are both built from this value.
        context = getActivity();
        // Binding must come before init because it assigns galleryList; calling init first would
        // dereference a null field.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        galleryList.setVisibility(View.VISIBLE);
        // Two columns: the seven items from getItems fill three full rows plus one row with a
        // single logo.
        galleryList.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new AffiliationsAdapter(getItems(), context);
        galleryList.setAdapter(adapter);

    }

    /**
     * Returns a new list on each call, and list order is display order. Each entry wraps only a
     * drawable resource id.
     */
    private List<Gallery> getItems() {
        List<Gallery> list = new ArrayList<>();
        list.add(new Gallery(R.drawable.aibt));
        list.add(new Gallery(R.drawable.acfe));
        list.add(new Gallery(R.drawable.glen));
        list.add(new Gallery(R.drawable.ntca_melbourne));
        list.add(new Gallery(R.drawable.harbor));
        list.add(new Gallery(R.drawable.feduni_square));
        list.add(new Gallery(R.drawable.hannay_logo));

        return list;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
