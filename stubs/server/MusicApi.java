/* Stand-in for the app's backend (outside server that can't be had): music paths - the paged list of sports music types and the tracks of one type. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * music/queryMusicType/{userId}/{pageIndex}/{pageSize} (pageIndex from 0) and
 * music/getSportMusicList/{userId}/{sportsMusicId}. Types and tracks come from seed/music.json;
 * track and picture paths are served by the stand-in under /media/.
 */
final class MusicApi {

	private MusicApi() {
	}

	static void register(StandInServer s) {
		s.route("GET", "music/queryMusicType/{userId}/{pageIndex}/{pageSize}", r -> types(s, r));
		s.route("GET", "music/getSportMusicList/{userId}/{sportsMusicId}", r -> tracks(s, r));
	}

	/** Types [pageIndex*pageSize, +pageSize) in id order. */
	static JsonObject types(StandInServer s, StandInServer.Req r) {
		r.intParam("userId");
		int pageIndex = r.intParam("pageIndex");
		int pageSize = r.intParam("pageSize");
		if (pageIndex < 0 || pageSize < 1) {
			return StandInServer.fail(400, "分页参数错误");
		}
		List<JsonObject> all = s.seedList("music", "types");
		JsonArray data = new JsonArray();
		long from = (long) pageIndex * pageSize;
		for (long i = from; i < Math.min(all.size(), from + pageSize); i++) {
			data.add(all.get((int) i));
		}
		return StandInServer.found(data);
	}

	/** The tracks of one type, in play order. */
	static JsonObject tracks(StandInServer s, StandInServer.Req r) {
		r.intParam("userId");
		int typeId = r.intParam("sportsMusicId");
		JsonArray data = new JsonArray();
		for (JsonObject t : s.seedList("music", "tracks")) {
			if (StandInServer.num(t, "typeId") != typeId) {
				continue;
			}
			data.add(StandInServer.obj(
					"id", StandInServer.num(t, "id"),
					"musicid", StandInServer.num(t, "id"),
					"musicname", StandInServer.str(t, "musicname"),
					"backgroundmapbig", StandInServer.str(t, "backgroundmapbig"),
					"backgroundmapsmall", StandInServer.str(t, "backgroundmapsmall"),
					"musicaddress", StandInServer.str(t, "musicaddress"),
					"other", StandInServer.str(t, "other"),
					"state", StandInServer.num(t, "state")));
		}
		return StandInServer.found(data);
	}
}
