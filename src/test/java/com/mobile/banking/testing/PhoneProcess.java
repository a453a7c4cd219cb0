package com.mobile.banking.testing;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the phone (PhoneDevice: the phone app, the bank-server stand-in, the phone on the wearable network)
 * in a JVM of its own beside a watch test: the phone app's class path and its own Robolectric configuration
 * (the test class path less the watch's test classes), this JVM's options, the same wearable network
 * directory. close() stops it.
 */
public final class PhoneProcess implements AutoCloseable {

    private final Process process;
    private final File stop;

    private PhoneProcess(Process process, File stop) {
        this.process = process;
        this.stop = stop;
    }

    /** A phone whose app is not activated. */
    public static PhoneProcess start() throws Exception {
        return start(false);
    }

    /** A phone; activated: its user activated the app first (SignedIn.activate). */
    public static PhoneProcess start(boolean activated) throws Exception {
        File target = new File("target").getAbsoluteFile();
        File ready = new File(target, "phone-device.ready");
        File stop = new File(target, "phone-device.stop");
        ready.delete();
        stop.delete();
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        StringBuilder phoneClassPath = new StringBuilder();
        for (String entry : classPath.split(File.pathSeparator)) {
            if (!entry.replace('\\', '/').replaceAll("/$", "").endsWith("/wear-test-classes")) {
                phoneClassPath.append(phoneClassPath.length() == 0 ? "" : File.pathSeparator).append(entry);
            }
        }
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.add("-D" + "wearable.dir=" + System.getProperty("wearable.dir", new File(target, "wearable").getPath()));
        command.add("-Dphone.ready=" + ready);
        command.add("-Dphone.stop=" + stop);
        command.add("-Dphone.activated=" + activated);
        command.add("-cp");
        command.add(phoneClassPath.toString());
        command.add("org.junit.runner.JUnitCore");
        command.add(PhoneDevice.class.getName());
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(target, "phone-device.log"))).start();
        long end = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
        while (!ready.exists()) {
            if (!process.isAlive() || System.currentTimeMillis() > end) {
                process.destroyForcibly();
                throw new IllegalStateException("the phone did not start: see target/phone-device.log");
            }
            Thread.sleep(100);
        }
        return new PhoneProcess(process, stop);
    }

    @Override
    public void close() throws Exception {
        stop.createNewFile();
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
    }
}
