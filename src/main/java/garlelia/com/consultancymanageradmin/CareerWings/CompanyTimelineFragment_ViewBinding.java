/*
 * Looks up the gallery_list RecyclerView in a CompanyTimelineFragment's layout and stores it in
 * the fragment's galleryList field. unbind clears that reference and allows only one call.
 */
package garlelia.com.consultancymanageradmin.CareerWings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class CompanyTimelineFragment_ViewBinding implements Unbinder {
  private CompanyTimelineFragment target;

  @UiThread
  public CompanyTimelineFragment_ViewBinding(CompanyTimelineFragment target, View source) {
    this.target = target;

    // The lookup throws if gallery_list is absent or is not a RecyclerView.
    target.galleryList = Utils.findRequiredViewAsType(source, R.id.gallery_list, "field 'galleryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyTimelineFragment target = this.target;
    // Because target is nulled next, only the first unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryList = null;
  }
}
