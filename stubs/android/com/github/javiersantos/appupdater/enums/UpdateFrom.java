/*
 * Stand-in for the AppUpdater library (not served by any registry here): where the latest
 * version is looked up. Only the Play Store is used; here it is the store stand-in of
 * AppUpdaterUtils.
 */
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
