package app.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityUpdateProfileImage;
import com.norrevel.business.api.APIRequestKt;

import app.network.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Runs when a task that yields a Uri completes, using that Uri as the new logo's download URL. On
 * success it hides the proceed button, fills shared profile holders through profileUpdate and
 * queues a profile update request for this user. On failure it logs the exception message, shows
 * an upload-error toast and dismisses the loading dialog. On success, this listener itself does
 * not dismiss the dialog.
 */
public final class ProfileUploadCompleteListener implements OnCompleteListener<Uri> {
    public final ActivityUpdateProfileImage activity;

    @Override
    public final void onComplete(Task<Uri> task) {
        ActivityUpdateProfileImage activityUpdateProfileImage = this.activity;
        Intrinsics.checkNotNullParameter(activityUpdateProfileImage, "this$0");
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, because reading the result of a failed
            // task throws.
            String downloadUrl = task.getResult().toString();
            Intrinsics.checkNotNullExpressionValue(downloadUrl, "downloadUri.toString()");
            ((MaterialButton)activityUpdateProfileImage.findViewById(R.id.proceed)).setVisibility(View.GONE);
            // The fields start empty and are shared by reference with both the coroutine and the
            // request. profileUpdate fills them before the request is built.
            Ref.ObjectRef<String> fullName = new Ref.ObjectRef<String>();
            fullName.element = "";
            Ref.ObjectRef<String> email = new Ref.ObjectRef<String>();
            email.element = "";
            Ref.ObjectRef<String> phone = new Ref.ObjectRef<String>();
            phone.element = "";
            Ref.ObjectRef<String> regDate = new Ref.ObjectRef<String>();
            regDate.element = "";
            Ref.ObjectRef<String> address = new Ref.ObjectRef<String>();
            address.element = "";
            Ref.ObjectRef<String> businessName = new Ref.ObjectRef<String>();
            businessName.element = "";
            ProfileUpdateCoroutineKt.profileUpdate(fullName, activityUpdateProfileImage, email, phone, regDate, address, businessName);
            // The endpoint is the base URL followed by update-user/ and the user id, e.g.
            // BASE/update-user/42 for user 42.
            String url = APIRequestKt.getBaseUrl() + "update-user/" + activityUpdateProfileImage.userId;
            Request<String> request = new BusinessProfileUpdateRequest(activityUpdateProfileImage, fullName, downloadUrl, email, regDate, phone, address, businessName, url, new ProfileImageResponseListener(activityUpdateProfileImage, downloadUrl), new ProfileImageErrorListener(activityUpdateProfileImage));
            // The first timeout is 60 s with one retry. Volley grows the timeout by itself times
            // the multiplier of 1, so the retry waits up to 120 s.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            RequestManager requestManager = RequestManager.getInstance(activityUpdateProfileImage);
            // If no manager is returned, the request is never queued.
            if (requestManager != null) {
                requestManager.addToRequestQueue(request, "updateBusinessProfile");
            }
            return;
        }
        Exception exception = task.getException();
        String message = exception == null ? null : exception.getMessage();
        // A missing exception or message is logged as "null", before the toast is shown and the
        // dialog dismissed.
        message = String.valueOf(message);
        Log.e("UPLOAD", message);
        Toast.makeText(activityUpdateProfileImage, activityUpdateProfileImage.getResources().getString(R.string.upload_error), Toast.LENGTH_SHORT).show();
        AlertDialog alertDialog = activityUpdateProfileImage.loadingDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
        }
        alertDialog.dismiss();
    }

    public ProfileUploadCompleteListener(ActivityUpdateProfileImage activityUpdateProfileImage) {
        this.activity = activityUpdateProfileImage;
    }
}
