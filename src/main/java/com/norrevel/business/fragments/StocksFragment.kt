/*
 * Shows a searchable, swipe-to-delete list of stock products. onCreate reads the user id and token
 * from preferences, and onCreateView then uses them to build the list URL and request headers, so
 * that order is required. The list request runs through the shared RequestManager queue, and its
 * results go to StocksResponseListener or StocksErrorListener. The view model's stocks LiveData
 * drives StocksListObserver. Search filters stockList by name into the adapter, a swipe deletes
 * through the view model, and tapping a row sends a local broadcast.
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norrevel.business.R
import com.norrevel.business.api.getBaseUrl
import app.adapters.StockAdapter
import app.network.RequestManager
import app.binding.SearchRefreshBinding
import app.business.dao.BusinessViewModel
import app.dialog.SwipeDeleteCallback
import app.listeners2.StocksAddClickListener
import app.listeners2.StocksErrorListener
import app.listeners2.StocksListObserver
import app.listeners2.StocksRefreshListener
import app.listeners2.StocksResponseListener
import app.model.Product
import app.preferences.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Implementing (Product) -> Unit lets the fragment itself be handed to StockAdapter as the
 * row-click callback.
 */
class StocksFragment : Fragment(), SearchView.OnQueryTextListener, (Product) -> Unit {

    lateinit var preferenceManager: PreferenceManager
    lateinit var viewModel: BusinessViewModel
    lateinit var stocksBinding: SearchRefreshBinding
    /**
     * The unfiltered source for search; it must be assigned before the first query change, because
     * filtering reads it directly.
     */
    lateinit var stockList: List<Product>
    lateinit var stocksAdapter: StockAdapter
    /**
     * Each fetchStockList call replaces this with the newest request, so onDestroy cancels only
     * the latest one.
     */
    lateinit var stockListRequest: StringRequest
    /**
     * Both credentials stay empty until onCreate fills them.
     */
    var userId: String = ""
    var authToken: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManager = PreferenceManager(requireContext())

        val application = requireActivity().application
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)

        // Scoped to this fragment, so the same view model survives configuration changes but not
        // removal of the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[BusinessViewModel::class.java]

        // Preferences are read before the view is made; both fields keep their initial values until
        // this block completes.
        runBlocking {
            userId = preferenceManager.getSlug()
            authToken = preferenceManager.getFirebaseToken()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root must be a CoordinatorLayout, because the binding below casts it and would throw
        // ClassCastException otherwise.
        val layout = inflater.inflate(R.layout.fragment_stocks, null, false)

        // Each required view is checked, and a missing one fails at once with its resource name
        // rather than later as a bare null.
        val fab = layout.findViewById<FloatingActionButton>(R.id.add)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.add))
        val emptyState = layout.findViewById<LinearLayoutCompat>(R.id.emptyState)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.emptyState))
        val refreshLayout = layout.findViewById<SwipeRefreshLayout>(R.id.refresh)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.refresh))
        val searchView = layout.findViewById<SearchView>(R.id.searchStock)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.searchStock))
        val recyclerView = layout.findViewById<RecyclerView>(R.id.stocksRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.stocksRecyclerView))

        stocksBinding = SearchRefreshBinding(
            layout as CoordinatorLayout,
            fab,
            emptyState,
            refreshLayout,
            searchView,
            recyclerView
        )

        // Reaches into the AppCompat SearchView's internal plate and text views by their library
        // ids to restyle them.
        val searchPlate: View = searchView.findViewById(androidx.appcompat.R.id.search_plate)
        searchPlate.setBackgroundColor(resources.getColor(R.color.A2))

        val searchText: TextView = stocksBinding.searchView.findViewById(androidx.appcompat.R.id.search_src_text)
        // The unit is PX because getDimensionPixelSize has already converted the dimension to
        // pixels.
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_small).toFloat())

        stocksBinding.searchView.setOnQueryTextListener(this)

        // This must come after the binding is built, since it sets the refresh indicator. Volley
        // posts results to the main thread, so they arrive only after this method returns and the
        // adapter exists.
        fetchStockList()
        stocksAdapter = StockAdapter(requireContext(), this)
        // Bound to the view lifecycle, so updates stop when the view is destroyed, even if the
        // fragment lives on.
        viewModel.stocks.observe(viewLifecycleOwner, StocksListObserver(this))

        stocksBinding.recyclerView.adapter = stocksAdapter
        val itemTouchHelper = ItemTouchHelper(StockSwipeCallback(this, requireContext()))
        itemTouchHelper.attachToRecyclerView(stocksBinding.recyclerView)

        stocksBinding.fab.setOnClickListener(StocksAddClickListener(this))
        stocksBinding.refreshLayout.setOnRefreshListener(StocksRefreshListener(this))

        return stocksBinding.coordinator
    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled Volley request delivers no response or error, so the listeners do not run
        // after the fragment is gone.
        stockListRequest.cancel()
    }

    fun fetchStockList() {
        stocksBinding.refreshLayout.isRefreshing = true
        val url = getBaseUrl() + "index/stock/list/" + userId

        val listener = StocksResponseListener(this)
        val errorListener = StocksErrorListener(this)
        stockListRequest = object : StringRequest(Request.Method.GET, url, listener, errorListener) {

            override fun getHeaders(): MutableMap<String, String> {
                return HashMap<String, String>().apply {
                    put("Content-Type", "application/json")
                    put("Accept", "application/json")
                    put("helene-Token", authToken)
                }
            }

            // An empty map serializes to the JSON text {}, which is sent as the body with a JSON
            // content type.
            override fun getBody(): ByteArray = JSONObject(HashMap<String, String>()).toString().toByteArray()
            override fun getBodyContentType(): String = "application/json"
        }

        // Timeout 60000 ms with one retry. With multiplier 1.0, the retry's timeout grows to 60000
        // + 60000 × 1.0 = 120000 ms.
        stockListRequest.retryPolicy = DefaultRetryPolicy(
            60 * 1000, 1, 1.0f
        )

        // The safe call skips queuing when getInstance returns null. The tag names this request
        // within the queue.
        RequestManager.getInstance(requireContext())?.addToRequestQueue(stockListRequest, "getStockList")
    }

    /**
     * Row click: the product rides as the "stock" extra of an in-process broadcast with action
     * "STOCK". putExtra needs Product to be Parcelable or Serializable.
     */
    override fun invoke(stock: Product) {
        val intent = Intent("STOCK").apply {
            putExtra("stock", stock)
        }
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Builds a new list on every keystroke, so stockList itself is never changed. An empty query
     * restores everything, and otherwise the match is a case-insensitive substring: "app" keeps
     * "Apple Juice" but drops "Pear".
     */
    override fun onQueryTextChange(query: String): Boolean {
        val filteredStocks = ArrayList<Product>()
        if (query.isEmpty()) {
            filteredStocks.clear()
            filteredStocks.addAll(stockList)
        } else {
            val matches = ArrayList<Product>()
            stockList.forEach {
                if (it.name.contains(query, ignoreCase = true)) {
                    matches.add(it)
                }
            }
            filteredStocks.clear()
            filteredStocks.addAll(matches)
        }

        stocksAdapter.items = filteredStocks
        // A full rebind, since the filtered list can differ anywhere from the previous one.
        stocksAdapter.notifyDataSetChanged()
        return true
    }

    /**
     * Submitting changes nothing because filtering already happened on each text change; returning
     * true only consumes the event.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    class StockSwipeCallback(private val fragment: StocksFragment, context: Context) :
        SwipeDeleteCallback(context) {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The position indexes the adapter's current items, which may be the filtered list, so
            // the row deleted is the one the user swiped. The toast appears right after
            // deleteStock returns.
            val position = viewHolder.adapterPosition
            fragment.viewModel.deleteStock(fragment.stocksAdapter.items[position])
            Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.deleted), Toast.LENGTH_SHORT).show()
        }
    }
}
