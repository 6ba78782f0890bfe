package android.ext;

import android.content.Context;
import android.widget.TextView;

public class Tools {

    /** The program's context: the running service, or null when none runs. */
    public static Context getContext() {
        return MainService.instance;
    }

    public static TextView getCustomTitle(int title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        return view;
    }
}
