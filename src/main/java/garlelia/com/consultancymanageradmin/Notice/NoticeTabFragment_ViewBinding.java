/*
 * Connects NoticeTabFragment's viewPager and tabLayout fields to views in its layout when
 * ButterKnife.bind runs, and nulls them on unbind. A missing id or a wrong view type raises an
 * error that names the field, and a second unbind throws.
 */
package garlelia.com.consultancymanageradmin.Notice;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class NoticeTabFragment_ViewBinding implements Unbinder {
  private NoticeTabFragment target;

  @UiThread
  public NoticeTabFragment_ViewBinding(NoticeTabFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    NoticeTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
