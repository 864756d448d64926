/* Stand-in for the app's backend (outside server that can't be had): venue paths - the venue list, a venue's details with its distance, venue favourites, the start-up HTML page. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * venue/findByVenue/{userId}, venue/venueDetails/{userId}/{venueId}/{lat}/{lng}, venue/collectionVenue, html/getHtml.
 * Venues come from seed/venues.json; check-ins (persionCount) and favourites from the Store.
 */
final class VenueApi {

	static final String[] PHOTO_KEYS = { "receptionphoto", "instrumentphoto", "gymnasticsroomphoto", "yogaphoto",
			"aerobiczone", "dynamicbicyclephoto", "swimmingpool", "otherphoto" };

	private VenueApi() {
	}

	static void register(StandInServer s) {
		s.route("GET", "venue/findByVenue/{userId}", r -> findByVenue(s, r));
		s.route("GET", "venue/venueDetails/{userId}/{venueId}/{lat}/{lng}", r -> venueDetails(s, r));
		s.route("POST", "venue/collectionVenue", r -> collectionVenue(s, r));
		s.route("GET", "html/getHtml", r -> getHtml(s));
	}

	static List<JsonObject> venues(StandInServer s) {
		return s.seedList("venues", "venues");
	}

	static JsonObject venue(StandInServer s, int id) {
		return s.seedById("venues", "venues", id);
	}

	/** All venues with what the map markers and VenueDataActivity read. */
	static JsonObject findByVenue(StandInServer s, StandInServer.Req r) {
		r.intParam("userId");
		JsonArray data = new JsonArray();
		for (JsonObject v : venues(s)) {
			JsonObject o = StandInServer.obj(
					"id", StandInServer.num(v, "id"),
					"venuename", StandInServer.str(v, "venuename"),
					"venuegrade", StandInServer.str(v, "venuegrade"),
					"latitude", StandInServer.dbl(v, "latitude"),
					"longitude", StandInServer.dbl(v, "longitude"),
					"address", StandInServer.str(v, "address"),
					"addressDistrictSelect", StandInServer.str(v, "district"),
					"receptionphone", StandInServer.str(v, "receptionphone"));
			JsonObject photo = photo(v);
			if (photo != null) {
				o.add("photo", photo);
			}
			data.add(o);
		}
		return StandInServer.found(data);
	}

	/** One venue with its distance (metres, as text) from the path's lat/lng. */
	static JsonObject venueDetails(StandInServer s, StandInServer.Req r) {
		r.intParam("userId");
		JsonObject v = venue(s, r.intParam("venueId"));
		if (v == null) {
			return StandInServer.fail(1050, "场馆不存在");
		}
		double lat = r.doubleParam("lat");
		double lng = r.doubleParam("lng");
		int id = StandInServer.num(v, "id");
		JsonObject d = StandInServer.obj(
				"id", id,
				"venuename", StandInServer.str(v, "venuename"),
				"venuephone", StandInServer.str(v, "venuephone"),
				"receptionphone", StandInServer.str(v, "receptionphone"),
				"venuegrade", StandInServer.str(v, "venuegrade"),
				"venuetype", StandInServer.num(v, "venuetype"),
				"typeValue", StandInServer.str(v, "typeValue"),
				"starttime", StandInServer.str(v, "starttime"),
				"endtime", StandInServer.str(v, "endtime"),
				"briefofficial", StandInServer.str(v, "briefofficial"),
				"courseType", courseType(s, v),
				"venueCart", StandInServer.obj("id", venueCartId(s, v)),
				"venueData", venueData(s, v),
				"address", StandInServer.str(v, "address"),
				"addressDistrictSelect", StandInServer.str(v, "district"),
				"venueParkingSpace", StandInServer.str(v, "venueParkingSpace"),
				"venueBus", StandInServer.str(v, "venueBus"),
				"venueMetro", StandInServer.str(v, "venueMetro"),
				"latitude", StandInServer.dbl(v, "latitude"),
				"longitude", StandInServer.dbl(v, "longitude"),
				"distance", distance(v, lat, lng),
				"topCount", StandInServer.num(v, "topCount"),
				"stepCount", StandInServer.num(v, "stepCount"),
				"persionCount", checkIns(s, id),
				"venueDataNm", StandInServer.ints(v, "facilityIds").size());
		JsonObject photo = photo(v);
		if (photo != null) {
			d.add("photo", photo);
		}
		return StandInServer.found(d);
	}

	/** {userId, venueId}: adds the venue to the user's favourites, or takes it out if it was there. */
	static JsonObject collectionVenue(StandInServer s, StandInServer.Req r) {
		int userId = r.requiredInt("userId");
		int venueId = r.requiredInt("venueId");
		if (s.store.user(userId) == null) {
			return StandInServer.fail(1040, "用户不存在");
		}
		if (venue(s, venueId) == null) {
			return StandInServer.fail(1050, "场馆不存在");
		}
		boolean now = Store.toggle(s.store.venueCollections, userId, venueId);
		JsonObject reply = StandInServer.ok(now ? "收藏成功" : "已取消收藏");
		reply.add("data", StandInServer.obj("userId", userId, "venueId", venueId, "collected", now));
		return reply;
	}

	static JsonObject getHtml(StandInServer s) {
		String url = s.store.htmlUrl != null ? s.store.htmlUrl : s.baseUrl() + "/media/html/welcome.html";
		return StandInServer.found(StandInServer.obj("htmlUrl", url, "doesItOpen", s.store.htmlOpen ? "true" : "false"));
	}

	// ---- parts shared with the search and personal areas ----

	/** The venue's photo paths; null when it has none at all. */
	static JsonObject photo(JsonObject v) {
		JsonObject p = v.getAsJsonObject("photo");
		if (p == null) {
			return null;
		}
		JsonObject o = StandInServer.obj("id", StandInServer.num(v, "id"));
		boolean any = false;
		for (String k : PHOTO_KEYS) {
			String path = StandInServer.str(p, k);
			any |= !path.isEmpty();
			o.addProperty(k, path);
		}
		return any ? o : null;
	}

	/** Facilities: ids, names and full image URLs, comma-joined and paired by index. */
	static JsonObject venueData(StandInServer s, JsonObject v) {
		return joined(s, v, "facilityIds", "facilities", "venuedataarrays", "venuedataArraysValue");
	}

	/** Courses: ids, names and full image URLs, comma-joined and paired by index. */
	static JsonObject courseType(StandInServer s, JsonObject v) {
		return joined(s, v, "courseIds", "courses", "coursetypearrays", "coursetypearraysValue");
	}

	private static JsonObject joined(StandInServer s, JsonObject v, String idsKey, String catalogue, String idsOut,
			String namesOut) {
		List<String> ids = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		List<String> urls = new ArrayList<String>();
		for (int id : StandInServer.ints(v, idsKey)) {
			JsonObject item = s.seedById("venues", catalogue, id);
			if (item != null) {
				ids.add(String.valueOf(id));
				names.add(StandInServer.str(item, "name"));
				urls.add(s.baseUrl() + StandInServer.str(item, "image"));
			}
		}
		return StandInServer.obj(
				"id", StandInServer.num(v, "id"),
				idsOut, String.join(",", ids),
				namesOut, String.join(",", names),
				"address", String.join(",", urls));
	}

	/** Whole metres from (lat, lng) to the venue, as text. */
	static String distance(JsonObject v, double lat, double lng) {
		double m = StandInServer.distanceMetres(lat, lng, StandInServer.dbl(v, "latitude"), StandInServer.dbl(v, "longitude"));
		return String.valueOf(Math.round(m));
	}

	static int checkIns(StandInServer s, int venueId) {
		int n = 0;
		for (Store.SignIn si : s.store.signIns) {
			if (si.venueId == venueId) {
				n++;
			}
		}
		return n;
	}

	/** The id of the card grade matching the venue's grade (cards.json "grades"). */
	static int venueCartId(StandInServer s, JsonObject v) {
		JsonObject g = CardApi.gradeByNumber(s, Integer.parseInt(StandInServer.str(v, "venuegrade")));
		return g == null ? 0 : StandInServer.num(g, "id");
	}
}
