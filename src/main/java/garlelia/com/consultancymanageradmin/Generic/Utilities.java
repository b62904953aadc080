/*
 * Small helpers: a connectivity check, two readers of flags in App.db(), a dialer launcher,
 * dp-to-pixel conversion and a server-date formatter that tries each SERVER_DATE_FORMATS pattern
 * in order and prints the first match as DISPLAY_DATE_FORMAT.
 */
package garlelia.com.consultancymanageradmin.Generic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import garlelia.com.consultancymanageradmin.Application.App;

public class Utilities {

    private static final String[] SERVER_DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
    private static final String DISPLAY_DATE_FORMAT = "dd MMM yyyy";

    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; that counts as no connection.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // An active network that is not yet connected also counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isAppVerified() {
        return App.db().getInt("IS_VERIFIED") == 1;
    }

    public static boolean isUserLoggedin() {
        return App.db().getBoolean("USER_LOGGED_IN");
    }

    public static void makeCall(Context context, String phoneNo) {
        // A null or blank number still opens the dialer, with a bare "tel:" URI; ACTION_DIAL only
        // fills in the number, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNo == null ? "" : phoneNo.trim())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing dialer shows a short message instead of crashing.
            Toast.makeText(context, "No app found to make a call", Toast.LENGTH_SHORT).show();
        }
    }

    public static int dpToPx(int dp, Context context) {
        // Example: 16 dp at density 2.0 gives 32 px; at 1.33 it gives round(21.28) = 21.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Turns a server date ("2026-03-12 10:15:00" or "2026-03-12") into "12 Mar 2026". Anything
     * else is returned as it came.
     */
    public String giveMeFormattedDate(String date) {
        if (date == null || date.trim().isEmpty()) {
            return date;
        }
        for (String pattern : SERVER_DATE_FORMATS) {
            // A new formatter on each pass avoids sharing SimpleDateFormat, which is not
            // thread-safe.
            SimpleDateFormat serverFormat = new SimpleDateFormat(pattern, Locale.US);
            // Strict parsing rejects dates such as "2026-02-30" instead of rolling them into
            // March.
            serverFormat.setLenient(false);
            try {
                // parse ignores text after a matched prefix: "2026-03-12T10:15" fails the first
                // pattern at "T", then matches the date-only one, giving "12 Mar 2026".
                Date parsed = serverFormat.parse(date.trim());
                return new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.US).format(parsed);
            } catch (ParseException e) {
            }
        }
        // Text neither pattern matches is returned untrimmed, as it came.
        return date;
    }
}
