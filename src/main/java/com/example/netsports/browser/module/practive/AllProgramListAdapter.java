/*
 * Binds a list of program entities to a ListView whose rows alternate between two layouts.
 * getItemViewType puts even positions on the gray layout and odd ones on the plain layout.
 * getViewTypeCount reports two types, so the ListView only recycles a row into a row of the same
 * type. getView then refills the plan name, type name, training time and image on every call.
 */
package com.example.netsports.browser.module.practive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.model.AllProgramEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AllProgramListAdapter extends BaseAdapter {
    private static final String TAG = AllProgramListAdapter.class.getSimpleName();

    /** 类型数 */
    private static final int ITEM_COUNT = 2;
    /** 单数 */
    private static final int DEFAULT_FIRST_TYPE = 0;
    /** 双数 */
    private static final int DEFAULT_SECOND_TYPE = 1;


    private Context context;
    private ImageLoader imageLoader = null;
    private List<AllProgramEntity> mlist  = new ArrayList<AllProgramEntity>();
    private AllProgramEntity mdata;

    public AllProgramListAdapter(Context mctx, List<AllProgramEntity> list) {
		this.context = mctx;
		this.mlist = list;
	}

	/**
	 * Only swaps the list reference; the caller must call notifyDataSetChanged for the ListView to
	 * redraw.
	 */
	public void setData(List<AllProgramEntity> list) {
		this.mlist = list;
		Logs.i(TAG, "mlist.size() = ="+ mlist.size());
	}

	@Override
	public int getCount() {
        return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, not the program's own id.
		return position;
	}

    
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Position 0 gives (0+1)%2 = 1, the first (gray) type; position 1 gives 2%2 = 0, the
        // second type. For non-negative positions the remainder is only ever 0 or 1.
        int remainder = (position+1) % 2;
        if (remainder == 1) {
            viewType = DEFAULT_FIRST_TYPE;
        } else if (remainder == 0) {
            viewType = DEFAULT_SECOND_TYPE;
        } else {
            viewType = DEFAULT_FIRST_TYPE;
        }
        return viewType;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_COUNT;
    }
    

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	int type = getItemViewType(position);
        // A recycled view always has the layout of its own type, so only a null convertView needs
        // inflating.
        if (convertView == null) {
        	if (type == DEFAULT_FIRST_TYPE) {
        		//偶
	            convertView = LayoutInflater.from(context).inflate(R.layout.item_training_all_program_gray, null);
        	} else if (type ==DEFAULT_SECOND_TYPE) {
        		//奇
	            convertView = LayoutInflater.from(context).inflate(R.layout.item_training_all_program, null);
        	}
        }
       ImageView img = (ImageView) convertView.findViewById(R.id.training_img);
       TextView mTrainingShow = (TextView) convertView.findViewById(R.id.tv_training_show);
       TextView mcontent = (TextView) convertView.findViewById(R.id.tv_content);
       TextView mTime = (TextView) convertView.findViewById(R.id.tv_time);
       // Every field is rebound here, so text and images left from the row a view was recycled
       // from are overwritten.
       AllProgramEntity mdata = mlist.get(position);
       mTrainingShow.setText(mdata.getPlanname());
       mcontent.setText(mdata.getTypename());
       mTime.setText(mdata.getTrainingtime());
       // The stored photo path is appended to the server address from AccessTools.
       String photoUrl = AccessTools.getCommonIP() + mdata.getTrainingplanphoto();
		((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(photoUrl, img);
       
		return convertView;
	}
}
