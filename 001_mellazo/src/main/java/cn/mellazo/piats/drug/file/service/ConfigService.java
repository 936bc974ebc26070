/*
 * Eager singleton that reads config.properties once, when the class initialises. It answers every
 * key lookup from that single PropertiesFile, with the caller supplying the fallback value.
 */
package cn.mellazo.piats.drug.file.service;

import cn.mellazo.core.utils.PropertiesFile;

/**
 * The settings of config.properties (file folders, the external query interface).
 */
public class ConfigService {

    private static final ConfigService INSTANCE = new ConfigService();

    private final PropertiesFile properties = new PropertiesFile("config.properties");

    private ConfigService() {
    }

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public String getPropertyWithDefaultValue(String key, String defaultValue) {
        return properties.get(key, defaultValue);
    }
}
