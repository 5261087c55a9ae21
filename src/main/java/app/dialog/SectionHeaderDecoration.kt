/*
 * Draws date headers in the gaps above RecyclerView items. getItemOffsets reserves headerHeight
 * pixels above each position that SectionCallback marks as a section header. onDraw paints a
 * single reused date_header view into those gaps, rebinding its text for each visible child. The
 * header view is inflated, measured and laid out once, on the first draw, using the parent's size
 * at that moment.
 */
package app.dialog

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrevel.business.R

class SectionHeaderDecoration(private val headerHeight: Int, private val sectionCallback: SectionCallback) : RecyclerView.ItemDecoration() {
    private var headerView: View? = null
    private var headerTextView: TextView? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.viewLayoutPosition
        // Resets all four sides to zero, because RecyclerView reuses the Rect from item to item
        // and only headers should get a top offset.
        outRect[0, 0, 0] = 0

        val holder = parent.getChildViewHolder(view)
        // Becomes -1 when the item has no adapter position, for example while it is being removed,
        // so SectionCallback must accept -1.
        val position = holder?.absoluteAdapterPosition ?: -1

        if (sectionCallback.isSectionHeader(position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Inflated on first draw only; later draws reuse the same view and just change its text.
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.date_header, parent, false)

            headerTextView = headerView!!.findViewById<TextView>(R.id.headerDate)
            measureAndLayout(headerView!!, parent)
        }

        var previousHeader: CharSequence = ""
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            val holder = parent.getChildViewHolder(child)
            val position = holder?.absoluteAdapterPosition ?: -1

            val header = sectionCallback.getHeaderText(position)
            headerTextView!!.text = header
            // Draws when the text changes or the callback marks the position. For visible headers
            // "Mon", "Mon", "Tue", it draws above the first and third children. The second is
            // skipped unless it is itself a section header.
            if (previousHeader != header || sectionCallback.isSectionHeader(position)) {
                drawHeader(canvas, child, headerView!!)
                previousHeader = header
            }
        }
    }

    private fun drawHeader(canvas: Canvas, child: View, headerView: View) {
        canvas.save()
        // Moves the canvas so the header ends at the child's top edge, inside the gap that
        // getItemOffsets left.
        canvas.translate(0f, (child.top - headerView.height).toFloat())
        headerView.draw(canvas)
        canvas.restore()
    }

    private fun measureAndLayout(headerView: View, parent: ViewGroup) {
        // The width is fixed to the parent's, minus padding, by getChildMeasureSpec below. The
        // height is left unspecified, so the layout's own height decides.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            headerView.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            headerView.layoutParams.height
        )

        headerView.measure(childWidthSpec, childHeightSpec)
        // Lays the view out at the origin; drawHeader places it by translating the canvas.
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }

    // Callback to check if an item is a section header and retrieve its header text
    interface SectionCallback {
        fun isSectionHeader(position: Int): Boolean
        fun getHeaderText(position: Int): CharSequence
    }
}
