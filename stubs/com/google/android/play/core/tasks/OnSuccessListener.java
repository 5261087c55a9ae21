// Stand-in for Play Core's OnSuccessListener (the Play Store's client library, not had here).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
