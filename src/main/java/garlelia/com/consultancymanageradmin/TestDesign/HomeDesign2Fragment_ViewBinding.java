/*
 * Connects HomeDesign2Fragment to its layout. The constructor looks up twenty-six views in the
 * given root view by resource id and writes each one straight into a field of the fragment. unbind
 * clears those same fields again, so the fields must be reachable from this package. The instance
 * keeps the fragment until unbind runs, and unbind works only once: a second call throws.
 */
package garlelia.com.consultancymanageradmin.TestDesign;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.glide.slider.library.SliderLayout;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class HomeDesign2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private HomeDesign2Fragment target;

  /**
   * source is the root of the inflated layout. Each lookup goes through ButterKnife's
   * Utils.findRequiredViewAsType. It throws, naming the field given in the quoted string, if the
   * id is missing from the layout or the view is not of the stated class. So a layout change that
   * drops or retypes one of these ids fails at bind time instead of leaving a null field.
   */
  public HomeDesign2Fragment_ViewBinding(HomeDesign2Fragment target, View source) {
    this.target = target;

    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", RecyclerView.class);
    target.loadingMsg = Utils.findRequiredViewAsType(source, R.id.loadingMsg, "field 'loadingMsg'", TextView.class);
    target.locationRL = Utils.findRequiredViewAsType(source, R.id.location_RL, "field 'locationRL'", RelativeLayout.class);
    // R.id.banner goes to the field bannerLayout. The slider and the plain profile_banner image
    // are both bound, so both ids must exist in the layout.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerLayout'", SliderLayout.class);
    target.profileBanner = Utils.findRequiredViewAsType(source, R.id.profile_banner, "field 'profileBanner'", ImageView.class);
    target.aboutText = Utils.findRequiredViewAsType(source, R.id.aboutText, "field 'aboutText'", TextView.class);
    target.messengerIcon = Utils.findRequiredViewAsType(source, R.id.revolutionMessengerIcon, "field 'messengerIcon'", ImageView.class);
    target.viberIcon = Utils.findRequiredViewAsType(source, R.id.revolutionViberIcon, "field 'viberIcon'", ImageView.class);
    target.whatsAppIcon = Utils.findRequiredViewAsType(source, R.id.revolutionWhatsAppIcon, "field 'whatsAppIcon'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.verifyNow = Utils.findRequiredViewAsType(source, R.id.verifyNow, "field 'verifyNow'", TextView.class);
    target.reviewLayout = Utils.findRequiredViewAsType(source, R.id.reviewLayout, "field 'reviewLayout'", LinearLayout.class);
    target.notVerifiedLayout = Utils.findRequiredViewAsType(source, R.id.notVerifiedLayout, "field 'notVerifiedLayout'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.topSocialLinks = Utils.findRequiredViewAsType(source, R.id.topSocialLinksLayout, "field 'topSocialLinks'", LinearLayout.class);
    // These three buttons and homeFabMenu below use the com.github.clans.fab classes, so the
    // layout must declare those exact types for these ids.
    target.fabWhatsApp = Utils.findRequiredViewAsType(source, R.id.whatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
    target.fabMessenger = Utils.findRequiredViewAsType(source, R.id.messenger, "field 'fabMessenger'", FloatingActionButton.class);
    target.fabViber = Utils.findRequiredViewAsType(source, R.id.viber, "field 'fabViber'", FloatingActionButton.class);
    target.consultancyLogo = Utils.findRequiredViewAsType(source, R.id.consultancy_logo, "field 'consultancyLogo'", ImageView.class);
    target.homeFabMenu = Utils.findRequiredViewAsType(source, R.id.homeFabMenu, "field 'homeFabMenu'", FloatingActionMenu.class);
    target.consultancyName = Utils.findRequiredViewAsType(source, R.id.consultancy_name, "field 'consultancyName'", TextView.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'locationIcon'", ImageView.class);
    target.consultancyAddress = Utils.findRequiredViewAsType(source, R.id.consultancy_address, "field 'consultancyAddress'", TextView.class);
    target.establishedDate = Utils.findRequiredViewAsType(source, R.id.establishedDate, "field 'establishedDate'", TextView.class);
    target.aboutConsultancy = Utils.findRequiredViewAsType(source, R.id.aboutConsultancy, "field 'aboutConsultancy'", TextView.class);
    target.companyProfileBtn = Utils.findRequiredViewAsType(source, R.id.companyProfileBtn, "field 'companyProfileBtn'", FancyButton.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the fragment's fields can still be
    // reached after this.target is null.
    HomeDesign2Fragment target = this.target;
    // After the first unbind target is null, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment no longer holds the old
    // view tree after unbind.
    target.categories = null;
    target.loadingMsg = null;
    target.locationRL = null;
    target.bannerLayout = null;
    target.profileBanner = null;
    target.aboutText = null;
    target.messengerIcon = null;
    target.viberIcon = null;
    target.whatsAppIcon = null;
    target.webview = null;
    target.verifyNow = null;
    target.reviewLayout = null;
    target.notVerifiedLayout = null;
    target.viewPager = null;
    target.topSocialLinks = null;
    target.fabWhatsApp = null;
    target.fabMessenger = null;
    target.fabViber = null;
    target.consultancyLogo = null;
    target.homeFabMenu = null;
    target.consultancyName = null;
    target.locationIcon = null;
    target.consultancyAddress = null;
    target.establishedDate = null;
    target.aboutConsultancy = null;
    target.companyProfileBtn = null;
  }
}
