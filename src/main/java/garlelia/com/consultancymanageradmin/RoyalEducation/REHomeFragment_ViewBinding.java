/*
 * Connects the home fragment's view fields to views looked up by id in its inflated layout. These
 * cover a banner and slider, name, logo and address, about and founder texts, contact and
 * messaging icons, a category list, a WebView, verification prompts, and a floating action menu
 * with three buttons. Each lookup requires the view to exist with the stated type, so the layout
 * and the fragment's fields must stay in step. unbind sets the same fields back to null, so the
 * fragment keeps no views after its layout is gone.
 */
package garlelia.com.consultancymanageradmin.RoyalEducation;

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
import com.joanzapata.iconify.widget.IconTextView;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class REHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks a binding that has already been cleared.
   */
  private REHomeFragment target;

  /**
   * The first missing or mistyped id throws and leaves every later field in this list unassigned.
   */
  public REHomeFragment_ViewBinding(REHomeFragment target, View source) {
    this.target = target;

    // The static banner image and the slider layout are separate views, and both must be present.
    target.profileBanner = Utils.findRequiredViewAsType(source, R.id.profile_banner, "field 'profileBanner'", ImageView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerLayout'", SliderLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.consultancyLogo = Utils.findRequiredViewAsType(source, R.id.consultancy_logo, "field 'consultancyLogo'", ImageView.class);
    target.consultancyName = Utils.findRequiredViewAsType(source, R.id.consultancy_name, "field 'consultancyName'", TextView.class);
    target.locationRL = Utils.findRequiredViewAsType(source, R.id.location_RL, "field 'locationRL'", RelativeLayout.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'locationIcon'", ImageView.class);
    target.consultancyAddress = Utils.findRequiredViewAsType(source, R.id.consultancy_address, "field 'consultancyAddress'", TextView.class);
    target.aboutText = Utils.findRequiredViewAsType(source, R.id.aboutText, "field 'aboutText'", TextView.class);
    target.aboutConsultancy = Utils.findRequiredViewAsType(source, R.id.aboutConsultancy, "field 'aboutConsultancy'", TextView.class);
    // The four contact entries are IconTextView rather than plain TextView, so swapping them for
    // plain TextView in the layout would fail the type check.
    target.bishnuEmail = Utils.findRequiredViewAsType(source, R.id.bishnuEmail, "field 'bishnuEmail'", IconTextView.class);
    target.bishnuFb = Utils.findRequiredViewAsType(source, R.id.bishnuFb, "field 'bishnuFb'", IconTextView.class);
    target.krishnaEmail = Utils.findRequiredViewAsType(source, R.id.krishnaEmail, "field 'krishnaEmail'", IconTextView.class);
    target.krishnaFb = Utils.findRequiredViewAsType(source, R.id.krishnaFb, "field 'krishnaFb'", IconTextView.class);
    target.establishedDate = Utils.findRequiredViewAsType(source, R.id.establishedDate, "field 'establishedDate'", TextView.class);
    // There are two sets of messenger, Viber and WhatsApp icons, plain and revolution-prefixed,
    // each with its own id, and both sets are required.
    target.messengerIcon = Utils.findRequiredViewAsType(source, R.id.messengerIcon, "field 'messengerIcon'", ImageView.class);
    target.viberIcon = Utils.findRequiredViewAsType(source, R.id.viberIcon, "field 'viberIcon'", ImageView.class);
    target.whatsAppIcon = Utils.findRequiredViewAsType(source, R.id.whatsAppIcon, "field 'whatsAppIcon'", ImageView.class);
    target.revolutionMessengerIcon = Utils.findRequiredViewAsType(source, R.id.revolutionMessengerIcon, "field 'revolutionMessengerIcon'", ImageView.class);
    target.revolutionViberIcon = Utils.findRequiredViewAsType(source, R.id.revolutionViberIcon, "field 'revolutionViberIcon'", ImageView.class);
    target.revolutionWhatsAppIcon = Utils.findRequiredViewAsType(source, R.id.revolutionWhatsAppIcon, "field 'revolutionWhatsAppIcon'", ImageView.class);
    // Only the RecyclerView itself is bound here; this binding sets no adapter or layout manager.
    target.categoriesRV = Utils.findRequiredViewAsType(source, R.id.categoriesRV, "field 'categoriesRV'", RecyclerView.class);
    // The id is webView with a capital V while the field is webview, so renaming either side
    // breaks the lookup.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.founderLayout = Utils.findRequiredViewAsType(source, R.id.founderLayout, "field 'founderLayout'", LinearLayout.class);
    target.txtFounders = Utils.findRequiredViewAsType(source, R.id.txtFounders, "field 'txtFounders'", TextView.class);
    target.loadingMsg = Utils.findRequiredViewAsType(source, R.id.loadingMsg, "field 'loadingMsg'", TextView.class);
    target.txtMessageFromDirector = Utils.findRequiredViewAsType(source, R.id.txtMessageFromDirector, "field 'txtMessageFromDirector'", TextView.class);
    target.messageFromDirectorLayout = Utils.findRequiredViewAsType(source, R.id.messageFromDirectorLayout, "field 'messageFromDirectorLayout'", LinearLayout.class);
    target.topSocialLinksLayout = Utils.findRequiredViewAsType(source, R.id.topSocialLinksLayout, "field 'topSocialLinksLayout'", LinearLayout.class);
    target.belowSocialLinks = Utils.findRequiredViewAsType(source, R.id.belowSocialLinks, "field 'belowSocialLinks'", LinearLayout.class);
    // These two views are bound unconditionally, so they must exist in the layout whether or not
    // they are shown.
    target.verifyNow = Utils.findRequiredViewAsType(source, R.id.verifyNow, "field 'verifyNow'", TextView.class);
    target.notVerifiedLayout = Utils.findRequiredViewAsType(source, R.id.notVerifiedLayout, "field 'notVerifiedLayout'", LinearLayout.class);
    // Field and id names differ for the three action buttons, for example fabWhatsApp is found by
    // id whatsApp. They must be the clans library FloatingActionButton, not the design library
    // one.
    target.fabWhatsApp = Utils.findRequiredViewAsType(source, R.id.whatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
    target.fabMessenger = Utils.findRequiredViewAsType(source, R.id.messenger, "field 'fabMessenger'", FloatingActionButton.class);
    target.fabViber = Utils.findRequiredViewAsType(source, R.id.viber, "field 'fabViber'", FloatingActionButton.class);
    target.homeFabMenu = Utils.findRequiredViewAsType(source, R.id.homeFabMenu, "field 'homeFabMenu'", FloatingActionMenu.class);
    // The profile button must be a FancyButton, so a standard Button in the layout would fail the
    // type check.
    target.companyProfileBtn = Utils.findRequiredViewAsType(source, R.id.companyProfileBtn, "field 'companyProfileBtn'", FancyButton.class);
  }

  @Override
  public void unbind() {
    REHomeFragment target = this.target;
    // Throws on a second call rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor, so each new binding above needs a
    // matching null here.
    target.profileBanner = null;
    target.bannerLayout = null;
    target.layout = null;
    target.consultancyLogo = null;
    target.consultancyName = null;
    target.locationRL = null;
    target.locationIcon = null;
    target.consultancyAddress = null;
    target.aboutText = null;
    target.aboutConsultancy = null;
    target.bishnuEmail = null;
    target.bishnuFb = null;
    target.krishnaEmail = null;
    target.krishnaFb = null;
    target.establishedDate = null;
    target.messengerIcon = null;
    target.viberIcon = null;
    target.whatsAppIcon = null;
    target.revolutionMessengerIcon = null;
    target.revolutionViberIcon = null;
    target.revolutionWhatsAppIcon = null;
    target.categoriesRV = null;
    target.webview = null;
    target.founderLayout = null;
    target.txtFounders = null;
    target.loadingMsg = null;
    target.txtMessageFromDirector = null;
    target.messageFromDirectorLayout = null;
    target.topSocialLinksLayout = null;
    target.belowSocialLinks = null;
    target.verifyNow = null;
    target.notVerifiedLayout = null;
    target.fabWhatsApp = null;
    target.fabMessenger = null;
    target.fabViber = null;
    target.homeFabMenu = null;
    target.companyProfileBtn = null;
  }
}
