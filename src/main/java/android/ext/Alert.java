/*
 * Builds dialogs on the running service's context and shows them as overlay windows, setting the
 * window type before show() because a service has no activity window to host them.
 */
package android.ext;

import android.app.AlertDialog;
import android.view.WindowManager;

/**
 * Dialogs shown from the service, over other apps.
 */
public class Alert {

    public static AlertDialog.Builder create() {
        return new AlertDialog.Builder(Tools.getContext());
    }

    public static void show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        dialog.show();
    }
}
