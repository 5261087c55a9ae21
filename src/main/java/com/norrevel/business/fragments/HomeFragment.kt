/*
 * Builds the home dashboard: it inflates the layout and wraps its views in a DashboardBinding,
 * then sets a greeting chosen by the hour, a tappable feedback link and a no-signal banner. It
 * also starts the Firestore trends query and observes BusinessViewModel data. onCreate must run
 * first, because onCreateView uses preferenceManager and viewModel. User name and subscription
 * status are read on a background coroutine and then applied on the main thread through
 * BalanceLoader. Taps on each card go to listener objects that receive this fragment, so they
 * reach its binding, preferences and view model through its public members.
 */
package com.norrevel.business.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.browser.customtabs.CustomTabsIntent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.github.fajaragungpramana.dotsindicator.DotsIndicator
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.norrevel.business.R
import app.binding.DashboardBinding
import app.currency.Currency
import app.business.dao.BusinessViewModel
import app.listeners2.AddDebtClickListener
import app.listeners2.AddStockClickListener
import app.listeners2.ComingSoonDialogListener
import app.listeners2.ContactClickListener
import app.listeners2.DebtSummaryObserver
import app.listeners2.FeaturesClickListener
import app.listeners2.HomeCalculatorClickListener
import app.listeners2.HomeExpensesClickListener
import app.listeners2.HomeExpensesObserver
import app.listeners2.HomeRefreshListener
import app.listeners2.HomeSalesMenuListener
import app.listeners2.HomeSummaryObserver
import app.listeners2.ListLogObserver
import app.listeners2.OpenReceiptClickListener
import app.listeners2.TrendsLoadListener
import app.listeners2.HomeFailureListener
import app.adapters.BlogAdapter
import app.model.Blog
import app.preferences.PreferenceManager
import app.ui.dialogs.NetworkUtils
import app.ui.dialogs.FeedbackFormSpan
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * As a (Blog) -> Unit, the fragment can be passed wherever a blog callback is expected; invoke
 * opens the chosen blog.
 */
class HomeFragment : Fragment(), (Blog) -> Unit {

    /**
     * Assigned only in onCreateView; reading it earlier, for example from the receiver or
     * BalanceLoader, throws UninitializedPropertyAccessException.
     */
    lateinit var homeBinding: DashboardBinding

    @JvmField
    var blogs: ArrayList<Blog>? = null
    @JvmField
    var adapter: BlogAdapter? = null
    lateinit var preferenceManager: PreferenceManager
    /**
     * Stays false until the background coroutine in onCreateView stores the subscription status,
     * which it does before launching BalanceLoader.
     */
    var isPremium = false

    lateinit var viewModel : BusinessViewModel

    /**
     * Groups thousands and drops the fraction, so 1234567.8 formats as "1,234,568".
     */
    @JvmField
    val amountFormat = DecimalFormat("#,###")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManager = PreferenceManager(requireContext())

        val app = requireActivity().application
        val factory: ViewModelProvider.Factory = ViewModelProvider.AndroidViewModelFactory(app)
        // The AndroidViewModelFactory hands the application to the view model, which is scoped to
        // this fragment and outlives configuration changes.
        viewModel = ViewModelProvider(this, factory).get(BusinessViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without a parent and not attached; the fragment manager attaches
        // the returned root.
        val root = inflater.inflate(R.layout.fragment_home, null, false)

        // Fails with the resource name of the first bound view the layout lacks
        fun <T : View> requireView(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The cast requires the layout root to be a CoordinatorLayout, otherwise
        // ClassCastException; the arguments are positional, so their order must follow the
        // DashboardBinding constructor.
        homeBinding = DashboardBinding(
            root as CoordinatorLayout,
            requireView<MaterialCardView>(R.id.addDebt),
            requireView<MaterialCardView>(R.id.addStock),
            requireView<RecyclerView>(R.id.blogRecycler),
            requireView<MaterialCardView>(R.id.businessContacts),
            requireView<MaterialCardView>(R.id.businessExpenses),
            requireView<MaterialCardView>(R.id.calculator),
            requireView<DotsIndicator>(R.id.dots_indicator),
            requireView<MaterialTextView>(R.id.errorMessage),
            requireView<MaterialTextView>(R.id.feedback),
            requireView<MaterialTextView>(R.id.greeting),
            requireView<LinearLayoutCompat>(R.id.menus),
            requireView<MaterialTextView>(R.id.noSignal),
            requireView<LottieAnimationView>(R.id.premium),
            requireView<MaterialButton>(R.id.receipt),
            requireView<SwipeRefreshLayout>(R.id.refresh),
            requireView<MaterialCardView>(R.id.sales),
            requireView<MaterialCardView>(R.id.salesFunnel),
            requireView<MaterialTextView>(R.id.userName),
            requireView<ViewPager>(R.id.viewPager)
        )
        // the current hour of the day picks the greeting
        val context = requireContext()
        val now = Date()
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY runs 0 to 23 on the instance Calendar.getInstance set to the current time;
        // at 14:30 hour is 14.
        val hour: Int = calendar[Calendar.HOUR_OF_DAY]
        calendar.time = now

        // 0–11 gives Morning, 12–15 Afternoon, 16 and later Evening; hour 15 stays Afternoon while
        // 16 turns Evening.
        val greetStage = when (hour) {
            in 0..11 -> "Morning"
            in 12..15 -> "Afternoon"
            in 16..24 -> "Evening"
            else -> "Day"
        }

        // All four strings come from resources so the greeting follows the device locale;
        // greetStage only selects one of them.
        fun getTimeGreetings(): String {
            val morning = context.resources.getString(R.string.good_morning)
            val afternoon = context.resources.getString(R.string.good_afternoon)
            val evening = context.resources.getString(R.string.good_evening)
            val day = context.resources.getString(R.string.good_day)
            return when(greetStage){
                "Morning" -> morning
                "Afternoon" -> afternoon
                "Evening" -> evening
                else -> day
            }
        }

        homeBinding.greeting.text = getTimeGreetings()

        val text = "Are you satisfied ? Give us your feedback.\n Click Here"
        val feedbackText = SpannableString(text)
        val feedback = homeBinding.feedback
        val span = FeedbackFormSpan(context)
        val linkText = "Click Here"
        // The span covers the 10 characters of "Click Here"; if text stops containing linkText,
        // indexOf returns -1 and setSpan throws.
        val startIndex = text.indexOf(linkText)
        feedbackText.setSpan(span,startIndex,startIndex + linkText.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        feedback.text = feedbackText
        // LinkMovementMethod lets the clickable span receive taps, and the transparent highlight
        // hides the selection colour shown on touch.
        feedback.movementMethod =  LinkMovementMethod.getInstance()
        feedback.highlightColor = Color.TRANSPARENT


        loadTrends()

        // Preferences are read on Dispatchers.Default, then the nested launch switches to Main
        // because BalanceLoader changes views and sets Currency.currencyCode.
        CoroutineScope(Dispatchers.Default).launch {
            val userName = preferenceManager.getUserName()
            isPremium = preferenceManager.getSubscriptionStatus()
            CoroutineScope(Dispatchers.Main).launch {
                BalanceLoader(this@HomeFragment , userName).load()
            }
        }


        // The filter accepts only CONNECTIVITY_ACTION, so onReceive sees only connectivity
        // changes.
        val intentFilter =  IntentFilter().also {
            it.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // Registered once per created view and paired with the unregister in onDestroyView.
        requireContext().registerReceiver(connectivityReceiver, intentFilter)

        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.stocks.observe(viewLifecycleOwner,ListLogObserver.INSTANCE)
        viewModel.invoices.observe(viewLifecycleOwner,HomeSummaryObserver(this))

        //home section
        homeBinding.refreshLayout.setOnRefreshListener(HomeRefreshListener(this@HomeFragment))
        // Every listener is built with this fragment and holds it for as long as its view keeps
        // the listener.
        homeBinding.salesCard.setOnClickListener(HomeSalesMenuListener(this@HomeFragment))
        homeBinding.receiptButton.setOnClickListener(OpenReceiptClickListener(this@HomeFragment))
        homeBinding.calculatorCard.setOnClickListener(HomeCalculatorClickListener(this@HomeFragment))
        homeBinding.addStockCard.setOnClickListener(AddStockClickListener(this@HomeFragment))
        homeBinding.contactsCard.setOnClickListener(ContactClickListener(this@HomeFragment))
        homeBinding.addDebtCard.setOnClickListener(AddDebtClickListener(this@HomeFragment))
        homeBinding.salesFunnelCard.setOnClickListener(ComingSoonDialogListener(this@HomeFragment))
        homeBinding.expensesCard.setOnClickListener(HomeExpensesClickListener(this@HomeFragment))
        homeBinding.animationView.setOnClickListener(FeaturesClickListener(this@HomeFragment))
        // The coordinator is the inflated root, so the fragment returns the same view it bound.
        return homeBinding.coordinator
    }

    /**
     * Builds a Custom Tab with the primary colour toolbar, the page title shown and the URL bar
     * hiding on scroll. It opens the blog's url, then records its title as the "Blog" analytics
     * user property.
     */
    override fun invoke(blog: Blog) {
        val builder = CustomTabsIntent.Builder()
        val color = resources.getColor(R.color.colorPrimary)
        builder.setShowTitle(true)
        builder.setUrlBarHidingEnabled(true)
        builder.setToolbarColor(color)
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(),blog.url.toUri())
        FirebaseAnalytics.getInstance(requireContext()).setUserProperty("Blog",blog.title)
    }

    // The receiver that onCreateView registers goes with the view it updates.
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is why registration happens exactly once per view.
        requireContext().unregisterReceiver(connectivityReceiver)
    }

    /**
     * Created with the fragment as a property, so the same instance is both registered and
     * unregistered.
     */
    val connectivityReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent?) {
            if(intent?.action == ConnectivityManager.CONNECTIVITY_ACTION){
                // A status of 0 (no connection) shows the no-signal banner.
                val visibility = if (NetworkUtils.getConnectionType(context) == 0) View.VISIBLE else View.GONE
                homeBinding.noSignal.visibility = visibility
            }
        }
    }

    /**
     * Hides the error text and shows the refresh spinner until the Firestore query reports back. blogs
     * is reset to an empty list on every call.
     */
    fun loadTrends(){
        homeBinding.errorMessage.visibility = View.GONE
        homeBinding.refreshLayout.isRefreshing = true

        blogs = ArrayList()
        // The query runs asynchronously; loadTrends returns at once and does not itself clear
        // isRefreshing.
        val firestore = FirebaseFirestore.getInstance()

        // Results go to TrendsLoadListener on success or HomeFailureListener on failure, both of
        // which receive this fragment.
        firestore.collection("Trends").get()
            .addOnSuccessListener(TrendsLoadListener(this))
            .addOnFailureListener(HomeFailureListener(this))

    }

    /**
     * Each of the three refs starts as a label joined with the current Currency.currencyCode and "
     * 0.00". The refs and amount holders are handed to DebtSummaryObserver, which may change them.
     * The returned array captures the refs' contents at the moment of return; changes the observer
     * makes later reach only the refs. Every call adds another observer on viewModel.debts.
     */
    fun getTodayDebts():Array<String>{
        val todaysDebts = Ref.ObjectRef<String>()
        todaysDebts.element = getString(R.string.today_debts) + " - " + Currency.currencyCode + " 0.00"
        val yesterdayDebts = Ref.ObjectRef<String>()
        yesterdayDebts.element = getString(R.string.today_debts) + " - " + Currency.currencyCode + " 0.00"
        val last7DaysDebts = Ref.ObjectRef<String>()
        last7DaysDebts.element = getString(R.string.today_debts) + " - " + Currency.currencyCode + " 0.00"

        // The DoubleRefs start at 0.0 and give the observer shared amounts it can change.
        val todaysAmount = Ref.DoubleRef()
        val yesterdayAmount = Ref.DoubleRef()
        val last7DaysAmount = Ref.DoubleRef()

        viewModel.debts.observe(viewLifecycleOwner,DebtSummaryObserver(todaysAmount,yesterdayAmount,last7DaysAmount,todaysDebts,this@HomeFragment,
            yesterdayDebts,last7DaysDebts))
        return arrayOf(todaysDebts.element,yesterdayDebts.element,last7DaysDebts.element)
    }

    /**
     * Mirrors getTodayDebts for expenses: three labels with the currency code and " 0.00", shared
     * refs for HomeExpensesObserver, and a snapshot array. Each call adds a new observer on
     * viewModel.expenses.
     */
    fun getTodayExpenses():Array<String>{
        val todaysExpenses = Ref.ObjectRef<String>()
        todaysExpenses.element = getString(R.string.today_expenses) + " - " + Currency.currencyCode + " 0.00"
        val yesterdayExpenses = Ref.ObjectRef<String>()
        yesterdayExpenses.element = getString(R.string.today_expenses) + " - " + Currency.currencyCode + " 0.00"
        val last7DaysExpenses = Ref.ObjectRef<String>()
        last7DaysExpenses.element = getString(R.string.today_expenses) + " - " + Currency.currencyCode + " 0.00"

        val todaysAmount = Ref.DoubleRef()
        val yesterdayAmount = Ref.DoubleRef()
        val last7DaysAmount = Ref.DoubleRef()

        // The observer follows viewLifecycleOwner, so repeated calls across view recreations do
        // not pile up after a view is destroyed.
        viewModel.expenses.observe(viewLifecycleOwner,HomeExpensesObserver(todaysAmount,yesterdayAmount,last7DaysAmount,todaysExpenses,this@HomeFragment,
            yesterdayExpenses,last7DaysExpenses))
        return arrayOf(todaysExpenses.element,yesterdayExpenses.element,last7DaysExpenses.element)
    }

}
