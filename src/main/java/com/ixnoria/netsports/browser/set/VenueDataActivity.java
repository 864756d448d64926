/*
 * Lists venues parsed from a JSON string that the launching intent passes under the extra "data".
 * onCreate reads the extra, initData fills the venue list, and then initViews attaches the
 * adapter, so the list is already complete when first shown. The JSON must be an object whose
 * "data" field is an array; each element becomes one entity, and any absent or null field is left
 * unset.
 */
package com.ixnoria.netsports.browser.set;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.ixnoria.netsports.browser.user.adapter.VenueAdapter;
import com.ixnoria.netsports.browser.user.entity.VenueEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VenueDataActivity extends BaseActivity {
    private static final String TAG = VenueDataActivity.class.getSimpleName();

    private ImageView           mBack;

    private ListView            mListView;

    private String              data          = "";

    private List<VenueEntity>   mlist         = new ArrayList<VenueEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_data);
        data = getIntent().getStringExtra("data");
        // initData must run before initViews: the adapter is given the list as it stands, and
        // nothing here notifies it of later changes.
        initData();
        initViews();
    }

    private void initViews() {
        mBack = (ImageView) findViewById(R.id.app_back);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mListView = (ListView) findViewById(R.id.venue_listview);
        VenueAdapter adapter = new VenueAdapter(this, mlist);
        mListView.setAdapter(adapter);

    }

    private void initData() {
        // A parse error ends the loop. Venues added before it stay in the list, the rest are
        // dropped, and the user gets no message.
        try {
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject venueobj = array.getJSONObject(i);
                VenueEntity venueEntity = new VenueEntity();
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case leaves the photo unset.
                if (!venueobj.isNull("photo")) {
                    JSONObject photos = venueobj.getJSONObject("photo");
                    if (!photos.isNull("receptionphoto")) {
                        venueEntity.setReceptionPhoto(photos.getString("receptionphoto"));
                    }
                }
                if (!venueobj.isNull("address")) {
                    // Address and district are joined with no separator, e.g. "12 Main St" and
                    // "West" give "12 Main StWest". A missing district adds nothing.
                    venueEntity.setAddress(venueobj.getString("address")
                            + venueobj.optString("addressDistrictSelect").trim());
                }
                if (!venueobj.isNull("venuename")) {
                    venueEntity.setVenueName(venueobj.getString("venuename"));
                }
                if (!venueobj.isNull("receptionphone")) {
                    venueEntity.setReceptionPhone(venueobj.getString("receptionphone"));
                }
                // Every array element adds an entity, even when all its fields were missing, so
                // list rows match array positions one to one.
                mlist.add(venueEntity);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
