// Stand-in for the Material carousel's layout manager: the posted keyline refresh is counted.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int refreshes;

    public void n0() {
        refreshes++;
    }
}
