/*
 * Lists visa applications as cards whose header shows the university and whose tap expands a sub
 * view with the details and a nested list of status messages. The nested list is a vertical
 * RecyclerView per row, given a layout manager once in the holder and a new StatusListAdapter on
 * each bind. Open or closed state lives only in the row's views, so every bind starts collapsed.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.Visa;
import garlelia.com.consultancymanageradmin.R;

public class VisaListAdapter extends RecyclerView.Adapter<VisaListAdapter.VisaListViewHolder> {

    private List<Visa> visaList;
    private Context context;

    public VisaListAdapter(List<Visa> visaList, Context context) {
        this.visaList = visaList;
        this.context = context;
    }

    @NonNull
    @Override
    public VisaListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_visa_item, parent, false);
        return new VisaListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VisaListViewHolder holder, int position) {
        Visa visa = visaList.get(position);
        // The university is set twice: once in the card header and once among the detail fields.
        holder.universityTitle.setText(visa.university);
        holder.university.setText(visa.university);
        holder.course.setText(visa.course);
        holder.country.setText(visa.country);
        holder.level.setText(visa.level);
        holder.intake_period.setText(visa.intake_period);
        holder.status.setText(visa.status);
        // A fresh StatusListAdapter per bind makes the nested list show this visa's statuses even
        // when the holder last showed another visa.
        holder.recyclerView.setAdapter(new StatusListAdapter(visa.statuses, context));
        // Collapsing here keeps a recycled holder from showing the previous visa's details open.
        holder.subView.setVisibility(View.GONE);
        holder.arrow.setRotation(0);
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is read from the current visibility, so each tap flips between
                // open, with the arrow turned 180 degrees, and closed.
                boolean show = holder.subView.getVisibility() != View.VISIBLE;
                holder.subView.setVisibility(show ? View.VISIBLE : View.GONE);
                holder.arrow.setRotation(show ? 180 : 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return visaList.size();
    }

    public class VisaListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_view)
        CardView mainView;
        @BindView(R.id.sub_view)
        CardView subView;
        @BindView(R.id.university_title)
        TextView universityTitle;
        @BindView(R.id.university)
        TextView university;
        @BindView(R.id.course)
        TextView course;
        @BindView(R.id.country)
        TextView country;
        @BindView(R.id.level)
        TextView level;
        @BindView(R.id.intake_period)
        TextView intake_period;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.arrow_down)
        ImageView arrow;
        @BindView(R.id.statusList)
        RecyclerView recyclerView;

        public VisaListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, which can reach context because it is an inner class; later
            // binds only swap the adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
