/*
 * Form for booking an at-home inspection. initContent fills the date spinner with the next three
 * days and the time spinner from R.array.timelist. bindListeners ties the order button to the
 * phone and address fields and prefills them from JdaApplication. loadData and account changes
 * launch OrderCheckTask, whose replies reach showOrderInfo through OrderCheckHandler. The button
 * calls submitOrder, which sends service RCC122 through TaskLauncher with the same handler; code
 * 10000 there leads to showBookingSuccess, and 1 or 10001 to an error dialog.
 */
package com.selmenix.android_szhrrq.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.OrderCheckInfo;
import com.selmenix.android_szhrrq.domain.OrderCheckResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.listener.AcctInfoListener;
import com.selmenix.android_szhrrq.net.TaskLauncher;
import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.EditButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>
 * Title:上门预约检修
 * </p>
 * <p>
 * Description:主要用于上门预约检修填单用
 * </p>
 */
@SuppressLint("InflateParams")
public class OrderCheckFragment extends BaseFragment implements View.OnClickListener,
    AdapterView.OnItemSelectedListener, AcctInfoListener {

  // 联系电话
  private EditText phoneTxt;
  // 服务地址
  private EditText addressTxt;
  // 预约日期spinner
  private Spinner dateSpinner;
  // 预约时间段 spinner
  private Spinner timeSpinner;
  // 预约日期列表
  private List<String> dateItems;
  // 预约时间段列表 默认是早中晚
  private List<String> timeItems;
  // 预约日期适配器
  private ArrayAdapter<String> dateAdapter;
  // 预约时间段适配器
  private ArrayAdapter<String> timeAdapter;
  // 上次检修日期
  private EditText lastCheckTimeTxt;
  // 下次检修日期
  private EditText nextCheckTimeTxt;
  // 日期格式化格式
  private final String dateFormat = "yyyy-MM-dd";
  // 提交按钮
  private EditButton orderButton;
  // 预约检修信息
  private OrderCheckInfo orderCheckInfo;

  /**
   * Shared by OrderCheckTask and TaskLauncher, so every reply for this screen arrives in
   * OrderCheckHandler.
   */
  @SuppressLint("HandlerLeak")
  Handler handler = new OrderCheckHandler(this);

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_order_check, null);
  }

  @Override
  public void initContent() {
    // 获取日期列表
    dateItems = buildDateList();
    dateAdapter =
        new ArrayAdapter<String>(this.getActivity(), R.layout.spinner_item, dateItems);
    dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    dateSpinner.setAdapter(dateAdapter);
    // 获取时间段列表
    String[] timeArray = getResources().getStringArray(R.array.timelist);
    // The list is fixed-size and backed by the array. Spinner positions follow the array order,
    // and submitOrder relies on that order to derive reseTime.
    timeItems = Arrays.asList(timeArray);
    timeAdapter =
        new ArrayAdapter<String>(this.getActivity(), R.layout.spinner_item, timeItems);
    timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    timeSpinner.setAdapter(timeAdapter);

  }

  @Override
  public void readArguments(Bundle bundle) {
  }

  @Override
  public void findViews(View view) {
    // 上次检修日期
    lastCheckTimeTxt = (EditText) view.findViewById(R.id.order_check_last_check_time_txt);
    // 下次检修日期
    nextCheckTimeTxt = (EditText) view.findViewById(R.id.order_check_next_check_time_txt);
    // 联系电话
    phoneTxt = (EditText) view.findViewById(R.id.order_check_phone_txt);
    // 服务地址
    addressTxt = (EditText) view.findViewById(R.id.order_check_address_txt);
    // 预约时间
    dateSpinner = (Spinner) view.findViewById(R.id.order_check_date_spin);
    // 预约时间段
    timeSpinner = (Spinner) view.findViewById(R.id.order_check_time_spin);
    // 预约按钮
    orderButton = (EditButton) view.findViewById(R.id.order_check_order_editbtn);
  }

  /**
   * 户号变化 
   */
  @Override
  public void onAcctInfoChanged(AcctInfo acctInfo) {
    // Refills before querying, so the address and the inspection dates both follow the newly
    // chosen account's consNo.
    fillUserInfo();
    queryOrderCheck();
  }

  // 显示检修日期
  public void showOrderInfo(OrderCheckResultInfo result) {
    // result itself is dereferenced, so it must not be null. If DATA is null, the previous dates
    // and orderCheckInfo stay as they were.
    if (null != result.getDATA()) {
      orderCheckInfo = result.getDATA();
      lastCheckTimeTxt.setText(orderCheckInfo.getLastSecuDate());
      nextCheckTimeTxt.setText(orderCheckInfo.getPlanSecuDate());
    }
  }

  // 预约成功
  public void showBookingSuccess(ResultInfo result) {
    ToastUtil.showToast("预约成功!");
  }

  @Override
  public void bindListeners() {
    orderButton.bindEditTexts(phoneTxt, addressTxt);
    orderButton.setOnClickListener(this);

    // 填充基本信息
    fillUserInfo();
  }

  @Override
  public void loadData() {
    queryOrderCheck();
  }

  /**
   * 获取日期列表
   */
  public List<String> buildDateList() {
    // Starts from the current time and adds one day before each entry, so today is excluded.
    // Calendar.add rolls over month and year ends. The result is three yyyy-MM-dd strings.
    List<String> dateList = new ArrayList<String>();
    Date date = new Date();
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // 推迟三天
    for (int i = 0; i < 3; i++) {
      calendar.add(Calendar.DATE, 1);
      dateList.add(DateUtils.formatDateWithPattern(calendar.getTime(), dateFormat));
    }
    return dateList;
  }

  // 提交预约信息
  public void submitOrder() { 
    ParamInfo paramInfo = new ParamInfo();
   // 扩展数据
    Map<String, Object> data = new HashMap<String, Object>();


    // orgNo, consNo and contactName are sent only when an account is bound; otherwise the request
    // goes out without them.
    if (null != JdaApplication.acctInfo) {

      // 单位编码
      data.put("orgNo", JdaApplication.acctInfo.getOrgNo()); 
      // 户号
      data.put("consNo", JdaApplication.acctInfo.getConsNo());
     // 姓名
      data.put("contactName", JdaApplication.acctInfo.getTrueConsName());
    }
    if (null != JdaApplication.user) {
      data.put("accountNo", JdaApplication.user.getAccountNo());
    }
    // 服务渠道
    data.put("serviceChan", "04");
    // 业务类型
    data.put("businessType", "004");
    // 联系电话
    data.put("contactTel", phoneTxt.getText().toString());
    // 预约时间段
    data.put("reseTime", "0" + (timeSpinner.getSelectedItemPosition() + 1));
    // reseTime above is "0" plus position + 1, so position 0 gives "01" and position 2 gives "03".
    // Both spinners need a selection here, because getSelectedItem is dereferenced.
    String timeString = timeSpinner.getSelectedItem().toString();

    // Only entries containing a dash are split, at the first dash. Each half is prefixed with the
    // chosen date and a space: "09:00-12:00" becomes "<date> 09:00" and "<date> 12:00". Without a
    // dash both appointment times are left out.
    if (-1 != timeString.indexOf("-")) {
      String appoStartTime = timeString.substring(0, timeString.indexOf("-"));
      String appoEndTime =
          timeString.substring(timeString.indexOf("-") + 1, timeString.length());
      // 预约开始时间
      data.put("appoStartTime", dateSpinner.getSelectedItem().toString() + " "
          + appoStartTime);
      // 预约结束时间
      data.put("appoEndTime", dateSpinner.getSelectedItem().toString() + " "
          + appoEndTime);
    }

    paramInfo.setDATA(data);
    paramInfo.setSERVICE_ID("RCC122");
    TaskLauncher.queryResult(getActivity(), handler,
        paramInfo);
  }

  // 获取检修信息
  public void queryOrderCheck() {

    // A new task object is built for every query.
    new OrderCheckTask(this,getActivity()).execute();
  }

  // 填充用户信息
  public void fillUserInfo() {
    if (null != JdaApplication.user) {
      phoneTxt.setText(JdaApplication.user.getMobile());
    }
    if (null != JdaApplication.acctInfo) {
      addressTxt.setText(JdaApplication.acctInfo.getConsAddr());
    }
  }

  @Override
  public void onClick(View view) {// 相应按钮事件
    // Only the order button is registered with this listener.
    switch (view.getId()) {
    // 提交
      case R.id.order_check_order_editbtn:
        submitOrder();
        break;
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }
}
