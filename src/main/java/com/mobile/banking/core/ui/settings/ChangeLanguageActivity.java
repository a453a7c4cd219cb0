/*
 * Lets the user switch between the two app languages and, once the server requests succeed,
 * restarts the home screen in the chosen language. initViews fills the row labels and marks the
 * active language. A row click runs handleErrorCode, which may first call getServiceDetails;
 * handleLoginError then fetches getServiceStatus for the chosen language, and onLanguageResponse
 * either logs out or applies the tag and restarts home. Any HttpException from either request goes
 * to checkConnectivity. The view fields are assigned by ChangeLanguageActivity_, not by this
 * class.
 */
package com.mobile.banking.core.ui.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsResponse;
import com.mobile.banking.core.data.model.servicesModel.e.a.ReportRequest;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.wear.WearDataSender;

import javax.inject.Inject;

import static com.mobile.banking.core.util.ext.ToolbarSetup.setupToolbar;

@SuppressLint("Registered")
public class ChangeLanguageActivity extends BaseActivity {

    @Inject
    ContactsCache languageSettings;

    @Inject
    ProfileStore sessionStore;

    @Inject
    ServicesRepository languageHelper;

    @Inject
    WearDataSender wearSyncManager;

    Toolbar toolbar;

    TextView secondLanguageLocalizedText;

    TextView secondLanguageText;

    TextView mainLanguageLocalizedText;

    TextView mainLanguageText;

    ImageView secondCheck;

    ImageView mainCheck;

    View secondLanguageLayout;

    View mainLanguageLayout;

    @Override
    protected void initViews() {
        setupToolbar(this, toolbar);
        // Labels are filled before refreshSession marks the current choice; both read view fields
        // that must already be bound.
        onSingleTypeAvailable();
        refreshSession();
    }

    private void onSingleTypeAvailable() {
        // Only this label depends on the active language: it uses the main-language wording while
        // the main language is selected and the second-language wording otherwise. The other three
        // labels are fixed.
        secondLanguageLocalizedText.setText(getString(LocaleHelper.isMainLanguageSelected()
                ? com.mobile.banking.core.R.string.second_language_in_main
                : com.mobile.banking.core.R.string.second_language_in_second));
        secondLanguageText.setText(getString(com.mobile.banking.core.R.string.second_language_in_second));

        mainLanguageLocalizedText.setText(getString(com.mobile.banking.core.R.string.main_language_in_main));
        mainLanguageText.setText(getString(com.mobile.banking.core.R.string.main_language_in_second));
    }

    private void refreshSession() {
        // The second language is tested first. If neither check is true, no check mark is shown
        // and both rows stay enabled. Disabling the active row stops a click from choosing the
        // language already in use.
        if (LocaleHelper.isSecondLanguageSelected()) {
            secondCheck.setVisibility(View.VISIBLE);
            secondLanguageLayout.setEnabled(false);
        } else if (LocaleHelper.isMainLanguageSelected()) {
            mainCheck.setVisibility(View.VISIBLE);
            mainLanguageLayout.setEnabled(false);
        }
    }

    void onBackIconClick() {
        super.onBackPressed();
    }

    void onSecondLanguageClick() {
        // A tap is ignored while ClickGuard reports it blocked, so no request chain starts for it.
        if (ClickGuard.isBlocked()) {
            return;
        }

        handleErrorCode(LocaleHelper.getSecondLanguageTag());
    }

    void onMainLanguageClick() {
        // Same guard as onSecondLanguageClick; only the tag passed on differs.
        if (ClickGuard.isBlocked()) {
            return;
        }

        handleErrorCode(LocaleHelper.getMainLanguageTag());
    }

    private void handleErrorCode(String tag) {
        // The loading indicator is hidden again at the end of onLanguageResponse, on both of its
        // branches.
        showLoading();

        // Only the language part of the tag's locale is sent and compared, so any region part of
        // the tag plays no role in this check or in the request.
        final String language = LocaleHelper.getLocaleByTag(tag).getLanguage();

        final ReportRequest reportRequest = ReportRequest.builder()
                .setLang(language)
                .setDeviceId(application.getHashedDeviceId())
                .build();

        // The stored language is only updated when one is known and differs from the chosen one
        if (languageSettings.getLastLookupKey() != null &&
                !languageSettings.getLastLookupKey().equals(language)) {
            // Example: the stored key differs from the chosen code, so getServiceDetails runs with
            // the flag true, and on success onLanguageUpdated continues to handleLoginError. When
            // the key is null or equal, the else branch goes there directly, so both paths end in
            // the same status request.
            getDataComponent().subscribe(languageHelper.getServiceDetails(languageSettings, application.getSessionRepository(),
                    true, reportRequest), contactsResponse -> onLanguageUpdated(tag, contactsResponse), this::checkConnectivity);
        } else {
            handleLoginError(tag);
        }
    }

    /**
     * The response body is not read; success only lets the flow continue.
     */
    private void onLanguageUpdated(String tag, ContactsResponse contactsResponse) {
        handleLoginError(tag);
    }

    private void handleLoginError(String tag) {
        // Requests the service status for the chosen language code; the result goes to
        // onLanguageResponse and any HttpException to checkConnectivity.
        getDataComponent().subscribe(languageHelper.getServiceStatus(sessionStore,
                application.getSessionRepository(),
                LocaleHelper.getLocaleByTag(tag).getLanguage()),
                startupData -> onLanguageResponse(tag, startupData),
                this::checkConnectivity);
    }

    private void onLanguageResponse(final String tag, final StartupData startupDataStatus) {
        // If sessionStore still reports missing fields after the status request, the state is
        // logged with the fields encoded as bits, and the user is logged out with code 503 instead
        // of switching language.
        if (sessionStore.hasMissingFields()) {
            CrashlyticsLogger.logError(new ProfileStore.ProfileStateException("ChangeLanguageActivity - initResponse set to null, fields status: "
                    + ValueFormatter.booleansToBits(sessionStore.missingFields())));
            logout(503, null);
        } else {
            navigateToDeviceBlocked(tag);
        }

        hideLoading();
    }

    private void checkConnectivity(HttpException e) {
        // Both requests share this handler, so any HTTP failure ends the session with the server's
        // code and message.
        logout(e.getCode(), e.getErrorMessage());
    }

    /**
     * The tag is applied before the watch is notified and home is started anew, in a fresh task,
     * so that it shows the chosen language. finish() removes this screen from the back stack.
     */
    private void navigateToDeviceBlocked(String tag) {
        LocaleHelper.wrapContextWithTag(getBaseContext(), tag);

        wearSyncManager.sendLanguage(getBaseApplication());

        startActivity(HomeActivity.intentForWatchLogin(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));

        finish();
    }
}
