/*
 * Checked exception that carries only a message string.
 */
package com.mobile.banking.core.data.repository;

public class RepositoryException extends Exception {
    public RepositoryException(String message) {
        super(message);
    }
}
