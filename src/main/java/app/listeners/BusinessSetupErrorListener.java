package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.BusinessSetupActivity;

/**
 * Error listener for the business setup request. Dismisses the
 * progress dialog and shows the error bottom sheet.
 * */
public final class BusinessSetupErrorListener implements Response.ErrorListener {
    /**
     * The activity that made the request.
     * */
    public final BusinessSetupActivity activity;

    /** Default constructor. Initialize all the variables */
    public BusinessSetupErrorListener(
            final BusinessSetupActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog must already exist when the request fails. The same fixed message is shown
     * whatever the Volley error was.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        BusinessSetupActivity activity = this.activity;
        activity.loadingDialog.dismiss();
        ((MaterialTextView) activity.findViewById(R.id.errorMessage)).setText("An error occurred. Please try again.");
        BottomSheetBehavior<?> behavior = activity.behavior;
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
