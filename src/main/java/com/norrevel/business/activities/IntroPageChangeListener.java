package com.norrevel.business.activities;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener of the intro pager; it ignores all page events.
 */
public final class IntroPageChangeListener implements ViewPager.h_2 {

    /**
     * All three callbacks are empty, so registering this listener changes no pager behaviour at
     * all.
     */
    @Override
    public void a(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void b(final int position) {
    }

    @Override
    public void c(final int state) {
    }
}
