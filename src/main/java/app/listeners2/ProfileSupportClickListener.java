package app.listeners2;

import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Support entry on the profile screen.
 */
public final class ProfileSupportClickListener implements View.OnClickListener {
    public final ProfileFragment this$0;

    public ProfileSupportClickListener(ProfileFragment profileFragment) {
        this.this$0 = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.this$0;
        int i0 = ProfileFragment.UNSET_CODE;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        i.a.j0 dispatchers = i.a.j0.a;
        // The only effect is handing the fragment to ProfileViewCreatedContinuation. Any visible
        // result comes from there.
        d.k.a.a.H(d.k.a.a.a(i.a.z1.l_2.c), null, null, new ProfileViewCreatedContinuation(profileFragment, null), 3, null);
    }
}
