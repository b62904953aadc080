/*
 * Attaches the ViewPager and TabLayout of a CompanyProfileTabFragment's layout and later releases
 * them. The constructor fills viewPager and tabLayout by view id, and unbind nulls both. Unbind
 * works only once per instance.
 */
package garlelia.com.consultancymanageradmin.CareerWings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class CompanyProfileTabFragment_ViewBinding implements Unbinder {
  private CompanyProfileTabFragment target;

  @UiThread
  public CompanyProfileTabFragment_ViewBinding(CompanyProfileTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileTabFragment target = this.target;
    // Clearing target first makes any repeated unbind throw "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
