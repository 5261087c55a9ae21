/*
 * Collects thirty-one views of a profile screen into public final fields that the constructor
 * fills once. Nothing here inflates or finds views, so the caller must look each one up and pass
 * it in the constructor's order. The fields cover business detail inputs, social icons, state
 * containers, refresh and progress indicators, and text labels. The class adds no logic, so moving
 * between loading, empty and content states is left to whoever holds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding {
    public final CoordinatorLayout coordinator;
    public final MaterialTextView addBankAccountText;
    public final MaterialButton businessCardButton;
    /**
     * Declared as plain View, so any widget, including one of the other views passed to the same
     * constructor, type-checks in this slot and the compiler gives no protection.
     */
    public final View emptyView;
    public final AppCompatEditText businessAddressInput;
    public final CircleImageView avatar;
    public final AppCompatEditText businessContactInput;
    public final AppCompatEditText businessEmailInput;
    public final AppCompatEditText businessNameInput;
    public final LinearLayoutCompat contentContainer;
    public final MaterialButton rateButton;
    public final SwitchCompat visibilitySwitch;
    public final MaterialTextView dateCreatedText;
    public final LinearLayoutCompat emptyStateContainer;
    public final MaterialTextView errorMessageText;
    public final AppCompatImageView facebookIcon;
    public final AppCompatImageView instagramIcon;
    /**
     * No code here links progressBar, refreshLayout and animationView; any showing or hiding of
     * them is up to the caller.
     */
    public final ProgressBar progressBar;
    public final MaterialTextView thirdLabel;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialTextView shareAppText;
    public final CircleImageView profileImage;
    public final LinearLayoutCompat thirdContainer;
    public final FloatingActionButton fab;
    public final MaterialTextView registrationText;
    public final LottieAnimationView animationView;
    public final AppCompatImageView themeIcon;
    public final AppCompatImageView twitterIcon;
    public final MaterialButton updateProfileButton;
    public final MaterialTextView userNameText;
    public final AppCompatImageView whatsappIcon;


    /**
     * Argument order differs from field order. businessCardButton comes fifth, after businessAddressInput, and
     * avatar comes eighth. There are seven MaterialTextView, five AppCompatImageView, four
     * AppCompatEditText, three LinearLayoutCompat, three MaterialButton and two CircleImageView
     * arguments. A swap within any of these types compiles silently, so callers must follow this
     * order exactly.
     */
    public ProfileBinding(CoordinatorLayout coordinator, MaterialTextView addBankAccountText,
                           View emptyView, AppCompatEditText businessAddressInput, MaterialButton businessCardButton,
                           AppCompatEditText businessContactInput, AppCompatEditText businessEmailInput,
                           CircleImageView avatar, AppCompatEditText businessNameInput,
                           MaterialButton rateButton, SwitchCompat visibilitySwitch,
                           LinearLayoutCompat contentContainer, MaterialTextView dateCreatedText,
                           LinearLayoutCompat emptyStateContainer, MaterialTextView errorMessageText,
                           AppCompatImageView facebookIcon, AppCompatImageView instagramIcon,
                           ProgressBar progressBar,
                           MaterialTextView thirdLabel, LottieAnimationView animationView,
                           SwipeRefreshLayout refreshLayout, MaterialTextView shareAppText,
                           CircleImageView profileImage, LinearLayoutCompat thirdContainer,
                           FloatingActionButton fab, MaterialTextView registrationText,
                           AppCompatImageView themeIcon, AppCompatImageView twitterIcon,
                           MaterialButton updateProfileButton, MaterialTextView userNameText, AppCompatImageView whatsappIcon) {
        // Each argument is stored by reference as given, with no null check, so a missing view
        // only surfaces as a NullPointerException where a caller first reads that field.
        this.coordinator = coordinator;
        this.addBankAccountText = addBankAccountText;
        this.emptyView = emptyView;
        this.businessAddressInput = businessAddressInput;
        this.businessCardButton = businessCardButton;
        this.businessContactInput = businessContactInput;
        this.businessEmailInput = businessEmailInput;
        // Assignments follow argument order, so avatar is set here after businessEmailInput,
        // though its field is declared before businessContactInput.
        this.avatar = avatar;
        this.businessNameInput = businessNameInput;
        this.rateButton = rateButton;
        this.visibilitySwitch = visibilitySwitch;
        this.contentContainer = contentContainer;
        this.dateCreatedText = dateCreatedText;
        this.emptyStateContainer = emptyStateContainer;
        this.errorMessageText = errorMessageText;
        this.facebookIcon = facebookIcon;
        this.instagramIcon = instagramIcon;
        this.progressBar = progressBar;
        this.thirdLabel = thirdLabel;
        // Each assignment names its field, so the order of field declarations does not matter;
        // only the parameter order binds callers.
        this.animationView = animationView;
        this.refreshLayout = refreshLayout;
        this.shareAppText = shareAppText;
        this.profileImage = profileImage;
        this.thirdContainer = thirdContainer;
        this.fab = fab;
        this.registrationText = registrationText;
        this.themeIcon = themeIcon;
        this.twitterIcon = twitterIcon;
        this.updateProfileButton = updateProfileButton;
        this.userNameText = userNameText;
        this.whatsappIcon = whatsappIcon;
    }
}
