/*
 * Shows an editable form of the saved business name, address, email and contact. The preference
 * store is created in onCreate, before onCreateView reads from it. Building the view wires the
 * toolbar's back button and the save button to listener objects that receive this fragment, then
 * fills the fields from a background read.
 */
package app.receipt.additem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.SettingsFormBinding
import app.preferences.PreferenceManager
import com.norrevel.business.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReceiptInfoFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsFormBinding
    private lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext() works here because the fragment is already attached during onCreate.
        preferenceManager = PreferenceManager(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates R.layout.fragment_receipt_info without a parent
        binding = SettingsFormBinding.inflate(inflater)
        binding.toolbar.setNavigationOnClickListener(ReceiptInfoBackListener(this))
        // Load the saved business details off the main thread, then fill the form on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            val businessName = preferenceManager.getBusinessName()
            val businessAddress = preferenceManager.getBusinessAddress()
            val email = preferenceManager.getEmail()
            val contact = preferenceManager.getContact()
            // The second launch moves back to the main thread, because views must only be updated
            // there.
            CoroutineScope(Dispatchers.Main).launch {
                // editText may be null, in which case that value is skipped without an error.
                binding.businessNameLayout.editText?.setText(businessName)
                binding.addressLayout.editText?.setText(businessAddress)
                binding.emailLayout.editText?.setText(email)
                binding.contactLayout.editText?.setText(contact)
            }
        }
        binding.saveButton.setOnClickListener(SaveItemsListener(this))
        return binding.root
    }
}
