/*
 * Keeps each inserted item's target file in an in-memory list and opens it by id. insert creates
 * the folder, appends the file and returns the caller's uri with the list index appended. openFile
 * parses that index back out to find the file. query returns null, getType always answers
 * image/jpeg, and delete and update change nothing.
 */
package com.norrevel.business.activities;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store (authority "media") for tests: each insert becomes a file under the
 * external storage's relative_path with its display name, which openFile writes.
 */
public class GalleryProvider extends ContentProvider {
    /**
     * A file's position in this list is the id that insert hands out. Entries are only appended,
     * so an id keeps naming the same file.
     */
    final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(values.getAsString("relative_path"));
        dir.mkdirs();
        files.add(new File(dir, values.getAsString("_display_name")));
        // The first insert gets id 0, the second id 1, and so on.
        return ContentUris.withAppendedId(uri, files.size() - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // An id that insert never returned makes List.get throw IndexOutOfBoundsException, not
        // FileNotFoundException.
        File file = files.get((int) ContentUris.parseId(uri));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
