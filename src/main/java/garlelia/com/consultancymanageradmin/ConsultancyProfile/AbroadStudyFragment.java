/*
 * Lists the stored client's study-abroad countries, each with its universities, and filters them
 * from a search box. onCreateView sets up the RecyclerView and a text watcher, then loadCountries
 * fetches the sections for the client id saved under CLIENT_ID. On success the sections become
 * AbroadSectionExpandable entries in the static countryExpandable list. A new
 * ExpandableCountryListAdapter is then installed and the current search text is applied at once.
 * Failures show a warning toast, and replies that arrive after the fragment is detached are
 * dropped.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import garlelia.com.consultancymanageradmin.API.ClientAPI;
import garlelia.com.consultancymanageradmin.Adapter.ExpandableCountryListAdapter;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.AbroadSection.AbroadSection;
import garlelia.com.consultancymanageradmin.Model.AbroadSection.AbroadSectionExpandable;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbroadStudyFragment extends Fragment {

    /**
     * Static and public, so it outlives this fragment and is shared by every instance and any
     * reader. Each successful load clears and refills it in place.
     */
    public static List<AbroadSectionExpandable> countryExpandable = new ArrayList<>();

    private Context context;
    private RecyclerView countryList;
    private EditText searchCountry;
    /**
     * Stays null until the first successful load, which is why the text watcher checks it.
     */
    private ExpandableCountryListAdapter adapter;

    public AbroadStudyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abroad_study, container, false);
        countryList = view.findViewById(R.id.countryList);
        searchCountry = view.findViewById(R.id.searchCountry);
        countryList.setLayoutManager(new LinearLayoutManager(context));
        searchCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before the data arrives is not lost, because loadCountries applies
                // the current text once the adapter exists.
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }
        });
        loadCountries();
        return view;
    }

    private void loadCountries() {
        ClientAPI clientAPI = App.consultancyRetrofit().create(ClientAPI.class);
        clientAPI.getAbroadSections(App.db().getInt("CLIENT_ID")).enqueue(new Callback<ApiResponse<List<AbroadSection>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<AbroadSection>>> call, Response<ApiResponse<List<AbroadSection>>> response) {
                // Stops if the fragment was removed while waiting, so its context and views are
                // not used after detach.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    List<AbroadSection> sections = response.body().data;
                    // Cleared first, so a repeated load or an earlier instance's load does not
                    // leave duplicate countries.
                    countryExpandable.clear();
                    for (AbroadSection section : sections) {
                        // One entry per section, in server order, holding the country name and its
                        // universities.
                        countryExpandable.add(new AbroadSectionExpandable(section.country_name, section.universities));
                    }
                    // The expandable list goes in as both of the first two arguments, along with
                    // the raw sections it was built from.
                    adapter = new ExpandableCountryListAdapter(context, countryExpandable, countryExpandable, sections);
                    countryList.setAdapter(adapter);
                    // Reapplies whatever was typed while the request was running; an empty box
                    // passes an empty string.
                    adapter.filter(searchCountry.getText().toString());
                } else {
                    MDToast.makeText(context, "Could not load the countries. Please try again later!", Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<AbroadSection>>> call, Throwable t) {
                if (isAdded()) {
                    MDToast.makeText(context, "There is no internet connection. Please try again later!", Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
