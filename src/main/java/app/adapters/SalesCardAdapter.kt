/*
 * Feeds a ViewPager with sales summary pages. addItem appends a Card together with a null slot in
 * cardViews, so the two lists stay the same length and one position indexes both. instantiateItem
 * inflates a page, fills four figures from its Card, titles it by position and wires two icons to
 * open other screens; destroyItem removes the page and clears its slot.
 */
package app.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import app.model.Card
import app.preferences.PreferenceManager
import com.google.android.material.textview.MaterialTextView
import com.norrevel.business.R
import com.norrevel.business.activities.FaqActivity
import com.norrevel.business.activities.NotificationActivity

class SalesCardAdapter(var context: Activity, preferenceManager: PreferenceManager) : PagerAdapter() {
    /**
     * Holds the CardView of each page that is currently built, by position. A slot is null until
     * its page is instantiated and becomes null again when it is destroyed.
     */
    private val cardViews: MutableList<CardView?> = ArrayList()

    private val items: MutableList<Card> = ArrayList()

    /**
     * Requires addItem to have been called for this position, or items[position] and
     * cardViews[position] throw. The inflated view itself is returned as the page key, which
     * isViewFromObject matches by equality.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.sales_cards, container, false)
        container.addView(view)
        val currentItem: Card = items[position]

        val titleTextView: MaterialTextView = view.findViewById(R.id.text)
        val todaySales: MaterialTextView = view.findViewById(R.id.todaySales)
        val allExpenses: MaterialTextView = view.findViewById(R.id.allExpenses)
        val itemsSold: MaterialTextView = view.findViewById(R.id.itemsSold)
        val allDebts: MaterialTextView = view.findViewById(R.id.allDebts)
        val notification : AppCompatImageView = view.findViewById(R.id.notification)
        val faq : AppCompatImageView = view.findViewById(R.id.faq)

        todaySales.text = currentItem.todaySales
        allExpenses.text = currentItem.allExpenses
        itemsSold.text = currentItem.itemsSold
        allDebts.text = currentItem.allDebts

        // Only positions 0 to 3 get a title, so a fifth card keeps whatever text the layout gives
        // R.id.text.
        when(position) {
            0 -> titleTextView.text = context.resources.getString(R.string.todays_record)
            1 -> titleTextView.text = context.resources.getString(R.string.yesterday_record)
            2 -> titleTextView.text = context.resources.getString(R.string.last7days)
            3 -> titleTextView.text = context.resources.getString(R.string.last_month)
        }

        notification.setOnClickListener {
            context.startActivity(Intent(context, NotificationActivity::class.java))
        }
        faq.setOnClickListener {
            context.startActivity(Intent(context, FaqActivity::class.java))
        }
        val cardView = view.findViewById<CardView>(R.id.cardView)

        // Assigns rather than adds, replacing the placeholder that addItem reserved for this
        // position.
        cardViews[position] = cardView
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // The cast holds because instantiateItem returned the page View as its key.
        cardViews[position] = null
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The placeholder goes in first so cardViews has a slot for every item. The adapter does not
     * call notifyDataSetChanged itself.
     */
    fun addItem(item: Card) {
        cardViews.add(null)
        items.add(item)
    }

}
