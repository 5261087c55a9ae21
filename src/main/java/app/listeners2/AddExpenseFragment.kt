/*
 * Collects an expense amount and category, sends them through BusinessViewModel and reports the
 * outcome. onCreate gets the view model and reads the slug and token in the background.
 * onCreateView builds the form, links a TextWatcher that records the category and shows a
 * free-text field for "Others", and sets up an error bottom sheet whose dimmed overlay follows its
 * state. The save button checks the fields and connectivity, then observes the result of
 * saveExpense: success runs resetForm, and any other outcome opens the sheet with a message.
 */
package app.listeners2

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.binding.AddExpenseBinding
import app.binding.ErrorViewBinding
import app.business.dao.BusinessViewModel
import app.preferences.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textview.MaterialTextView
import com.norrevel.business.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddExpenseFragment : Fragment() {
    /**
     * Set in onCreateView from the error sheet; its state drives the bg overlay through
     * bottomSheetCallback.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private var errorBinding: ErrorViewBinding? = null
    private var _binding: AddExpenseBinding? = null

    private lateinit var viewModel: BusinessViewModel
    private lateinit var preferenceManager: PreferenceManager

    /**
     * Last category text seen by the TextWatcher; the value "Others" means the typed otherCategory
     * text is saved instead.
     */
    private var selectedCategory: String = ""
    private var userId = ""
    private var dateTimestamp: Long = 0
    private var firebaseToken = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[BusinessViewModel::class.java]
        preferenceManager = PreferenceManager(requireContext())

        // Both values are read off the main thread. Until this finishes, userId and firebaseToken
        // stay empty strings.
        CoroutineScope(Dispatchers.IO).launch {
            userId = preferenceManager.getSlug()
            firebaseToken = preferenceManager.getFirebaseToken()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddExpenseBinding.inflate(inflater, null, false)

        _binding!!.toolbar.setNavigationOnClickListener(BackPressClickListener(this))
        // The error sheet sits inside this fragment's own layout and is bound separately so its
        // views are reached through errorBinding.
        errorBinding = ErrorViewBinding.bind(_binding!!.root.findViewById(R.id.error_sheet))

        _binding!!.amount.setDecimals(false)

        // "Others" must match exactly the literal compared in afterTextChanged and in the save
        // handler, or the free-text field never appears.
        val items = listOf("Food", "Drinks", "Health Care", "Bills", "Internet Bundle", "Airtime", "Fuel", "Transportation", "Others")
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            items
        )
        // If the EditText is not an AutoCompleteTextView, the cast gives null, no dropdown is
        // attached, and the TextWatcher below still runs.
        val autoCompleteTextView = _binding!!.expenseCategory.editText as? AutoCompleteTextView
        autoCompleteTextView?.setAdapter(adapter)

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Toggle visibility of otherCategory based on text content
                selectedCategory = s?.toString().toString()
                // Compares the whole text, so "others" or "Other" leaves the field hidden.
                _binding!!.otherCategory.visibility = if (s.toString() == "Others") View.VISIBLE else View.GONE
            }
        }

        // Add the TextWatcher to your TextInputLayout's EditText
        _binding!!.expenseCategory.editText!!.addTextChangedListener(textWatcher)


        bottomSheetBehavior = BottomSheetBehavior.from(errorBinding!!.errorSheet)
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Handle the state changes, such as setting the visibility of the views
                _binding!!.bg.visibility = if (newState == BottomSheetBehavior.STATE_COLLAPSED) View.GONE else View.VISIBLE
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset is 0 when collapsed and 1 when expanded, so the overlay fades in as
                // the sheet rises; halfway gives alpha 0.5.
                _binding!!.bg.visibility = View.VISIBLE
                _binding!!.bg.alpha = slideOffset
            }
        }
        bottomSheetCallback?.let { bottomSheetBehavior?.addBottomSheetCallback(it) }

        errorBinding!!.retryButton.setOnClickListener {
            // Retry only collapses the sheet; it does not resend the request.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        _binding!!.bg.setOnClickListener {
            // Tapping the overlay expands the sheet rather than dismissing it.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        }
        _binding!!.saveExpense.setOnClickListener {
            // Only emptiness is checked below; the text is sent without numeric parsing.
            val amount = _binding!!.amount.text.toString()
            var category = ""
            if (selectedCategory == "Others"){
                category = _binding!!.otherCategory.text.toString()
            } else {
                category =  selectedCategory
            }
            // An empty category, chosen or typed for "Others", stops the save like an empty amount.
            if (amount.isNotEmpty() && category.isNotEmpty()) {
                // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    val expenseDate = currentDate("yyyy-MM-dd")


                    // Arguments are positional, so their order must match SaveExpenseRequest's
                    // constructor.
                    val saveExpenseRequest = SaveExpenseRequest(
                        amount,
                        category,
                        expenseDate,
                        "itemizeRevenue",
                        userId,
                        firebaseToken
                    )
                    // When offline, no request is made and the sheet shows the network error text.
                    if (isNetworkAvailable(requireContext())) {


                        // Each tap starts a new call with its own observer, bound to
                        // viewLifecycleOwner so it is dropped when the view is destroyed.
                        viewModel.saveExpense(saveExpenseRequest)
                            .observe(viewLifecycleOwner) { saveExpenseResponse ->
                                when (saveExpenseResponse?.status) {
                                    Status.SUCCESS -> {
                                        // A success with a null message skips resetForm, leaving
                                        // the form filled and showing no toast.
                                        saveExpenseResponse.message?.let {
                                            resetForm()
                                        }

                                    }

                                    Status.ERROR -> {
                                        bottomSheetBehavior?.state =
                                            BottomSheetBehavior.STATE_EXPANDED
                                        errorBinding!!.errorView.text =
                                            "${saveExpenseResponse.message}"
                                    }

                                    // Collapses any sheet left open by an earlier error while the
                                    // request runs.
                                    Status.LOADING -> {
                                        bottomSheetBehavior?.state =
                                            BottomSheetBehavior.STATE_COLLAPSED
                                    }

                                    else -> {
                                        // Covers a null response or any other status; the template
                                        // then shows the text "null" when the message is null.
                                        bottomSheetBehavior?.state =
                                            BottomSheetBehavior.STATE_EXPANDED
                                        errorBinding!!.errorView.text =
                                            "${saveExpenseResponse?.message}"
                                    }
                                }
                            }
                    } else {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        errorBinding!!.errorView.text = getString(R.string.network_error_desc)
                    }
                }
            } else {
                // Shown when the amount or the resolved category is empty.
                Toast.makeText(requireContext(), "Fill all fields to proceed", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        return _binding!!.root
    }



    /**
     * Called after a successful save that carried a message; shows confirmation, then clears the
     * form.
     */
    fun resetForm() {
            val context = requireContext()
            val newMessage = requireActivity().resources.getString(R.string.added)

            // Inflate the custom layout
            val inflater = LayoutInflater.from(context)
            // Inflated with no parent because the layout becomes the toast's own view.
            val toastLayout = inflater.inflate(R.layout.saved_toast_view, null)

            // Set the new text to the TextView
            val message = toastLayout.findViewById<MaterialTextView>(R.id.message)
            message.text = newMessage

            // Create and show the custom toast
            val customToast = Toast(context)
            customToast.view = toastLayout
            customToast.setGravity(Gravity.TOP, 0, 0) // You can adjust the gravity and position here
            customToast.duration = Toast.LENGTH_SHORT // You can also use Toast.LENGTH_LONG if needed
            customToast.show()

            // Clear input fields
            _binding!!.amount.setText("")
            // Clearing this text fires the TextWatcher at once, which sets selectedCategory to ""
            // and hides otherCategory because "" is not "Others".
            _binding!!.expenseCategory.editText?.setText("")
            if (_binding!!.otherCategory.visibility == View.VISIBLE) {
                _binding!!.otherCategory.setText("")
            }


            // Hide the keyboard
            val activity = requireActivity()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only while the input method accepts text; if nothing has
            // focus, a null token is passed.
            if (imm.isAcceptingText) {
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
