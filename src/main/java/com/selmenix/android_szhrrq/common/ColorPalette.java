/*
 * Keeps a fixed list of twenty Android color constants, some of them repeated, and copies the
 * first count of them into a new int array on request.
 */
package com.selmenix.android_szhrrq.common;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ColorPalette {
	private static List<Integer> colors = new ArrayList<Integer>();

	static {
		colors.add(Color.RED);
		colors.add(Color.BLUE);
		colors.add(Color.GREEN);
		colors.add(Color.MAGENTA);
		colors.add(Color.YELLOW);
		colors.add(Color.CYAN);
		colors.add(Color.GRAY);
		colors.add(Color.DKGRAY);
		colors.add(Color.LTGRAY);
		colors.add(Color.WHITE);
		colors.add(Color.RED);
		colors.add(Color.BLUE);
		colors.add(Color.GREEN);
		colors.add(Color.YELLOW);
		colors.add(Color.GREEN);
		colors.add(Color.MAGENTA);
		colors.add(Color.YELLOW);
		colors.add(Color.CYAN);
		colors.add(Color.GRAY);
		colors.add(Color.DKGRAY);
	}

	/**
	 * A negative count gives null and zero gives an empty array. A count above twenty makes
	 * colors.get throw IndexOutOfBoundsException.
	 */
	public static int[] getColors(int count) {
		if (count < 0) {
			return null;
		}
		int[] result = new int[count];
		for (int i = 0; i < count; i++) {
			result[i] = colors.get(i);
		}
		return result;
	}
}
