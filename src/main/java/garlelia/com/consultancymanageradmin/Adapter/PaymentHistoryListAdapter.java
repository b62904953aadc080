/*
 * Shows one payment's installments, each row giving the amount paid with a "Rs. " prefix and the
 * date it was paid. PaymentsListAdapter uses it inside its history dialog, and the list is read
 * directly without copying or filtering.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.Payment.PaymentHistory;
import garlelia.com.consultancymanageradmin.R;

public class PaymentHistoryListAdapter extends RecyclerView.Adapter<PaymentHistoryListAdapter.PaymentViewHolder> {

    private List<PaymentHistory> histories;

    /**
     * The list is held as given and must not be null, since getItemCount calls size on it.
     */
    public PaymentHistoryListAdapter(List<PaymentHistory> histories) {
        this.histories = histories;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_payment_history_item, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        PaymentHistory history = histories.get(position);
        // The amount is joined to the prefix by string concatenation, so a value of 5000 shows as
        // "Rs. 5000".
        holder.paidAmount.setText("Rs. " + history.paid_amount);
        holder.paidDate.setText(history.paid_date);
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.paidAmount)
        TextView paidAmount;
        @BindView(R.id.paidDate)
        TextView paidDate;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
