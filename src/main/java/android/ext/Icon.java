/*
 * An icon view whose long press is stretched to LONG_PRESS_TIMEOUT ms in total before
 * MainService.instance.onLongClick runs. The platform long click only schedules makeLongClick for
 * the remaining time, and a touch down, up or cancel removes that pending run, so lifting early
 * drops the click. Haptic feedback stays off except inside that runnable.
 */
package android.ext;

import android.content.Context;
import android.fix.ImageView;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class Icon extends ImageView implements View.OnLongClickListener {

    private static final int LONG_PRESS_TIMEOUT = 1000;
    private final Runnable makeLongClick;

    // Delays the real long click so the whole press lasts LONG_PRESS_TIMEOUT ms.
    @Override
    public boolean onLongClick(View v) {
        int time = ViewConfiguration.getLongPressTimeout();
        if (time < 0)
            time = 0;
        // Remaining wait after the platform delay: a 400 ms system timeout gives 600 ms, while
        // 1000 ms or more gives zero or less, so the click runs at once.
        time = LONG_PRESS_TIMEOUT - time;
        Log.d("Fake long click: " + time);
        if (time > 0) {
            // Keeps at most one delayed click queued.
            removeCallbacks(makeLongClick);
            postDelayed(makeLongClick, time);
        } else
            makeLongClick.run();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Any new press, release or cancel ends the current press, so a queued click
                    // must not fire.
                    removeCallbacks(makeLongClick);
            }
        } catch (NoSuchMethodError err) {
            Log.e("Bad Android implementation", err);
        }
        return super.dispatchTouchEvent(event);
    }

    {
        // Off so the platform long press gives no early vibration.
        setHapticFeedbackEnabled(false);
        setOnLongClickListener(this);
        makeLongClick = new Runnable() {
            @Override
            public void run() {
                boolean perform = false;
                try {
                    // Turned on only for this call and off again on both paths.
                    setHapticFeedbackEnabled(true);
                    perform = performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                    setHapticFeedbackEnabled(false);
                } catch (Throwable err) {
                    Log.d("Failed make HapticFeedback", err);
                    setHapticFeedbackEnabled(false);
                }
                Log.d("Real long click: " + perform);
                MainService.instance.onLongClick(Icon.this);
            }
        };
    }

    public Icon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Icon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Icon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Icon(Context context) {
        super(context);
    }
}
