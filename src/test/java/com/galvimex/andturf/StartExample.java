/*
 * One run from launch to home, calling show right after launch, after 2 seconds and after 4 more,
 * the same timing SplashTest checks. show takes the top activity from Host.top, prints each of its
 * texts with line breaks turned into spaces, and draws its decor view into a PNG.
 */
package com.galvimex.andturf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the app launched as the launcher does, against the server stand-in. It prints
 * each screen reached with the texts it shows, and saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Host.server();
        Host.launch(Splash.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        show();
        Host.runFor(Duration.ofSeconds(2));
        show();
        Host.runFor(Duration.ofSeconds(4));
        show();
    }

    private static void show() throws Exception {
        Activity activity = Host.top();
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " ==");
        for (String text : Host.texts(root)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        // The NATIVE graphics mode set on the class is what lets draw put real pixels into this
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file name comes from the activity's simple name, as in
        // target/start-HomeActivity.png, and FileOutputStream needs the target directory to exist
        // already.
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: target/start-" + name + ".png)");
    }
}
