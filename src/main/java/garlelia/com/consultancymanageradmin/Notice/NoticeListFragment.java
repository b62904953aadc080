/*
 * Lists the notices of one category, fetched from the server into a list the RecyclerView adapter
 * reads. The category comes from the arguments set by newInstance; loadNotices runs when the view
 * is created and on each swipe to refresh, and showMessage closes each load that is not dropped by
 * stopping both spinners and showing either nothing or a text. Only one request is kept in the
 * call field: a new load or the view's destruction cancels it, and the callbacks drop the answers
 * of a cancelled call or any answer arriving once the view is gone.
 */
package garlelia.com.consultancymanageradmin.Notice;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garlelia.com.consultancymanageradmin.API.NoticeAPI;
import garlelia.com.consultancymanageradmin.Adapter.NoticeListAdapter;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Notice;
import garlelia.com.consultancymanageradmin.R;

public class NoticeListFragment extends Fragment {

    private Context context;
    /**
     * Sent to getNotices as it is; stays empty when the fragment was created without arguments.
     */
    private String category = "";
    /**
     * The adapter is given this same list object, so the list is changed in place and the adapter
     * notified; replacing the list would leave the adapter showing the old one.
     */
    private final List<Notice> noticeList = new ArrayList<>();
    private NoticeListAdapter adapter;
    /**
     * The request in flight, kept so that a newer load or onDestroyView can cancel it.
     */
    private Call<ApiResponse<List<Notice>>> call;

    @BindView(R.id.notice_list)
    RecyclerView recyclerView;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public NoticeListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this instead of the constructor so the category survives the fragment being recreated
     * from its arguments.
     */
    public static NoticeListFragment newInstance(String category) {
        NoticeListFragment fragment = new NoticeListFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notice_list, container, false);
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            // Falls back to an empty category when the key is missing.
            category = getArguments().getString("category", "");
        }
        // The fragment object can outlive its view, so the list may still hold the previous view's
        // notices; clearing keeps the new adapter from showing them before the load ends.
        noticeList.clear();
        adapter = new NoticeListAdapter(noticeList, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNotices();
            }
        });
        // Only the first load shows the progress bar; refreshes rely on the swipe indicator
        // instead.
        progressBar.setVisibility(View.VISIBLE);
        loadNotices();
        return rootView;
    }

    private void loadNotices() {
        // Cancelling the previous request stops an older, slower answer from overwriting a newer
        // one; e.g. two quick pulls leave only the second call's answer applied.
        if (call != null) {
            call.cancel();
        }
        call = App.consultancyRetrofit().create(NoticeAPI.class).getNotices(category);
        call.enqueue(new Callback<ApiResponse<List<Notice>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<Notice>>> call, Response<ApiResponse<List<Notice>>> response) {
                // A cancelled call can still reach a callback, and the bound views belong to a
                // view that may already be destroyed, so both cases return without touching the
                // screen.
                if (call.isCanceled() || getView() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    noticeList.clear();
                    // A successful answer with null data counts as an empty list.
                    if (response.body().data != null) {
                        noticeList.addAll(response.body().data);
                    }
                    adapter.notifyDataSetChanged();
                    // null hides the message text; an empty list shows the placeholder instead.
                    showMessage(noticeList.isEmpty() ? "No notices yet." : null);
                } else {
                    // messageOf falls back to the given text when the error body carries no
                    // message, which includes a 2xx answer with success false.
                    showMessage(ApiResponse.messageOf(response, "Could not load the notices. Pull down to try again."));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<Notice>>> call, Throwable t) {
                // Same guard as in onResponse, so a cancel from a new load or onDestroyView shows
                // no error.
                if (call.isCanceled() || getView() == null) {
                    return;
                }
                Log.d("notices", "onFailure: " + t);
                showMessage("Could not load the notices. Pull down to try again.");
            }
        });
    }

    /**
     * Passing null hides the message and any other text shows it; both the first-load progress bar
     * and the refresh spinner are stopped here whichever of them was running.
     */
    private void showMessage(String text) {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        if (text == null) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(text);
            message.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view goes makes a late answer hit the isCanceled check and be
        // dropped.
        if (call != null) {
            call.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
