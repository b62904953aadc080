/*
 * Binds NewDesignFragment's categories, bannerLayout and profileBanner fields to views of the
 * given root by id. Binding fails if any id is missing or has another view type. unbind clears the
 * fields, and a second unbind throws.
 */
package garlelia.com.consultancymanageradmin.TestDesign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;

import garlelia.com.consultancymanageradmin.R;

public class NewDesignFragment_ViewBinding implements Unbinder {
  private NewDesignFragment target;

  public NewDesignFragment_ViewBinding(NewDesignFragment target, View source) {
    this.target = target;

    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", RecyclerView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerLayout'", SliderLayout.class);
    target.profileBanner = Utils.findRequiredViewAsType(source, R.id.profile_banner, "field 'profileBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewDesignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.categories = null;
    target.bannerLayout = null;
    target.profileBanner = null;
  }
}
