/*
 * Wires DestinationFragment's annotated fields to the views of its inflated layout, and clears
 * them again. The constructor is what ButterKnife.bind(this, view) reaches for this fragment: it
 * looks up each field's id in source and assigns the view. unbind nulls the same fields. Both
 * methods must list the same set of fields, and target doubles as the flag that says whether the
 * binding is still live.
 */
package garlelia.com.consultancymanageradmin.Grace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

/**
 * Each bind call creates one instance, which holds the fragment only until unbind runs.
 */
public class DestinationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live. unbind sets it to null to mark the bindings as cleared.
   */
  private DestinationFragment target;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType call throws if the id is missing from
   * source or the view has another type. The quoted description names the field in the error
   * message, so a layout lacking any of these 26 ids fails at bind time rather than on first use.
   */
  @UiThread
  public DestinationFragment_ViewBinding(DestinationFragment target, View source) {
    this.target = target;

    target.australiaLayout = Utils.findRequiredViewAsType(source, R.id.australiaLayout, "field 'australiaLayout'", LinearLayout.class);
    target.usaLayout = Utils.findRequiredViewAsType(source, R.id.usaLayout, "field 'usaLayout'", LinearLayout.class);
    target.ukLayout = Utils.findRequiredViewAsType(source, R.id.ukLayout, "field 'ukLayout'", LinearLayout.class);
    target.canadaLayout = Utils.findRequiredViewAsType(source, R.id.canadaLayout, "field 'canadaLayout'", LinearLayout.class);
    target.newzealandLayout = Utils.findRequiredViewAsType(source, R.id.newzealandLayout, "field 'newzealandLayout'", LinearLayout.class);
    target.southkoreaLayout = Utils.findRequiredViewAsType(source, R.id.southkoreaLayout, "field 'southkoreaLayout'", LinearLayout.class);
    target.singaporeLayout = Utils.findRequiredViewAsType(source, R.id.singaporeLayout, "field 'singaporeLayout'", LinearLayout.class);
    target.neatherlandsLayout = Utils.findRequiredViewAsType(source, R.id.neatherlandsLayout, "field 'neatherlandsLayout'", LinearLayout.class);
    target.indiaLayout = Utils.findRequiredViewAsType(source, R.id.indiaLayout, "field 'indiaLayout'", LinearLayout.class);
    target.polandLayout = Utils.findRequiredViewAsType(source, R.id.polandLayout, "field 'polandLayout'", LinearLayout.class);
    target.denmarkLayout = Utils.findRequiredViewAsType(source, R.id.denmarkLayout, "field 'denmarkLayout'", LinearLayout.class);
    target.txtSouthKorea = Utils.findRequiredViewAsType(source, R.id.txtSouthKorea, "field 'txtSouthKorea'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dynamicDestinationLayout = Utils.findRequiredViewAsType(source, R.id.dynamicDestinationLayout, "field 'dynamicDestinationLayout'", LinearLayout.class);
    target.spainLayout = Utils.findRequiredViewAsType(source, R.id.spainLayout, "field 'spainLayout'", LinearLayout.class);
    target.portugalLayout = Utils.findRequiredViewAsType(source, R.id.portugalLayout, "field 'portugalLayout'", LinearLayout.class);
    target.irelandLayout = Utils.findRequiredViewAsType(source, R.id.irelandLayout, "field 'irelandLayout'", LinearLayout.class);
    target.franceLayout = Utils.findRequiredViewAsType(source, R.id.franceLayout, "field 'franceLayout'", LinearLayout.class);
    target.switzerlandLayout = Utils.findRequiredViewAsType(source, R.id.switzerlandLayout, "field 'switzerlandLayout'", LinearLayout.class);
    target.chinaLayout = Utils.findRequiredViewAsType(source, R.id.chinaLayout, "field 'chinaLayout'", LinearLayout.class);
    target.japanLayout = Utils.findRequiredViewAsType(source, R.id.japanLayout, "field 'japanLayout'", LinearLayout.class);
    target.thailandLayout = Utils.findRequiredViewAsType(source, R.id.thailandLayout, "field 'thailandLayout'", LinearLayout.class);
    // The field and id names differ here: europeLayout is read from R.id.europe.
    target.europeLayout = Utils.findRequiredViewAsType(source, R.id.europe, "field 'europeLayout'", LinearLayout.class);
    target.txtEurope = Utils.findRequiredViewAsType(source, R.id.txtEurope, "field 'txtEurope'", TextView.class);
    target.maltaLayout = Utils.findRequiredViewAsType(source, R.id.maltaLayout, "field 'maltaLayout'", LinearLayout.class);
    // The field malta is read from R.id.txtMalta.
    target.malta = Utils.findRequiredViewAsType(source, R.id.txtMalta, "field 'malta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset. The local copy still reaches the fragment, while the
    // binding itself drops its reference first.
    this.target = null;

    // After these assignments, any fragment code that touches the bound fields gets null. The link
    // strings and context are left as they are.
    target.australiaLayout = null;
    target.usaLayout = null;
    target.ukLayout = null;
    target.canadaLayout = null;
    target.newzealandLayout = null;
    target.southkoreaLayout = null;
    target.singaporeLayout = null;
    target.neatherlandsLayout = null;
    target.indiaLayout = null;
    target.polandLayout = null;
    target.denmarkLayout = null;
    target.txtSouthKorea = null;
    target.recyclerView = null;
    target.dynamicDestinationLayout = null;
    target.spainLayout = null;
    target.portugalLayout = null;
    target.irelandLayout = null;
    target.franceLayout = null;
    target.switzerlandLayout = null;
    target.chinaLayout = null;
    target.japanLayout = null;
    target.thailandLayout = null;
    target.europeLayout = null;
    target.txtEurope = null;
    target.maltaLayout = null;
    target.malta = null;
  }
}
