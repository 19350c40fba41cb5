/*
 * Lists the supported database engines, each tied to the builder type that configures it, and
 * parses a name into a constant through Enums.of.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.database.DatabaseBuilder.BuilderType;
import com.bellavel.cristalix.util.Enums;

import org.jetbrains.annotations.NotNull;

public enum DatabaseType {

    MYSQL(BuilderType.HIKARI),
    H2(BuilderType.HIKARI)

    ;

    @NotNull
    public static DatabaseType of(@NotNull String string) {
        return Enums.of(values(), string);
    }

    private final BuilderType type;

    DatabaseType(@NotNull BuilderType type) {
        this.type = type;
    }

    @NotNull
    public BuilderType getBuilderType() {
        return type;
    }

}
