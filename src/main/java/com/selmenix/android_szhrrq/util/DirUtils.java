/*
 * Static helpers for creating directories and files and for closing streams. IO errors are logged
 * through Logger and not thrown, so callers must check the file system themselves. createFile
 * builds on prepareFile.
 */
package com.selmenix.android_szhrrq.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 目录与文件工具
 */
public class DirUtils {

	/**
	 * 创建目录, with any missing parents. An existing directory is left as it is.
	 */
	public static void createDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * Creates the parent directories and then the empty file. Failures are logged, not thrown.
	 */
	public static void createFile(File file) {
		prepareFile(file);
		// An existing file is left untouched, not emptied.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				Logger.logException(e);
			}
		}
	}

	/**
	 * Creates the parent directories of the file, so that it can be written.
	 */
	public static void prepareFile(File file) {
		File parent = file.getParentFile();
		// A bare file name has no parent, so no directory is created.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
	}

	/**
	 * 关闭流. A null stream is skipped, and an error on close is logged.
	 */
	public static void closeStream(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				Logger.logException(e);
			}
		}
	}
}
