package com.mobile.banking.core.ui.temporary.emulator;

/**
 * Constant values used by emulator and instrumentation checks.
 */
public final class EmulatorChecks {

    /**
     * Private constructor in order to <b>avoid instantiating</b> the class.
     */
    private EmulatorChecks() {
    }

    /**
     * Returns the goldfish indicator value.
     *
     * @return {@link String} goldfish indicator value.
     */
    public static String getGoldfishProp() {
        // Each getter returns a fixed literal on every call. Callers get an equal string each
        // time, and nothing here reads device state.
        return "goldfish";
    }

    /**
     * Gets the QEMU kernel property name.
     *
     * @return {@link String} qemu property name.
     */
    public static String getQemuKernelProp() {
        // System property name, not a value. It is paired with the value from getEmulatorFlag by
        // whatever code compares them.
        return "ro.kernel.qemu";
    }

    /**
     * Returns the value for emulator flag
     *
     * @return {@link String} containing the value for emulator flag
     */
    public static String getEmulatorFlag() {
        return "1";
    }

    /**
     * Returns the sdk name expected by emulators
     *
     * @return {@link String} containing the sdk name.
     */
    public static String getSdkName() {
        return "sdk";
    }

    /**
     * Returns server name
     *
     * @return {@link String} containing server name.
     */
    public static String getFridaServerName() {
        // Process name string. It has no other use inside this class.
        return "fridaserver";
    }
}
