/*
 * Shows a single image full screen with drag and zoom. The image arrives as encoded bytes under
 * the intent extra imgGuide, is decoded to a bitmap, and is handed to a ScaleIamgeView. After the
 * first layout the view is given the window height less the status bar and the window width, so
 * its drag and zoom limits match the visible area. No swipe callback is registered, so sideways
 * swipes load nothing here.
 */
package com.cyritro.activity.img;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.cyritro.mobi.R;
import com.cyritro.util.ScreenUtil;

public class ImgActivity extends Activity {

    private ScaleIamgeView myImgView;
	private int window_height,window_width;
	private int state_height;  
	private ViewTreeObserver viewTreeObserver;
	private Bitmap bitmap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_img);		
		initData();
	}	
	
	private void initData() {
		 Intent getvalue = getIntent();
		 // Without the extra, bitmap stays null; the view then gets null and its width limits stay
		 // unset.
		 if (getvalue.hasExtra("imgGuide")){
			 byte[] imgBitmap = getvalue.getExtras().getByteArray("imgGuide");
			 bitmap = BitmapFactory.decodeByteArray(imgBitmap, 0,imgBitmap.length);
		 } 	 
		 myImgView = (ScaleIamgeView) findViewById(R.id.div_main);		 
		 window_height = ScreenUtil.getWindowHeight(this);
		 window_width = ScreenUtil.getWindowWidth(this);		 		 
		 viewTreeObserver = myImgView.getViewTreeObserver();
		 viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// state_height starts at 0, so the sizes are pushed on the first layout pass
					// only; if frame.top is 0 the block runs again on each pass.
					if(state_height==0){
						Rect frame = new Rect();//取得窗口可见区域，用于计算状态栏高度
						getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
						state_height = frame.top;
						myImgView.setScreen_H(window_height-state_height);
						myImgView.setScreen_W(window_width);	
					}						
				}
			});
		 myImgView.setImageBitmap(bitmap);
		 myImgView.setPosition(0);
		 myImgView.setmActivity(this);		
	}
}
