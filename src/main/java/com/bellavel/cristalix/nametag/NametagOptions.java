/*
 * Holds the fixed settings of a nametag: name, prefix, suffix and sort priority. Because the
 * constructor is package-private, outside code builds them through the nested Builder. The class
 * does not override equals or hashCode, so PacketNametagService, which keys its map by these
 * objects, treats two options with identical values as different nametags; reuse the same instance
 * to share a tag.
 */
package com.bellavel.cristalix.nametag;

import com.bellavel.cristalix.api.Creatable;

import org.jetbrains.annotations.NotNull;

public class NametagOptions {

    private final String name;
    private final String prefix;
    private final String suffix;
    /**
     * Feeds the letter prefix of the team name in AbstractNametag; any negative value maps to Z.
     */
    private final int sortPriority;

    NametagOptions(@NotNull final String name,
                   @NotNull final String prefix,
                   @NotNull final String suffix,
                   final int sortPriority){
        this.name = name;
        this.prefix = prefix;
        this.suffix = suffix;
        this.sortPriority = sortPriority;
    }

    @NotNull
    public static Builder newBuilder(){
        return new Builder();
    }

    @NotNull
    public String getName() {
        return this.name;
    }

    @NotNull
    public String getPrefix() {
        return this.prefix;
    }

    @NotNull
    public String getSuffix() {
        return this.suffix;
    }

    public int getSortPriority() {
        return this.sortPriority;
    }

    public static class Builder implements Creatable<NametagOptions> {

        private String name;
        private String prefix;
        private String suffix;
        private int sortPriority;

        /**
         * Defaults are empty strings and priority 1, so an untouched builder gives a team name of
         * AA.
         */
        private Builder(){
            this.suffix = "";
            this.prefix = "";
            this.name = "";
            this.sortPriority = 1;
        }

        @NotNull
        public Builder name(@NotNull final String name){
            this.name = name;
            return this;
        }

        @NotNull
        public Builder prefix(@NotNull final String prefix){
            this.prefix = prefix;
            return this;
        }

        @NotNull
        public Builder suffix(@NotNull final String suffix){
            this.suffix = suffix;
            return this;
        }

        @NotNull
        public Builder sortPriority(final int sortPriority){
            this.sortPriority = sortPriority;
            return this;
        }

        @Override
        @NotNull
        public NametagOptions create() {
            // Each call returns a new instance, so calling create twice yields two distinct map
            // keys.
            return new NametagOptions(this.name, this.prefix, this.suffix, this.sortPriority);
        }
    }

}
