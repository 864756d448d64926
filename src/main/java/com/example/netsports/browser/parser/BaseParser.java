/*
 * Holds the JSON key names that the parser subclasses look up in server responses, grouped by
 * feature: member cards, new-user cards, bookings, venues, music, training menus and payment. Each
 * parser first takes the payload under DATA_LABEL and then reads fields by these constants through
 * the org.json opt and get methods. Key lookups are case-sensitive, so keys that differ only in
 * case name separate fields. Several constants also share one key text. Changing a value changes
 * what every subclass that names that constant reads.
 */
package com.example.netsports.browser.parser;

/**
 * Has no methods or instance state; subclasses inherit the protected constants so they can use
 * them unqualified.
 */
public class BaseParser {

	/**
	 * Root key of every response the shown parsers handle. HtmlParser, MenuListParser,
	 * NewBirdGridParser and PUserProductParser expect an object here, while the two music parsers
	 * expect an array. Each returns null when the expected type is absent.
	 */
	protected static final String DATA_LABEL="data";
	
	// method
	protected static final String METHOD_LABEL="method";

	// 个人用户开启html5
	protected static final String HTML_URL = "htmlUrl";
	/**
	 * HtmlParser reads this with optString, so a JSON boolean or number arrives as its text form,
	 * such as "true", and a missing key arrives as an empty string.
	 */
	protected static final String HTML_IS_OPEN = "doesItOpen";

	/********** 会员卡子项 **********/
	protected static final String MEMBER_USER_ID_LABEL = "userid";			// 会员ID

	protected static final String MEMBER_CARD_USER_NAME_LABEL = "username";	// 名字
	protected static final String MEMBER_CARD_USER_PHONE_LABEL = "phone";	// 电话
	protected static final String MEMBER_CARD_USER_ADD_TIME_LABEL = "addtime";	// 添加时间
	/**
	 * Read with optInt by PUserProductParser; a numeric string such as "7" still converts to 7.
	 */
	protected static final String MEMBER_CARD_USER_PRODUCT_ID_LABEL = "productid";	// 产品id
	protected static final String MEMBER_CARD_USER_PAY_THEWAY_LABEL = "paytheway";	// 支付方式
	protected static final String MEMBER_CARD_USER_PRICE_LABEL = "price";	// 价格

	/**
	 * Differs only in case from NEW_BIRD_CARD_COUNT ("cardcount"); org.json keys are
	 * case-sensitive, so the two match different fields.
	 */
	protected static final String MEMBER_CARD_COUNT_LABEL = "cardCount";			//会员卡总数
	/**
	 * NewBirdGridParser reads activity card names with this lowercase key, which is a different
	 * field from the camel-case MEMBER_CARD_NAME_LABEL.
	 */
	protected static final String MEMBER_CARD_NAMES_LABEL = "cardname";			// 会员卡名字
	protected static final String MEMBER_CARD_DATA_LIST_LABEL = "dataList";			// 数据列表
	protected static final String MEMBER_CARD_TYPE_ID_LABEL = "cardTypeId";			// 会员卡类型ID
	/**
	 * PUserProductParser reads this camel-case key with optInt, while NewBirdGridParser reads the
	 * lowercase NEW_BIRD_CARD_GRADE_LABEL; a response that uses the other spelling yields 0.
	 */
	protected static final String MEMBER_CARD_GRADE_LABEL = "cardGrade";			// 会员卡等级
	protected static final String MEMBER_CARD_NAME_LABEL = "cardName";				// 会员卡名字
	/**
	 * PUserProductParser keeps this price as a string via optString, whereas NewBirdGridParser
	 * reads the lowercase "cardprice" with optInt. A price of 19.9 therefore stays "19.9" here but
	 * becomes 19 there.
	 */
	protected static final String MEMBER_CARD_PRICE_LABEL = "cardPrice";			// 会员卡价格
	//敬请期待
	protected static final String MEMBER_UESR_ACTIVITY_NAME_LABEL = "activityname";			// 活动名字
	protected static final String MEMBER_ACTIVITY_ID_LABEL = "activityid";			// 活动id
	protected static final String MEMBER_DATA_LIST_CARD_LABEL = "dataListCard";		// 会员卡列表
	protected static final String MEMBER_BRIEF_LABEL = "brief";						// 描述
	protected static final String MEMBER_USER_ACTIVITY_LABEL = "userActivity";		// 会员活动说明
	/**
	 * Not the same key as NEW_BIRD_GENERATION_TIME_BIG_LABEL, which is all lowercase.
	 */
	protected static final String MEMBER_GENERATION_TIME_LABEL = "generationTime";	// 生成时间
	protected static final String MEMBER_REGISTERED_TIME_LABEL = "userregisteredtime";	// 注册时间
	/**
	 * NewBirdGridParser reads both this key and NEW_BIRD_GIVE_CYCLE_LABEL from each activity card,
	 * as two separate int fields.
	 */
	protected static final String MEMBER_CYCLE_LABEL = "cycle";						// 周期
	protected static final String MEMBER_EXPIRED_TIME_LABEL = "expiredtime";		// 过期时间
	protected static final String MEMBER_MAX_ADDRESS_LABEL = "maxAddress";			// 最大时间地址
	protected static final String MEMBER_MIN_ADDRESS_LABEL = "minAddress";			// 次数不为0地址
	/**
	 * The music list, new-user card and user product parsers all read this key with optInt, so an
	 * absent state cannot be told apart from state 0.
	 */
	protected static final String MEMBER_USER_STATE_LABEL = "state";				// 状态


	/********** 拿新卡子项 **********/
	protected static final String NEW_BIRD_GENERATION_TIME_BIG_LABEL = "generationtime";	// 生成时间
	protected static final String NEW_BIRD_CARD_COUNT = "cardcount";	// 卡次数
	protected static final String NEW_BIRD_CARD_GRADE_LABEL = "cardgrade";	// 卡等级
	protected static final String NEW_BIRD_CARD_TYPE_ID = "cardtypeid";	// 卡类型
	protected static final String NEW_BIRD_GIVE_CYCLE_LABEL = "givecycle";			// 周期
	protected static final String NEW_BIRD_CARD_PRICE_LABEL= "cardprice";	// 价格
	protected static final String NEW_BIRD_BAND_LABEL = "band";

	/**
	 * NewBirdGridParser reads this array and NEW_BIRD_LIST_CARD_ACTIVITY from the same data
	 * object. Either may be absent, which leaves the matching list unset.
	 */
	protected static final String NEW_BIRD_LIST_CARD_COUNT = "dataListCardCount";	// 卡数量列表
	protected static final String NEW_BIRD_LIST_CARD_ACTIVITY = "dataListCardActivity";	// 卡活动列表
	protected static final String NEW_BIRD_COUNT = "count";
	protected static final String NEW_BIRD_BIND_ID = "bindid";
	
	
	/********** 我的预约子项 ****************/
	protected static final String CHECK_MEPERSION = "mepersion";						// 我的人
	protected static final String CHECK_MEPHONE = "mephone";						// 我的电话
	protected static final String CHECK_VENUE_PERSION = "venuepersion";							// 预约场馆人
	protected static final String CHECK_VENUE_GROUP = "venuegroup";						// 预约场馆集团
	protected static final String CHECK_VENUE_NO = "venueno";							// 场馆地址
	protected static final String CHECK_VENUE_TIME = "startVenueTime";						// 场馆时间
	protected static final String CHECK_COUNT = "signCount";									// 预约课程次数
	protected static final String CHECK_COACHING_RECORD_COUNT= "teachingRecordCount";		// 教练指导的人次
	protected static final String CHECK_COACH_TEACHING_COUNT= "teachingCount";		// 教练指导的人次
	protected static final String CHECK_COACH_NAME= "coachname";		// 教练名字
	protected static final String CHECK_COACH_FACE= "coachfaceAddress";		// 教练头像地址
	protected static final String CHECK_COACH_GRADE = "coachgrade";	// 教练等级
	protected static final String CHECK_COLLECTION = "collection";	// 收藏数
	protected static final String CARD_ACTIVITY_COUNT_LABEL = "cardActivityCount";	//未激活卡的个数
	
	
	
	/********** 点击场馆的子项 **********/
	protected static final String VENUE_DETA_LABEL = "venueData";						// 场馆资料
	protected static final String VENUE_VENUETYPE_LABEL = "venuetype";					// 场馆等级
	protected static final String VENUE_DISTANCE_LABEL = "distance";					// 场馆距离
	protected static final String VENUE_STEP_COUNT_LABEL = "stepCount";					// 场馆时间s
	protected static final String VENUE_PERSION_COUNT_LABEL = "persionCount";			// 场馆次数
	protected static final String VENUE_TOP_COUNT_LABEL = "topCount";					// 场馆最上面的数据
	protected static final String VENUE_TICKET_COUNT_LABEL = "ticketCount";				// 票数
	
	protected static final String VENUE_ID_LABEL = "venueid";							// 场馆id
	protected static final String VENUE_NAME_LABEL = "venuename";						// 场馆名字
	/**
	 * VENUE_DETAILS_ID_LABEL, VENUE_POTINT_ID_LABEL and VENU_PHOTO_ID_LABEL all hold "id". Editing
	 * one of them affects only the code that names that constant.
	 */
	protected static final String VENUE_DETAILS_ID_LABEL = "id";						// 场馆详情id
	protected static final String VENUE_POTINT_ID_LABEL = "id";							// 场馆点id
	protected static final String VENUE_LAT_ITUDE_LABEL = "latitude";					// 纬度
	protected static final String VENUE_LONG_ITUDE_LABEL = "longitude";					// 经度
	
	protected static final String VENUE_DETA_ARRAYS_LABEL = "venuedataarrays"; 			// 场馆设施数组
	protected static final String VENUE_VENUGERADE_LABEL = "venuegrade"; 			// 场馆等级
	protected static final String VENUE_RING_PHOTO_LABEL = "ringphoto"; 			// 场馆环境图片
	protected static final String VENUE_VENUE_PHONE_LABEL = "photo"; 				// 场馆图片
	protected static final String VENUE_RECEPTION_PHOTO_LABEL = "receptionphoto"; 	// 前台图片
	protected static final String VENUE_RECEPTION_PHONE_LABEL = "receptionphone"; 	// 前台电话
	protected static final String VENUE_INSTRUMENT_PHOTO_LABEL = "instrumentphoto"; 	// 器械图片
	protected static final String VENUE_OTHER_PHOTO_LABEL = "otherphoto"; 			// 其他图片
	protected static final String VENUE_BUS_LABEL = "venueBus"; 					// 交通信息
	protected static final String VENUE_METRO_LABEL = "venueMetro"; 					// 交通信息
	protected static final String VENUE_AEROBICZONE_LABEL = "aerobiczone"; 					// 有氧健身区
	protected static final String VENUE_DYNAMICBICYCLE_PHOTO_LABEL = "dynamicbicyclephoto"; 				// 动感单车
	protected static final String VENUE_GYMNASTICS_ROOM_PHOTO_LABEL = "gymnasticsroomphoto"; 				// 健身房
	protected static final String VENUE_SWIMMING_POOL_LABEL = "swimmingpool"; 				// 游泳池
	protected static final String VENUE_YOGO_PHOTO_LABEL = "yogaphoto"; 							//瑜伽室
	
	protected static final String VENUE_DATA_NM_LABEL = "venueDataNm"; 				// 场馆名字
	protected static final String VENUE_Phone_LABEL = "venuephone"; 					// 场馆电话
	/**
	 * NewBirdGridParser reads this key and VENUE_END_TIME_LABEL with optLong; PUserProductParser
	 * reads the end time the same way.
	 */
	protected static final String VENUE_START_TIME_LABEL = "starttime"; 				// 核准时间
	protected static final String VENUE_END_TIME_LABEL = "endtime"; 					// 关闭时间
	protected static final String VENUE_HOMECITY_LABEL = "homecity"; 					// 场馆地址
	/**
	 * The menu, music, new-user card and user product parsers use this constant as the generic
	 * record id key, whatever the record type.
	 */
	protected static final String VENU_PHOTO_ID_LABEL = "id"; 							// 场馆id
	protected static final String VENUE_BRIEF_OFFICIAL_LABEL = "briefofficial"; 		// 场馆简介
	protected static final String VENUE_TYPE_UVLUE_LABEL = "typeValue"; 				// 场馆等级
	
	protected static final String VENUE_MONTH_CART_LABEL = "monthcart"; 				// 月卡
	protected static final String VENUE_QUARTER_CART_LABEL = "quartercart"; 			// 季度卡
	protected static final String VENUE_YEAR_CART_LABEL = "yearcart"; 					// 年卡
	protected static final String VENUE_PARKING_SPACE_LABEL = "venueParkingSpace"; 		// 停车位
	protected static final String VENUE_CART_LABEL = "venueCart";
	/**
	 * MusicTypeListParser reuses this venue key for the address of a music type.
	 */
	protected static final String VENUE_ADDRESS_LABEL = "address"; 						// 场馆地址
	protected static final String VENUE_ADDRESS_DISTRICT_SELECT_LABEL = "addressDistrictSelect"; 						// 场馆地址
	protected static final String VENUE_COURSE_TYPE_ARRAYS_LABEL = "coursetypearrays"; 						// 排课数组
	protected static final String VENUE_COURSE_TYPE_ARRAYS_VALUE_LABEL = "coursetypearraysValue"; 						// 排课数组
	protected static final String VENUE_COURSE_TYPE_LABEL = "courseType"; 						// 排课
	protected static final String VENUE_DETA_ARRAYS_VALUE_LABEL = "venuedataArraysValue"; 						// 设施
	protected static final String VENUE_SEACHPROV_LABEL = "seachprov"; 						// 省市区
	
	
	protected static final String MUSIC_LIST_MUSIC_ID_LABEL = "musicid";			// 背景音乐ID
	/**
	 * MusicListDataParser reads this lowercase key. MUSIC_LIST_MUSIC_NAME_BIG_LABEL is the
	 * camel-case "musicName" read by MusicTypeListParser, which is a different key.
	 */
	protected static final String MUSIC_LIST_MUSIC_NAME_LABEL = "musicname";			//背景音乐
	protected static final String MUSIC_LIST_MUSIC_BACKGROUND_BIG_LABEL = "backgroundmapbig";			//大的图片
	protected static final String MUSIC_LIST_MUSIC_BACKGROUND_SMALL_LABEL = "backgroundmapsmall";			// 小的图片
	protected static final String MUSIC_LIST_MUSIC_NAME_BIG_LABEL = "musicName";			// 背景音乐名字
	protected static final String MUSIC_LIST_MUSIC_ADDRESS_LABEL = "musicaddress";	// 音乐地址
	protected static final String MUSIC_LIST_MUSIC_OTHER_LABEL = "other";	// Other
	/**
	 * Title of a music type entry in MusicTypeListParser.
	 */
	protected static final String MUSIC_LIST_MUSIC_TITLE_LABEL = "title";	// 音乐名字
	
	
	protected static final String MENU_DATA_POSITION = "position";	// 位置
	protected static final String MENU_DATA_TRAININT_FREQUENCY = "trainingfrequency";	 // trainingfrequency
	/**
	 * String label paired with PRACTIVE_TRAING_DIFFICULTY, which MenuListParser reads as an int.
	 */
	protected static final String MENU_DATA_TRAININT_DIFFICULTY_NAME = "trainingdifficultyName";	 // trainingdifficultyName
	protected static final String MENU_DATA_TRAININT_TYPE_ID = "trainingtypeid";	 // trainingtypeid
	protected static final String MENU_DATA_PLANNO = "planno";	 // planno
	protected static final String MENU_DATA_ACT_ACTIONNO = "actionno";	 // actionno
	protected static final String MENU_DATA_ACT_ACTION_ID = "actionid";	 // actionid
	/**
	 * Names the array of action groups in a plan. Each group holds its own action array under
	 * MENU_DATA_ACT_TRAINING_ACTION, which gives the two-level structure MenuListParser walks.
	 */
	protected static final String MENU_DATA_TRAININT_ACTION_SORT = "trainingActionSort";	 // actionSort
	/**
	 * Read per action group, not for the plan as a whole.
	 */
	protected static final String MENU_DATA_ACT_PLANID = "planid";	 // ACT_PLANID
	protected static final String MENU_DATA_ACT_SORT = "sort";	 // ACT_SORT
	protected static final String MENU_DATA_ACT_CYC = "cyclenumber";	 // ACT_CYC
	protected static final String MENU_DATA_ACT_TRAINING_ACTION = "trainingAction";	 // ACT_TRAINING_ACTION
	protected static final String MENU_DATA_ACT_ACTION_NAME = "actionname";	 // ACT_ACTION_NA
	protected static final String PRACTIVE_PLAN_NAME="planname";
	protected static final String PRACTIVE_TRAING_DIFFICULTY="trainingdifficulty";
	protected static final String PRACTIVE_TRAING_PLAN_PHOTO="trainingplanphoto";
	protected static final String PRACTIVE_TRAING_TIME="trainingtime";
	protected static final String PRACTIVE_TRAING_TYPE_NAME="typename";
	protected static final String MENU_DATA_ACT_ACTION_PHOTO = "actionphoto";	 // ACTION_PHOTO
	protected static final String MENU_DATA_ACT_ACTION_CLASSIFY = "actionclassify";
	/**
	 * MenuListParser reads this key twice: once for the plan itself and once for each action
	 * group.
	 */
	protected static final String MENU_DATA_DESCRIPTION = "description";	 // 描述
	
	//微信支付返回参数
    protected static final String WECHET_PAY_OID_LABEL = "oid";
    protected static final String WECHET_PAY_WXORDER_LABEL = "wxOrder";

	
	
}
