/*
 * Connects a CategoryListAdapter.RectangularCategoryViewHolder to its views. The constructor finds
 * the image and name views under the given root and stores them in the holder, and unbind() later
 * clears both.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class CategoryListAdapter$RectangularCategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.RectangularCategoryViewHolder target;

  public CategoryListAdapter$RectangularCategoryViewHolder_ViewBinding(
      CategoryListAdapter.RectangularCategoryViewHolder target, View source) {
    this.target = target;

    // Each view is looked up by id and type. A missing view, or a view of another type, fails with
    // an exception naming the field.
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.fabCategory, "field 'categoryImage'", ImageView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryListAdapter.RectangularCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here makes any later unbind() call fail at the check above.
    this.target = null;

    target.categoryImage = null;
    target.categoryName = null;
  }
}
