package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrevel.business.fragments.ProfileFragment;

/**
 * Volley error path for the profile load: the indicator stops and the error view shows the error's
 * message.
 */
public final class ProfileErrorListener implements Response.ErrorListener {
    public final ProfileFragment fragment;

    public ProfileErrorListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.profileBinding.refreshLayout.setRefreshing(false);
        fragment.showError(String.valueOf(error.getMessage()));
    }
}
