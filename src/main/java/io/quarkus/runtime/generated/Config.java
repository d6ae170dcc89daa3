/*
 * Reads the runtime configuration once per start and binds it onto a fixed set of config root
 * objects that the startup steps read through static fields. readConfig builds a SmallRyeConfig,
 * publishes it, and fills each root. root works out the root's key prefix, fill walks the declared
 * fields, and value converts each field by its type, recursing into nested groups, maps, optionals
 * and collections. The fields are replaced on every call and are null before the first one.
 */
package io.quarkus.runtime.generated;

import io.quarkus.logging.json.runtime.JsonLogConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;

import org.eclipse.microprofile.config.spi.Converter;

// The config roots read by the startup steps, filled at start from the runtime configuration
// (application.properties, system properties, environment variables) under their Quarkus names.
public class Config {

    /**
     * Each of these is null until readConfig runs and then holds a freshly filled root.
     */
    public static BannerRuntimeConfig BannerRuntimeConfig;
    public static ConfigurationRuntimeConfig ConfigurationRuntimeConfig;
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static HttpConfiguration HttpConfiguration_2;
    public static JsonLogConfig JsonLogConfig_2;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static LogConfig LogConfig_2;
    public static ManagementInterfaceBuildTimeConfig ManagementInterfaceBuildTimeConfig;
    public static ManagementInterfaceConfiguration ManagementInterfaceConfiguration;
    public static ShutdownConfig ShutdownConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static VertxConfiguration VertxConfiguration;

    public static void readConfig() {
        // A new config is built on every call, with HttpHostConfigSource as an extra source.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withSources(new HttpHostConfigSource()).build();
        // Published so that later lookups through QuarkusConfigFactory return this same instance.
        QuarkusConfigFactory.setConfig(config);
        BannerRuntimeConfig = root(new BannerRuntimeConfig(), config);
        ConfigurationRuntimeConfig = root(new ConfigurationRuntimeConfig(), config);
        ConsoleRuntimeConfig = root(new ConsoleRuntimeConfig(), config);
        HttpBuildTimeConfig = root(new HttpBuildTimeConfig(), config);
        HttpConfiguration_2 = root(new HttpConfiguration(), config);
        JsonLogConfig_2 = root(new JsonLogConfig(), config);
        LiveReloadConfig_2 = root(new LiveReloadConfig(), config);
        LogBuildTimeConfig = root(new LogBuildTimeConfig(), config);
        LogConfig_2 = root(new LogConfig(), config);
        ManagementInterfaceBuildTimeConfig = root(new ManagementInterfaceBuildTimeConfig(), config);
        ManagementInterfaceConfiguration = root(new ManagementInterfaceConfiguration(), config);
        ShutdownConfig = root(new ShutdownConfig(), config);
        ThreadPoolConfig = root(new ThreadPoolConfig(), config);
        VertxConfiguration = root(new VertxConfiguration(), config);
    }

    // The root's name is its @ConfigRoot name or, by default, its class name hyphenated without the suffix.
    static <T> T root(T root, SmallRyeConfig config) {
        ConfigRoot annotation = root.getClass().getAnnotation(ConfigRoot.class);
        String name = annotation.name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = hyphenate(root.getClass().getSimpleName()
                    .replaceFirst("(RunTime|Runtime|BuildTime)?Config(uration)?$", ""));
        }
        fill(root, annotation.prefix() + "." + name, config);
        return root;
    }

    static void fill(Object group, String prefix, SmallRyeConfig config) {
        try {
            for (Field field : group.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                // PARENT binds the field at the prefix itself; the hyphenated default turns field
                // enableCompression under quarkus.http into quarkus.http.enable-compression;
                // ELEMENT_NAME keeps the field name as written; any other name is appended
                // literally.
                String key = name.equals(ConfigItem.PARENT) ? prefix
                        : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? hyphenate(field.getName())
                                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name);
                // No @ConfigItem, or NO_DEFAULT, means no default, so an unset plain property
                // yields null.
                String defaultValue = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? null
                        : item.defaultValue();
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                // The converter is created anew for each field and passed down, so it also
                // converts the elements of maps, optionals and collections.
                Converter<?> converter = convertWith == null ? null
                        : convertWith.value().getDeclaredConstructor().newInstance();
                Object value = value(field.getGenericType(), key, defaultValue, converter, config);
                // A null for a primitive field leaves its initial value, because setting null on a
                // primitive throws; object fields are set even to null.
                if (value != null || !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(group, value);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Only reflection failures are wrapped here with the prefix; exceptions thrown by
            // converters pass through unwrapped.
            throw new IllegalStateException("Cannot read the configuration under " + prefix, e);
        }
    }

    /**
     * Chooses by raw type in this order: config group, Map, Optional, OptionalInt, List or Set,
     * then a single converted value. Groups and maps are built before any property is read,
     * because they come from keys below this one rather than a value at it.
     */
    static Object value(Type type, String key, String defaultValue, Converter<?> converter, SmallRyeConfig config)
            throws ReflectiveOperationException {
        // The type must be a Class or a ParameterizedType for this cast to succeed.
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            Object group = raw.getDeclaredConstructor().newInstance();
            fill(group, key, config);
            return group;
        }
        if (raw == Map.class) {
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            Map<String, Object> map = new HashMap<>();
            for (String element : mapKeys(key, config)) {
                // Quotes are stripped from the map key but kept in the lookup key: property
                // quarkus.log.category."io.quarkus".level gives map key io.quarkus, with its value
                // read under quarkus.log.category."io.quarkus". Map elements get no default.
                map.put(element.replace("\"", ""), value(valueType, key + "." + element, null, converter, config));
            }
            return map;
        }
        String value = config.getConfigValue(key).getValue();
        // An empty string counts as unset, so the default then applies.
        if (value == null || value.isEmpty()) {
            value = defaultValue;
        }
        if (raw == Optional.class) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            // The inner call receives the chosen string as its default and reads the same key
            // again, so it converts that same string.
            return Optional.ofNullable(value == null ? null : value(elementType, key, value, converter, config));
        }
        if (raw == OptionalInt.class) {
            // A value that is not an integer, such as 8x, throws NumberFormatException.
            return value == null ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(value));
        }
        if (raw == List.class || raw == Set.class) {
            // The element type must be a plain class. A missing value gives an empty immutable
            // collection, while a present one is split by the SmallRye collection converter, so
            // a,b gives two elements and a single origin gives one.
            Class<?> elementType = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            Converter<?> elementConverter = converter != null ? converter : config.requireConverter(elementType);
            return value == null ? (raw == List.class ? List.of() : Set.of())
                    : Converters.newCollectionConverter(elementConverter,
                            raw == List.class ? ArrayList::new : HashSet::new).convert(value);
        }
        if (value == null) {
            // With neither a value nor a default, plain types give null, which fill then skips for
            // primitive fields.
            return null;
        }
        // requireConverter fails when SmallRye has no converter for the type.
        return (converter != null ? converter : config.requireConverter(raw)).convert(value);
    }

    // The map's keys are the next segment of the property names under the key, quoted when they hold dots.
    static Set<String> mapKeys(String key, SmallRyeConfig config) {
        // For key quarkus.log.category and property quarkus.log.category."io.quarkus".level, the
        // rest starts with a quote, so it ends after the closing quote, giving "io.quarkus" with
        // its quotes. For quarkus.log.category.x.level it gives x. A rest without a dot, or with
        // an unclosed quote, is taken whole, and the set drops repeats across properties.
        Set<String> keys = new HashSet<>();
        for (String property : config.getPropertyNames()) {
            if (property.startsWith(key + ".")) {
                String rest = property.substring(key.length() + 1);
                int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
                keys.add(end <= 0 ? rest : rest.substring(0, end));
            }
        }
        return keys;
    }

    static String hyphenate(String name) {
        // A hyphen goes before an upper-case letter that follows a lower-case letter or digit, and
        // everything is then lower-cased: enableCompression becomes enable-compression. Runs of
        // capitals stay joined, so HTTPPort becomes httpport.
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase();
    }
}
