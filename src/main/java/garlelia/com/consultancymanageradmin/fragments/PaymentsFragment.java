/*
 * Lists the student's payments from RecordsAPI.getPayments in the shared record list. Back does
 * not pop the stack; it replaces the main container with a new REMainFragment.
 */
package garlelia.com.consultancymanageradmin.fragments;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Adapter.PaymentsListAdapter;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.Model.Payment.Payment;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;

public class PaymentsFragment extends RecordListFragment<Payment> implements OnBackPressed {

    public PaymentsFragment() {
        // Required empty public constructor
    }

    @Override
    String title() {
        return "Payments";
    }

    @Override
    String emptyText() {
        return "No payments yet.";
    }

    @Override
    RecyclerView.Adapter adapter(List<Payment> items) {
        // PaymentsListAdapter receives the context that was saved in onAttach.
        return new PaymentsListAdapter(items, context);
    }

    @Override
    void load() {
        // fetch shows the spinner and runs the call. It then fills the list, shows "No payments
        // yet." when none come back, or shows an error text.
        fetch(api().getPayments());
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
