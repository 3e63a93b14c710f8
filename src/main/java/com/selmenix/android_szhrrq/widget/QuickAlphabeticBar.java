/*
 * An ImageButton that draws a vertical index of two symbols and the letters A to Z. A touch on it
 * scrolls a city ListView to the first city whose pinyin initial matches the touched letter. setup
 * maps each upper-cased first character of getOrgPySh to its first list position. bindActivity
 * finds the overlay TextView and creates the Handler that shows it. setup must run before any
 * touch, because onTouchEvent uses searchEdit, context and the map without checks. onDraw and
 * onTouchEvent split the height into the same rows, so a touch lands on the drawn letter, and a
 * Timer hides the overlay 1.5 seconds after release.
 */
package com.selmenix.android_szhrrq.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.CityAdapter;
import com.selmenix.android_szhrrq.domain.CityInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 城市列表的字母快速索引条
 */
public class QuickAlphabeticBar extends ImageButton{

	/**
	 * 28 entries, drawn top to bottom as rows 0 to 27, with the two symbols above the letters.
	 */
	private String[] letters = {"★","#","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	
	/** 列表  */
	private ListView listView;
	private EditText searchEdit;
	private List<CityInfo> cities;
	/** 快速索引的对象  */
	private Map<String, Integer> letterIndexMap;
	/** 画笔  */
	Paint paint = new Paint();
	/**
	 * True between press and release; while set, onDraw paints a translucent grey backdrop.
	 */
	boolean pressed = false;
	private Context context;
	/** 当前处于哪一行 */
	int selectedIndex = 0;
	TextView positionText;
	Handler handler;
	
	public QuickAlphabeticBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public QuickAlphabeticBar(Context context) {
        super(context);
    }
    
    /**
     * Must run on the UI thread, since the Handler it creates posts the overlay updates to that
     * thread's looper.
     */
    public void bindActivity(Activity activity) {
    	positionText = (TextView) activity.findViewById(R.id.fast_position);
    	positionText.setVisibility(View.INVISIBLE);
    	handler = new Handler();
    }
    
    /**
     * Each city needs a non-empty getOrgPySh because substring(0, 1) throws on an empty string.
     * Only the first position is kept for each initial: initials "b", "B", "c" at 0, 1, 2 give
     * {B=0, C=2}. Non-letter initials stay as they are.
     */
    public void setup(List<CityInfo> cities, Context context, ListView listView, EditText searchEdit) {
    	this.cities = cities;
    	this.context = context;
    	this.listView = listView;
    	this.searchEdit = searchEdit;
    	
    	letterIndexMap = new HashMap<String, Integer>();
    	for(int i = 0; i < cities.size(); i++) {
    		CityInfo info = cities.get(i); 
    		String key = info.getOrgPySh().substring(0, 1);
    		if(!letterIndexMap.containsKey(key.toUpperCase())) {//条目首字母，没有才添加
    			letterIndexMap.put(key.toUpperCase(), i);
    		}
    	}
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	if(pressed) {
    		canvas.drawARGB(100, 204, 204, 204);
    	}
    	
        int height = getHeight();//字母列表的总高度 
        int width = getWidth();
        // One more row than there are letters: a height of 580 gives rows of 20 px, letter i has
        // its baseline at 20 * (i + 1), "A" sits at 60, and the bottom row stays empty.
        int singleHeight = height / (letters.length + 1);//平均分
        for(int i = 0; i < letters.length; i++){
        	paint.setColor(Color.parseColor("#969696"));//字母颜色
            // The text size equals the row height, so the letters fill their rows.
            paint.setTextSize(singleHeight);//字母的大小与平均分项高度保持一致
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            if(i == selectedIndex){
            	paint.setColor(Color.parseColor("#00BFFF"));
            	paint.setFakeBoldText(true);
            }
            //当前字母x坐标，间距是当前容器的一半减去每个字母的宽度的一半
            float xPos = (float) (width/2.0-paint.measureText(letters[i])/2.0);
            //当前字母y坐标
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // reset clears the highlight colour and fake bold, which is why every style is set
            // again on each pass.
            paint.reset();//重置画笔
        }
    }
        
    //触屏，滑动事件
	@Override
	@SuppressLint("NewApi")
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		//获取当前位置  Y轴位置
		final float y = event.getY();
		
		int oldIndex = selectedIndex;
		//字母高度
		int letterHeight = getHeight() / (letters.length + 1);
		//首字母显示的位置 (onDraw draws letter i in the row from letterHeight * i to letterHeight * (i + 1))
		int touchedIndex = (int) (y / letterHeight);
		
		// Touches above the view or in the empty bottom row fall outside 0..27; key and the list
		// stay as they were, and the switch below uses the previous key.
		if(touchedIndex >= 0 && touchedIndex <= letters.length - 1) {//超出范围保留原有位置，不改变
			// The search text is cleared and a fresh adapter over the full cities list is set, so
			// map positions line up with list rows.
			if(!"".equals(searchEdit.getText().toString())) {
				searchEdit.setText("");
			}
			
			
			key = letters[touchedIndex];//所对应字母列表中的项
			
			Log.v("MMM", "key::" + key + "  keyMap:" +letterIndexMap.toString());
			
			
			adapter = new CityAdapter(context, cities, true);
			listView.setAdapter(adapter);
			
			if(letterIndexMap.containsKey(key)) {//索引是否存在
				int position = letterIndexMap.get(key);
				listView.setSelectionFromTop(position, 0);
			} else {
				// The letter has no cities, so the character code is stepped up until a letter
				// with cities is found, giving up past 90 ('Z'). touchedIndex moves with it so the
				// highlighted row follows the letter that was found.
				char[] keysArray = key.toCharArray();
				int max = 90;
				int currentPosition = keysArray[0];
				// Example: touching "D" with no D cities but some E cities steps to 'E' and
				// scrolls to the first E city, and touchedIndex rises by one so "E" is
				// highlighted. If no later letter has cities, key stays as touched.
				while(currentPosition <= max) {
					currentPosition++;
					keysArray[0]++;
					touchedIndex++;
					String nextKey = new String(keysArray).toUpperCase();
					if(letterIndexMap.containsKey(nextKey)) {//索引是否存在
						key = nextKey;
						int position = letterIndexMap.get(nextKey);
						listView.setSelectionFromTop(position, 0);
						break;
					}
				}
				if("#".equals(key)) {
					touchedIndex--;
				}
			}
		}
		
		
		// key holds the letter actually scrolled to after any stepping, so the overlay shows that
		// letter.
		String letter = "" + key;
		
		switch (action) {
		case MotionEvent.ACTION_DOWN://按下
			pressed = true;
			// Each press replaces the Timer, which cancels a hide still pending from the last
			// release so the overlay stays up.
			if(timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			
			//重绘
			if(oldIndex != touchedIndex) {
				if(touchedIndex >= 0 && touchedIndex <= letters.length - 1) {//超出范围保留原有位置，不改变
					selectedIndex = touchedIndex;
					invalidate();
				}
			}
			
			if(handler != null){
				// A press also makes the overlay visible, while a move only changes its text.
				handler.post(new ShowLetterRunnable(letter));
			}
			break;

		case MotionEvent.ACTION_MOVE://滑动
			if(oldIndex != touchedIndex) {
				if(touchedIndex >= 0 && touchedIndex <= letters.length - 1) {//超出范围保留原有位置，不改变
					selectedIndex = touchedIndex;
					invalidate();
				}
			}
			
			if(handler != null){
				handler.post(new ShowLetterOverlayRunnable(letter));
			}
			break;

		case MotionEvent.ACTION_UP://释放
			pressed = false;
			invalidate();
			
			if(positionText != null){
				// The hide task runs on the Timer's thread and posts back through the handler,
				// because views may only be changed on the UI thread.
				timer.schedule(new HideOverlayTask(), 1500);
			}
			InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Toggles the soft keyboard only when it is active for the search field, then clears
			// the field's focus.
			if(imm.isActive(searchEdit)) {
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
			}
			
			searchEdit.clearFocus();
			break;

		default:
			break;
		}
		// Returning the superclass result keeps ImageButton's own press and click handling.
		return super.onTouchEvent(event);
	}
	
	private CityAdapter adapter;
	/**
	 * The last resolved letter, kept between events of one gesture and across gestures.
	 */
	private String key;
	
	class ShowLetterRunnable implements Runnable {
		
		ShowLetterRunnable(String letter){
			this.letter = letter;
		}
		
		String letter;
		@Override
		public void run() {
			positionText.setVisibility(View.VISIBLE);
			positionText.setText(letter);
        }
		
	}
	
	class ShowLetterOverlayRunnable implements Runnable {
		ShowLetterOverlayRunnable(String letter){
			this.letter = letter;
		}
		
		String letter;
		@Override
		public void run() {
			positionText.setText(letter);
        }
		
	}
	
	class HideOverlayTask extends TimerTask {
		@Override
		public void run() {
			if(handler != null){
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						positionText.setVisibility(View.INVISIBLE);
					}
				});
			}
		}
	}
	
	private Timer timer;
}
