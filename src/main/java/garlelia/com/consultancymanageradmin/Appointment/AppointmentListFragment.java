/*
 * Fetches one kind of appointment list from the server and shows it in a RecyclerView. newInstance
 * stores the type string in the argument bundle, onAttach keeps the context, and onCreateView
 * binds the views, installs a vertical LinearLayoutManager and starts the request. The request is
 * queued asynchronously through Retrofit. A successful reply flagged as success fills an
 * AppointmentListAdapter. An empty list, a failed reply or a network failure each reveal the
 * message view with a matching text.
 */
package garlelia.com.consultancymanageradmin.Appointment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import garlelia.com.consultancymanageradmin.API.AppointmentAPI;
import garlelia.com.consultancymanageradmin.Adapter.AppointmentListAdapter;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Appointment;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of AppoointmentTabFragment: the appointments of the given type ("upcoming" or "past").
 */
public class AppointmentListFragment extends Fragment {

    /**
     * Saved in onAttach, which runs before onCreateView, so the layout manager and adapter can be
     * built from it.
     */
    private Context context;
    private RecyclerView recyclerView;
    /**
     * showMessage fills this view and makes it visible, and nothing in this class hides it again.
     */
    private TextView message;

    public AppointmentListFragment() {
        // Required empty public constructor
    }

    /**
     * The type travels in the argument bundle, not a constructor parameter, because the framework
     * recreates fragments through the empty constructor and restores only their arguments.
     */
    public static AppointmentListFragment newInstance(String type) {
        AppointmentListFragment fragment = new AppointmentListFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreateView.
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_appointment_list, container, false);
        recyclerView = rootView.findViewById(R.id.appointmentList);
        message = rootView.findViewById(R.id.appointmentMessage);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // getArguments() is null when the fragment was made with the bare constructor, so this
        // line needs newInstance to have been used.
        loadAppointments(getArguments().getString("type"));
        return rootView;
    }

    private void loadAppointments(final String type) {
        // A new AppointmentAPI proxy is created on every load, and the type string is sent exactly
        // as given.
        App.consultancyRetrofit().create(AppointmentAPI.class).getAppointments(type)
                .enqueue(new Callback<ApiResponse<List<Appointment>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<Appointment>>> call, Response<ApiResponse<List<Appointment>>> response) {
                        // All three checks are needed because an HTTP error has no parsed body,
                        // and a parsed body can still report success as false.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            List<Appointment> appointments = response.body().data;
                            // The adapter is set even for an empty list, so any earlier rows are
                            // replaced.
                            recyclerView.setAdapter(new AppointmentListAdapter(appointments, context));
                            if (appointments.isEmpty()) {
                                // For example, type "past" gives "No past appointments."
                                showMessage("No " + type + " appointments.");
                            }
                        } else {
                            showMessage("Could not load the appointments.");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<Appointment>>> call, Throwable t) {
                        // Reached when no usable HTTP reply came back, such as on a network error.
                        showMessage("There was some error. Please try again later!");
                    }
                });
    }

    private void showMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }
}
