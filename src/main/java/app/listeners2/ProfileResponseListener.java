/*
 * Volley success handler that parses the profile endpoint's JSON reply and fills the profile
 * screen from it. A non-empty data object is copied into the fragment's fields. It then drives the
 * subscription-plan views, the public-profile switch, the text inputs and the loading indicators.
 * An empty data object instead shows the reply's message as an error. Up to two background
 * coroutines are started on the IO dispatcher for the visibility work, and they run alongside the
 * view updates rather than before them. Any parse failure or missing binding escapes the handler
 * as thrown.
 */
package app.listeners2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ProfileBinding;

import com.norrevel.business.fragments.ProfileFragment;

import org.json.JSONObject;

import com.android.volley.Response;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ProfileResponseListener implements Response.Listener<String> {
    /**
     * Screen being filled; its profileBinding must already be set, because every view access here
     * goes through it.
     */
    public final ProfileFragment fragment;

    public ProfileResponseListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onResponse(String body) {
        try {
            ProfileFragment profileFragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
            // The body must be a JSON object holding both data and message; a missing key or a
            // non-JSON body throws JSONException, which the catch below rethrows unchanged.
            JSONObject response = new JSONObject(body);
            JSONObject data = response.getJSONObject("data");
            // message is read before data is checked, so a reply without it fails even when data
            // is present.
            String message = response.getString("message");
            // An empty data object is the only case that reaches showError; a data object with any
            // key at all is treated as a profile.
            if (data.length() > 0) {
                // Each of these keys is required: getString throws on a missing one, and any
                // fields already copied stay on the fragment.
                String fullName = data.getString("full_name");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fullName, "data.getString(\"full_name\")");
                profileFragment.fullName = fullName;
                String email = data.getString("email");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(email, "data.getString(\"email\")");
                profileFragment.email = email;
                String phone = data.getString("phone");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(phone, "data.getString(\"phone\")");
                profileFragment.phone = phone;
                String address = data.getString("address");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(address, "data.getString(\"address\")");
                profileFragment.address = address;
                // is_profile_public is required like the others but is not stored on the fragment;
                // it feeds both the coroutine and the switch below.
                String isProfilePublic = data.getString("is_profile_public");
                // Starts in a new scope on the IO dispatcher and returns at once, so the
                // visibility update runs concurrently with the view changes below; it receives the
                // raw is_profile_public text.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateProfileVisibilityKt.updateProfileVisibility(profileFragment, isProfilePublic, continuation));
                // business_name is read only after the visibility coroutine has started, so a
                // missing business_name throws while that coroutine is still running.
                String businessName = data.getString("business_name");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(businessName, "data.getString(\"business_name\")");
                profileFragment.businessName = businessName;
                // reg_date is kept only locally and shown later in the created-on line.
                String regDate = data.getString("reg_date");
                String plan = data.getString("plan");
                // plan is read as a string and parsed again as its own JSON object; the literal
                // text null skips the whole plan block and leaves the plan views as they were.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(plan, "null")) {
                    JSONObject subPlan = new JSONObject(plan);
                    // A non-empty plan shows its name, the third container and the profile image,
                    // hides the animation view and starts the show coroutine. An empty plan
                    // reverses all three views and starts the hide coroutine instead.
                    if (subPlan.length() > 0) {
                        // name and expiration_date are both required here; only the expiration
                        // date is kept on the fragment.
                        String planName = subPlan.getString("name");
                        String expirationDate = subPlan.getString("expiration_date");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(expirationDate, "subPlan.getString(\"expiration_date\")");
                        profileFragment.expirationDate = expirationDate;
                        ProfileBinding planNameBinding = profileFragment.profileBinding;
                        if (planNameBinding != null) {
                            // planName is shown on the label but not stored on the fragment.
                            planNameBinding.thirdLabel.setText(planName);
                            ProfileBinding profileImageBinding = profileFragment.profileBinding;
                            if (profileImageBinding != null) {
                                // Visibility values 0 and 8 are View.VISIBLE and View.GONE.
                                profileImageBinding.profileImage.setVisibility(0);
                                ProfileBinding animationViewBinding = profileFragment.profileBinding;
                                if (animationViewBinding != null) {
                                    animationViewBinding.animationView.setVisibility(8);
                                    ProfileBinding thirdContainerBinding = profileFragment.profileBinding;
                                    if (thirdContainerBinding != null) {
                                        thirdContainerBinding.thirdContainer.setVisibility(0);
                                        // Also launched on the IO dispatcher without waiting; it
                                        // starts only after the three views above have been
                                        // switched.
                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowProfilePublicKt.showProfilePublic(profileFragment, continuation));
                                    } else {
                                        // A null binding throws
                                        // UninitializedPropertyAccessException naming
                                        // profileBinding; every branch of this shape below does
                                        // the same.
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                            throw null;
                        }
                    } else {
                        ProfileBinding profileImageBinding = profileFragment.profileBinding;
                        if (profileImageBinding != null) {
                            profileImageBinding.profileImage.setVisibility(8);
                            ProfileBinding animationViewBinding = profileFragment.profileBinding;
                            if (animationViewBinding != null) {
                                animationViewBinding.animationView.setVisibility(0);
                                ProfileBinding thirdContainerBinding = profileFragment.profileBinding;
                                if (thirdContainerBinding != null) {
                                    thirdContainerBinding.thirdContainer.setVisibility(8);
                                    // Started only for an empty plan object; neither plan
                                    // coroutine runs when plan is the text null.
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HidePublicProfileKt.hidePublicProfile(profileFragment, continuation));
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                            throw null;
                        }
                    }
                }
                // Everything from here runs whether or not a plan was present.
                ProfileBinding visibilitySwitchBinding = profileFragment.profileBinding;
                if (visibilitySwitchBinding != null) {
                    // Only the exact text no leaves the switch off; any other value, even No with
                    // a capital letter, turns it on.
                    visibilitySwitchBinding.visibilitySwitch.setChecked(!kotlin.jvm.internal.Intrinsics.areEqual(isProfilePublic, "no"));
                    ProfileBinding businessContactBinding = profileFragment.profileBinding;
                    if (businessContactBinding != null) {
                        // The inputs are filled from the fragment fields set above rather than
                        // from the JSON locals, so the screen and those fields agree.
                        businessContactBinding.businessContactInput.setText(profileFragment.phone);
                        ProfileBinding businessEmailBinding = profileFragment.profileBinding;
                        if (businessEmailBinding != null) {
                            businessEmailBinding.businessEmailInput.setText(profileFragment.email);
                            ProfileBinding businessAddressBinding = profileFragment.profileBinding;
                            if (businessAddressBinding != null) {
                                businessAddressBinding.businessAddressInput.setText(profileFragment.address);
                                ProfileBinding businessNameBinding = profileFragment.profileBinding;
                                if (businessNameBinding != null) {
                                    businessNameBinding.businessNameInput.setText(profileFragment.businessName);
                                    ProfileBinding userNameBinding = profileFragment.profileBinding;
                                    if (userNameBinding != null) {
                                        userNameBinding.userNameText.setText(profileFragment.fullName);
                                        ProfileBinding dateCreatedBinding = profileFragment.profileBinding;
                                        if (dateCreatedBinding != null) {
                                            // Example: a reg_date of X shows as Created on - X;
                                            // the date is shown as received, not reformatted.
                                            dateCreatedBinding.dateCreatedText.setText(kotlin.jvm.internal.Intrinsics.stringPlus("Created on - ", regDate));
                                            ProfileBinding contentContainerBinding = profileFragment.profileBinding;
                                            if (contentContainerBinding != null) {
                                                // contentContainer and updateProfileButton are the
                                                // only views here with their own null check; when
                                                // absent they are skipped rather than failing.
                                                ViewGroup contentContainer = contentContainerBinding.contentContainer;
                                                if (contentContainer != null) {
                                                    contentContainer.setVisibility(View.VISIBLE);
                                                }
                                                ProfileBinding updateProfileButtonBinding = profileFragment.profileBinding;
                                                if (updateProfileButtonBinding != null) {
                                                    Button button = updateProfileButtonBinding.updateProfileButton;
                                                    if (button != null) {
                                                        button.setVisibility(View.VISIBLE);
                                                    }
                                                    ProfileBinding progressBarBinding = profileFragment.profileBinding;
                                                    if (progressBarBinding != null) {
                                                        // The progress bar is hidden only on this success
                                                        // path; the empty-data branch touches neither it nor
                                                        // the refresh state here.
                                                        progressBarBinding.progressBar.setVisibility(View.GONE);
                                                        ProfileBinding refreshLayoutBinding = profileFragment.profileBinding;
                                                        if (refreshLayoutBinding != null) {
                                                            // refreshLayout is used without its own null check,
                                                            // unlike the two optional views above.
                                                            SwipeRefreshLayout swipeRefreshLayout = refreshLayoutBinding.refreshLayout;
                                                            // The refresh call is skipped unless the layout is
                                                            // refreshing.
                                                            if (swipeRefreshLayout.isRefreshing()) {
                                                                swipeRefreshLayout.setRefreshing(false);
                                                            }
                                                        } else {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                                    throw null;
                                                }
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                                throw null;
                                            }
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileBinding");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "message");
                // Shows the server's message; none of the fragment fields or views are changed on
                // this path.
                profileFragment.showError(message);
            }
        } catch (Throwable thrown) {
            // Any failure above, including JSONException and UninitializedPropertyAccessException,
            // leaves the views partly updated and propagates out of onResponse unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and never
        // wrapped; the RuntimeException return type only lets callers write throw and is never
        // produced.
        throw (T) thrown;
    }
}
