/*
 * Stand-in for the MDToast library (not served by any registry here): makeText builds a real
 * android.widget.Toast with the given text and duration, shown as white text on a rounded
 * background whose colour depends on the type (info blue, success green, warning orange, error
 * red). The duration constants are Toast's own, so callers may pass either.
 */
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class MDToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;

    private final Toast toast;

    private MDToast(Toast toast) {
        this.toast = toast;
    }

    @SuppressWarnings("deprecation")
    public static MDToast makeText(Context context, String message, int duration, int type) {
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;

        GradientDrawable background = new GradientDrawable();
        background.setColor(colorFor(type));
        background.setCornerRadius(8 * density);

        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackground(background);
        int h = (int) (16 * density);
        int v = (int) (10 * density);
        view.setPadding(h, v, h, v);
        toast.setView(view);
        return new MDToast(toast);
    }

    public void show() {
        toast.show();
    }

    private static int colorFor(int type) {
        switch (type) {
            case TYPE_SUCCESS:
                return Color.parseColor("#388E3C");
            case TYPE_WARNING:
                return Color.parseColor("#EF6C00");
            case TYPE_ERROR:
                return Color.parseColor("#D32F2F");
            default:
                return Color.parseColor("#1976D2");
        }
    }
}
