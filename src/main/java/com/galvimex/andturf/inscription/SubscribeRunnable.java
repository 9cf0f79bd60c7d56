/*
 * Runs on the button's Handler to hide the loader and then pass the profile fields to the host's
 * SubscribeListener.
 */
package com.galvimex.andturf.inscription;

final class SubscribeRunnable implements Runnable {
    final FacebookSubscribeButton button;
    final String lastname;
    final String firstName;
    final String phone;
    final String mail;

    SubscribeRunnable(FacebookSubscribeButton button, String lastname,
            String firstName, String phone, String mail) {
        this.button = button;
        this.lastname = lastname;
        this.firstName = firstName;
        this.phone = phone;
        this.mail = mail;
    }

    @Override
    public final void run() {
        button.mSubscribeListener.hideLoader();
        // username is always null here. lastname fills the name slot and firstName the firstname
        // slot.
        button.mSubscribeListener.subscribe(null, lastname, firstName, phone, mail);
    }
}
