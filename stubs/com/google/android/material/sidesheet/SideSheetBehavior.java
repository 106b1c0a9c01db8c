// Stand-in for the Material side sheet behavior: its drag helper (i) and state (h; 2 = settling).
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public static class DragHelper {
        // Frames left in the settle animation; each continueSettling call advances one.
        public int frames;

        public boolean isSettling() {
            return frames > 0;
        }

        public boolean continueSettling(boolean deferCallbacks) {
            if (frames > 0) frames--;
            return frames > 0;
        }
    }

    public DragHelper i;
    public int h;

    public void s(int state) {
        h = state;
    }
}
