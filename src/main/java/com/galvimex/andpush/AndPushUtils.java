/*
 * Empty final class with no members, so it holds no state and does nothing.
 */
package com.galvimex.andpush;

public final class AndPushUtils {
}
