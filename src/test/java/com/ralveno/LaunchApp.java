/*
 * Boots the app under Robolectric from the splash screen, follows the screens it opens by itself,
 * and reports what ends up showing. After the backend starts, the next started intent of each
 * finishing activity is built and set up, for at most five hops. The main looper is then drained,
 * and the latest dialog still showing, if any, is taken as the top window. The activity's texts
 * are printed, plus the dialog's when there is one, and the top window is drawn into
 * target/launch.png.
 */
package com.ralveno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;


/**
 * The app's start here: Robolectric is its host. Starts the backend stand-in, launches the manifest's
 * launcher activity, follows the screens it opens, prints the texts on screen and saves a screenshot to
 * target/launch.png. Run: mvn -q test -Dtest=LaunchApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /**
     * Must run before the first activity is created so that the app reads the server's base URL.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.setupActivity(SplashActivity.class);
        // Only an activity that has finished is followed. One that is still showing, such as
        // splash waiting on its dialog, ends the walk.
        for (int i = 0; i < 5 && activity.isFinishing(); i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // The pause gives io-thread requests time to answer before their main-thread callbacks
        // run.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName()
                + (top != activity.getWindow().getDecorView() ? " with " + dialog.getClass().getName() : ""));
        printTexts(activity.getWindow().getDecorView());
        if (top != activity.getWindow().getDecorView()) {
            printTexts(top);
        }
        // A view that was never laid out has zero size, which createBitmap rejects, so each side
        // is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(top.getWidth(), 1), Math.max(top.getHeight(), 1), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        File out = new File("target/launch.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so only readable lines are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
