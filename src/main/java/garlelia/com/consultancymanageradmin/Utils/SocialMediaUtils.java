/*
 * Opens contact channels from a consultancy profile. Each public method rejects a null or blank
 * value with a short toast, builds a link, and passes it to open or start. open first aims the
 * link at one app package and falls back to any app that can handle it. start launches an intent
 * and turns a missing handler into a toast.
 */
package garlelia.com.consultancymanageradmin.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class SocialMediaUtils {

    public static void loadConsultancyMapsLocation(Context context, String uri) {
        if (isEmpty(uri)) {
            Toast.makeText(context, "Location not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The uri is passed on as given, and open trims it before parsing.
        open(context, uri, "com.google.android.apps.maps", "Please install a maps application");
    }

    public static void openWhatsApp(Context context, String number) {
        if (isEmpty(number)) {
            Toast.makeText(context, "Number not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only digits reach the link, so "+977 98-1234" becomes phone=977981234.
        open(context, "https://api.whatsapp.com/send?phone=" + digitsOf(number), "com.whatsapp", "WhatsApp is not installed");
    }

    public static void openViber(Context context, String number) {
        if (isEmpty(number)) {
            Toast.makeText(context, "Number not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // %2B is the URL-encoded plus sign, so the digits always reach Viber with a leading +.
        open(context, "viber://chat?number=%2B" + digitsOf(number), "com.viber.voip", "Viber is not installed");
    }

    public static void openMessenger(Context context, String link) {
        if (isEmpty(link)) {
            Toast.makeText(context, "Messenger link not available", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = link.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://m.me/" + url.replaceFirst("^/+", "");
        }
        open(context, url, "com.facebook.orca", "Messenger is not installed");
    }

    public static void openEmail(Context context, String address) {
        if (isEmpty(address)) {
            Toast.makeText(context, "Email not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_SENDTO with a mailto: URI lets only apps that handle that scheme answer.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address.trim()));
        start(context, intent, "No email app found");
    }

    public static void openFacebook(Context context, String url, String id) {
        String link;
        // When both are given, the id wins over the url.
        if (!isEmpty(id)) {
            link = "https://www.facebook.com/" + id.trim();
        } else if (!isEmpty(url)) {
            link = url.trim();
        } else {
            Toast.makeText(context, "Facebook page not available", Toast.LENGTH_SHORT).show();
            return;
        }
        open(context, link, "com.facebook.katana", "No app found to open Facebook");
    }

    /**
     * Tries the named app first; when it is missing, any app that handles the link (a browser for
     * web links) opens it.
     */
    private static void open(Context context, String link, String appPackage, String notFoundMessage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()));
        intent.setPackage(appPackage);
        // The new-task flag lets the launch work from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The retry drops the package restriction. start adds the flag again and shows
            // notFoundMessage only if no app at all can open the link.
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim())), notFoundMessage);
        }
    }

    private static void start(Context context, Intent intent, String notFoundMessage) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notFoundMessage, Toast.LENGTH_SHORT).show();
        }
    }

    private static String digitsOf(String number) {
        return number.replaceAll("[^0-9]", "");
    }

    private static boolean isEmpty(String value) {
        // A value made only of whitespace counts as empty.
        return value == null || value.trim().isEmpty();
    }
}
