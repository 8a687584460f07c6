// Stand-in for the XRecyclerView library: the two indicator style numbers the app uses.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
    public static final int Pacman = 25;
}
