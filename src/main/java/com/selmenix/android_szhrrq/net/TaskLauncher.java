/*
 * Static entry points that each pair a request task with the caller's Activity, ParamInfo and
 * Handler, then call execute(). The task replies on that Handler: 10000 with the parsed result
 * when CODE is "0", 10001 with a message text otherwise. Callers pick the request type by choosing
 * the method.
 */
package com.selmenix.android_szhrrq.net;

import android.app.Activity;
import android.os.Handler;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;

public class TaskLauncher {
	public static void showNoResultMessage() {
		// Skipped when the application context is not yet set, so no toast is shown.
		if (JdaApplication.context != null) {
			ToastUtil.showToast(JdaApplication.context.getResources().getString(R.string.result_no_msg));
		}
	}

	/**   
	 * @Method: login
	 * @Description: 登录
	 */
	public static void login(Activity context, Handler handler, ParamInfo param) {
		// A new task is built on every call, so each call sends its own request.
		new LoginTask(context, param, handler).execute();
	}

	/**   
	 * @Method: queryResult
	 * @Description: 查询结果
	 */
	public static void queryResult(Activity context, Handler handler, ParamInfo param) {
		new ResultTask(context, param, handler).execute();
	}

	/**   
	 * @Method: releaseMessage
	 * @Description: 消息发布
	 */
	public static void releaseMessage(Activity context, Handler handler, ParamInfo param) {
		new MsgReleaseTask(context, param, handler).execute();
	}

	/**   
	 * @Method: queryBaizunUser
	 * @Description: 百尊客户查询
	 */
	public static void queryBaizunUser(Activity context, Handler handler, ParamInfo param) {
		new BaizunUserTask(context, param, handler).execute();
	}

	/**   
	 * @Method: addValue
	 * @Description: 充值
	 */
	public static void addValue(Activity context, Handler handler, ParamInfo param) {
		new AddValueTask(context, param, handler).execute();
	}
}
