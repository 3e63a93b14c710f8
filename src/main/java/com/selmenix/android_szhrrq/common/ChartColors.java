/*
 * Builds one static chart color list by appending five MPAndroidChart ColorTemplate palettes in a
 * fixed order, then Holo blue. Colors are handed out by position, with a light-green fallback.
 */
package com.selmenix.android_szhrrq.common;

import android.graphics.Color;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class ChartColors {
	public static ArrayList<Integer> colors = new ArrayList<Integer>();

	static {
		for (int i : ColorTemplate.VORDIPLOM_COLORS) {
			colors.add(i);
		}

		for (int i : ColorTemplate.JOYFUL_COLORS) {
			colors.add(i);
		}

		for (int i : ColorTemplate.COLORFUL_COLORS) {
			colors.add(i);
		}

		for (int i : ColorTemplate.LIBERTY_COLORS) {
			colors.add(i);
		}

		for (int i : ColorTemplate.PASTEL_COLORS) {
			colors.add(i);
		}

		colors.add(ColorTemplate.getHoloBlue());
	}

	/**
	 * A position at or past the end of the list yields rgb(192, 255, 140) instead of throwing.
	 */
	public static int getColor(final int position) {
		return colors != null && position < colors.size() ? colors.get(position)
				: Color.rgb(192, 255, 140);
	}
	
}
