/*
 * Stand-in for androidx.core's ScaleGestureDetectorCompat, for the zoomage 1.3.1 library, which is
 * built against androidx while this app uses the android.support 28 libraries. It delegates the
 * one method zoomage calls to the support library's ScaleGestureDetectorCompat.
 */
package androidx.core.view;

import android.view.ScaleGestureDetector;

public final class ScaleGestureDetectorCompat {
    private ScaleGestureDetectorCompat() {
    }

    public static void setQuickScaleEnabled(ScaleGestureDetector detector, boolean enabled) {
        android.support.v4.view.ScaleGestureDetectorCompat.setQuickScaleEnabled(detector, enabled);
    }
}
