/*
 * Handles taps in FileBrowerActivity's list. A directory is opened in place, and a file below the
 * size limit is returned to the caller as the activity result. A directory listing is redrawn by
 * posting what 0 to the activity handler, which FileBrowerHandler turns into an adapter refresh.
 */
package com.selmenix.android_szhrrq.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmenix.android_szhrrq.domain.FileBrowerInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.io.File;

class FileBrowerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final FileBrowerActivity activity;

	FileBrowerItemClickListener(FileBrowerActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FileBrowerInfo fileBrowerInfo = (FileBrowerInfo) parent.getItemAtPosition(position);
		String selectFilePath = fileBrowerInfo.getFilePath();
		// currentPath is set before the file checks, so the rejected-file branch has to move it
		// back to the file's parent directory.
		activity.currentPath = selectFilePath;
		if (fileBrowerInfo.isFile()) {
			
			// files of 100M or more are rejected
			if (CommonUtils.getFileSizeMb(selectFilePath) >= 100) {
				ToastUtil.showToast("文件已经超过100M了，请选择小一点文件！");
				activity.currentPath = new File(fileBrowerInfo.getFilePath())
						.getParentFile().getAbsolutePath();
			} else {
				activity.needsRootCheck = true;
				Intent intent = new Intent();
				intent.putExtra("filePath", selectFilePath);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		} else {
			// listFiles receives the current fileList and its return value replaces it. The list
			// on screen only redraws once the handler message is processed.
			activity.fileList = activity.listFiles(selectFilePath, activity.fileList);
			activity.handler.sendEmptyMessage(0);
		}
	}
}
