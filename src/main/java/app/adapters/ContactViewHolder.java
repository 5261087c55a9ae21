/*
 * Looks up the four views of a contact row once, when the holder is made, so each bind only sets
 * text and listeners.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

public final class ContactViewHolder extends RecyclerView.ViewHolder {

	public final MaterialTextView name;
	public final MaterialTextView contact;
	public final MaterialTextView contactType;
	public final MaterialButton callButton;

	public ContactViewHolder(View layout) {
		super(layout);
		View nameView = layout.findViewById(R.id.name);
		// Each cast expects the view under that id to be of the named widget type, or it throws
		// ClassCastException here. A missing id leaves the field null until bind calls setText on
		// it.
		this.name = (MaterialTextView) nameView;

		View contactView = layout.findViewById(R.id.contact);
		this.contact = (MaterialTextView) contactView;

		View contactTypeView = layout.findViewById(R.id.contacttype);
		this.contactType = (MaterialTextView) contactTypeView;

		View callView = layout.findViewById(R.id.call);
		this.callButton = (MaterialButton) callView;
	}
}
