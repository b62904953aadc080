/*
 * Collects the current password and a new one typed twice, checks them on the device, then sends
 * the current and new passwords to the server through Retrofit. When a check fails, its field is
 * marked and nothing is sent. A confirmed change shows the server's message and pops this screen.
 * A refused or failed call shows an error toast and leaves the form in place.
 */
package garlelia.com.consultancymanageradmin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.valdesekamdem.library.mdtoast.MDToast;

import garlelia.com.consultancymanageradmin.API.ApplicantAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the student's password on the server; the new one is needed from the next login on.
 */
public class ChangePasswordFragment extends Fragment {

    /**
     * Saved in onAttach, then used for the action-bar cast and for the toasts raised in the
     * asynchronous callbacks.
     */
    private Context context;
    private EditText currentPassword, newPassword, rePassword;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ((MainActivity) context).getSupportActionBar().setTitle("Change password");
        currentPassword = view.findViewById(R.id.currentPassword);
        newPassword = view.findViewById(R.id.newPassword);
        rePassword = view.findViewById(R.id.rePassword);
        view.findViewById(R.id.btnChangePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String current = currentPassword.getText().toString();
                String password = newPassword.getText().toString();
                // The checks run in order and stop at the first failure. With current "a", new "b"
                // and repeat "c", only the repeat field gets "The passwords do not match".
                if (current.isEmpty()) {
                    refuse(currentPassword, "Enter your current password");
                } else if (password.isEmpty()) {
                    refuse(newPassword, "Enter a new password");
                } else if (!password.equals(rePassword.getText().toString())) {
                    refuse(rePassword, "The passwords do not match");
                } else {
                    changePassword(current, password);
                }
            }
        });
        return view;
    }

    /**
     * setError shows the text on the field, and requestFocus moves the cursor there.
     */
    private void refuse(EditText input, String error) {
        input.setError(error);
        input.requestFocus();
    }

    private void changePassword(String current, String password) {
        App.hideKeyboard(getActivity());
        // A fresh Retrofit client and ApplicantAPI proxy are built for this call. enqueue returns
        // at once, and the result arrives in the callback.
        App.newClientRetrofit()
                .create(ApplicantAPI.class)
                .changePassword(current, password)
                .enqueue(new Callback<ApiResponse<Object>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                        // Success needs an HTTP 2xx status, a parsed body and a true success flag.
                        // Any other reply goes to the else branch.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            MDToast.makeText(context, response.body().message, Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            // The reply can arrive after the user has left the screen, and isAdded
                            // keeps popBackStack from running on a detached fragment.
                            if (isAdded()) {
                                getFragmentManager().popBackStack();
                            }
                        } else {
                            // The error text comes from messageOf, which is given this fallback
                            // string.
                            MDToast.makeText(context, ApiResponse.messageOf(response, "There was some error. Please try again later!"), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                        // onFailure covers calls that got no usable reply, such as a network
                        // error.
                        MDToast.makeText(context, "There was some error. Please try again later!", Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                });
    }
}
