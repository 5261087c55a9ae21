// Stand-in for Play Core's InstallStateUpdatedListener (the Play Store's in-app update service,
// not had here).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
