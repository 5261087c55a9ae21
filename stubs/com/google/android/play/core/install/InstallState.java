// Stand-in for Play Core's InstallState (the Play Store's in-app update service, not had here):
// the status of an update's download and install.
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
