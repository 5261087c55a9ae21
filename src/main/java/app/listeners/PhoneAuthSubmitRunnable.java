/*
 * Acts on the phone screen's submit action in one of two modes, chosen by activity.codeSent. Once
 * a code has been sent, it offers to edit the number or to try again through
 * PhoneAuthSendListener. Before that, it checks that phone number and full name are filled in,
 * then asks the user to confirm the number; PhoneAuthSendCodeClickListener handles the confirm
 * button.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.norrevel.business.R;
import com.norrevel.business.activities.PhoneAuthActivity;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.Objects;

public final class PhoneAuthSubmitRunnable implements Runnable {
	public final PhoneAuthActivity activity;
	
	public PhoneAuthSubmitRunnable(PhoneAuthActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		PhoneAuthActivity activity = this.activity;
		if (activity.codeSent) {
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
			// The title here uses the country code without its plus sign, unlike the confirmation
			// dialog below.
			String message = ((CountryCodePicker) activity.findViewById(R.id.country)).getSelectedCountryCode() + ((AppCompatEditText) activity.findViewById(R.id.phoneNumber)).getText();
			builder.setTitle(message);
			String notReceived = activity.getResources().getString(R.string.did_not_get_otp);
			builder.setMessage(notReceived);
			builder.setNegativeButton(activity.getResources().getString(R.string.edit_phone_number), DismissDialogClickListener.INSTANCE);
			builder.setPositiveButton(activity.getResources().getString(R.string.try_again), new PhoneAuthSendListener(activity));
			builder.show();
		} else {
			CharSequence phoneNumber = ((AppCompatEditText) activity.findViewById(R.id.phoneNumber)).getText();
			// getText must not return null; an empty field passes this check and is caught by the
			// length test instead.
			Objects.requireNonNull(phoneNumber);
			int hasPhoneNumber = phoneNumber.length() > 0 ? 1 : 0;
			CharSequence fullName = ((AppCompatEditText) activity.findViewById(R.id.fullName)).getText();
			Objects.requireNonNull(fullName);
			
			// Both flags are 0 or 1, so the bitwise AND is nonzero only when both fields have
			// text. For example, an empty full name gives 1 & 0 = 0, which leads to the toast.
			if ((hasPhoneNumber & (fullName.length() > 0 ? 1 : 0)) != 0) {
				MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
				String message = ((CountryCodePicker) activity.findViewById(R.id.country)).getSelectedCountryCodeWithPlus()
						+ ((AppCompatEditText) activity.findViewById(R.id.phoneNumber)).getText();
				builder.setTitle(message);
				String confirmMessage = activity.getResources().getString(R.string.confirm_phone_number);
				builder.setMessage(confirmMessage);
				builder.setNegativeButton(activity.getResources().getString(R.string.edit), PhoneConfirmDismissListener.INSTANCE);
				builder.setPositiveButton(activity.getResources().getString(R.string.confirm), new PhoneAuthSendCodeClickListener(activity));
				builder.show();
			} else {
				Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_be_empty), Toast.LENGTH_SHORT).show();
			}
		}
		
	}
}
