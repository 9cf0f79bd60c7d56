package com.facebook.android;

/**
 * Stand-in for the Facebook client: an error answered in place of the Graph server.
 */
public class FacebookError extends RuntimeException {
    public FacebookError(String message) {
        super(message);
    }
}
