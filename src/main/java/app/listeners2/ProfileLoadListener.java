/*
 * Handles the server's profile response and fills the profile fragment with it. When "status" is
 * true, the fields of "data" are copied into the fragment and a profile refresh coroutine is
 * launched on the IO dispatcher. The plan then decides which profile views show, the logo and form
 * fields are filled, and the loading and empty-state views are hidden. When status is false, the
 * server's message is shown as an error with a pull-to-refresh hint. Any JSON error, such as a
 * missing key, is rethrown unchecked out of the callback.
 */
package app.listeners2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.norrevel.business.R;
import com.norrevel.business.fragments.ProfileFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ProfileLoadListener implements Response.Listener<String> {

    public final ProfileFragment fragment;

    public ProfileLoadListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        JSONObject jsonObject, profileData;
        boolean status;
        String message;
        try {
            jsonObject = new JSONObject(response);
            status = jsonObject.getBoolean("status");
            // Read before the status is checked, so a body with no "message" throws even on
            // success.
            message = jsonObject.getString("message");

            if (status) {
                // A body without a "data" object throws here; only success
                // responses need it.
                profileData = jsonObject.getJSONObject("data");
                // The fragment keeps these values in its own fields, and the lines below read them
                // back to fill the form.
                fragment.fullName = profileData.getString("full_name");
                fragment.email = profileData.getString("email");
                fragment.phone = profileData.getString("phone");
                fragment.address = profileData.getString("address");
                fragment.accountType = profileData.getString("account_type");
                fragment.country = profileData.getString("country");
                fragment.businessLogo = profileData.getString("business_logo");
                fragment.isProfilePublic = profileData.getString("is_profile_public");
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // Each coroutine is launched in a new scope on this dispatcher
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshProfileCoroutine(fragment).invoke(continuation));
                fragment.businessName = profileData.getString("business_name");
                String regDate = profileData.getString("reg_date");
                String sP = profileData.getString("plan");
                String pName;
                // The plan arrives as a string. The text "null" skips the plan views entirely and
                // leaves them as they were.
                if (!sP.equals("null")) {
                    // Any other text is parsed as its own JSON object, and text that is not one
                    // throws.
                    JSONObject subPlan = new JSONObject(sP);
                    // A non-empty plan shows its name and the profile image and starts the
                    // show-public coroutine. An empty object "{}" shows the animation instead and
                    // starts the hide coroutine.
                    if (subPlan.length() > 0) {
                        pName = subPlan.getString("name");
                        fragment.expirationDate = subPlan.getString("expiration_date");
                        fragment.profileBinding.thirdLabel.setText(pName);
                        fragment.profileBinding.profileImage.setVisibility(View.VISIBLE);
                        fragment.profileBinding.animationView.setVisibility(View.GONE);
                        fragment.profileBinding.thirdContainer.setVisibility(View.VISIBLE);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowProfilePublicKt.showProfilePublic(fragment, continuation));
                    } else {
                        fragment.profileBinding.profileImage.setVisibility(View.GONE);
                        fragment.profileBinding.animationView.setVisibility(View.VISIBLE);
                        fragment.profileBinding.thirdContainer.setVisibility(View.GONE);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HidePublicProfileKt.hidePublicProfile(fragment, continuation));
                    }
                }
                // The logo is loaded from the business_logo URL, with the launcher icon shown
                // until it arrives.
                RequestCreator creator = Picasso.get().load(fragment.businessLogo);
                creator.placeholder(R.mipmap.ic_launcher_round);
                creator.into(fragment.profileBinding.avatar, null);
                // Only the exact value "no" turns the switch off; any other value, "null"
                // included, leaves it on.
                fragment.profileBinding.visibilitySwitch.setChecked(!fragment.isProfilePublic.equals("no"));
                fragment.profileBinding.businessContactInput.setText(fragment.phone);
                fragment.profileBinding.businessEmailInput.setText(fragment.email);
                fragment.profileBinding.businessAddressInput.setText(fragment.address);
                fragment.profileBinding.businessNameInput.setText(fragment.businessName);
                fragment.profileBinding.userNameText.setText(fragment.fullName);
                // pName is reused for the label text, e.g. a reg_date of "X" gives "Created on -
                // X".
                pName = "Created on - " + regDate;
                fragment.profileBinding.dateCreatedText.setText(pName);
                ViewGroup contentContainer = fragment.profileBinding.contentContainer;
                // These two views may be null in the binding, so each is checked before use.
                if (contentContainer != null) {
                    contentContainer.setVisibility(View.VISIBLE);
                }
                Button button = fragment.profileBinding.updateProfileButton;
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                }
                fragment.profileBinding.progressBar.setVisibility(View.GONE);
                fragment.profileBinding.emptyStateContainer.setVisibility(View.GONE);
                // Ends a pull-to-refresh spinner if one is showing.
                SwipeRefreshLayout refreshLayout = fragment.profileBinding.refreshLayout;
                if (refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
            } else {
                // e.g. a message "Failed" is shown as "Failed. Pull down to refresh".
                message += ". Pull down to refresh";
                fragment.showError(message);
            }
        } catch (JSONException e) {
            // The helper always throws, so this throw is never reached; it only lets the method
            // end without a return.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        // The cast is unchecked and erased, so the original JSONException propagates although
        // onResponse declares no checked exception.
        throw (T) error;
    }
}
