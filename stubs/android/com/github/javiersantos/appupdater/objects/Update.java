/*
 * Stand-in for the AppUpdater library (not served by any registry here): the result of an update
 * check, holding the latest version the store reports.
 */
package com.github.javiersantos.appupdater.objects;

public class Update {
    private final String latestVersion;

    public Update(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
