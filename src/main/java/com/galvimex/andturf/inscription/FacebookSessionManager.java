/*
 * Keeps two process-wide registries of session listeners, which FacebookSubscribeButton.init fills
 * and onDetachedFromWindow empties. The sign-in dialog callbacks broadcast through them.
 * saveAllSessions asks each registered save listener to persist its session, so each live button
 * writes its own token to preferences.
 */
package com.galvimex.andturf.inscription;

import java.util.LinkedList;

/**
 * Static lists shared by the whole process. Listeners stay registered until they are removed.
 */
public final class FacebookSessionManager {

    private static LinkedList<SessionSaveListener> saveListeners = new LinkedList<SessionSaveListener>();
    private static LinkedList<SessionObserver> observers = new LinkedList<SessionObserver>();

    public static void addSaveListener(SessionSaveListener listener) {
        saveListeners.add(listener);
    }

    public static void addObserver(SessionObserver observer) {
        FacebookSessionManager.observers.add(observer);
    }

    public static void removeSaveListener(SessionSaveListener listener) {
        // remove drops only the first equal entry, so a listener that was added twice needs two
        // removals.
        saveListeners.remove(listener);
    }

    public static void removeObserver(SessionObserver observer) {
        FacebookSessionManager.observers.remove(observer);
    }

    public static void saveAllSessions() {
        for (SessionSaveListener listener : saveListeners) {
            listener.saveSession();
        }
    }

    public static void notifyFailure() {
        for (SessionSaveListener listener : saveListeners) {
        }
    }
}
