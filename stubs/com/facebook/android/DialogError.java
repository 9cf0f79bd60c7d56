package com.facebook.android;

/**
 * Stand-in for the Facebook client: an error of the sign-in screen (this stand-in shows none).
 */
public class DialogError extends Exception {
}
