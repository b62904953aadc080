package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.R;

public class PaymentHistoryListAdapter {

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
