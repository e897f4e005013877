/*
 * Runs the app's main activity under Robolectric outside a device. main hands this class to JUnit,
 * and its single test does the work: it builds QuoteReaderActivity, prints the title, the help
 * button's text and each list row laid out on screen, then draws the window into a bitmap and
 * saves it as a PNG. The media info provider has to be registered before the activity is built, so
 * that a MediaPlayer can open the raw sounds.
 */
package com.kt.djringtones;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app in Robolectric, its Android host here. Launches QuoteReaderActivity,
 * prints what the screen shows and writes a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Exits with 0 only when every test passed and 1 otherwise, after printing the stack trace of
     * each failure.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The host's part: the media info of the raw sounds, so that MediaPlayer can open them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // setup() drives create, start, post-create, resume and visible, so the views are laid out
        // and measured before they are read below.
        QuoteReaderActivity activity = Robolectric.buildActivity(QuoteReaderActivity.class).setup().get();

        System.out.println("Title: " + activity.getTitle());
        System.out.println("Button: " + ((Button) activity.findViewById(R.id.help)).getText());
        ListView list = activity.findViewById(R.id.quotes_list);
        // getChildCount counts only the row views now laid out, so this prints the visible rows,
        // numbered from the first visible position; getCount below is the adapter's full count.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text);
            System.out.println("Row " + (list.getFirstVisiblePosition() + i) + ": " + text.getText());
        }
        System.out.println("Rows in the list: " + list.getCount());

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either dimension
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws.
        File file = new File("target", "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
