/*
 * Holds the drawable ids of the frame albums as static arrays, one per album. ActivityMainGift
 * lists all sixteen and uses each array's first id as the album's cover. ActivityFrames indexes
 * babyGrid by the tapped grid position, so each array's order decides which frame a position
 * draws.
 */
package com.calvarel.babystoryphotoeditor.common;

import com.calvarel.babystoryphotoeditor.R;

/**
 * The frame albums: each array holds the drawable ids of one album's frames.
 */
public class GridResources {
    /**
     * Each album needs at least one entry, because ActivityMainGift reads element 0 of every
     * array.
     */
    public static int[] zeroGrid = {R.drawable.frame_zero_1, R.drawable.frame_zero_2};
    public static int[] oneGrid = {R.drawable.frame_one_1, R.drawable.frame_one_2};
    public static int[] twoGrid = {R.drawable.frame_two_1, R.drawable.frame_two_2};
    public static int[] threeGrid = {R.drawable.frame_three_1, R.drawable.frame_three_2};
    public static int[] fourGrid = {R.drawable.frame_four_1, R.drawable.frame_four_2};
    public static int[] fiveGrid = {R.drawable.frame_five_1, R.drawable.frame_five_2};
    public static int[] sixGrid = {R.drawable.frame_six_1, R.drawable.frame_six_2};
    public static int[] sevenGrid = {R.drawable.frame_seven_1, R.drawable.frame_seven_2};
    public static int[] eightGrid = {R.drawable.frame_eight_1, R.drawable.frame_eight_2};
    public static int[] nineGrid = {R.drawable.frame_nine_1, R.drawable.frame_nine_2};
    public static int[] tenGrid = {R.drawable.frame_ten_1, R.drawable.frame_ten_2};
    public static int[] elevenGrid = {R.drawable.frame_eleven_1, R.drawable.frame_eleven_2};
    public static int[] twelveGrid = {R.drawable.frame_twelve_1, R.drawable.frame_twelve_2};
    public static int[] thirteenGrid = {R.drawable.frame_thirteen_1, R.drawable.frame_thirteen_2};
    public static int[] fourteenGrid = {R.drawable.frame_fourteen_1, R.drawable.frame_fourteen_2};
    /**
     * The only album with three frames. ActivityFrames lays babyGrid[position] over the picture,
     * so it must have as many entries as the frame grid shows.
     */
    public static int[] babyGrid = {R.drawable.frame_baby_1, R.drawable.frame_baby_2, R.drawable.frame_baby_3};
}
