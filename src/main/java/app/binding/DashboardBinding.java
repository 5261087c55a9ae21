/*
 * Holds the home screen's views as public final fields that the constructor fills once. Nothing in
 * this class inflates a layout or finds views by id, so whoever builds it must look each view up
 * and pass them all in the constructor's order. The class has no logic of its own: showing, hiding
 * or wiring these views is left to the code that holds the binding.
 */
package app.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.github.fajaragungpramana.dotsindicator.DotsIndicator;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the home screen (fragment_home).
 */
public final class DashboardBinding {
    public final CoordinatorLayout coordinator;
    public final MaterialCardView  addDebtCard;
    public final MaterialCardView  addStockCard;
    public final RecyclerView recyclerView;
    public final MaterialCardView  contactsCard;
    public final MaterialCardView  expensesCard;
    public final MaterialCardView  calculatorCard;
    /**
     * This class does not connect dotsIndicator to viewPager or to any other view; it only keeps
     * the reference.
     */
    public final DotsIndicator dotsIndicator;
    public final MaterialTextView errorMessage;
    public final MaterialTextView feedback;
    public final MaterialTextView greeting;
    public final MaterialTextView noSignal;
    public final MaterialTextView userName;
    public final LottieAnimationView animationView;
    public final MaterialButton receiptButton;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialCardView salesCard;
    public final MaterialCardView salesFunnelCard;
    public final ViewPager viewPager;


    /**
     * container is accepted but not stored. Seven MaterialCardView and five MaterialTextView
     * arguments share types, so the compiler cannot catch a swap within them. noSignal follows
     * container and userName comes after salesFunnelCard, so callers must keep this exact order.
     */
    public DashboardBinding(CoordinatorLayout coordinator, MaterialCardView addDebtCard,
                             MaterialCardView addStockCard, RecyclerView recyclerView, MaterialCardView contactsCard,
                             MaterialCardView expensesCard, MaterialCardView calculatorCard, DotsIndicator dotsIndicator,
                             MaterialTextView errorMessage, MaterialTextView feedback, MaterialTextView greeting,
                             LinearLayoutCompat container, MaterialTextView noSignal,
                             LottieAnimationView animationView, MaterialButton receiptButton,
                             SwipeRefreshLayout refreshLayout, MaterialCardView salesCard,
                             MaterialCardView salesFunnelCard, MaterialTextView userName, ViewPager viewPager) {
        // Each argument is stored as given with no null check, so a missing view becomes a null
        // field and fails only where a caller first uses it.
        this.coordinator = coordinator;
        this.addDebtCard = addDebtCard;
        this.addStockCard = addStockCard;
        this.recyclerView = recyclerView;
        this.contactsCard = contactsCard;
        this.expensesCard = expensesCard;
        this.calculatorCard = calculatorCard;
        this.dotsIndicator = dotsIndicator;
        this.errorMessage = errorMessage;
        this.feedback = feedback;
        this.greeting = greeting;
        this.noSignal = noSignal;
        this.animationView = animationView;
        this.receiptButton = receiptButton;
        this.refreshLayout = refreshLayout;
        this.salesCard = salesCard;
        this.salesFunnelCard = salesFunnelCard;
        // userName is assigned here, in its late argument position, although its field is declared
        // between noSignal and animationView; each assignment names its field, so field order does
        // not matter.
        this.userName = userName;
        this.viewPager = viewPager;
    }
}
