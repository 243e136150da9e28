package app.tango.security;

import app.tango.protection.Encoding;
import app.tango.util.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

final class TextFiles {
    /**
     * Reads at most maxBytes of a text file, in the given charset (the SDK's when null).
     */
    static String read(String path, long maxBytes, Charset charset) throws IOException {
        byte[] bytes;
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[(int) maxBytes];
            int total = 0;
            int count;
            while (total < buffer.length && (count = in.read(buffer, total, buffer.length - total)) != -1) {
                total += count;
            }
            bytes = StreamUtils.Reader.readAll(new ByteArrayInputStream(buffer, 0, total));
        }
        return new String(bytes, charset != null ? charset : Encoding.charset);
    }
}
