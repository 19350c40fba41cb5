/*
 * Command argument list with a 1-based cursor: get(1) is the first argument. cutFirstArgument
 * builds a new list without the first element and with the cursor reset to zero, and CommandHandle
 * uses it to pass arguments on to a sub-command.
 */
package com.bellavel.cristalix.command;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Arguments {

    private final List<String> arguments = new ArrayList<>();
    private int now = 0;

    Arguments(@NotNull String[] args) {
        for (int x = 0; x < args.length; x++) {
            this.arguments.add(x, args[x]);
        }
    }

    @NotNull Arguments cutFirstArgument() {
        return new Arguments(this.arguments.stream().skip(1).toArray(String[]::new));
    }

    public boolean hasNext() {
        return this.now < length();
    }

    public @NotNull String next() {
        // Advances first, then reads. With two arguments, three calls return the first, the
        // second, and then an empty string.
        this.now++;

        // get() is 1-based, so now == length() is still a valid index
        if (this.now > length())
            return "";
        else
            return get(this.now);
    }

    /**
     * Index 0, or any index above length(), throws from the underlying list.
     */
    public @NotNull String get(int index) {
        return this.arguments.get(index - 1);
    }

    public int length() {
        return this.arguments.size();
    }

    @Override
    public @NotNull String toString() {
        return "Arguments{" +
                "arguments=" + this.arguments +
                ", now=" + this.now +
                '}';
    }

}
