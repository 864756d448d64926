/* Stand-in for the app's backend (outside server that can't be had): search paths - venues and coaches by name, nearest first, and training plans by title. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * check/checkVenueData/{text}/{lat}/{lng}, check/checkCoachData/{text}/{lat}/{lng}, check/checkTraingData/{text}.
 * The text arrives URL-encoded (UTF-8, "%20" for space); every word of it must occur in the name or title.
 */
final class SearchApi {

	private SearchApi() {
	}

	static void register(StandInServer s) {
		s.route("GET", "check/checkVenueData/{text}/{lat}/{lng}", r -> checkVenueData(s, r));
		s.route("GET", "check/checkCoachData/{text}/{lat}/{lng}", r -> checkCoachData(s, r));
		s.route("GET", "check/checkTraingData/{text}", r -> checkTraingData(s, r));
	}

	/** A found item with its distance, for sorting. */
	private static final class Hit {
		final JsonObject item;
		final double metres;

		Hit(JsonObject item, double metres) {
			this.item = item;
			this.metres = metres;
		}
	}

	private static JsonArray nearestFirst(List<Hit> hits) {
		Collections.sort(hits, new Comparator<Hit>() {
			@Override
			public int compare(Hit a, Hit b) {
				return Double.compare(a.metres, b.metres);
			}
		});
		JsonArray data = new JsonArray();
		for (Hit h : hits) {
			data.add(h.item);
		}
		return data;
	}

	/** Venues whose name holds the words. */
	static JsonObject checkVenueData(StandInServer s, StandInServer.Req r) {
		String text = r.param("text");
		double lat = r.doubleParam("lat");
		double lng = r.doubleParam("lng");
		List<Hit> hits = new ArrayList<Hit>();
		for (JsonObject v : VenueApi.venues(s)) {
			if (!StandInServer.matches(text, StandInServer.str(v, "venuename"))) {
				continue;
			}
			int id = StandInServer.num(v, "id");
			double m = StandInServer.distanceMetres(lat, lng, StandInServer.dbl(v, "latitude"), StandInServer.dbl(v, "longitude"));
			JsonObject o = StandInServer.obj(
					"id", id,
					"venuename", StandInServer.str(v, "venuename"),
					"venuegroup", StandInServer.num(v, "venuegroup"),
					"seachprov", StandInServer.num(v, "seachprov"),
					"venuepersion", StandInServer.str(v, "venuepersion"),
					"mepersion", StandInServer.str(v, "mepersion"),
					"mephone", StandInServer.str(v, "mephone"),
					"venuegrade", StandInServer.str(v, "venuegrade"),
					"venuetype", String.valueOf(StandInServer.num(v, "venuetype")),
					"receptionphone", StandInServer.str(v, "receptionphone"),
					"startVenueTime", StandInServer.str(v, "starttime") + "-" + StandInServer.str(v, "endtime"),
					"courseType", VenueApi.courseType(s, v),
					"venueData", VenueApi.venueData(s, v),
					"address", StandInServer.str(v, "address"),
					"distance", String.valueOf(Math.round(m)),
					"topCount", StandInServer.num(v, "topCount"),
					"stepCount", StandInServer.num(v, "stepCount"),
					"venueDataNm", StandInServer.ints(v, "facilityIds").size(),
					"addressDistrictSelect", StandInServer.num(v, "districtCode"),
					"collection", Store.holders(s.store.venueCollections, id),
					"signCount", VenueApi.checkIns(s, id));
			JsonObject photo = VenueApi.photo(v);
			if (photo != null) {
				o.add("photo", photo);
			}
			hits.add(new Hit(o, m));
		}
		return StandInServer.found(nearestFirst(hits));
	}

	/** Coaches whose name holds the words; distance is to the coach's venue. */
	static JsonObject checkCoachData(StandInServer s, StandInServer.Req r) {
		String text = r.param("text");
		double lat = r.doubleParam("lat");
		double lng = r.doubleParam("lng");
		List<Hit> hits = new ArrayList<Hit>();
		for (JsonObject c : s.seedList("coaches", "coaches")) {
			JsonObject v = VenueApi.venue(s, StandInServer.num(c, "venueId"));
			if (!StandInServer.matches(text, StandInServer.str(c, "coachname"))) {
				continue;
			}
			double m = v == null ? Double.MAX_VALUE
					: StandInServer.distanceMetres(lat, lng, StandInServer.dbl(v, "latitude"), StandInServer.dbl(v, "longitude"));
			int id = StandInServer.num(c, "id");
			JsonObject o = StandInServer.obj(
					"id", id,
					"coachname", StandInServer.str(c, "coachname"),
					"coachfaceAddress", StandInServer.str(c, "coachfaceAddress"),
					"coachgrade", StandInServer.num(c, "coachgrade"),
					"teachingRecordCount", StandInServer.num(c, "teachingRecordCount"),
					"teachingCount", StandInServer.num(c, "teachingCount"),
					"stepCount", StandInServer.num(c, "stepCount"),
					"topCount", StandInServer.num(c, "topCount"),
					"collection", String.valueOf(Store.holders(s.store.coachCollections, id)),
					"distance", v == null ? "" : String.valueOf(Math.round(m)),
					"addressDistrictSelect", v == null ? "" : StandInServer.str(v, "district"),
					"address", v == null ? "" : StandInServer.str(v, "address"));
			hits.add(new Hit(o, m));
		}
		return StandInServer.found(nearestFirst(hits));
	}

	/** Training plans whose title (planname) holds the words. */
	static JsonObject checkTraingData(StandInServer s, StandInServer.Req r) {
		String text = r.param("text");
		JsonArray data = new JsonArray();
		for (JsonObject p : TrainingApi.plans(s)) {
			if (!StandInServer.matches(text, StandInServer.str(p, "planname"))) {
				continue;
			}
			data.add(StandInServer.obj(
					"id", StandInServer.num(p, "id"),
					"planname", StandInServer.str(p, "planname"),
					"position", StandInServer.str(p, "position"),
					"trainingfrequency", StandInServer.str(p, "trainingfrequency"),
					"trainingdifficulty", String.valueOf(StandInServer.num(p, "trainingdifficulty")),
					"state", StandInServer.num(p, "state"),
					"trainingplanphoto", StandInServer.str(p, "trainingplanphoto"),
					"trainingtime", StandInServer.str(p, "trainingtime"),
					"planno", StandInServer.str(p, "planno"),
					"description", StandInServer.str(p, "description"),
					"typename", TrainingApi.typeName(s, p)));
		}
		return StandInServer.found(data);
	}
}
