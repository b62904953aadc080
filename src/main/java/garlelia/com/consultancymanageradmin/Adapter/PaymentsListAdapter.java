package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;

import garlelia.com.consultancymanageradmin.R;

public class PaymentsListAdapter {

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
