/* Stand-in for the app's backend (outside server that can't be had): account paths - SMS codes, login, registration, real-name data, feedback. */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * sms/sendSms, sms/verifiCode, user/logUser, user/perfectUserData, personData/addOpinionFeedBack.
 * The SMS gateway is a stand-in: it prints "SMS to PHONE: CODE" and keeps the code (see StandInServer.lastCode).
 */
final class AccountApi {

	static final long CODE_LIFE = 5 * 60 * 1000L;
	static final long RESEND_GAP = 60 * 1000L;
	static final String PHONE = "1\\d{10}";
	static final String ID_CARD = "\\d{17}[\\dXx]";

	private AccountApi() {
	}

	static void register(StandInServer s) {
		s.route("POST", "sms/sendSms", r -> sendSms(s, r));
		s.route("POST", "sms/verifiCode", r -> verifiCode(s, r));
		s.route("POST", "user/logUser", r -> logUser(s, r));
		s.route("POST", "user/perfectUserData", r -> perfectUserData(s, r));
		s.route("POST", "personData/addOpinionFeedBack", r -> addFeedback(s, r));
	}

	/** {phone, sendType}: 1 = register, 5 = login. */
	static JsonObject sendSms(StandInServer s, StandInServer.Req r) {
		String phone = r.str("phone");
		if (phone == null || !phone.trim().matches(PHONE)) {
			return StandInServer.fail(1006, "手机号码格式不正确");
		}
		phone = phone.trim();
		int sendType = r.intOr("sendType", 5);
		if (sendType == 1 && s.store.usersByPhone.containsKey(phone)) {
			return StandInServer.fail(1006, "该手机号已注册，请直接登录");
		}
		long now = s.now();
		Store.SmsCode last = s.store.codes.get(phone);
		if (last != null && now - last.sentAt < RESEND_GAP) {
			long wait = (RESEND_GAP - (now - last.sentAt) + 999) / 1000;
			// RegisterActivity reads only 1006 as a refusal, LoginActivity both
			return StandInServer.fail(sendType == 1 ? 1006 : 1061, "验证码已发送，请" + wait + "秒后再试");
		}
		Store.SmsCode c = new Store.SmsCode();
		c.code = String.format("%06d", s.store.random.nextInt(1000000));
		c.sentAt = now;
		c.sendType = sendType;
		s.store.codes.put(phone, c);
		System.out.println("SMS to " + phone + ": " + c.code);
		return StandInServer.ok("验证码发送成功");
	}

	/** 0 = right and fresh (now used up), 1 = wrong or never sent, 2 = right but stale or already used. */
	private static int useCode(StandInServer s, String phone, String code) {
		Store.SmsCode c = phone == null ? null : s.store.codes.get(phone);
		if (c == null || code == null || !c.code.equals(code.trim())) {
			return 1;
		}
		if (c.used || s.now() - c.sentAt > CODE_LIFE) {
			return 2;
		}
		c.used = true;
		return 0;
	}

	/** {phone, code, testState}: logs in, making the user on a first login. */
	static JsonObject logUser(StandInServer s, StandInServer.Req r) {
		String phone = r.str("phone");
		String code = r.str("code");
		if (phone == null || !phone.trim().matches(PHONE)) {
			return StandInServer.fail(1020, "手机号码格式不正确");
		}
		phone = phone.trim();
		if (code == null || code.trim().isEmpty()) {
			return StandInServer.fail(1020, "请输入验证码");
		}
		if (!s.store.codes.containsKey(phone)) {
			return StandInServer.fail(1020, "请先获取验证码");
		}
		int check = useCode(s, phone, code);
		if (check == 1) {
			return StandInServer.fail(1020, "验证码错误");
		}
		if (check == 2) {
			return StandInServer.fail(1031, "验证码已失效，请重新获取");
		}
		Store.User u = s.store.usersByPhone.get(phone);
		if (u == null) {
			u = newUser(s, phone);
		}
		JsonObject reply = StandInServer.ok("登录成功");
		reply.addProperty("id", u.id);
		reply.add("data", accountData(s, u));
		return reply;
	}

	/** {phone, code, type}: registration. */
	static JsonObject verifiCode(StandInServer s, StandInServer.Req r) {
		String phone = r.str("phone");
		String code = r.str("code");
		if (phone == null || !phone.trim().matches(PHONE)) {
			return StandInServer.fail(1004, "手机号码格式不正确");
		}
		phone = phone.trim();
		if (s.store.usersByPhone.containsKey(phone)) {
			return StandInServer.fail(1004, "该手机号已注册，请直接登录");
		}
		int check = useCode(s, phone, code);
		if (check == 1) {
			return StandInServer.fail(1004, "验证码错误");
		}
		if (check == 2) {
			return StandInServer.fail(1004, "验证码已失效，请重新获取");
		}
		Store.User u = newUser(s, phone);
		JsonObject reply = StandInServer.ok("注册成功");
		reply.addProperty("id", u.id);
		return reply;
	}

	/** {id, userLocation, userName, userNicename, userIdCart}: stored as sent; the user counts as certified from then on. */
	static JsonObject perfectUserData(StandInServer s, StandInServer.Req r) {
		Store.User u = s.store.user(r.requiredInt("id"));
		if (u == null) {
			return StandInServer.fail(1040, "用户不存在");
		}
		String idCart = r.str("userIdCart");
		if (idCart == null || !idCart.trim().matches(ID_CARD)) {
			return StandInServer.fail(1041, "身份证号码格式不正确");
		}
		String name = r.str("userName");
		String nicename = r.str("userNicename");
		String location = r.str("userLocation");
		if (name != null) {
			u.name = name;
		}
		if (nicename != null) {
			u.nicename = nicename;
		}
		if (location != null) {
			u.location = location;
		}
		u.idCart = idCart.trim();
		return StandInServer.ok("实名认证成功");
	}

	/** {userId, content} */
	static JsonObject addFeedback(StandInServer s, StandInServer.Req r) {
		int userId = r.intOr("userId", 0);
		if (s.store.user(userId) == null) {
			return StandInServer.fail(1040, "用户不存在");
		}
		String content = r.str("content");
		if (content == null || content.trim().isEmpty()) {
			return StandInServer.fail(1042, "反馈内容不能为空");
		}
		List<String> l = s.store.feedback.get(userId);
		if (l == null) {
			l = new ArrayList<String>();
			s.store.feedback.put(userId, l);
		}
		l.add(content);
		return StandInServer.ok("意见反馈成功");
	}

	/** A new user on the free trial of cards.json "trialActivity". */
	static Store.User newUser(StandInServer s, String phone) {
		Store.User u = s.store.addUser(s.store.nextUserId, phone);
		u.nicename = "用户" + phone.substring(phone.length() - 4);
		u.registered = s.now();
		u.trialExpiry = u.registered + StandInServer.num(trial(s), "days") * StandInServer.DAY;
		return u;
	}

	static JsonObject trial(StandInServer s) {
		return s.seed("cards").getAsJsonObject("trialActivity");
	}

	/** The "data" of a login: the keys LoginActivity.loginAccountParser and AccountUtils read. */
	static JsonObject accountData(StandInServer s, Store.User u) {
		long now = s.now();
		Store.Product p = CardApi.activeProduct(s, u.id);
		String level = p == null ? (now < u.trialExpiry ? "体验会员" : "普通用户")
				: StandInServer.str(CardApi.gradeByNumber(s, p.cardGrade), "cardName");
		JsonObject d = StandInServer.obj(
				"id", u.id,
				"userLogin", u.phone,
				"userNicename", u.nicename,
				"userName", u.name,
				"userKey", u.key,
				"userLocation", u.location,
				"userIdCart", u.idCart,
				"userActivityState", now < u.trialExpiry ? 1 : 0,
				"userRegistered", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.registered)),
				"userFaces", u.faces,
				"userLevel", level,
				"userPoint", "0",
				"userType", "1",
				"userStatus", "1",
				"userSex", "",
				"birthday", "",
				"userEmail", "",
				"userAddress", "",
				"userPass", "");
		d.add("userActivity", trialActivity(s, u, "userId"));
		if (p != null) {
			d.add("userProduct", StandInServer.obj(
					"id", p.id,
					"userid", p.userId,
					"productid", p.productId,
					"buytime", p.buytime,
					"endtime", p.endtime,
					"state", p.state,
					"cardGrade", p.cardGrade,
					"cardPrice", p.cardPrice));
		}
		return d;
	}

	/** The user's free trial; times are epoch-ms text. userIdKey is "userId" for login, "userid" for card/getUserCard. */
	static JsonObject trialActivity(StandInServer s, Store.User u, String userIdKey) {
		JsonObject t = trial(s);
		return StandInServer.obj(
				"id", u.id,
				userIdKey, u.id,
				"userregisteredtime", String.valueOf(u.registered),
				"state", s.now() < u.trialExpiry ? 1 : 0,
				"activityid", StandInServer.num(t, "activityid"),
				"expiredtime", String.valueOf(u.trialExpiry),
				"activityname", StandInServer.str(t, "activityname"));
	}
}
