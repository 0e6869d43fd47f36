package com.cyritro.activity;

import android.app.Activity;

/**
 * 网页主界面；它的界面不在这里，只有分享接口用到这个类型
 */
public class PccHtmlMainActivity extends Activity {
}
