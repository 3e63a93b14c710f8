/*
 * Each run posts empty message 3 to ModifyPhoneNOActivity's handler, so the update runs on the
 * handler's thread, not on the Timer thread.
 */
package com.selmenix.android_szhrrq.activity;

import java.util.TimerTask;

/**
 * 计时器任务
 * <p>发送消息刷新倒计时数字</p>
 * 
 */
class ModifyPhoneNOCountdownTask extends TimerTask {
	
	final ModifyPhoneNOActivity activity;
	
	ModifyPhoneNOCountdownTask(ModifyPhoneNOActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// 发送刷新界面的消息
		activity.handler.sendEmptyMessage(3);
	}
}
