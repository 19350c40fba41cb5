/*
 * One-method contract for stopping something. The chat click services extend it so that shutdown
 * can cascade through them.
 */
package com.bellavel.cristalix.api;

@FunctionalInterface
public interface Cancelable {

    void cancel();

}
