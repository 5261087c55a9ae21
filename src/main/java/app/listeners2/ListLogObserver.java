/*
 * Logs every new list value as JSON. It keeps no state, so one shared instance serves every
 * observer registration.
 */
package app.listeners2;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import java.util.List;

public final class ListLogObserver implements Observer {

    public static final ListLogObserver INSTANCE = new ListLogObserver();

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Log.d("debugger: ", new Gson().toJson(list));
    }
}
