/*
 * Fragment that loads a user's profile from the server, toggles loader, content and empty-state
 * views, and lets the user change profile visibility and reach contact, share and theme actions.
 * onCreate reads the stored token and slug synchronously and registers a receiver for refresh
 * broadcasts. onCreateView then builds ProfileBinding from the inflated views, starts loadProfile,
 * and attaches listener objects that each receive this fragment. Both network calls are Volley
 * StringRequests kept in fields so onDestroy can cancel them, and they share the same token header
 * and a 60 s single-retry policy.
 */
package com.norrevel.business.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.norrevel.business.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.listeners2.DialogDismissOnlyListener
import app.listeners2.LogoutConfirmListener
import com.norrevel.business.api.getBaseUrl

import app.binding.ProfileBinding
import app.network.RequestManager
import app.listeners2.WhatsAppClickListener
import app.listeners2.ProfileResponseListener
import app.listeners2.ProfileLoadListener
import app.listeners2.ProfileErrorListener
import app.listeners2.ProfileRefreshListener
import app.listeners2.ProfileBusinessCardClickListener
import app.listeners2.ProfileSetupClickListener
import app.listeners2.ProfileEnterAccountClickListener
import app.listeners2.TwitterLinkListener
import app.listeners2.ThemeToggleClickListener
import app.listeners2.ShareAppClickListener
import app.listeners2.ProfileFeaturesClickListener
import app.listeners2.RateAppButtonClickListener
import app.listeners2.ProfileCheckedChangeListener
import app.listeners2.ExtendSubscriptionListener
import app.listeners2.VisibilityUpdateErrorListener
import app.listeners2.WebsiteLinkSpan
import app.listeners2.SupportDialogListener
import app.listeners2.InstagramOpenListener
import app.listeners2.UpdateProfilePromptListener
import app.listeners2.FacebookOpenListener
import app.preferences.PreferenceManager
import app.preferences.ThemeModeFlow
import app.preferences.dataStore
import app.ui.dialogs.DateUtils

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import org.json.JSONObject

import java.util.HashMap

class ProfileFragment : Fragment() {

    /**
     * Assigned in onCreateView before loadProfile runs. loadProfile, showError, updateVisibility
     * and refreshReceiver all read it, so calling any of them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileBinding: ProfileBinding
    /**
     * Holds the first value read from ThemeModeFlow in onCreateView; true makes the theme icon
     * show the light-mode drawable.
     */
    var isDarkMode = false
    /**
     * Read once in onCreate. It is sent as the helene-Token header on both requests and as
     * firebase_token in the visibility body.
     */
    var firebaseToken = ""
    /**
     * Filled from the stored slug and appended to both the get-user/ and update-user/ paths; if it
     * is empty, the path ends at the slash.
     */
    var userId = ""
    @JvmField var fullName = ""
    @JvmField var email = ""
    @JvmField var phone = ""
    var pendingRegDate = ""
    /**
     * Unlike the names shadowed inside updateVisibility, accountType and country are sent in the
     * body from these fields as they stand.
     */
    @JvmField
    var accountType = ""
    @JvmField var address = ""
    @JvmField var businessName = ""
    @JvmField
    var country = ""
    lateinit var preferenceManager: PreferenceManager
    var slug = ""
    @JvmField var isProfilePublic = ""
    @JvmField var businessLogo = ""
    @JvmField var expirationDate = ""
    /**
     * Both request fields are lateinit, so onDestroy checks isInitialized, because either may
     * never have been created.
     */
    lateinit var getProfileRequest: StringRequest
    lateinit var updateVisibilityRequest: StringRequest

    /**
     * The receiver is registered here so it stays in place until the unregister in onDestroy.
     * runBlocking makes the token and slug ready before onCreateView calls loadProfile, which
     * builds its URL and header from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManager = PreferenceManager(requireContext())
        val refreshIntentFilter = IntentFilter()
        // Both spellings are listed because IntentFilter matches actions exactly, while onReceive
        // compares them ignoring case.
        refreshIntentFilter.addAction("refresh")
        refreshIntentFilter.addAction("REFRESH")
        requireActivity().registerReceiver(refreshReceiver, refreshIntentFilter)

        runBlocking {
            firebaseToken = preferenceManager.firebaseToken()
            userId = preferenceManager.slug()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_profile, null, false)

        // Looks up a view of the layout and fails with its resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addBankAccount = findRequiredView<MaterialTextView>(R.id.addBankAccount)
        val bg = findRequiredView<View>(R.id.bg)
        val businessAddress = findRequiredView<AppCompatEditText>(R.id.businessAddress)
        val businessCard = findRequiredView<MaterialButton>(R.id.businessCard)
        val businessContact = findRequiredView<AppCompatEditText>(R.id.businessContact)
        val businessEmail = findRequiredView<AppCompatEditText>(R.id.businessEmail)
        val businessLogo = findRequiredView<CircleImageView>(R.id.businessLogo)
        val businessName = findRequiredView<AppCompatEditText>(R.id.businessName)
        val businessRating = findRequiredView<MaterialButton>(R.id.businessRating)
        val businessVisibility = findRequiredView<SwitchCompat>(R.id.businessVisibility)
        val content = findRequiredView<LinearLayoutCompat>(R.id.content)
        val dateCreated = findRequiredView<MaterialTextView>(R.id.dateCreated)
        val emptyState = findRequiredView<LinearLayoutCompat>(R.id.emptyState)
        val errorMessage = findRequiredView<MaterialTextView>(R.id.errorMessage)
        val facebook = findRequiredView<AppCompatImageView>(R.id.facebook)
        val instagram = findRequiredView<AppCompatImageView>(R.id.instagram)
        val loader = findRequiredView<ProgressBar>(R.id.loader)
        val plan = findRequiredView<MaterialTextView>(R.id.plan)
        val premium = findRequiredView<LottieAnimationView>(R.id.premium)
        val refresh = findRequiredView<SwipeRefreshLayout>(R.id.refresh)
        val shareApp = findRequiredView<MaterialTextView>(R.id.shareApp)
        val subscribed = findRequiredView<CircleImageView>(R.id.subscribed)
        val subscribedPlan = findRequiredView<LinearLayoutCompat>(R.id.subscribed_plan)
        val support = findRequiredView<FloatingActionButton>(R.id.support)
        val text = findRequiredView<MaterialTextView>(R.id.text)
        val theme = findRequiredView<AppCompatImageView>(R.id.theme)
        val twitter = findRequiredView<AppCompatImageView>(R.id.twitter)
        val updateProfile = findRequiredView<MaterialButton>(R.id.updateProfile)
        val userName = findRequiredView<MaterialTextView>(R.id.userName)
        val whatsapp = findRequiredView<AppCompatImageView>(R.id.whatsapp)

        // The cast requires the layout root to be a CoordinatorLayout; any other root throws
        // ClassCastException here.
        profileBinding = ProfileBinding(
            (view as CoordinatorLayout),
            addBankAccount, bg, businessAddress, businessCard, businessContact,
            businessEmail, businessLogo, businessName, businessRating, businessVisibility,
            content, dateCreated, emptyState, errorMessage, facebook,
            instagram, loader, plan, premium, refresh,
            shareApp, subscribed, subscribedPlan, support,
            text, theme, twitter, updateProfile, userName,
            whatsapp
        )

        // This call must come after profileBinding is assigned, since loadProfile reads
        // refreshLayout and progressBar at once. The reply arrives asynchronously, so the
        // listeners below are attached before it can be delivered.
        loadProfile()

        val signUpText = "Is your business registered? Get your business registered in a couple of days and stress free. SIGN UP TODAY"
        // The phrase sits at the end of the text, so startIndex is 95 and endIndex is 108, the
        // full length, and the span covers the last 13 characters.
        val startIndex = signUpText.indexOf("SIGN UP TODAY")
        val endIndex = startIndex + "SIGN UP TODAY".length
        val spannableString = SpannableString(signUpText)
        spannableString.setSpan(WebsiteLinkSpan(this), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        profileBinding.registrationText.text = spannableString
        // LinkMovementMethod makes the TextView pass taps to clickable spans, and the transparent
        // highlight stops a coloured block from showing while the span is pressed.
        profileBinding.registrationText.movementMethod = LinkMovementMethod.getInstance()
        profileBinding.registrationText.highlightColor = Color.TRANSPARENT

        // The flow is read off the main thread, and the icon is then set back on Main. The icon
        // shows the opposite mode: light while dark mode is on.
        CoroutineScope(Dispatchers.IO).launch {
            isDarkMode = ThemeModeFlow(preferenceManager.appContext.dataStore.data).first()
            CoroutineScope(Dispatchers.Main).launch {
                if (isDarkMode) {
                    profileBinding.themeIcon.setImageResource(R.drawable.ic_light_mode)
                } else {
                    profileBinding.themeIcon.setImageResource(R.drawable.ic_dark_mode)
                }
            }
        }

        // Each listener object is built with this fragment as its only argument.
        profileBinding.updateProfileButton.setOnClickListener(ProfileSetupClickListener(this))
        profileBinding.themeIcon.setOnClickListener(ThemeToggleClickListener(this))
        profileBinding.animationView.setOnClickListener(ProfileFeaturesClickListener(this))
        profileBinding.avatar.setOnClickListener(UpdateProfilePromptListener(this))
        profileBinding.refreshLayout.setOnRefreshListener(ProfileRefreshListener(this))
        profileBinding.businessCardButton.setOnClickListener(ProfileBusinessCardClickListener(this))
        profileBinding.visibilitySwitch.setOnCheckedChangeListener(ProfileCheckedChangeListener(this))
        profileBinding.fab.setOnClickListener(SupportDialogListener(this))
        profileBinding.thirdContainer.setOnClickListener(ExtendSubscriptionListener(this))
        profileBinding.rateButton.setOnClickListener(RateAppButtonClickListener(this))
        profileBinding.addBankAccountText.setOnClickListener(ProfileEnterAccountClickListener(this))
        profileBinding.facebookIcon.setOnClickListener(FacebookOpenListener(this))
        profileBinding.twitterIcon.setOnClickListener(TwitterLinkListener(this))
        profileBinding.instagramIcon.setOnClickListener(InstagramOpenListener(this))
        profileBinding.whatsappIcon.setOnClickListener(WhatsAppClickListener(this))
        profileBinding.shareAppText.setOnClickListener(ShareAppClickListener(this))
        // The logout button asks first; LogoutConfirmListener is the dialog's positive action.
        findRequiredView<MaterialButton>(R.id.logout).setOnClickListener {
            MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.profile_logout_message)
                .setPositiveButton(R.string.profile_logout, LogoutConfirmListener(this))
                .setNegativeButton(R.string.cancel, DialogDismissOnlyListener.INSTANCE).show()
        }

        return profileBinding.coordinator
    }

    /**
     * Cancelling a Volley request stops its reply from reaching the listeners after the fragment
     * is gone. The receiver registered in onCreate is also removed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::getProfileRequest.isInitialized) {
            getProfileRequest.cancel()
        }
        if (this::updateVisibilityRequest.isInitialized) {
            updateVisibilityRequest.cancel()
        }
        requireContext().unregisterReceiver(refreshReceiver)
    }

    /**
     * Fetches the profile with a GET to get-user/ plus userId. ProfileLoadListener receives the
     * body and ProfileErrorListener any failure. Each call replaces getProfileRequest, so
     * onDestroy cancels only the latest request.
     */
    fun loadProfile() {

        // Show progress bar
        if (!profileBinding.refreshLayout.isRefreshing) {
            profileBinding.progressBar.visibility = View.VISIBLE
            profileBinding.emptyStateContainer.visibility = View.GONE
            profileBinding.updateProfileButton.visibility = View.GONE
        }

        // Request URL
        val url = getBaseUrl() + "get-user/" + userId

        // Initialize request listeners
        val responseListener = ProfileLoadListener(this)
        val errorListener = ProfileErrorListener(this)

        // Create the request
        getProfileRequest = object : StringRequest(Request.Method.GET, url, responseListener, errorListener) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                headers["Accept"] = "application/json"
                headers["helene-Token"] = firebaseToken
                return headers
            }
        }

        // Retry policy for network issues
        val retryPolicy = DefaultRetryPolicy(
            60000, // Timeout in milliseconds
            1, // Retry count
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        getProfileRequest.setRetryPolicy(retryPolicy)

        // Add request to the queue
        RequestManager.getInstance(requireContext())
            ?.addToRequestQueue(getProfileRequest, "getProfileRequest")
    }

     /**
      * Checks both WhatsApp package names; getPackageInfo throws NameNotFoundException when a
      * package is absent, which becomes false. If either package exists, businessContact is parsed
      * as the whole URI of an ACTION_VIEW intent, so it must already be a complete link. Otherwise
      * a toast is shown.
      */
     fun openWhatsApp(businessContact: String) {
         val whatsappInstalled = try {
             requireActivity().packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
             true
         } catch (e: PackageManager.NameNotFoundException) {
             false
         }

         val w4bInstalled = try {
             requireActivity().packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
             true
         } catch (e: PackageManager.NameNotFoundException) {
             false
         }

         // Kotlin's or does not short-circuit, but both values are already computed, so nothing
         // extra runs.
         if (whatsappInstalled or w4bInstalled) {
             val whatsappDeepLink = Intent(Intent.ACTION_VIEW)
             whatsappDeepLink.data = Uri.parse(businessContact)
             startActivity(whatsappDeepLink)
         } else {
             Toast.makeText(requireContext(), "WhatsApp not installed on your device", Toast.LENGTH_SHORT).show()
         }
    }

     /**
      * Posts the new is_profile_public value to update-user/ plus userId, together with the rest
      * of the profile, and hides content while showing the progress bar until a listener handles
      * the reply. The locals below shadow the same-named fields, so the body carries stored
      * preference values, not those fields.
      */
     fun updateVisibility(visibilityType: String) {
        profileBinding.contentContainer.visibility = View.GONE
        profileBinding.updateProfileButton.visibility = View.GONE
        profileBinding.progressBar.visibility = View.VISIBLE
        var fullName = ""
        var email = ""
        var phone = ""
        var regDate = ""
        var address = ""
        var businessName= ""

        // All six preferences are read before the request is built, because getBody captures these
        // locals.
        runBlocking {
            fullName = preferenceManager.userName()
            email = preferenceManager.email()
            phone = preferenceManager.contact()
            regDate = preferenceManager.regDate()
            address = preferenceManager.businessAddress()
            businessName = preferenceManager.businessName()

        }

        // Request URL
        val url = getBaseUrl() + "update-user/" + userId

        // Listeners
        val responseListener = ProfileResponseListener(this)
        val errorListener = VisibilityUpdateErrorListener(this)

        // Request to update visibility
        updateVisibilityRequest = object : StringRequest(Request.Method.POST, url, responseListener, errorListener) {
            // Volley calls getBody when it sends the request, so the device name, app version and
            // IP address are gathered at that moment, not when updateVisibility runs. The map
            // becomes a flat JSON object encoded as UTF-8 bytes.
            override fun getBody(): ByteArray? {
                val body = HashMap<String, String>()
                body["is_profile_public"] = visibilityType
                body["firebase_token"] = firebaseToken
                body["full_name"] = fullName
                body["email"] = email
                body["account_type"] = accountType
                body["device_name"] = DateUtils.getDeviceName()
                body["country"] = country
                body["app_version"] = DateUtils.getAppVersion(requireContext())
                body["ip_address"] = DateUtils.getIpAddress(requireActivity())
                body["reg_date"] = regDate
                body["phone"] = phone
                body["address"] = address
                body["business_name"] = businessName
                return JSONObject(body as Map<String, String>).toString().toByteArray()
            }

            // Same headers as the profile GET; here Content-Type also describes the JSON body.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                headers["Accept"] = "application/json"
                headers["helene-Token"] = firebaseToken
                return headers
            }
        }

        val retryPolicy = DefaultRetryPolicy(
            60000, // Timeout in milliseconds
            1, // Retry count
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        updateVisibilityRequest.setRetryPolicy(retryPolicy)

        RequestManager.getInstance(requireContext())?.addToRequestQueue(updateVisibilityRequest, "updateVisibility")
    }

    /**
     * Declared as a property so onCreate and onDestroy register and remove the same instance. Any
     * action equal to refresh ignoring case, such as REFRESH, sets the refresh spinner before
     * reloading, which makes loadProfile leave the progress bar and empty state as they are.
     */
    val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if ("refresh".equals(intent?.action, true)) {
                profileBinding.refreshLayout.isRefreshing = true
                loadProfile()
            }

        }
    }

     /**
      * Puts the screen into its error state: the message goes into the empty-state text, and
      * content, progress bar and update button are hidden, undoing what loadProfile or
      * updateVisibility showed.
      */
     fun showError(errorTitle: String) {
        profileBinding.errorMessageText.text = errorTitle
        profileBinding.emptyStateContainer.visibility = View.VISIBLE
        profileBinding.contentContainer.visibility = View.GONE
        profileBinding.progressBar.visibility = View.GONE
        profileBinding.updateProfileButton.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Acts only for request code 244 with the first permission granted. An empty grantResults,
        // as given when the request is cancelled, does nothing. Otherwise it starts a direct call
        // to the fixed tel: number.
        if (requestCode == 244 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:+15555550100")
            startActivity(intent)
        }

    }
}
