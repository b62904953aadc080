/*
 * Holds a view holder for a timeline row, binding its card, title text and time marker with
 * ButterKnife; the outer class itself is not a RecyclerView adapter and has no members of its own.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;

import garlelia.com.consultancymanageradmin.R;

public class TimelineAdapter {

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
