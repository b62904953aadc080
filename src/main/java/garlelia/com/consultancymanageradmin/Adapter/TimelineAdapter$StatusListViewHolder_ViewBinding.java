/*
 * Looks up the card, the title text and the timeline marker inside a row's root view and stores
 * them in the holder's fields; unbind later sets those fields back to null.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;

import garlelia.com.consultancymanageradmin.R;

public class TimelineAdapter$StatusListViewHolder_ViewBinding implements Unbinder {
  private TimelineAdapter.StatusListViewHolder target;

  public TimelineAdapter$StatusListViewHolder_ViewBinding(TimelineAdapter.StatusListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view is of another class.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.text_timeline_title, "field 'mMessage'", TextView.class);
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
  }

  @Override
  public void unbind() {
    TimelineAdapter.StatusListViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.mMessage = null;
    target.mTimelineView = null;
  }
}
