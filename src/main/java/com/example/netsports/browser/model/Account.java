/*
 * Account holds one user's profile, card and activity details as a plain serializable bean. Every
 * field is private, and each getter or setter reads or replaces only its own field. Numeric fields
 * start at -1 and text fields at an empty string, so a value still at that default was never set.
 * The three object-typed fields start as null. Nothing here validates, converts or links values,
 * so keeping related fields consistent is up to the code that fills them.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class Account implements Serializable{

	private String userNickname="";//用户名
	/**
	 * Starts at -1, so a caller reading it before setUserActivityState sees -1 rather than a real
	 * state; the other int and long fields below use the same -1 default.
	 */
	private int userActivityState=-1;//用户活动状态
	private String userEmail="";//用户邮箱
	private String userLogin="";//用户登陆名
	private String userType="";//用户类型
	private String userAddress="";//用户地址
	private String userId="";//用户id
	private String userRegistered="";//用户注册时间
	private String userPoint="";//用户积分
	private String userKey="";//用户密钥
	private String userLocation="";//电话号码
	private String userSex="";//用户性别
	private String userStatus="";//用户状态
	/**
	 * Stays null until setmUserProduct is called, unlike the string fields, so readers must check
	 * for null; activityData and userActivity at the end behave the same way.
	 */
	private UserProduct mUserProduct;//有关信息
	private String userLevel="";//用户级别
	/**
	 * Separate from userNickname at the top even though both carry the same label; each has its
	 * own getter and setter, and neither falls back to the other.
	 */
	private String userName="";//用户名
	private String userIdCart="";//用户卡
	private String userPass="";//用户密码
	private String activityname="";//活动名
	private String startTime="";//开始时间
	/**
	 * Text form of an end time; endtime below is a separate long field whose name differs only in
	 * case, reached through getEndtime rather than getEndTime.
	 */
	private String endTime="";//结束时间
	private int state=-1;//状态
	private int activityid=-1;//活动id
	private String userActivityName="";//活动name
	private int userCardGradeNum=-1;//卡级别
	private String userFaces="";//卡照片
	private int productId=-1;//团课id
	/**
	 * Kept as a long starting at -1, while startTime and endTime above are strings; setting one
	 * form does not update the other.
	 */
	private long buytime=-1;//获取卡时间
	private long endtime=-1;//结束时间
	private int Productstate=-1;//商品状态
	private int cardGrade=-1;//卡级别
	/**
	 * Price is held as text, so callers must parse it before any arithmetic; an unset price is the
	 * empty string, not zero.
	 */
	private String cardPrice="";//卡价格
	private String birthday="";//出生年月
	private UserActivityData activityData;//活动用户信息
	private UserActivityLogin userActivity;//活动用户信息
	
	
	
	
	public String getActivityname() {
		return activityname;
	}
	public void setActivityname(String activityname) {
		this.activityname = activityname;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public long getBuytime() {
		return buytime;
	}
	public void setBuytime(long buytime) {
		this.buytime = buytime;
	}
	public long getEndtime() {
		return endtime;
	}
	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}
	public int getProductstate() {
		return Productstate;
	}
	/**
	 * The parameter productstate is lower-case and the field Productstate upper-case, so the plain
	 * assignment reaches the field without this; renaming the parameter to match the field would
	 * make the line assign the parameter to itself.
	 */
	public void setProductstate(int productstate) {
		Productstate = productstate;
	}
	public int getCardGrade() {
		return cardGrade;
	}
	public void setCardGrade(int cardGrade) {
		this.cardGrade = cardGrade;
	}
	public String getUserFaces() {
		return userFaces;
	}
	
	public String getCardPrice() {
		return cardPrice;
	}
	public void setCardPrice(String cardPrice) {
		this.cardPrice = cardPrice;
	}
	public void setUserFaces(String userFaces) {
		this.userFaces = userFaces;
	}
	public int getUserCardGradeNum() {
		return userCardGradeNum;
	}
	public void setUserCardGradeNum(int userCardGradeNum) {
		this.userCardGradeNum = userCardGradeNum;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public int getActivityid() {
		return activityid;
	}
	public void setActivityid(int activityid) {
		this.activityid = activityid;
	}
	public String getUserActivityName() {
		return userActivityName;
	}
	public void setUserActivityName(String userActivityName) {
		this.userActivityName = userActivityName;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public UserActivityLogin getUserActivity() {
		return userActivity;
	}
	public void setUserActivity(UserActivityLogin userActivity) {
		this.userActivity = userActivity;
	}
	
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getUserNickname() {
		return userNickname;
	}
	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}
	public int getUserActivityState() {
		return userActivityState;
	}
	public void setUserActivityState(int userActivityState) {
		this.userActivityState = userActivityState;
	}
	public String getUserEmail() {
		return userEmail;
	}
	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}
	public String getUserLogin() {
		return userLogin;
	}
	public void setUserLogin(String userLogin) {
		this.userLogin = userLogin;
	}
	/**
	 * The accessor names keep the field's m prefix, giving getmUserProduct rather than
	 * getUserProduct; any lookup of this property by name must use that spelling.
	 */
	public UserProduct getmUserProduct() {
		return mUserProduct;
	}
	public void setmUserProduct(UserProduct mUserProduct) {
		this.mUserProduct = mUserProduct;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getUserAddress() {
		return userAddress;
	}
	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserRegistered() {
		return userRegistered;
	}
	public void setUserRegistered(String userRegistered) {
		this.userRegistered = userRegistered;
	}
	public String getUserPoint() {
		return userPoint;
	}
	public void setUserPoint(String userPoint) {
		this.userPoint = userPoint;
	}
	public String getUserKey() {
		return userKey;
	}
	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}
	public String getUserLocation() {
		return userLocation;
	}
	public void setUserLocation(String userLocation) {
		this.userLocation = userLocation;
	}
	public String getUserSex() {
		return userSex;
	}
	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}
	public String getUserStatus() {
		return userStatus;
	}
	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}
	public String getUserLevel() {
		return userLevel;
	}
	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserIdCart() {
		return userIdCart;
	}
	public void setUserIdCart(String userIdCart) {
		this.userIdCart = userIdCart;
	}
	public String getUserPass() {
		return userPass;
	}
	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}
	/**
	 * Returns the stored reference itself, so changes made through it show up in this Account; it
	 * returns null until setActivityData runs.
	 */
	public UserActivityData getActivityData() {
		return activityData;
	}
	public void setActivityData(UserActivityData activityData) {
		this.activityData = activityData;
	}
	
	
	
}
