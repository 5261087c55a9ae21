/*
 * Volley StringRequest subclass. The constructor stores token, phone and message, and Volley reads
 * them back through getHeaders and getBody when it sends. The response text goes to the caller's
 * listener and failures go to its error listener.
 */
package app.listeners2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norrevel.business.api.APIRequestKt;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs one debt reminder to the server's send-sms endpoint, which texts it to the debtor. The
 * user's token goes in the helene-Token header, as on the app's other requests.
 */
public final class SendSmsRequest extends StringRequest {
    public final String token;
    public final String phone;
    public final String message;

    public SendSmsRequest(String token, String phone, String message, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The endpoint is the base URL with "send-sms" appended directly, with no separator added.
        super(Request.Method.POST, APIRequestKt.getBaseUrl() + "send-sms", listener, errorListener);
        this.token = token;
        this.phone = phone;
        this.message = message;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("helene-Token", token);
        return headers;
    }

    @Override
    public byte[] getBody() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("message", message);
        // JSONObject escapes the values. For example, phone "0801" and message "Hi" give
        // {"phone":"0801","message":"Hi"}, though the key order follows the HashMap and may
        // differ.
        return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        // This matches the Content-Type header set in getHeaders.
        return "application/json";
    }
}
