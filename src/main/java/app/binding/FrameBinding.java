/*
 * Pairs a root LinearLayoutCompat with a FrameLayout container, both fixed at construction, with
 * no lookup or null check.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class FrameBinding {
    public final LinearLayoutCompat root;
    public final FrameLayout container;

    public FrameBinding(LinearLayoutCompat root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }
}
