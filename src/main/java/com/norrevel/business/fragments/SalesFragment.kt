/*
 * Shows a searchable list of sale records and opens the invoice screen for a tapped sale. onCreate
 * must run first: it builds the view model and adapter, which onCreateView then wires to the
 * search box, the invoices observer, swipe-to-delete, pull-to-refresh, the date picker and the add
 * button. Each change to the search text filters mSales by name into the adapter and toggles the
 * empty-state view. The fragment itself is the item callback given to the adapter, and its invoke
 * packs the sale's fields into intent extras.
 */
package com.norrevel.business.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norrevel.business.R
import com.norrevel.business.activities.ActivityViewInvoice
import com.norrevel.business.db.Database
import app.adapters.SalesAdapter
import app.binding.SearchListBinding
import app.business.dao.BusinessViewModel
import app.listeners2.DatePickerClickListener
import app.listeners2.SalesAddClickListener
import app.listeners2.SalesObserver
import app.listeners2.SalesRefreshListener
import app.model.FollowUp
import app.preferences.PreferenceManager
import app.dialog.SwipeDeleteCallback
import app.data.repository.DeleteInvoiceTask
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implementing (FollowUp) -> Unit lets the fragment pass itself to SalesAdapter as the per-sale
 * callback, handled by invoke.
 */
class SalesFragment : Fragment(), (FollowUp) -> Unit ,SearchView.OnQueryTextListener
{
    lateinit var salesBinding: SearchListBinding
    lateinit var mSales: List<FollowUp>
    lateinit var viewModel: BusinessViewModel
    lateinit var salesAdapter: SalesAdapter



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PreferenceManager(requireContext())

        // Scoped to this fragment, so the same BusinessViewModel instance survives configuration
        // changes while the fragment lives.
        viewModel = ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[BusinessViewModel::class.java]


        // Created here rather than in onCreateView so the adapter outlives view recreation and the
        // swipe callback can reach it through the fragment.
        salesAdapter = SalesAdapter(requireContext(), this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
                              ) : View
    {
        salesBinding  = SearchListBinding.inflate(inflater)


        // search_plate is AppCompat SearchView's internal input container; it is looked up by id
        // because SearchView exposes no setter for its background.
        val searchPlate: View = salesBinding.searchSales.findViewById(androidx.appcompat.R.id.search_plate)
        searchPlate.setBackgroundColor(resources.getColor(R.color.A2))


        val searchText = salesBinding.searchSales.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)

        // getDimensionPixelSize already returns pixels, so the unit must be PX; SP would scale the
        // size a second time.
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.text_size_small).toFloat()
        )



        salesBinding.searchSales.setOnQueryTextListener(this)



        // Tied to viewLifecycleOwner so the observer is removed with the view and never stacks up
        // when the view is recreated.
        viewModel.invoices.observe(viewLifecycleOwner, SalesObserver(this))


        salesBinding.salesRecycler.adapter = salesAdapter
        ItemTouchHelper(SwipeDelete(this, requireContext())).attachToRecyclerView(salesBinding.salesRecycler)

        //refresh layout
        salesBinding.refresh.setOnRefreshListener(SalesRefreshListener(this))


        salesBinding.calender.setOnClickListener(DatePickerClickListener(this))

        salesBinding.add.setOnClickListener(SalesAddClickListener(this))





        return salesBinding.root
    }



    // An empty query restores the whole list. Otherwise matching ignores case, so "ann" keeps
    // "Joanna". Returning true marks the event as handled.
    override fun onQueryTextChange(newText: String): Boolean
    {
        val filtered = arrayListOf<FollowUp>()
        if (newText.isEmpty())
        {
            filtered.clear()
            filtered.addAll(mSales)
        }
        else
        {
            filtered.clear()
            val filteredItems = mSales.filter { it.name.contains(newText, true) }
            filtered.addAll(filteredItems)

        }


        salesAdapter.setSales(filtered)

        // Shown both when nothing matches and when mSales itself is empty.
        if (filtered.isEmpty())
            salesBinding.emptyState.visibility = View.VISIBLE
        else salesBinding.emptyState.visibility = View.GONE

        return true
    }

    // Filtering already happens on every keystroke, so submit only consumes the event.
    override fun onQueryTextSubmit(query: String): Boolean {
        return true
    }


    // Swipe-to-delete: removes the swiped sale on the database executor
    private class SwipeDelete(private val fragment : SalesFragment, context: Context)
        : SwipeDeleteCallback(context)
    {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)
        {
            // The position indexes the adapter's current list, which is the filtered one after a
            // search, so the deleted sale is the row the user saw.
            val position = viewHolder.adapterPosition

            val viewModel = fragment.viewModel
            val sale = fragment.salesAdapter.sales[position]
            Database.databaseWriteExecutor.execute(DeleteInvoiceTask(viewModel.repository, sale))

            val message = fragment.requireContext().resources.getString(R.string.deleted)

            Toast.makeText(fragment.requireContext(),
                message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object
    {
        // Formatted once, when the companion is initialized, as yyyy-MM-dd in the default locale.
        // @JvmField exposes it to Java as a plain static field.
        @JvmField
        var todayDate: String = SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault()).format(System.currentTimeMillis())
    }

    override fun invoke(sale: FollowUp)
    {
        var invoiceId = sale.id.toString()
        // Takes at most the first four characters; 123456 gives
        // "1234", padded to "00001234".
        invoiceId = invoiceId.take(4).padStart(8, '0')
        // Discount is sent as a String while the other fields pass their own types. The extra keys
        // are the names the invoice screen reads.
        startActivity(Intent(requireContext(), ActivityViewInvoice::class.java)
            .setAction("sales")
            .putExtra("items",sale.products)
            .putExtra("customername",sale.name)
            .putExtra("customerphone",sale.phone)
            .putExtra("date",sale.date)
            .putExtra("amount",sale.amount)
            .putExtra("action",sale.action)
            .putExtra("extra",sale.note)
            .putExtra("invoiceid",invoiceId)
            .putExtra("discount",sale.discount.toString())
        )
        // Called right after startActivity so the slide animation applies to this transition.
        requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left)
    }

}
