/*
 * Stand-in for the AppUpdater library (not served by any registry here), with a stand-in for the
 * Play Store: the store reports the installed version (versionName of the context's package, "0"
 * when there is none) as the latest, so there is no update, unless a newer store version has been
 * set with setStoreVersion (tests do this). start() posts onSuccess(update, isUpdateAvailable) to
 * the main looper.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {
    private static volatile String storeVersion;

    private final Context context;
    private UpdateListener listener;

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public static void setStoreVersion(String version) {
        storeVersion = version;
    }

    public AppUpdaterUtils setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        final String latest = latestVersion(context);
        final boolean available = isNewer(latest, installedVersion(context));
        final UpdateListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onSuccess(new Update(latest), available);
            }
        });
    }

    static String installedVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "0";
    }

    static String latestVersion(Context context) {
        String store = storeVersion;
        return store != null ? store : installedVersion(context);
    }

    static boolean isNewer(String candidate, String installed) {
        String[] a = candidate.split("\\D+");
        String[] b = installed.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = part(a, i);
            long y = part(b, i);
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static long part(String[] parts, int i) {
        if (i >= parts.length || parts[i].isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(parts[i]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
