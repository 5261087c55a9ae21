/*
 * Shows the business's saved contacts from BusinessViewModel, filters them by name as the user
 * types in the search box, and opens a bottom action sheet for a tapped contact. onCreate obtains
 * the view model, sets up the sheet and its backdrop, and creates ContactAdapter with this
 * activity as its click function, so a tap lands in invoke. invoke fills the sheet and records
 * selectedContact, which is set before the edit, call and delete listeners act on the sheet.
 * ContactListObserver is subscribed to the view model's contacts and receives this activity.
 * Searching always filters the contacts field, not whatever the adapter is currently showing, so
 * that field has to hold the full list.
 */
package com.norrevel.business.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.adapters.ContactAdapter;
import app.dialog.BaseActivity;
import app.listeners.AddContactListener;
import app.listeners.ContactBackClickListener;
import app.listeners.ContactSheetEditClickListener;
import app.listeners.ContactListObserver;
import app.listeners.ContactSheetCallClickListener;
import app.listeners.ContactSheetDeleteClickListener;
import app.listeners.ContactSheetCollapseListener;
import app.model.Party;
import app.preferences.PreferenceManager;
import app.business.dao.BusinessViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements Function1 so the adapter can call invoke with the tapped contact.
 */
public final class ContactActivity extends BaseActivity implements SearchView.OnQueryTextListener, Function1 {
    public ContactAdapter contactsAdapter;
    /**
     * Source list for the search filter; it starts empty, so filtering finds nothing until it is
     * filled.
     */
    public List<Party> contacts = new ArrayList<>();
    public BusinessViewModel viewModel;
    public BottomSheetBehavior<View> behavior;
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    /**
     * The contact whose actions are on the sheet; it stays null until the first tap.
     */
    public Party selectedContact;

    @Override
    public void onBackPressed() {
        BottomSheetBehavior<?> behavior = this.behavior;
        // An expanded action sheet takes the first back press and is only collapsed.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Otherwise back goes through the dispatcher, with a slide to the right.
            getOnBackPressedDispatcher().onBackPressed();
            this.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
        }
    }

    // Shows the action sheet for the contact picked in the list
    @Override
    public Object invoke(Object item) {
        // The cast throws if the adapter passes anything other than a Party.
        Party contact = (Party) item;
        this.selectedContact = contact;
        ((MaterialTextView)this.findViewById(R.id.itemContactName)).setText(contact.name);
        ((AppCompatRatingBar)this.findViewById(R.id.itemContactRating)).setRating(contact.rate);
        // code must be non-null here; when present it has to be numeric, because parseInt is
        // applied to it.
        if (contact.code.length() > 0) {
            ((CountryCodePicker)this.findViewById(R.id.itemContactCountry)).setVisibility(View.VISIBLE);
            ((CountryCodePicker)this.findViewById(R.id.itemContactCountry)).setCountryForPhoneCode(Integer.parseInt(contact.code));
        } else {
            ((CountryCodePicker)this.findViewById(R.id.itemContactCountry)).setVisibility(View.GONE);
        }

        ((MaterialTextView)this.findViewById(R.id.itemContact)).setText(contact.code.length() > 0 ? contact.code + contact.contact : contact.contact);
        BottomSheetBehavior<?> behavior = this.behavior;
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Function1 must return a value, and Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreferenceManager(this);
        this.setContentView(R.layout.activity_contact);
        ((Toolbar)this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new ContactBackClickListener(this));
        View searchPlate = ((SearchView)this.findViewById(R.id.searchContact)).findViewById(R.id.search_plate);
        // search_plate is the SearchView's own inner field container, recoloured here to colour
        // A2.
        searchPlate.setBackgroundColor(this.getResources().getColor(R.color.A2));
        ((SearchView)this.findViewById(R.id.searchContact)).setOnQueryTextListener(this);

        // Takes the view model from the activity's store, creating and storing it when it is missing
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication());
        ViewModelStore store = this.getViewModelStore();
        // Repeats ViewModelProvider's own requirement that a view model class have a canonical
        // name.
        String canonicalName = BusinessViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // get returns the instance already in this activity's store when one exists, so the same
        // view model survives a configuration change.
        this.viewModel = new ViewModelProvider(store, factory).get(BusinessViewModel.class);

        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from((LinearLayoutCompat)this.findViewById(R.id.contactAction));
        this.behavior = sheetBehavior;
        // Fades the backdrop in while the action sheet slides and hides it once collapsed
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                ContactActivity.this.findViewById(R.id.bg).setVisibility(View.VISIBLE);
                ContactActivity.this.findViewById(R.id.bg).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                View view;
                int visibility;
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    view = ContactActivity.this.findViewById(R.id.bg);
                    visibility = View.GONE;
                } else {
                    view = ContactActivity.this.findViewById(R.id.bg);
                    visibility = View.VISIBLE;
                }
                view.setVisibility(visibility);
            }
        };
        this.bottomSheetCallback = callback;
        sheetBehavior.addBottomSheetCallback(callback);
        // The second argument is this activity acting as the click function that calls invoke.
        this.contactsAdapter = new ContactAdapter(this, this);
        // The observer is bound to this activity as lifecycle owner and receives the activity so
        // it can update the list.
        this.viewModel.contacts.observe(this, new ContactListObserver(this));
        RecyclerView contactList = this.findViewById(R.id.contacts);
        contactList.setAdapter(this.contactsAdapter);
        ((ExtendedFloatingActionButton)this.findViewById(R.id.saveNewContact)).setOnClickListener(new AddContactListener(this));
        this.findViewById(R.id.bg).setOnClickListener(new ContactSheetCollapseListener(this));
        ((LinearLayoutCompat)this.findViewById(R.id.update)).setOnClickListener(new ContactSheetEditClickListener(this));
        ((LinearLayoutCompat)this.findViewById(R.id.call)).setOnClickListener(new ContactSheetCallClickListener(this));
        ((LinearLayoutCompat)this.findViewById(R.id.delete)).setOnClickListener(new ContactSheetDeleteClickListener(this));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List<Party> results = new ArrayList<>();
        // An empty query restores the whole contact list.
        if (newText.length() == 0) {
            results.clear();
            results.addAll(this.contacts);
        } else {
            List<Party> matches = new ArrayList<>();
            for (Party contact : this.contacts) {
                // The match is case-insensitive and can fall anywhere in the name, so "ann"
                // matches "Joanne".
                if (StringsKt.contains(contact.name, newText, true)) {
                    matches.add(contact);
                }
            }

            results.clear();
            results.addAll(matches);
        }

        ContactAdapter adapter = this.contactsAdapter;
        // The adapter's list is replaced outright and fully redrawn, so the earlier filtered list
        // is not reused.
        adapter.contacts = results;
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on every keystroke, so submitting adds nothing and only marks
        // the event as handled.
        return true;
    }

}
