package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityUpdateProfileImage;

import java.io.File;

public final class ProfileImageUploadListener implements View.OnClickListener {

    public final ActivityUpdateProfileImage activity;

    public ProfileImageUploadListener(ActivityUpdateProfileImage activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        // The loader cannot be cancelled. It is kept on the activity as loadingDialog, so it stays
        // reachable after this method returns.
        View dialogLayout = activity.getLayoutInflater().inflate(R.layout.loader, null);
        activity.loadingDialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setView(dialogLayout)
                .setCancelable(false)
                .show();
        AlertDialog dialog = activity.loadingDialog;
        Window window = dialog.getWindow();
        // getWindow may return null, so the background is set only when a window exists.
        if(window != null){
            // transparent background for the loader dialog
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // The path depends only on firebaseToken, so each upload for the same user overwrites the
        // previous logo.
        StorageReference storageReference = storage.getReference().child("logos/" + activity.getFirebaseToken() + ".png");
        UploadTask uploadTask = storageReference.putFile(Uri.fromFile(new File(activity.selectedImagePath)));
        // The continuation runs after the upload task. Its result then goes to
        // ProfileUploadCompleteListener.
        uploadTask.continueWithTask(new StorageUploadContinuation(storageReference))
                .addOnCompleteListener(new ProfileUploadCompleteListener(activity));
    }
}
