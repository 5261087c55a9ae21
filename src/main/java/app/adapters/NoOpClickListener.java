/*
 * Click listener that consumes clicks and does nothing. It holds no state, so the one static
 * instance can be shared by any number of views.
 */
package app.adapters;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Clicks are intentionally ignored.
    }
}
