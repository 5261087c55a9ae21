/*
 * Volley POST whose body is a JSON object of the stored email plus a fixed "from" and an empty
 * "phone"; as a StringRequest, the reply reaches the listener as a String.
 */
package app.listeners;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class JsonPostRequest extends StringRequest {
    public final String email;

    @Override
    public byte[] getBody() {
        HashMap hashMap = new HashMap();
        hashMap.put("from", "acmebiz");
        hashMap.put("email", this.email);
        hashMap.put("phone", "");
        String json = new JSONObject(hashMap).toString();
        // UTF-8 is named explicitly rather than relying on the platform default charset; key order
        // in the JSON follows the HashMap.
        return json.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

    public JsonPostRequest(String email, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.email = email;
    }
}
