/*
 * Answers Graph requests on its own thread with no network, choosing the outcome from failNext,
 * the session and the path.
 */
package com.facebook.android;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

/**
 * Stand-in for the Facebook Graph client: on a background thread, "me" answers the test user's
 * profile read from stubs/com/facebook/android/test-user.json; other paths are not found.
 */
public class AsyncFacebookRunner {
    private static final String TEST_USER = "stubs/com/facebook/android/test-user.json";

    /** Test hook: the next request fails as it would with the network down. */
    public static volatile boolean failNext;

    private final Facebook mFb;

    public AsyncFacebookRunner(Facebook fb) {
        mFb = fb;
    }

    public void request(final String graphPath, final RequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (failNext) {
                    failNext = false;
                    listener.onIOException(new IOException("network down"), null);
                } else if (!mFb.isSessionValid()) {
                    listener.onFacebookError(new FacebookError("No valid access token."), null);
                } else if (!graphPath.equals("me") && !graphPath.equals("/me")) {
                    listener.onFileNotFoundException(new FileNotFoundException(graphPath), null);
                } else {
                    try {
                        listener.onComplete(readTestUser(), null);
                    } catch (IOException e) {
                        listener.onIOException(e, null);
                    }
                }
            }
        }).start();
    }

    /** Read from the working directory (the repo root), else from the class path. */
    private static String readTestUser() throws IOException {
        final File file = new File(TEST_USER);
        final InputStream in = file.isFile() ? new FileInputStream(file)
                : AsyncFacebookRunner.class.getResourceAsStream("test-user.json");
        if (in == null) {
            throw new FileNotFoundException(TEST_USER);
        }
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public interface RequestListener {
        void onComplete(String response, Object state);

        void onIOException(IOException e, Object state);

        void onFileNotFoundException(FileNotFoundException e, Object state);

        void onMalformedURLException(MalformedURLException e, Object state);

        void onFacebookError(FacebookError e, Object state);
    }
}
