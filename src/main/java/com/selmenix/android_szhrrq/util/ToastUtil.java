/*
 * Shows short, centred toasts with a custom layout, reusing one view and one Toast for every call.
 * All state is static and comes from the application context captured when the class loads.
 */
package com.selmenix.android_szhrrq.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;

/**
 * 提示框
 * 
 */
public class ToastUtil {
	/**
	 * Read once when the class loads; if JdaApplication.context is still null then, every show
	 * method here does nothing.
	 */
	private static Context context = JdaApplication.context;
	private static Toast toast;
	private static View toastView;
	private static TextView toastText;
	/**
	 * Created at class load, so it is bound to the looper of the thread that loads ToastUtil.
	 */
	private static Handler handler = new ToastHandler();

	/**
	 * Toast资源文件
	 * 
	 * @param resId
	 *            资源文件
	 */
	public static void showToastResource(int resId) {
		if (context != null) {
			displayToast((String) context.getResources().getText(resId));
		}
	}

	/**
	 * Toast 提示
	 * 
	 * @param tString
	 *            显示内容
	 */
	public static void showToast(String tString) {
		if (CommonUtils.isNotEmpty(tString) && context != null) {
			displayToast(tString);
		}
	}

	/**
	 * Toast文本内容
	 * 
	 * @param tString
	 *            显示内容
	 */
	@SuppressLint("InflateParams")
	public static void displayToast(String tString) {
		if (context != null) {
			// The layout is inflated once and then reused; later calls only change its text.
			if (toastView == null) {
				toastView = LayoutInflater.from(context).inflate(R.layout.toast_default, null);
				toastText = (TextView) toastView.findViewById(R.id.toast_tip_txt);
			}
			// Concatenation turns a null argument into the text null; showToast filters out empty
			// text, but this public method does not.
			toastText.setText("" + tString);
			if (toast == null) {
				toast = new Toast(context);
				toast.setView(toastView);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
			}
			toast.show();
		}
	}
	

}
