/*
 * Volley request that POSTs one stock record as JSON to the URL it is given, with headers that
 * include a token read from the owning ActivityAddStock. The body is rebuilt on each getBody call
 * from the stored fields plus a millisecond timestamp, and the slug is added only when the
 * activity's intent carries "update".
 */
package com.norrevel.business.activities;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import kotlin.text.Charsets;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AddStockRequest extends StringRequest {

    public final String productName;
    public final String productPrice;
    public final String quantity;
    public final String unit;
    public final ActivityAddStock activity;
    public final String stockSlug;

    @Override
    public Map<String, String> getHeaders() {

        HashMap<String, String> headers = new HashMap<String, String>();
        // The map is built fresh on each call, so the token is whatever the activity holds when
        // Volley asks for headers.
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("helene-Token", this.activity.token);

        return headers;

    }

    public AddStockRequest(String productName, String productPrice, String quantity, String unit, ActivityAddStock activity, String stockSlug, String url, Response.Listener<String> listener, Response.ErrorListener errListener) {
        // Always a POST; the listener receives the response body as a String.
        super(Request.Method.POST, url, listener, errListener);
        this.productName = productName;
        this.productPrice = productPrice;
        this.quantity = quantity;
        this.unit = unit;
        this.activity = activity;
        this.stockSlug = stockSlug;
    }

    @Override
    public byte[] getBody() {

        Map<String, String> params = new HashMap<>();
        params.put("product_name", this.productName);
        params.put("product_price", this.productPrice);
        params.put("quantity", this.quantity);
        // The id is the current time in milliseconds at the moment getBody runs.
        params.put("stock_id", String.valueOf(System.currentTimeMillis()));
        params.put("unite_of_measurement", this.unit);
        // Checked against the activity's intent each time; without "update" no stock_slug key is
        // sent.
        if (this.activity.getIntent().hasExtra("update"))
            params.put("stock_slug", this.stockSlug);

        // Every value is a string, so a quantity of 12 goes out as "12"; the text is then encoded
        // as UTF-8.
        String bodyString = (new JSONObject(params)).toString();
        byte[] bytes = bodyString.getBytes(Charsets.UTF_8);

        return bytes;

    }

    @Override
    public String getBodyContentType() {
        // Matches the Content-Type header set in getHeaders().
        return "application/json";
    }

}
