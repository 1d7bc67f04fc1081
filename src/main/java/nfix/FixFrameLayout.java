package nfix;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The FrameLayout that the adapter builds its ad containers and layers from.
 */
public class FixFrameLayout extends FrameLayout {
    public FixFrameLayout(Context context) {
        super(context);
    }
}
