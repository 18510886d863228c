// Stand-in for Remote Config's metadata client (Firebase is not served): the preferences that hold the last template version.
package com.raldazo.schedulecalendar;

public final class ConfigStorage {
    public final AppConfig storage;

    public ConfigStorage(AppConfig storage) {
        this.storage = storage;
    }
}
