/*
 * Injectable, singleton-annotated repository with no fields or methods beyond its constructor.
 */
package com.mobile.banking.core.data.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigRepository {
    @Inject
    public ConfigRepository() {
    }
}
