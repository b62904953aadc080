package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.R;

public class TestScoreAdapter {

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.testName)
        TextView testName;
        @BindView(R.id.listening)
        TextView listening;
        @BindView(R.id.speaking)
        TextView speaking;
        @BindView(R.id.reading)
        TextView reading;
        @BindView(R.id.writing)
        TextView writing;
        @BindView(R.id.attendedDate)
        TextView attendedDate;
        @BindView(R.id.total)
        TextView total;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
