/*
 * Dagger factory that builds a ChallengeManager from the SecurityClient provider. Each get() goes
 * through provideInstance, reads the provider again and creates a new ChallengeManager. create
 * only wraps the provider.
 */
package com.mobile.banking.core.util.base;

import com.talronor.security.ecsl.SecurityClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityHelperFactory implements Factory<ChallengeManager> {
    private final Provider<SecurityClient> securityManagerProvider;

    @Override
    public ChallengeManager get() {
        return provideInstance();
    }

    public SecurityHelperFactory(Provider<SecurityClient> securityManagerProvider) {
        this.securityManagerProvider = securityManagerProvider;
    }

    public ChallengeManager provideInstance() {
        return new ChallengeManager(securityManagerProvider.get());
    }

    public static SecurityHelperFactory create(Provider<SecurityClient> securityManagerProvider) {
        return new SecurityHelperFactory(securityManagerProvider);
    }
}
