/*
 * Links a CategoryListAdapter.RoundCategoryViewHolder to its icon and name views when it is built,
 * and releases both references in unbind().
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class CategoryListAdapter$RoundCategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.RoundCategoryViewHolder target;

  public CategoryListAdapter$RoundCategoryViewHolder_ViewBinding(
      CategoryListAdapter.RoundCategoryViewHolder target, View source) {
    this.target = target;

    // This uses the same fabCategory id as the rectangular holder, but here the view must be a
    // FloatingActionButton or binding fails with an exception naming categoryImage.
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.fabCategory, "field 'categoryImage'", FloatingActionButton.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryListAdapter.RoundCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind() throws instead of nulling again.
    this.target = null;

    target.categoryImage = null;
    target.categoryName = null;
  }
}
