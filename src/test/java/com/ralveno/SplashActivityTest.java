/*
 * Checks the splash screen's first-start agreement dialog. Agreeing works only after the agreement
 * text has been tapped, and then leads to login. The choice is remembered, so a second start in
 * the same test goes straight to login without a dialog. Disagreeing finishes the splash screen
 * with nothing started.
 */
package com.ralveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralveno.login.NewLoginActivity;
import com.ralveno.widget.WelcomeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Sends a real down and up touch at (1,1) rather than calling performClick(), so the text
     * view's own touch handling runs.
     */
    private static void tap(TextView view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static Dialog agreementDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WelcomeDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstStartAsksForTheAgreementsThenOpensLoginAndTheNextStartDoesNot() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = agreementDialog();

        // A first agree, with the agreement text not yet tapped, is refused with a toast and the
        // dialog stays open.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertEquals("请先同意相关协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Drains the main-thread work the first click posted before the touch is sent.
        shadowOf(Looper.getMainLooper()).idle();
        tap(dialog.findViewById(R.id.tv_agreement));
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, next).setup().get();
        assertEquals("让服务零距离", ((TextView) login.findViewById(R.id.tv_tip)).getText().toString());

        // Without the reset, getLatestDialog() would still return the closed first dialog and the
        // null check below would always fail.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        agreementDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
