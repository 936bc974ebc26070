package cn.mellazo.core.utils;

/**
 * The settings of mail.properties (query page URLs, allowed addresses, query limits).
 */
public class MailPropertiesUtil {

    private static final PropertiesFile PROPERTIES = new PropertiesFile("mail.properties");

    public static String getProperty(String key, String defaultValue) {
        return PROPERTIES.get(key, defaultValue);
    }
}
