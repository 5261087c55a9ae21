package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

/**
 * Caches the row's views once per holder, so binding a recycled row never repeats the lookups.
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder {

	public final MaterialTextView name;
	public final MaterialTextView contact;
	public final MaterialTextView contactType;
	public final MaterialButton callButton;

	public ContactViewHolder(View layout) {
		super(layout);
		View findViewById = layout.findViewById(R.id.name);
		this.name = (MaterialTextView) findViewById;

		View findViewById2 = layout.findViewById(R.id.contact);
		this.contact = (MaterialTextView) findViewById2;

		// The layout must provide name, contact, contacttype and call with these widget types. A
		// wrong type throws ClassCastException here, and a missing id leaves the field null.
		View findViewById3 = layout.findViewById(R.id.contacttype);
		this.contactType = (MaterialTextView) findViewById3;

		View findViewById4 = layout.findViewById(R.id.call);
		this.callButton = (MaterialButton) findViewById4;
	}
}
