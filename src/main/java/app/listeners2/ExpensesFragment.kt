/*
 * Shows the user's expenses in a pull-to-refresh list: the server is asked for them over Volley,
 * the JSON reply goes to the view model to be stored, and the view model's expenses LiveData fills
 * the adapter. onCreate must run before onCreateView, because it loads the token and user id that
 * loadExpenses puts into the request. expensesList keeps the last list the observer in
 * loadExpenses received. Search text and the day filter narrow that list into the adapter, and
 * either one shows the empty-state container when nothing is left. A swipe deletes the shown
 * expense through the repository on the database executor.
 */
package app.listeners2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.ExpenseAdapter
import app.binding.RefreshListBinding
import app.business.dao.BusinessViewModel
import app.model.Expense
import app.network.RequestManager
import app.preferences.PreferenceManager
import app.repository.DeleteExpenseRunnable
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.norrevel.business.R
import com.norrevel.business.api.getBaseUrl
import com.norrevel.business.db.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class ExpensesFragment : Fragment(), SearchView.OnQueryTextListener {

    /**
     * Null until onCreateView builds it; each use through !! throws if it runs before that.
     */
    @JvmField
    var expensesBinding: RefreshListBinding? = null
    /**
     * viewModel and preferenceManager are set in onCreate; expensesAdapter is set in onCreateView.
     */
    lateinit var viewModel: BusinessViewModel
    /**
     * Assigned by the observer registered in loadExpenses's success path; the filters read it, and
     * reading it before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var expensesList: List<Expense>
    lateinit var expensesAdapter: ExpenseAdapter
    lateinit var preferenceManager: PreferenceManager
    /**
     * Both stay empty until onCreate has read them, before the view's first loadExpenses uses whatever
     * value they hold when it runs.
     */
    var authToken = ""
    var userId = ""

    companion object {
        @SuppressLint("ConstantLocale")
        @JvmField
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadExpenses() {
        // The spinner stays on until either the success or the error listener turns it off.
        expensesBinding?.refreshLayout?.isRefreshing = true
        // The list is keyed by the user id read in onCreate, appended as the last path segment.
        val expensesUrl = getBaseUrl() + "index-expenses/" + userId
        val listener = Response.Listener<String> { response ->
            expensesBinding?.refreshLayout?.isRefreshing = false
            expensesBinding!!.refreshLayout.visibility = View.VISIBLE
            val jsonObject: JSONObject = try {
                // A reply that isn't valid JSON is dropped silently, leaving the list as it was,
                // with the spinner already stopped.
                JSONObject(response)
            } catch (e: JSONException) {
                return@Listener
            }
            try {
                // Storing goes through the view model; a JSONException there becomes an unchecked
                // RuntimeException, thrown out of the Volley callback.
                viewModel.insertExpenses(jsonObject)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            // A reply that comes after the view is gone is stored, but has no list to show it in.
            if (view == null) return@Listener
            viewModel.expenses.observe(
                viewLifecycleOwner
            ) {
                // A fresh ArrayList copy lets the search and day filters work on a list that is
                // separate from the one the LiveData holds.
                expensesList = ArrayList(it)
                expensesAdapter.setExpenses(expensesList)
                // The adapter is set again before notifyDataSetChanged, so the recycler shows it
                // even if no adapter was attached yet.
                expensesBinding!!.recyclerView.adapter = expensesAdapter
                expensesAdapter.notifyDataSetChanged()
                if (expensesList.isEmpty()) {
                    expensesBinding!!.container.visibility = View.VISIBLE
                } else {
                    expensesBinding!!.container.visibility = View.GONE
                }
            }
            expensesBinding?.refreshLayout?.isRefreshing = false
            expensesBinding!!.refreshLayout.visibility = View.VISIBLE
        }
        // A failed request only stops the spinner; nothing is shown to the user and the old rows
        // stay.
        val errorListener = Response.ErrorListener { error: VolleyError? ->
            expensesBinding?.refreshLayout?.isRefreshing = false
            expensesBinding!!.refreshLayout.visibility = View.VISIBLE
        }
        val request: StringRequest = object : StringRequest(Request.Method.GET, expensesUrl, listener, errorListener) {
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Content-Type"] = "application/json"
                headers["Accept"] = "application/json"
                // The token read in onCreate goes in this custom header; an empty token is sent as
                // it is.
                headers["helene-Token"] = authToken
                return headers
            }

            override fun getBody(): ByteArray {
                val params = HashMap<String, String>()
                // The body is an empty JSON object, encoded as UTF-8.
                return JSONObject(params).toString().toByteArray(Charsets.UTF_8)
            }

            override fun getBodyContentType(): String {
                return "application/json"
            }
        }
        // Sixty-second initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(
            DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        // The request is queued under the tag "getExpenses"; if getInstance returns null, nothing
        // is sent.
        RequestManager.getInstance(requireContext())?.addToRequestQueue(request, "getExpenses")
    }

    /**
     * Keeps expenses dated at most days days before today, working from the full expensesList, so
     * it doesn't combine with a search filter. Both dates are parsed to midnight, and DAYS.convert
     * truncates: with days 7, an expense from 3 days back gives diff 3 and is kept, one from 8
     * days back is dropped, and future dates give a negative diff and always pass. An expense date
     * that isn't yyyy-MM-dd makes parse throw a ParseException.
     */
    fun filterExpensesByDays(days: Long) {
        val newList: MutableList<Expense> = ArrayList()
        val filteredList: MutableList<Expense> = ArrayList()
        for (expense in expensesList) {
            val expenseDate = expense.date
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis())
            val firstDate = dateFormat.parse(currentDate)
            val secondDate = dateFormat.parse(expenseDate)
            val diffInMillis = firstDate!!.time - secondDate!!.time
            val diffInDays = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS)
            if (diffInDays <= days) {
                filteredList.add(expense)
            }
        }
        newList.clear()
        newList.addAll(filteredList)
        // Only the adapter gets the narrowed list; expensesList is left whole, so a later filter
        // still sees every expense.
        expensesAdapter.setExpenses(newList)
        if (newList.isEmpty()) {
            expensesBinding!!.container.visibility = View.VISIBLE
        } else {
            expensesBinding!!.container.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back finishes the whole activity with a slide animation, instead of popping the
        // fragment.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                requireActivity().finish()
                requireActivity().overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right)
            }
        }
        // Bound to this fragment's lifecycle, the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
        preferenceManager = PreferenceManager(requireContext())
        // The view model is scoped to this fragment, so it lives through configuration changes but
        // not past the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[BusinessViewModel::class.java]
        // runBlocking waits for both suspending reads before onCreate returns, so the token and
        // user id are set by the time onCreateView calls loadExpenses.
        runBlocking {
            authToken = preferenceManager.getFirebaseToken()
            userId = preferenceManager.getSlug()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's XML layout params are not applied; the root must
        // be a CoordinatorLayout, or the cast below throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_expenses, null, false)
        val addExpenses = view.findViewById<ExtendedFloatingActionButton>(R.id.addExpenses)
            ?: throw missingView(view, R.id.addExpenses)
        val emptyState = view.findViewById<LinearLayoutCompat>(R.id.emptyState)
            ?: throw missingView(view, R.id.emptyState)
        val expensesRecycler = view.findViewById<RecyclerView>(R.id.expensesRecycler)
            ?: throw missingView(view, R.id.expensesRecycler)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.refresh)
            ?: throw missingView(view, R.id.refresh)
        val searchExpense = view.findViewById<SearchView>(R.id.searchExpense)
            ?: throw missingView(view, R.id.searchExpense)
        val sort = view.findViewById<AppCompatImageView>(R.id.sort)
            ?: throw missingView(view, R.id.sort)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)
        val root = view as CoordinatorLayout
        expensesBinding = RefreshListBinding(root, addExpenses, emptyState, expensesRecycler, refresh, searchExpense, sort, toolbar)
        // search_plate and search_src_text are views inside the AppCompat SearchView, restyled
        // here to change its background and text size.
        val searchPlate = searchExpense.findViewById<View>(R.id.search_plate)
        searchPlate.setBackgroundColor(resources.getColor(R.color.A2))
        val textView = expensesBinding!!.searchView.findViewById<TextView>(R.id.search_src_text)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.text_size_small).toFloat()
        )
        expensesBinding!!.toolbar.setOnClickListener(BackClickListener(this))
        expensesBinding!!.searchView.setOnQueryTextListener(this)
        // The adapter has to exist before loadExpenses, whose observer passes it each new list.
        expensesAdapter = ExpenseAdapter(requireContext())
        loadExpenses()
        viewModel.expenses.observe(viewLifecycleOwner, ExpensesObserver(this))
        val itemTouchHelper = ItemTouchHelper(ExpenseSwipeCallback(this, requireContext()))
        itemTouchHelper.attachToRecyclerView(expensesBinding!!.recyclerView)
        expensesBinding!!.icon.setOnClickListener(SortMenuClickListener(this))
        expensesBinding!!.extendedFab.setOnClickListener(OpenAddExpenseClickListener(this))
        expensesBinding?.refreshLayout?.setOnRefreshListener(RefreshListener(this))
        return expensesBinding!!.coordinator
    }

    // Error raised when the inflated layout lacks one of the views the binding needs
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName gives the package:type/name form of the id, so the message says which
        // view is missing.
        return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Returning true marks a submit as handled; filtering already happens on each text change.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return true
    }

    /**
     * An empty query restores the full list. Otherwise only expenses whose category equals the
     * text, ignoring case, are kept: "food" matches "Food", but "foo" matches nothing, since no
     * substring match is done.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        val newList: MutableList<Expense> = ArrayList()
        val filteredList: MutableList<Expense> = ArrayList()
        if (newText.isEmpty()) {
            newList.clear()
            newList.addAll(expensesList)
        } else {
            for (expense in expensesList) {
                if (expense.category.equals(newText, ignoreCase = true)) {
                    filteredList.add(expense)
                }
            }
            newList.clear()
            newList.addAll(filteredList)
        }
        expensesAdapter.setExpenses(newList)
        if (newList.isEmpty()) {
            expensesBinding!!.container.visibility = View.VISIBLE
        } else {
            expensesBinding!!.container.visibility = View.GONE
        }
        return true
    }

    private class ExpenseSwipeCallback(private val fragment: ExpensesFragment, context: Context) : app.dialog.SwipeDeleteCallback(
        context
    ) {
        /**
         * The expense is taken from the adapter's current list at the swiped row, so under a
         * filter it is the row the user saw. The delete runs on Database.executor, off the main
         * thread. This method never updates the adapter itself, and the toast is shown before the
         * delete has run.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            Toast.makeText(fragment.requireContext(), "Deleted", Toast.LENGTH_SHORT).show()
            val viewModel = fragment.viewModel
            val expense = fragment.expensesAdapter.expenses[viewHolder.adapterPosition]
            val repository = viewModel.repository
            Database.executor.execute(DeleteExpenseRunnable(repository, expense))
        }
    }
}
