/*
 * Hands an existing local file to another app for viewing. It checks that the file exists, picks a
 * MIME type from the extension, wraps the file in a content URI from the app's FileProvider and
 * starts an ACTION_VIEW activity; every failure reaches the caller as an IOException.
 */
package garlelia.com.consultancymanageradmin.Generic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

public class FileOpen {

    /**
     * Opens the file in whichever app views its type (by extension; any type when unknown).
     */
    public static void openFile(Context context, File file) throws IOException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(file == null ? "no file" : file.getAbsolutePath());
        }

        String name = file.getName();
        String extension = "";
        int dot = name.lastIndexOf('.');
        // A trailing dot, as in "report.", leaves the extension empty, while a leading one, as in
        // ".profile", gives "profile".
        if (dot >= 0 && dot < name.length() - 1) {
            extension = name.substring(dot + 1).toLowerCase(Locale.US);
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "*/*";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider", so a provider with that
        // authority, and a root covering this file, must be declared or getUriForFile fails.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), mimeType);
        // The read grant lets the viewer open the content URI; NEW_TASK allows starting from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new IOException("No app can open " + name, e);
        }
    }
}
