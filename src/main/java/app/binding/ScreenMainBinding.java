package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenMainBinding {
    public final CoordinatorLayout coordinator;
    public final MaterialButton actionButton;
    public final MaterialTextView amountText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView priceText;
    public final AppCompatTextView statusText;
    public final MaterialTextView subtitleText;
    public final Toolbar toolbar;
    public final MaterialTextView titleText;

    /**
     * Parameter order differs from field order: statusText and actionButton follow titleText.
     * container and rootLayout are accepted but no field is set from them. Five MaterialTextView
     * arguments share a type, so a swapped pair would still compile.
     */
    public ScreenMainBinding(CoordinatorLayout coordinator, MaterialTextView amountText,
                              MaterialTextView descriptionText, MaterialTextView priceText,
                              MaterialTextView subtitleText, MaterialTextView titleText,
                              AppCompatTextView statusText, MaterialButton actionButton,
                              LinearLayoutCompat container, Toolbar toolbar,
                              CoordinatorLayout rootLayout) {
        this.coordinator = coordinator;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.statusText = statusText;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
