package com.bellavel.cristalix.util.permission;

import org.bukkit.permissions.Permissible;
import org.jetbrains.annotations.NotNull;

/**
 * This implementation-tool for permissions checking.<br/>
 * It will check that player has permission or permissions-group in the dot format : {@code example.any.thing.permission}.<br/>
 *
 * So.<br/>
 *  - <code>example.ban</code> it will check permissions {@code *, example, example.ban}.<br/>
 *  - <code>example</code> it will check permissions {@code *, example}.<br/><br/>
 * It's auto.
 *<br/>
 * <hr>
 * To check permission, just do this:<br/>
 * <pre> PermissionNode.create( "example.permission" ).checkPermission(PLAYER_OR_OTHER_PERMISSIBLE)</pre>
 * or
 * <pre> PermissionNode.create( "example", "permission" ).checkPermission(PLAYER_OR_OTHER_PERMISSIBLE)</pre>
 */
public interface PermissionNode
{

    /**
     * Creating node.
     * @param permission permission-group in dot form.
     *
     * @return generated node.
     */
    @NotNull
    static PermissionNode create( @NotNull String permission)
    {
        return new PermissionNodeImpl( permission );
    }

    /**
     * Creating node.
     *
     * @param permissions divided permissions.
     * @return generated node.
     */
    @NotNull
    static PermissionNode create(@NotNull String... permissions)
    {
        return new PermissionNodeImpl( permissions );
    }

    /**
     * @return permission in dot form.
     */
    @NotNull String getPermission();

    /**
     * Divides the permission.
     * @return connected permissions.
     */
    @NotNull default String[] getDividedPermissions()
    {
        // split takes a regex, so the dot is escaped; an unescaped "." would match every
        // character. Trailing empty parts are dropped.
        return getPermission().split("\\.");
    }

    /**
     * Checks the wildcard permission and every dot-separated prefix of this permission.
     * @param permissible permissible object.
     * @return {@code true} if player has permission. And else.
     */
    default boolean checkPermission(@NotNull Permissible permissible)
    {
        // The wildcard is checked first, so "*" grants every node however deep it is.
        if( permissible.hasPermission("*") ) return true;
        final String[] permissions = getDividedPermissions();
        final StringBuilder builder = new StringBuilder();

        // Each pass extends the prefix by one part, so "example.ban" checks "example" and then
        // "example.ban". The first granted prefix wins.
        for( int i = 0 ; i < permissions.length ; i++ )
        {
            String addition = permissions[i];
            // A dot is added only between parts, so no prefix ever ends with a dot.
            builder.append( i == 0 ? addition : "." + addition );

            if( permissible.hasPermission( builder.toString() ) )
            {
                return true;
            }
        }

        // Reached only when neither the wildcard nor any prefix is granted.
        return false;
    }
}
