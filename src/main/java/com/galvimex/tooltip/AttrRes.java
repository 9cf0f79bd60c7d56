/*
 * Empty final class that declares no attribute constants at all.
 */
package com.galvimex.tooltip;

public final class AttrRes {

}
