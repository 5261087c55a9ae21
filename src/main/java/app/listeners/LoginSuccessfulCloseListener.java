/*
 * Click listener that closes the login-success screen by calling finish on its activity, with no
 * other effect.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.LoginSuccessful;

public final class LoginSuccessfulCloseListener implements View.OnClickListener {
	public final LoginSuccessful activity;
	
	public LoginSuccessfulCloseListener(LoginSuccessful activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		LoginSuccessful activity = this.activity;
		activity.finish();
	}
}
