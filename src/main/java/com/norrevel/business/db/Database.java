package com.norrevel.business.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.business.dao.BusinessDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one Room database, holding the five tables BusinessDaoImpl reads and writes. Room
 * builds it as Database_Impl. All writes go through one executor, known by three names.
 */
public abstract class Database extends RoomDatabase {

    public static volatile Database INSTANCE;

    public static volatile Database instance;

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static final ExecutorService databaseWriteExecutor = executor;

    public static final ExecutorService writeExecutor = executor;

    public abstract BusinessDao getDao();

    /**
     * Builds the database on first use and returns the same instance afterwards.
     */
    public static Database getDatabase(Context context) {
        if (instance == null) {
            synchronized (Database.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), Database.class, "business_database").build();
                    INSTANCE = instance;
                }
            }
        }
        return instance;
    }
}
