/*
 * Binds the main screen's bottom navigation bar and toolbar fields from the inflated layout and
 * clears them on unbind.
 */
package garlelia.com.consultancymanageradmin.RoyalEducation;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class REMainFragment_ViewBinding implements Unbinder {
  private REMainFragment target;

  public REMainFragment_ViewBinding(REMainFragment target, View source) {
    this.target = target;

    // The toolbar uses the same main_app_bar id as the web page layout, and each lookup throws if
    // its view is absent or has another type.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_app_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    REMainFragment target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.toolbar = null;
  }
}
