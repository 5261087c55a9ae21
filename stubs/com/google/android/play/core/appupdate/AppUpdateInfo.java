// Stand-in for Play Core's AppUpdateInfo (the Play Store's in-app update service, not had here):
// whether an update is available (2) or not (1); an available one may be flexible (0) or
// immediate (1).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final String packageName;
    private final boolean available;

    AppUpdateInfo(String packageName, boolean available) {
        this.packageName = packageName;
        this.available = available;
    }

    String packageName() {
        return packageName;
    }

    public int updateAvailability() {
        return available ? 2 : 1;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return available && (updateType == 0 || updateType == 1);
    }

    public Integer clientVersionStalenessDays() {
        return null;
    }
}
