/*
 * Lets the user browse the storage card's directory tree, starting at the path from
 * CommonUtils.getSdcardPath(). listFiles rebuilds one shared fileList in place, and the
 * FileBrowserAdapter holds that same list object. After goUp refills the list, it sends a message
 * to the handler. Item clicks go to FileBrowerItemClickListener, the back row calls goUp, and the
 * exit button closes the activity. setListener needs initComponent to have looked up both views
 * first.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.FileBrowserAdapter;
import com.selmenix.android_szhrrq.domain.FileBrowerInfo;
import com.selmenix.android_szhrrq.domain.FileNameComparator;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件浏览器
 */
public class FileBrowerActivity extends BaseFinalActivity implements View.OnClickListener {
	
	private ListView fileListView;
	private LinearLayout backLayout;
	private Button exitButton;
	
	/**
	 * Absolute path of the directory on screen; goUp trims it one slash-separated segment at a
	 * time and stops at the card root.
	 */
	String currentPath;
	List<FileBrowerInfo> fileList;
	FileBrowserAdapter fileAdapter;
	/**
	 * When set, the next goUp strips one extra segment before the normal one, unless that extra
	 * step would land exactly on the card root; goUp clears it after use.
	 */
	boolean needsRootCheck = false;
	@SuppressLint("HandlerLeak")
	Handler handler = new FileBrowerHandler(this);
	
	/**
	 * 指定路径，列出路径下的文件和目录
	 */
	public List<FileBrowerInfo> listFiles(String path, List<FileBrowerInfo> fileList) { 
		// Clears the caller's list, refills it and returns that same object, so an adapter holding
		// it sees the new entries; an empty path leaves the list empty.
		fileList.clear();
		if (!"".equals(path)) {
			File[] files = new File(path).listFiles();
			// File.listFiles() gives null when the path is not a readable directory; the list then
			// stays empty but is still sorted and returned.
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					FileBrowerInfo fileInfo = new FileBrowerInfo();
					fileInfo.setFileName(files[i].getName());
					fileInfo.setFilePath(files[i].getAbsolutePath());
					fileInfo.setFile(files[i].isFile());
					fileList.add(fileInfo);
				}
			}
			
			Collections.sort(fileList, new FileNameComparator());
			
			return fileList;
		}
		else {
			return fileList;
		}
	}
	
	/**
	 * 返回上一级目录
	 * */
	public void goUp() {  
		// At the card root the path is left unchanged and the user only sees a toast.
		if (CommonUtils.getSdcardPath().equals(currentPath)) {
			ToastUtil.showToast("已到存储卡顶级目录，不能在退了！");
		}
		else {
			if (needsRootCheck) {
				// With root /sd and currentPath /sd/a/b, parentPath is /sd/a, so one segment is
				// dropped here and the line after drops another, giving /sd; from /sd/a the parent
				// equals the root, so only the later strip runs.
				String parentPath = currentPath.substring(0, currentPath.lastIndexOf("/"));
				String rootPath = CommonUtils.getSdcardPath();
				if (!rootPath.equals(parentPath)) {
					currentPath = currentPath.substring(0, currentPath.lastIndexOf("/"));
				}
				needsRootCheck = false;
			}
			currentPath = currentPath.substring(0, currentPath.lastIndexOf("/"));
			
	        fileList = listFiles(currentPath, fileList);  
	        // The list was changed in place, so this message follows each refill.
	        handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		fileListView = (ListView) findViewById(R.id.file_listv);
		currentPath = CommonUtils.getSdcardPath();
		backLayout = ((LinearLayout)findViewById(R.id.back_layout));
		
		fileList = new ArrayList<FileBrowerInfo>();
		/**动态修改显示*/
		fileList = listFiles(CommonUtils.getSdcardPath(), fileList);
		// The adapter keeps this exact list object, so later code must refill it rather than
		// replace it.
		fileAdapter = new FileBrowserAdapter(getApplicationContext(), fileList, R.layout.filebrower_list_item);
		fileListView.setAdapter(fileAdapter);
		fileListView.setOnItemClickListener(new FileBrowerItemClickListener(this));
		exitButton = (Button) findViewById(R.id.exit_button);
	}

	@Override
	public void initData() {
		setTitle("文件浏览器");
	}

	@Override
	public void onAfterInit() {
		
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_layout:
			goUp();
			break;
		case R.id.exit_button:
			finish_Activity();
			break;
		default:
			break;
		}
	}

	@Override
	public void query() {
		
	}

	@Override
	public void refreshUI() {
		
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_filebrower);
	}

	@Override
	public void setListener() {
		backLayout.setOnClickListener(this);
		exitButton.setOnClickListener(this);
	}

	@Override
	public void submit() {
		
	}
}
