/*
 * Shows a list of visa records, taken either from the response the request screen saved or fresh
 * from the API. A fresh request uses the saved applicant's date of birth and code. init reads
 * DIRECT_VISA_TRACK: true calls callAPI when a connection is available and shows the no-internet
 * text otherwise; false renders the saved VISA_DETAIL object. Both paths end in getVisaDetails,
 * which binds the records to the RecyclerView through VisaListAdapter, or shows the message view
 * when the list is empty. Back replaces the screen with REMainFragment.
 */
package garlelia.com.consultancymanageradmin.VisaTracking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garlelia.com.consultancymanageradmin.API.VisaTrackingAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Adapter.VisaListAdapter;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.Generic.Utilities;
import garlelia.com.consultancymanageradmin.Model.Applicant.Applicant;
import garlelia.com.consultancymanageradmin.Model.Visa;
import garlelia.com.consultancymanageradmin.Model.VisaResponse;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;

public class VisaTrackingResponseFragment extends Fragment implements OnBackPressed {

    private Context context;
    @BindView(R.id.visaList)
    RecyclerView recyclerView;
    @BindView(R.id.progressBarLayout)
    View progressLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressTV)
    TextView progressTextView;
    @BindView(R.id.message)
    TextView message;

    List<Visa> visaList;
    private VisaListAdapter adapter;

    /**
     * Copied from the DIRECT_VISA_TRACK argument in init; false when that argument is missing.
     */
    private boolean seeDirectVisaTracking;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visa_tracking, container, false);
        context = getActivity();
        ((MainActivity) context).getSupportActionBar().setTitle("VISA Tracking");
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {

        // Without arguments no data is loaded; only the layout manager below is set.
        if (getArguments() != null) {
            seeDirectVisaTracking = getArguments().getBoolean("DIRECT_VISA_TRACK");
            if (seeDirectVisaTracking) {
                if (Utilities.isConnectionAvailable(context)) {
                    callAPI();
                } else {
                    message.setText(context.getResources().getString(R.string.no_internet));
                    message.setVisibility(View.VISIBLE);
                }
            } else {
                // The saved-data path binds the adapter at once, before the layout manager is set;
                // RecyclerView lays items out once it has both.
                getVisaDetails(App.db().getObject("VISA_DETAIL", VisaResponse.class));
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void callAPI() {
        // The date of birth and code come from the saved applicant, not from user input as on the
        // request screen.
        Applicant applicant = App.db().getObject("APPLICANT_INFO", Applicant.class);
        App.consultancyRetrofit()
                .create(VisaTrackingAPI.class)
                .getVisaDetail(applicant.dob, applicant.code)
                .enqueue(new Callback<VisaResponse>() {
                    @Override
                    public void onResponse(Call<VisaResponse> call, Response<VisaResponse> response) {
                        if (response.isSuccessful() & response.body() != null) {
                            // A body with success false leaves the list and the message unchanged.
                            if (response.body().success) {
                                if (isAdded()) {
                                    App.hideKeyboard(getActivity());
                                }
                                getVisaDetails(response.body());
                            }
                        } else {
                            try {
                                // Unlike the request screen, a failed reply clears nothing and
                                // only shows a toast.
                                MDToast.makeText(context, "There was some error. Please try again later!", Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                Log.d("mango", "onResponse: error" + response.errorBody().string());
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VisaResponse> call, Throwable t) {
                        Log.d("mango", "onFailure: throwable" + t);
                        MDToast.makeText(context, "There was some error. Please try again later!", Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    }

                });
    }

    /**
     * An empty list shows the message view with the text it already holds. Any exception, such as
     * a null response or a null data list, is only logged and leaves the screen unchanged.
     */
    private void getVisaDetails(VisaResponse visaDetails) {
        try {
            visaList = visaDetails.data;
            if (visaList.size() == 0) {
                message.setVisibility(View.VISIBLE);
            } else {
                message.setVisibility(View.GONE);
                adapter = new VisaListAdapter(visaList, context);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.d("mango", "getVisaDetails: " + e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) context).getSupportActionBar().setTitle("VISA Tracking");
    }

    /**
     * Replaces this screen with REMainFragment without a back stack entry, instead of popping back
     * to the request screen.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, new REMainFragment())
                .commit();
    }
}
