/*
 * Gives RecyclerView rows swipe-to-delete behaviour. Rows can only be swiped to the left and can
 * never be dragged. While a row moves, a red strip with a delete icon is painted in the space it
 * uncovers. The constructor reads the icon and its size once, and onChildDraw reuses them on every
 * frame. The class is abstract, so subclasses must supply onSwiped to decide what happens when a
 * swipe completes.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevel.business.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    /**
     * Paint with the CLEAR transfer mode, which erases pixels instead of drawing a colour.
     */
    public final Paint clearPaint = new Paint();
    public final ColorDrawable background = new ColorDrawable();
    public final int backgroundColor = Color.parseColor("#F8695D");
    /**
     * The icon is loaded from resources once, and construction fails if the drawable is not found.
     * Its intrinsic size fixes the icon bounds used for every row.
     */
    public final Drawable deleteIcon;
    public final int iconWidth;
    public final int iconHeight;

    public SwipeDeleteCallback(final Context mContext) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        deleteIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_delete);
        Intrinsics.checkNotNull(deleteIcon);
        iconWidth = deleteIcon.getIntrinsicWidth();
        iconHeight = deleteIcon.getIntrinsicHeight();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        int itemHeight = itemView.getHeight();
        // A row counts as cancelled when it sits at zero offset and the user is no longer touching
        // it, for example after it springs back from a short swipe.
        final boolean isCanceled = dX == 0.0f && !isCurrentlyActive;

        if (isCanceled) {
            c.drawRect(
                    itemView.getRight() + dX,
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom(),
                    clearPaint
            );
        } else {
            background.setColor(backgroundColor);
            // dX is negative during a left swipe, so the strip runs from right + dX to the right
            // edge and grows as the swipe goes on. For dX = -200 on a row whose right edge is at
            // 1080, the strip spans 880 to 1080.
            background.setBounds(
                    itemView.getRight() + (int) dX,
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom()
            );
            background.draw(c);

            // The icon is centred vertically and kept as far from the right edge as from the top.
            // With itemHeight 120 and iconHeight 48 the margin is 36, so the icon sits 36 px below
            // the row top and 36 px in from its right edge.
            final int deleteIconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
            final int deleteIconMargin = (itemHeight - iconHeight) / 2;
            final int deleteIconLeft = itemView.getRight() - deleteIconMargin - iconWidth;
            final int deleteIconRight = itemView.getRight() - deleteIconMargin;
            final int deleteIconBottom = deleteIconTop + iconHeight;
            deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            deleteIcon.draw(c);

        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Drag directions are 0 and the only swipe direction is LEFT, so rows cannot be reordered
        // or swiped to the right.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A row must be swiped past 70% of its width before ItemTouchHelper treats it as swiped;
        // shorter swipes spring back.
        return 0.7f;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "viewHolder1");
        // Returning false reports that no move happened; the movement flags already rule out
        // dragging.
        return false;
    }
}
