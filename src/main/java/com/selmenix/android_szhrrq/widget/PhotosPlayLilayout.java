/*
 * Shows a paging banner of images with one dot indicator per page. init inflates the pager and dot
 * row into this layout, installs the listeners, and gives ImagePagerAdapter the shared imageViews
 * list. loadAds hands this layout to a PhotoInfoRequest. loadImages rebuilds the pages and dots
 * from an ImgResultInfo, using the built-in drawables when the result has no entries, and starts
 * one background auto-play thread. showPage and the page-change listener each select one dot and
 * clear the rest. A single tap on the pager is forwarded as a click on the current page, which
 * reaches the OnImageClickCallback.
 */
package com.selmenix.android_szhrrq.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.ImagePagerAdapter;
import com.selmenix.android_szhrrq.common.StoragePaths;
import com.selmenix.android_szhrrq.domain.ImgDATA;
import com.selmenix.android_szhrrq.domain.ImgInfo;
import com.selmenix.android_szhrrq.domain.ImgResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

public class PhotosPlayLilayout extends LinearLayout {
	ImgViewPager viewPager;
	LinearLayout dotsContainer;
	private ImagePagerAdapter adapter;
	OnImageClickCallback imageClickListener;
	/**
	 * Fallback pages used when a result has no entries, giving five pages and five dots.
	 */
	private int[] imageResIds = new int[] {R.drawable.ad1, R.drawable.ad2, R.drawable.ad3, R.drawable.ad4, R.drawable.ad5};
	/**
	 * This list object is passed to the adapter in init and is only cleared and refilled in this
	 * class, so the adapter sees each reload after notifyDataSetChanged.
	 */
	List<ImageView> imageViews = new ArrayList<ImageView>();

	Context context;

	@SuppressLint("NewApi")
	public PhotosPlayLilayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public PhotosPlayLilayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PhotosPlayLilayout(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;

		// Because this layout is the root, the inflated hierarchy is attached to it and view is
		// this layout.
		View view = LayoutInflater.from(context).inflate(R.layout.view_photos_play, this);
		viewPager = (ImgViewPager) view.findViewById(R.id.view_photos_play_imgviewpage);
		dotsContainer = (LinearLayout) view.findViewById(R.id.view_photos_play_lilayout);

		setListeners();

		// The adapter starts empty, and pages appear only once loadImages fills the list.
		adapter = new ImagePagerAdapter(imageViews);
		viewPager.setAdapter(adapter);
	}

	/**
	 * Entries that are null or have an empty picture address are skipped for both the page and the
	 * dot, so the counts stay equal; for example, four entries with one blank address give three
	 * pages and three dots.
	 */
	void loadImages(ImgResultInfo result) {

		imageViews.clear();
		// Clearing both containers first means repeated loads replace the pages instead of
		// appending to them.
		dotsContainer.removeAllViews();

		ImgDATA datas = result.getDATA();
		if(datas == null || datas.getResult() == null || datas.getResult().isEmpty()) {
			for(int imageResId : imageResIds) {
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				ImageView view = new ImageView(context);
				view.setLayoutParams(lParams);
				view.setScaleType(ScaleType.FIT_XY);
				view.setBackgroundResource(imageResId);
				imageViews.add(view);
				//初始化10个dp的点
				int dimension = CommonUtils.dpToPx(context, 10.0F);
				LinearLayout.LayoutParams bottomLLParams = new LinearLayout.LayoutParams(dimension, dimension);
				bottomLLParams.gravity = Gravity.CENTER;
				bottomLLParams.leftMargin = CommonUtils.dpToPx(context, 8.0F);

				ImageView dotView = new ImageView(context);
				dotView.setLayoutParams(bottomLLParams);
				dotView.setBackgroundResource(R.drawable.dots_unselect);
				dotsContainer.addView(dotView);
			}
		} else {
			List<ImgInfo> infos = datas.getResult();
			for(int i = 0; infos != null && i < infos.size(); i++) {
				ImgInfo imgInfo = infos.get(i);
				if(imgInfo != null && CommonUtils.isNotEmpty(imgInfo.getPicAddr())) {
					LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					ImageView view = new ImageView(context);
					view.setLayoutParams(lParams);
					view.setScaleType(ScaleType.FIT_XY);
					// The ImgInfo is kept as the tag and captured by the click listener, so a tap
					// reports the entry that built this page.
					view.setTag(imgInfo);
					view.setOnClickListener(new ImageClickListener(imgInfo));
					imageViews.add(view);

					// The picture address becomes the query value of a fixed file-read URL, and
					// ImageDownloader fills the view from that URL using the app's image
					// directory.
					String url = "https://service.example/ec_obh_site/fileManager/read.html?f=" + imgInfo.getPicAddr();
					ImageDownloader.displayImage(view, url, StoragePaths.imageDir, null);

					//初始化10个dp的点
					int dimension = CommonUtils.dpToPx(context, 10.0F);
					LinearLayout.LayoutParams bottomLLParams = new LinearLayout.LayoutParams(dimension, dimension);
					bottomLLParams.gravity = Gravity.CENTER;
					bottomLLParams.leftMargin = CommonUtils.dpToPx(context, 8.0F);

					ImageView dotView = new ImageView(context);
					dotView.setLayoutParams(bottomLLParams);
					dotView.setBackgroundResource(R.drawable.dots_unselect);
					dotsContainer.addView(dotView);
				}
			}
		}

		// Auto-play starts only when at least one page was built.
		if(imageViews != null && !imageViews.isEmpty()) {
			adapter.notifyDataSetChanged();
			startAutoScroll();
		}
	}
	
	/**
	 * 滚动图片，开始
	 */
	boolean isPlaying = false;
	/**
	 * The handler is created when the view is constructed, so it belongs to that thread's looper,
	 * and PhotosHandler holds this layout.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PhotosHandler(this);
	
	/**
	 * Stores the outer currentPosition that ImageDetailOpener reads, moves the pager, and selects
	 * the matching dot. A position with no dot leaves every dot unselected, and exceptions are
	 * printed and swallowed.
	 */
	void showPage(int currentPosition) {
		try {
			this.currentPosition = currentPosition;
			viewPager.setCurrentItem(currentPosition);
			//点处理
			if(dotsContainer.getChildAt(currentPosition) != null) {
				dotsContainer.getChildAt(currentPosition).setBackgroundResource(R.drawable.dots_select);
			}
			for(int i = 0; i < dotsContainer.getChildCount(); i++) {
				if(i != currentPosition) {
					dotsContainer.getChildAt(i).setBackgroundResource(R.drawable.dots_unselect);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	int tickCount = 0;
	/**
	 * Written only by showPage; PhotoPageChangeListener keeps its own separate currentPosition.
	 */
	int currentPosition = 0;
	private Thread autoPlayThread;
	private void startAutoScroll() {
		//定时器
		// One ticker for the layout, however often the images are reloaded.
		if(autoPlayThread == null) {
			// AutoPlayRunnable receives this layout, and the field keeps later loads from starting
			// a second thread.
			autoPlayThread = new Thread(new AutoPlayRunnable(this));
			autoPlayThread.start();
		}
	}
	/**
	 * 滚动图片，结束
	 */
	
	
	public void setListeners() {
		viewPager.setOnPageChangeListener(new PhotoPageChangeListener());
		// setOnSingleTouchListener is ImgViewPager's own hook, used here to turn taps on the pager
		// into page clicks.
		viewPager.setOnSingleTouchListener(new ImageDetailOpener());
	}
	
	private class ImageClickListener implements OnClickListener {
		private ImgInfo imgInfo;
		public ImageClickListener(ImgInfo imgInfo) {
			this.imgInfo = imgInfo;
		}
		@Override
		public void onClick(View v) {
			// The callback is read at click time, so setImageViewOnclickImp can be called before
			// or after the images load.
			if(imageClickListener != null) {
				imageClickListener.onImageClick(imgInfo);
			}
		}
	}
	
	private class ImageDetailOpener implements OnSingleTouchListener {
		
		@Override
		public void onSingleTouch(View v) {
			if (v instanceof ImageButton) {
				return;
			}
			// Uses the outer currentPosition set by showPage and does nothing when that index has
			// no page.
			if(imageViews == null || imageViews.isEmpty() || currentPosition >= imageViews.size()) {
				return;
			}
			ImageView imageView = imageViews.get(currentPosition);
			if (imageView != null) {
				// Fallback pages have no click listener, so performClick does nothing visible for
				// them.
				imageView.performClick();
			}
		}
		
	}
	
	private class PhotoPageChangeListener implements OnPageChangeListener {
		/**
		 * Shadows the outer field and records the last page the pager selected, starting at 0.
		 */
		private int currentPosition;

		@Override
		public void onPageSelected(int position) {
			this.currentPosition = position;
			if(imageViews == null || imageViews.isEmpty()) {
				return;
			}
			// Dots are looked up by the page index, which relies on loadImages adding one dot for
			// every image.
			for(int i = 0; i < imageViews.size(); i++) {
				if(i == position) {
					dotsContainer.getChildAt(i).setBackgroundResource(R.drawable.dots_select);
				} else {
					dotsContainer.getChildAt(i).setBackgroundResource(R.drawable.dots_unselect);
				}
			}
		}

		public void onPageScrollStateChanged(int state) {
			if(imageViews == null || imageViews.isEmpty()) {
				return;
			}
			// A drag clears isPlaying and a settling scroll sets it, so the pager comes to rest
			// with isPlaying false only after a drag that could not move past the first or last page.
			if(state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING) {
				isPlaying = state == ViewPager.SCROLL_STATE_SETTLING;
			}
			//当viewpager 处于空闲状况且最后显示的position是首页
			if(state == ViewPager.SCROLL_STATE_IDLE && !isPlaying && currentPosition == 0) {
				viewPager.setCurrentItem(imageViews.size() - 1);//跳转到末位
			}
			//当viewpager 处于空闲状况且最后显示的position是末页
			else if(state == ViewPager.SCROLL_STATE_IDLE && !isPlaying && currentPosition == imageViews.size() - 1) {
				viewPager.setCurrentItem(0);//跳转到首位
			} 
		}
		/**
		 * Scroll offsets are not used.
		 */
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
	}

	/**
	 * Passes this layout and the context to a PhotoInfoRequest and executes it.
	 */
	public void loadAds() {
		new PhotoInfoRequest(this, context).execute();
	}

	/**
	 * Stored callback that ImageClickListener reports the tapped page's ImgInfo to.
	 */
	public void setImageViewOnclickImp(OnImageClickCallback imageClickListener) {
		this.imageClickListener = imageClickListener;
	}
}
