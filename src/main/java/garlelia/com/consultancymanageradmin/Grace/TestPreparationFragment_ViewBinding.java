/*
 * Binds TestPreparationFragment's sixteen row fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which throws if a view is missing or is not a LinearLayout, so the
 * layout must contain all sixteen ids. ButterKnife.bind creates this object, and it must be
 * constructed before the fragment touches any row field.
 */
package garlelia.com.consultancymanageradmin.Grace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class TestPreparationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  private TestPreparationFragment target;

  @UiThread
  public TestPreparationFragment_ViewBinding(TestPreparationFragment target, View source) {
    this.target = target;

    target.ieltsLayout = Utils.findRequiredViewAsType(source, R.id.ieltsLayout, "field 'ieltsLayout'", LinearLayout.class);
    target.satLayout = Utils.findRequiredViewAsType(source, R.id.satLayout, "field 'satLayout'", LinearLayout.class);
    target.gmatLayout = Utils.findRequiredViewAsType(source, R.id.gmatLayout, "field 'gmatLayout'", LinearLayout.class);
    target.tofelLayout = Utils.findRequiredViewAsType(source, R.id.tofelLayout, "field 'tofelLayout'", LinearLayout.class);
    target.greLayout = Utils.findRequiredViewAsType(source, R.id.greLayout, "field 'greLayout'", LinearLayout.class);
    target.pteLayout = Utils.findRequiredViewAsType(source, R.id.pteLayout, "field 'pteLayout'", LinearLayout.class);
    target.jlptLayout = Utils.findRequiredViewAsType(source, R.id.jlptLayout, "field 'jlptLayout'", LinearLayout.class);
    target.natLayout = Utils.findRequiredViewAsType(source, R.id.natLayout, "field 'natLayout'", LinearLayout.class);
    // Three fields map to ids with other names: scoreLayout to scoreCompare, cmatLayout to cmat
    // and gedLayout to ged.
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.scoreCompare, "field 'scoreLayout'", LinearLayout.class);
    target.cmatLayout = Utils.findRequiredViewAsType(source, R.id.cmat, "field 'cmatLayout'", LinearLayout.class);
    target.gedLayout = Utils.findRequiredViewAsType(source, R.id.ged, "field 'gedLayout'", LinearLayout.class);
    target.dynamicTestLayout = Utils.findRequiredViewAsType(source, R.id.dynamicTestLayout, "field 'dynamicTestLayout'", LinearLayout.class);
    target.englishLanguageLayout = Utils.findRequiredViewAsType(source, R.id.englishLanguageLayout, "field 'englishLanguageLayout'", LinearLayout.class);
    target.japaneseLanguageLayout = Utils.findRequiredViewAsType(source, R.id.japaneseLanguageLayout, "field 'japaneseLanguageLayout'", LinearLayout.class);
    target.germanLayout = Utils.findRequiredViewAsType(source, R.id.germanLayout, "field 'germanLayout'", LinearLayout.class);
    target.italianLayout = Utils.findRequiredViewAsType(source, R.id.italianLayout, "field 'italianLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPreparationFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops holding the fragment before its fields are reset.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree; touching a row
    // after this throws NullPointerException.
    target.ieltsLayout = null;
    target.satLayout = null;
    target.gmatLayout = null;
    target.tofelLayout = null;
    target.greLayout = null;
    target.pteLayout = null;
    target.jlptLayout = null;
    target.natLayout = null;
    target.scoreLayout = null;
    target.cmatLayout = null;
    target.gedLayout = null;
    target.dynamicTestLayout = null;
    target.englishLanguageLayout = null;
    target.japaneseLanguageLayout = null;
    target.germanLayout = null;
    target.italianLayout = null;
  }
}
