/*
 * Shows a swipeable gallery of images given as URL strings under the intent extra imgGuide,
 * loading each one asynchronously into a ScaleIamgeView while a progress bar is shown. initData
 * reads the URLs, registers a one-time size update after the first layout and loads the first
 * image at position 0. initView then registers the callback the view runs on a horizontal swipe.
 * That callback wraps the requested index around the array, loads that URL and stores the wrapped
 * index back as the view's current position.
 */
package com.cyritro.activity.img;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ProgressBar;

import com.cyritro.mobi.R;
import com.cyritro.util.ScreenUtil;
import com.cyritro.util.urlimg.AsynImageLoader;

import java.util.Arrays;

public class ImgGallerActivity extends Activity {

    private ScaleIamgeView myImgView;
	private int window_height,window_width;
	private int state_height;  
	private String[] mImgIds;
	private ProgressBar progressBar;
	private AsynImageLoader asynImageLoader;
	private ViewTreeObserver viewTreeObserver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_grallery);		
		initData();
		initView();
	}	
	
	private void initData() {
		 Intent getvalue = getIntent();
		 if (getvalue.hasExtra("imgGuide")){
			 mImgIds = getvalue.getExtras().getStringArray("imgGuide");
			 Log.i("url", "url:" + Arrays.toString(mImgIds));
			 // A single URL is doubled to two entries, so swipes alternate between positions 0 and
			 // 1, which both show the same image.
			 if(mImgIds.length==1){
				 mImgIds = new String[]{mImgIds[0],mImgIds[0]};
			 }
		 }		 		 
		 asynImageLoader = new AsynImageLoader();
		 myImgView = (ScaleIamgeView) findViewById(R.id.div_main);
		 progressBar = (ProgressBar)findViewById(R.id.div_pb);
		 window_height = ScreenUtil.getWindowHeight(this);
		 window_width = ScreenUtil.getWindowWidth(this);
		 viewTreeObserver = myImgView.getViewTreeObserver();
		 viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// As in the single-image viewer, the size is set once, after the first layout,
					// when the status bar height can be read from the visible frame.
					if(state_height==0){
						Rect frame = new Rect();//取得窗口可见区域，用于计算状态栏高度
						getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
						state_height = frame.top;
						myImgView.setScreen_H(window_height-state_height);
						myImgView.setScreen_W(window_width);	
					}		
				}
			});
		 asynImageLoader.showImageAsyn(myImgView,mImgIds[0],progressBar);
		 myImgView.setPosition(0);
		 myImgView.setmActivity(this);		
	}
	
	private void initView() {   
		
		myImgView.onHorizontal(new ScaleIamgeView.ImageHorizontal() {
			@Override
			public void loadImage(int position) {
				// A right swipe from position 0 asks for -1, which maps to the last index; forward
				// requests wrap with the modulo, so with 3 URLs position 3 becomes 0.
				if(position<0){
					position = mImgIds.length-1;
				}
				asynImageLoader.showImageAsyn(myImgView,mImgIds[position%mImgIds.length],progressBar);//有网络地址
				// Storing the wrapped index keeps the view's position within 0..length-1, so the
				// next swipe is computed from a valid index.
				myImgView.setPosition(position%mImgIds.length);
			}
		});
	}		
}
