/*
 * Shows a searchable list of Customer debts with a bottom error sheet, building its views by hand
 * from fragment_debt and wrapping them in ListScreenBinding. onCreate reads the stored preferences
 * synchronously, so currency is ready when onCreateView builds the DebtAdapter. List updates
 * arrive from viewModel.debts through DebtListObserver. Search text filters debtsList into the
 * adapter, and the date section headers read the adapter's current list. Tapping an item calls
 * invoke, which opens a popup menu, and Back collapses an expanded sheet before it closes the
 * activity.
 */
package com.norrevel.business.fragments

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norrevel.business.R
import app.adapters.DebtAdapter
import app.binding.ErrorViewBinding
import app.binding.ListScreenBinding
import app.business.dao.BusinessViewModel
import app.dialog.SectionHeaderDecoration
import app.listeners2.DebtAddClickListener
import app.listeners2.DebtListObserver
import app.listeners2.DebtMenuItemListener
import app.listeners2.DebtSheetCollapseListener
import app.listeners2.DebtSheetToggleListener
import app.model.Customer
import app.preferences.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The fragment is itself a (Customer, View) -> Unit, so it is passed to DebtAdapter as the item
 * callback and receives the tapped debt and its view in invoke.
 */
class DebtFragment : Fragment(), ((Customer, View) -> Unit), SearchView.OnQueryTextListener {

    /**
     * Set in onCreateView and read with !! afterwards, so it must not be null while the view
     * exists.
     */
    @JvmField
    var _binding: ListScreenBinding? = null
    var errorSheetBinding: ErrorViewBinding? = null

    lateinit var viewModel: BusinessViewModel
    lateinit var preferenceManager: PreferenceManager

    @JvmField var loadingDialog: AlertDialog? = null

    lateinit var behavior: BottomSheetBehavior<*>
    lateinit var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback

    /**
     * These keep their defaults (false and empty strings) until onCreate fills them from
     * PreferenceManager.
     */
    @JvmField
    var boolSetting = false
    @JvmField
    var firebaseToken = ""
    @JvmField
    var userId = ""
    @JvmField
    var displayName = ""
    @JvmField
    var businessName = ""
    var currency = ""

    /**
     * The full unfiltered list that the search filters from; being lateinit, reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var debtsList: List<Customer>
    lateinit var debtAdapter: DebtAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Back collapses an expanded error sheet, otherwise closes the activity
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    requireActivity().finish()
                }
            }
        }

        // With the fragment as lifecycle owner, the callback is only active while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferenceManager = PreferenceManager(requireContext())
        // The fragment is the ViewModelStoreOwner, so the BusinessViewModel is scoped to this
        // fragment rather than shared with the activity.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(BusinessViewModel::class.java)

        // Load the stored preferences one after another before the view is made
        runBlocking {
            // runBlocking holds the calling thread until all six reads finish.
            firebaseToken = preferenceManager.getFirebaseToken()
            userId = preferenceManager.getSlug()
            displayName = preferenceManager.getUserName()
            businessName = preferenceManager.getBusinessName()
            boolSetting = preferenceManager.getSubscriptionStatus()
            currency = preferenceManager.getCurrency()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Each required view is looked up by id, and a missing one throws a NullPointerException
        // naming that id's resource name.
        val view = inflater.inflate(R.layout.fragment_debt, null, false)
        val add = view.findViewById<FloatingActionButton>(R.id.add)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.add))
        val bg = view.findViewById<View>(R.id.bg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bg))
        val debtsRecyclerView = view.findViewById<RecyclerView>(R.id.debtsRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.debtsRecyclerView))
        val emptyState = view.findViewById<LinearLayoutCompat>(R.id.emptyState)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.emptyState))
        val searchDebtor = view.findViewById<SearchView>(R.id.searchDebtor)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.searchDebtor))
        // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val root: CoordinatorLayout = view as CoordinatorLayout
        _binding = ListScreenBinding(root, add, bg, debtsRecyclerView, emptyState, searchDebtor)

        errorSheetBinding = ErrorViewBinding.bind(root.findViewById(R.id.error_sheet))

        // These are AppCompat SearchView internal ids, used to restyle the search field.
        // getDimensionPixelSize already returns pixels, so the size is applied with
        // COMPLEX_UNIT_PX.
        val searchPlate: View = _binding!!.searchView.findViewById(androidx.appcompat.R.id.search_plate)
        searchPlate.setBackgroundColor(resources.getColor(R.color.A2))
        val searchText = _binding!!.searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        searchText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.text_size_small).toFloat()
        )
        _binding!!.searchView.setOnQueryTextListener(this)

        behavior = BottomSheetBehavior.from(errorSheetBinding!!.errorSheet).apply {
            bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                // The slide offset becomes the empty view's alpha. It is 0 at collapsed and 1 at
                // expanded, so halfway open makes it half opaque.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    _binding!!.emptyView.visibility = View.VISIBLE
                    _binding!!.emptyView.alpha = slideOffset
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the collapsed state hides the empty view; every other state leaves it
                    // visible.
                    _binding!!.emptyView.visibility = if (newState == BottomSheetBehavior.STATE_COLLAPSED) View.GONE else View.VISIBLE
                }
            }

            addBottomSheetCallback(bottomSheetCallback)
        }
        errorSheetBinding!!.retryButton.setOnClickListener(DebtSheetCollapseListener(this))
        _binding!!.emptyView.setOnClickListener(DebtSheetToggleListener(this))

        debtAdapter = DebtAdapter(requireContext(), currency, this)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, even if
        // the fragment lives on.
        viewModel.debts.observe(viewLifecycleOwner, DebtListObserver(this))
        _binding?.recyclerView?.adapter = debtAdapter

        // Shows a header above the first entry of each date
        val margin = resources.getDimensionPixelSize(R.dimen.margin_bigger)
        val sectionItemDecoration = SectionHeaderDecoration(
            margin,
            object : SectionHeaderDecoration.SectionCallback {
                override fun isSectionHeader(position: Int): Boolean {
                    // Position 0 and any position whose date differs from the previous one start a
                    // section; dates A, A, B give headers at 0 and 2. The check reads
                    // debtAdapter.debts, so the headers follow the filtered list.
                    return position == 0 || debtAdapter.debts[position].date != debtAdapter.debts[position - 1].date
                }

                override fun getHeaderText(position: Int): CharSequence {
                    return debtAdapter.debts[position].date
                }
            }
        )
        _binding!!.recyclerView.addItemDecoration(sectionItemDecoration)
        _binding!!.fab.setOnClickListener(DebtAddClickListener(this))
        return _binding!!.coordinator
    }

    /**
     * The popup is themed by the dialog overlay and anchored to the tapped view;
     * DebtMenuItemListener gets both this fragment and the chosen debt.
     */
    override fun invoke(debt: Customer, view: View) {
        val options = PopupMenu(
            ContextThemeWrapper(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert),
            view
        )
        options.setOnMenuItemClickListener(DebtMenuItemListener(this, debt))
        options.inflate(R.menu.debt_option_menu)
        options.show()
    }

    /**
     * Submitting only reports the event as handled, since onQueryTextChange has already filtered.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return true
    }

    /**
     * Rebuilds the list on each keystroke with a case-insensitive substring match on name; "an"
     * keeps "Anna" and "Dan". Empty text restores all of debtsList.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        val filteredList = mutableListOf<Customer>()

        if (newText.isEmpty()) {
            filteredList.clear()
            filteredList.addAll(debtsList)
        } else {
            filteredList.clear()
            val keyword = newText
            for (debt in debtsList) {
                if (debt.name.contains(keyword, true)) {
                    filteredList.add(debt)
                }
            }
        }

        // A new list replaces the adapter's, and notifyDataSetChanged redraws all rows, which also
        // refreshes the section headers.
        debtAdapter.debts = filteredList
        debtAdapter.notifyDataSetChanged()
        return true
    }
}
