/*
 * Package-private helper that wraps a downloaded apk file in an ACTION_VIEW intent typed as an
 * Android package archive, which the system installer opens.
 */
package com.selmenix.android_szhrrq.net;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Builds the intent that installs a downloaded apk.
 */
class ApkIntentFactory {

	/**
	 * Started from the application context, so the intent carries FLAG_ACTIVITY_NEW_TASK. A null
	 * file gives null.
	 */
	static Intent createInstallIntent(File apk) {
		if (apk == null) {
			return null;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Uri.fromFile gives a file uri for the apk's path.
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
