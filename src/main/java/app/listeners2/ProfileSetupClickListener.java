/*
 * Opens the business setup screen in update mode and passes it the profile's current details.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.BusinessSetupActivity;
import com.norrevel.business.fragments.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSetupClickListener implements View.OnClickListener {

    public final ProfileFragment profileFragment;

    @Override
    public final void onClick(View v) {
        ProfileFragment fragment = this.profileFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(fragment.requireContext(), BusinessSetupActivity.class);
        // The extras are "update" set to true plus five values read from the fragment at click
        // time, so changes made after the listener was built are included.
        intent.putExtra("update", true);
        intent.putExtra("address", fragment.address);
        intent.putExtra("full_name", fragment.fullName);
        intent.putExtra("email", fragment.email);
        intent.putExtra("phone", fragment.phone);
        intent.putExtra("business_name", fragment.businessName);
        fragment.startActivity(intent);
        // Must follow startActivity so the slide animation applies to this launch.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public ProfileSetupClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }


}
