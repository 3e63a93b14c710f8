/*
 * Static helpers that shape values for display: a text view with a right arrow, a four-character
 * prefix, masked customer names and a shortened month.day date. Each method works on its own, and
 * none keeps any state between calls.
 */
package com.selmenix.android_szhrrq.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.widget.ViewBuilder;

import java.util.List;

/**
 * 显示转换类
 * 
 */
public class DisplayUtil {
	
	/**
	 * 创建TextView
	 * @param context 上下文
	 * @param text 内容
	 * @return TextView对象
	 */
	@SuppressLint("ResourceAsColor")
	public static TextView createArrowTextView(Context context,String text) {
		TextView textView = ViewBuilder.createTextView(context, text);
		Drawable rightDrawable = context.getResources().getDrawable(R.drawable.arrow_right_14);
		// setCompoundDrawables draws the drawable within its own bounds, so they are set to 15dp
		// square first; without bounds the arrow would have zero size.
		rightDrawable.setBounds(0, 0, CommonUtils.dpToPx(context, 15.0F), CommonUtils.dpToPx(context, 15.0F));
		textView.setCompoundDrawables(null,null, rightDrawable, null);
		// The gap between text and arrow is 65 raw pixels, not dp.
		textView.setCompoundDrawablePadding(65);
		return textView;
	}
	
	/**
	 * 截取前四位字符
	 * @param str 要截取字符
	 * @return 字符
	 */
	public static String truncateToPrefix(String str){
		// Strings of four or more characters keep only the first four, so abcdef becomes abcd;
		// shorter input, or input CommonUtils treats as empty, is returned as given.
		if(!CommonUtils.isEmpty(str) && str.length() >= 4){
			str = str.substring(0, 4);
		}
		
		return str;
	}
	/**
	 * 名字格式化
	 */
	public static List<AcctInfo> formatConsNames(List<AcctInfo> acctInfoList) {
		for(int i = 0; acctInfoList != null && i < acctInfoList.size(); i ++){
			AcctInfo tempAcctInfo = acctInfoList.get(i);
			// The real name must be copied into trueConsName before consName is overwritten with
			// the masked form. The list is changed in place and the same list is returned, and a
			// null list returns null. Running it twice on one list would store the masked name as
			// the true one.
			tempAcctInfo.setTrueConsName(tempAcctInfo.getConsName());
			tempAcctInfo.setConsName(CommonUtils.maskString(tempAcctInfo.getConsName()));
		}
		
		return acctInfoList;
	}
	
	/**
	 * 截取日期中“yyyy.MM.dd”格式为“MM.dd”
	 * @param oriString 原字符串
	 * @return 字符串“MM.dd”
	 */
	public static String formatDateMd(String oriString){
		String resultStr = oriString;
		// Fixed positions are taken whatever the separators are: characters 5–6 and 8–9. For
		// abcd.12.34 the result is 12.34, and input shorter than 10 characters is returned
		// unchanged.
		if(!CommonUtils.isEmpty(resultStr) && oriString.length() >= 10){
			String mdStr = oriString.substring(5,7);
			String ddStr = oriString.substring(8,10);
			resultStr = mdStr+"."+ddStr;
		}
		
		return resultStr;
	}
}
