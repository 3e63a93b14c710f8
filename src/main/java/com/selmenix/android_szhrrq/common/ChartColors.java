package com.selmenix.android_szhrrq.common;

import android.graphics.Color;

import com.github.mikephil.charting.e.a_2;

import java.util.ArrayList;

public class ChartColors {
	/**
	 * The order in which the arrays are appended decides which color each position gets.
	 */
	public static ArrayList<Integer> colors = new ArrayList<Integer>();

	static {
		for (int i : a_2.e) {
			colors.add(i);
		}

		for (int i : a_2.b) {
			colors.add(i);
		}

		for (int i : a_2.d) {
			colors.add(i);
		}

		for (int i : a_2.a) {
			colors.add(i);
		}

		for (int i : a_2.c) {
			colors.add(i);
		}

		colors.add(a_2.a());
	}

	/**
	 * A position past the end falls back to rgb(192, 255, 140). A negative position throws.
	 */
	public static int getColor(final int position) {
		return colors != null && position < colors.size() ? colors.get(position)
				: Color.rgb(192, 255, 140);
	}
	
}
