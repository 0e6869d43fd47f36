/*
 * Declares the shared contract an activity helper implements: access to the application object and
 * a Context, toasts, network and location checks, a progress dialog, logout handling, starting and
 * stopping a service, and posting notifications. Only signatures live here, so every behavior
 * comes from the implementing class.
 */
package com.cyritro.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.cyritro.app.EimApplication;

/**
 * 采用面向接口编程的方式去实现Activity里面的各种公用方法的定义
 * 
 */
public interface IActivitySupport {

	/**
	 * 提供ActivitySupport实现类需要在业务层中需要实现的获取Application的方法
	 * 
	 * @return 返回application
	 */
	public EimApplication getEimApplication();

	/**
	 * 显示toast信息的方法
	 * 
	 * @param message
	 *            ：信息
	 */
	public void showToast(String message);

	/**
	 * 显示toast信息的方法
	 * 
	 * @param message
	 *            ：信息
	 * @param time
	 *            :显示时长
	 */
	public void showToast(String message, int time);

	/**
	 * 判断网络是否连接
	 */
	public boolean hasInternetConnected();

	/**
	 * 判断GPS定位是否开启
	 */
	public boolean hasLocationGPS();

	/**
	 * 判断基站与WiFi定位是否连接
	 */
	public boolean hasLocationNetWork();

	/**
	 * 是否退出
	 */
	public void isExit();

	/**
	 * 返回进度条ProgressDialog
	 */
	public ProgressDialog getProgressDialog();

	/**
	 * OutLogin：对登录状态及时间进行操作
	 */
	public void OutLogin();

	public boolean validateInternet();

	public void checkMemoryCard();

	public Context getContext();

	public void startService();

	public void stopService();

	/**
	 * The five arguments are only declared here; how the id, texts and target class are used is
	 * set by the implementing class.
	 */
	public void setNotiType(int notifyId, String tickerText, String contentTitle, Class<?> intentClass, String mess);

}
