package app.listeners2;

import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The profile's theme icon: switches between the light and dark theme.
 */
public final class ThemeToggleClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ThemeToggleClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // The only effect is handing the fragment to ThemeToggleCoroutine. Any visible
        // result comes from there.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ThemeToggleCoroutine(profileFragment).invoke(continuation));
    }
}
