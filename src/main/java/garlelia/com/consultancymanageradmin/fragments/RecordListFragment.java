/*
 * Base class for the record screens. onCreateView inflates the shared layout, sets the action-bar
 * title from title() and calls load(). Subclasses load data either through fetch, which enqueues a
 * RecordsAPI call, or by calling show directly. show fills the RecyclerView with the subclass's
 * adapter, and showMessage replaces the spinner with a line of text.
 */
package garlelia.com.consultancymanageradmin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.API.RecordsAPI;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list of the signed-in student's records: loads them, then shows them or a message.
 */
public abstract class RecordListFragment<T> extends Fragment {

    /**
     * Saved in onAttach. The cast to MainActivity in onCreateView means the host must be that
     * activity.
     */
    protected Context context;
    RecyclerView recyclerView;
    TextView message;
    ProgressBar progressBar;

    /**
     * title, emptyText and adapter supply the screen's text and rows. load must end in show or
     * showMessage, because those are the only two methods that hide the spinner.
     */
    abstract String title();

    abstract String emptyText();

    abstract RecyclerView.Adapter adapter(List<T> items);

    abstract void load();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        message = view.findViewById(R.id.message);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((MainActivity) context).getSupportActionBar().setTitle(title());
        // load runs after the three views are assigned, so it can use them straight away.
        load();
        return view;
    }

    /**
     * Builds a new Retrofit client and RecordsAPI proxy on every call.
     */
    static RecordsAPI api() {
        return App.newClientRetrofit().create(RecordsAPI.class);
    }

    void fetch(Call<ApiResponse<List<T>>> call) {
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ApiResponse<List<T>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<T>>> call, Response<ApiResponse<List<T>>> response) {
                // Only an HTTP 2xx reply whose body has a true success flag counts, and its data
                // list goes to show.
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    show(response.body().data);
                } else {
                    showMessage(ApiResponse.messageOf(response, "There was some error. Please try again later!"));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<T>>> call, Throwable t) {
                showMessage(context.getString(R.string.no_internet));
            }
        });
    }

    void show(List<T> items) {
        // Null and empty lists both go to showMessage with emptyText().
        if (items == null || items.isEmpty()) {
            showMessage(emptyText());
        } else if (isAdded()) {
            progressBar.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter(items));
        }
    }

    void showMessage(String text) {
        if (isAdded()) {
            progressBar.setVisibility(View.GONE);
            message.setText(text);
            message.setVisibility(View.VISIBLE);
        }
    }
}
