/*
 * Dialog button callback bound to a ProfileFragment. It dismisses the dialog, starts
 * ActivityFeatures from the fragment and then sets the host activity's slide transition.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityFeatures;
import com.norrevel.business.fragments.ProfileFragment;

/**
 * "Extend" in the subscription dialog: opens the features screen, where a plan is chosen.
 */
public final class ExtendSubscriptionConfirmListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public ExtendSubscriptionConfirmListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so any button given this listener acts the same.
        dialogInterface.dismiss();
        fragment.startActivity(new Intent(fragment.requireContext(), ActivityFeatures.class));
        // This must follow startActivity, because the pending transition applies to the start just
        // made.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
