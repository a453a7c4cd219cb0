/*
 * Holds one nullable Boolean per check result so each result is computed once and then reused.
 * Null means the check has not run yet, and any non-null value is the stored answer. RootDetector
 * uses it in one pattern: a check method reads the matching getter, runs the RootBeer call when it
 * sees null, stores the answer with the setter and returns it. The class does nothing beyond plain
 * get and set, so setting a field back to null is the only way to make a check run again.
 */
package com.mobile.banking.core.util.d;

class RootCheckCache {

    /**
     * Combined verdict stored by RootDetector.isRooted; stays null until that method runs, even
     * when some of the individual check fields below are already filled in.
     */
    private Boolean overall;
    private Boolean busyBoxBinary;
    private Boolean rwPaths;
    private Boolean magiskBinary;
    private Boolean suBinary;
    private Boolean testKeys;
    private Boolean suExecutable;
    private Boolean dangerousProps;
    private Boolean rootManagementApp;
    private Boolean suCommand;
    /**
     * Stores the OR of the eight artifact checks as computed by hasCachedRootArtifacts, kept apart
     * from overall, which also takes buildTags into account.
     */
    private Boolean rootFileFlag;
    private Boolean buildTags;
    private Boolean writableSystem;
    private Boolean nativeRootCheck;

    public Boolean getOverall() {
        return overall;
    }

    public void setOverall(Boolean overall) {
        this.overall = overall;
    }

    public Boolean getBusyBoxBinary() {
        return busyBoxBinary;
    }

    public void setBusyBoxBinary(Boolean busyBoxBinary) {
        this.busyBoxBinary = busyBoxBinary;
    }

    public Boolean getRwPaths() {
        return rwPaths;
    }

    public void setRwPaths(Boolean rwPaths) {
        this.rwPaths = rwPaths;
    }

    public Boolean getMagiskBinary() {
        return magiskBinary;
    }

    public void setMagiskBinary(Boolean magiskBinary) {
        this.magiskBinary = magiskBinary;
    }

    public Boolean getSuBinary() {
        return suBinary;
    }

    public void setSuBinary(Boolean suBinary) {
        this.suBinary = suBinary;
    }

    public Boolean getTestKeys() {
        return testKeys;
    }

    public void setTestKeys(Boolean testKeys) {
        this.testKeys = testKeys;
    }

    public Boolean getSuExecutable() {
        return suExecutable;
    }

    public void setSuExecutable(Boolean suExecutable) {
        this.suExecutable = suExecutable;
    }

    public Boolean getDangerousProps() {
        return dangerousProps;
    }

    public void setDangerousProps(Boolean dangerousProps) {
        this.dangerousProps = dangerousProps;
    }

    public Boolean getRootManagementApp() {
        return rootManagementApp;
    }

    public void setRootManagementApp(Boolean rootManagementApp) {
        this.rootManagementApp = rootManagementApp;
    }

    public Boolean getSuCommand() {
        return suCommand;
    }

    public void setSuCommand(Boolean suCommand) {
        this.suCommand = suCommand;
    }

    public Boolean getRootFileFlag() {
        return rootFileFlag;
    }

    public void setRootFileFlag(Boolean rootFileFlag) {
        this.rootFileFlag = rootFileFlag;
    }

    public void setBuildTags(Boolean buildTags) {
        this.buildTags = buildTags;
    }

    public Boolean getBuildTags() {
        return buildTags;
    }

    public void setWritableSystem(Boolean writableSystem) {
        this.writableSystem = writableSystem;
    }

    public Boolean getWritableSystem() {
        return writableSystem;
    }

    public Boolean getNativeRootCheck() {
        return nativeRootCheck;
    }

    public void setNativeRootCheck(Boolean nativeRootCheck) {
        this.nativeRootCheck = nativeRootCheck;
    }
}
