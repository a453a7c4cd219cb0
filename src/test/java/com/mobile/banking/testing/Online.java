package com.mobile.banking.testing;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The test phone on the internet. Before it explains a failed request, the app asks whether the phone
 * is online (ReactiveNetwork: http://clients3.google.com/generate_204 answers 204). Here a local
 * stand-in answers that check as the phone's HTTP proxy; hosts on 127.0.0.1 (the bank-server
 * stand-in) are reached directly, as without a proxy. Close to take the phone offline again.
 */
public final class Online implements AutoCloseable {

    private static final String[] PROPERTIES = {"http.proxyHost", "http.proxyPort"};

    private final HttpServer server;
    private final String[] previous = new String[PROPERTIES.length];

    private Online() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        for (int i = 0; i < PROPERTIES.length; i++) {
            previous[i] = System.getProperty(PROPERTIES[i]);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public static Online connect() throws Exception {
        return new Online();
    }

    @Override
    public void close() {
        for (int i = 0; i < PROPERTIES.length; i++) {
            if (previous[i] == null) {
                System.clearProperty(PROPERTIES[i]);
            } else {
                System.setProperty(PROPERTIES[i], previous[i]);
            }
        }
        server.stop(0);
    }
}
