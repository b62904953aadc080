/*
 * Looks up the eight views of a JdGroupActivity layout, four LinearLayouts and four ImageViews,
 * and stores them in the activity's fields, then clears them again on unbind. Each lookup by id
 * fails with an exception when the view is absent or of another type, so the layout must match
 * these ids before a binding is made. A binding is single-use: unbind may run only once.
 */
package garlelia.com.consultancymanageradmin.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class JdGroupActivity_ViewBinding implements Unbinder {
  private JdGroupActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view has to be in place
   * before this call or the lookups fail.
   */
  public JdGroupActivity_ViewBinding(JdGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JdGroupActivity_ViewBinding(JdGroupActivity target, View source) {
    this.target = target;

    target.jdGlobal = Utils.findRequiredViewAsType(source, R.id.jd_global, "field 'jdGlobal'", LinearLayout.class);
    target.kcOverSeas = Utils.findRequiredViewAsType(source, R.id.kc_overseas, "field 'kcOverSeas'", LinearLayout.class);
    target.dams = Utils.findRequiredViewAsType(source, R.id.dams, "field 'dams'", LinearLayout.class);
    target.franchis = Utils.findRequiredViewAsType(source, R.id.franchis, "field 'franchis'", LinearLayout.class);
    target.jdImage = Utils.findRequiredViewAsType(source, R.id.jd_image, "field 'jdImage'", ImageView.class);
    target.kcImage = Utils.findRequiredViewAsType(source, R.id.kc_image, "field 'kcImage'", ImageView.class);
    target.damsImage = Utils.findRequiredViewAsType(source, R.id.dams_image, "field 'damsImage'", ImageView.class);
    target.franchisImage = Utils.findRequiredViewAsType(source, R.id.franchise_image, "field 'franchisImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    JdGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdGlobal = null;
    target.kcOverSeas = null;
    target.dams = null;
    target.franchis = null;
    target.jdImage = null;
    target.kcImage = null;
    target.damsImage = null;
    target.franchisImage = null;
  }
}
