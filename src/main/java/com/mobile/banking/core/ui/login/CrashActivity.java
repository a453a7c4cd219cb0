/*
 * Screen shown after a crash caught by CustomActivityOnCrash. It inflates the crash layout, resets
 * the app's data source, clears the contacts cache, and offers a button that restarts the app with
 * the crash configuration carried by the launching intent. Views must be found before the button
 * is set up, because setupActionButton uses the actionDone field.
 */
package com.mobile.banking.core.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.views.SafeClickListener;

import java.util.Objects;

import javax.inject.Inject;

@SuppressLint("Registered")
public class CrashActivity extends BaseActivity {

    @Inject
    ContactsCache contactsCache;
    @Inject
    BaseApplication application;

    private Button actionDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crash_activity);
        findViews();
        setupActionButton();

        // Both reset steps run only when application was injected; contactsCache is not checked on
        // its own.
        if (application != null) {
            application.initDataSource();
            contactsCache.clear();
        }

    }

    private void findViews() {
        actionDone = findViewById(R.id.actionDone);
    }

    /**
     * The button is hidden when there is no intent or CustomActivityOnCrash.getConfigFromIntent returns null for it.
     */
    private void setupActionButton() {
        Intent intent = getIntent();
        if (intent != null && CustomActivityOnCrash.getConfigFromIntent(intent) != null) {
            // A tap restarts the app, and the config is read again from the intent at that moment
            // rather than kept from this check.
            actionDone.setOnClickListener((SafeClickListener) () -> {
                restartApp();
            });
            return;
        }
        actionDone.setVisibility(View.GONE);
    }

    private void restartApp() {
        // requireNonNull throws rather than passing null on if getConfigFromIntent no longer yields a value at click
        // time.
        CustomActivityOnCrash.restartApplication(this, Objects.requireNonNull(CustomActivityOnCrash.getConfigFromIntent(getIntent())));
    }

    @Override
    protected void initViews() {
    }
}
