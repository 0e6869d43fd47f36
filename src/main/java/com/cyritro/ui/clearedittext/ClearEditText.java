/*
 * EditText that shows a clear icon at its right edge while it holds text and empties itself when a
 * touch is released over that icon. The icon is the layout's right drawable or a system fallback,
 * and onTextChanged keeps its visibility in step with the text length.
 */
package com.cyritro.ui.clearedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 有内容时右侧显示清除图标，点击图标清空内容的输入框
 */
public class ClearEditText extends EditText {

	private Drawable mClearDrawable;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 布局里没有给 drawableRight 时用系统的清除图标
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		}
		// Bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
		// draws with the drawable's own bounds.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
				mClearDrawable.getIntrinsicHeight());
		// Hides the icon at once when the layout gave no initial text.
		setClearIconVisible(length() > 0);
	}

	/** 抬起的位置落在清除图标上时清空 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP
				&& getCompoundDrawables()[2] != null) {
			// The icon lies between the total right padding, which includes the drawable, and the
			// plain right padding. For example, width 300, total right padding 60 and padding 10
			// give a hit range of 240 to 290 in x.
			boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
					&& event.getX() < (getWidth() - getPaddingRight());
			if (touchable) {
				setText("");
			}
		}
		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		Drawable[] d = getCompoundDrawables();
		setCompoundDrawables(d[0], d[1], right, d[3]);
	}

	/** 内容变化时决定是否显示清除图标（构造完成前图标还没有取到） */
	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (mClearDrawable != null) {
			setClearIconVisible(text.length() > 0);
		}
	}
}
