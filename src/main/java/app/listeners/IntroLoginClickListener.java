package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.Intro;
import com.norrevel.business.activities.Login;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens Login from the intro screen.
 */
final public class IntroLoginClickListener implements View.OnClickListener {
    public final Intro activity;

    public IntroLoginClickListener(Intro activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity this$0 = activity;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Intent login = new Intent(this$0, Login.class);
        // Intro is not finished, so back returns to it; the transition call must follow
        // startActivity.
        this$0.startActivity(login);
        this$0.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
