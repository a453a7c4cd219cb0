/*
 * Displays cached contacts in a sticky-header list with a phone section and an email section, and
 * opens the dialer or a mail app when an entry is tapped. initViews wires the back button and the
 * RecyclerView adapters, then reads the injected ContactsCache. It groups those contacts by type
 * into sectionsByType, creates a section for each supported type, fills the sections and refreshes
 * the adapter. The view fields are assigned from outside by ContactActivity_, and repository and
 * contactsData are set by ContactActivityMembersInjector.
 */
package com.mobile.banking.core.ui.contacts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsResponse;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * Contact list
 */
@SuppressLint("Registered")
public class ContactActivity extends BaseActivity {

    RecyclerView contactsList;
    ImageView backIcon;

    private ContactsAdapter sectionAdapter;
    private StickyHeaderAdapter stickyAdapter;

    @Inject
    ServicesRepository repository;
    @Inject
    ContactsCache contactsData;

    private final String phoneType = "PHONE";
    private final String emailType = "EMAIL";

    /**
     * Maps each contact type to its contacts and keeps the keys in first-seen order; loadContacts
     * fills it and nothing here clears it.
     */
    private LinkedHashMap<String, ArrayList<ContactsResponse.Contact>> sectionsByType = new LinkedHashMap<>();

    @Override
    protected void initViews() {
        // Order matters: loadContacts ends in buildSections, which uses the sectionAdapter and
        // stickyAdapter created by setupContactsList, so loading first would hit null adapters.
        setupBackButton();
        setupContactsList();
        loadContacts();
    }

    private void setupBackButton() {
        backIcon.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        // The pulse animation is started just before finish(), and the caller receives
        // RESULT_CANCELED.
        backIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        setResult(RESULT_CANCELED);
        finish();
    }

    private void setupContactsList() {
        StickyHeaderLayoutManager stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
        contactsList.setLayoutManager(stickyHeaderLayoutManager);

        // ContactsAdapter owns the sections, and StickyHeaderAdapter wraps it as the adapter
        // actually set on the RecyclerView, so footer and refresh calls go through stickyAdapter.
        sectionAdapter = new ContactsAdapter(this, this::onItemClick);
        stickyAdapter = new StickyHeaderAdapter(sectionAdapter);
        contactsList.setAdapter(stickyAdapter);
    }

    private void onItemClick(ContactsResponse.Contact contact) {
        // Calling equals on the constant copes with a null type, and a contact whose type is
        // neither PHONE nor EMAIL does nothing when tapped.
        if (phoneType.equals(contact.getType())) {
            dialPhone(contact.getValue());
        } else if (emailType.equals(contact.getType())) {
            sendEmail(contact.getValue());
        }
    }

    private void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // If no installed app handles the intent, resolveActivity returns null and the tap is
        // ignored, so startActivity never throws ActivityNotFoundException here.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void sendEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The mailto URI carries no address; the recipient goes in EXTRA_EMAIL as a one-element
        // array, which becomes the To list.
        intent.setData(Uri.parse("mailto:"));
        String[] to = {email};
        intent.putExtra(Intent.EXTRA_EMAIL, to);

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void loadContacts() {
        // A null response, a null list or an empty list builds nothing, so the screen shows no
        // sections.
        if (hasContacts()) {
            List<ContactsResponse.Contact> contacts = contactsData.getContactsResponse().getContacts();
            groupContacts(contacts);
            buildSections();
        }
    }

    private void enableLastSectionFooter() {
        stickyAdapter.setLastSectionFooterVisible(true);
    }

    private boolean hasContacts() {
        return contactsData.getContactsResponse() != null &&
                contactsData.getContactsResponse().getContacts() != null &&
                !contactsData.getContactsResponse().getContacts().isEmpty();
    }

    private void groupContacts(List<ContactsResponse.Contact> contacts) {
        // Example: PHONE a, EMAIL b, PHONE c become {PHONE=[a, c], EMAIL=[b]}; a type seen for the
        // first time gets a fresh list before its contact is added.
        for (ContactsResponse.Contact contact : contacts) {
            if (sectionsByType.keySet().contains(contact.getType())) {
                sectionsByType.get(contact.getType()).add(contact);
            } else {
                sectionsByType.put(contact.getType(), new ArrayList<>());
                sectionsByType.get(contact.getType()).add(contact);
            }
        }
    }

    private void buildSections() {
        // Headers must exist before items are added, because addItemsToSection looks sections up
        // by type. Items go into the existing lists in place, so the final notify call is what
        // redraws them.
        addSectionHeaders();
        addSectionItems();
        enableLastSectionFooter();
        stickyAdapter.notifyAllSectionsDataSetChanged();
    }

    private void addSectionHeaders() {
        // Phone always comes before email, whatever order the types appeared in the data, and any
        // other type gets no section.
        if (sectionsByType.keySet().contains(phoneType)) {
            addSectionHeader(getString(R.string.contact_type_via_phone), phoneType);
        }
        if (sectionsByType.keySet().contains(emailType)) {
            addSectionHeader(getString(R.string.contact_type_via_email), emailType);
        }
    }

    private void addSectionHeader(String headerName, String headerType) {
        // The type goes in as the third argument, and findSectionByType later matches it against
        // getSubtitle().
        sectionAdapter.addSection(new ListSection<>(headerName, new ArrayList<>(), headerType));
    }

    /**
     * Only types with a header get items here, since findSectionByType throws for a type with none.
     */
    private void addSectionItems() {
        for (String sectionType : sectionsByType.keySet()) {
            if (phoneType.equals(sectionType) || emailType.equals(sectionType)) {
                addItemsToSection(sectionType, sectionsByType.get(sectionType));
            }
        }
    }

    private void addItemsToSection(String sectionType, ArrayList<ContactsResponse.Contact> items) {
        ListSection<ContactsResponse.Contact> section = sectionAdapter.findSectionByType(sectionType);
        // Appends to the section's own item list rather than replacing that list.
        section.getItems().addAll(items);
    }

}
