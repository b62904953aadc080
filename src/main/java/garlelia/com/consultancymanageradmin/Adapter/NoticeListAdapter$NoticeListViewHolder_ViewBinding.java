/*
 * Binds the seven views of a notice row into a NoticeListViewHolder and nulls them again in
 * unbind. The constructor runs when the holder is created. Any missing id or wrong view type
 * throws at that point, before any row is bound.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class NoticeListAdapter$NoticeListViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.NoticeListViewHolder target;

  @UiThread
  public NoticeListAdapter$NoticeListViewHolder_ViewBinding(
      NoticeListAdapter.NoticeListViewHolder target, View source) {
    this.target = target;

    // Kept as a plain View because the adapter only sets a click listener on it.
    target.layout = Utils.findRequiredView(source, R.id.notice_layout, "field 'layout'");
    // The same TextView receives the category's first letter and its colour.
    target.categoryInitial = Utils.findRequiredViewAsType(source, R.id.notice_category_initial, "field 'categoryInitial'", TextView.class);
    // A FancyButton is used so the adapter can set its background colour and corner radius.
    target.category = Utils.findRequiredViewAsType(source, R.id.notice_category, "field 'category'", FancyButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.notice_description, "field 'desc'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.notice_date, "field 'date'", TextView.class);
    // The adapter toggles this icon's visibility depending on whether the notice has a file.
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.NoticeListViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field keeps the holder from holding on to the row's views after unbinding.
    target.layout = null;
    target.categoryInitial = null;
    target.category = null;
    target.title = null;
    target.desc = null;
    target.date = null;
    target.attachmentIcon = null;
  }
}
