/*
 * Contract for a closeable database that reports its DatabaseType and whether it is still open.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.api.Typable;

public interface Database extends AutoCloseable, Typable<DatabaseType> {

    boolean isActive();

}
