package com.galvimex.andturf.inscription;

/**
 * Implemented by the host. showLoader runs before a request, hideLoader just before subscribe.
 */
public interface SubscribeListener {
	void subscribe(String username, String name, String firstname,
			String phone, String mail);

	void hideLoader();

	void showLoader();
}
