/*
 * Common contract for chest fill settings, each of which resolves to one ChestFillOptions
 * constant.
 */
package com.bellavel.cristalix.chest;

import org.jetbrains.annotations.NotNull;

public interface ChestFillOption {

    @NotNull ChestFillOptions getOption();

}
