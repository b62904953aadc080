/*
 * Attaches a layout view to an AffiliationsFragment and later releases it. The constructor looks
 * up the RecyclerView by id and stores it in galleryList. unbind then clears that field.
 */
package garlelia.com.consultancymanageradmin.CareerWings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class AffiliationsFragment_ViewBinding implements Unbinder {
  private AffiliationsFragment target;

  @UiThread
  public AffiliationsFragment_ViewBinding(AffiliationsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or is not a RecyclerView,
    // so a layout mismatch fails at bind time.
    target.galleryList = Utils.findRequiredViewAsType(source, R.id.gallery_list, "field 'galleryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffiliationsFragment target = this.target;
    // target is cleared before the field is nulled, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryList = null;
  }
}
