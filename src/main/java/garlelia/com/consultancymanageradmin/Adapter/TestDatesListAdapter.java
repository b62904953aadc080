package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.R;

public class TestDatesListAdapter {

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.testName)
        TextView testName;
        @BindView(R.id.testDate)
        TextView testDate;
        @BindView(R.id.resultOn)
        TextView resultOn;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
