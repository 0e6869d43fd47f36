/*
 * Application subclass that keeps the activities passed to addActivity, in the order they were
 * added.
 */
package com.cyritro.app;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class EimApplication extends Application {

	private List<Activity> activityList = new LinkedList<Activity>();

	/** 记下打开的 Activity */
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}
}
