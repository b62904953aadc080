/*
 * Binds each payment's title, total and remaining amounts and issue date, and opens a dialog of
 * its installments when the history icon is tapped. The dialog shows either a fixed message or a
 * nested list driven by PaymentHistoryListAdapter, so the two adapters work as a list and its
 * detail. The payments list is read as given, without a copy.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.Payment.Payment;
import garlelia.com.consultancymanageradmin.R;

/**
 * Lists the student's payments; a payment's history icon shows what was paid and when.
 */
public class PaymentsListAdapter extends RecyclerView.Adapter<PaymentsListAdapter.PaymentViewHolder> {

    private List<Payment> payments;
    /**
     * Needed to build the history dialog and its layout manager; row inflation uses the parent's
     * context instead.
     */
    private Context context;

    public PaymentsListAdapter(List<Payment> payments, Context context) {
        this.payments = payments;
        this.context = context;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_payment_item, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        final Payment payment = payments.get(position);
        holder.paymentTitle.setText(payment.title);
        holder.totalAmount.setText("Rs. " + payment.total_amount);
        holder.remainingAmount.setText("Rs. " + payment.remaining_amount);
        holder.issuedDate.setText(payment.issued_date);
        // TextUtils.isEmpty treats null and "" alike, so the whole date row is hidden in both
        // cases rather than showing a label with no value.
        holder.issuedDateLayout.setVisibility(TextUtils.isEmpty(payment.issued_date) ? View.GONE : View.VISIBLE);
        holder.paymentHistories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built at tap time, so it reflects the payment's histories as they
                // are at that moment.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                        .title(payment.title)
                        .positiveText("Close");
                // A null or empty history list gives the text message; only a non-empty one gets a
                // nested list, so the dialog never shows an empty list.
                if (payment.histories == null || payment.histories.isEmpty()) {
                    builder.content("Nothing has been paid yet.");
                } else {
                    builder.adapter(new PaymentHistoryListAdapter(payment.histories), new LinearLayoutManager(context));
                }
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.paymentTitle)
        TextView paymentTitle;
        @BindView(R.id.totalAmount)
        TextView totalAmount;
        @BindView(R.id.remainingAmount)
        TextView remainingAmount;
        @BindView(R.id.issuedDate)
        TextView issuedDate;
        @BindView(R.id.paymentHistories)
        IconTextView paymentHistories;
        @BindView(R.id.issuedDateLayout)
        LinearLayout issuedDateLayout;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
