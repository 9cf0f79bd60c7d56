/*
 * Launches Splash with the launcher's MAIN intent and checks the timing: after 2 seconds the
 * banner screen SplashPub is on top, and after 4 more seconds HomeActivity is.
 */
package com.galvimex.andturf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launchGoesThroughTheBannerScreenToHome() throws Exception {
        Host.server();
        Host.launch(Splash.class, new Intent(Intent.ACTION_MAIN));
        Host.runFor(Duration.ofSeconds(2));
        assertEquals(SplashPub.class, Host.top().getClass());
        Host.runFor(Duration.ofSeconds(4));
        assertEquals(HomeActivity.class, Host.top().getClass());
    }
}
