/*
 * Contract for turning a context of type C into a ReadItemStack.
 */
package com.bellavel.cristalix.util.itemstack.reader;

import org.jetbrains.annotations.NotNull;

public interface ItemStackReader<C> {

    @NotNull
    ReadItemStack read(@NotNull C context);

}
