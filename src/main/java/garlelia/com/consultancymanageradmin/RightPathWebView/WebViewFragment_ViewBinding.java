/*
 * Assigns the web fragment's WebView, ProgressBar and Toolbar fields from views found by id under
 * the given root, and nulls them again on unbind.
 */
package garlelia.com.consultancymanageradmin.RightPathWebView;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  /**
   * Each lookup throws when its id is absent from source, so the fragment's layout must contain
   * all three views with these types.
   */
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_app_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // Unbinding twice throws; nulling target first drops the binding's hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressBar = null;
    target.mToolbar = null;
  }
}
