package com.galvimex.andturf.inscription;

/**
 * Implemented by the host. showLoader runs before a request, hideLoader just before subscribe
 * or when the sign-in or profile request fails or is cancelled.
 */
public interface SubscribeListener {
	void subscribe(String username, String name, String firstname,
			String phone, String mail);

	void hideLoader();

	void showLoader();
}
