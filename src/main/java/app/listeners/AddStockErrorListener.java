/*
 * Handles a failed add-stock or update-stock request by still storing the product locally with
 * status "NOT_SAVED", then logging the server's error body. The form values arrive as strings
 * captured when the request was built. The activity's intent chooses between update and insert,
 * and the activity supplies selectedUnit and viewModel.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrevel.business.activities.ActivityAddStock;
import com.norrevel.business.db.Database;

import app.business.dao.BusinessViewModel;
import app.model.Product;
import data.repository.BusinessRepository;
import app.business.repository.UpdateStockTask;

import java.nio.charset.Charset;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddStockErrorListener implements Response.ErrorListener {
	public final ActivityAddStock activity;
	public final String productName;
	public final String productPrice;
	public final String quantity;
	
	public AddStockErrorListener(ActivityAddStock activity, String productName, String productPrice, String quantity) {
		this.activity = activity;
		this.productName = productName;
		this.productPrice = productPrice;
		this.quantity = quantity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError errorResponse) {
		ActivityAddStock activity = this.activity;
		String productName = this.productName;
		String productPrice = this.productPrice;
		String quantity = this.quantity;
		NetworkResponse response = errorResponse.networkResponse;
		// The "update" extra selects editing an existing row; its id comes from "stockId", or 0
		// when that extra is absent.
		boolean isUpdate = activity.getIntent().hasExtra("update");
		BusinessViewModel viewModel = activity.viewModel;
		if (isUpdate) {
			// Price must parse as a double and quantity as a long; text such as "" or "1.5" for
			// quantity throws NumberFormatException before anything is saved.
			Product stock = new Product(productName, Double.parseDouble(productPrice), Long.parseLong(quantity), activity.selectedUnit,
					activity.getIntent().getLongExtra("stockId", 0L), "NOT_SAVED");
			BusinessRepository repository = viewModel.repository;
			Objects.requireNonNull(repository);
			// The update runs on the database's shared write executor, not on the caller's thread.
			Database.databaseWriteExecutor.execute(new UpdateStockTask(repository, stock));
		} else {
			// A new product takes the current time in milliseconds as its id.
			viewModel.addStock(new Product(productName, Double.parseDouble(productPrice), Long.parseLong(quantity), activity.selectedUnit, System.currentTimeMillis(), "NOT_SAVED"));
		}
		
		// Only server errors have their body logged; it is decoded with the platform default
		// charset and must be valid JSON, otherwise the JSONException is logged instead.
		if (errorResponse instanceof com.android.volley.ServerError) {
			try {
				byte[] data = response.data;
				Charset charset = Charset.defaultCharset();
				String body = new String(data, charset);
				Log.d("debugger ERROR", new JSONObject(body).toString());
			} catch (JSONException e) {
				Log.d("debugger ERROR", e.toString());
				e.printStackTrace();
			}
		}
	}
}
