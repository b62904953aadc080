/*
 * Binds a list of Appointment objects to RecyclerView rows inflated from layout_appointment_item,
 * one row per element. Each holder finds its views through ButterKnife. Binding fills in the date,
 * time and counsellor text and sets a click listener that opens an AlertDialog with the note or a
 * fallback text. The adapter keeps the caller's list by reference, not a copy, so changes to it
 * appear only after the caller notifies the adapter.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.Appointment;
import garlelia.com.consultancymanageradmin.R;

/**
 * One row per appointment: date, time, with whom, and a "see note" icon that shows its note.
 */
public class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentListAdapter.AppointmentListViewHolder> {

    private List<Appointment> appointments;
    private Context context;

    public AppointmentListAdapter(List<Appointment> appointments, Context context) {
        this.appointments = appointments;
        this.context = context;
    }

    @NonNull
    @Override
    public AppointmentListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new AppointmentListViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_appointment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppointmentListViewHolder holder, int position) {
        // appointment is final so the listener can capture it. The listener is replaced on every
        // bind, so a recycled row always opens the note of its current appointment.
        final Appointment appointment = appointments.get(position);
        holder.date.setText(appointment.date);
        holder.time.setText(appointment.time);
        holder.name.setText(appointment.counsellor);
        holder.seeNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context)
                        .setTitle("Note")
                        .setMessage(TextUtils.isEmpty(appointment.note) ? "No note for this appointment." : appointment.note)
                        .setPositiveButton("OK", null)
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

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

        /**
         * ButterKnife.bind fills the annotated fields from itemView, which onBindViewHolder relies
         * on before it sets any text.
         */
        public AppointmentListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
