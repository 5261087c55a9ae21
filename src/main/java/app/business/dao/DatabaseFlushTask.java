/*
 * Singleton Runnable that takes the shared Database instance, failing if it is still null, and
 * calls getDao, discarding the result.
 */
package app.business.dao;

import com.norrevel.business.db.Database;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseFlushTask implements Runnable {

    public static final DatabaseFlushTask INSTANCE = new DatabaseFlushTask();

    @Override
    public final void run() {
        Database instance = Database.instance;
        Intrinsics.checkNotNull(instance);
        instance.getDao();
    }

}
