package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenMainBinding {
    public final CoordinatorLayout coordinator;
    public final MaterialButton debtorPhoneNumber;
    public final MaterialTextView debtDueDate;
    public final MaterialTextView debtDate;
    public final MaterialTextView debtDescription;
    public final AppCompatTextView debtorName;
    public final MaterialTextView debtAmount;
    public final Toolbar toolbar;
    public final MaterialTextView daysLeft;

    /**
     * Parameter order differs from field order: debtorName and debtorPhoneNumber follow daysLeft.
     * container and rootLayout are accepted but no field is set from them. Five MaterialTextView
     * arguments share a type, so a swapped pair would still compile.
     */
    public ScreenMainBinding(CoordinatorLayout coordinator, MaterialTextView debtDueDate,
                              MaterialTextView debtDate, MaterialTextView debtDescription,
                              MaterialTextView debtAmount, MaterialTextView daysLeft,
                              AppCompatTextView debtorName, MaterialButton debtorPhoneNumber,
                              LinearLayoutCompat container, Toolbar toolbar,
                              CoordinatorLayout rootLayout) {
        this.coordinator = coordinator;
        this.debtDueDate = debtDueDate;
        this.debtDate = debtDate;
        this.debtDescription = debtDescription;
        this.debtAmount = debtAmount;
        this.daysLeft = daysLeft;
        this.debtorName = debtorName;
        this.debtorPhoneNumber = debtorPhoneNumber;
        this.toolbar = toolbar;
    }
}
