/*
 * Stand-in for the AppUpdater library (not served by any registry here): the reason passed to
 * AppUpdaterUtils.UpdateListener.onFailed.
 */
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
}
