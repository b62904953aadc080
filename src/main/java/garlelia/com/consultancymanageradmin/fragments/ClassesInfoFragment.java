/*
 * Lists the signed-in applicant's classes in the shared record list. Unlike its siblings, it does
 * not use fetch. It requests the whole applicant record by the USER_ID stored in App.db and shows
 * only its tuition_details. Pressing Back swaps REMainFragment into the main container.
 */
package garlelia.com.consultancymanageradmin.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import garlelia.com.consultancymanageradmin.API.ApplicantAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Adapter.ClassListAdapter;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Applicant.ApplicantResponse;
import garlelia.com.consultancymanageradmin.Model.Applicant.TuitionDetailsItem;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassesInfoFragment extends RecordListFragment<TuitionDetailsItem> implements OnBackPressed {

    public ClassesInfoFragment() {
        // Required empty public constructor
    }

    @Override
    String title() {
        return "Classes";
    }

    @Override
    String emptyText() {
        return "You are not enrolled in any class yet.";
    }

    @Override
    RecyclerView.Adapter adapter(List<TuitionDetailsItem> items) {
        // The adapter gets the attached context that RecordListFragment saved in onAttach.
        return new ClassListAdapter(items, context);
    }

    /**
     * The classes come with the applicant's record.
     */
    @Override
    void load() {
        // The spinner is shown here by hand, because fetch, which normally does this, is not used.
        progressBar.setVisibility(View.VISIBLE);
        App.newClientRetrofit()
                .create(ApplicantAPI.class)
                .getApplicantInfo(App.db().getInt("USER_ID"))
                .enqueue(new Callback<ApplicantResponse>() {
                    @Override
                    public void onResponse(Call<ApplicantResponse> call, Response<ApplicantResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            // A null or empty tuition_details list ends up in show's empty branch
                            // and displays the "not enrolled" text.
                            show(response.body().data.tuition_details);
                        } else {
                            // A non-2xx status, a missing body or a false success flag lands here,
                            // showing the server's message or the fallback.
                            showMessage(ApiResponse.messageOf(response, "There was some error. Please try again later!"));
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplicantResponse> call, Throwable t) {
                        // Network-level failures show the no_internet string instead.
                        showMessage(context.getString(R.string.no_internet));
                    }
                });
    }

    /**
     * Replaces the container without adding to the back stack. Assumes the host is MainActivity.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, new REMainFragment())
                .commit();
    }
}
