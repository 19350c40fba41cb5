/*
 * Collector handed to ChatCommand's precondition hooks. CommandHandle checks the entries in
 * registration order and stops at the first failure. Only this package can create one or read its
 * list.
 */
package com.bellavel.cristalix.command;

import com.bellavel.cristalix.command.precondition.ChatCommandPrecondition;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class PreconditionList {

    private final List<ChatCommandPrecondition> preconditions = new ArrayList<>();

    PreconditionList() {
    }

    public boolean precondition(@NotNull ChatCommandPrecondition precondition) {
        // Always true, since an ArrayList accepts every element, duplicates included.
        return this.preconditions.add(precondition);
    }

    /**
     * The supplier is called once, right away, so nothing is deferred.
     */
    public boolean precondition(@NotNull Supplier<ChatCommandPrecondition> supplier) {
        return precondition(supplier.get());
    }

    @NotNull List<ChatCommandPrecondition> getPreconditions() {
        return this.preconditions;
    }
}
