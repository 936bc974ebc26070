package cn.mellazo.piats.drug.update.util;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Measures how fast a site answers.
 */
public class NetSpeedUtil {

    private static final int TIMEOUT = 5000;

    /**
     * The milliseconds it takes to read the whole page at url, or Long.MAX_VALUE when it cannot be
     * read.
     */
    public static long getReadTime(String url) {
        long start = System.currentTimeMillis();
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            InputStream in = connection.getInputStream();
            try {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) {
                    // read to the end
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
        return System.currentTimeMillis() - start;
    }
}
