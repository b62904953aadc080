package garlelia.com.consultancymanageradmin.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;

public class PaymentsFragment extends Fragment implements OnBackPressed {

    private Context context;

    public PaymentsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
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
