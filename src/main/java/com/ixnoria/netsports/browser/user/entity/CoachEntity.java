/*
 * Plain data holder for one coach as shown in the user's coach lists, carrying the coach's venue,
 * contact, counts, rating and two timestamps. The coach collection screen fills it field by field
 * from each server item and hands a list of them to its adapter. All values are read and written
 * through the getters and setters.
 */
package com.ixnoria.netsports.browser.user.entity;

import java.io.Serializable;

/**
 * 领教练实体类
 */
public class CoachEntity implements Serializable {
	
	/**
	 * The state accessors sit above the fields. Any int is accepted, and no meaning for its values
	 * is defined here.
	 */
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	/**
	 * 教练id
	 */
	private int coachId;
		/**
		 * 场馆名称
		 */
		private String venueName;
		/**
		 * 场馆地址
		 */
		private String venueddress;
		/**
		 * 教练手机号
		 */
		private String coachPhone;
		/**
		 * 教练名字
		 */
		private String coachName;
		/**
		 * 教练头像
		 */
		private String coachImage;
		/**
		 * 赞数
		 */
		private String zambiaNumber;
		/**
		 * 教练教学课数
		 */
		private String teachingNumber;
		/**
		 * 教练星级
		 */
		private int grade;
		/**
		 * 最后一次教学时间
		 */
		private long latelyteachingTime;
		/**
		 * 领取时间
		 */
		private long aboutTime;
		/**
		 * 教练是否被领取
		 */
		private int state;
		
		/**
		 * The coach collection screen reads this from each item's "coachid" key.
		 */
		public int getCoachId() {
			return coachId;
		}
		public void setCoachId(int coachId) {
			this.coachId = coachId;
		}
		public String getVenueName() {
			return venueName;
		}
		public void setVenueName(String venueName) {
			this.venueName = venueName;
		}
		/**
		 * The coach collection screen stores the venue address and district joined with no
		 * separator, so "A" and "B" give "AB".
		 */
		public String getVenueddress() {
			return venueddress;
		}
		public void setVenueddress(String venueddress) {
			this.venueddress = venueddress;
		}
		/**
		 * The coach collection screen fills this from the user object's "userLogin" key.
		 */
		public String getCoachPhone() {
			return coachPhone;
		}
		public void setCoachPhone(String coachPhone) {
			this.coachPhone = coachPhone;
		}
		public String getCoachName() {
			return coachName;
		}
		public void setCoachName(String coachName) {
			this.coachName = coachName;
		}
		public String getCoachImage() {
			return coachImage;
		}
		public void setCoachImage(String coachImage) {
			this.coachImage = coachImage;
		}
		/**
		 * The count is kept as text, copied from the server's "coachTop" value without parsing.
		 */
		public String getZambiaNumber() {
			return zambiaNumber;
		}
		public void setZambiaNumber(String zambiaNumber) {
			this.zambiaNumber = zambiaNumber;
		}
		/**
		 * This is also kept as a String, taken from "coachCount".
		 */
		public String getTeachingNumber() {
			return teachingNumber;
		}
		public void setTeachingNumber(String teachingNumber) {
			this.teachingNumber = teachingNumber;
		}
		/**
		 * This is an int read from "coachGrade". No range is checked.
		 */
		public int getGrade() {
			return grade;
		}
		public void setGrade(int grade) {
			this.grade = grade;
		}
		/**
		 * This time and the one below are longs with no unit fixed here. The coach collection
		 * screen leaves both at 0.
		 */
		public long getLatelyteachingTime() {
			return latelyteachingTime;
		}
		public void setLatelyteachingTime(long latelyteachingTime) {
			this.latelyteachingTime = latelyteachingTime;
		}
		public long getAboutTime() {
			return aboutTime;
		}
		public void setAboutTime(long aboutTime) {
			this.aboutTime = aboutTime;
		}
}
