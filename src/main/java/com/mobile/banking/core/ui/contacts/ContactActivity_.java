package com.mobile.banking.core.ui.contacts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;

import org.androidannotations.api.b.c_2;

/**
   contact_activity
 */
@SuppressLint("Registered")
public final class ContactActivity_
    extends ContactActivity
    implements org.androidannotations.api.b.a_2,
        org.androidannotations.api.b.b_2
{
     
    
    private final c_2 viewInjector = new c_2();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back after super.onCreate, so the earlier value is put
        // back once this activity is set up.
        final c_2 previousValue = c_2.a(viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousValue);
        // Runs after super.onCreate. The override below then binds contactsList and backIcon.
        setContentView(R.layout.contact_activity);
    }

    @Override
    public <T extends View> T c(int id) {
        // Unchecked cast: a view of another type at this id fails with ClassCastException where
        // the result is assigned.
        return ((T)findViewById(id));
    }

    private void registerInjector(Bundle savedInstanceState) {
        c_2.a(((org.androidannotations.api.b.b_2) this));
    }

    /**
     * All three setContentView overloads re-run view binding, so the fields match whichever layout
     * was set last.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a(((org.androidannotations.api.b.a_2) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a(((org.androidannotations.api.b.a_2) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a(((org.androidannotations.api.b.a_2) this));
    }

    @Override
    public void a(org.androidannotations.api.b.a_2 hasViews) {
        // These ids must exist in contact_activity; otherwise the fields stay null.
        contactsList = ((RecyclerView) hasViews.c(R.id.contactsRecyclerView));
        backIcon = ((ImageView) hasViews.c(R.id.backIcon));
        setupViews();
    }

}
