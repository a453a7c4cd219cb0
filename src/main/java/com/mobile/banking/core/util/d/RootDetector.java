/*
 * Answers root-detection questions by running RootBeer library checks once and caching each answer
 * in a RootCheckCache owned by this instance. Every public check follows the same pattern: if its
 * cache field is null, compute the result, store it, then return the stored value, so repeated
 * calls never re-run the work. isRooted builds its verdict from the other checks through
 * hasRootIndicator and hasRootArtifacts, so calling it also fills in whichever check fields it
 * reaches.
 */
package com.mobile.banking.core.util.d;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RootDetector {

    private RootBeer rootBeer;

    private RootCheckCache cache;

    @Inject
    protected RootDetector(Context context) {
        rootBeer = new RootBeer(context);
        cache = new RootCheckCache();
        rootBeer.setLogging(false);
    }

    public boolean isRooted() {
        // The first call does the work; later calls return the cached verdict even if the device
        // state has changed since.
        if (cache.getOverall() == null) {
            cache.setOverall(hasRootIndicator());
        }

        return cache.getOverall();
    }

    private boolean hasRootIndicator() {
        // Short-circuit OR: if any artifact check is true, hasBuildTags is never called and its
        // cache field stays null.
        return hasRootArtifacts() || hasBuildTags();
    }

    private boolean hasRootArtifacts() {
        // Evaluation stops at the first true result, e.g. when hasRootManagementApp returns true
        // none of the other seven RootBeer calls run and their fields stay null. hasRwPaths,
        // hasWritableSystem and hasNativeRootCheck are not part of this chain or of isRooted.
        return hasRootManagementApp() || hasDangerousProps() ||
                hasSuExecutable() || hasSuBinary() || hasMagiskBinary() ||
                hasSuCommand() || hasBusyBoxBinary() || hasTestKeys();
    }

    public boolean hasBusyBoxBinary() {
        if (cache.getBusyBoxBinary() == null) {
            cache.setBusyBoxBinary(rootBeer.checkForBusyBoxBinary());
        }

        return cache.getBusyBoxBinary();
    }

    public boolean hasRwPaths() {
        if (cache.getRwPaths() == null) {
            cache.setRwPaths(rootBeer.checkForRWPaths());
        }

        return cache.getRwPaths();
    }

    public boolean hasMagiskBinary() {
        if (cache.getMagiskBinary() == null) {
            cache.setMagiskBinary(rootBeer.checkForMagiskBinary());
        }

        return cache.getMagiskBinary();
    }

    public boolean hasSuBinary() {
        if (cache.getSuBinary() == null) {
            cache.setSuBinary(rootBeer.checkForSuBinary());
        }

        return cache.getSuBinary();
    }

    public boolean hasTestKeys() {
        if (cache.getTestKeys() == null) {
            cache.setTestKeys(rootBeer.checkSuExists());
        }

        return cache.getTestKeys();
    }

    public boolean hasSuExecutable() {
        if (cache.getSuExecutable() == null) {
            cache.setSuExecutable(rootBeer.detectPotentiallyDangerousApps());
        }

        return cache.getSuExecutable();
    }

    public boolean hasDangerousProps() {
        if (cache.getDangerousProps() == null) {
            cache.setDangerousProps(rootBeer.detectTestKeys());
        }

        return cache.getDangerousProps();
    }

    public boolean hasRootManagementApp() {
        if (cache.getRootManagementApp() == null) {
            cache.setRootManagementApp(rootBeer.isRootedWithoutBusyBoxCheck());
        }

        return cache.getRootManagementApp();
    }

    public boolean hasSuCommand() {
        if (cache.getSuCommand() == null) {
            cache.setSuCommand(rootBeer.isRooted());
        }

        return cache.getSuCommand();
    }

    public boolean hasCachedRootArtifacts() {
        if (cache.getRootFileFlag() == null) {
            // Reuses the per-check caches, so any check already answered through isRooted is not
            // run again; only the combined result is new, stored in rootFileFlag.
            cache.setRootFileFlag(hasRootArtifacts());
        }

        return cache.getRootFileFlag();
    }

    public boolean hasBuildTags() {
        if (cache.getBuildTags() == null) {
            cache.setBuildTags(rootBeer.detectRootCloakingApps());
        }

        return cache.getBuildTags();
    }

    public boolean hasWritableSystem() {
        if (cache.getWritableSystem() == null) {
            cache.setWritableSystem(rootBeer.detectRootManagementApps());
        }

        return cache.getWritableSystem();
    }

    public boolean hasNativeRootCheck() {
        if (cache.getNativeRootCheck() == null) {
            // Unlike the other checks, this calls a static RootBeer utility rather than the
            // rootBeer instance.
            cache.setNativeRootCheck(com.scottyab.rootbeer.util.Utils.isSelinuxFlagInEnabled());
        }

        return cache.getNativeRootCheck();
    }

}
