/*
 * Stand-in for the maker's server: the JSON API the app POSTs to /admin/appios as
 * {"method":..., "parameters":{...}}. Written from the app's callers (notes/api.md); users,
 * codes, feedback and listening presets live in memory, news, products, help documents and
 * versions come from the data files under stubs/server/data/. The key exchange (sendkey, getkey)
 * is the maker's licence server: it is recorded and always refused, and no key is issued.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

class Api {
	// status codes the app reads (constants/AppStatusCode.java)
	static final String OK = "1", ERROR = "2";
	static final String NEWEST = "112303", UPGRADE = "112304";
	static final String LOGIN_WRONG = "101103";
	static final String REG_PHONE_EXISTS = "101005", REG_NAME_EXISTS = "101010";
	static final String CODE_FAILED = "101202", CODE_EXISTS = "101203", CODE_DAILY_LIMIT = "101204";
	static final String NOT_REGISTERED = "101302", CODE_EXPIRED = "101305", CODE_WRONG = "101306",
			CODE_OK = "101307", RESET_FAILED = "101309", RESET_TOO_MANY = "101310";
	static final String LISTEN_EXISTS = "4";

	static final int PAGE_SIZE = 5;
	static final long CODE_RESEND_MS = 120_000, CODE_VALID_MS = 600_000;
	static final int CODES_PER_DAY = 5, RESETS_PER_DAY = 3;
	/** the 28 int keys of a listening preset besides listenid (service/ListenService.java) */
	static final String[] LISTEN_KEYS = {"monitorvol", "musicvol", "effectvol", "livevol", "effectstate",
			"accompany", "dondge_en", "recvol", "effectwet", "effecttype", "effectdelay", "effectswitch",
			"effecttone", "tonecent", "effectpitch", "eqswitch", "eqgain1", "eqgain2", "eqgain3", "eqgain4",
			"eqgain5", "eqgain6", "eqgain7", "dodgeThreshold", "dodgeSpeed", "dodgeLevel", "lpfCutoff",
			"hpfCutoff"};

	static class User {
		String id, loginName, telephone, pwd, email = "", photo = "";
		LocalDate resetDay;
		int resetsToday;
	}

	static class Code {
		final String value, purpose;
		final long created;
		boolean verified;
		Code(String value, String purpose, long created) {
			this.value = value;
			this.purpose = purpose;
			this.created = created;
		}
	}

	private final Path data;
	private final Consumer<String> sms;
	private final SecureRandom random = new SecureRandom();
	private final List<User> users = new ArrayList<>();
	/** purpose + ":" + telephone -> the latest code */
	private final Map<String, Code> codes = new HashMap<>();
	/** telephone -> [day, codes sent that day] */
	private final Map<String, Object[]> codeCount = new HashMap<>();
	private final List<JsonObject> feedback = new ArrayList<>();
	private final List<JsonObject> listening = new ArrayList<>();
	private final List<JsonObject> records = new ArrayList<>();
	private int nextUser = 1, nextFeedback = 1, nextListen = 1;

	/** sms receives each code the server would send by SMS as "telephone code purpose" */
	Api(Path data, Consumer<String> sms) {
		this.data = data;
		this.sms = sms;
	}

	/** base is the server's own address (http://host:port), used for the URLs it hands out */
	synchronized String handle(String body, String base) {
		JsonObject reply;
		try {
			JsonObject req = JsonParser.parseString(body).getAsJsonObject();
			String method = req.get("method").getAsString();
			JsonObject p = req.has("parameters") && req.get("parameters").isJsonObject()
					? req.getAsJsonObject("parameters") : new JsonObject();
			reply = call(method, p, base);
		} catch (RuntimeException | IOException e) {
			System.out.println("[stub-server] bad request: " + e);
			reply = status(ERROR);
		}
		return reply.toString();
	}

	private JsonObject call(String method, JsonObject p, String base) throws IOException {
		switch (method) {
			case "login": return login(p);
			case "getRegisterCode": return sendCode(p, "register");
			case "verifyRegisterCode": return verifyCode(p, "register");
			case "register": return register(p);
			case "verifyIdentity": return verifyIdentity(p);
			case "getFindPwdCode": return sendCode(p, "findpwd");
			case "verifySecurityCode": return verifyCode(p, "findpwd");
			case "resetPwd": return resetPwd(p);
			case "editUserpwd": return editUserpwd(p);
			case "editUserinfo": return editUserinfo(p);
			case "editUserPhoto": return editUserPhoto(p);
			case "getNewsList": return page(p, "news.json", base);
			case "getProductList": return page(p, "products.json", base);
			case "getHelpDocList": return helpDocs(p, base);
			case "feedback": return addFeedback(p);
			case "getFeedbackList": return feedbackList(p);
			case "checkVersion": return checkVersion(p, base);
			case "getlistening": return listening(p);
			case "listenadd": return listenadd(p);
			case "getkey": case "sendkey": case "sendRecord": case "SubmitCompatibilityCollectionAndroid":
				return record(method, p);
			default:
				// the generic codes 3..8 collide with the app's local handler codes (notes/api.md)
				return status(ERROR);
		}
	}

	// ---- users ----

	private JsonObject login(JsonObject p) {
		String name = str(p, "loginName", "telephone", "userName");
		User u = findUser(name);
		if (u == null || !u.pwd.equals(str(p, "pwd", "password", "userPwd")))
			return status(LOGIN_WRONG);
		JsonObject r = status(OK);
		r.addProperty("userId", u.id);
		r.addProperty("photo", u.photo);
		r.addProperty("telephone", u.telephone);
		r.addProperty("email", u.email);
		r.addProperty("loginName", u.loginName);
		return r;
	}

	private JsonObject register(JsonObject p) {
		String name = str(p, "loginName", "userName"), phone = str(p, "telephone", "phone"),
				pwd = str(p, "pwd", "password", "userPwd");
		if (!name.matches("[0-9A-Za-z]{6,20}") || !phone.matches("^1[34578]\\d{9}$")
				|| pwd.length() < 6 || pwd.length() > 20)
			return status(ERROR);
		for (User u : users) {
			if (u.telephone.equals(phone))
				return status(REG_PHONE_EXISTS);
			if (u.loginName.equalsIgnoreCase(name))
				return status(REG_NAME_EXISTS);
		}
		User u = new User();
		u.id = String.valueOf(nextUser++);
		u.loginName = name;
		u.telephone = phone;
		u.pwd = pwd;
		users.add(u);
		// the register code stays: the app's verifyRegisterCode runs alongside and may arrive after this
		return status(OK);
	}

	private JsonObject verifyIdentity(JsonObject p) {
		User u = findUser(str(p, "loginName", "telephone"));
		if (u == null)
			return status(NOT_REGISTERED);
		if (resetsToday(u) >= RESETS_PER_DAY)
			return status(RESET_TOO_MANY);
		JsonObject r = status(OK);
		r.addProperty("telephone", u.telephone);
		return r;
	}

	private JsonObject resetPwd(JsonObject p) {
		User u = findUser(str(p, "loginName", "telephone"));
		String pwd = str(p, "password", "pwd");
		if (u == null)
			return status(RESET_FAILED);
		Code c = codes.get("findpwd:" + u.telephone);
		if (c == null || !c.verified || expired(c) || pwd.length() < 6 || pwd.length() > 20)
			return status(RESET_FAILED);
		if (resetsToday(u) >= RESETS_PER_DAY)
			return status(RESET_FAILED);
		u.pwd = pwd;
		u.resetsToday++;
		codes.remove("findpwd:" + u.telephone);
		return status(OK);
	}

	private JsonObject editUserpwd(JsonObject p) {
		User u = userById(str(p, "userid", "userId"));
		String pwd = str(p, "userNewPwd");
		if (u == null || pwd.length() < 6 || pwd.length() > 20)
			return status(ERROR);
		if (!u.pwd.equals(str(p, "userOldPwd")))
			return status(LOGIN_WRONG);
		u.pwd = pwd;
		return status(OK);
	}

	private JsonObject editUserinfo(JsonObject p) {
		User u = userById(str(p, "userid", "userId"));
		if (u == null)
			return status(ERROR);
		String phone = p.has("telephone") ? str(p, "telephone") : u.telephone;
		String email = p.has("email") ? str(p, "email") : u.email;
		if (phone.equals(u.telephone) && email.equals(u.email))
			return status(ERROR); // the app shows "nothing to update" for 2
		if (!phone.matches("^1[34578]\\d{9}$") || (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+")))
			return status(ERROR);
		for (User o : users)
			if (o != u && o.telephone.equals(phone))
				return status(REG_PHONE_EXISTS);
		u.telephone = phone;
		u.email = email;
		return status(OK);
	}

	private JsonObject editUserPhoto(JsonObject p) {
		User u = userById(str(p, "userid", "userId"));
		String photo = str(p, "fileUrl", "photo", "photoUrl");
		if (u == null || photo.isEmpty())
			return status(ERROR);
		u.photo = photo;
		return status(OK);
	}

	private User findUser(String nameOrPhone) {
		for (User u : users)
			if (u.telephone.equals(nameOrPhone) || u.loginName.equalsIgnoreCase(nameOrPhone))
				return u;
		return null;
	}

	private User userById(String id) {
		for (User u : users)
			if (u.id.equals(id))
				return u;
		return null;
	}

	private int resetsToday(User u) {
		if (!LocalDate.now().equals(u.resetDay)) {
			u.resetDay = LocalDate.now();
			u.resetsToday = 0;
		}
		return u.resetsToday;
	}

	// ---- SMS codes (logged, not sent) ----

	private JsonObject sendCode(JsonObject p, String purpose) {
		String phone = str(p, "telephone", "phone");
		if (!phone.matches("^1[34578]\\d{9}$"))
			return status(CODE_FAILED);
		boolean registered = findUser(phone) != null;
		if (purpose.equals("register") && registered)
			return status(CODE_EXISTS);
		if (purpose.equals("findpwd") && !registered)
			return status(CODE_FAILED);
		long now = System.currentTimeMillis();
		Code old = codes.get(purpose + ":" + phone);
		if (old != null && now - old.created < CODE_RESEND_MS)
			return status(purpose.equals("register") ? CODE_EXISTS : CODE_FAILED);
		Object[] count = codeCount.get(phone);
		if (count == null || !LocalDate.now().equals(count[0]))
			codeCount.put(phone, count = new Object[] {LocalDate.now(), 0});
		if ((Integer) count[1] >= CODES_PER_DAY)
			return status(purpose.equals("register") ? CODE_DAILY_LIMIT : CODE_FAILED);
		count[1] = (Integer) count[1] + 1;
		String value = String.format("%06d", random.nextInt(1_000_000));
		codes.put(purpose + ":" + phone, new Code(value, purpose, now));
		sms.accept(phone + " " + value + " " + purpose);
		return status(OK);
	}

	private JsonObject verifyCode(JsonObject p, String purpose) {
		String phone = str(p, "telephone", "phone");
		Code c = codes.get(purpose + ":" + phone);
		String result;
		if (c == null || expired(c))
			result = CODE_EXPIRED;
		else if (!c.value.equals(str(p, "code", "securityCode", "validateCode")))
			result = CODE_WRONG;
		else {
			c.verified = true;
			result = CODE_OK;
		}
		JsonObject r = status(OK);
		r.addProperty("validateStatus", result);
		return r;
	}

	private boolean expired(Code c) {
		return System.currentTimeMillis() - c.created > CODE_VALID_MS;
	}

	/** the latest code for telephone, or null */
	synchronized String codeFor(String telephone) {
		Code best = null;
		for (Map.Entry<String, Code> e : codes.entrySet())
			if (e.getKey().endsWith(":" + telephone) && (best == null || e.getValue().created >= best.created))
				best = e.getValue();
		return best == null ? null : best.value;
	}

	// ---- news, products, help documents (data files) ----

	private JsonObject page(JsonObject p, String file, String base) throws IOException {
		String n = str(p, "page", "pageNo", "pageIndex");
		int page = Math.max(0, n.isEmpty() ? 0 : Integer.parseInt(n.trim()));
		JsonArray all = readArray(file);
		JsonArray items = new JsonArray();
		for (int i = page * PAGE_SIZE; i < all.size() && i < (page + 1) * PAGE_SIZE; i++) {
			JsonObject item = all.get(i).getAsJsonObject().deepCopy();
			absolute(item, base, "iconPath", "htmlPath", "urlPath");
			items.add(item);
		}
		JsonObject r = status(OK);
		r.add("dataArry", items);
		return r;
	}

	private JsonObject helpDocs(JsonObject p, String base) throws IOException {
		Set<String> series = new LinkedHashSet<>();
		String appType = str(p, "appType");
		try {
			for (JsonElement e : JsonParser.parseString(appType).getAsJsonArray())
				series.add(e.getAsString().trim().toLowerCase(Locale.ROOT));
		} catch (RuntimeException e) {
			series.add(appType.trim().toLowerCase(Locale.ROOT));
		}
		JsonArray parents = new JsonArray(), docs = new JsonArray();
		Set<String> parentNames = new LinkedHashSet<>();
		for (JsonElement e : readArray("helpdocs.json")) {
			JsonObject doc = e.getAsJsonObject().deepCopy();
			boolean match = false;
			for (JsonElement s : doc.remove("series").getAsJsonArray())
				match |= s.getAsString().equals("*") || series.contains(s.getAsString().toLowerCase(Locale.ROOT));
			if (!match)
				continue;
			absolute(doc, base, "htmlPath");
			docs.add(doc);
			if (parentNames.add(doc.get("parentName").getAsString())) {
				JsonObject parent = new JsonObject();
				parent.addProperty("parentName", doc.get("parentName").getAsString());
				parents.add(parent);
			}
		}
		JsonObject r = status(OK);
		r.add("parentArry", parents);
		r.add("dataArry", docs);
		return r;
	}

	// ---- feedback ----

	private JsonObject addFeedback(JsonObject p) {
		String user = str(p, "userId", "userid"), content = str(p, "Content", "content");
		if (user.isEmpty() || content.isEmpty())
			return status(ERROR);
		Date now = new Date();
		JsonObject f = new JsonObject();
		f.addProperty("id", String.valueOf(nextFeedback++));
		f.addProperty("title", str(p, "title"));
		f.addProperty("fdate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now));
		f.addProperty("email", str(p, "email"));
		f.addProperty("Content1", ""); // the maker's answer: none yet
		f.addProperty("Picpath", str(p, "picPath", "Picpath"));
		f.addProperty("Content", content);
		f.addProperty("Createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(now));
		f.addProperty("status", "0");
		f.addProperty("userId", user);
		feedback.add(f);
		return status(OK);
	}

	private JsonObject feedbackList(JsonObject p) {
		String user = str(p, "userid", "userId"), since = str(p, "lastUpdateTime");
		JsonArray list = new JsonArray();
		for (JsonObject f : feedback) {
			if (!f.get("userId").getAsString().equals(user)
					|| f.get("Createtime").getAsString().compareTo(since) <= 0 && !since.isEmpty())
				continue;
			JsonObject item = f.deepCopy();
			item.remove("userId");
			list.add(item);
		}
		JsonObject r = status(OK);
		r.add("dataArry", list);
		return r;
	}

	// ---- versions and firmware ----

	private JsonObject checkVersion(JsonObject p, String base) throws IOException {
		String type = str(p, "type").trim().toLowerCase(Locale.ROOT);
		String current = str(p, "softwareVersion").trim();
		JsonObject latest = null;
		for (JsonElement e : readArray("versions.json")) {
			JsonObject v = e.getAsJsonObject();
			if (v.get("type").getAsString().trim().toLowerCase(Locale.ROOT).equals(type)
					&& (latest == null || compareVersions(v.get("version").getAsString(), latest.get("version").getAsString()) > 0))
				latest = v;
		}
		if (latest == null || compareVersions(latest.get("version").getAsString(), current) <= 0)
			return status(NEWEST);
		String file = latest.get("file").getAsString();
		byte[] firmware = Files.readAllBytes(data.resolve("www").resolve(file));
		JsonObject r = status(UPGRADE);
		r.addProperty("version", latest.get("version").getAsString());
		r.addProperty("urlPath", base + "/" + file);
		r.addProperty("filesize", firmware.length);
		r.addProperty("description", latest.get("description").getAsString());
		r.addProperty("checksum", checksum(firmware));
		return r;
	}

	/**
	 * What MainActivity.downLoadFile verifies: %08x of the wrapping int sum of the file's
	 * little-endian 32-bit words (UsbCommUtil.Bytes2Ints / getCheckSum over filesize/4 words).
	 */
	static String checksum(byte[] b) {
		int sum = 0;
		for (int i = 0; i + 3 < b.length; i += 4)
			sum += (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8 | (b[i + 2] & 0xFF) << 16 | (b[i + 3] & 0xFF) << 24;
		return String.format("%08x", sum);
	}

	/** dotted numeric versions; a part that is not a number counts as 0 */
	static int compareVersions(String a, String b) {
		String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(number(x, i), number(y, i));
			if (c != 0)
				return c;
		}
		return 0;
	}

	private static int number(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// ---- listening presets ----

	private JsonObject listening(JsonObject p) {
		String type = str(p, "pro_type").trim(), keyword = str(p, "keyword");
		JsonArray list = new JsonArray();
		for (JsonObject l : listening) {
			if (!l.get("pro_type").getAsString().equalsIgnoreCase(type)
					|| !l.get("listenname").getAsString().contains(keyword))
				continue;
			JsonObject item = l.deepCopy();
			item.remove("pro_type");
			list.add(item);
		}
		JsonObject r = status(OK);
		r.add("dataList", list);
		return r;
	}

	private JsonObject listenadd(JsonObject p) {
		String name = str(p, "listenname"), type = str(p, "pro_type").trim();
		if (name.isEmpty() || type.isEmpty())
			return status(ERROR);
		for (JsonObject l : listening)
			if (l.get("pro_type").getAsString().equalsIgnoreCase(type) && l.get("listenname").getAsString().equals(name))
				return status(LISTEN_EXISTS);
		JsonObject l = new JsonObject();
		l.addProperty("listenid", nextListen);
		l.addProperty("listenname", name);
		for (String k : LISTEN_KEYS) {
			if (!p.has(k))
				return status(ERROR);
			try {
				l.addProperty(k, Integer.parseInt(p.get(k).getAsString().trim()));
			} catch (RuntimeException e) {
				return status(ERROR);
			}
		}
		l.addProperty("pro_type", type);
		nextListen++;
		listening.add(l);
		return status(OK);
	}

	// ---- device key, records ----

	private JsonObject record(String method, JsonObject p) {
		JsonObject r = p.deepCopy();
		r.addProperty("method", method);
		r.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
		records.add(r);
		System.out.println("[stub-server] " + method + " stored: " + p);
		return status(method.endsWith("key") ? ERROR : OK);
	}

	/** what getkey, sendkey, sendRecord and SubmitCompatibilityCollectionAndroid stored, oldest first */
	synchronized List<String> records() {
		List<String> out = new ArrayList<>();
		for (JsonObject r : records)
			out.add(r.toString());
		return out;
	}

	// ---- helpers ----

	private JsonArray readArray(String file) throws IOException {
		return JsonParser.parseString(new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8))
				.getAsJsonArray();
	}

	/** data files name pages and pictures relative to the server; the app needs absolute URLs */
	private static void absolute(JsonObject item, String base, String... keys) {
		for (String k : keys)
			if (item.has(k) && !item.get(k).getAsString().matches("^[a-z]+://.*"))
				item.addProperty(k, base + "/" + item.get(k).getAsString().replaceFirst("^/", ""));
	}

	/** the first of keys present, as a string ("" if none) */
	private static String str(JsonObject p, String... keys) {
		for (String k : keys)
			if (p.has(k) && !p.get(k).isJsonNull())
				return p.get(k).isJsonPrimitive() ? p.get(k).getAsString() : p.get(k).toString();
		return "";
	}

	private static JsonObject status(String s) {
		JsonObject r = new JsonObject();
		r.addProperty("status", s);
		return r;
	}
}
