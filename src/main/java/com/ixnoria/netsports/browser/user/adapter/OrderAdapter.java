/*
 * Lists orders. Each row from item_order shows a card summary, the payment amount, the payment
 * date, an image, and a state label whose text and band colour are chosen from the order state
 * codes declared here. The five IS_ORDERS constants are the only state values getView checks for.
 */
package com.ixnoria.netsports.browser.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.netsports.R;
import com.example.netsports.browser.utils.AccessTools;
import com.ixnoria.netsports.browser.user.entity.OrderEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 订单
 * 
 */
public class OrderAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private	 ImageLoader imageLoader = ImageLoader.getInstance();
	private List<OrderEntity> orderList;
	/**
	 * 待付款
	 */
	public final static int IS_ORDERS = 0x00;
	
	/**
	 * 已经过期
	 */
	public final static int IS_ORDERS_OVERDUE = 0x01;
	
	/**
	 *  已经支付
	 */
	public final static int IS_ORDERS_PAY = 0x02;
	/**
	 *  已经删除
	 */
	public final static int IS_ORDERS_DELETE = 0x03;
	/**
	 *  已经退款
	 */
	public final static int IS_ORDERS_REFUND = 0x04;
	public OrderAdapter(Context context, List<OrderEntity> list){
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
		// Returns null for a null list; a position outside a non-null list throws from List.get.
		return orderList !=null ? orderList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps the text and colour of its last order until they are set again
		// below.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_order, null);
		}
		//状态背景色
		LinearLayout mStateLayout = (LinearLayout)convertView.findViewById(R.id.ll_state_bg);
		//头像
		ImageView iv_order_img = (ImageView) convertView.findViewById(R.id.iv_order_img);
		//卡片摘要
		TextView mCcardBrief = (TextView) convertView.findViewById(R.id.tv_card_brie);
		//支付金额
		TextView mPaymentPrice = (TextView) convertView.findViewById(R.id.tv_payment_price);
		//支付时间
		TextView mPaymentTime = (TextView) convertView.findViewById(R.id.tv_payment_time);
		//订单状态
		TextView mOrderState = (TextView) convertView.findViewById(R.id.tv_order_state);
		OrderEntity entity = orderList.get(position);
		// getCardBrief must not return null, since toString is called on its result.
		mCcardBrief.setText(entity.getCardBrief().toString());
		// The amount is turned into text and ".0" is appended; for example, a price of 25 shows as
		// "25.0".
		mPaymentPrice.setText(entity.getPaymentPrice()+""+".0");
		long paymentTime= entity.getPaymentTime();
		// Only the date is shown, in the pattern yyyy/MM/dd; for example, a payment time of 0
		// shows as 1970/01/01 in UTC.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
		String date=sdf.format(new Date(paymentTime));
		mPaymentTime.setText(date);
		// These are separate ifs, but the five codes are distinct, so at most one block runs. A
		// state outside 0 to 4 sets neither the label nor the colour.
		if(entity.getOrderState() == IS_ORDERS){
			// Colours are resolved through the adapter's context from colour resources each time a
			// row is bound.
			mStateLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_0));
			mOrderState.setText("待支付");
		}
		if(entity.getOrderState() == IS_ORDERS_OVERDUE){
			mOrderState.setText("已经过期");
			mStateLayout.setBackgroundColor(context.getResources().getColor(R.color.gray));
		}
		if(entity.getOrderState() == IS_ORDERS_PAY){
			mOrderState.setText("已经支付");
			mStateLayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
		}
		if(entity.getOrderState() == IS_ORDERS_DELETE){
			mOrderState.setText("已经删除");
			mStateLayout.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
		}
		if(entity.getOrderState() == IS_ORDERS_REFUND){
			mOrderState.setText("已退款");
			mStateLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
		}
		if(imageLoader!=null){
			// The image address joins the common server prefix, the order image path and the "!s1"
			// suffix.
			imageLoader.displayImage(AccessTools.getCommonIP()+entity.getOrderImage()+"!s1", iv_order_img);
		}
		return convertView;
	}

}
