package com.cyritro.activity.img;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.cyritro.util.L;
import com.cyritro.util.urlimg.AsynImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An ImageView that handles its own touches for drag, pinch or double-tap zoom, and horizontal
 * swipes. onTouchEvent routes each action to a handler: a drag moves the frame only along an axis
 * where zoom has made the image cover the screen, otherwise a long enough horizontal move arms a
 * swipe that fires when the finger lifts. Swipes reach the first callback registered with
 * onHorizontal through a Handler. The host sets the screen size, starting position and activity;
 * the activity is used by the grow-back animation to post frame changes to the UI thread.
 */
public class ScaleIamgeView extends ImageView {

	/**
	 * Finger spacing from the last applied zoom step and from the current event; their ratio is
	 * the scale applied.
	 */
	private float beforeLenght, afterLenght;
	private float scale_temp;
	/**
	 * Set in setImageBitmap from the bitmap width: for a 400 px bitmap MAX_W is 1200 and MIN_W is
	 * 200, bounding how far zoom in and out may go.
	 */
	private int bitmap_W, MAX_W, MIN_W;
	private int numPosition;
	private int screen_W, screen_H;
	/**
	 * -1 means the first layout's bounds are not yet recorded; onLayout fills them once and the
	 * grow-back animation clamps to them.
	 */
	private int start_Top = -1;
	private int start_Right = -1;
	private int start_Bottom = -1;
	private int start_Left = -1;
	private int current_Left, current_Top, current_Right, current_Bottom;
	private int current_x, current_y;
	private Activity mActivity;
	private int start_x, start_y;
	private MyAsyncTask myAsyncTask;
	// 两次点击时间间距
	static final int DOUBLE_CLICK_TIME_SPACE = 300;
	/**
	 * Event time of the previous ACTION_DOWN, used to detect a double tap.
	 */
	long lastClickTime = 0;
	private enum MODE {
		NONE, DRAG, ZOOM
	}

	private MODE mode = MODE.NONE;
	/**
	 * Set by setScale when the zoomed frame reaches past both screen edges on that axis; while
	 * set, drags pan along that axis and no swipe is armed.
	 */
	private boolean isControl_V = false;
	private boolean isControl_H = false;
	/**
	 * isScaleAnim asks for the grow-back when the pinch ends; isHorizontalAnim and isAround hold
	 * an armed swipe and its direction.
	 */
	private boolean isScaleAnim = false;
	private boolean isHorizontalAnim = false;
	private boolean isAround = false;
	/**
	 * Posting swipes through this Handler runs loadImage after the current touch event returns, on
	 * the looper of the thread that built the view.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			Hori task = (Hori)msg.obj;
			task.callback.loadImage(task.position);
			// Returning false lets the Handler also run its own handleMessage, which does nothing
			// here.
			return false;
		}
	});
	/**
	 * Registered swipe callbacks; only the first entry is ever used.
	 */
	private List<Hori> taskQueue = new ArrayList<Hori>();
	AsynImageLoader asynImageLoader;
	public ScaleIamgeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScaleIamgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleIamgeView(Context context) {
		super(context);
	}

	public void setmActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public void setScreen_W(int screen_W) {
		this.screen_W = screen_W;
	}

	public void setScreen_H(int screen_H) {
		this.screen_H = screen_H;
	}
	public void setPosition(int position) {
		this.numPosition = position;
	}
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		if (bm != null) {
			bitmap_W = bm.getWidth();
			MAX_W = bitmap_W * 3;
			MIN_W = bitmap_W / 2;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Only the first layout's bounds are stored, so later layouts from dragging do not move
		// the reference frame.
		if (start_Top == -1) {
			start_Top = top;
			start_Left = left;
			start_Bottom = bottom;
			start_Right = right;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_MASK strips the pointer index bits so secondary-finger down and up events match
		// their cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: // 第一个手指按下的事件
			onTouchDown(event);
			break;

		case MotionEvent.ACTION_POINTER_DOWN:// 当有多个手指触碰到屏幕时
			onPointerDown(event);
			break;
		case MotionEvent.ACTION_MOVE:
			onTouchMove(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:// 当有多个手指在屏幕的时候放开...
			mode = MODE.NONE;
			// Grow-back starts only when a second finger lifts, so the image keeps its pinched
			// size until the pinch ends.
			if (isScaleAnim) {
				doScaleAnim();
			}
			break;
		case MotionEvent.ACTION_UP:
			mode = MODE.NONE;
			if (isAround) {
				// isAround means the finger moved right, which asks for the previous image. Otherwise
				// the next. The position changes only when the callback stores what it loaded.
				onHorizontalAnim(event, numPosition - 1);
			} else {
				onHorizontalAnim(event, numPosition + 1);
			}
			break;

		}
		return true;
	}
	
	private void onHorizontalAnim(MotionEvent event,int position){
		// Without a callback from onHorizontal (the single-image viewer) a swipe loads nothing.
		if (isHorizontalAnim && !taskQueue.isEmpty()) {
			// The target position is written into the stored Hori before posting, and the callback
			// reads it from there.
			Hori hori = taskQueue.get(0);
			hori.position = position;
			if(handler!=null){
				Message msg = handler.obtainMessage();
				msg.obj = hori;
				handler.sendMessage(msg);
				// Disarmed after posting, so one gesture triggers one load.
				isHorizontalAnim = false;
			}
		}else{
			L.e("img", "wo_shu_ju");
		}
	}
	
	public void onHorizontal(ImageHorizontal callback){
		Hori hori= new Hori();
		hori.callback = callback;
		// Hori equality compares only position; a new Hori has position 0, so it matches the
		// stored one while that still has position 0, and it is not added again.
		if(!taskQueue.contains(hori)){
			taskQueue.add(hori);
		}
	}

	void onTouchDown(MotionEvent event) {
		mode = MODE.DRAG;
		current_x = (int) event.getRawX();
		current_y = (int) event.getRawY();
		// start_x is the finger's offset inside the view and start_y is raw Y minus the view's
		// top, so both measure where in the view the drag was grabbed.
		start_x = (int) event.getX();
		start_y = current_y - getTop();
		// A single-finger down less than 300 ms after the previous down counts as a double tap and
		// zooms by 1.5.
		if (event.getPointerCount() == 1 && (event.getEventTime() - lastClickTime) < DOUBLE_CLICK_TIME_SPACE) {  
            setScale(1.5f);
		} 
		lastClickTime = event.getEventTime();
	}

	void onPointerDown(MotionEvent event) {
		// Zoom mode starts only when exactly two fingers are down.
		if (event.getPointerCount() == 2) {
			mode = MODE.ZOOM;
			beforeLenght = getDistance(event);// 获取两点的距离
		}
	}

	void onTouchMove(MotionEvent event) {
		if (mode == MODE.DRAG) {
			// The frame is placed from the previous event's raw position minus the grab offset:
			// last raw x 300 and grab offset 100 give left 200 and right 200 plus the width.
			int left = current_x - start_x;
			int right = current_x + getWidth() - start_x;
			int top = current_y - start_y;
			int bottom = (current_y - start_y) + getHeight();
			// Keeps the frame from showing a gap at either edge: with width 1500 and screen_W
			// 1080, left stays within -420..0.
			if (isControl_H) {
				if (left >= 0) {
					left = 0;
					right = getWidth();
				}
				if (right <= screen_W) {
					left = screen_W - getWidth();
					right = screen_W;
				}
			} else {
				left = getLeft();
				right = getRight();
			}
			if (isControl_V) {
				if (top >= 0) {
					top = 0;
					bottom = getHeight();
				}
				if (bottom <= screen_H) {
					top = screen_H - getHeight();
					bottom = screen_H;
				}
			} else {
				top = getTop();
				bottom = getBottom();
			}
			if (isControl_H || isControl_V) {// 如果上下已经读到底部或者顶部。或者左右已经移动到
												// 头，则stop
				setPosition(left, top, right, bottom);
				isHorizontalAnim = false;
			} else {// 左右动画
				// moveX is how far the finger has moved left of its down point: more than 150 px
				// left arms a swipe to the next image, more than 150 px right arms one to the
				// previous; values beyond ±5000 are ignored.
				float moveX = start_x - event.getX();
				if (moveX > 150 && moveX < 5000) {
					isHorizontalAnim = true;
					isAround = false;
				} else if (moveX < -150 && moveX > -5000) {
					isHorizontalAnim = true;
					isAround  = true;
				}

				L.d("img", moveX + "");
			}
			// Saved after use, so the next move places the frame from this event's raw position.
			current_x = (int) event.getRawX();
			current_y = (int) event.getRawY();
		} else if (mode == MODE.ZOOM) {
			// A pinch disarms any swipe armed earlier in the gesture.
			isHorizontalAnim = false;
			afterLenght = getDistance(event);
			float gapLenght = afterLenght - beforeLenght;
			// Changes of 5 px or less are skipped and beforeLenght is not advanced, so small moves
			// add up; a spacing change from 200 to 220 applies scale 1.1.
			if (Math.abs(gapLenght) > 5f) {
				scale_temp = afterLenght / beforeLenght;
				setScale(scale_temp);
				beforeLenght = afterLenght;
			}
		}
	}

	float getDistance(MotionEvent event) {
		// Distance between pointers 0 and 1; valid only while at least two fingers are down.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void setPosition(int left, int top, int right, int bottom) {
		// layout runs onLayout, but the start bounds stay as they are because they are recorded
		// only once.
		this.layout(left, top, right, bottom);
	}

	/**
	 * 缩放倍率
	 * 
	 * @param scale
	 */
	void setScale(float scale) {
		// Each edge moves by a quarter of the size times |1 - scale|: width 1000 at scale 1.5
		// gives disX 125 and a new width of 1250.
		int disX = (int) ((getWidth() * Math.abs(1 - scale)) / 4);
		int disY = (int) ((getHeight() * Math.abs(1 - scale)) / 4);
		// Growth is allowed while the width is at most MAX_W, so the last step can pass it.
		if (scale > 1 && getWidth() <= MAX_W) {// scale>1是放大
			current_Left = getLeft() - disX;
			current_Top = getTop() - disY;
			current_Right = getRight() + disX;
			current_Bottom = getBottom() + disY;
			setFrame(current_Left, current_Top, current_Right, current_Bottom);
			// Reaching or passing both screen edges marks the axis as pannable.
			if (current_Top <= 0 && current_Bottom >= screen_H) {
				isControl_V = true;
			} else {
				isControl_V = false;
			}
			if (current_Left <= 0 && current_Right >= screen_W) {
				isControl_H = true;
			} else {
				isControl_H = false;
			}
		} else if (scale < 1 && getWidth() >= MIN_W) {
			current_Left = getLeft() + disX;
			current_Top = getTop() + disY;
			current_Right = getRight() - disX;
			current_Bottom = getBottom() - disY;
			// If shrinking a pannable axis would open a gap at one edge, that edge is pinned to
			// the screen and the far edge takes the whole shrink (twice dis); if the far edge also
			// comes inside the screen, it is pinned too and the axis stops being pannable.
			if (isControl_V && current_Top > 0) {// 上下带动左右
				current_Top = 0;
				current_Bottom = getBottom() - disY * 2;
				if (current_Bottom < screen_H) {// 保证图片完整显示
					current_Bottom = screen_H;
					isControl_V = false;
				}
			}
			if (isControl_V && current_Bottom < screen_H) {// 上下带动左右
				current_Bottom = screen_H;
				current_Top = getTop() + disY * 2;
				if (current_Top > 0) {
					current_Top = 0;
					isControl_V = false;
				}
			}
			if (isControl_H && current_Left >= 0) {// 左右带动上下
				current_Left = 0;
				current_Right = getRight() - disX * 2;
				if (current_Right <= screen_W) {
					current_Right = screen_W;
					isControl_H = false;
				}
			}
			if (isControl_H && current_Right <= screen_W) {// 左右带动上下
				current_Right = screen_W;
				current_Left = getLeft() + disX * 2;
				if (current_Left >= 0) {
					current_Left = 0;
					isControl_H = false;
				}
			}
			// Both branches apply the frame; only when neither axis is pannable is the grow-back
			// flagged for when the pinch ends.
			if (isControl_H || isControl_V) {// 如果上下已经读到底部或者顶部。或者左右已经移动到
												// 头，则stop
				setFrame(current_Left, current_Top, current_Right, current_Bottom);
			} else {
				setFrame(current_Left, current_Top, current_Right, current_Bottom);
				isScaleAnim = true;
			}
		}
	}

	public void doScaleAnim() {
		// The task starts from the current frame and grows it toward the screen width, clamped to
		// the first layout's bounds.
		myAsyncTask = new MyAsyncTask(screen_W, getWidth(), getHeight());
		myAsyncTask.setLTRB(getLeft(), getTop(), getRight(), getBottom());
		myAsyncTask.execute();
		isScaleAnim = false;
	}

	/**
	 * 在此做缩放动画处理
	 * 
	 */
	class MyAsyncTask extends AsyncTask<Void, Integer, Void> {

		private int screen_W;
		private int current_Width, current_Height;
		private float scale_WH;
		/**
		 * Each step widens each side by 8 px and moves top and bottom by 8 times the height/width
		 * ratio, keeping the aspect ratio: a 600x400 view gives step_V about 5.33.
		 */
		private float STEP = 8.0f;
		private float step_V, step_H;
		private int left, top, right, bottom;

		public void setLTRB(int left, int top, int right, int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		public MyAsyncTask(int screen_W, int current_Width, int current_Height) {
			super();
			this.screen_W = screen_W;
			this.current_Width = current_Width;
			this.current_Height = current_Height;
			this.scale_WH = (float) this.current_Height / this.current_Width;
			this.step_H = STEP;
			this.step_V = scale_WH * this.STEP;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// current_Width grows by 16 per step even when the edges are clamped; from 600 to a
			// 1080 screen that is 31 steps, about 310 ms of 10 ms sleeps.
			while (current_Width <= screen_W) {
				left = (int) (left - step_H);
				top = (int) (top - step_V);
				right = (int) (right + step_H);
				bottom = (int) (bottom + step_V);
				current_Width = (int) (current_Width + 2 * step_H);
				// Clamping to the first layout bounds keeps the frame from growing past where the
				// view started.
				left = Math.max(left, start_Left);
				top = Math.max(top, start_Top);// 防止出现白边问题
				right = Math.min(right, start_Right);
				bottom = Math.min(bottom, start_Bottom);
				L.e("jj", "top=" + top + ",bottom=" + bottom + ",left=" + left + ",right=" + right);
				// Called directly on the background thread instead of through publishProgress, so
				// the update posts the frame to the UI thread itself via mActivity.
				this.onProgressUpdate(left, top, right, bottom);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(final Integer... values) {
			super.onProgressUpdate(values);
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// setFrame changes the bounds without a layout pass, so the stored start
					// bounds are untouched.
					setFrame(values[0], values[1], values[2], values[3]);
				}
			});
		}

	}
	
	/**
	 * The position passed may be -1 or one past the last image; the callback maps it to a valid
	 * index.
	 */
	public interface ImageHorizontal {
		public void loadImage(int position);
	}

	/**
	 * Pairs the swipe callback with the position to load; equality by position alone is what
	 * onHorizontal's contains check relies on.
	 */
	class Hori {
		ImageHorizontal callback;
		int position;
		@Override
		public boolean equals(Object o) {
			Hori task = (Hori) o;
			return task.position == this.position;
		}
	}
}
