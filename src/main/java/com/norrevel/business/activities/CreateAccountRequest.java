/*
 * A Volley string request that POSTs the setup form as one JSON object to the given URL; success
 * and failure go to the listeners passed in. The body is built when Volley asks for it. It mixes
 * the constructor values with device details from DateUtils and with state read live from
 * BusinessSetupActivity. When the activity's intent has the "update" extra, profile fields are
 * added to the body and the token is also sent as a header.
 */
package com.norrevel.business.activities;

import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import app.ui.dialogs.DateUtils;

import kotlin.text.Charsets;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CreateAccountRequest extends StringRequest {
    public final String fullName;
    public final String email;
    public final String accountType;
    public final BusinessSetupActivity activity;
    public final String phone;
    public final String country;
    public final String businessName;
    public final String address;

    @Override
    public byte[] getBody() {
        // String.valueOf turns any null field into the text "null", so a missing email is sent as
        // "null" rather than being left out.
        HashMap<String, String> data = new HashMap<>();
        data.put("full_name", String.valueOf(this.fullName));
        data.put("email", String.valueOf(this.email));
        data.put("date", DateUtils.Companion.formatDate(System.currentTimeMillis()));
        data.put("account_type", String.valueOf(this.accountType));
        data.put("device_name", String.valueOf(DateUtils.Companion.getDeviceName()));
        data.put("app_version", DateUtils.Companion.getAppVersion(this.activity));
        data.put("ip_address", DateUtils.Companion.getIpAddress(this.activity));
        // Read at send time, so this is whatever token the activity holds when Volley builds the
        // body.
        data.put("firebase_token", String.valueOf(this.activity.firebaseToken));
        data.put("subscription_status", "0");
        data.put("from", "bizdesk");
        data.put("phone", String.valueOf(this.phone));
        data.put("country", String.valueOf(this.country));
        data.put("business_name", String.valueOf(this.businessName));
        data.put("address", String.valueOf(this.address));
        // Only update requests carry the profile visibility and registration date taken from the
        // activity.
        if (this.activity.getIntent().hasExtra("update")) {
            data.put("is_profile_public", String.valueOf(this.activity.profileVisibility));
            data.put("reg_date", String.valueOf(this.activity.regDate));
        }

        // Only the field names are logged; the values hold personal data and the device token
        Log.d("debugger", (new Gson()).toJson(data.keySet()));
        String json = new JSONObject(data).toString();
        // Encoded as UTF-8 to match the JSON content type set in getHeaders.
        byte[] bytes = json.getBytes(Charsets.UTF_8);
        return bytes;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("Accept", "application/json");
        if (this.activity.getIntent().hasExtra("update")) {
            header.put("bizdesk-Token", String.valueOf(this.activity.firebaseToken));
        }

        // Only the header names are logged so the token stays out of the log
        Log.d("debugger", (new Gson()).toJson(header.keySet()));
        return header;
    }

    public CreateAccountRequest(String fullName, String email, String accountType, BusinessSetupActivity activity, String phone, String country, String businessName, String address, String URL, Response.Listener<String> loginListener, Response.ErrorListener errorListener) {
        // Always a POST; the URL is the one given to createAccount.
        super(Request.Method.POST, URL, loginListener, errorListener);
        this.fullName = fullName;
        this.email = email;
        this.accountType = accountType;
        this.activity = activity;
        this.phone = phone;
        this.country = country;
        this.businessName = businessName;
        this.address = address;
    }

    @Override
    public Map<String, String> getParams() {
        // getBody is overridden, so Volley's default form-encoded body built from these params is
        // not used.
        return null;
    }
}
