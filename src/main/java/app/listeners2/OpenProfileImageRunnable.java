/*
 * Opens the profile image update screen, passing the fragment's current account type, country,
 * business logo and profile-visibility values as intent extras so that screen starts with them.
 */
package app.listeners2;

import android.content.Intent;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityUpdateProfileImage;
import com.norrevel.business.fragments.ProfileFragment;

public final class OpenProfileImageRunnable implements Runnable {
    public final ProfileFragment fragment;

    public OpenProfileImageRunnable(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(fragment.requireContext(), ActivityUpdateProfileImage.class);
        intent.putExtra("account_type", fragment.accountType);
        intent.putExtra("country", fragment.country);
        intent.putExtra("business_logo", fragment.businessLogo);
        intent.putExtra("is_profile_public", fragment.isProfilePublic);
        fragment.startActivity(intent);
        // Must come after startActivity: the override applies to the transition just started,
        // sliding the new screen in from the right.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
