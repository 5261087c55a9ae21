package app.listeners;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norrevel.business.api.APIRequestKt;

/** Class request to check if the user already exists. */
public final class CheckUserRequest extends StringRequest {
    /** Email address for the current user */
    public final String email;

    /** Phone number for the current user */
    public final String phone;

    /** Class default constructor. This calls the super class. */
    public CheckUserRequest(
            String email,
            String phone,
            Response.Listener<String> success,
            Response.ErrorListener error) {
        // POST sends the body from getBody.
        super(Request.Method.POST, APIRequestKt.getBaseUrl() + "check-user", success, error);
        this.email = email;
        this.phone = phone;
    }

    @Override
    public byte[] getBody() {
        // The body is a JSON object with from, email and phone, encoded as UTF-8.
        final HashMap<String, String> params = new HashMap<>();
        params.put("from", "example-app");
        params.put("email", this.email);
        params.put("phone", this.phone);
        String json = new JSONObject(params).toString();
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        return bytes;
    }

    @Override
    public String getBodyContentType() {
        // Must match the JSON body built in getBody.
        return "application/json";
    }
}
