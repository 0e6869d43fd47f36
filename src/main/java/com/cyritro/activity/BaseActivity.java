/*
 * Abstract base for screens: subclasses supply context and TAG, build views, attach listeners and
 * react to the back key. onKeyDown calls onKeyCode_Back first and then always passes the event to
 * Activity's default handling.
 */
package com.cyritro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.cyritro.app.EimApplication;

/**
 * 界面的基类：子类设置 context 和 TAG，初始化视图和监听，处理返回键
 */
public abstract class BaseActivity extends Activity {

	protected Context context;
	protected String TAG;
	protected Intent goIntent;

	/**
	 * Casts the Application object, so the app must be declared to run as EimApplication.
	 */
	public EimApplication getEimApplication() {
		return (EimApplication) getApplication();
	}

	public abstract void setContextAndTAG();

	public abstract void initView();

	public abstract void initListener();

	/** 按下返回键时调用 */
	public abstract void onKeyCode_Back();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onKeyCode_Back();
		}
		return super.onKeyDown(keyCode, event);
	}
}
