/*
 * Handles the server's reply to a profile image upload. It dismisses the loading dialog, logs and
 * parses the body, and treats a non-empty "data" object as success. On success it updates the
 * screen, drops Picasso's cached copy of the image and saves the URL in a background coroutine.
 * Otherwise it shows the server's message.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityUpdateProfileImage;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ProfileImageResponseListener implements Response.Listener<String> {
    /**
     * url is the image location this reply refers to, used both for cache invalidation and for the
     * saved update.
     */
    public final String url;
    public final ActivityUpdateProfileImage activity;

    public ProfileImageResponseListener(ActivityUpdateProfileImage activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResponse(String response) {
        try {
            ActivityUpdateProfileImage profileActivity = activity;
            String uploadedUrl = url;
            androidx.appcompat.app.AppCompatDialog dialog = profileActivity.loadingDialog;
            // loadingDialog must be set before a reply arrives; if it is null, this throws instead
            // of continuing.
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
                // Never reached, since the preceding call always throws; it only tells the
                // compiler this branch ends.
                throw null;
            }
            dialog.dismiss();
            Log.d("debugger RESPONSE", response);
            JSONObject json = new JSONObject(response);
            // A missing "data" key, or one that is not an object, throws JSONException and is
            // rethrown below.
            JSONObject data = json.getJSONObject("data");
            String message = json.getString("message");
            // An empty object {} counts as failure, so the message toast shows instead.
            if (data.length() > 0) {
                ((MaterialButton) profileActivity.findViewById(R.id.proceed)).setVisibility(View.GONE);
                // Hiding proceed and setting imageChanged happen before the coroutine starts, on
                // the thread delivering the reply.
                profileActivity.imageChanged = true;
                Picasso loader = Picasso.get();
                Uri uri = Uri.parse(uploadedUrl);
                if (uri != null) {
                    // Invalidating the URL makes Picasso fetch the new image rather than reuse its
                    // cached copy under the same address.
                    loader.invalidate(uri);
                }
                Toast.makeText(profileActivity, profileActivity.getResources().getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();
                // The coroutine runs on the IO dispatcher and is not awaited; the toast already
                // shows before it completes.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProfileImageUpdateLambdaKt.profileImageUpdate(profileActivity, uploadedUrl, continuation));
            }
            else Toast.makeText(profileActivity, message, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the JSONException itself is thrown.
        throw (T) thrown;
    }
}
