/*
 * Renders the sections of a training plan, one row per ActionListData, with the layout chosen by
 * its actionclassify. Value 1 gives a standalone action with a run marker, a 1-based number, its
 * description and its first photo. Value 2 gives a looped section, shown as a nested ListView of
 * its actions when it has more than one, else as a single-action row. For nested lists the
 * comma-separated action ids and descriptions and the trainingAction list are paired by index into
 * ActionItemData for ActionMoveAdapter, and tapping one opens ActionGridPhotoActivity with its
 * ActionItem. A fresh view is inflated on every call, and the per-row fields hold only the row
 * drawn last.
 */
package com.example.netsports.browser.module.practive;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.model.ActionItem;
import com.example.netsports.browser.model.ActionItemData;
import com.example.netsports.browser.model.ActionListData;

import java.util.ArrayList;
import java.util.List;

public class MenulistAdapter extends BaseAdapter {
	private static final String TAG = MenulistAdapter.class.getSimpleName();

	private Context context;

	private List<ActionListData> mActionlistdata = new ArrayList<ActionListData>();
	private ActionListData mActionListDataD;
	private List<ActionItemData> actionlist = new ArrayList<ActionItemData>();
	private List<ActionItem> itemdata = new ArrayList<ActionItem>();

	private ActionMoveAdapter mActionMoveAdapter;

	private int positonAll = -1;

	public MenulistAdapter(Context mctx, List<ActionListData> alldatalist) {
		this.context = mctx;
		this.mActionlistdata = alldatalist;
		Logs.i(TAG, "mActionlistdata.size() = = = ="+mActionlistdata.size());
	}

	/**
	 * Swaps the list reference only; the caller has to trigger the redraw.
	 */
	public void setData(List<ActionListData> list) {
		mActionlistdata = list;
	}

	@Override
	public int getCount() {
		return mActionlistdata.size();
	}

	@Override
	public Object getItem(int position) {
		return mActionlistdata.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private int fyId = -1;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows with any other classify value get back the convertView that was passed in.
		int id = this.mActionlistdata.get(position).getActionclassify();
		int rowCount = this.mActionlistdata.size();
		Logs.i(TAG, "rowCount = = = = ="+rowCount);
		if (id == 1) {//独立部分
			// convertView is ignored and a new row is inflated each time, so the holder is a local
			// helper and is not stored as a tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_menu_layout, null);
		    Holderview holder = new Holderview();
		    
		    mActionListDataD = mActionlistdata.get(position);
		    fyId = mActionListDataD.getActionclassify();
		    // The first row always shows the top marker, as nothing sits above it.
		    if (position == 0) {//第一张
				holder.AtopMarker = (TextView) convertView.findViewById(R.id.action_marker_top);
				holder.AtopMarker.setVisibility(View.VISIBLE);
			} else {//非第一张
				// The top marker is hidden when the row above is standalone too, so it marks the
				// start of each run of standalone rows whatever order getView is called in.
				if (fyId == mActionlistdata.get(position - 1).getActionclassify()) {
					holder.AtopMarker = (TextView) convertView.findViewById(R.id.action_marker_top);
					holder.AtopMarker.setVisibility(View.GONE);
				} else {
					holder.AtopMarker = (TextView) convertView.findViewById(R.id.action_marker_top);
					holder.AtopMarker.setVisibility(View.VISIBLE);
				}
			}
		    
			// Numbers come from the list position, so position 0 shows 1 and looped rows take
			// numbers too.
			String pos = ((position+1))+ "";
			holder.AtextMarker = (TextView) convertView.findViewById(R.id.left_marker_tv);
			holder.AtextMarker.setText(pos);
			holder.AtopImgMenu = (ImageView)convertView.findViewById(R.id.training_img_menu);
			holder.Acontent2 = (TextView) convertView.findViewById(R.id.content_2);
			positonAll = fyId;
			
			String des = mActionListDataD.getDescription();
			holder.Acontent2.setText(des);
			mActionListDataD.getActionid();
			// Uses the first photo of the first action: an actionphoto of a.jpg,b.jpg yields
			// a.jpg. The section must hold at least one action.
			String url = mActionListDataD.getTrainingAction().get(0).getActionphoto().split(",")[0];
			String PhotoUrl = AccessTools.getCommonIP() + url;

			((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(PhotoUrl, holder.AtopImgMenu);
			
		} else if (id == 2) {//循环部分
			// The action count picks the nested-list layout for more than one action, else the
			// single-action layout.
			int size = mActionlistdata.get(position).getTrainingAction().size();
			if(size > 1){//两个以上
				convertView = LayoutInflater.from(context).inflate(R.layout.item_menu_layout_for, null);
				HolderviewFor holderFor = new HolderviewFor();
				holderFor.top1 = (TextView) convertView.findViewById(R.id.top_1);
				holderFor.topImgMenu = (ImageView)convertView.findViewById(R.id.top_img_menu);
				holderFor.top2 = (TextView) convertView.findViewById(R.id.top_2);
				holderFor.forListview = (ListView) convertView.findViewById(R.id.menu_act_for_listview);

				String num = mActionlistdata.get(position).getCyclenumber();
				// A cycle number of 3 is shown as 3组.
				holderFor.top2.setText(num+"组");

				String pos = ((position+1))+ "";
				// A new list per row, so each nested adapter and click listener keeps its own
				// entries.
				actionlist = new ArrayList<ActionItemData>();
				String actionId = mActionlistdata.get(position).getActionid();
				String[] actionid = actionId.split(",");
				itemdata = mActionlistdata.get(position).getTrainingAction();
				String description = mActionlistdata.get(position).getDescription();
				String[] descriptionS = description.split(",");
				Logs.i(TAG, "actionid.length = = ="+actionid.length);
				Logs.i(TAG, "descriptionS.length = = ="+descriptionS.length);

				// The description count drives the loop, so actionid and trainingAction must have
				// at least as many entries. With actionid 5,8, description a,b and two actions,
				// two items are built, each tagged with the outer row number.
				for (int i = 0; i < descriptionS.length; i++) {
					Logs.i(TAG, "i-----------------"+i);
					ActionItemData actionitem1 = new ActionItemData();
					actionitem1.setActionId(actionid[i]);
					actionitem1.setDescriptionC(descriptionS[i]);
					actionitem1.setPositon(pos);
					actionitem1.setmActionItem(itemdata.get(i));
					actionlist.add(actionitem1);
				}
				Logs.i(TAG, "嵌套listview条目数actionlist.size = = = = ="+actionlist.size());
				mActionMoveAdapter = new ActionMoveAdapter(context, actionlist);
				mActionMoveAdapter.setdata(actionlist);
				holderFor.forListview.setAdapter(mActionMoveAdapter);
				// keep this row's own list; the field is replaced when later rows are built
				final List<ActionItemData> rowActionlist = actionlist;
				holderFor.forListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v, int positionT, long id) {
						Logs.i(TAG, "forListview-----------OnItemClick");
						// positionT is the position inside the nested list and indexes this row's
						// own entries.
						ActionItem mActionItem = rowActionlist.get(positionT).getmActionItem();
						//点击嵌套listview的条目跳入动作库详情
						Intent intentTP = new Intent(context,ActionGridPhotoActivity.class);
						// putExtra has no plain Object overload, so the ActionItem travels as a
						// Serializable or Parcelable value.
						intentTP.putExtra("item",mActionItem);
						context.startActivity(intentTP);
					}
				});
			} else if (size <= 1) {
				// The single-action layout still reads action 0, so the section needs at least one
				// action here too.
				convertView = LayoutInflater.from(context).inflate(R.layout.item_menu_only_layout_for, null);
				HolderOnlyView holderOnly = new HolderOnlyView();
				
				holderOnly.top2 = (TextView) convertView.findViewById(R.id.top_2);
				holderOnly.textMarker = (TextView) convertView.findViewById(R.id.left_marker_tv);
				holderOnly.topImgMenu = (ImageView)convertView.findViewById(R.id.training_img_menu);
				holderOnly.content2 = (TextView) convertView.findViewById(R.id.content_2);
				
				// Filled like a standalone row, but with no top marker and no number text set.
				mActionListDataD = mActionlistdata.get(position);
				
				String des = mActionListDataD.getDescription();
				holderOnly.content2.setText(des);
				
				mActionListDataD.getActionid();
				String url = mActionListDataD.getTrainingAction().get(0).getActionphoto().split(",")[0];
				String PhotoUrl = AccessTools.getCommonIP() + url;

				((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(PhotoUrl, holderOnly.topImgMenu);
			}
		}
		return convertView;
	}

	/**
	 * Groups the views of a standalone row for one getView call.
	 */
	class Holderview{
		TextView AtopMarker;//上边界线条
		TextView AtextMarker;//点击线条文字
		ImageView AtopImgMenu;//图片
		TextView Acontent2;//文字描述
	}
	
	/**
	 * Views of a looped row that shows its actions in a nested ListView.
	 */
	class HolderviewFor{
		TextView top1;
		ImageView topImgMenu;
		TextView top2;
		ListView forListview;
	}

	/**
	 * Views of a looped row that holds a single action.
	 */
	class HolderOnlyView{
		TextView textMarker;//点击线条文字
		ImageView topImgMenu;
		TextView top2;
		TextView content2;
	}
}
