/*
 * Copies an input stream into a file in 4096-byte chunks, writing only as many bytes as each read
 * returned, so 10,000 bytes are copied as 4096, 4096 and 1808. Both streams are closed on return,
 * including the one the caller passed in.
 */
package com.mobile.banking.core.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static void copyToFile(InputStream is, File file) throws IOException {
        try (OutputStream os = new FileOutputStream(file); InputStream input = is) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = input.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
        }
    }
}
