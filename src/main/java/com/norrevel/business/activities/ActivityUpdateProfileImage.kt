/*
 * Lets the user pick a new profile image: openImagePicker asks for storage read permission first
 * and otherwise opens a chooser. A picked image is decoded, recompressed to a JPEG in the app's
 * external Pictures folder whose path goes into selectedImagePath, previewed, and announced with a
 * CHANGE_IMAGE broadcast, and the proceed button is revealed. Startup stops when either API key is
 * missing, loads the current logo and Firebase token, and posts a dialog runnable after half a
 * second. Back sends a refresh broadcast when imageChanged is set.
 */
package com.norrevel.business.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import androidx.appcompat.app.AlertDialog

import com.google.android.material.button.MaterialButton
import com.norrevel.business.R
import com.norrevel.business.api.getAPIAccessKey
import com.norrevel.business.api.getSecretKey

import app.dialog.BaseActivity
import app.listeners.BusinessProfileDialogRunnable
import app.listeners.ProfileImageBackListener
import app.listeners.ProfileImageClickListener
import app.listeners.ProfileImageUploadListener
import app.preferences.PreferenceManager

import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ActivityUpdateProfileImage : BaseActivity() {

    var firebaseToken = ""

    /**
     * When true, leaving through the back button sends a "refresh" broadcast.
     */
    @JvmField
    var imageChanged = false

    @JvmField var loadingDialog: AlertDialog? = null

    @JvmField var selectedImagePath: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 998 is the request code openImagePicker passes to startActivityForResult; a pick that
        // returns no data is ignored.
        if (requestCode == 998) {
            if (data != null && data.data != null) {
                findViewById<MaterialButton>(R.id.proceed).visibility = View.VISIBLE
                val uri = data.data!!
                // ImageDecoder exists from API 28; older versions decode the content stream with
                // BitmapFactory, which gives null if the stream cannot be opened.
                val picked: Bitmap? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.contentResolver,uri))
                }else contentResolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it)
                }
                // Naming by current milliseconds gives each pick its own file in app-specific
                // external storage.
                val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis().toString()+".jpg")
                val bitmap = picked!!
                file.createNewFile()
                val jpegStream = ByteArrayOutputStream()
                // Quality 50 of 100 shrinks the stored copy; the preview below still loads the
                // original uri, not this file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, jpegStream)
                val jpegBytes = jpegStream.toByteArray()
                val fileStream = FileOutputStream(file)
                fileStream.write(jpegBytes)
                fileStream.flush()
                fileStream.close()
                selectedImagePath = file.absolutePath
                Picasso.get().load(uri).into(findViewById<CircleImageView>(R.id.profileImage), null)
                // Receivers get the picked content uri as a string under "image", not the saved
                // file path.
                val intent = Intent("CHANGE_IMAGE")
                intent.putExtra("image", uri.toString())
                sendBroadcast(intent)
            }
        }
    }

    override fun onBackPressed() {
        if (imageChanged) sendBroadcast(Intent("refresh"))
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferenceManager = PreferenceManager(this)

        val apiAccessKey = getAPIAccessKey()

        val apiSecretKey = getSecretKey()

        // Both checks run before setContentView, so a missing key throws during creation before
        // any view exists.
        if (apiAccessKey == null) throw IllegalArgumentException("Access key cannot be null.")

        if (apiSecretKey == null) throw IllegalArgumentException("Secret key cannot be null.")

        setContentView(R.layout.activity_update_profile_image)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ProfileImageBackListener(this))

        // firebaseToken is filled from getFirebaseToken() off the main thread and stays "" until then.
        CoroutineScope(Dispatchers.IO).launch{
            firebaseToken = preferenceManager.getFirebaseToken()
        }

        val businessLogo = intent.getStringExtra("business_logo").toString()

        if(businessLogo.isNotEmpty())
            Picasso.get().load(businessLogo).placeholder(R.mipmap.ic_launcher_round).into(findViewById<CircleImageView>(R.id.profileImage), null)

        // Handler() binds to the looper of the thread running onCreate, so the runnable runs on
        // the UI thread 500 ms after creation.
        Handler().postDelayed(BusinessProfileDialogRunnable(this), 500L)
        findViewById<CircleImageView>(R.id.profileImage).setOnClickListener(ProfileImageClickListener(this))
        findViewById<MaterialButton>(R.id.proceed).setOnClickListener(ProfileImageUploadListener(this))
    }


    fun openImagePicker() {
        // Without read permission it asks with code 898 and returns; onRequestPermissionsResult
        // reopens the picker once permission is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                898
            )
        } else {
            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
            // The chooser lists GET_CONTENT handlers and adds the MediaStore ACTION_PICK gallery
            // as an extra initial option.
            val selectionIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply { type = "image/*" }
            val chooserIntent = (Intent.createChooser(galleryIntent, "Select Image")).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(selectionIntent))
            }
            startActivityForResult(chooserIntent, 998)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial or an empty result, as when the request is interrupted, leaves the picker
        // closed.
        if (requestCode == 898 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            openImagePicker()
    }


}
