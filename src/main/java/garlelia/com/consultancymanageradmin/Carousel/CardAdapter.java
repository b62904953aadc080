/*
 * Gives ShadowTransformer the cards, their count and their base elevation.
 */
package garlelia.com.consultancymanageradmin.Carousel;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
