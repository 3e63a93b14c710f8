/*
 * Puts a pull-to-refresh header above its ListView, which must be the child right after the
 * header, and moves the header by changing its top margin. The constructor inflates the header and
 * inserts it first. The first changed layout hides the header at minus its height and attaches
 * onTouch to the list. onTouch lets a pull happen only while the list is at its top and moves the
 * margin by half the finger's travel. On release, ResetHeaderTask slides the header to margin 0
 * and calls the OnRefreshListener, or PullBackTask slides it hidden again. The caller ends a
 * refresh with finishRefreshing, which saves the refresh time and retracts the header.
 */
package com.selmenix.android_szhrrq.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.util.Logger;

public class RefreshableView extends LinearLayout implements View.OnTouchListener {
    
    /**
     * Default shared preferences; the last refresh time is stored under "updated_at" plus
     * refreshKey, so views with different keys keep separate times.
     */
    private SharedPreferences preferences;
    
    /** 下拉状态  */
    private static final int STATUS_PULL_TO_REFRESH = 0;
    /**  释放立即刷新 */
    private static final int STATUS_RELEASE_TO_REFRESH = 1;
    /** 正在刷新  */
    private static final int STATUS_REFRESHING = 2;
    /**  刷新完成或未刷新 */
    private static final int STATUS_REFRESH_FINISHED = 3;
    
    /**
     * Stays -1 until setOnRefreshListener provides a key, so views without a key share one stored
     * time.
     */
    private int refreshKey = -1;
    private long lastUpdateTime;
    private ProgressBar progressBar;
    private ImageView arrowView;
    private TextView descriptionView;
    private TextView updatedAtView;
    ViewGroup.MarginLayoutParams headerParams;
    View headerView;
    /** 当前刷新状态  */
    int refreshState = STATUS_REFRESH_FINISHED;
    /** 上次刷新 状态  */
    private int lastState = refreshState;
    /**  隐藏高度*/
    int hiddenTopMargin;
    /**
     * Smallest downward travel, in pixels, that counts as a pull.
     */
    private int touchSlop;
    /**  Touch起始点 */
    private float startY;
    /**
     * Recomputed on every touch by setIsAbleToPull; true only while the list is at its top or has
     * no children.
     */
    private boolean canPull;
    private ListView listView;
    OnRefreshListener refreshListener;
    /**
     * Ensures the header is hidden and the list is attached only on the first changed layout.
     */
    private boolean initialized;
    
    /**
     * 暂停一段时间
     * @param millis
     */
    final void pause(int millis) {
        // Called from the task threads to pace animation frames; an interrupt is logged and the
        // frame continues.
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Logger.logException(e);
        }
    }
    
    /**
     * 根据当前状态，更新箭头和描述
     */
    final void updateHeader() {
        // Work is done only when the state differs from lastState, and callers store lastState
        // afterwards so repeated events do not restart the arrow animation.
        if (lastState != refreshState) {
            if (refreshState == STATUS_PULL_TO_REFRESH) {
                //下拉刷新
                descriptionView.setText(getResources().getString(R.string.pull_to_refresh));
                arrowView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                rotateArrow();
            } else if (refreshState == STATUS_RELEASE_TO_REFRESH) {
                //释放立即刷新
                descriptionView.setText(getResources().getString(R.string.release_to_refresh));
                arrowView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                rotateArrow();
            } else if (refreshState == STATUS_REFRESHING) {
                //正在刷新
                descriptionView.setText(getResources().getString(R.string.refreshing));
                progressBar.setVisibility(View.VISIBLE);
                // fillAfter left the arrow held at its last angle, so the animation is cleared
                // before the arrow is hidden.
                arrowView.clearAnimation();
                arrowView.setVisibility(View.GONE);
            }
            updateLastUpdatedText();
        }
    }
    
    /**
     * Pull state turns the arrow from 180 to 360 degrees and release state from 0 to 180 around
     * its centre, and fillAfter keeps the end angle; any other state gives a 0-degree turn.
     */
    private void rotateArrow() {
        float pivotX = arrowView.getWidth() / 2f;
        float pivotY = arrowView.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        if (refreshState == STATUS_PULL_TO_REFRESH) {
            fromDegrees = 180f;
            toDegrees = 360f;
        } else if (refreshState == STATUS_RELEASE_TO_REFRESH) {
            fromDegrees = 0f;
            toDegrees = 180f;
        }
        
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(100);
        animation.setFillAfter(true);
        arrowView.startAnimation(animation);
    }
    
    /**
     * 更新上次刷新时间的显示
     */
    private void updateLastUpdatedText() {
    	// Read fresh each time, so a time saved by finishRefreshing shows on the next update; -1
    	// means nothing was saved.
    	lastUpdateTime = preferences.getLong("updated_at" + refreshKey, -1);
        long timePassed = System.currentTimeMillis() - lastUpdateTime;
        String timeIntoFormat;
        String updateAtValue;
        if (lastUpdateTime == -1) {
            updateAtValue = getResources().getString(R.string.not_updated_yet);
        } else if (timePassed < 0) {
            updateAtValue = getResources().getString(R.string.time_error);
        } else if (timePassed < 60 * 1000) {
            updateAtValue = getResources().getString(R.string.updated_just_now);
        } else if (timePassed < 3600 * 1000) {
            timeIntoFormat = timePassed / 1000 / 60 + "分钟";
            updateAtValue = String.format(getResources().getString(R.string.updated_at), timeIntoFormat);
        } else if (timePassed < 24 * 3600 * 1000) {
            timeIntoFormat = timePassed / 1000 / 3600 + "小时";
            updateAtValue = String.format(getResources().getString(R.string.updated_at), timeIntoFormat);
        } else if (timePassed < 30L * 24 * 3600 * 1000) {
            timeIntoFormat = timePassed / 1000 / 3600 / 24 + "天";
            updateAtValue = String.format(getResources().getString(R.string.updated_at), timeIntoFormat);
        } else if (timePassed < 12L * 30 * 24 * 3600 * 1000) {
            timeIntoFormat = timePassed / 1000 / 3600 / 24 / 30 + "个月";
            updateAtValue = String.format(getResources().getString(R.string.updated_at), timeIntoFormat);
        } else {
            timeIntoFormat = timePassed / 1000 / 3600 / 24 / 30 / 12 + "年";
            updateAtValue = String.format(getResources().getString(R.string.updated_at), timeIntoFormat);
        }
        
        updatedAtView.setText(updateAtValue);
    }
    
    /**
     * 用来判断下拉刷新的条件是否满足
     * @param event
     */
    private void setIsAbleToPull(MotionEvent event) {
        // An empty list has no first child and is always pullable.
        View firstChild = listView.getChildAt(0);
        if (firstChild != null) {
            int firstVisiblePos = listView.getFirstVisiblePosition();
            if (firstVisiblePos == 0 && firstChild.getTop() == 0) {
                // startY is reset only when the list first becomes pullable, so a scroll that
                // reaches the top mid-gesture measures the pull from that point.
                if (!canPull) {
                    startY = event.getRawY();
                }
                canPull = true;
            } else {
                // Once the list has scrolled away from the top, a partly pulled header snaps back
                // to hidden.
                if (headerParams.topMargin != hiddenTopMargin) {
                	headerParams.topMargin = hiddenTopMargin;
                    headerView.setLayoutParams(headerParams);
                }
                canPull = false;
            }
        } else {
            canPull = true;
        }
    }
    
    /**
     * 刷新结束：记录更新时间并收起头部
     */
    public void finishRefreshing() {
        refreshState = STATUS_REFRESH_FINISHED;
        // commit writes synchronously before the header is retracted.
        preferences.edit().putLong("updated_at" + refreshKey, System.currentTimeMillis()).commit();
        new PullBackTask().execute();
    }

    /**
     * 注册监听器的钩子方法
     * @param listener
     */
    public void setOnRefreshListener(OnRefreshListener listener, int refreshKey) {
        refreshListener = listener;
        this.refreshKey = refreshKey;
    }

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With no parent root the attach flag has no effect; the header is added explicitly at
        // index 0 below.
        headerView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh, null, true);
        progressBar = (ProgressBar) headerView.findViewById(R.id.progress_bar);
        arrowView = (ImageView) headerView.findViewById(R.id.arrow);
        descriptionView = (TextView) headerView.findViewById(R.id.description);
        updatedAtView = (TextView) headerView.findViewById(R.id.updated_at);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Needs preferences and updatedAtView, which are assigned above.
        updateLastUpdatedText();
        setOrientation(VERTICAL);
        addView(headerView, 0);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && !initialized) {
            // The header's height is known only after layout, which is why hiding it happens here
            // rather than in the constructor.
            hiddenTopMargin = - headerView.getHeight();
            headerParams = (MarginLayoutParams) headerView.getLayoutParams();
            headerParams.topMargin = hiddenTopMargin;
            //第1个listview当做第一个子view
            listView = (ListView) getChildAt(1);
            listView.setOnTouchListener(this);
            initialized = true;
        }
    }

    /**
     * 由手势触发，的滑动监听器
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs first so canPull reflects this event's list position.
        setIsAbleToPull(event);
        
        boolean returnValue = false;
        
        if (canPull) {
        	switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN://按下
					startY = event.getRawY();
					break;
					
				case MotionEvent.ACTION_MOVE://滑动
					// Example with a 150 px header: hidden margin -150, a 300 px drag gives 300 /
					// 2 - 150 = 0, and further travel pushes the margin above 0. The state is
					// picked from the margin before it is updated, so it trails by one move event.
					int offsetY = (int) (event.getRawY() - startY);
					// Moves under the slop, or upward moves with the header already hidden, are
					// left to the list so it scrolls normally.
					if ((offsetY <= 0 && headerParams.topMargin <= hiddenTopMargin)
						|| offsetY < touchSlop) {
						return false;
					}
					// While refreshing, the header stays put and the state is not changed.
					if (refreshState != STATUS_REFRESHING) {
						if (headerParams.topMargin > 0) {
							refreshState = STATUS_RELEASE_TO_REFRESH;
						} else {
							refreshState = STATUS_PULL_TO_REFRESH;
						}
						
						// 通过offsetY动态设置headerView的topMargin的值
						headerParams.topMargin = offsetY / 2 + hiddenTopMargin;
						headerView.setLayoutParams(headerParams);
					}
					break;
					
				default:
					// Release and any other action act on the state set by the last move.
					if (refreshState == STATUS_RELEASE_TO_REFRESH) {
						// 开始刷新
						new ResetHeaderTask().execute();
						
					} else if (refreshState == STATUS_PULL_TO_REFRESH) {
					    //不刷新，收起头部
						new PullBackTask().execute();
					}
					break;
        	}
            
            // Consuming the event stops the list from scrolling or showing a pressed row while the
            // header is being pulled.
            if (refreshState == STATUS_PULL_TO_REFRESH ||
                refreshState == STATUS_RELEASE_TO_REFRESH) {
                updateHeader();
                listView.setPressed(false);
                listView.setFocusable(false);
                listView.setFocusableInTouchMode(false);
                lastState = refreshState;
                returnValue = true;
            }
        }
        return returnValue;
    }
    
    /**
     * 收起下拉头部
     */
    class PullBackTask extends AsyncTask<Void, Integer, Void> {
        
        @Override
        protected Void doInBackground(Void... params) {
            // Moves up 30 px every 25 ms and clamps at the hidden margin; from 0 with a 150 px
            // header it publishes -30, -60, -90 and -120, then the final -150.
            int topMargin = headerParams.topMargin;
            int end = hiddenTopMargin;
            int speed = -30;
            while (true) {
                topMargin = topMargin + speed;
                if (topMargin <= end) {
                    topMargin = end;
                    break;
                }
                publishProgress(topMargin);
                pause(25);
            }
            
            // The state is set before the final frame, so onPostExecute copies the finished state
            // into lastState.
            refreshState = STATUS_REFRESH_FINISHED;
            publishProgress(topMargin);
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... params) {
            // Runs on the UI thread, which is why the layout params are applied here and not in
            // doInBackground.
            headerParams.topMargin = params[0];
            headerView.setLayoutParams(headerParams);
        }

        @Override
        protected void onPostExecute(Void result) {
            // 刷新结束，不要滚动listview
            listView.setPressed(false);
            listView.setFocusable(false);
            listView.setFocusableInTouchMode(false);
            lastState = refreshState;
        }
    }
    
    /**
     * 头部回到顶部并开始刷新
     */
    class ResetHeaderTask extends AsyncTask<Void, Integer, Void> {
        
        @Override
        protected Void doInBackground(Void... params) {
            // Moves toward 0 in 30 px steps every 20 ms; a release at margin 75 publishes 45 and
            // 15, then clamps to 0.
            int topMargin = headerParams.topMargin;
            int end = 0;
            while (true) {
                topMargin = topMargin - 30;
                if (topMargin <= end) {
                    topMargin = end;
                    break;
                }
                publishProgress(topMargin);
                pause(20);
            }
            // The last frame carries the refreshing state, so updateHeader swaps the arrow for the
            // progress bar.
            refreshState = STATUS_REFRESHING;
            publishProgress(topMargin);
            //调用到外面，hook方法
            if (refreshListener != null) {
                // onRefresh runs on the task's background thread, so the listener must post any
                // view changes to the UI thread itself.
                refreshListener.onRefresh();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... params) {
            headerParams.topMargin = params[0];
            headerView.setLayoutParams(headerParams);
            // Each frame calls updateHeader, which changes the header only when the state differs
            // from lastState.
            updateHeader();
        }
    }

}
