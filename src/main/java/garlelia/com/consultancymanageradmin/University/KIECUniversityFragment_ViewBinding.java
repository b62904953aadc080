/*
 * Stores the WebView with id kiec_university in the fragment's url field when constructed, and
 * clears it on unbind, which throws if called twice.
 */
package garlelia.com.consultancymanageradmin.University;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class KIECUniversityFragment_ViewBinding implements Unbinder {
  private KIECUniversityFragment target;

  public KIECUniversityFragment_ViewBinding(KIECUniversityFragment target, View source) {
    this.target = target;

    // url receives the WebView itself. A missing id or a view of another type throws.
    target.url = Utils.findRequiredViewAsType(source, R.id.kiec_university, "field 'url'", WebView.class);
  }

  @Override
  public void unbind() {
    KIECUniversityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.url = null;
  }
}
