/*
 * Supplies the data-binding mapper list: a() returns a new one-element list holding the
 * base-adapters library's DataBinderMapperImpl.
 */
package com.norrevel.business;

import android.util.SparseIntArray;

import c.l.a;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a {
    static {
        new SparseIntArray(0);
    }

    @Override
    public List<a> a() {
        ArrayList<a> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
