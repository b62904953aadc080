/*
 * Lists a user's tuition classes from TuitionDetailsItem records, one row each. Subject, teacher,
 * start and end times and enrollment date are copied into text views, and a completed or ongoing
 * status is shown on a coloured button.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.Model.Applicant.TuitionDetailsItem;
import garlelia.com.consultancymanageradmin.R;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.PaymentViewHolder> {

    /**
     * Each row reads this list by position, and getItemCount returns its size.
     */
    private List<TuitionDetailsItem> classes;
    private Context context;

    public ClassListAdapter(List<TuitionDetailsItem> classes, Context context) {
        this.classes = classes;
        this.context = context;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_class_item, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        TuitionDetailsItem tuitionDetailsItem = classes.get(position);
        // Strings are shown as stored, with no time or date formatting.
        holder.className.setText(tuitionDetailsItem.subject_name);
        holder.teacherName.setText(tuitionDetailsItem.teacher_name);
        holder.classStartTime.setText(tuitionDetailsItem.start_time);
        holder.classEndTime.setText(tuitionDetailsItem.end_time);
        holder.enrolledDate.setText(tuitionDetailsItem.enrolled_date);
        // Both branches set the text and the colour, so a recycled row never keeps the previous
        // item's status. For example, is_completed true shows Completed on green, and false shows
        // Ongoing on yellow.
        if (tuitionDetailsItem.is_completed) {
            holder.btnStatus.setText("Completed");
            // Colours come from the context's resources, so context must be non-null by the time
            // rows bind.
            holder.btnStatus.setBackgroundColor(context.getResources().getColor(R.color.green));
        } else {
            holder.btnStatus.setText("Ongoing");
            holder.btnStatus.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * Holds one class row's views. ButterKnife.bind in the constructor fills every annotated field
     * from the inflated layout_class_item.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.className)
        TextView className;
        @BindView(R.id.btnStatus)
        FancyButton btnStatus;
        @BindView(R.id.teacherName)
        TextView teacherName;
        @BindView(R.id.classStartTime)
        TextView classStartTime;
        @BindView(R.id.classEndTime)
        TextView classEndTime;
        @BindView(R.id.enrolledDate)
        TextView enrolledDate;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
