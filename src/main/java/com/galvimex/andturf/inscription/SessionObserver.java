/*
 * Marker interface with no methods. SessionListener implements it so that it can be registered as
 * an observer.
 */
package com.galvimex.andturf.inscription;

public interface SessionObserver {
}
