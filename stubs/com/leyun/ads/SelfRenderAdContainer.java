// Stand-in for the host's SelfRenderAdContainer: the view that holds a rendered ad; layouts use it as a root.
package com.leyun.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SelfRenderAdContainer extends FrameLayout {
    public SelfRenderAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
