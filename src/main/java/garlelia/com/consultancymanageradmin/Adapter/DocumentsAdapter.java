package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.R;

public class DocumentsAdapter {

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fileTitle)
        TextView fileName;
        @BindView(R.id.downloadFile)
        ImageView downloadFile;
        @BindView(R.id.downloadFileLayout)
        CardView downloadFileLayout;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
