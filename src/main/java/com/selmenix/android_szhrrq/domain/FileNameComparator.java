/*
 * Comparator for sorting file listings by name.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.Comparator;

/**
 * Orders FileBrowerInfo by getFileName() using String.compareTo. That comparison is
 * case-sensitive, and a null file name throws NullPointerException.
 */
public class FileNameComparator implements Comparator<FileBrowerInfo> {

	@Override
	public int compare(FileBrowerInfo first, FileBrowerInfo second) {
		// Compares by UTF-16 code unit: "B" (66) sorts before "a" (97), so capitalised names come
		// first.
		return first.getFileName().compareTo(second.getFileName());
	}
}
