package app.listeners2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs one expense as JSON: its category, amount, today's date and the id of the row saved
 * locally (the fragment's savedTimestamp).
 */
public final class AddExpenseRequest extends StringRequest {

    public final String category;
    public final AddExpenseFragment fragment;
    public final String amount;

    public AddExpenseRequest(String category, AddExpenseFragment fragment, String amount, String url,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.category = category;
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    public byte[] getBody() {
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("amount", amount);
        params.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis()));
        params.put("expense_id", String.valueOf(fragment.savedTimestamp));
        return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
