/*
 * Stand-in for androidx.appcompat's AppCompatImageView, for the zoomage 1.3.1 library, which is
 * built against androidx while this app uses the android.support 28 libraries (adding androidx
 * appcompat itself breaks aapt). It is the support library's AppCompatImageView under the androidx
 * name, with the three constructors zoomage calls.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatImageView extends android.support.v7.widget.AppCompatImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
