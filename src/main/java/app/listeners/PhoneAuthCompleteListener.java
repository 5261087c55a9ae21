/*
 * Handles the outcome of phone sign-in on the phone auth screen. Both branches first dismiss
 * activity.loadingDialog. Success reads the signed-in phone number and sends a check-user request,
 * answered by OtpResponseListener or PhoneAuthErrorListener. Failure writes a message and expands
 * the error bottom sheet.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.norrevel.business.R;
import com.norrevel.business.activities.PhoneAuthActivity;

import app.network.RequestManager;

import java.util.Objects;

public final class PhoneAuthCompleteListener implements OnCompleteListener<AuthResult> {
	public final PhoneAuthActivity phoneAuthActivity;
	
	public PhoneAuthCompleteListener(PhoneAuthActivity phoneAuthActivity) {
		this.phoneAuthActivity = phoneAuthActivity;
	}
	
	@Override
	public final void onComplete(Task<AuthResult> task) {
		PhoneAuthActivity activity = this.phoneAuthActivity;
		String phoneNumber = null;
		if (task.isSuccessful()) {
			activity.loadingDialog.dismiss();
			AuthResult authResult = task.getResult();
			FirebaseUser user;
			if (authResult == null) {
				user = null;
			} else {
				user = authResult.getUser();
			}
			
			Toast.makeText(activity, activity.getResources().getString(R.string.successful), Toast.LENGTH_SHORT).show();
			if (user != null) {
				phoneNumber = user.getPhoneNumber();
			}
			
			// A result without a user, or a user without a phone number, stops here with
			// NullPointerException before the loader is shown.
			Objects.requireNonNull(phoneNumber);
			activity.showLoader();
			OtpResponseListener listener = new OtpResponseListener(activity, phoneNumber);
			PhoneAuthErrorListener errorListener = new PhoneAuthErrorListener(activity);
			// The request sends an empty first argument together with the phone number. It has a
			// 60000 ms timeout and one retry, and nothing is queued when RequestManager is null.
			Request request = new CheckUserRequest("", phoneNumber, listener, errorListener);
			request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
			RequestManager requestManager = RequestManager.getInstance(activity);
			if (requestManager != null)
				requestManager.addToRequestQueue(request, "checkAccount");
			
			// The slide transition is set while the request is still pending, whatever its
			// outcome.
			activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
		} else {
			activity.loadingDialog.dismiss();
			MaterialTextView errorMessage = activity.findViewById(R.id.errorMessage);
			errorMessage.setText(activity.getResources().getString(R.string.process_terminated));
			BottomSheetBehavior behavior = activity.errorSheetBehavior;
			// Expanding the sheet shows the process_terminated message written just above.
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}
}
