// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.event;

public class EventException extends Exception {
    public EventException(Throwable throwable) {
        super(throwable);
    }
}
