/*
 * Drives the home screen: a pie chart of owed amounts per month, a menu grid, a shadow panel with
 * a status message, and a list of downloaded images. loadGasData starts a GasQueryTask whose
 * outcome arrives as messages on handler, which then calls showGasData, resetView or
 * showNoArrearsMessage here. expandPanel and collapsePanel also post to that handler. showGasData
 * fills monthGasList so that each slice's x index is its list position, which onValueSelected
 * relies on. HomeHandler reads and writes handleDown, hasArrears and several views directly, and
 * findViews assigns the views every other method uses, so it must run first.
 */
package com.selmenix.android_szhrrq.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.Legend.LegendPosition;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.MenuAdapter;
import com.selmenix.android_szhrrq.activity.AcctMessageActivity;
import com.selmenix.android_szhrrq.activity.BillQueryActivity;
import com.selmenix.android_szhrrq.activity.LoginActivity;
import com.selmenix.android_szhrrq.activity.MainActivity;
import com.selmenix.android_szhrrq.activity.PayActivity;
import com.selmenix.android_szhrrq.activity.WebViewShowActivity;
import com.selmenix.android_szhrrq.common.ChartColors;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.common.StoragePaths;
import com.selmenix.android_szhrrq.domain.GasDataInfo;
import com.selmenix.android_szhrrq.domain.GasDateInfo;
import com.selmenix.android_szhrrq.domain.GasFeeRecordInfo;
import com.selmenix.android_szhrrq.domain.GasResultInfo;
import com.selmenix.android_szhrrq.domain.ImgDATA;
import com.selmenix.android_szhrrq.domain.ImgInfo;
import com.selmenix.android_szhrrq.domain.ImgResultInfo;
import com.selmenix.android_szhrrq.domain.MenuItemInfo;
import com.selmenix.android_szhrrq.domain.MonthGasInfo;
import com.selmenix.android_szhrrq.listener.MenuItemClickListener;
import com.selmenix.android_szhrrq.listener.OnImageClickListener;
import com.selmenix.android_szhrrq.listener.OnScrollTouchListener;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.ImageDownloader;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.StateHolder;
import com.selmenix.android_szhrrq.widget.OnImageClickCallback;
import com.selmenix.android_szhrrq.widget.PhotosPlayLilayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for its own button and panel clicks, for chart slice selection, and for image taps from
 * both the photo strip and the image list.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
com.github.mikephil.charting.interfaces.OnChartValueSelectedListener, OnImageClickListener, OnImageClickCallback {

	private PieChart pieChart;

	private GridView gridView;// 菜单gridview

	ScrollView scrollView;

	private List<MenuItemInfo> menuItems;

	private MenuAdapter adapter;

	Button handleButton;

	private Button fastPayButton;

	RelativeLayout shadowLayout;

	TextView shadowText;

	private TextView monthText;

	private TextView totalGasText;

	private TextView revblAmtText;

	private TextView rcvedAmtText;

	private TextView oweText;

	private RelativeLayout billDetailLayout;

	private PhotosPlayLilayout photoLayout;

	private LinearLayout contentLayout,imgsLayout;

	/**
	 * Holds one entry per non-null month of the last result, in chart x-index order. It is created
	 * in initContent and cleared at the start of showGasData.
	 */
	ArrayList<MonthGasInfo> monthGasList;

	/**
	 * Labels for the placeholder chart drawn by loadPieData, used in order and wrapped with a
	 * modulo.
	 */
	protected String[] partyNames = new String[] { "Party A", "Party B",
		"Party C", "Party D", "Party E", "Party F", "Party G", "Party H",
		"Party I", "Party J", "Party K", "Party L", "Party M", "Party N",
		"Party O", "Party P", "Party Q", "Party R", "Party S", "Party T",
		"Party U", "Party V", "Party W", "Party X", "Party Y", "Party Z"};

		/**
		 * True after message 0 expands the panel and false after message 1 collapses it; the
		 * handle button toggles on it.
		 */
		boolean handleDown = true;

		/**
		 * Set by showGasData from whether DATA is present, and cleared by clearAcctInfo and by
		 * message 5. It decides what a tap on the shadow panel does.
		 */
		boolean hasArrears = false;// 是否有欠费；

		/**
		 * Created with no Looper argument, so it delivers on the looper of the thread that builds
		 * the fragment; the request tasks send their results here.
		 */
		@SuppressLint("HandlerLeak")
			Handler handler = new HomeHandler(this);

			/**
			 * 生成扇形图数据
			 * @param count
			 * @param range
			 */
			private void loadPieData(int count,float range) {

				ArrayList<Entry> list = new ArrayList<Entry>();

				// Builds count+1 slices with random values from range/5 up to just under
				// 1.2*range. The usual call loadPieData(0,100) gives a single slice between 20 and
				// 120, which fills the whole ring because values are shown as percentages.
				for(int i=0;i<count+1;i++){
					Entry value=new Entry((float)(Math.random()*range)+range/5,i);
					list.add(value);
				}

				ArrayList<String> xVals = new ArrayList<String>();

				// The modulo repeats the 26 labels once count+1 exceeds 26.
				for (int i = 0; i < count+1; i++)
					xVals.add(partyNames[i % partyNames.length]);

				PieDataSet dataSet = new PieDataSet(list, "Election Results");
				dataSet.setSliceSpace(3f);

				// add many colors
				dataSet.setColors(ChartColors.colors);

				PieData data = new PieData(xVals, dataSet);

				// Replaces whatever data the chart held, and invalidate then forces a redraw with
				// it.
				pieChart.setData(data);
				pieChart.setValueTextColor(Color.BLACK);

				pieChart.invalidate();

			}

			/**
			 * Rebuilds the image list from scratch: imgsLayout is emptied first, so a reply with
			 * no picture list leaves it empty instead of keeping the old images.
			 */
			void showImages(ImgResultInfo imgResultInfo) {

				imgsLayout.removeAllViews();
				ImgDATA res=imgResultInfo.getDATA();
				if(res==null||res.getDisPicList()==null||res.getDisPicList().isEmpty()){
					return;
				}
				List<ImgInfo> infos=res.getDisPicList();
				LinearLayout.LayoutParams layoutParams;
				ImageView imageView;
				ImgInfo item;
				for(int i=0;infos!=null&&i<infos.size();i++){
					item=infos.get(i);
					// Items that are null or have an empty picAddr get no view, so the layout can
					// hold fewer images than the reply lists.
					if(item==null||!CommonUtils.isNotEmpty(item.getPicAddr())){
						continue;
					}
					// Each image is full width and 240 pixels high, stretched with FIT_XY, and its
					// tag holds the ImgInfo. picAddr is appended as the f parameter of the
					// download URL, and StoragePaths.imageDir is passed as the storage directory.
					layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,240);
					imageView=new ImageView(getActivity());
					imageView.setLayoutParams(layoutParams);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageView.setTag(item);
					imageView.setOnClickListener(new ImageClickListener(this,item));
					ImageDownloader.displayImage(imageView, "https://service.example/ec_obh_site/fileManager/read.html?f="+item.getPicAddr(), StoragePaths.imageDir, null);

					imgsLayout.addView(imageView);
				}
			}


			@Override
			@SuppressLint("InflateParams")
			public View createContentView(LayoutInflater inflater,
					ViewGroup container) {

				// A null root means the view comes back unattached, and the layout root's params
				// are not resolved against the container.
				return inflater.inflate(R.layout.fragment_home, null);
			}

			@Override
			public void initContent() {


				// Six menu entries with ids 1 to 6 in grid order; their clicks go to the
				// MenuItemClickListener set in bindListeners.
				menuItems = new ArrayList<MenuItemInfo>();
				menuItems.add(new MenuItemInfo(1, "账单查询", R.drawable.bill_query));
				menuItems.add(new MenuItemInfo(2, "缴费记录", R.drawable.pay_record));
				menuItems.add(new MenuItemInfo(3, "自助抄表", R.drawable.count));

				menuItems.add(new MenuItemInfo(4, "百尊产品", R.drawable.baizun_menu));
				menuItems.add(new MenuItemInfo(5, "营业网点", R.drawable.net_dot));
				menuItems.add(new MenuItemInfo(6, "停气公告", R.drawable.stop_public_info));

				adapter=new MenuAdapter(getActivity(), menuItems);
				gridView.setAdapter(adapter);

				// The panel starts fully transparent. updateShadowAlpha and HomeHandler use the
				// same orange, with only the alpha changing.
				shadowLayout.getBackground().setAlpha(0);
				shadowText.setTextColor(Color.argb(0, 244, 139, 78));

				// Must exist before showGasData runs, since showGasData calls clear on it without
				// a null check.
				monthGasList=new ArrayList<MonthGasInfo>();
			}

			@Override
			public void updateShadowAlpha(int alpha) {
				// Fades the background and the text together by one alpha in Drawable's 0 to 255
				// range, and leaves the panel clickable at any alpha.
				shadowLayout.getBackground().setAlpha(alpha);
				shadowText.setTextColor(Color.argb(alpha, 244, 139, 78));
				shadowLayout.setClickable(true);
			}

			@Override
			public void readArguments(Bundle bundle) {

			}

			@Override
			public void findViews(View view) {
				// Configures the chart before any data is set: transparent hole, asset fonts,
				// percent values, no rotation, and this fragment as the selection listener.
				pieChart=(PieChart)view.findViewById(R.id.chart1);

				pieChart.setHoleColorTransparent(true);
				Typeface regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");

				pieChart.setValueTypeface(regularTypeface);

				Typeface lightTypeface=Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");

				pieChart.setCenterTextTypeface(lightTypeface);

				// Both radii are percentages of the chart radius, so the translucent ring shows 5
				// percent beyond the hole.
				pieChart.setHoleRadius(60f);
				pieChart.setTransparentCircleRadius(65f);

				pieChart.setDescription("");
				pieChart.setDrawYValues(true);

				pieChart.setDrawCenterText(true);

				pieChart.setDrawHoleEnabled(true);

				pieChart.setRotationAngle(0);
				pieChart.setDrawXValues(false);
				pieChart.setDrawYValues(false);

				pieChart.setRotationEnabled(false);
				pieChart.setUsePercentValues(true);
				pieChart.setOnChartValueSelectedListener(this);

				// Three-line centre text whose last line is the total owed: 0 here and in
				// resetView, and the formatted amount in showGasData.
				pieChart.setCenterText("总欠费\n哈哈\n0");
				pieChart.setCenterTextSize(30);
				Typeface boldTypeface=Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Bold.ttf");
				// This bold face replaces the light one set above, so the centre text is drawn
				// bold.
				pieChart.setCenterTextTypeface(boldTypeface);
				// A placeholder slice, so the ring is drawn before any account data arrives.
				loadPieData(0,100);

				// Zero durations draw the data without a visible animation.
				pieChart.animateXY(0, 0);

				Legend legend = pieChart.getLegend();
				legend.setPosition(LegendPosition.NONE);


				legend.setXEntrySpace(7f);
				legend.setYEntrySpace(5f);

				float x = pieChart.getCenter().x + 50;
				float y = pieChart.getCenter().y - 50;

				float angle = pieChart.getAngleForPoint(x, y);

				int touchedIndex = pieChart.getIndexForAngle(angle);
				com.github.mikephil.charting.utils.Highlight touchedEntry = new com.github.mikephil.charting.utils.Highlight(touchedIndex, 0);

				pieChart.highlightValue(2, 0);

				// The remaining views must be found here, since initContent, bindListeners and the
				// handler use them without null checks.
				gridView=(GridView)view.findViewById(R.id.home_gridview);
				scrollView=(ScrollView)view.findViewById(R.id.home_scrollview);
				handleButton=(Button)view.findViewById(R.id.home_handle_btn);
				fastPayButton=(Button)view.findViewById(R.id.home_fast_pay_btn);
				shadowLayout=(RelativeLayout)view.findViewById(R.id.home_shadow_relayout);
				shadowText=(TextView)view.findViewById(R.id.home_shadow_txt);
				monthText=(TextView)view.findViewById(R.id.home_month_txt);
				totalGasText=(TextView)view.findViewById(R.id.home_total_gas_txt);
				revblAmtText=(TextView)view.findViewById(R.id.home_revblamt_money_txt);
				rcvedAmtText=(TextView)view.findViewById(R.id.home_rcvedamt_money_txt);
				oweText=(TextView)view.findViewById(R.id.home_owe_money_txt);
				billDetailLayout=(RelativeLayout)view.findViewById(R.id.home_bill_detail_relayout);
				photoLayout=(PhotosPlayLilayout)view.findViewById(R.id.home_photosplaylilayout);
				contentLayout=(LinearLayout)view.findViewById(R.id.content_ll);
				imgsLayout=(LinearLayout)view.findViewById(R.id.imgs_ll);
			}

			@Override
			public void onValueSelected(Entry e, int dataSetIndex) {
				// A null entry is ignored before any index is read.
				if (e == null)
					return;

				// e.getXIndex() is used as a position in monthGasList, so it is checked against the size
				// first. With the placeholder chart the list is empty and nothing is shown.
				if(monthGasList!=null&&e.getXIndex()<monthGasList.size()){
					showMonthDetail(monthGasList.get(e.getXIndex()),e.getXIndex());
				}

				Logger.logInfo("Value: " + e.getVal() + ", xIndex: " + e.getXIndex() + ", DataSet index: " + dataSetIndex);
			}

			@Override
			public void onNothingSelected() {
				Logger.logInfo("nothing selected");
			}

			/**
			 * Called through message 2, which GasQueryTask sends only when arrearAmt parses to
			 * more than zero. Each non-null month sums gas volume, receivable, received, owed and
			 * penalty over its non-null fee records. Receivable and owed are rounded to one
			 * decimal through formatOneDecimal; the others stay unrounded.
			 */
			public void showGasData(GasResultInfo result){

				ArrayList<Entry> list = new ArrayList<Entry>();

				ArrayList<String> xVals = new ArrayList<String>();
				GasDataInfo data=result.getDATA();
				MonthGasInfo monthGasItem;
				// Old months are dropped, so list positions restart at 0 and match the new chart's
				// x indices.
				monthGasList.clear();
				if(data!=null){//有欠费
					hasArrears=true;
					Entry value=null;
					double totalTgq;
					double totalRevblAmt;
					double totalRcvedAmt;
					double totalOwnAmt;
					double totalRcvalPenalty;
					// On the message 2 path GasQueryTask has already parsed this same string, so
					// it is numeric here.
					double arrearAmt= Double.parseDouble(data.getArrearAmt());
					pieChart.setCenterText("总欠费\n哈哈\n"+CommonUtils.formatOneDecimal(arrearAmt)+" ");
					if(JdaApplication.acctInfo!=null){
						// The arrears message, which also shows the handle button, appears only
						// when account info is loaded.
						showMessage(JdaApplication.acctInfo.getConsName()+" 应缴金额"+CommonUtils.formatOneDecimal(arrearAmt)+"元");
					}
					List<GasDateInfo> dataList=data.getDateList();
					GasDateInfo dateItem;
					for(int i=0;dataList!=null&&i<dataList.size();i++){
						dateItem=dataList.get(i);
						if(dateItem==null){
							continue;
						}
						// Labels and list entries are added only for non-null months, so label i
						// and list entry i describe the same month.
						xVals.add(dateItem.getYm());
						totalTgq=0;
						totalRevblAmt=0;
						totalRcvedAmt=0;
						totalOwnAmt=0;
						totalRcvalPenalty=0;
						List<GasFeeRecordInfo> feeRecords=dateItem.getFeeRecord();
						GasFeeRecordInfo feeRecord;
						for(int j=0;feeRecords!=null&&j<feeRecords.size();j++){
							feeRecord=feeRecords.get(j);
							if(feeRecord==null){
								continue;
							}
							totalTgq+=feeRecord.getTgq();
							totalRevblAmt+=feeRecord.getRevblAmt();
							totalRcvedAmt+=feeRecord.getRcvedAmt();
							totalOwnAmt+=feeRecord.getOwnAmt();
							totalRcvalPenalty+=feeRecord.getRcvalPenalty();
						}
						totalRevblAmt= Double.parseDouble(CommonUtils.formatOneDecimal(totalRevblAmt));
						double roundedOwnAmt= Double.parseDouble(CommonUtils.formatOneDecimal(totalOwnAmt));
						monthGasItem=new MonthGasInfo(dateItem.getYm(),totalTgq,totalRevblAmt,totalRcvedAmt,roundedOwnAmt, totalRcvalPenalty);
						// After the add, monthGasList.size()-1 is this month's position: if the
						// second of three months is null, the other two get x indices 0 and 1.
						monthGasList.add(monthGasItem);
						// the chart slice uses the unrounded amount
						value=new Entry((float)totalOwnAmt,monthGasList.size()-1);
						list.add(value);
					}
				}else{//没有欠费信息；
					// Without DATA, the no-arrears text is shown and the handle hidden; the chart
					// below then gets empty lists.
					showNoArrearsMessage();
					hasArrears=false;
				}

				// The first month is shown by default, colored as index 0.
				if(!monthGasList.isEmpty()){
					showMonthDetail(monthGasList.get(0), 0);
				}

				// Arrears expand the panel; otherwise it collapses. Both post to handler, so they
				// take effect after this method returns.
				if(hasArrears){
					expandPanel();
				}else{
					collapsePanel();
				}
				setChartData(list, xVals);

			}


			@Override
			public void onImageClick(ImgInfo imgInfo) {
				// putExtra with an object compiles only if ImgInfo is Serializable or Parcelable.
				Intent intent=new Intent(getActivity(),WebViewShowActivity.class);
				intent.putExtra("imgInfo", imgInfo);
				startActivityWithAnim(intent);
			}

			public void showMonthDetail(MonthGasInfo mgi,int index){
				if(mgi!=null){
					// substring(4) drops the first four characters, so a value such as 201405
					// shows as 05.
					monthText.setText(mgi.getMonth().substring(4)+"月账单");
					// The color comes from ChartColors by the same index the month has as a chart
					// x index.
					monthText.setTextColor(ChartColors.getColor(index));
					totalGasText.setText(""+mgi.getTotalTgq());
					revblAmtText.setText(""+mgi.getTotalRevblAmt());
					rcvedAmtText.setText(""+mgi.getTotalRcvedAmt());
					oweText.setText(""+mgi.getTotalOwnAmt());
				}
			}

			public void showMessage(String message){
				shadowText.setText(message);
				// showLoginPrompt, showBindPrompt and showNoArrearsMessage hide this button again.
				handleButton.setVisibility(View.VISIBLE);
			}

			/**
			 * Entry x indices must point into xVals: the slice with x index i gets label i.
			 */
			public void setChartData(ArrayList<Entry> list,
					ArrayList<String> xVals) {

				PieDataSet dataSet = new PieDataSet(list, "Election Results");
				dataSet.setSliceSpace(3f);


				// add many colors
				dataSet.setColors(ChartColors.colors);

				PieData data = new PieData(xVals, dataSet);

				pieChart.setData(data);
				pieChart.setValueTextColor(Color.BLACK);
				pieChart.invalidate();
			}

			public void setHasArrears(boolean hasArrears) {
				this.hasArrears = hasArrears;
			}

			@Override
			public void bindListeners() {
				photoLayout.setImageViewOnclickImp(this);
				handleButton.setOnClickListener(this);
				fastPayButton.setOnClickListener(this);
				scrollView.setOnTouchListener(new OnScrollTouchListener(scrollView, this));
				// The cast requires the host activity to be a MainActivity.
				gridView.setOnItemClickListener(new MenuItemClickListener((MainActivity) getActivity()));
				shadowLayout.setOnClickListener(this);
				billDetailLayout.setOnClickListener(this);
				// Centre taps are turned on first and then routed to CenterClickListener, which
				// opens PayActivity.
				pieChart.setCentreClick(true);
				pieChart.setCentreClickListener(new CenterClickListener(this));
			}

			@Override
			public void loadData() {
				// Only sizes the chart and expands the panel; gas data is fetched separately by
				// loadGasData.
				adjustChartSize();
				expandPanel();
			}

			public void adjustChartSize(){

				// The chart is square with side StateHolder.screenWidth/2+40. For width 720 it is 400
				// px, and the shadow panel is 10 px taller at 410.
				int length=StateHolder.screenWidth/2+40;
				LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(length,length);
				layoutParams.setMargins(10, 10, 10, 10);
				pieChart.setLayoutParams(layoutParams);

				RelativeLayout.LayoutParams shadowlayoutParams=
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,length+10);

				shadowLayout.setLayoutParams(shadowlayoutParams);
			}

			public void collapsePanel(){
				// Posting message 1, instead of changing views here, queues the collapse on the
				// handler's thread after any work already queued.
				handler.sendEmptyMessage(1);
			}


			public void expandPanel(){
				// Posts message 0, which expands the panel and sets handleDown.
				handler.sendEmptyMessage(0);
			}

			@Override
			public void onSlideUp() {
				// Only the handle icon and the panel's clickability change on a slide.
				handleButton.setBackgroundResource(R.drawable.home_handle_up);
				shadowLayout.setClickable(false);
			}


			@Override
			public void onSlideDown() {
				handleButton.setBackgroundResource(R.drawable.home_handle_down);
				shadowLayout.setClickable(true);
			}

			public void loadGasData(){
				// A new task starts on each call, and its result returns as handler message 2, 3
				// or 5.
				new GasQueryTask(this, getActivity()).execute();
			}

			public void resetView(){
				// showMessage makes the handle visible. Callers that want it hidden call
				// showNoArrearsMessage or showBindPrompt afterwards, as HomeHandler and
				// clearAcctInfo do.
				showMessage("当前无欠费信息");
				monthText.setText("账单");
				totalGasText.setText("");
				revblAmtText.setText("");
				rcvedAmtText.setText("");
				oweText.setText("");
				pieChart.setCenterText("总欠费\n哈哈\n0");
				loadPieData(0,100);
			}

			public void showLoginPrompt(){
				shadowText.setText("尊敬的燃气用户，请登录");
				handleButton.setVisibility(View.GONE);
			}

			public void showBindPrompt(){
				shadowText.setText("尊敬的燃气用户，请绑定帐户");
				handleButton.setVisibility(View.GONE);
			}

			/**
			 * No bound account any more: the account counterpart of logout.
			 */
			public void clearAcctInfo(){
				// The order matters: resetView shows the handle, and showBindPrompt then hides it
				// and replaces the text.
				setHasArrears(false);
				resetView();
				showBindPrompt();
			}

			public void showNoArrearsMessage(){
				// Without account info the current text stays, but the handle is still hidden.
				if(JdaApplication.acctInfo!=null){
					shadowText.setText("用户： "+JdaApplication.acctInfo.getConsName()+"，您当前无欠费信息");
				}
				handleButton.setVisibility(View.GONE);
			}

			public boolean getHasArrears(){
				return hasArrears;
			}

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.home_bill_detail_relayout:

					startActivityWithAnim(new Intent(getActivity(),BillQueryActivity.class));

					break;

				// When not logged in, this opens login; when logged in without an account, it
				// opens AcctMessageActivity. With an account, the panel collapses if there are
				// arrears, and otherwise the no-arrears text is shown.
				case R.id.home_shadow_relayout:
					if(JdaApplication.loggedIn){
						if(JdaApplication.acctInfo!=null){
							if(hasArrears){
								collapsePanel();
							}else{
								showNoArrearsMessage();
							}
						}else{
							startActivityWithAnim(new Intent(getActivity(),AcctMessageActivity.class));
						}
					}else{
						startActivityWithAnim(new Intent(getActivity(), LoginActivity.class));
					}
					break;

				case R.id.home_handle_btn:
					// handleDown is true while the panel is expanded, so a tap collapses it;
					// otherwise the tap expands it.
					if(handleDown){
						collapsePanel();
					}else{
						expandPanel();
					}
					break;

				case R.id.home_fast_pay_btn:
					startActivityWithAnim(new Intent(getActivity(), PayActivity.class));
					break;
				default:

					break;
				}

			}

			@Override
			public void onResume() {
				super.onResume();
				// The size is reapplied on every resume, and the two logs read back the params
				// just set.
				adjustChartSize();
				Logger.logInfo("mChart width :"+pieChart.getLayoutParams().width);
				Logger.logInfo("mChart height :"+pieChart.getLayoutParams().height);
			}

			public void playPhotos(){
				// photoLayout is null until findViews runs.
				if(photoLayout!=null){
					photoLayout.loadAds();
				}
			}

			public void loadPayInfo(){
				// Starts an ImgRequestTask for this fragment on each call.
				new ImgRequestTask(this, getActivity()).execute();
			}
}
