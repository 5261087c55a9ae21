/*
 * Click handler on the Intro screen that starts the Login activity with an explicit Intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.Intro;
import com.norrevel.business.activities.Login;

import kotlin.jvm.internal.Intrinsics;

final public class IntroLoginClickListener implements View.OnClickListener {
    public final Intro activity;

    public IntroLoginClickListener(Intro activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity intro = activity;

        Intrinsics.checkNotNullParameter(intro, "this$0");

        Intent login = new Intent(intro, Login.class);
        intro.startActivity(login);
        // Called after startActivity, this replaces the default transition with the two given
        // animation resources; Intro is not finished, so it stays on the back stack.
        intro.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
