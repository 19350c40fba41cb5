/*
 * Holds one permission string. The varargs constructor joins its parts with dots and delegates to
 * the single-string constructor, so both forms end in the same field.
 */
package com.bellavel.cristalix.util.permission;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the permission in dot form; divided parts are joined with dots.
 */
class PermissionNodeImpl implements PermissionNode
{
    private final String permission;

    PermissionNodeImpl( @NotNull String permission )
    {
        this.permission = permission;
    }

    /**
     * For example ("shop", "buy") becomes "shop.buy". A call with exactly one string picks the
     * non-varargs constructor instead.
     */
    PermissionNodeImpl( @NotNull String... permissions )
    {
        this( String.join( ".", permissions ) );
    }

    @Override
    @NotNull
    public String getPermission()
    {
        return permission;
    }
}
