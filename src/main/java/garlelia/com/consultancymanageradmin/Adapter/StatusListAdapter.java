/*
 * Shows a list of status messages as text rows in a timeline layout. Only the message text is set
 * per row; the card and the timeline marker are bound but left as inflated.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;

import java.util.Collections;
import java.util.List;

import garlelia.com.consultancymanageradmin.R;

public class StatusListAdapter extends RecyclerView.Adapter<StatusListAdapter.StatusListViewHolder> {

    private List<String> statusList;
    private Context context;

    public StatusListAdapter(List<String> statusList, Context context) {
        // A null list becomes an immutable empty one, so getItemCount returns 0 instead of
        // throwing.
        this.statusList = statusList != null ? statusList : Collections.<String>emptyList();
        this.context = context;
    }

    @NonNull
    @Override
    public StatusListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context, not the parent's, so the context passed in decides the
        // theme the rows get.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_status_item, parent, false);
        return new StatusListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusListViewHolder holder, int position) {
        // Each position maps straight to one string; positions come from getItemCount, so they
        // stay within the list.
        holder.mMessage.setText(statusList.get(position));
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    public class StatusListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card)
        CardView cardView;
        @BindView(R.id.text_timeline_title)
        TextView mMessage;
        @BindView(R.id.time_marker)
        TimelineView mTimelineView;

        public StatusListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
