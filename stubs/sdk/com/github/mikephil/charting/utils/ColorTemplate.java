// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ColorTemplate: ready-made colour sets.
// The colours here are plain, distinct choices of this stand-in.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 240), Color.rgb(140, 200, 220), Color.rgb(100, 160, 200),
            Color.rgb(60, 120, 170), Color.rgb(30, 80, 130) };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 80, 120), Color.rgb(250, 150, 40), Color.rgb(250, 220, 60),
            Color.rgb(100, 200, 120), Color.rgb(50, 150, 220) };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(170, 150, 200), Color.rgb(150, 200, 180), Color.rgb(230, 190, 160),
            Color.rgb(200, 170, 190), Color.rgb(180, 200, 220) };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 50), Color.rgb(240, 130, 30), Color.rgb(240, 200, 20),
            Color.rgb(50, 160, 80), Color.rgb(40, 100, 180) };
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 250, 140), Color.rgb(250, 245, 140), Color.rgb(250, 210, 140),
            Color.rgb(140, 230, 250), Color.rgb(250, 140, 160) };

    /** Android's holo blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
