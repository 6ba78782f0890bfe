package android.ext;

import android.view.View;

/**
 * A menu entry: its title and drawable resources, and what a click on it does.
 */
public abstract class MenuItem implements View.OnClickListener {

    protected final int title;
    protected final int drawable;

    public MenuItem(int title, int drawable) {
        this.title = title;
        this.drawable = drawable;
    }
}
