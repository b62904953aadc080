/*
 * Finds the read-more text view and the web view by id for ProfileAboutFragment and nulls both on
 * unbind. A missing or mistyped view throws during construction, and a second unbind throws
 * IllegalStateException.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class ProfileAboutFragment_ViewBinding implements Unbinder {
    private ProfileAboutFragment target;

    public ProfileAboutFragment_ViewBinding(ProfileAboutFragment target, View source) {
        this.target = target;

        target.readMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMore'", TextView.class);
        // The fragment's init and setUpWebView both use these fields, so they are usable only
        // after this constructor has run.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        ProfileAboutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.readMore = null;
        target.webview = null;
    }
}
