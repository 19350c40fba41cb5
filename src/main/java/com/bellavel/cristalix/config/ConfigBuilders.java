/*
 * Fluent builders that collect the loader, plugin and file name a Config subclass needs; the
 * config classes read these back through package-private getters in their constructors. A
 * self-typed generic base lets each setter return the concrete builder type, so chained calls keep
 * subclass methods available. YAML builders preset the YAML resource loader, and the setting and
 * message variants preset the file names config.yml and language.yml. The message variant also
 * carries a message loader and the enum constants to load.
 */
package com.bellavel.cristalix.config;

import com.bellavel.cristalix.api.Pathable;
import com.bellavel.cristalix.message.loader.MessageLoader;
import com.bellavel.cristalix.message.loader.MessageLoaders;
import com.bellavel.cristalix.resource.ResourceLoader;
import com.bellavel.cristalix.resource.ResourceLoaders;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigBuilders {

    private ConfigBuilders() {
        throw new UnsupportedOperationException();
    }

    public static @NotNull YamlConfigBuilders yaml() {
        return new YamlConfigBuilders();
    }

    /**
     * The unchecked cast to B holds because each subclass here passes its own type as B.
     */
    @SuppressWarnings("unchecked")
    private static class AbstractBuilder<B extends AbstractBuilder<B, T>, T> {

        private ResourceLoader<T> fileLoader;
        private Plugin plugin;
        private String name;

        public @NotNull B loader(final @NotNull ResourceLoader<T> fileLoader) {
            this.fileLoader = fileLoader;
            return (B) this;
        }

        public @NotNull B plugin(final @NotNull Plugin plugin) {
            this.plugin = plugin;
            return (B) this;
        }

        public @NotNull B name(final @NotNull String name) {
            this.name = name;
            return (B) this;
        }

        /**
         * These getters return null when the matching setter was never called and no subclass
         * default applied.
         */
        @Nullable ResourceLoader<T> getResourceLoader() {
            return this.fileLoader;
        }

        @Nullable Plugin getPlugin() {
            return this.plugin;
        }

        @Nullable String getName() {
            return this.name;
        }
    }

    public static class YamlConfigBuilders {

        private YamlConfigBuilders() {
        }

        public @NotNull SettingYamlBuilder setting() {
            return new SettingYamlBuilder();
        }

        public <T extends Enum<T> & Pathable> @NotNull MessageYamlBuilder<T> message(final @NotNull Class<T> clazz) {
            return new MessageYamlBuilder<>();
        }

        private static class YamlBuilder<B extends YamlBuilder<B>> extends AbstractBuilder<B, YamlConfiguration> {

            private YamlBuilder() {
                super();
                // Preset so YAML builders work without an explicit loader call; a later
                // loader(...) call overrides it.
                super.loader(ResourceLoaders.yaml());
            }
        }

        public static class SettingYamlBuilder extends YamlBuilder<SettingYamlBuilder> {

            private SettingYamlBuilder() {
                super();
                super.name("config.yml");
            }
        }

        public static class MessageYamlBuilder<T extends Enum<T> & Pathable> extends YamlBuilder<MessageYamlBuilder<T>> {

            private MessageLoader<Configuration> messageLoader;
            private T[] paths;

            /**
             * Presets a default message loader and the name language.yml; callers can override
             * both before passing the builder to MessageConfigYaml.
             */
            private MessageYamlBuilder() {
                super();
                loader(MessageLoaders.yaml());
                super.name("language.yml");
            }

            public @NotNull MessageYamlBuilder<T> loader(final @NotNull MessageLoader<Configuration> messageLoader) {
                this.messageLoader = messageLoader;
                return this;
            }

            /**
             * Stores the caller's array itself, and MessageConfigYaml passes it to the message
             * loader on every reload.
             */
            public @NotNull MessageYamlBuilder<T> paths(final @NotNull T[] paths) {
                this.paths = paths;
                return this;
            }

            @Nullable MessageLoader<Configuration> getMessageLoader() {
                return this.messageLoader;
            }

            @Nullable T[] getPaths() {
                return this.paths;
            }
        }
    }
}
