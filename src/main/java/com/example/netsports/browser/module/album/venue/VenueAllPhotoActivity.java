/*
 * Shows a venue's photos in a grid and opens a full-screen viewer when any cell is tapped.
 * onCreate reads the VenuePhoto passed in the starting intent. findview then binds the views and
 * gives the shared static photo list a fresh empty list, and initData fills that list from the
 * photo's fields and hands it to a PhotoAdapter. The static list is how VenuePhotoFullActivity
 * gets the photos: the tap starts it with no extras, and its ViewFlipperView reads the same list.
 */
package com.example.netsports.browser.module.album.venue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.model.VenuePhoto;
import com.example.netsports.browser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @函数说明：场馆寻伴详情（进入的基础界面）所有场馆图片展示界面
 */
public class VenueAllPhotoActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = VenueAllPhotoActivity.class.getSimpleName();
    private ImageView scanner, personnal, backIV, title;
    private GridView mPhotoGridView;
    /**
     * Public and static so ViewFlipperView can read it; each onCreate replaces it with a new empty
     * list, so it holds the photos of the most recently created instance of this screen.
     */
    public static List<String> photoList;
    private VenuePhoto mVenuePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_all_photo_layout);

        // A missing extra leaves this null, which initData answers with a toast instead of filling
        // the grid.
        mVenuePhoto = (VenuePhoto) getIntent().getSerializableExtra("mVenuePhoto");

        // findview must run first, because initData clears photoList and sets the adapter on
        // mPhotoGridView, and findview creates both.
        findview();
        initData();
    }

    public void findview() {
        photoList = new ArrayList<String>();
        mPhotoGridView = (GridView) findViewById(R.id.gv_photo);
        mPhotoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No position is passed, so the viewer builds its pages from photoList and shows
                // the first one, whichever cell was tapped.
                Intent intent = new Intent(VenueAllPhotoActivity.this, VenuePhotoFullActivity.class);
                startActivity(intent);
            }

        });
        backIV = (ImageView) findViewById(R.id.app_login_back_iv);
        backIV.setVisibility(View.VISIBLE);
        backIV.setOnClickListener(this);
        title = (ImageView) findViewById(R.id.title_center_image_iv);

        scanner = (ImageView) findViewById(R.id.app_login_scanner_iv);
        personnal = (ImageView) findViewById(R.id.app_login_person_iv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_login_back_iv:
                customFinish();
                break;
        }
    }

    public void initData() {
        photoList.clear();
        if (mVenuePhoto != null) {
            // Each field is added only when it is neither the text "null" nor empty, in this fixed
            // order: reception, instrument, gymnastics room, yoga, aerobic zone, dynamic bicycle,
            // ring, swimming pool, other. Example: if only the yoga and other fields hold paths,
            // the list gets two entries, with yoga first.
            if (!mVenuePhoto.getReceptionphoto().equals("null") && !mVenuePhoto.getReceptionphoto().equals("")) {
                Log.i("111", mVenuePhoto.getReceptionphoto());
                photoList.add(mVenuePhoto.getReceptionphoto());
            }
            if (!mVenuePhoto.getInstrumentphoto().equals("null") && !mVenuePhoto.getInstrumentphoto().equals("")) {
                Log.i("111", mVenuePhoto.getInstrumentphoto());
                photoList.add(mVenuePhoto.getInstrumentphoto());
            }
            if (!mVenuePhoto.getGymnasticsroomphoto().equals("null") &&
                    !mVenuePhoto.getGymnasticsroomphoto().equals("")) {
                Log.i("111", mVenuePhoto.getGymnasticsroomphoto());
                photoList.add(mVenuePhoto.getGymnasticsroomphoto());
            }
            if (!mVenuePhoto.getYogaphoto().equals("null") && !mVenuePhoto.getYogaphoto().equals("")) {
                Log.i("111", mVenuePhoto.getYogaphoto());
                photoList.add(mVenuePhoto.getYogaphoto());
            }
            if (!mVenuePhoto.getAerobiczone().equals("null") && !mVenuePhoto.getAerobiczone().equals("")) {
                Log.i("111", mVenuePhoto.getAerobiczone());
                photoList.add(mVenuePhoto.getAerobiczone());
            }
            if (!mVenuePhoto.getDynamicbicyclephoto().equals("null")
                    && !mVenuePhoto.getDynamicbicyclephoto().equals("")) {
                Log.i("111", mVenuePhoto.getDynamicbicyclephoto());
                photoList.add(mVenuePhoto.getDynamicbicyclephoto());
            }
            if (!mVenuePhoto.getRingphoto().equals("null") && !mVenuePhoto.getRingphoto().equals("")) {
                Log.i("111", mVenuePhoto.getRingphoto());
                photoList.add(mVenuePhoto.getRingphoto());
            }
            if (!mVenuePhoto.getSwimmingpool().equals("null") && !mVenuePhoto.getSwimmingpool().equals("")) {
                Log.i("111", mVenuePhoto.getSwimmingpool());
                photoList.add(mVenuePhoto.getSwimmingpool());
            }
            if (!mVenuePhoto.getOtherphoto().equals("null") && !mVenuePhoto.getOtherphoto().equals("")) {
                Log.i("111", mVenuePhoto.getOtherphoto());
                photoList.add(mVenuePhoto.getOtherphoto());
            }

            // The adapter gets the list object itself, so the grid and the full-screen viewer read
            // the same entries. If every field was skipped, the adapter gets an empty list and the
            // grid shows nothing.
            PhotoAdapter adapter = new PhotoAdapter(VenueAllPhotoActivity.this, photoList);
            mPhotoGridView.setAdapter(adapter);
        } else
            ToastUtils.show(getApplicationContext(), "暂无场馆图片", 3000);
    }

}
