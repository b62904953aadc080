/*
 * Attaches DocumentsAdapter.PaymentViewHolder to its document row by finding the title text, the
 * download icon and its CardView by id. unbind() detaches all three.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class DocumentsAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private DocumentsAdapter.PaymentViewHolder target;

  public DocumentsAdapter$PaymentViewHolder_ViewBinding(DocumentsAdapter.PaymentViewHolder target,
      View source) {
    this.target = target;

    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileTitle, "field 'fileName'", TextView.class);
    target.downloadFile = Utils.findRequiredViewAsType(source, R.id.downloadFile, "field 'downloadFile'", ImageView.class);
    // downloadFileLayout must be a CardView. A missing view, or a view of another type, fails
    // binding with an exception naming the field.
    target.downloadFileLayout = Utils.findRequiredViewAsType(source, R.id.downloadFileLayout, "field 'downloadFileLayout'", CardView.class);
  }

  @Override
  public void unbind() {
    DocumentsAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so unbind() works once and then throws.
    this.target = null;

    target.fileName = null;
    target.downloadFile = null;
    target.downloadFileLayout = null;
  }
}
