package com.mobile.banking.core.data.cookies;

import android.net.Uri;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.AppSettings;

import javax.inject.Inject;

/**
 * Endpoint sieci
 *
 */
public final class EndpointProvider {

    /**
     * Obiekt aplikacji
     */
    private final BaseApplication application;

    /**
     * Konfiguracja buildu
     */
    private final AppConfig buildConfig;

    /**
     * Konstruktor domyślny
     */
    @Inject
    public EndpointProvider(BaseApplication baseApplication, AppConfig buildConfig) {
        this.application = baseApplication;
        this.buildConfig = buildConfig;
    }

    /**
     * Utworzenie URL dla endpoint’a; port z ustawień, a gdy port z konfiguracji nie jest liczbą - port z konfiguracji
     *
     * @return Utworzony URL endpoint’a
     */
    public final String buildEndpointUrl() {
        // Logs the URL using the configured port, before any stored SERVER_PORT is applied.
        timber.log.Timber.d("createEndpointUrl() called: " + buildConfig.getServerUrl() + buildConfig.getServerPort() + buildConfig.getContextPath() + buildConfig.getApiPath(),
                new Object[0]);

        int port;
        try {
            // A stored SERVER_PORT wins, and the configured port is only its default. parseInt
            // runs first, so a non-numeric configured port throws even when a port is stored.
            // Example: configured "8443" with stored 9443 gives server URL + "9443" + context path
            // + API path.
            port = AppSettings.loadInt(application.getApplicationContext(), "SERVER_PORT", Integer.parseInt(buildConfig.getServerPort()));
            return buildConfig.getServerUrl() + port + buildConfig.getContextPath() + buildConfig.getApiPath();
        } catch (NumberFormatException e) {
            // The configured port string is used as is, and any stored port is ignored.
            return buildConfig.getServerUrl() + buildConfig.getServerPort() + buildConfig.getContextPath() + buildConfig.getApiPath();
        }
    }

    /**
     * Zbudowanie pełnego adresu na podstawie relatywnego
     *
     * @param path Ścieżka relatywna
     * @return Zbudowany adres na podstawie relatywnego
     */
    public final Uri buildUri(String path) {
        // path is appended as given, with no separator added between it and the API path.
        return Uri.parse(buildEndpointUrl() + path);
    }
}
