/*
 * Shows countries as expandable groups, with each country's universities as child rows, through
 * the ExpandableRecyclerViewAdapter base class. The constructor takes a snapshot of the shared
 * static countryExpandable list. filter then refills countryExpandable from that snapshot and
 * redraws. Tapping a university stores it in App.db() under "UNIVERSITY" and replaces
 * main_container with UniversityProfileFragment. The context must be a MainActivity for that step.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.UniversityProfileFragment;
import garlelia.com.consultancymanageradmin.Model.AbroadSection.AbroadSection;
import garlelia.com.consultancymanageradmin.Model.AbroadSection.AbroadSectionExpandable;
import garlelia.com.consultancymanageradmin.Model.AbroadSection.University;
import garlelia.com.consultancymanageradmin.R;

import static garlelia.com.consultancymanageradmin.ConsultancyProfile.AbroadStudyFragment.countryExpandable;

public class ExpandableCountryListAdapter extends ExpandableRecyclerViewAdapter<ExpandableCountryListAdapter.CountryViewHolder, ExpandableCountryListAdapter.UniversityViewHolder> {
    private List<AbroadSectionExpandable> list;
    private List<AbroadSection> countryDataModelList;
    private Context context;
    /**
     * Holds every country present when the adapter was built. filter always searches this copy, so
     * widening the search text after narrowing it brings rows back.
     */
    private List<AbroadSectionExpandable> arrayList;


    public ExpandableCountryListAdapter(Context context, List<? extends ExpandableGroup> groups, List<AbroadSectionExpandable> abroadSectionExpandables, List<AbroadSection> countryDataModelList) {
        // The groups given here go to the base class. filter changes countryExpandable in place
        // and never touches this argument.
        super(groups);
        this.context = context;
        this.list = abroadSectionExpandables;
        arrayList = new ArrayList<AbroadSectionExpandable>();
        // Copies the elements rather than keeping the list reference, so clearing
        // countryExpandable in filter does not also empty this snapshot.
        arrayList.addAll(countryExpandable);
        this.countryDataModelList = countryDataModelList;
    }

    @Override
    public CountryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_item_parent, parent, false);
        return new CountryViewHolder(v);
    }

    @Override
    public UniversityViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_item_child, parent, false);
        return new UniversityViewHolder(v);
    }

    @Override
    public void onBindChildViewHolder(UniversityViewHolder holder,
                                      final int flatPosition,
                                      ExpandableGroup group, final int childIndex) {
        final University universityDataModel = (University) group.getItems().get(childIndex);
        // A new listener is set on each bind and replaces the previous one, so a recycled card
        // opens the university it now shows.
        holder.subTopicCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen university goes through App.db() under "UNIVERSITY", not through
                // fragment arguments. The cast of context requires a MainActivity, and
                // addToBackStack lets Back return to this list.
                App.db().putObject("UNIVERSITY",universityDataModel);
                ((MainActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.main_container, new UniversityProfileFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });
        holder.setUniversityTitle(universityDataModel.name);
    }

    // Keeps only the countries whose name contains the given text
    public void filter(String charText) {
        // Both the search text and each country name are lower-cased with the default locale,
        // which makes the match case-insensitive: "CAN" matches "Canada". A null charText throws
        // here.
        charText = charText.toLowerCase(Locale.getDefault());
        // The shared static list is emptied and refilled in place, so every holder of
        // countryExpandable sees the filtered result.
        countryExpandable.clear();
        // Empty text restores every country from the snapshot.
        if (charText.length() == 0) {
            countryExpandable.addAll(arrayList);
        } else
        {
            for (AbroadSectionExpandable wp : arrayList)
            {
                // This is a substring match anywhere in the name: "land" keeps both "Finland" and
                // "Poland". A null country_name throws.
                if (wp.country_name.toLowerCase(Locale.getDefault()).contains(charText))
                {
                    countryExpandable.add(wp);
                }
            }
        }
        // Redraws the whole list, because the filter can add or remove any number of rows.
        notifyDataSetChanged();
    }
    @Override
    public void onBindGroupViewHolder(CountryViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Countries with no universities hide the expand arrow; recycled rows get it back.
        if (group.getItemCount() == 0) {
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
        }
        holder.setCountryTitle(group.getTitle());
    }

    /**
     * Group row. arrow is filled by ButterKnife; the title and layout views are found with
     * findViewById.
     */
    public class CountryViewHolder extends GroupViewHolder {
        private TextView countryTitle;
        /**
         * Left package-private because the ViewBinding class assigns it directly.
         */
        ImageView arrow;
        private LinearLayout countryLayout;

        public CountryViewHolder(View itemView) {
            super(itemView);
            // bind must run before onBindGroupViewHolder touches arrow, or arrow is still null
            // there.
            ButterKnife.bind(this, itemView);
            countryTitle = itemView.findViewById(R.id.list_country_name);
            countryLayout = itemView.findViewById(R.id.country_layout);
        }

        public void setCountryTitle(String title) {
            countryTitle.setText(title);
        }
    }

    /**
     * Child row. subTopicCardLayout comes from ButterKnife, and the title comes from findViewById.
     */
    public class UniversityViewHolder extends ChildViewHolder {
        private TextView universityTitle;
        /**
         * Package-private so the ViewBinding class can set it.
         */
        CardView subTopicCardLayout;

        public UniversityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            universityTitle = itemView.findViewById(R.id.university_list_name);
        }

        public void setUniversityTitle(String name) {
            universityTitle.setText(name);
        }
    }
}
