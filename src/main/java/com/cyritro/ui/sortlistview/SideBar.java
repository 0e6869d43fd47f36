/*
 * Vertical index bar that draws the 27 entries of b in equal-height slots. A touch maps its y
 * position to a slot, and each time the slot changes the listener gets the letter and the optional
 * TextView shows it. Lifting or cancelling the touch clears the choice and hides that view. choose
 * is shared by touch handling and drawing so the pressed entry is highlighted.
 */
package com.cyritro.ui.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧的字母条：A-Z 和 #，手指按住时在 TextView 中显示当前字母
 */
public class SideBar extends View {

	/**
	 * Public and mutable; drawing and the touch mapping both take the slot count from its length.
	 */
	public static String[] b = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z", "#" };

	/** 当前按住的字母下标，-1 为没有按住 */
	private int choose = -1;
	private Paint paint = new Paint();
	private TextView mTextDialog;
	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView mTextDialog) {
		this.mTextDialog = mTextDialog;
	}

	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		// Each entry gets height/27; e.g. a 540 px tall bar gives 20 px slots.
		float singleHeight = (float) getHeight() / b.length;
		paint.setAntiAlias(true);
		// Text size is 80% of the smaller of slot height and bar width, so a letter fits its slot
		// in both directions.
		paint.setTextSize(Math.min(singleHeight * 0.8f, width * 0.8f));
		for (int i = 0; i < b.length; i++) {
			paint.setColor(i == choose ? Color.BLUE : Color.DKGRAY);
			paint.setFakeBoldText(i == choose);
			float x = width / 2f - paint.measureText(b[i]) / 2;
			// The baseline sits 80% down the slot; with 20 px slots, entry 2 is drawn at y = 40 +
			// 16 = 56.
			float y = singleHeight * i + singleHeight * 0.8f;
			canvas.drawText(b[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Slot index from touch y, truncated toward zero; e.g. y = 130 on a 540 px bar gives
		// 130/540*27 = 6.5, so 6, which is G. Indices outside 0 to 26 are ignored below.
		int c = (int) (event.getY() / getHeight() * b.length);
		// Release or cancel resets choose to -1, so no entry stays highlighted.
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (mTextDialog != null) {
				mTextDialog.setVisibility(View.INVISIBLE);
			}
		} else if (c != choose && c >= 0 && c < b.length) {
			if (onTouchingLetterChangedListener != null) {
				onTouchingLetterChangedListener.onTouchingLetterChanged(b[c]);
			}
			if (mTextDialog != null) {
				mTextDialog.setText(b[c]);
				mTextDialog.setVisibility(View.VISIBLE);
			}
			choose = c;
		}
		// Redraws after every event so the highlight follows choose.
		invalidate();
		// Returning true consumes the gesture, so its later move and up events keep arriving here.
		return true;
	}
}
