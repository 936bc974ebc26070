/*
 * Loads one classpath properties file at construction and answers lookups from it. A system
 * property comes first, then the file, then the caller's default.
 */
package cn.mellazo.core.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * A properties file of the classpath. A system property of the same key overrides its value.
 */
public class PropertiesFile {

    private final Properties properties = new Properties();

    public PropertiesFile(String resource) {
        // A missing resource gives null; the properties then stay empty, and every lookup falls to
        // a system property or the default.
        InputStream in = PropertiesFile.class.getClassLoader().getResourceAsStream(resource);
        try {
            if (in != null) {
                // Read through a UTF-8 reader, because Properties.load of a raw stream would
                // decode it as ISO-8859-1.
                properties.load(new InputStreamReader(in, "UTF-8"));
                in.close();
            }
        } catch (IOException e) {
            // A read failure stops construction with an unchecked exception that names the
            // resource.
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }

    public String get(String key, String defaultValue) {
        // Example: a file value "a", no system property and default "d" give "a"; setting the
        // system property to "b" gives "b".
        return System.getProperty(key, properties.getProperty(key, defaultValue));
    }
}
