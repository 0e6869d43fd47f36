/*
 * Shows a QR code built from the "qrcode" intent extra, with a back button and a menu icon that
 * toggles a popup. The launcher icon is also passed to the encoder. The order of the calls in
 * onCreate matters: setContextAndTAG builds the bitmap and sets mContext; initView shows the
 * bitmap and finds the menu icon; initListener attaches clicks to that icon; initPopupWindow
 * inflates the popup using mContext.
 */
package com.selrilor.zxing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyritro.activity.BaseActivity;
import com.cyritro.mobi.R;
import com.selrilor.zxing.camera.QRCodeCreator;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

public class QRCodeCreatorActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Size in pixels requested from the encoder; the image view then scales the result with
     * FIT_CENTER.
     */
    private final int desiredWidth = 350;
    private final int desiredHeight = 350;

    /**
     * Text to encode; null when the intent has no "qrcode" extra.
     */
    private String ptCenter;
    /**
     * Stays null when the extra is missing or encoding throws WriterException; initView then
     * leaves the image view unchanged.
     */
    private Bitmap bitmap = null;
    /**
     * This activity; the popup layout is inflated with it.
     */
    private Context mContext;

    private ImageView qrcodeMenu;
    private ImageView qrcodeImg;

    // 弹出视图的容器布局
    private View mPopupWindowView;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        setContextAndTAG();
        initView();
        initListener();
        // The popup must exist before the menu is tapped, because showPopupWindow dereferences
        // popupWindow. Click listeners only fire after onCreate returns, so building the popup
        // last still works.
        initPopupWindow();
    }

    @Override
    public void onKeyCode_Back() {

    }

    @Override
    public void setContextAndTAG() {
        getEimApplication().addActivity(this);
        Intent it = getIntent();
        ptCenter = it.getStringExtra("qrcode");
        mContext = this;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);

        // Encoding runs only when the extra is present; a failure is printed and leaves bitmap
        // null.
        if (it.hasExtra("qrcode")) {
            try {
                bitmap = QRCodeCreator.encodeAsBitmap(ptCenter,
                        BarcodeFormat.QR_CODE, desiredWidth, desiredHeight, bmp);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        // Must be found here, because initListener and showPopupWindow both use qrcodeMenu.
        qrcodeMenu = (ImageView) findViewById(R.id.qrcode_menu);
        qrcodeImg = (ImageView) findViewById(R.id.qrcode_img);
        if (bitmap != null) {
            qrcodeImg.setImageBitmap(bitmap);
            qrcodeImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    public void initListener() {

        ImageView titleBack = (ImageView) findViewById(R.id.title_back);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                QRCodeCreatorActivity.this.finish();
            }
        });

        // Each tap toggles the popup: it shows the popup if hidden and dismisses it if visible.
        qrcodeMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    // Popup Window
    private void showPopupWindow() {
        if (!popupWindow.isShowing()) {
            // Drops below the menu icon, shifted right by half the icon's layout width: a 48 px
            // width gives an x offset of 24. WRAP_CONTENT (-2) gives -1 and MATCH_PARENT (-1)
            // gives 0, because integer division truncates.
            popupWindow.showAsDropDown(qrcodeMenu, qrcodeMenu.getLayoutParams().width
                    / 2, 0);
        } else {
            popupWindow.dismiss();
        }
    }

    private void initPopupWindow() {
        initPopupWindowView();

        popupWindow = new PopupWindow(mPopupWindowView,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focus, outside touch and a background drawable set, a touch outside the popup
        // dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.ic_launcher));
        popupWindow.update();
        // The dismiss listener is empty, so dismissing changes no state here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Relies on mContext, which setContextAndTAG sets earlier in onCreate.
     */
    private void initPopupWindowView() {
        // 获取自定义布局文件popupwindowmenu.xml的视图
        mPopupWindowView = LayoutInflater.from(mContext).inflate(
                R.layout.popupwindowmenu, null);
        TextView textview_edit = (TextView) mPopupWindowView
                .findViewById(R.id.textview_edit);
        // All three menu items route their clicks to this activity's onClick.
        textview_edit.setOnClickListener(this);

        TextView textview_file = (TextView) mPopupWindowView
                .findViewById(R.id.textview_file);
        textview_file.setOnClickListener(this);

        TextView textview_about = (TextView) mPopupWindowView
                .findViewById(R.id.textview_about);
        textview_about.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only a default branch exists, so tapping a popup item does nothing and leaves the popup
        // open.
        switch (v.getId()) {
            default:
                break;
        }

    }
}
