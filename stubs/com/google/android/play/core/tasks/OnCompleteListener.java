// Stand-in for Play Core's OnCompleteListener (the Play Store's client library, not had here).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
