package com.mobile.banking.core.data.session;

/**
 * Defines methods responsible for cleaning session.
 *
 */
public interface SessionCleanup {

    /**
     * Clears the session information.
     */
    void clearSession();

    /**
     * Clears a subset of the session state.
     */
    void clearToken();

}
