package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;

import garlelia.com.consultancymanageradmin.R;

public class AppointmentListAdapter {

    public class AppointmentListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.appointment_date)
        TextView date;
        @BindView(R.id.appointment_time)
        TextView time;
        @BindView(R.id.viewNote)
        IconTextView seeNote;
        @BindView(R.id.appointment_with)
        TextView name;
        @BindView(R.id.linear)
        LinearLayout dateLayout;
        @BindView(R.id.txtAppointment)
        TextView txtAppointment;

        public AppointmentListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
