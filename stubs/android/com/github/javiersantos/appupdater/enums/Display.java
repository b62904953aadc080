/*
 * Stand-in for the AppUpdater library (not served by any registry here): how AppUpdater shows an
 * available update. Only a dialog is used.
 */
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}
