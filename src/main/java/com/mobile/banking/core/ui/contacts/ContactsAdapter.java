/*
 * Supplies the views for the contacts list to the section framework. It inflates the item, header
 * and footer views, binds each contact's label and value, and passes taps to the ItemClickListener
 * the activity supplies. Sections are created and filled from outside, and findSectionByType lets
 * the activity find one by the type it was tagged with.
 */
package com.mobile.banking.core.ui.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsResponse;
import com.mobile.banking.core.ui.components.SectionHeader;
import com.mobile.banking.core.util.views.SafeClickListener;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.SectionAdapter;
import com.mobile.banking.core.util.views.sections.holders.FooterViewHolder;
import com.mobile.banking.core.util.views.sections.holders.HeaderViewHolder;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;

public class ContactsAdapter extends SectionAdapter<ContactsResponse.Contact> {

    private Context context;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(ContactsResponse.Contact contact);
    }

    public ContactsAdapter(Context context, ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.contact_item, parent, false));
    }

    @Override
    protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Headers are built in code as a SectionHeader rather than inflated from a layout.
        return new HeaderViewHolder(new SectionHeader(context));
    }

    @Override
    protected FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // This footer is shown after the last section only when the activity turns footers on
        // through the sticky adapter.
        View view = LayoutInflater.from(context).inflate(R.layout.transparent_view, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ListSection section, ItemViewHolder itemViewHolder, ContactsResponse.Contact contact) {

        // A null contact leaves the recycled row showing whatever it held before.
        if (contact != null) {
            View itemView = itemViewHolder.getItemView();
            TextView label = itemView.findViewById(R.id.contactLabel);
            TextView value = itemView.findViewById(R.id.contactValue);
            MaterialRippleLayout contactLayout = itemView.findViewById(R.id.contactLayout);

            label.setText(contact.getLabel());
            value.setText(contact.getValue());
            // The listener is replaced on every bind, so a recycled row always reports the contact
            // it now shows.
            contactLayout.setOnClickListener((SafeClickListener) () -> onItemClicked(contact));

        }
    }

    private void onItemClicked(ContactsResponse.Contact contact) {
        itemClickListener.onItemClick(contact);
    }

    @Override
    protected void onBindHeaderViewHolder(ListSection section, HeaderViewHolder headerViewHolder) {
        // Header text is the section title, such as the via-phone or via-email string the activity
        // passed when creating the section.
        TextView greyHeaderName = headerViewHolder.getHeaderView().findViewById(R.id.greyHeaderLabel);
        greyHeaderName.setText(section.getTitle());
    }

    public ListSection<ContactsResponse.Contact> findSectionByType(String type) {
        // Scans in order and returns the first section whose subtitle equals type. A null type
        // makes equals throw NullPointerException, and no match ends in the RuntimeException
        // below.
        for (ListSection<ContactsResponse.Contact> section : getSections()) {
            if (type.equals(section.getSubtitle())) {
                return section;
            }
        }
        throw new RuntimeException("Section has not been found");
    }
}
