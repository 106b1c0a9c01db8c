// Stand-in for the Material side sheet behavior: its drag helper (i) and state (h; 2 = settling).
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public static class DragHelper {
        public boolean settling;

        public boolean isSettling() {
            return settling;
        }
    }

    public DragHelper i;
    public int h;

    public void s(int state) {
        h = state;
    }
}
