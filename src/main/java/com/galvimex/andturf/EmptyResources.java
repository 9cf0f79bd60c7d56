/*
 * Public final class with no members, so it offers nothing to call or read.
 */
package com.galvimex.andturf;

public final class EmptyResources {

}
