/*
 * Connects NoticeDetailFragment's view fields to views in its inflated layout and clears them
 * again. ButterKnife.bind(this, rootView) in the fragment constructs this class, which looks up
 * each id in source and assigns the result to the matching field. unbind nulls every field, and a
 * second call throws. Each quoted field name only appears in the error raised when a view is
 * missing or has the wrong type.
 */
package garlelia.com.consultancymanageradmin.Notice;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class NoticeDetailFragment_ViewBinding implements Unbinder {
  private NoticeDetailFragment target;

  @UiThread
  public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source) {
    this.target = target;

    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
    target.categoryInitial = Utils.findRequiredViewAsType(source, R.id.notice_category_initial, "field 'categoryInitial'", TextView.class);
    target.noticeCategory = Utils.findRequiredViewAsType(source, R.id.notice_category, "field 'noticeCategory'", FancyButton.class);
    target.noticeDate = Utils.findRequiredViewAsType(source, R.id.notice_date, "field 'noticeDate'", TextView.class);
    target.noticeDesc = Utils.findRequiredViewAsType(source, R.id.notice_description, "field 'noticeDesc'", TextView.class);
    target.downloadFile = Utils.findRequiredViewAsType(source, R.id.downloadFile, "field 'downloadFile'", ImageView.class);
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.attachmentImage, "field 'attachmentImage'", ImageView.class);
    target.downloadFileLayout = Utils.findRequiredViewAsType(source, R.id.downloadFileLayout, "field 'downloadFileLayout'", CardView.class);
    target.fileTitle = Utils.findRequiredViewAsType(source, R.id.fileTitle, "field 'fileTitle'", TextView.class);
    // horizontalLine is declared as a plain View, so this lookup checks no type.
    target.horizontalLine = Utils.findRequiredView(source, R.id.horizontalLine, "field 'horizontalLine'");
  }

  @Override
  public void unbind() {
    NoticeDetailFragment target = this.target;
    // target is nulled below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTitle = null;
    target.categoryInitial = null;
    target.noticeCategory = null;
    target.noticeDate = null;
    target.noticeDesc = null;
    target.downloadFile = null;
    target.attachmentImage = null;
    target.downloadFileLayout = null;
    target.fileTitle = null;
    target.horizontalLine = null;
  }
}
