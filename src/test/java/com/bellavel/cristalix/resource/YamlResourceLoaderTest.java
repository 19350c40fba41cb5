/*
 * Checks that a YAML resource is first copied from the plugin jar into the data folder and that
 * later loads read the copy on disk. Saving a changed name to that file and loading again proves
 * the disk copy wins over the bundled one.
 */
package com.bellavel.cristalix.resource;

import com.bellavel.cristalix.ServerTest;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class YamlResourceLoaderTest extends ServerTest {

    @Test
    void savesBundledCopyThenLoadsIt() throws Exception {
        YamlConfiguration config = ResourceLoaders.yaml().load(plugin, "plugin.yml");
        assertEquals("AkameCristalixAPI", config.getString("name"));
        File file = new File(plugin.getDataFolder(), "plugin.yml");
        assertTrue(file.isFile());

        config.set("name", "Changed");
        config.save(file);
        assertEquals("Changed", ResourceLoaders.yaml().load(plugin, "plugin.yml").getString("name"));
    }
}
