/*
 * Shows a list of Party contacts in a RecyclerView, one itemview_contact row per entry, filling in
 * the name, contact value and type. The contacts field starts null and counts as empty. Callers
 * assign it directly because there is no setter, so they must notify the adapter themselves.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevel.business.R;

import java.util.List;

import app.model.Party;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {

	public Context context;
	public List<Party> contacts;
	public final Function1<Party, Unit> clickListener;

	public ContactAdapter(Context context, Function1<? super Party, Unit> clickListener) {
		this.context = context;
		this.clickListener = (Function1<Party, Unit>) clickListener;
	}

	@Override
	public int getItemCount() {
		// A null list reports zero rows, so the RecyclerView never asks to bind a row before data
		// is set.
		List<Party> list = this.contacts;
		if (list != null) {
			Intrinsics.checkNotNull(list);
			return list.size();
		}
		return 0;
	}

	@Override
	public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(context).inflate(R.layout.itemview_contact, parent, false);
		return new ContactViewHolder(layout);
	}

	@Override
	public void onBindViewHolder(ContactViewHolder holder, int position) {
		Party party = null;
		List<Party> list = this.contacts;
		if (list != null) {
			party = list.get(position);
		}
		Intrinsics.checkNotNull(party);
		holder.name.setText(party.name);
		holder.contact.setText(party.contact);
		holder.contactType.setText(party.type);
		// Each bind builds new tap, call-button and long-press listeners from this adapter and the
		// current Party, because recycled holders move between contacts.
		holder.itemView.setOnClickListener(new ContactSelectListener(this, party));
		holder.callButton.setOnClickListener(new CallPhoneListener(party, this));
		holder.itemView.setOnLongClickListener(new PhoneLongClickListener(this, party));
	}
}
