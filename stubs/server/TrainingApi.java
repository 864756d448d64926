/* Stand-in for the app's backend (outside server that can't be had): training paths - featured, all and typed plan lists, plan types, a plan with its action groups, plan favourites. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * training/getByTrainingTitle, getTrainingAll, getTrainingType, getTrainingByTypeId/{typeId},
 * getByTrainingPlanById/{planId}/{userId}, getUserCollectionTraining/{userId}, userCollectionTrainingPlan.
 * Plans come from seed/training.json; favourites from the Store.
 */
final class TrainingApi {

	private TrainingApi() {
	}

	static void register(StandInServer s) {
		s.route("GET", "training/getByTrainingTitle", r -> featured(s));
		s.route("GET", "training/getTrainingAll", r -> all(s));
		s.route("GET", "training/getTrainingType", r -> types(s));
		s.route("GET", "training/getTrainingByTypeId/{typeId}", r -> byType(s, r));
		s.route("GET", "training/getByTrainingPlanById/{planId}/{userId}", r -> plan(s, r));
		s.route("GET", "training/getUserCollectionTraining/{userId}", r -> collected(s, r));
		s.route("POST", "training/userCollectionTrainingPlan", r -> toggleCollection(s, r));
	}

	static List<JsonObject> plans(StandInServer s) {
		return s.seedList("training", "plans");
	}

	static JsonObject plan(StandInServer s, int id) {
		return s.seedById("training", "plans", id);
	}

	static String typeName(StandInServer s, JsonObject plan) {
		JsonObject t = s.seedById("training", "types", StandInServer.num(plan, "trainingtypeid"));
		return t == null ? "" : StandInServer.str(t, "typename");
	}

	private static JsonObject listReply(JsonArray data) {
		return StandInServer.found(data);
	}

	/** A plan as the list screens read it (All, TypeList). */
	private static JsonObject listItem(StandInServer s, JsonObject p) {
		return StandInServer.obj(
				"id", StandInServer.num(p, "id"),
				"planname", StandInServer.str(p, "planname"),
				"trainingtime", StandInServer.str(p, "trainingtime"),
				"trainingplanphoto", StandInServer.str(p, "trainingplanphoto"),
				"trainingdifficulty", StandInServer.num(p, "trainingdifficulty"),
				"typename", typeName(s, p));
	}

	/** The banner: the featured plans. */
	static JsonObject featured(StandInServer s) {
		JsonArray data = new JsonArray();
		for (JsonObject p : plans(s)) {
			if (StandInServer.bool(p, "featured")) {
				data.add(StandInServer.obj(
						"id", StandInServer.num(p, "id"),
						"planname", StandInServer.str(p, "planname"),
						"trainingplanphoto", StandInServer.str(p, "trainingplanphoto")));
			}
		}
		return listReply(data);
	}

	static JsonObject all(StandInServer s) {
		JsonArray data = new JsonArray();
		for (JsonObject p : plans(s)) {
			data.add(listItem(s, p));
		}
		return listReply(data);
	}

	static JsonObject types(StandInServer s) {
		JsonArray data = new JsonArray();
		for (JsonObject t : s.seedList("training", "types")) {
			data.add(StandInServer.obj(
					"id", StandInServer.num(t, "id"),
					"state", StandInServer.num(t, "state"),
					"typename", StandInServer.str(t, "typename")));
		}
		return listReply(data);
	}

	static JsonObject byType(StandInServer s, StandInServer.Req r) {
		int typeId = r.intParam("typeId");
		JsonArray data = new JsonArray();
		for (JsonObject p : plans(s)) {
			if (StandInServer.num(p, "trainingtypeid") == typeId) {
				data.add(listItem(s, p));
			}
		}
		return listReply(data);
	}

	/** The user's favourite plans, in the order they were added. */
	static JsonObject collected(StandInServer s, StandInServer.Req r) {
		int userId = r.intParam("userId");
		JsonArray data = new JsonArray();
		for (int planId : Store.view(s.store.planCollections, userId)) {
			JsonObject p = plan(s, planId);
			if (p != null) {
				data.add(StandInServer.obj(
						"id", planId,
						"planname", StandInServer.str(p, "planname"),
						"trainingtime", StandInServer.str(p, "trainingtime"),
						"trainingplanphoto", StandInServer.str(p, "trainingplanphoto"),
						"typename", typeName(s, p)));
			}
		}
		return listReply(data);
	}

	/** {userId, trainingPlanId}: adds the plan to the user's favourites, or takes it out. */
	static JsonObject toggleCollection(StandInServer s, StandInServer.Req r) {
		int userId = r.requiredInt("userId");
		int planId = r.requiredInt("trainingPlanId");
		if (s.store.user(userId) == null) {
			return StandInServer.fail(1040, "用户不存在");
		}
		if (plan(s, planId) == null) {
			return StandInServer.fail(1060, "训练计划不存在");
		}
		boolean now = Store.toggle(s.store.planCollections, userId, planId);
		JsonObject reply = StandInServer.ok(now ? "收藏成功" : "已取消收藏");
		reply.add("data", StandInServer.obj("userId", userId, "trainingPlanId", planId, "collected", now));
		return reply;
	}

	/** One plan with its action groups (trainingActionSort) in order. */
	static JsonObject plan(StandInServer s, StandInServer.Req r) {
		int planId = r.intParam("planId");
		int userId = r.intParam("userId");
		JsonObject p = plan(s, planId);
		if (p == null) {
			return StandInServer.fail(1060, "训练计划不存在");
		}
		List<JsonObject> groups = new ArrayList<JsonObject>();
		JsonArray ga = p.getAsJsonArray("groups");
		if (ga != null) {
			for (int i = 0; i < ga.size(); i++) {
				groups.add(ga.get(i).getAsJsonObject());
			}
		}
		Collections.sort(groups, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Integer.compare(StandInServer.num(a, "sort"), StandInServer.num(b, "sort"));
			}
		});
		JsonArray sorts = new JsonArray();
		for (JsonObject g : groups) {
			List<String> ids = new ArrayList<String>();
			List<String> names = new ArrayList<String>();
			JsonArray actions = new JsonArray();
			for (int actionId : StandInServer.ints(g, "actionIds")) {
				JsonObject a = s.seedById("training", "actions", actionId);
				if (a == null) {
					continue;
				}
				ids.add(String.valueOf(actionId));
				names.add(StandInServer.str(a, "actionname"));
				actions.add(StandInServer.obj(
						"id", actionId,
						"actionno", StandInServer.str(a, "actionno"),
						"actionphoto", StandInServer.str(a, "actionphoto"),
						"actionname", StandInServer.str(a, "actionname")));
			}
			sorts.add(StandInServer.obj(
					"id", StandInServer.num(g, "id"),
					"planid", planId,
					"sort", StandInServer.num(g, "sort"),
					"actionclassify", StandInServer.num(g, "actionclassify"),
					"actionid", String.join(",", ids),
					"description", String.join(",", names),
					"cyclenumber", StandInServer.str(g, "cyclenumber"),
					"trainingAction", actions));
		}
		int difficulty = StandInServer.num(p, "trainingdifficulty");
		JsonObject names = s.seed("training").getAsJsonObject("difficultyNames");
		JsonObject d = StandInServer.obj(
				"id", planId,
				"planno", StandInServer.str(p, "planno"),
				"planname", StandInServer.str(p, "planname"),
				"position", StandInServer.str(p, "position"),
				"trainingfrequency", StandInServer.str(p, "trainingfrequency"),
				"trainingdifficulty", difficulty,
				"trainingdifficultyName", StandInServer.str(names, String.valueOf(difficulty)),
				"trainingplanphoto", StandInServer.str(p, "trainingplanphoto"),
				"trainingtime", StandInServer.str(p, "trainingtime"),
				"trainingtypeid", String.valueOf(StandInServer.num(p, "trainingtypeid")),
				"description", StandInServer.str(p, "description"),
				"typename", typeName(s, p),
				"collection", Store.view(s.store.planCollections, userId).contains(planId) ? 1 : 0,
				"trainingActionSort", sorts);
		return StandInServer.found(d);
	}
}
