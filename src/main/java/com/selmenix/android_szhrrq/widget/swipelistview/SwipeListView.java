/*
 * Takes touches in dispatchTouchEvent before the ListView and its rows, and moves a row's front
 * child by translationX, from 0 when closed to minus openDistance when open. Shared state ties the
 * parts together: downPosition and swiping follow the current drag, openPosition marks the one
 * open row, and swallowing marks a touch used only to close it. layoutChildren applies the
 * translations again after every layout, because recycled row views can come back at any position.
 * Swipes are handled only for SWIPE_MODE_LEFT with SWIPE_ACTION_REVEAL; otherwise the list acts as
 * a plain ListView.
 */
package com.selmenix.android_szhrrq.widget.swipelistview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A list whose rows open with a swipe to the left. Each row is a ViewGroup whose first child is
 * the back view (e.g. a delete button at the right edge) and whose last child is the front view
 * lying over it; the back view is hidden while the row is closed. Swiping a row left slides its
 * front view away and shows the back view; released past half way the row stays open, otherwise
 * it closes. One row is open at a time: touching anything but its back view closes it.
 */
public class SwipeListView extends ListView {

	/** Rows open with a swipe to the left. */
	public static final int SWIPE_MODE_LEFT = 3;
	/** A left swipe reveals the row's back view. */
	public static final int SWIPE_ACTION_REVEAL = 0;

	/**
	 * Must be set to SWIPE_MODE_LEFT for swiping to work; the default 0 leaves the list plain.
	 */
	private int swipeMode;
	/**
	 * The default 0 equals SWIPE_ACTION_REVEAL, so only the mode has to be set.
	 */
	private int swipeActionLeft;
	/** How much of the front view stays visible on an open row, in px. */
	private float offsetLeft;
	/** Kept for the right-swipe side, which SWIPE_MODE_LEFT never opens. */
	private float offsetRight;
	/**
	 * Duration in milliseconds, passed to ViewPropertyAnimator.setDuration.
	 */
	private long animationTime;
	private SwipeDismissCallback swipeListener;

	/**
	 * Distance a finger must move before a horizontal drag counts as a swipe, scaled for the
	 * screen density.
	 */
	private final int touchSlop;
	private float downX;
	private float downY;
	/**
	 * Adapter position under the finger at ACTION_DOWN, counting header rows; INVALID_POSITION
	 * when the touch is not on a row.
	 */
	private int downPosition = INVALID_POSITION;
	/**
	 * True once a drag has passed the slop horizontally; after that the list sees nothing more of
	 * the gesture.
	 */
	private boolean swiping;
	/** Set while a touch that only closed the open row runs. */
	private boolean swallowing;
	/**
	 * Stored as a position, not as a view, because row views are recycled.
	 */
	private int openPosition = INVALID_POSITION;

	public SwipeListView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setSwipeMode(int swipeMode) {
		this.swipeMode = swipeMode;
	}

	public void setSwipeActionLeft(int swipeActionLeft) {
		this.swipeActionLeft = swipeActionLeft;
	}

	public void setOffsetLeft(float offsetLeft) {
		this.offsetLeft = offsetLeft;
	}

	public void setOffsetRight(float offsetRight) {
		this.offsetRight = offsetRight;
	}

	/**
	 * The time a released row takes to settle open or closed; 0 settles at once.
	 */
	public void setAnimationTime(long animationTime) {
		this.animationTime = animationTime;
	}

	/**
	 * Whether a long press on a row opens it.
	 */
	public void setSwipeOpenOnLongPress(boolean openOnLongPress) {
		// Replaces any other long-click listener; passing false removes it.
		setOnItemLongClickListener(!openOnLongPress ? null : new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				openItem(position);
				return true;
			}
		});
	}

	/**
	 * Taps on a closed row go to listener.onItemClick; a tap on the open row only closes it.
	 */
	public void setSwipeListViewListener(SwipeDismissCallback listener) {
		this.swipeListener = listener;
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// swipeListener is called without a null check, so this needs a non-null listener.
				// A tap on the open row closes it and is not reported.
				if (position == openPosition) {
					closeItem(position);
				} else {
					swipeListener.onItemClick(position, view);
				}
			}
		});
	}

	/**
	 * Closes the row at position if it is open.
	 */
	public void closeItem(int position) {
		if (position != openPosition) {
			return;
		}
		// The open mark is cleared even when the row is off screen; layoutChildren shows it closed
		// when it comes back.
		openPosition = INVALID_POSITION;
		View row = rowAt(position);
		if (row != null) {
			settle(row, 0);
		}
	}

	private void openItem(int position) {
		// Closing first keeps only one row open.
		if (openPosition != INVALID_POSITION) {
			closeItem(openPosition);
		}
		View row = rowAt(position);
		if (row != null) {
			// Only a visible swipe row can be opened; otherwise openPosition stays
			// INVALID_POSITION.
			openPosition = position;
			// Example: a 720px row with offsetLeft 120 slides its front view to -600, leaving
			// 120px of it visible.
			settle(row, -openDistance(row));
		}
	}

	/**
	 * Removes the row at position: any open row is closed, then the listener's onDismiss gets the
	 * position, and it removes the item from its data and refreshes the adapter.
	 */
	public void dismiss(int position) {
		if (openPosition != INVALID_POSITION) {
			closeItem(openPosition);
		}
		// The list changes neither its data nor its views; onDismiss gets a single position, which
		// is trivially in descending order. A listener must have been set.
		swipeListener.onDismiss(new int[] { position });
	}

	/**
	 * Follows each gesture before the list and its rows see it. A left drag on a row slides its
	 * front view; once the drag has started, the list and the row's children get a cancel and see
	 * nothing more of it. While a row is open, a touch anywhere but on its uncovered back view only
	 * closes it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any other mode or action passes every event to the ListView unchanged.
		if (swipeMode != SWIPE_MODE_LEFT || swipeActionLeft != SWIPE_ACTION_REVEAL) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			swallowing = false;
			// pointToPosition gives INVALID_POSITION on a gap or off the rows, and rowAt turns
			// that into null later.
			downPosition = pointToPosition((int) downX, (int) downY);
			if (openPosition != INVALID_POSITION) {
				View open = rowAt(openPosition);
				// The uncovered back view runs from width - openDistance to the right edge: with
				// width 720 and distance 600, that is x >= 120.
				boolean onBackView = downPosition == openPosition && open != null
						&& downX >= open.getWidth() - openDistance(open);
				// Only the close happens. Because DOWN is not passed on, the list never starts
				// this gesture, and swallowing eats the rest of it.
				if (!onBackView) {
					closeItem(openPosition);
					swallowing = true;
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE: {
			if (swallowing) {
				return true;
			}
			// A drag that starts on a header, a footer, a gap or a row that cannot swipe is left
			// to the list.
			View row = rowAt(downPosition);
			if (row == null) {
				break;
			}
			float dx = ev.getX() - downX;
			if (!swiping) {
				// The drag must pass the slop and be more horizontal than vertical; otherwise the
				// list keeps the event and may scroll. With a slop of 16, dx 20 and dy 5 starts a
				// swipe, but dx 20 and dy 30 does not.
				if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
					break;
				}
				swiping = true;
				// A copy of the current event turned into CANCEL makes the list and the touched
				// row drop their pressed state and any pending tap or long press.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
			}
			float distance = openDistance(row);
			// An open row starts from its open offset, so dragging it right closes it.
			float start = downPosition == openPosition ? -distance : 0;
			// Clamped to -distance..0: with distance 600 and a closed row, dx -700 gives -600 and
			// dx +50 gives 0, so rows never move right.
			show(row, Math.max(-distance, Math.min(0, start + dx)));
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Ends a close-only touch; the flag is reset here, and the next DOWN resets it as
			// well.
			if (swallowing) {
				swallowing = false;
				return true;
			}
			if (swiping) {
				swiping = false;
				View row = rowAt(downPosition);
				if (row != null) {
					// Released past half way the row stays open, otherwise it closes.
					float distance = openDistance(row);
					// Example: with distance 600 the translation must be below -300; a release at
					// -350 opens the row and one at -250 closes it.
					if (frontOf(row).getTranslationX() < -distance / 2) {
						openPosition = downPosition;
						settle(row, -distance);
					} else {
						// The open mark is cleared only when this row was the open one.
						if (openPosition == downPosition) {
							openPosition = INVALID_POSITION;
						}
						settle(row, 0);
					}
				}
				// The list already got a CANCEL when the swipe began, so UP is not passed on.
				return true;
			}
			break;
		default:
			// Other actions, such as extra pointers, are kept from the list while a swipe or a
			// close-only touch is running.
			if (swiping || swallowing) {
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Recycled rows are shown closed, except the one at the open position.
	 */
	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		int first = getFirstVisiblePosition();
		for (int i = 0; i < getChildCount(); i++) {
			int position = first + i;
			// The row under the finger keeps its drag offset and is not reset in the middle of a
			// swipe.
			if (swiping && position == downPosition) {
				continue;
			}
			View row = rowAt(position);
			if (row != null) {
				// Both states are set, not only the open one, so a view that last showed another
				// position loses that position's offset.
				show(row, position == openPosition ? -openDistance(row) : 0);
			}
		}
	}

	/**
	 * The visible swipe row at position, or null for a header, footer, hidden or invalid one.
	 */
	private View rowAt(int position) {
		// Header and footer positions and positions out of range, including INVALID_POSITION (-1),
		// give null.
		if (position < getHeaderViewsCount() || position >= getCount() - getFooterViewsCount()) {
			return null;
		}
		// getChildAt returns null for positions scrolled out of view.
		View row = getChildAt(position - getFirstVisiblePosition());
		// A row with fewer than two children has no separate front and back view, so it is never
		// swiped.
		if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() < 2) {
			return null;
		}
		return row;
	}

	private static View frontOf(View row) {
		ViewGroup group = (ViewGroup) row;
		// The last child is drawn on top, which makes it the front view.
		return group.getChildAt(group.getChildCount() - 1);
	}

	private float openDistance(View row) {
		// Example: width 720 with offsetLeft 120 gives 600. An offset of at least the width, or a
		// row not yet laid out, gives 0, and such a row cannot open.
		return Math.max(0, row.getWidth() - offsetLeft);
	}

	/**
	 * Moves the front view to translationX and shows the back view only while it is uncovered, so
	 * a closed row's back view takes no touches.
	 */
	private static void show(View row, float translationX) {
		// The back view is made INVISIBLE rather than GONE, so the row's layout does not change.
		frontOf(row).setTranslationX(translationX);
		((ViewGroup) row).getChildAt(0).setVisibility(translationX < 0 ? VISIBLE : INVISIBLE);
	}

	private void settle(final View row, final float translationX) {
		// With no animation time the final state is applied directly.
		if (animationTime <= 0) {
			show(row, translationX);
			return;
		}
		((ViewGroup) row).getChildAt(0).setVisibility(VISIBLE);
		// The back view stays visible while the front view slides; onAnimationEnd calls show,
		// which hides it again if the row ended closed.
		frontOf(row).animate().translationX(translationX).setDuration(animationTime).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				show(row, translationX);
			}
		});
	}
}
