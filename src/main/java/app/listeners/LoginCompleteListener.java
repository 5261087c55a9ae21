/*
 * Finishes a sign-in attempt on the login screen. On success it starts a background login step on
 * the IO dispatcher and shows a toast. It then either closes the screen, when the intent has a
 * "login" extra, or registers the user with Mailchimp, shows a non-cancelable loader and posts a
 * "check-user" request. LoginResponseListener or LoginErrorListener receives that request's
 * outcome. On failure it shows the task's error in a Snackbar.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norrevel.business.R;
import com.norrevel.business.activities.Login;
import com.norrevel.business.api.APIRequestKt;
import com.mailchimp.sdk.api.model.Contact;
import com.mailchimp.sdk.api.model.ContactStatus;
import com.mailchimp.sdk.core.MailchimpSdkConfiguration;
import com.mailchimp.sdk.main.Mailchimp;

import app.network.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoginCompleteListener implements OnCompleteListener<AuthResult> {
	public final Login loginActivity;
	
	public LoginCompleteListener(Login loginActivity) {
		this.loginActivity = loginActivity;
	}
	
	@Override
	public final void onComplete(Task<AuthResult> task) {
		Login activity = this.loginActivity;
		if (task.isSuccessful()) {
			FirebaseAuth auth = activity.firebaseAuth;
			FirebaseUser currentUser = auth.getCurrentUser();
			// String.valueOf turns a missing user or field into the text "null", so displayName
			// and userEmail are never null references.
			String displayName = String.valueOf(currentUser != null ? currentUser.getDisplayName() : null);
			String userEmail = String.valueOf(currentUser != null ? currentUser.getEmail() : null);
			// launch returns at once, with loginFirebaseAuth running on an IO scope; the rest of
			// this method does not wait for it.
			BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginFirebaseAuthSuspendKt.loginFirebaseAuth(activity, displayName, continuation));
			Toast.makeText(activity, activity.getResources().getString(R.string.successful), Toast.LENGTH_SHORT).show();
			if (activity.getIntent().hasExtra("login")) {
				activity.finish();
			} else {
				String sdkKey = "YOUR_MAILCHIMP_SDK_KEY-us1";
				Context context = this.loginActivity.getApplicationContext();
				// Split the SDK key at its dash
				String[] delimiters = {"-"};
				String delimiter = delimiters[0];
				List keyParts;
				// The loop walks indexOf matches. For a key "abc-us1" the first dash is at 3,
				// which adds "abc"; startIndex then moves to 4, no further dash is found, and the
				// tail "us1" is added, giving two parts. A key without a dash gives a one-element
				// list.
				if (delimiter.length() != 0) {
					int curIndex = StringsKt.indexOf(sdkKey, delimiter, 0, false);
					if (curIndex != -1) {
						ArrayList<String> found = new ArrayList<>(10);
						keyParts = found;
						int startIndex = 0;
						
						do {
							found.add(sdkKey.subSequence(startIndex, curIndex).toString());
							startIndex = delimiter.length() + curIndex;
							curIndex = StringsKt.indexOf(sdkKey, delimiter, startIndex, false);
						} while (curIndex != -1);
						
						found.add(sdkKey.subSequence(startIndex, sdkKey.length()).toString());
					} else {
						keyParts = CollectionsKt.listOf(sdkKey.toString());
					}
				} else {
					// This branch only runs for an empty delimiter, which the array above never
					// holds.
					keyParts = StringsKt.split(sdkKey, delimiters, false, 0);
				}
				
				// Exactly one dash is accepted: the first part is the API key and the last part the
				// server prefix, which the configuration takes from the key.
				if (keyParts.size() != 2) {
					throw new IllegalArgumentException("The provided SDK key is invalid. It should contain 1 dash.");
				}
				
				if (keyParts.isEmpty()) {
					throw new NoSuchElementException("List is empty.");
				}
				
				String firstPart = (String) keyParts.get(0);
				if (keyParts.isEmpty()) {
					throw new NoSuchElementException("List is empty.");
				}
				
				String lastPart = (String) keyParts.get(keyParts.size() - 1);
				// Auto-tagging is on and debug mode is off. initialize must run before
				// sharedInstance is read, and a null instance ends the flow with a
				// NullPointerException.
				MailchimpSdkConfiguration configuration = new MailchimpSdkConfiguration.Builder(context, sdkKey).isDebugModeEnabled(false).isAutoTaggingEnabled(true).build();
				Mailchimp.initialize(configuration);
				
				Mailchimp mailchimp = Mailchimp.sharedInstance();
				if (mailchimp == null) {
					throw new NullPointerException();
				}
				
				// The contact is keyed by email, carries the display name in merge field DNAME, is
				// marked subscribed and is tagged as a new user. Any "null" strings from above are
				// sent unchanged.
				Contact user = new Contact.Builder(userEmail).setMergeField("DNAME", displayName).setContactStatus(ContactStatus.SUBSCRIBED).addTag("New users").build();
				mailchimp.createOrUpdateContact(user);
				
				View loaderView = activity.getLayoutInflater().inflate(R.layout.loader, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
				builder.setView(loaderView);
				builder.setCancelable(false);
				// The user cannot dismiss the dialog; activity.loadingDialog holds the only
				// reference to it once this method returns.
				AlertDialog dialog = builder.show();
				Objects.requireNonNull(dialog);
				activity.loadingDialog = dialog;
				Window window = dialog.getWindow();
				
				// A transparent ColorDrawable draws nothing, so only the inflated loader layout is
				// visible.
				if (window != null)
					window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				String url = APIRequestKt.getBaseUrl() + "check-user";
				LoginResponseListener successListener = new LoginResponseListener(activity, displayName, userEmail);
				LoginErrorListener errorListener = new LoginErrorListener(activity);
				// The request carries the user's email to the check-user endpoint, whose URL is
				// built from the API base URL.
				Request request = new JsonPostRequest(userEmail, url, successListener, errorListener);
				// DefaultRetryPolicy sets a 60000 ms timeout, one retry and a backoff multiplier
				// of 1.0, so the retry also waits 60 seconds.
				request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
				RequestManager requestManager = RequestManager.getInstance(activity);
				// When RequestManager has no instance the request is never queued; otherwise it is
				// added under the tag "checkAccount".
				if (requestManager != null)
					requestManager.addToRequestQueue(request, "checkAccount");
			}
		} else {
			// The Snackbar is anchored to the snackbar_action view, which must exist in the
			// current layout or Snackbar.make throws.
			AppCompatImageView anchor = activity.findViewById(R.id.snackbar_action);
			Exception exception = task.getException();
			// A failure without an exception shows the text "null".
			Snackbar.make(anchor, String.valueOf(exception != null ? exception.getMessage() : null), Snackbar.LENGTH_SHORT).show();
		}
	}
}
