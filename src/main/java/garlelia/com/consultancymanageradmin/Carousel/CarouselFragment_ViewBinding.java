/*
 * Binds the card, image and three text views of a CarouselFragment's layout, then releases them.
 * The constructor assigns all five fields by id, and unbind nulls each one. Any missing or
 * mistyped view throws during construction. A second unbind throws because target is already
 * cleared.
 */
package garlelia.com.consultancymanageradmin.Carousel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import garlelia.com.consultancymanageradmin.R;

public class CarouselFragment_ViewBinding implements Unbinder {
  private CarouselFragment target;

  @UiThread
  public CarouselFragment_ViewBinding(CarouselFragment target, View source) {
    this.target = target;

    // The fields are package-private, which is what lets this class in the same package assign
    // them directly.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.review_date = Utils.findRequiredViewAsType(source, R.id.review_date, "field 'review_date'", TextView.class);
    // The layout id review feeds the field named txtReview, so renaming either side means updating
    // this line.
    target.txtReview = Utils.findRequiredViewAsType(source, R.id.review, "field 'txtReview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.cardView = null;
    target.userImage = null;
    target.user_name = null;
    target.review_date = null;
    target.txtReview = null;
  }
}
