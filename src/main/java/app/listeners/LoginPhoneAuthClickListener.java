/*
 * Click handler on the login screen that opens the phone-number sign-in screen with a
 * slide-in-from-right animation. overridePendingTransition is called right after startActivity so
 * that it applies to that transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.Login;
import com.norrevel.business.activities.PhoneAuthActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPhoneAuthClickListener implements android.view.View.OnClickListener {
    public final Login activity;

    @Override
    public final void onClick(View view) {
        Login login = this.activity;
        Intrinsics.checkNotNullParameter(login, "this$0");
        login.startActivity(new Intent(login, PhoneAuthActivity.class));
        login.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public LoginPhoneAuthClickListener(Login login) {
        this.activity = login;
    }
}
