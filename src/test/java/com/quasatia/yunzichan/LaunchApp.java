/*
 * Starts the launcher and runs its main looper until it finishes itself. It then builds whatever
 * screen the launcher started, from that same intent. Finally it draws that screen's window into a
 * bitmap and writes it out as a PNG.
 */
package com.quasatia.yunzichan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quasatia.yunzichan.ui.activity.main.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not a test): starts the launcher under Robolectric with the DevOps
 * stand-in behind the proxy setting, follows it to the screen it opens and saves that screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestSupport {

    @Test
    public void launch() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // waitFor gives the launcher about 10 seconds of looper runs, so a delayed hand-off or
        // network reply completes before the intent is read.
        waitFor(index::isFinishing);
        Intent next = shadowOf(index).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View root = screen.getWindow().getDecorView();
        // The size comes from the layout pass done by setup; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, and the target folder must already
        // exist or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + next.getComponent().getShortClassName() + ": target/launch.png");
    }
}
