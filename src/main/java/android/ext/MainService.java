/*
 * A started service that adds a floating icon window over other apps when created and removes it
 * when destroyed. It publishes itself in a static field that Tools.getContext() returns as the
 * program's context. It also holds the result list, which a long click on the icon can empty
 * through ClearButtonListener.
 */
package android.ext;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import catch_.me_.if_.you_.can_.R;

/**
 * Shows the floating icon over other apps and keeps the search results.
 */
public class MainService extends Service implements View.OnLongClickListener {

    public static MainService instance = null;

    /** The search results; the search that fills them is not part of this code. */
    final List<Object> results = new ArrayList<>();

    Icon icon;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the icon is built, so Tools.getContext() already returns this service during
        // setup.
        instance = this;
        icon = new Icon(this);
        icon.setImageResource(R.drawable.icon);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath the icon.
        getSystemService(WindowManager.class).addView(icon, params);
    }

    @Override
    public void onDestroy() {
        getSystemService(WindowManager.class).removeView(icon);
        // Cleared after the window is gone, so Tools.getContext() returns null from here on and
        // Alert and Re lookups have no context.
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only by being started.
        return null;
    }

    public void clear() {
        results.clear();
    }

    @Override
    public boolean onLongClick(View v) {
        new ClearButtonListener(this).onClick(v);
        // Returning true consumes the long press.
        return true;
    }
}
