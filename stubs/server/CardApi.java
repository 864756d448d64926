/* Stand-in for the app's backend (outside server that can't be had): membership card paths - card grades and the user's membership, year cards, early-bird waves with quotas, building (unpaid) orders and their WeChat prepay ids. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * card/getUserCard/{userId}, card/getCardDet/{userId}/{gradeId}, card/getActivityCard/{userId}/{cardTypeId},
 * orders/buildOrder, orders/wxPrePay. Cards come from seed/cards.json; orders and held cards from the Store.
 * Nothing here takes a payment: orders are built unpaid (state 0) and expire after a day; a paid card
 * only comes from the test hook StandInServer.grantCard.
 * Early-bird rules: the quota of a wave counts its unpaid-and-unexpired and paid orders; only the first
 * wave with places left sells; one early-bird card per user.
 */
final class CardApi {

	static final long ORDER_LIFE = StandInServer.DAY;

	private CardApi() {
	}

	static void register(StandInServer s) {
		s.route("GET", "card/getUserCard/{userId}", r -> userCard(s, r));
		s.route("GET", "card/getCardDet/{userId}/{gradeId}", r -> cardDet(s, r));
		s.route("GET", "card/getActivityCard/{userId}/{cardTypeId}", r -> activityCard(s, r));
		s.route("POST", "orders/buildOrder", r -> buildOrder(s, r));
		s.route("POST", "orders/wxPrePay", r -> wxPrePay(s, r));
	}

	// ---- seed look-ups ----

	/** The grades, best (cardGrade 1 = A) first. */
	static List<JsonObject> grades(StandInServer s) {
		List<JsonObject> l = s.seedList("cards", "grades");
		Collections.sort(l, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Integer.compare(StandInServer.num(a, "cardGrade"), StandInServer.num(b, "cardGrade"));
			}
		});
		return l;
	}

	static JsonObject grade(StandInServer s, int id) {
		return s.seedById("cards", "grades", id);
	}

	static JsonObject gradeByNumber(StandInServer s, int cardGrade) {
		for (JsonObject g : grades(s)) {
			if (StandInServer.num(g, "cardGrade") == cardGrade) {
				return g;
			}
		}
		return null;
	}

	static JsonObject yearCard(StandInServer s, int id) {
		return s.seedById("cards", "yearCards", id);
	}

	static List<JsonObject> earlyCards(StandInServer s) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (com.google.gson.JsonElement e : s.seed("cards").getAsJsonObject("earlyBird").getAsJsonArray("cards")) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}

	static JsonObject earlyCard(StandInServer s, int id) {
		for (JsonObject c : earlyCards(s)) {
			if (StandInServer.num(c, "id") == id) {
				return c;
			}
		}
		return null;
	}

	/** The waves in band order. */
	static List<JsonObject> waves(StandInServer s) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (com.google.gson.JsonElement e : s.seed("cards").getAsJsonObject("earlyBird").getAsJsonArray("waves")) {
			out.add(e.getAsJsonObject());
		}
		Collections.sort(out, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Integer.compare(StandInServer.num(a, "band"), StandInServer.num(b, "band"));
			}
		});
		return out;
	}

	// ---- rules ----

	/** The order's state as shown: an unpaid order older than a day reads as expired (1). */
	static int state(StandInServer s, Store.Order o) {
		if (o.state == 0 && s.now() - o.addtime > ORDER_LIFE) {
			return 1;
		}
		return o.state;
	}

	/** Does this order hold its card (unpaid and unexpired, or paid)? */
	static boolean holds(StandInServer s, Store.Order o) {
		int st = state(s, o);
		return st == 0 || st == 2;
	}

	/** Places left in a wave: its quota less the early-bird orders that hold a place in it. */
	static int remaining(StandInServer s, JsonObject wave) {
		int band = StandInServer.num(wave, "band");
		int taken = 0;
		for (Store.Order o : s.store.orders) {
			if (o.type == 2 && o.band == band && holds(s, o)) {
				taken++;
			}
		}
		return Math.max(0, StandInServer.num(wave, "quota") - taken);
	}

	/** The band now on sale: the first wave with places left; 0 when all are sold out. */
	static int openBand(StandInServer s) {
		for (JsonObject w : waves(s)) {
			if (remaining(s, w) > 0) {
				return StandInServer.num(w, "band");
			}
		}
		return 0;
	}

	static boolean onSale(StandInServer s, JsonObject earlyCard) {
		long now = s.now();
		return StandInServer.num(earlyCard, "state") == 1 && now >= StandInServer.lng(earlyCard, "starttime")
				&& now <= StandInServer.lng(earlyCard, "endtime");
	}

	/** The user's early-bird order that holds a place, if any. */
	static Store.Order earlyOrder(StandInServer s, int userId) {
		for (Store.Order o : s.store.orders) {
			if (o.userId == userId && o.type == 2 && holds(s, o)) {
				return o;
			}
		}
		return null;
	}

	/** The user's best paid, unexpired card (lowest grade number), or null. */
	static Store.Product activeProduct(StandInServer s, int userId) {
		Store.Product best = null;
		long now = s.now();
		for (Store.Product p : s.store.products) {
			if (p.userId != userId || p.state != 1 || p.endtime <= now) {
				continue;
			}
			if (best == null || p.cardGrade < best.cardGrade || (p.cardGrade == best.cardGrade && p.endtime > best.endtime)) {
				best = p;
			}
		}
		return best;
	}

	/** Test hook (StandInServer.grantCard): a paid card of that grade from now for its longest on-sale year card's cycle. */
	static void grant(StandInServer s, int userId, int cardGrade, String cardPrice) {
		if (s.store.user(userId) == null) {
			throw new IllegalArgumentException("no user " + userId);
		}
		JsonObject g = gradeByNumber(s, cardGrade);
		if (g == null) {
			throw new IllegalArgumentException("no card grade " + cardGrade);
		}
		JsonObject card = null;
		for (JsonObject c : s.seedList("cards", "yearCards")) {
			if (StandInServer.num(c, "cardTypeId") == StandInServer.num(g, "id") && StandInServer.num(c, "state") == 1
					&& (card == null || StandInServer.num(c, "cycle") > StandInServer.num(card, "cycle"))) {
				card = c;
			}
		}
		int months = card == null ? StandInServer.num(g, "cycle") : StandInServer.num(card, "cycle");
		Store.Product p = new Store.Product();
		p.id = s.store.nextProductId++;
		p.userId = userId;
		p.productId = card == null ? 0 : StandInServer.num(card, "id");
		p.buytime = s.now();
		p.endtime = plusMonths(p.buytime, months);
		p.state = 1;
		p.cardGrade = cardGrade;
		p.cardPrice = cardPrice != null ? cardPrice
				: String.valueOf(StandInServer.num(card == null ? g : card, "cardPrice"));
		s.store.products.add(p);
	}

	static long plusMonths(long time, int months) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		c.add(Calendar.MONTH, months);
		return c.getTimeInMillis();
	}

	// ---- paths ----

	/** The user's membership (paid card, else the trial) and the grades A, B, C. */
	static JsonObject userCard(StandInServer s, StandInServer.Req r) {
		Store.User u = s.store.user(r.intParam("userId"));
		if (u == null) {
			return StandInServer.fail(1040, "用户不存在");
		}
		Store.Product p = activeProduct(s, u.id);
		JsonObject activity;
		if (p != null) {
			activity = StandInServer.obj(
					"id", p.id,
					"userid", u.id,
					"userregisteredtime", String.valueOf(p.buytime),
					"state", 1,
					"activityid", 0,
					"expiredtime", String.valueOf(p.endtime),
					"activityname", StandInServer.str(gradeByNumber(s, p.cardGrade), "cardName"));
		} else {
			activity = AccountApi.trialActivity(s, u, "userid");
		}
		JsonArray list = new JsonArray();
		for (JsonObject g : grades(s)) {
			list.add(StandInServer.obj(
					"id", StandInServer.num(g, "id"),
					"cardTypeId", StandInServer.num(g, "cardTypeId"),
					"cardName", StandInServer.str(g, "cardName"),
					"cardCount", StandInServer.num(g, "cardCount"),
					"cardGrade", StandInServer.num(g, "cardGrade"),
					"cycle", StandInServer.num(g, "cycle"),
					"generationTime", StandInServer.str(g, "generationTime"),
					"cardPrice", StandInServer.dbl(g, "cardPrice"),
					"state", StandInServer.num(g, "state"),
					"maxAddress", StandInServer.str(g, "maxAddress"),
					"minAddress", StandInServer.str(g, "minAddress"),
					"brief", StandInServer.str(g, "brief")));
		}
		return StandInServer.found(StandInServer.obj("userActivity", activity, "dataListCard", list));
	}

	/** The on-sale year cards of a grade, and how many early-bird cards of it this user may still buy now. */
	static JsonObject cardDet(StandInServer s, StandInServer.Req r) {
		int userId = r.intParam("userId");
		int gradeId = r.intParam("gradeId");
		JsonArray list = new JsonArray();
		for (JsonObject c : s.seedList("cards", "yearCards")) {
			if (StandInServer.num(c, "cardTypeId") != gradeId || StandInServer.num(c, "state") != 1) {
				continue;
			}
			list.add(c);
		}
		int count = 0;
		int band = openBand(s);
		if (band != 0 && earlyOrder(s, userId) == null) {
			for (JsonObject c : earlyCards(s)) {
				if (StandInServer.num(c, "cardtypeid") == gradeId && StandInServer.num(c, "band") == band && onSale(s, c)) {
					count++;
				}
			}
		}
		return StandInServer.found(StandInServer.obj("cardActivityCount", count, "dataList", list));
	}

	/** The early-bird cards of a grade (all waves) and the places left in waves 1, 2, 3. */
	static JsonObject activityCard(StandInServer s, StandInServer.Req r) {
		r.intParam("userId");
		int gradeId = r.intParam("cardTypeId");
		JsonArray cards = new JsonArray();
		for (JsonObject c : earlyCards(s)) {
			if (StandInServer.num(c, "cardtypeid") != gradeId || !onSale(s, c)) {
				continue;
			}
			cards.add(c);
		}
		JsonArray counts = new JsonArray();
		for (JsonObject w : waves(s)) {
			counts.add(StandInServer.obj(
					"id", StandInServer.num(w, "id"),
					"bindid", StandInServer.num(w, "band"),
					"count", remaining(s, w)));
		}
		return StandInServer.found(StandInServer.obj("dataListCardActivity", cards, "dataListCardCount", counts));
	}

	/**
	 * {userId, productId, price, phone, userName, type (1 year card, 2 early bird), bind (wave)}: an unpaid order,
	 * priced from the seed (the client's price is ignored). A refusal has a message and no "data".
	 */
	static JsonObject buildOrder(StandInServer s, StandInServer.Req r) {
		int userId = r.requiredInt("userId");
		int type = r.requiredInt("type");
		int productId = r.intOr("productId", 0);
		int bind = r.intOr("bind", -1);
		Store.User u = s.store.user(userId);
		if (u == null) {
			return StandInServer.fail(1040, "用户不存在");
		}
		if (u.idCart == null) {
			return StandInServer.fail(1044, "请先完成实名认证");
		}
		Store.Order o = new Store.Order();
		o.type = type;
		o.productId = productId;
		if (type == 1) {
			JsonObject c = yearCard(s, productId);
			if (c == null) {
				return StandInServer.fail(1051, "请选择具体会员卡");
			}
			if (StandInServer.num(c, "state") != 1) {
				return StandInServer.fail(1051, "该会员卡已停售");
			}
			o.cardTypeId = StandInServer.num(c, "cardTypeId");
			o.cardName = StandInServer.str(c, "cardName");
			o.cycle = StandInServer.num(c, "cycle");
			o.price = StandInServer.num(c, "cardPrice");
			o.cardPrice = o.price;
		} else if (type == 2) {
			JsonObject c = earlyCard(s, productId);
			if (c == null) {
				return StandInServer.fail(1051, "请选择具体会员卡");
			}
			if (!onSale(s, c)) {
				return StandInServer.fail(1052, "早鸟活动未开始或已结束");
			}
			int band = StandInServer.num(c, "band");
			if (bind > 0 && bind != band) {
				return StandInServer.fail(1051, "会员卡与活动波次不符");
			}
			Store.Order mine = earlyOrder(s, userId);
			if (mine != null) {
				if (mine.productId == productId && state(s, mine) == 0) {
					return orderReply(s, mine, "您已有该卡的待支付订单");
				}
				return StandInServer.fail(1055, "每位用户限购一张早鸟卡");
			}
			int open = openBand(s);
			if (open == 0) {
				return StandInServer.fail(1053, "早鸟名额已抢完");
			}
			if (band < open) {
				return StandInServer.fail(1053, "第" + band + "波名额已抢完");
			}
			if (band > open) {
				return StandInServer.fail(1054, "第" + band + "波尚未开放");
			}
			o.band = band;
			o.cardTypeId = StandInServer.num(c, "cardtypeid");
			o.cardName = StandInServer.str(c, "cardname");
			o.cycle = StandInServer.num(c, "cycle") + StandInServer.num(c, "givecycle");
			o.price = StandInServer.num(c, "cardprice");
			o.cardPrice = o.price;
		} else {
			return StandInServer.fail(400, "订单类型错误");
		}
		for (Store.Order old : s.store.orders) {
			if (old.userId == userId && old.type == type && old.productId == productId && state(s, old) == 0) {
				return orderReply(s, old, "您已有该卡的待支付订单");
			}
		}
		o.id = s.store.nextOrderId++;
		o.userId = userId;
		o.userName = u.nicename;
		o.phone = u.phone;
		o.addtime = s.now();
		o.oid = "NS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.addtime)) + String.format("%04d", o.id);
		o.state = 0;
		s.store.orders.add(o);
		return orderReply(s, o, "订单生成成功");
	}

	/**
	 * {userId, oid}: a WeChat prepay id for the user's unpaid order. The order stays unpaid: only WeChat's
	 * own notice of a payment could mark it paid, and none comes here.
	 */
	static JsonObject wxPrePay(StandInServer s, StandInServer.Req r) {
		int userId = r.requiredInt("userId");
		String oid = r.str("oid");
		for (Store.Order o : s.store.orders) {
			if (o.userId != userId || !o.oid.equals(oid)) {
				continue;
			}
			int st = state(s, o);
			if (st != 0) {
				return StandInServer.fail(1056, st == 2 ? "订单已支付" : "订单已失效，请重新下单");
			}
			o.paytheway = "微信支付";
			JsonObject reply = StandInServer.ok("预支付订单生成成功");
			reply.add("data", StandInServer.obj(
					"id", String.valueOf(o.id),
					"userid", String.valueOf(o.userId),
					"oid", o.oid,
					"wxOrder", "wx" + s.store.randomHex(14)));
			return reply;
		}
		return StandInServer.fail(1050, "订单不存在");
	}

	static JsonObject orderReply(StandInServer s, Store.Order o, String message) {
		JsonObject reply = StandInServer.ok(message);
		reply.add("data", StandInServer.obj(
				"id", o.id,
				"username", o.userName,
				"phone", o.phone,
				"addtime", o.addtime,
				"cardname", o.cardName,
				"price", o.price,
				"productid", o.productId,
				"cardPrice", o.cardPrice,
				"oid", o.oid,
				"userid", o.userId,
				"state", String.valueOf(state(s, o)),
				"paytheway", o.paytheway));
		return reply;
	}
}
