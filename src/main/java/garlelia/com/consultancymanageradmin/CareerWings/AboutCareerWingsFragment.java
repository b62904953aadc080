/*
 * Shows the stored client's company profile: name, location, founding date and achievements.
 * onCreateView binds the four text views and starts getClientDetail. That method asks ClientAPI
 * for the detail of the client id saved under "CLIENT_ID" in App.db(). A successful reply hands
 * its client to setUpData. A failed reply or a network failure shows a warning toast instead. Both
 * callbacks stop early once the fragment is no longer added.
 */
package garlelia.com.consultancymanageradmin.CareerWings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valdesekamdem.library.mdtoast.MDToast;

import garlelia.com.consultancymanageradmin.API.ClientAPI;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.Client;
import garlelia.com.consultancymanageradmin.Model.Login;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutCareerWingsFragment extends Fragment {

    /**
     * Saved in onAttach and used for the toasts; the callbacks use it only after checking isAdded.
     */
    private Context context;
    private TextView clientName, clientAddress, establishedDate, achievements;

    public AboutCareerWingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_career_wings, container, false);
        clientName = view.findViewById(R.id.aboutClientName);
        clientAddress = view.findViewById(R.id.aboutClientAddress);
        establishedDate = view.findViewById(R.id.aboutEstablished);
        achievements = view.findViewById(R.id.aboutAchievements);
        // Runs on every view creation, so each return to this screen refetches the profile.
        getClientDetail();
        return view;
    }

    private void getClientDetail() {
        ClientAPI clientAPI = App.consultancyRetrofit().create(ClientAPI.class);
        clientAPI.getClientDetail(App.db().getInt("CLIENT_ID")).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                // The reply can arrive after the fragment is removed; returning here keeps it from
                // touching detached views or context.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    // data and its client are read without null checks, so a reply with success
                    // set must carry both.
                    setUpData(response.body().data.client);
                } else {
                    MDToast.makeText(context, "Could not load the company profile. Please try again later!", Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                if (isAdded()) {
                    MDToast.makeText(context, "There is no internet connection. Please try again later!", Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                }
            }
        });
    }

    private void setUpData(Client client) {
        clientName.setText(client.client_name);
        // Without a detail object only the name is filled, and the other three views keep their
        // layout text.
        if (client.detail != null) {
            clientAddress.setText(client.detail.location);
            establishedDate.setText("Established: " + client.detail.established);
            // The literal "undefined" is treated like a missing value and left unshown; any other
            // text is rendered as HTML markup.
            if (client.detail.achievements != null && !client.detail.achievements.equals("undefined")) {
                achievements.setText(Html.fromHtml(client.detail.achievements));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
