/*
 * Volley POST request that sends a business profile as a JSON body, with the new logo URL under
 * business_logo. Most profile fields arrive as shared reference holders and are read only when
 * getBody runs. Any value written into a holder after construction but before Volley builds the
 * body is therefore the one sent. The other fields come from the profile screen's launch intent
 * and from the helper's device, version and IP methods. getHeaders declares JSON for both
 * directions and adds the token.
 */
package app.listeners;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norrevel.business.activities.ActivityUpdateProfileImage;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.ui.dialogs.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

public final class BusinessProfileUpdateRequest extends StringRequest {
    public final ActivityUpdateProfileImage activity;
    public final Ref.ObjectRef<String> address;
    public final Ref.ObjectRef<String> businessName;
    public final String businessLogo;
    public final Ref.ObjectRef<String> email;
    public final Ref.ObjectRef<String> fullName;
    public final Ref.ObjectRef<String> phone;
    public final Ref.ObjectRef<String> regDate;

    @Override
    public byte[] getBody() throws AuthFailureError {
        HashMap<String, String> params = new HashMap<String, String>();
        // getFirebaseToken supplies this value. It is also sent as the helene-Token header.
        params.put("firebase_token", this.activity.getFirebaseToken());
        params.put("full_name", this.fullName.element);
        params.put("business_logo", this.businessLogo);
        params.put("email", this.email.element);
        // A missing intent extra is sent as the text "null", because String.valueOf turns a null
        // extra into that string and the key is still included.
        params.put("account_type", String.valueOf(this.activity.getIntent().getStringExtra("account_type")));
        params.put("device_name", DateUtils.Companion.getDeviceName());
        params.put("country", String.valueOf(this.activity.getIntent().getStringExtra("country")));
        params.put("app_version", DateUtils.Companion.getAppVersion(this.activity));
        params.put("ip_address", DateUtils.Companion.getIpAddress(this.activity));
        params.put("reg_date", this.regDate.element);
        params.put("phone", this.phone.element);
        params.put("is_profile_public", String.valueOf(this.activity.getIntent().getStringExtra("is_profile_public")));
        params.put("address", this.address.element);
        params.put("business_name", this.businessName.element);
        // The map is serialized as one JSON object and encoded as UTF-8, which matches the
        // application/json type declared in getHeaders.
        String json = new JSONObject(params).toString();
        Intrinsics.checkNotNullExpressionValue(json, "JSONObject(params as Map<String, String>).toString()");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = json.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is built on each call, and the token is fetched from the profile screen at
        // that moment rather than being stored in this request.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("helene-Token", this.activity.getFirebaseToken());
        return headers;
    }

    /**
     * The request is always a POST to the given url, and the listeners go straight to Volley. The
     * logo is a plain string captured once, unlike the holder fields.
     */
    public BusinessProfileUpdateRequest(ActivityUpdateProfileImage activityUpdateProfileImage, Ref.ObjectRef<String> fullName, String businessLogo, Ref.ObjectRef<String> email, Ref.ObjectRef<String> regDate, Ref.ObjectRef<String> phone, Ref.ObjectRef<String> address, Ref.ObjectRef<String> businessName, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activityUpdateProfileImage;
        this.fullName = fullName;
        this.businessLogo = businessLogo;
        this.email = email;
        this.regDate = regDate;
        this.phone = phone;
        this.address = address;
        this.businessName = businessName;
    }
}
