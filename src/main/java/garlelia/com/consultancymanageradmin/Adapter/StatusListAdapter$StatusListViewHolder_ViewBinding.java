/*
 * Binds a status row's card, message TextView and TimelineView marker into a StatusListViewHolder,
 * and nulls them in unbind. Each lookup is typed and throws when the layout lacks the id or the
 * view has another type.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;

import garlelia.com.consultancymanageradmin.R;

public class StatusListAdapter$StatusListViewHolder_ViewBinding implements Unbinder {
  private StatusListAdapter.StatusListViewHolder target;

  @UiThread
  public StatusListAdapter$StatusListViewHolder_ViewBinding(
      StatusListAdapter.StatusListViewHolder target, View source) {
    this.target = target;

    // The field name cardView differs from the layout id card; the id given here is the one that
    // must exist.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.text_timeline_title, "field 'mMessage'", TextView.class);
    // The timeline marker's layout id is time_marker.
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusListAdapter.StatusListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run twice.
    this.target = null;

    target.cardView = null;
    target.mMessage = null;
    target.mTimelineView = null;
  }
}
