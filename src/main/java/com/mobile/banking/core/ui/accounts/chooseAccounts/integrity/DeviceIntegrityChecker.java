/*
 * Combines root detection with process, debug-flag, debugger and emulator probes into a single
 * yes/no answer through isCompromised; each probe is also public so callers can run it alone. The
 * root check is delegated to the injected RootDetector. The other probes read build constants, a
 * system property, the app's own flags and the running-service list through the stored Context.
 */
package com.mobile.banking.core.ui.accounts.chooseAccounts.integrity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;

import com.mobile.banking.core.ui.temporary.emulator.EmulatorChecks;
import com.mobile.banking.core.util.TextUtil;
import com.mobile.banking.core.util.d.RootDetector;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Detects rooted, debuggable, debugged or emulated devices and suspicious running processes.
 */
@Singleton
public class DeviceIntegrityChecker {

    private Context context;
    private RootDetector rootDetector;

    @Inject
    public DeviceIntegrityChecker(Context context, RootDetector rootDetector) {
        this.context = context;
        this.rootDetector = rootDetector;
    }

    public boolean isCompromised() {
        // Evaluated left to right with short-circuiting, so later probes are skipped once one
        // returns true.
        return rootDetector.isRooted() || hasSuspiciousProcess() || isDebuggable() || isDebuggerAttached() || isEmulator();
    }

    public boolean isEmulator() {
        try {
            // All three comparisons use values supplied by EmulatorChecks, and any one match is
            // enough.
            boolean hardwareMatches = Build.HARDWARE.contains(EmulatorChecks.getGoldfishProp());
            boolean propertyMatches = EmulatorChecks.getEmulatorFlag().equals(TextUtil.getSystemProperty(EmulatorChecks.getQemuKernelProp()));
            boolean modelMatches = Build.MODEL.equals(EmulatorChecks.getSdkName());

            return hardwareMatches || propertyMatches || modelMatches;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    public boolean isDebuggable() {
        // Tests the debuggable bit in the app's own ApplicationInfo flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }

    public boolean hasSuspiciousProcess() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 300 running services; a null result counts as no match.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(300);
        boolean suspiciousProcessFound = false;
        if(services != null){

            for (int i=0; i< services.size(); i++) {
                // Substring match on each service's process name; the loop keeps going after a
                // hit, which does not change the result.
                if(services.get(i).process.contains(EmulatorChecks.getFridaServerName())) {
                    suspiciousProcessFound = true;
                }
            }

        }
        return suspiciousProcessFound;
    }
}
