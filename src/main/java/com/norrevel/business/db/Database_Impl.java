/*
 * Supplies Room's open helper, invalidation tracker and DAO for Database. createOpenHelper gives
 * RoomOpenHelper a version-1 delegate that creates the five tables on a new file and, on each
 * open, hands Room the live connection. The invalidation tracker watches the same five tables, so
 * LiveData queries rerun after writes. getDao lazily builds one BusinessDaoImpl per database
 * object.
 */
package com.norrevel.business.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.business.dao.BusinessDao;
import app.business.dao.BusinessDaoImpl;

/**
 * The implementation Room.databaseBuilder loads for Database (the class Room's annotation
 * processor would write). The tables and columns are those of BusinessDaoImpl's SQL; each table's
 * key is the column its delete matches on.
 */
public final class Database_Impl extends Database {

    /**
     * Volatile, so with the double check in getDao other threads see the DAO only once it is fully
     * built.
     */
    private volatile BusinessDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the identity strings given here with the one stored in the file
        // on open, so a change to the SQL below needs a new version or identity.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // Each PRIMARY KEY is what a replacing insert collides on: contacts on the number,
                // stocks on the name, and the other three tables on id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `customer_contacts` (`name` TEXT, `contact` TEXT NOT NULL, `code` TEXT, `country` TEXT, `email` TEXT, `type` TEXT, `rating` REAL NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`contact`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stocks` (`name` TEXT NOT NULL, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `unit` TEXT, `id` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `expenses` (`name` TEXT, `amount` REAL NOT NULL, `date` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `invoice` (`name` TEXT, `phone` TEXT, `products` TEXT, `items` INTEGER NOT NULL, `date` TEXT, `amount` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `action` TEXT, `note` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `debts` (`name` TEXT, `priority` INTEGER NOT NULL, `phone` TEXT, `phoneCode` TEXT, `description` TEXT, `amount` REAL NOT NULL, `due` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                // Used on destructive migration; it must name the same five tables as
                // createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `customer_contacts`");
                db.execSQL("DROP TABLE IF EXISTS `stocks`");
                db.execSQL("DROP TABLE IF EXISTS `expenses`");
                db.execSQL("DROP TABLE IF EXISTS `invoice`");
                db.execSQL("DROP TABLE IF EXISTS `debts`");
            }

            // Nothing extra on first creation; createAllTables already made the tables.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Room needs the opened connection in mDatabase before the invalidation tracker is
                // set up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "business_database_v1", "business_database_v1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The names must match the SQL above; a table left out here would not notify observers of
        // its changes.
        return new InvalidationTracker(this, "customer_contacts", "stocks", "expenses", "invoice", "debts");
    }

    @Override
    public void clearAllTables() {
        // All five deletes share one transaction, so a failure part-way rolls back and leaves
        // every table as it was.
        beginTransaction();
        try {
            SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
            db.execSQL("DELETE FROM `customer_contacts`");
            db.execSQL("DELETE FROM `stocks`");
            db.execSQL("DELETE FROM `expenses`");
            db.execSQL("DELETE FROM `invoice`");
            db.execSQL("DELETE FROM `debts`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public BusinessDao getDao() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new BusinessDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
