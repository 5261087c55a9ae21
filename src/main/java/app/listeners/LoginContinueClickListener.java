/*
 * Moves a freshly logged-in user from the login success screen into business setup, copying login
 * details from the incoming intent. A Google login passes name and email with type "Google"; any
 * other type, including a missing one, passes phone, fullName and code with type "Phone". The
 * setup screen then slides in from the right.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.BusinessSetupActivity;
import com.norrevel.business.activities.LoginSuccessful;

public final class LoginContinueClickListener implements View.OnClickListener {
    public final LoginSuccessful activity;

    public LoginContinueClickListener(LoginSuccessful loginSuccessful) {
        this.activity = loginSuccessful;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intent intent;
        Intent sourceIntent;
        String key;
        // Calling equals on the constant keeps a missing "type" extra from throwing; null falls
        // into the phone branch.
        if ("Google".equals(activity.getIntent().getStringExtra("type"))) {
            intent = new Intent(activity, BusinessSetupActivity.class);
            intent.putExtra("name", activity.getIntent().getStringExtra("name"));
            intent.putExtra("type", "Google");
            sourceIntent = activity.getIntent();
            key = "email";
        } else {
            intent = new Intent(activity, BusinessSetupActivity.class);
            intent.putExtra("phone", activity.getIntent().getStringExtra("phone"));
            intent.putExtra("fullName", activity.getIntent().getStringExtra("fullName"));
            intent.putExtra("type", "Phone");
            sourceIntent = activity.getIntent();
            key = "code";
        }
        // Forward the login-type specific extra under the same key
        intent.putExtra(key, sourceIntent.getStringExtra(key));
        activity.startActivity(intent);
        // Called after startActivity so the slide animations apply to this transition.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
