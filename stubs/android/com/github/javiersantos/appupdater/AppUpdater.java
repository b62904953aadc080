/*
 * Stand-in for the AppUpdater library (not served by any registry here): start() asks the same
 * Play Store stand-in as AppUpdaterUtils and, when its version is newer than the installed one,
 * shows an android.app.AlertDialog with the configured text and the update / dismiss /
 * do-not-show-again buttons wired to the configured listeners. Nothing is shown when the app is
 * up to date (showAppUpdated is accepted but no "up to date" dialog is shown).
 */
package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    private final Context context;
    private String content = "A new version is available.";
    private String buttonUpdate = "Update";
    private String buttonDismiss = "Dismiss";
    private String buttonDoNotShowAgain = "Don't show again";
    private DialogInterface.OnClickListener updateListener;
    private DialogInterface.OnClickListener dismissListener;
    private DialogInterface.OnClickListener doNotShowAgainListener;
    private boolean cancelable = true;
    private Display display = Display.DIALOG;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        this.content = content;
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        this.buttonUpdate = text;
        return this;
    }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener listener) {
        this.updateListener = listener;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        this.buttonDismiss = text;
        return this;
    }

    public AppUpdater setButtonDismissClickListener(DialogInterface.OnClickListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        this.buttonDoNotShowAgain = text;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgainClickListener(DialogInterface.OnClickListener listener) {
        this.doNotShowAgainListener = listener;
        return this;
    }

    public AppUpdater setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdater setDisplay(Display display) {
        this.display = display;
        return this;
    }

    public AppUpdater showAppUpdated(boolean show) {
        return this;
    }

    public void start() {
        String latest = AppUpdaterUtils.latestVersion(context);
        if (display != Display.DIALOG || !AppUpdaterUtils.isNewer(latest, AppUpdaterUtils.installedVersion(context))) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage(content)
                .setPositiveButton(buttonUpdate, updateListener)
                .setNegativeButton(buttonDismiss, dismissListener)
                .setNeutralButton(buttonDoNotShowAgain, doNotShowAgainListener)
                .setCancelable(cancelable)
                .show();
    }
}
