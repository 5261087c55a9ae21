/*
 * Receives the result of a token request for the business setup screen. On success it stores the
 * token on the activity and sets it as the analytics user id; on failure it reports to analytics
 * and hands control back to the activity.
 */
package app.listeners;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrevel.business.activities.BusinessSetupActivity;

import java.util.Objects;

public final class BusinessSetupCompleteListener implements OnCompleteListener<String> {
	public final BusinessSetupActivity activity;
	
	public BusinessSetupCompleteListener(BusinessSetupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete(Task<String> task) {
		BusinessSetupActivity activity = this.activity;
		if (!task.isSuccessful()) {
			Bundle bundle = new Bundle();
			// The exception's text is used both as the event name and as the value under "token
			// Error". After logging, the method calls fetchFcmToken on the activity.
			bundle.putString("token Error", task.getException().toString());
			FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
			String eventName = task.getException().toString();
			analytics.logEvent(eventName, bundle);
			activity.fetchFcmToken();
		} else {
			String token = task.getResult();
			FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
			String userId = token.toString();
			analytics.setUserId(userId);
			activity.firebaseToken = token;
		}
		
	}
}
