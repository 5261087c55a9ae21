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
 * The seven cards and five titles are distinguished only by their numbered names.
 */
public final class DashboardBinding {
    public final CoordinatorLayout coordinator;
    public final MaterialCardView  cardOne;
    public final MaterialCardView  cardTwo;
    public final RecyclerView recyclerView;
    public final MaterialCardView  cardThree;
    public final MaterialCardView  cardFour;
    public final MaterialCardView  cardFive;
    public final DotsIndicator dotsIndicator;
    public final MaterialTextView titleOne;
    public final MaterialTextView titleTwo;
    public final MaterialTextView titleThree;
    public final MaterialTextView titleFour;
    public final MaterialTextView titleFive;
    public final LottieAnimationView animationView;
    public final MaterialButton actionButton;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialCardView cardSix;
    public final MaterialCardView cardSeven;
    public final ViewPager viewPager;


    /**
     * container is accepted but not stored. Seven MaterialCardView and five MaterialTextView
     * arguments share types, so the compiler cannot catch a swap within them. titleFour follows
     * container and titleFive comes after cardSeven, so callers must keep this exact order.
     */
    public DashboardBinding(CoordinatorLayout coordinator, MaterialCardView cardOne,
                             MaterialCardView cardTwo, RecyclerView recyclerView, MaterialCardView cardThree,
                             MaterialCardView cardFour, MaterialCardView cardFive, DotsIndicator dotsIndicator,
                             MaterialTextView titleOne, MaterialTextView titleTwo, MaterialTextView titleThree,
                             LinearLayoutCompat container, MaterialTextView titleFour,
                             LottieAnimationView animationView, MaterialButton actionButton,
                             SwipeRefreshLayout refreshLayout, MaterialCardView cardSix,
                             MaterialCardView cardSeven, MaterialTextView titleFive, ViewPager viewPager) {
        this.coordinator = coordinator;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.recyclerView = recyclerView;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.dotsIndicator = dotsIndicator;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
        this.cardSix = cardSix;
        this.cardSeven = cardSeven;
        this.titleFive = titleFive;
        this.viewPager = viewPager;
    }
}
