/*
 * Binds the single folder-name text view of a DocumentsFolderAdapter.PaymentViewHolder into its
 * fileName field, and nulls it on unbind().
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class DocumentsFolderAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private DocumentsFolderAdapter.PaymentViewHolder target;

  public DocumentsFolderAdapter$PaymentViewHolder_ViewBinding(DocumentsFolderAdapter.PaymentViewHolder target,
      View source) {
    this.target = target;

    // The folder_name id fills a field called fileName. A missing view fails binding with an
    // exception naming fileName.
    target.fileName = Utils.findRequiredViewAsType(source, R.id.folder_name, "field 'fileName'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentsFolderAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileName = null;
  }
}
