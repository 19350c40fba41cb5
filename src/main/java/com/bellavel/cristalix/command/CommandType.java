package com.bellavel.cristalix.command;

/**
 * COMMAND binds to a Bukkit command, while SUB_COMMAND only runs under a parent.
 */
public enum CommandType {

    COMMAND, SUB_COMMAND

}
