/*
 * Callback that FacebookSessionManager.saveAllSessions invokes on each registered listener to
 * persist its session.
 */
package com.galvimex.andturf.inscription;

public interface SessionSaveListener {
	void saveSession();
}
