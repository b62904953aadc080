/*
 * Connects RightPathAboutFragment's view fields to the views of its inflated layout by id, and
 * clears them again on unbind. ButterKnife.bind(this, view) in the fragment's onCreateView
 * constructs it, so every field is set before init runs. Each lookup is required: a missing id or
 * a view of the wrong type throws, and the message names the quoted field.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile.RightPath;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;

import garlelia.com.consultancymanageradmin.R;

public class RightPathAboutFragment_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind. Null afterwards marks the bindings as cleared.
   */
  private RightPathAboutFragment target;

  public RightPathAboutFragment_ViewBinding(RightPathAboutFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.consultancy_banner, "field 'banner'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.consultancy_logo, "field 'logo'", ImageView.class);
    target.consultancyName = Utils.findRequiredViewAsType(source, R.id.consultancy_name, "field 'consultancyName'", TextView.class);
    target.estd = Utils.findRequiredViewAsType(source, R.id.estd, "field 'estd'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.servicesTV = Utils.findRequiredViewAsType(source, R.id.services, "field 'servicesTV'", TextView.class);
    target.achievement = Utils.findRequiredViewAsType(source, R.id.achievement, "field 'achievement'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.consultancy_address, "field 'location'", TextView.class);
    target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.whole_layout, "field 'wholeLayout'", LinearLayout.class);
    // progressLayout and locationOnMapsRL are used only as plain View, so they use
    // findRequiredView with no type check.
    target.progressLayout = Utils.findRequiredView(source, R.id.progressBarLayout, "field 'progressLayout'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTV, "field 'progressTextView'", TextView.class);
    target.whatsApp = Utils.findRequiredViewAsType(source, R.id.whatsApp, "field 'whatsApp'", ImageView.class);
    target.messenger = Utils.findRequiredViewAsType(source, R.id.messenger, "field 'messenger'", ImageView.class);
    target.viber = Utils.findRequiredViewAsType(source, R.id.viber, "field 'viber'", ImageView.class);
    // R.id.banner is the slider, while the fragment's banner ImageView comes from
    // R.id.consultancy_banner. The two names are easy to confuse.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerLayout'", SliderLayout.class);
    target.locationOnMapsRL = Utils.findRequiredView(source, R.id.location_RL, "field 'locationOnMapsRL'");
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    RightPathAboutFragment target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment stops referring to views
    // of a discarded layout. A field added to one list needs adding to the other.
    target.banner = null;
    target.logo = null;
    target.consultancyName = null;
    target.estd = null;
    target.phone = null;
    target.servicesTV = null;
    target.achievement = null;
    target.location = null;
    target.wholeLayout = null;
    target.progressLayout = null;
    target.progressBar = null;
    target.progressTextView = null;
    target.whatsApp = null;
    target.messenger = null;
    target.viber = null;
    target.bannerLayout = null;
    target.locationOnMapsRL = null;
    target.webview = null;
  }
}
