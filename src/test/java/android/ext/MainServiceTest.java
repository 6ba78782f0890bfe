/*
 * Robolectric tests that run the program as Android would. start() launches MainSw, checks that it
 * finishes after requesting MainService, creates that service and drains the main looper. The
 * other tests reuse start(), send synthetic touches to the icon and advance the paused looper's
 * clock with idle(). They check when the clear dialog appears and what its buttons do to the
 * results.
 */
package android.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import catch_.me_.if_.you_.can_.MainSw;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    /** Launches MainSw as Android does and runs the service it asks for. */
    static MainService start() {
        Activity activity = Robolectric.buildActivity(MainSw.class).setup().get();
        // The launcher activity must close itself once it has asked for the service.
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(MainService.class.getName(), intent.getComponent().getClassName());
        MainService service = Robolectric.buildService(MainService.class, intent).create().get();
        // Runs anything the service posted during onCreate before a test inspects it.
        idle(Duration.ZERO);
        return service;
    }

    static void idle(Duration time) {
        // Moves the paused main looper's clock forward by the given time and runs every task that
        // falls due, so timeouts pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static void touch(Icon icon, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the point (5,5) lies inside the icon.
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void launchShowsTheFloatingIcon() {
        MainService service = start();
        assertSame(service, MainService.instance);
        assertTrue(service.icon.isAttachedToWindow());
    }

    @Test
    public void longPressOpensClearOnlyAfterTheWholeTimeout() {
        Icon icon = start().icon;
        touch(icon, MotionEvent.ACTION_DOWN);
        idle(Duration.ofMillis(900));
        touch(icon, MotionEvent.ACTION_UP);
        idle(Duration.ofSeconds(2));
        // A press released at 900 ms must not open the dialog, even after a further 2 s.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        touch(icon, MotionEvent.ACTION_DOWN);
        // At 999 ms the dialog is still absent, and the extra 1 ms that reaches 1000 ms shows it,
        // so the press must last the full second.
        idle(Duration.ofMillis(999));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(Duration.ofMillis(1));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void clearEmptiesTheResultsOnlyOnYes() {
        MainService service = start();
        service.results.add("first");
        service.results.add("second");

        service.onLongClick(service.icon);
        // Pressing No keeps both entries, and only the later press of Yes empties the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets any posted work from the button run before the size is checked.
        idle(Duration.ZERO);
        assertEquals(2, service.results.size());

        service.onLongClick(service.icon);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertTrue(service.results.isEmpty());
    }
}
