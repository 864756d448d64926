/* Stand-in for the app's backend (outside server that can't be had): personal paths - my orders, teaching vouchers, booked coach sessions, my venues, my coaches; also seeds the existing users and their history. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * personData/findByUserIdOrders/{userId}, getMyTeachingVolume/{userId}, getMyAppointmentsTeaching/{userId},
 * getMyVenue/{userId}, getMyCoach/{userId}. History comes from seed/person.json (times relative to the
 * server's start); orders, favourites and check-ins from the Store.
 */
final class PersonApi {

	private PersonApi() {
	}

	static void register(StandInServer s) {
		seedStore(s);
		s.route("GET", "personData/findByUserIdOrders/{userId}", r -> orders(s, r));
		s.route("GET", "personData/getMyTeachingVolume/{userId}", r -> teachingVolumes(s, r));
		s.route("GET", "personData/getMyAppointmentsTeaching/{userId}", r -> appointments(s, r));
		s.route("GET", "personData/getMyVenue/{userId}", r -> myVenues(s, r));
		s.route("GET", "personData/getMyCoach/{userId}", r -> myCoaches(s, r));
	}

	/** Puts person.json's users, check-ins and favourites into the Store. */
	private static void seedStore(StandInServer s) {
		Store st = s.store;
		st.seededAt = s.now();
		long trialDays = StandInServer.num(AccountApi.trial(s), "days");
		for (JsonObject j : s.seedList("person", "users")) {
			Store.User u = st.addUser(StandInServer.num(j, "id"), StandInServer.str(j, "phone"));
			u.nicename = StandInServer.str(j, "userNicename");
			u.name = StandInServer.str(j, "userName");
			u.location = StandInServer.str(j, "userLocation");
			u.faces = StandInServer.str(j, "userFaces");
			String card = StandInServer.str(j, "userIdCart");
			u.idCart = card.isEmpty() ? null : card;
			u.registered = st.seededAt - StandInServer.num(j, "registeredDaysAgo") * StandInServer.DAY;
			u.trialExpiry = u.registered + trialDays * StandInServer.DAY;
		}
		for (JsonObject j : s.seedList("person", "signIns")) {
			Store.SignIn si = new Store.SignIn();
			si.userId = StandInServer.num(j, "userId");
			si.venueId = StandInServer.num(j, "venueId");
			si.time = st.seededAt - StandInServer.num(j, "daysAgo") * StandInServer.DAY;
			st.signIns.add(si);
		}
		for (JsonObject j : s.seedList("person", "venueCollections")) {
			Store.members(st.venueCollections, StandInServer.num(j, "userId")).add(StandInServer.num(j, "venueId"));
		}
		for (JsonObject j : s.seedList("person", "planCollections")) {
			Store.members(st.planCollections, StandInServer.num(j, "userId")).add(StandInServer.num(j, "planId"));
		}
		for (JsonObject j : s.seedList("person", "coachCollections")) {
			Store.members(st.coachCollections, StandInServer.num(j, "userId")).add(StandInServer.num(j, "coachId"));
		}
	}

	private static List<JsonObject> mine(StandInServer s, String key, int userId) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject j : s.seedList("person", key)) {
			if (StandInServer.num(j, "userId") == userId) {
				out.add(j);
			}
		}
		return out;
	}

	private static JsonObject listReply(Object data) {
		return StandInServer.found(StandInServer.json(data));
	}

	private static Store.User user(StandInServer s, StandInServer.Req r) {
		Store.User u = s.store.user(r.intParam("userId"));
		if (u == null) {
			throw new StandInServer.Refusal(1040, "用户不存在");
		}
		return u;
	}

	/** The user's orders, newest first, each with its card. */
	static JsonObject orders(StandInServer s, StandInServer.Req r) {
		Store.User u = user(s, r);
		List<Store.Order> list = new ArrayList<Store.Order>();
		for (Store.Order o : s.store.orders) {
			if (o.userId == u.id) {
				list.add(o);
			}
		}
		Collections.reverse(list);
		JsonArray data = new JsonArray();
		for (Store.Order o : list) {
			JsonObject g = CardApi.grade(s, o.cardTypeId);
			data.add(StandInServer.obj(
					"id", o.id,
					"oid", o.oid,
					"price", (int) Math.round(o.price),
					"state", CardApi.state(s, o),
					"addtime", o.addtime,
					"card", StandInServer.obj(
							"cardName", o.cardName,
							"cycle", o.cycle,
							"minAddress", g == null ? "" : StandInServer.str(g, "minAddress"))));
		}
		return listReply(data);
	}

	/** The user's teaching vouchers: bought starttime, valid until endtim (sic). */
	static JsonObject teachingVolumes(StandInServer s, StandInServer.Req r) {
		Store.User u = user(s, r);
		JsonArray data = new JsonArray();
		for (JsonObject v : mine(s, "teachingVolumes", u.id)) {
			long start = s.store.seededAt - StandInServer.num(v, "boughtDaysAgo") * StandInServer.DAY;
			data.add(StandInServer.obj(
					"id", StandInServer.num(v, "id"),
					"teachingvolumeid", StandInServer.num(v, "teachingvolumeid"),
					"starttime", start,
					"endtim", start + StandInServer.num(v, "validDays") * StandInServer.DAY,
					"teachingNo", StandInServer.str(v, "teachingNo"),
					"price", StandInServer.str(v, "price"),
					"teachingVolumePictrue", StandInServer.str(v, "picture")));
		}
		return listReply(data);
	}

	/** Booked coach sessions, soonest first; state 0 = still to come, 1 = past. */
	static JsonObject appointments(StandInServer s, StandInServer.Req r) {
		Store.User u = user(s, r);
		List<JsonObject> items = new ArrayList<JsonObject>();
		for (JsonObject a : mine(s, "appointments", u.id)) {
			JsonObject coach = s.seedById("coaches", "coaches", StandInServer.num(a, "coachId"));
			if (coach == null) {
				continue;
			}
			long when = s.store.seededAt + StandInServer.num(a, "inDays") * StandInServer.DAY;
			items.add(StandInServer.obj(
					"state", when > s.now() ? 0 : 1,
					"coachid", StandInServer.num(coach, "id"),
					"coachfaceAddress", StandInServer.str(coach, "coachfaceAddress"),
					"sameday", when,
					"venue", venueRef(s, a.has("venueId") ? StandInServer.num(a, "venueId") : StandInServer.num(coach, "venueId")),
					"user", StandInServer.obj("userNicename", StandInServer.str(coach, "coachname"))));
		}
		sortByLong(items, "sameday", false);
		return listReply(items);
	}

	/** signVenue: the venues the user checked in at, each once with its last check-in, newest first; venueCollection: the user's favourite venues. */
	static JsonObject myVenues(StandInServer s, StandInServer.Req r) {
		Store.User u = user(s, r);
		List<Store.SignIn> signs = new ArrayList<Store.SignIn>();
		for (Store.SignIn si : s.store.signIns) {
			if (si.userId == u.id) {
				signs.add(si);
			}
		}
		Collections.sort(signs, new Comparator<Store.SignIn>() {
			@Override
			public int compare(Store.SignIn a, Store.SignIn b) {
				return Long.compare(b.time, a.time);
			}
		});
		JsonArray signed = new JsonArray();
		Set<Integer> seen = new HashSet<Integer>();
		for (Store.SignIn si : signs) {
			JsonObject o = seen.add(si.venueId) ? myVenue(s, si.venueId) : null;
			if (o != null) {
				o.addProperty("signTime", si.time);
				signed.add(o);
			}
		}
		JsonArray collected = new JsonArray();
		for (int venueId : Store.view(s.store.venueCollections, u.id)) {
			JsonObject o = myVenue(s, venueId);
			if (o != null) {
				collected.add(o);
			}
		}
		return StandInServer.found(StandInServer.obj("signVenue", signed, "venueCollection", collected));
	}

	private static JsonObject myVenue(StandInServer s, int venueId) {
		JsonObject v = VenueApi.venue(s, venueId);
		if (v == null) {
			return null;
		}
		JsonObject photo = VenueApi.photo(v);
		return StandInServer.obj(
				"venueid", venueId,
				"venueName", StandInServer.str(v, "venuename"),
				"receptionPhoto", photo == null ? "" : StandInServer.str(photo, "receptionphoto"),
				"receptionPhone", StandInServer.str(v, "receptionphone"),
				"address", StandInServer.str(v, "address"),
				"addressDistrictSelect", StandInServer.str(v, "district"));
	}

	/** dataListCoachTeaching: coaches who taught the user (sessions, last one); dataListCoachCollection: favourite coaches. */
	static JsonObject myCoaches(StandInServer s, StandInServer.Req r) {
		Store.User u = user(s, r);
		Map<Integer, Integer> count = new LinkedHashMap<Integer, Integer>();
		Map<Integer, Long> last = new LinkedHashMap<Integer, Long>();
		Map<Integer, Integer> lastVenue = new LinkedHashMap<Integer, Integer>();
		for (JsonObject session : mine(s, "coachSessions", u.id)) {
			int coachId = StandInServer.num(session, "coachId");
			long when = s.store.seededAt - StandInServer.num(session, "daysAgo") * StandInServer.DAY;
			Integer n = count.get(coachId);
			count.put(coachId, n == null ? 1 : n + 1);
			if (!last.containsKey(coachId) || last.get(coachId) < when) {
				last.put(coachId, when);
				lastVenue.put(coachId, StandInServer.num(session, "venueId"));
			}
		}
		List<JsonObject> taught = new ArrayList<JsonObject>();
		for (Map.Entry<Integer, Integer> e : count.entrySet()) {
			JsonObject o = coachItem(s, e.getKey(), e.getValue(), lastVenue.get(e.getKey()));
			if (o != null) {
				o.addProperty("sameday", last.get(e.getKey()));
				taught.add(o);
			}
		}
		sortByLong(taught, "sameday", true);
		JsonArray collected = new JsonArray();
		for (int coachId : Store.view(s.store.coachCollections, u.id)) {
			Integer n = count.get(coachId);
			JsonObject o = coachItem(s, coachId, n == null ? 0 : n, lastVenue.get(coachId));
			if (o != null) {
				collected.add(o);
			}
		}
		return StandInServer.found(StandInServer.obj("dataListCoachTeaching", taught, "dataListCoachCollection", collected));
	}

	private static JsonObject coachItem(StandInServer s, int coachId, int sessions, Integer venueId) {
		JsonObject c = s.seedById("coaches", "coaches", coachId);
		if (c == null) {
			return null;
		}
		int vid = venueId == null || venueId == 0 ? StandInServer.num(c, "venueId") : venueId;
		return StandInServer.obj(
				"coachid", coachId,
				"coachTop", String.valueOf(StandInServer.num(c, "topCount")),
				"coachCount", String.valueOf(sessions),
				"coachGrade", StandInServer.num(c, "coachgrade"),
				"coachfaceAddress", StandInServer.str(c, "coachfaceAddress"),
				"venue", venueRef(s, vid),
				"user", StandInServer.obj(
						"userLogin", StandInServer.str(c, "phone"),
						"userNicename", StandInServer.str(c, "coachname")));
	}

	/** A venue as the coach and appointment items nest it (note "venuename" here, "venueName" in getMyVenue). */
	private static JsonObject venueRef(StandInServer s, int venueId) {
		JsonObject v = VenueApi.venue(s, venueId);
		return StandInServer.obj(
				"venueid", venueId,
				"venuename", v == null ? "" : StandInServer.str(v, "venuename"),
				"address", v == null ? "" : StandInServer.str(v, "address"),
				"addressDistrictSelect", v == null ? "" : StandInServer.str(v, "district"));
	}

	private static void sortByLong(List<JsonObject> l, final String key, final boolean descending) {
		Collections.sort(l, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				int c = Long.compare(StandInServer.lng(a, key), StandInServer.lng(b, key));
				return descending ? -c : c;
			}
		});
	}
}
