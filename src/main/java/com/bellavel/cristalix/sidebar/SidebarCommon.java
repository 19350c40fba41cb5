/*
 * Empty marker interface with no methods.
 */
package com.bellavel.cristalix.sidebar;

public interface SidebarCommon {
}
