// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.metadata;

public interface Metadatable {
    void setMetadata(String metadataKey, MetadataValue newMetadataValue);

    boolean hasMetadata(String metadataKey);
}
