/*
 * Stand-in for the FancyButton library (not served by any registry here): a TextView drawn as a
 * flat button on a rounded GradientDrawable (white text on teal by default, or on the colour a
 * layout gives as android:background), with centred text. setRadius and setBackgroundColor change
 * that drawable's corner radius (in pixels) and fill colour, keeping the other.
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class FancyButton extends TextView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_COLOR = Color.parseColor("#00897B");

    private GradientDrawable shape;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = DEFAULT_COLOR;
        Drawable given = getBackground();
        if (given instanceof ColorDrawable) {
            color = ((ColorDrawable) given).getColor();
        }
        float density = getResources().getDisplayMetrics().density;
        shape().setColor(color);
        shape().setCornerRadius(4 * density);
        setBackground(shape());
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        setGravity(Gravity.CENTER);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            int h = (int) (12 * density);
            int v = (int) (6 * density);
            setPadding(h, v, h, v);
        }
        setClickable(true);
        setFocusable(true);
    }

    public void setRadius(int radius) {
        shape().setCornerRadius(radius);
        setBackground(shape());
    }

    @Override
    public void setBackgroundColor(int color) {
        shape().setColor(color);
        setBackground(shape());
    }

    private GradientDrawable shape() {
        if (shape == null) {
            shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
        }
        return shape;
    }
}
