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

/**
 * Holds thirty-one views, and every constructor argument is stored. Several of them share a type,
 * so only their names set them apart.
 */
public final class ProfileBinding {
    public final CoordinatorLayout coordinator;
    public final MaterialTextView titleText;
    public final MaterialButton saveButton;
    public final View emptyView;
    public final AppCompatEditText firstInput;
    public final CircleImageView avatar;
    public final AppCompatEditText secondInput;
    public final AppCompatEditText thirdInput;
    public final AppCompatEditText fourthInput;
    public final LinearLayoutCompat firstContainer;
    public final MaterialButton logoutButton;
    public final SwitchCompat toggleSwitch;
    public final MaterialTextView firstLabel;
    public final LinearLayoutCompat secondContainer;
    public final MaterialTextView secondLabel;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final ProgressBar progressBar;
    public final MaterialTextView thirdLabel;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialTextView fourthLabel;
    public final CircleImageView profileImage;
    public final LinearLayoutCompat thirdContainer;
    public final FloatingActionButton fab;
    public final MaterialTextView fifthLabel;
    public final LottieAnimationView animationView;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView deleteIcon;
    public final MaterialButton button;
    public final MaterialTextView label;
    public final AppCompatImageView icon;


    /**
     * Argument order differs from field order. saveButton comes fifth, after firstInput, and
     * avatar comes eighth. There are seven MaterialTextView, five AppCompatImageView, four
     * AppCompatEditText, three LinearLayoutCompat, three MaterialButton and two CircleImageView
     * arguments. A swap within any of these types compiles silently, so callers must follow this
     * order exactly.
     */
    public ProfileBinding(CoordinatorLayout coordinator, MaterialTextView titleText,
                           View emptyView, AppCompatEditText firstInput, MaterialButton saveButton,
                           AppCompatEditText secondInput, AppCompatEditText thirdInput,
                           CircleImageView avatar, AppCompatEditText fourthInput,
                           MaterialButton logoutButton, SwitchCompat toggleSwitch,
                           LinearLayoutCompat firstContainer, MaterialTextView firstLabel,
                           LinearLayoutCompat secondContainer, MaterialTextView secondLabel,
                           AppCompatImageView firstIcon, AppCompatImageView secondIcon,
                           ProgressBar progressBar,
                           MaterialTextView thirdLabel, LottieAnimationView animationView,
                           SwipeRefreshLayout refreshLayout, MaterialTextView fourthLabel,
                           CircleImageView profileImage, LinearLayoutCompat thirdContainer,
                           FloatingActionButton fab, MaterialTextView fifthLabel,
                           AppCompatImageView editIcon, AppCompatImageView deleteIcon,
                           MaterialButton button, MaterialTextView label, AppCompatImageView icon) {
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.emptyView = emptyView;
        this.firstInput = firstInput;
        this.saveButton = saveButton;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.avatar = avatar;
        this.fourthInput = fourthInput;
        this.logoutButton = logoutButton;
        this.toggleSwitch = toggleSwitch;
        this.firstContainer = firstContainer;
        this.firstLabel = firstLabel;
        this.secondContainer = secondContainer;
        this.secondLabel = secondLabel;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.progressBar = progressBar;
        this.thirdLabel = thirdLabel;
        this.animationView = animationView;
        this.refreshLayout = refreshLayout;
        this.fourthLabel = fourthLabel;
        this.profileImage = profileImage;
        this.thirdContainer = thirdContainer;
        this.fab = fab;
        this.fifthLabel = fifthLabel;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.button = button;
        this.label = label;
        this.icon = icon;
    }
}
