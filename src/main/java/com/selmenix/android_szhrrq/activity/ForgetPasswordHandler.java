/*
 * Applies password-reset results to ForgetPasswordActivity. what 0 (from ResetPasswordTask) passes
 * the ResultInfo to saveNewPassword, and what 1 shows an error string in an alert. what 2 (from
 * SecurityCodeTask) calls refreshUI, and what 3 drives the resend countdown.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class ForgetPasswordHandler extends Handler {

    final ForgetPasswordActivity activity;

    ForgetPasswordHandler(ForgetPasswordActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ResultInfo result = (ResultInfo) msg.obj;
                activity.saveNewPassword(result);
                break;

            case 1:
                String error = (String) msg.obj;
                activity.showAlerDialog("提示", error, null);
                break;

            case 2:
                activity.refreshUI();
                break;

            // countdown tick
            case 3:
                // The current value is shown before it is decremented. With countdown 2 the ticks
                // show 2, 1, then 0. The tick that drops it to -1 at once replaces "0" with the
                // resend text, makes the view clickable again and cancels countdownTimer.
                activity.securityCodeText.setText(new StringBuilder()
                        .append("倒计时  ").append(activity.countdown).append(" 秒")
                        .toString());
                activity.countdown--;
                if (activity.countdown < 0) {
                    activity.securityCodeText.setText("再次发送");
                    activity.securityCodeText.setClickable(true);
                    activity.countdownTimer.cancel();
                }
                break;
        }
    }
}
