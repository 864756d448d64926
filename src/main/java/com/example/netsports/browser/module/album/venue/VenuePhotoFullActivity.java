package com.example.netsports.browser.module.album.venue;

import android.os.Bundle;

import com.example.netsports.browser.BaseActivity;

/**
 * @函数说明：场馆寻伴所有场馆图片的展示界面
 */
public class VenuePhotoFullActivity extends BaseActivity {

    private static final String TAG = VenuePhotoFullActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewFlipperView reads the static photo list in its constructor. That list must already
        // be filled by VenueAllPhotoActivity. Restored after the process was killed, the list is
        // gone: back to the photo grid, which fills it again.
        if (VenueAllPhotoActivity.photoList == null) {
            finish();
            return;
        }
        setContentView(new ViewFlipperView(this));
    }
}
