/*
 * Lists course vouchers. Each row from item_course_rell shows the order number, price, voucher id,
 * a start time taken from the payment time and an end time taken from the validity period, plus a
 * voucher image from the server. Both times use the pattern yyyy-MM-dd HH:mm:ss in the device's
 * time zone.
 */
package com.ixnoria.netsports.browser.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.netsports.R;
import com.example.netsports.browser.utils.AccessTools;
import com.ixnoria.netsports.browser.user.entity.CourseReelEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 课程卷
 *
 */
@SuppressLint("CutPasteId")
public class CourseReelAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private	 ImageLoader imageLoader = ImageLoader.getInstance();
	private List<CourseReelEntity> orderList;
	public CourseReelAdapter(Context context, List<CourseReelEntity> list){
		this.context = context;
		this.orderList = list;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are drawn.
		return orderList !=null ? orderList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return orderList !=null ? orderList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old views, and each of them is overwritten below for the
		// current voucher.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_course_rell, null);
		}
		//课程卷图片
		ImageView iv_course_rell = (ImageView) convertView.findViewById(R.id.iv_course_rell);
		//订单编号
		TextView mOrderNumber = (TextView)convertView.findViewById(R.id.tv_teachingno);
		//价格
		TextView mOrderPrice = (TextView) convertView.findViewById(R.id.tv_price);
		//开始时间
		TextView mPaymentTime = (TextView) convertView.findViewById(R.id.tv_starttime);
		//课程卷编号
		TextView mCourseReelID = (TextView) convertView.findViewById(R.id.tv_teachingvolumeid);
		//结束时间
		TextView mValidityPeriod = (TextView)convertView.findViewById(R.id.tv_endtim);

		CourseReelEntity entity = orderList.get(position);

		mOrderNumber.setText(entity.getOrderNumber());
		mOrderPrice.setText(entity.getOrderPrice());
		// The payment time is in milliseconds since the epoch; for example, 86400000 shows as
		// 1970-01-02 00:00:00 in UTC.
		long paymentTime= entity.getPaymentTime();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date=sdf.format(new Date(paymentTime));
		mPaymentTime.setText(date);
		entity.getValidityPeriod();
		// The end-time view shows the end of the validity period, in the same pattern.
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date1=sdf1.format(new Date(entity.getValidityPeriod()));
		mValidityPeriod.setText(date1);
		// Joining the id with "" turns it into a String, so the CharSequence form of setText is
		// used; an int passed alone would be looked up as a string resource id.
		mCourseReelID.setText(entity.getTeachingvolumeid()+"");
		if(imageLoader!=null){
			// The image address joins the common server prefix, the voucher image path and the
			// "!s1" suffix.
			imageLoader.displayImage(AccessTools.getCommonIP()+entity.getCourseReelImage()+"!s1", iv_course_rell);
		}
		return convertView;
	}

}
