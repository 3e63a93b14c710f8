/*
 * Shows or collects the user's evaluation of a safety check. query fetches any existing
 * evaluation. If there is no data or no overall score, showComment reveals the three item-rating
 * rows and the submit button so a new evaluation can be entered. Otherwise showComment hides them,
 * shows the stored overall score and remark read-only, and reveals only the item rows present in
 * the data. submit sends the evaluation, and onSubmitted closes the screen.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.CheckRecordInfo;
import com.selmenix.android_szhrrq.domain.CommentDataInfo;
import com.selmenix.android_szhrrq.domain.CommentInfo;
import com.selmenix.android_szhrrq.domain.CommentResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.EditButton;

public class CommentActivity extends BaseFinalActivity implements View.OnClickListener{

	RatingBar totalRating,homeRating,serviceRating,professionalRating;
	private LinearLayout homeLayout,serviceLayout,professionalLayout;
	
	EditText commentEdit;
	
	private EditButton submitButton;
	
	/**
	 * Read from a serializable intent extra. It stays null when the intent has no extras.
	 */
	CheckRecordInfo checkRecord;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new CommentHandler(this);
	
	/**
	 * The star count is truncated to an int and turned into a two-digit string. Example: 3.5 stars
	 * becomes 3, which becomes "03". Any value outside 0 to 5 returns the empty string.
	 */
	public String ratingToCode(RatingBar ratingBar){
		String score="";
		int rating=(int)ratingBar.getRating();
		switch (rating) {
		case 0:
			score="00";
			break;
		case 1:
			score="01";
			break;
		case 2:
			score="02";
			break;
		case 3:
			score="03";
			break;
		case 4:
			score="04";
			break;
		case 5:
			score="05";
			break;

		default:
			break;
		}
		return score;
	}
	
	/**
	 * The text is parsed as a float star count, so "04" shows four stars. Null or non-numeric text
	 * is caught and logged, and the bar keeps its current value.
	 */
	public void setRatingValue(RatingBar ratingBar,String ratingValue){
		try {
			float rating=Float.parseFloat(ratingValue);
			ratingBar.setRating(rating);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	public void showComment(CommentResultInfo commentResultInfo) {
		// No data or no overall score means nothing has been evaluated yet, so the input rows and
		// the submit button are shown and the method returns early.
		if (commentResultInfo.getDATA()==null||commentResultInfo.getDATA().getSatisfyDegree()==null) {
			homeLayout.setVisibility(View.VISIBLE);
			serviceLayout.setVisibility(View.VISIBLE);
			professionalLayout.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.VISIBLE);
			return;
		}
		CommentDataInfo comment=commentResultInfo.getDATA();
		// All item rows are hidden first, so the loop below shows only the items the stored
		// evaluation contains.
		homeLayout.setVisibility(View.GONE);
		serviceLayout.setVisibility(View.GONE);
		professionalLayout.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
		
		setRatingValue(totalRating, comment.getSatisfyDegree());
		commentEdit.setText(comment.getRecommend());
		// A stored evaluation is view-only, so the remark cannot be edited.
		commentEdit.setEnabled(false);
		
		// Item code "01" fills the service row, "02" the professional row and "03" the home row.
		// Other codes are ignored, and a null item list skips the loop.
		for (int i = 0; comment.getEvaItemDeg()!=null&&i < comment.getEvaItemDeg().size(); i++) {
			CommentInfo commentInfo=comment.getEvaItemDeg().get(i);
			if ("02".equals(commentInfo.getEvaItem())) {
				professionalLayout.setVisibility(View.VISIBLE);
				setRatingValue(professionalRating, commentInfo.getEvaItemDegree());
			}else if("01".equals(commentInfo.getEvaItem())){
				serviceLayout.setVisibility(View.VISIBLE);
				setRatingValue(serviceRating, commentInfo.getEvaItemDegree());
			}else if("03".equals(commentInfo.getEvaItem())){
				homeLayout.setVisibility(View.VISIBLE);
				setRatingValue(homeRating, commentInfo.getEvaItemDegree());
			}
		}
	}
	
	public void onSubmitted(ResultInfo resultInfo) {
		// The screen closes without looking at the contents of the result.
		finish_Activity();
	}
	
	@Override
	public void initComponent(Bundle savedInstanceState) {
		totalRating=(RatingBar)findViewById(R.id.comment_total_ratingbar);
		homeRating=(RatingBar)findViewById(R.id.comment_home_ratingbar);
		serviceRating=(RatingBar)findViewById(R.id.comment_service_ratingbar);
		professionalRating=(RatingBar)findViewById(R.id.comment_professional_ratingbar);
		
		homeLayout=(LinearLayout)findViewById(R.id.comment_home_lilayout);
		serviceLayout=(LinearLayout)findViewById(R.id.comment_service_lilayout);
		professionalLayout=(LinearLayout)findViewById(R.id.comment_professional_lilayout);
        
        commentEdit=(EditText)findViewById(R.id.comment_comment_edit);
        
        submitButton=(EditButton)findViewById(R.id.comment_submit_btn);
	}

	@Override
	public void initData() {
		setTitle("安检评价");
	}

	@Override
	public void onAfterInit() {
		
		query();
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		if (getIntent()!=null&&getIntent().getExtras()!=null) {
			checkRecord=(CheckRecordInfo) getIntent().getExtras().getSerializable(CheckRecordInfo.SER_KEY);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_submit_btn:
			// The button starts a new submit request on each click.
			submit();
			break;

		default:
			break;
		}
	}

	@Override
	public void query() {
		CommentRequest request=new CommentRequest(this, this);
		request.execute();
	}

	@Override
	public void refreshUI() {
	}

	@Override
	public void setContentView() {
		this.setContainerView(R.layout.activity_comment_activity);
	}

	@Override
	public void setListener() {
		submitButton.bindEditTexts(commentEdit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void submit() {
		CommentSubmitRequest request=new CommentSubmitRequest(this, this);
		request.execute();
	}

}
