/*
 * Lets the user submit a meter reading, optionally with a photo taken by the camera. After init
 * and after each account change, query starts CountQueryTask, and applyQueryResult loads the
 * returned rows into the spinner and keeps the first row's reading as lastReading. Choosing a
 * spinner row copies its date and reading into two display fields. For a photo, the photos button
 * opens a popup, the camera writes into a file under StoragePaths.cacheDir, and onActivityResult
 * shrinks and shows that file. A submit tap runs validateInput, which needs the entered reading to
 * exceed lastReading, before CountSubmitTask starts.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.common.StoragePaths;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.ExcelQueryInfo;
import com.selmenix.android_szhrrq.domain.ExcleQueryResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.util.DirUtils;
import com.selmenix.android_szhrrq.util.ImageUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
public class CountActivity extends BaseFinalActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener {
	EditText acctEdit,phoneEdit,addressEdit,tableCountEdit;

	private EditText excelTimeEdit,excelNumberEdit;
	
	private TextView acctTxt;
	private TextView photosTxt,takePhotoTxt;
	
	private Button countBtn,photosBtn;
	
	// True when JdaApplication holds accounts. The account field then holds a locked account
	// number instead of a contact name, and no city is required.
	boolean hasUser;
	
	PopupWindow photosPopup;
	
	PopupWindow photoShowPopup;
	
	// Path of the last file created for the camera. It stays null until the take-photo option is
	// used, and onActivityResult and showPhotoPreview both read it.
	private String photoPath;
	private ImageView photoImgv,photoShowImgv;
	
	// Downscaled bitmap shown in photoImgv. It is recycled before a new photo replaces it.
	private Bitmap photoBitmap;
	
	// The previous reading, taken from the first query row. It is 0 while the last query returned
	// no rows.
	private double lastReading;
	
	Spinner positionSpinner;
	
	// Backing list for the spinner adapter. It is cleared and refilled in place, so an adapter
	// built over it sees the new rows.
	private List<ExcelQueryInfo> excelInfos;
	
	private ArrayAdapter<ExcelQueryInfo> adapter;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new CountHandler(this);
	
	// Resets the list and lastReading before looking at the result, so a result with no DATA, no
	// row list or an empty list leaves an empty spinner and a baseline of 0. With rows, the first
	// row's reading becomes the baseline. For example, if it reads 1234.5, validateInput then
	// refuses 1234.5 and accepts 1234.6. A new adapter over the same list is then set on the
	// spinner.
	void applyQueryResult(ExcleQueryResultInfo xlsQueryResult) {
		excelInfos.clear();
		adapter.notifyDataSetChanged();
		lastReading = 0;
		if (xlsQueryResult.getDATA() != null 
				&& xlsQueryResult.getDATA().getGasMrNumDet() != null
				&& !xlsQueryResult.getDATA().getGasMrNumDet().isEmpty()) {
			excelInfos.addAll(xlsQueryResult.getDATA()
					.getGasMrNumDet());
			ExcelQueryInfo excelInfo = excelInfos.get(0);
			if(excelInfo != null) {
				lastReading = excelInfo.getThisMr();
			}
			if (adapter != null) {
				adapter = null;
			}
			adapter = new ArrayAdapter<ExcelQueryInfo>(this,
					R.layout.spinner_item, excelInfos);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			positionSpinner.setAdapter(adapter);
		}
	}

	void showResult(ResultInfo result) {
		ToastUtil.showToast(result.getDESC());
	}
	
	// Checks run in order and only the first failure is shown. An empty account field gets a
	// different message depending on hasUser, because the field then holds an account number
	// rather than a contact name. The address must be non-empty and within a display width of 200.
	private boolean validateInput() {
		boolean valiatePass = false;
		if(!hasUser && JdaApplication.cityInfo == null) {
			showAlerDialog("提示", "请选择城市！", null);
		}
		else if (CommonUtils.isEmpty(acctEdit.getText().toString())) {
			if(hasUser) {
				showAlerDialog("提示", "用户编号不能为空！", null);
			}
			else {
				showAlerDialog("提示", "联系人不能为空！", null);
			}
		} else if (CommonUtils.isEmpty(phoneEdit.getText().toString())) {
			showAlerDialog("提示", "联系电话不能为空！", null);
		} else if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())
				&& !CommonUtils.isPhoneNumber(phoneEdit.getText().toString())) {
			showAlerDialog("提示", "请输入正确的联系电话！", null);
		} else if (CommonUtils.isEmpty(addressEdit.getText().toString())) {
			showAlerDialog("提示", "联系地址不能为空！", null);
		} else if (CommonUtils.getDisplayWidth(addressEdit.getText().toString()) > 200) {
			showAlerDialog("提示", "联系地址的内容不能超过100个汉字", null);
		} else if (CommonUtils.isEmpty(tableCountEdit.getText().toString())) {
			showAlerDialog("提示", "表的读数不能为空！", null);
		} else if (!tableCountEdit.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
			showAlerDialog("提示", "请输入正确的表的读数！", null);
		} else if (Double.parseDouble(tableCountEdit.getText().toString()) <= lastReading) {
			showAlerDialog("提示", "表的读数要大于上次抄表读数！", null);
		} else {
			valiatePass = true;
		}
		return valiatePass;
	}

	// The popup is inflated and configured on the first call only, and later calls show the same
	// instance again. Taps on its two text views are routed to onClick through this activity.
	private void showPhotosPopup() {
		if (photosPopup == null) {
			View popupView = getLayoutInflater().inflate(R.layout.popupwindow_photos, null);
			photosTxt = (TextView) popupView.findViewById(R.id.pupwindow_photos_txt);
			takePhotoTxt = (TextView) popupView.findViewById(R.id.pupwindow_take_photo_txt);
			photosPopup = new PopupWindow(popupView, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			photosPopup.setFocusable(true);
		    photosPopup.setBackgroundDrawable(new BitmapDrawable());
			photosPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			photosPopup.setAnimationStyle(R.style.AnimBottom);
			photosPopup.showAtLocation((View) findViewById(R.id.content_lilayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			popupView.setOnTouchListener(new PhotosPopupTouchListener(this));
			photosTxt.setOnClickListener(this);
			takePhotoTxt.setOnClickListener(this);
		} else {
			photosPopup.showAtLocation((View) findViewById(R.id.content_lilayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}
	
	// The popup is built once, like the photos popup, but the image is reloaded from photoPath on
	// every call, so it shows the file as last written by onActivityResult. photoPath must already
	// be set by the take-photo branch.
	private void showPhotoPreview() {
		if (photoShowPopup == null) {
			View popupView = getLayoutInflater().inflate(R.layout.popupwindow_photo_show,null);
			photoShowImgv = (ImageView) popupView.findViewById(R.id.popwindow_photo_show_imgv);
			photoShowPopup = new PopupWindow(popupView,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			photoShowPopup.setFocusable(true);
			photoShowPopup.setBackgroundDrawable(new BitmapDrawable());
			photoShowPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			photoShowPopup.showAtLocation((View) findViewById(R.id.content_lilayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);	
			popupView.setOnTouchListener(new PhotoPreviewTouchListener(this));
		} else {
			photoShowPopup.showAtLocation((View) findViewById(R.id.content_lilayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
		}
		photoShowImgv.setImageURI(Uri.fromFile(new File(photoPath)));
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		acctTxt = (TextView) findViewById(R.id.count_acct_txt);
		acctEdit = (EditText) findViewById(R.id.count_acct_edit);
		phoneEdit = (EditText) findViewById(R.id.count_phone_no_edit);
		addressEdit = (EditText) findViewById(R.id.count_address_edit);
		excelTimeEdit = (EditText) findViewById(R.id.count_excel_time_edit);
		excelNumberEdit = (EditText) findViewById(R.id.count_excel_number_edit);
		tableCountEdit = (EditText) findViewById(R.id.count_table_count_edit);
		countBtn = (Button) findViewById(R.id.count_count_btn);
		this.photosBtn = (Button) findViewById(R.id.count_photos_btn);
		this.photoImgv = (ImageView) findViewById(R.id.count_photo_imgv);
		this.positionSpinner = (Spinner) this.findViewById(R.id.count_posiont_spin);
		
	}

	@Override
	public void initData() {
		setTitle("自助抄表");
		if(JdaApplication.acctInfoList != null && !JdaApplication.acctInfoList.isEmpty()) {
			getUsersBtn().setVisibility(View.VISIBLE);
			hasUser = true;
			acctEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			acctEdit.setEnabled(false);
			if(JdaApplication.acctInfo != null) {
				acctEdit.setText(JdaApplication.acctInfo.getConsNo());
				phoneEdit.setText(JdaApplication.user.getMobile());
				addressEdit.setText(JdaApplication.acctInfo.getConsAddr());
				acctEdit.setText(JdaApplication.acctInfo.getConsNo());
			}
		}
		else {
			getCityLilayout().setVisibility(View.VISIBLE);
			acctTxt.setText("联 系 人：");
		}
	    
	    // The cache directory is created here so that the photo file made later in onClick has a
	    // parent directory.
	    DirUtils.createDir(StoragePaths.cacheDir);
	    
	    // The list and adapter must exist before query results arrive, because applyQueryResult
	    // clears the list and notifies the adapter without null checks.
	    excelInfos = new ArrayList<ExcelQueryInfo>();
	    adapter = new ArrayAdapter<ExcelQueryInfo>(this, R.layout.spinner_item,excelInfos);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		positionSpinner.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 1 matches the startActivityForResult call in onClick, and other codes are
		// ignored.
		case 1:
			if(resultCode == RESULT_OK) {
				// The previous bitmap is recycled before the next one is decoded, so two photos
				// are not held in memory at once.
				if(photoBitmap != null && !photoBitmap.isRecycled()) {
					photoBitmap.recycle();
					photoBitmap = null;
				}
				// The camera's file is decoded with a target size of 483 by 749 and written back
				// to the same path, so the file on disk holds the reduced image as well.
				photoBitmap = ImageUtils.decodeSampledBitmap(photoPath, 483, 749);
				ImageUtils.saveBitmap(photoBitmap, photoPath);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(photoBitmap);
				photoImgv.setBackgroundDrawable(bitmapDrawable);
				photoImgv.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	public void onAfterInit() {
		// Loads the previous readings as soon as the screen is set up.
		query();
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.count_photos_btn:
			showPhotosPopup();
			break;
			
		case R.id.pupwindow_take_photo_txt:
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name is the current time in milliseconds, so each capture gets a new file
            // under cacheDir. The file is created before the camera starts and passed as
            // EXTRA_OUTPUT, so the camera writes its image there.
            photoPath = StoragePaths.cacheDir + System.currentTimeMillis() + ".png";
            DirUtils.createFile(new File(photoPath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(photoPath)));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, 1);
			// The chooser popup is closed once the camera has been launched.
			photosPopup.dismiss();
			break;
			
		case R.id.count_photo_imgv:
			showPhotoPreview();
			break;
			
		case R.id.count_count_btn:
			if (validateInput()) {
				submit();
			}
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The bounds check skips any position outside the current list. The date is converted from
		// yyyyMMdd to yyyy-MM-dd. An empty date leaves the time field unchanged, while the reading
		// field is always overwritten.
		if(excelInfos != null && position < excelInfos.size()) {
			ExcelQueryInfo excelInfo = excelInfos.get(position);
			if (CommonUtils.isNotEmpty(excelInfo.getThisYMD())) {
				excelTimeEdit.setText(DateUtils.convertDateFormat(excelInfo.getThisYMD(),"yyyyMMdd", "yyyy-MM-dd"));
			}
			excelNumberEdit.setText(excelInfo.getThisMr()+"");
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// With nothing selected, the first row, if there is one, fills the same two fields.
		if(excelInfos != null && excelInfos.size() > 0) {
			ExcelQueryInfo excelInfo = excelInfos.get(0);
			if (CommonUtils.isNotEmpty(excelInfo.getThisYMD())) {
				excelTimeEdit.setText(DateUtils.convertDateFormat(excelInfo.getThisYMD(),"yyyyMMdd", "yyyy-MM-dd"));
			}
			excelNumberEdit.setText(excelInfo.getThisMr()+"");
		}
	}

	@Override
	public void onSelectUser(AcctInfo acctInfo) {
		super.onSelectUser(acctInfo);
		acctEdit.setText(JdaApplication.acctInfo.getConsNo());
		phoneEdit.setText(JdaApplication.user.getMobile());
		addressEdit.setText(JdaApplication.acctInfo.getConsAddr());
		acctEdit.setText(JdaApplication.acctInfo.getConsNo());
		// A new account brings its own readings and baseline, so the query runs again.
		query();
	}

	@Override
	public void query() {
		CountQueryTask task = new CountQueryTask(this, this);
		task.execute();
	}

	@Override
	public void refreshUI() {

	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_count);
	}

	@Override
	public void setListener() {
		countBtn.setOnClickListener(this);
		photosBtn.setOnClickListener(this);
		photoImgv.setOnClickListener(this);
		positionSpinner.setOnItemSelectedListener(this);
	}

	@Override
	public void submit() {
		CountSubmitTask task = new CountSubmitTask(this, this);
		task.execute();
	}

}
