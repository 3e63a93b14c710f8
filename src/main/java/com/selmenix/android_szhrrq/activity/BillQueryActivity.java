/*
 * Shows a customer's bill as a row of monthly bar tabs, with the selected month's figures beneath
 * them. query starts BillQueryConnectTask. showBillData clears the views and sums each month's fee
 * records into monthGasList. addMonthViews then inflates one bar per month into contentLayout,
 * scales each bar to the largest month, and selects the first bar. selectTab copies one month's
 * sums into the text fields and records selectedIndex, which onClick uses to pass that month's
 * GasDateInfo to the detail screen. monthGasList must already exist, created in initData, before
 * any bill is shown.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.GasDataInfo;
import com.selmenix.android_szhrrq.domain.GasDateInfo;
import com.selmenix.android_szhrrq.domain.GasFeeRecordInfo;
import com.selmenix.android_szhrrq.domain.GasResultInfo;
import com.selmenix.android_szhrrq.domain.MonthGasInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.StateHolder;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单查询Activity
 *
 */
public class BillQueryActivity extends BaseFinalActivity implements View.OnClickListener{
	/** 月度用气信息总列表*/
	ArrayList<MonthGasInfo> monthGasList;
	/** 日期记录列表 */
	private List<GasDateInfo> dateList;
	/** 文字显示元件 */
	private TextView gasMoneyText, oweMoneyText, addressText, gasTotalText,shouldPayText;
	/** 月份视图容器和总用气量布局 */
	private LinearLayout contentLayout, gasTotalLayout;
	/** 月标签栏视图 */
	private HorizontalScrollView scrollView;
	/** 上一个选中的月标签页视图 */
	private View selectedTabView;
	/** 月标签栏的上一个年份 */
	private String lastYear;
	/** 当前选中的月的索引下标 */
	private int selectedIndex;
	
	/**
	 * Hidden or shown by showBillData from the arrears amount; a click opens PayActivity.
	 */
	Button fastPayButton;
	/**
	 * Visible only while the selected month has fee detail, in step with gasTotalLayout having a
	 * click listener.
	 */
	private ImageView gasTotalArrowImage;
	
	/**
	 * 消息处理器
	 * 
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new BillQueryHandler(this);

	/**
	 * 显示账单数据
	 */
	@SuppressWarnings("deprecation")
	public void showBillData(GasResultInfo billResult) {
		// Runs first, so a reply without data leaves blank texts and no bars instead of the
		// previous account's.
		clearViews();
		GasDataInfo datas = billResult.getDATA();
		// Reused rather than replaced, so initData must have created it.
		monthGasList.clear();
		// Declared outside the month loop, so once any fee record carries a result, the flag stays
		// true for every later month and for the arrow check below.
		boolean hasGasInfo = false;// 是否有用气信息 
		if (datas != null) {
			// arrearAmt is a string; it is shown as it is with the yuan suffix and parsed
			// separately further down.
			shouldPayText.setText(datas.getArrearAmt()+"元");//显示应缴款
			// 月度数据汇总计算
			dateList = datas.getDateList();
			// A null date list yields no months. Null months are skipped, so monthGasList can be
			// shorter than dateList, and their indices then differ.
			for (int i = 0; dateList != null && i < dateList.size(); i++) {
				GasDateInfo dateInfo = dateList.get(i);// 月份信息
				if (dateInfo != null) {
					List<GasFeeRecordInfo> feeRecord = dateInfo.getFeeRecord();
					// 收费记录汇总计算
					double tgqSum = 0;
					double revblSum = 0;
					double rcvedSum = 0;
					double ownSum = 0;
					double penaltySum = 0;
					// A null record list gives all-zero sums, and the month is still added.
					for (int j = 0; feeRecord != null && j < feeRecord.size(); j++) {
						GasFeeRecordInfo feeInfo = feeRecord.get(j);
						if (feeInfo != null) {
							tgqSum = tgqSum + feeInfo.getTgq();
							revblSum = revblSum + feeInfo.getRevblAmt();
							rcvedSum = rcvedSum + feeInfo.getRcvedAmt();
							ownSum = ownSum + feeInfo.getOwnAmt();
							penaltySum = penaltySum + feeInfo.getRcvalPenalty();
							if(feeInfo.getResult()!=null){
								hasGasInfo = true;
							}
						}
					}
					// The bar value is receivable plus penalty, e.g. 85.4 receivable and 2.1
					// penalty give 87.5.
					double totalSum = revblSum+penaltySum;
					// Only receivable and total go through CommonUtils.formatOneDecimal and back
					// to double; volume, received, owed and penalty keep their raw sums.
					double revblAmt = Double.parseDouble(CommonUtils.formatOneDecimal(revblSum));
					double totalAmt = Double.parseDouble(CommonUtils.formatOneDecimal(totalSum));
					monthGasList.add(new MonthGasInfo(dateInfo.getYm(),
							tgqSum, revblAmt, rcvedSum, ownSum, penaltySum, totalAmt, hasGasInfo));
				}
			}// 汇总某个月用气信息
			addressText.setText(datas.getConsAddr());// 用气地址
		}// 有月账务电子表单总信息
		// Bars and the arrow are set up only when at least one month was built.
		if (!monthGasList.isEmpty()) {
			// selectTab sets this text again for the first tab inside addMonthViews.
			gasTotalText.setText(monthGasList.get(0).getTotalTgq() + "立方");
			if (hasGasInfo) {
				gasTotalArrowImage.setVisibility(View.VISIBLE);
				gasTotalLayout.setOnClickListener(this);
			}
			addMonthViews();
		}
		// Zero, negative or missing arrears hide the pay button. An amount that fails to parse
		// leaves its visibility as it was.
		if (datas != null && CommonUtils.isNotEmpty(datas.getArrearAmt())) {
			try {
				double areare = Double.parseDouble(datas.getArrearAmt());
				if(areare<=0){
					fastPayButton.setVisibility(View.GONE);
				}else{
					fastPayButton.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {

			}
		} else {
			fastPayButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 添加月度视图到界面
	 */
	public void addMonthViews() {
		// 计算最大总用气额
		int monthMax = 0;
		// monthMax is the largest total truncated to int. For example, 120.7 gives 120, so that
		// month's bar comes out slightly taller than the 200dp scale.
		for (MonthGasInfo monthInfo : monthGasList) {
			if (monthInfo != null) {
				int total = (int) monthInfo.getTotalMoney();
				if (total > monthMax) {
					monthMax = total;
				}
			}
		}
		// 添加月份的控件页到月度布局中
		for (int i = 0; monthGasList != null && i < monthGasList.size(); i++) {
			final View child = createMonthView(monthGasList.get(i), monthMax);
			child.setTag(i);
			child.setOnClickListener(new BillQueryTabClickListener(this));
			// The first tab becomes selectedTabView before selectTab runs, because selectTab
			// resets the previous tab first and needs it non-null.
			if (i == 0) {
				selectedTabView = child;
			}
		}
		// 月标签栏默认选中第一个标签
		selectTab(selectedTabView);
	}

	/**
	 * 创建月度视图
	 */
	@SuppressWarnings("deprecation")
	private View createMonthView(MonthGasInfo monthInfo, int monthMax) {
		// Returns null, with nothing added, when monthInfo is null.
		View monthLayout = null;
		if (monthInfo != null) {
			monthLayout = LayoutInflater.from(BillQueryActivity.this).inflate(
					R.layout.view_bill_query_msg, null);
			RelativeLayout totalMoneyBgLayout = (RelativeLayout) monthLayout
					.findViewById(R.id.bill_query_view_total_money_bg_relayout);
			TextView textView = (TextView) monthLayout
					.findViewById(R.id.bill_query_view_total_money_bg_txt);
			TextView monthText = (TextView) monthLayout
					.findViewById(R.id.bill_query_view_month_txt);
			TextView totalMoneyText = (TextView) monthLayout
					.findViewById(R.id.bill_query_view_total_money_txt);
			TextView yearText = (TextView) monthLayout
					.findViewById(R.id.bill_query_view_year_txt);
			// 最底下显示月份
			if (monthInfo.getMonth() != null
					&& monthInfo.getMonth().length() == 6) {
				// A six-character month splits into a four-character year and the remaining month
				// digits. Any other length leaves both labels empty.
				monthText.setText(monthInfo.getMonth().substring(4) + "月");
				// The year label is written only on the first tab and where the year differs from
				// the last one written. lastYear is a field, and clearViews does not reset it.
				if (lastYear != null) {
					if (!lastYear.equals(monthInfo.getMonth().substring(0, 4))) {
						yearText.setText(monthInfo.getMonth().substring(0, 4)
								+ "年");
						lastYear = monthInfo.getMonth().substring(0, 4);
					}
				} else {
					yearText.setText(monthInfo.getMonth().substring(0, 4)
							+ "年");
					lastYear = monthInfo.getMonth().substring(0, 4);
				}
			}
			// 中间显示用气总额
			totalMoneyText.setText(monthInfo.getTotalMoney() + "");
			// 按最大金额的比例计算柱高
			int y = (int) (monthInfo.getTotalMoney() * CommonUtils.dpToPx(
					getApplicationContext(), 200) / monthMax);
			//父布局
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, y);
			params.leftMargin = 5;//左边距
			params.rightMargin = 5;//右边距
			// Bar height y is the total's share of 200dp in pixels. With monthMax 120, a total of
			// 60 gets half the height.
			totalMoneyBgLayout.setLayoutParams(params);
			
			// textView starts one pixel tall at the bottom, and the animation below stretches it
			// to the bar height.
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
			params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			textView.setLayoutParams(params1);

			// 加入滚动的月份布局
			contentLayout.addView(monthLayout,
					StateHolder.screenWidth / 6,
					CommonUtils.dpToPx(getApplicationContext(), 300));
			// addMonthViews replaces this listener with BillQueryTabClickListener.
			monthLayout.setOnClickListener(this);
			//动画效果
			ScaleAnimation ani=new ScaleAnimation(1,1, 1,y,Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF,1);
			// The scale runs from 1 to y on the Y axis about the view's bottom-right corner, so
			// the one-pixel strip grows upward to y pixels over 800 ms. setFillAfter keeps the
			// grown size after the animation ends.
			ani.setDuration(800);
			ani.setFillAfter(true);
			textView.startAnimation(ani);
		}
		return monthLayout;
	}

	/**
	 * 清空界面视图
	 */
	public void clearViews() {
		// Removes the bars and blanks the month fields; shouldPayText and the pay button are left
		// for showBillData to set.
		contentLayout.removeAllViews();
		gasMoneyText.setText("");
		oweMoneyText.setText("");
		addressText.setText("");
		gasTotalText.setText("");
		gasTotalArrowImage.setVisibility(View.GONE);
		// The gas total stays unclickable until a month with detail is selected.
		gasTotalLayout.setOnClickListener(null);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
	}

	@Override
	public void setListener() {
		// clearViews and selectTab drop this listener again when the month has no detail.
		gasTotalLayout.setOnClickListener(this);
		fastPayButton.setOnClickListener(this);
	}

	@Override
	public void refreshUI() {
	}

	@Override
	public void query() {
		// Called from onAfterInit, onActivityResult and onSelectUser.
		new BillQueryConnectTask(this,this).execute();
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_bill_query);
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		contentLayout = (LinearLayout) findViewById(R.id.bill_query_content_lilayout);
		gasMoneyText = (TextView) findViewById(R.id.bill_query_gas_money_txt);
		oweMoneyText = (TextView) findViewById(R.id.bill_query_owe_money_txt);
		addressText = (TextView) findViewById(R.id.bill_query_address_txt);
		gasTotalText = (TextView) findViewById(R.id.bill_query_gas_total_txt);
		gasTotalLayout = (LinearLayout) findViewById(R.id.bill_query_gas_total_lilayout);
		scrollView = (HorizontalScrollView) findViewById(R.id.bill_query_scrollview);
		fastPayButton = (Button) findViewById(R.id.bill_query_fast_pay_btn);
		gasTotalArrowImage = (ImageView) findViewById(R.id.bill_query_gas_total_arrow_imgv);
		shouldPayText = (TextView) findViewById(R.id.bill_query_should_pay_txt);
	}

	@Override
	public void initData() {
		setTitle("账单查询");
		getUsersBtn().setVisibility(View.VISIBLE);
		// Created here and only cleared afterwards; showBillData and selectTab assume it exists.
		monthGasList = new ArrayList<MonthGasInfo>();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// On return from the screen started with request code 0, the bill is queried only if
			// an account is now set.
			if(JdaApplication.acctInfo==null){
				showAlerDialog("提示", "请先绑定用户！", null);
			}else{
				query();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void submit() {
	}

	@Override
	public void onAfterInit() {
		// Without a user, the binding screen opens first, and the query waits for its result.
		if(JdaApplication.user==null){
			ToastUtil.showToast("请先绑定用户！");
			// Request code 0 is handled in onActivityResult, which checks acctInfo, not
			// user.
			start_ActivityForResult(new Intent(this, AcctMessageActivity.class), 0);
		}else{
			query();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bill_query_gas_total_lilayout:// 点击用气总量布局查看每天用气明细
			// The month is passed to the detail screen through the static
			// JdaApplication.gasDateInfo, not through the intent.
			if (dateList != null && selectedIndex < dateList.size()) {
				// selectedIndex indexes monthGasList; it picks the same month in dateList only
				// when dateList has no null entries.
				Intent intent = new Intent(this, BillDetailMsgActivity.class);
				JdaApplication.gasDateInfo = dateList.get(selectedIndex);
				start_Activity(intent);
			}
			break;
		case R.id.bill_query_fast_pay_btn:
			start_Activity(new Intent(this,PayActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onSelectUser(AcctInfo selectedAccountInfo) {
		super.onSelectUser(selectedAccountInfo);
		// Switching account reloads the bill for that account.
		query();
	}
	
	/**
	 * 选中月份标签
	 */
	@SuppressWarnings("deprecation")
	public void selectTab(View v) {
		// 取消之前选中的标签
		selectedTabView.findViewById(R.id.bill_query_view_total_money_bg_txt).setBackgroundColor(
				getResources().getColor(R.color.app_blue));
		// On the first call selectedTabView is v itself, so the reset and the highlight hit the
		// same view.
		selectedTabView.findViewById(R.id.bill_query_view_triangle_imgv).setVisibility(View.GONE);
		// 选中标签
		v.findViewById(R.id.bill_query_view_total_money_bg_txt)
				.setBackgroundColor(
						getResources().getColor(R.color.app_yellow));
		v.findViewById(R.id.bill_query_view_triangle_imgv).setVisibility(View.VISIBLE);

		// The tag is the month's index set in addMonthViews; a view without an Integer tag fails
		// this cast.
		int index = (Integer) v.getTag();
		MonthGasInfo monthInfo = monthGasList.get(index);

		// 更新下面的显示数据
		gasMoneyText.setText(monthInfo.getTotalRevblAmt() + "");// 用气钱数
		// The second figure is the month's penalty sum, not its owed sum.
		oweMoneyText.setText(monthInfo.getTotalRcvalPenalty() + "");// 欠费
		selectedTabView = v;// 之前选中的标签
		gasTotalText.setText(monthInfo.getTotalTgq() + "立方");// 用气总量
		selectedIndex = index;// 标记下选中的月份
		// The arrow and click handling follow the month's flag, so the gas total opens detail only
		// for flagged months.
		if (monthInfo.isHasGasDetail()) {
			gasTotalArrowImage.setVisibility(View.VISIBLE);
			gasTotalLayout.setOnClickListener(this);
		} else {
			gasTotalArrowImage.setVisibility(View.GONE);
			gasTotalLayout.setOnClickListener(null);
		}
	}
}
