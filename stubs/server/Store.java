/* Stand-in for the app's backend (outside server that can't be had): the in-memory state it keeps - users, SMS codes, feedback, collections, sign-ins, cards and orders. */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plain state, no rules: the areas (AccountApi ... PersonApi) hold the rules.
 * StandInServer handles every request while synchronized on this object, and so do its test hooks.
 */
final class Store {

	static final class User {
		int id;
		String phone;
		String nicename = "";
		String name = "";
		String location = "";
		/** null until the user is certified (perfectUserData). */
		String idCart;
		String key;
		String faces = "";
		long registered;
		long trialExpiry;
	}

	static final class SmsCode {
		String code;
		long sentAt;
		int sendType;
		boolean used;
	}

	/** A paid card a user holds. */
	static final class Product {
		int id;
		int userId;
		int productId;
		long buytime;
		long endtime;
		int state;
		int cardGrade;
		String cardPrice;
	}

	static final class Order {
		int id;
		String oid;
		int userId;
		/** 1 = year card, 2 = early-bird card. */
		int type;
		int productId;
		/** Early-bird wave (1..3); 0 for year cards. */
		int band;
		int cardTypeId;
		String cardName;
		int cycle;
		double price;
		double cardPrice;
		String userName;
		String phone;
		long addtime;
		/** Stored state: 0 unpaid, 2 paid, 3 deleted, 4 refunded. "Expired" (1) is worked out when read. */
		int state;
		String paytheway = "";
	}

	/** A visit of a user at a venue (check-in). */
	static final class SignIn {
		int userId;
		int venueId;
		long time;
	}

	final SecureRandom random = new SecureRandom();
	long clockOffset;
	/** When the seeds were put in; seed times (daysAgo, inDays) count from here. */
	long seededAt;

	final Map<Integer, User> usersById = new LinkedHashMap<Integer, User>();
	final Map<String, User> usersByPhone = new HashMap<String, User>();
	int nextUserId = 1;

	final Map<String, SmsCode> codes = new HashMap<String, SmsCode>();
	final Map<Integer, List<String>> feedback = new HashMap<Integer, List<String>>();

	final Map<Integer, Set<Integer>> venueCollections = new HashMap<Integer, Set<Integer>>();
	final Map<Integer, Set<Integer>> planCollections = new HashMap<Integer, Set<Integer>>();
	final Map<Integer, Set<Integer>> coachCollections = new HashMap<Integer, Set<Integer>>();
	final List<SignIn> signIns = new ArrayList<SignIn>();

	final List<Product> products = new ArrayList<Product>();
	int nextProductId = 1;
	final List<Order> orders = new ArrayList<Order>();
	int nextOrderId = 1;

	String htmlUrl;
	boolean htmlOpen;

	User user(int id) {
		return usersById.get(id);
	}

	User addUser(int id, String phone) {
		User u = new User();
		u.id = id;
		u.phone = phone;
		u.key = randomHex(16);
		usersById.put(id, u);
		usersByPhone.put(phone, u);
		nextUserId = Math.max(nextUserId, id + 1);
		return u;
	}

	/** Adds or removes the item; true when it is now in the set. */
	static boolean toggle(Map<Integer, Set<Integer>> sets, int userId, int item) {
		Set<Integer> s = members(sets, userId);
		if (s.remove(item)) {
			return false;
		}
		s.add(item);
		return true;
	}

	static Set<Integer> members(Map<Integer, Set<Integer>> sets, int userId) {
		Set<Integer> s = sets.get(userId);
		if (s == null) {
			s = new LinkedHashSet<Integer>();
			sets.put(userId, s);
		}
		return s;
	}

	/** The user's set as it stands, without making one (an empty set if none). */
	static Set<Integer> view(Map<Integer, Set<Integer>> sets, int userId) {
		Set<Integer> s = sets.get(userId);
		return s == null ? Collections.<Integer>emptySet() : s;
	}

	/** How many users hold this item in their set. */
	static int holders(Map<Integer, Set<Integer>> sets, int item) {
		int n = 0;
		for (Set<Integer> s : sets.values()) {
			if (s.contains(item)) {
				n++;
			}
		}
		return n;
	}

	String randomHex(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x & 0xff));
		}
		return sb.toString();
	}
}
