/*
 * Subclasses the platform ImageView, passing each of the four constructor forms unchanged to the
 * matching super constructor, so it works in code and in layout inflation wherever
 * android.widget.ImageView does.
 */
package android.fix;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The program's own base for image views; it keeps the platform's behaviour.
 */
public class ImageView extends android.widget.ImageView {

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context) {
        super(context);
    }
}
