/*
 * Binds RightPathProfileFragment's bottomNavigation field to the R.id.navigation view when
 * ButterKnife.bind runs in onCreateView, and nulls it on unbind. A missing or mistyped view throws
 * during binding, and a second unbind throws IllegalStateException.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile.RightPath;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class RightPathProfileFragment_ViewBinding implements Unbinder {
  private RightPathProfileFragment target;

  public RightPathProfileFragment_ViewBinding(RightPathProfileFragment target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    RightPathProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
  }
}
