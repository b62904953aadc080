/*
 * Wires the drawer, navigation view, toolbar and bottom bar of MainActivity's layout into its
 * fields and nulls them on unbind. The constructor pair mirrors the other bindings: the
 * one-argument form searches the whole window from its decor view.
 */
package garlelia.com.consultancymanageradmin.Activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // The drawer is found under the id drawable_layout, not a name matching the field, so renaming
    // that id in the layout breaks this lookup.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawable_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_app_bar, "field 'mToolbar'", Toolbar.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Caching target and nulling the field before clearing the views makes a second unbind throw
    // instead of silently passing.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.drawerLayout = null;
    target.mToolbar = null;
    target.bottomLayout = null;
  }
}
