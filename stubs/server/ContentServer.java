// A small working replacement for the app's content server, which can't be reached from here.
// Run from the project root:   java stubs/server/ContentServer.java [port] [data file]
// (port 8080 and stubs/server/data.json by default; it listens on 127.0.0.1 only).
// JDK only: the built-in com.sun.net.httpserver, a small JSON reader/writer below, PNG images
// made in code. Every answer is built from the data file and the request: lists page and filter,
// accounts register and log in, forms are stored. Accounts and submissions live in memory while
// the server runs.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ContentServer {
	/**
	 * Parsed once in main and only read afterwards; the three maps below change while the server
	 * runs.
	 */
	static Map<String, Object> data;
	/** Accounts by user name: {"password", "phone", "email"} or, made up, {"password", "device"}. */
	static final Map<String, Map<String, String>> users = new LinkedHashMap<>();
	/** Login strings handed out (sent back by the app as EncryptUserInfo) to user names. */
	static final Map<String, String> sessions = new LinkedHashMap<>();
	/** Everything sent, in order: forms (/action/Result), shares without a form, pay orders. */
	static final List<Map<String, Object>> submissions = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
		// With no file argument and no stubs/server/data.json, data.json in the working folder is
		// used, so the server also starts from inside stubs/server.
		if (args.length < 2 && !Files.exists(file))
			file = Path.of("data.json");
		data = obj(Json.parse(Files.readString(file)));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ContentServer::handle);
		// Four threads serve requests; answer is synchronized, so the shared maps are changed by
		// one request at a time.
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.start();
		System.out.println("ContentServer on http://127.0.0.1:" + port + " with " + file);
	}

	// ---- HTTP ----

	static void handle(HttpExchange ex) throws IOException {
		try {
			// Lower-cased so the endpoints match whatever case the app uses, e.g.
			// "/Content/ZIDList.json" becomes "/content/zidlist.json".
			String path = ex.getRequestURI().getPath().toLowerCase();
			// Param names ignore case ("zid" finds "ZID"). The query is read first and putIfAbsent
			// keeps the first value, so a query value wins over the same name in the body.
			Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			readForm(ex.getRequestURI().getRawQuery(), p);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data"))
				readMultipart(body, type.substring(type.indexOf("boundary=") + 9), p);
			else if (body.length > 0)
				readForm(new String(body, StandardCharsets.ISO_8859_1), p);
			System.out.println(ex.getRequestMethod() + " " + path + " " + p.keySet());
			if (path.endsWith("/utility/imageshow.ashx")) {
				byte[] png = image(p.getOrDefault("U", ""));
				send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
				return;
			}
			// Dropping ".json" makes "/content/list.json" and "/content/list" the same endpoint.
			Object answer = answer(path.replaceAll("\\.json$", ""), p, "http://" + ex.getRequestHeaders().getFirst("Host"));
			if (answer == null)
				send(ex, 404, "application/json; charset=utf-8", Json.write(status(false, "no such page: " + path)).getBytes(StandardCharsets.UTF_8));
			else
				send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		// For HttpServer, -1 means no body, while 0 would mean a chunked body of unknown length.
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Adds "a=1&b=2" pairs; the first value of a name wins. Bad escapes are kept as sent. */
	static void readForm(String s, Map<String, String> p) {
		if (s == null)
			return;
		for (String pair : s.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			// A name without '=' gets the empty value.
			String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
			p.putIfAbsent(k, v);
		}
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			// URLDecoder rejects bad escapes such as "%zz"; the text is then kept undecoded.
			return s;
		}
	}

	/** Fields of a multipart body become params; a file part becomes "name" = "file:size:fileName". */
	static void readMultipart(byte[] body, String boundary, Map<String, String> p) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		// The preamble and the closing "--" part have no blank line after headers, so they are
		// skipped below.
		for (String part : text.split(Pattern.quote("--" + boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0)
				continue;
			String headers = part.substring(0, head), value = part.substring(head + 4);
			// Drops the CRLF that belongs to the next boundary line.
			if (value.endsWith("\r\n"))
				value = value.substring(0, value.length() - 2);
			String name = between(headers, "name=\"", "\"");
			if (name == null)
				continue;
			String fileName = between(headers, "filename=\"", "\"");
			if (fileName != null)
				p.putIfAbsent(name, "file:" + value.length() + ":" + decode(fileName));
			else
				p.putIfAbsent(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}

	static String between(String s, String a, String b) {
		int i = s.indexOf(a);
		// A missing closing quote makes substring throw, which handle answers with a 500.
		return i < 0 ? null : s.substring(i + a.length(), s.indexOf(b, i + a.length()));
	}

	// ---- the endpoints ----

	/** The answer to one request, or null for an unknown path. host is "http://name:port". */
	static synchronized Object answer(String path, Map<String, String> p, String host) {
		switch (path) {
		// Without a ZID param num gives 0, so the top sections are listed.
		case "/content/zidlist": { // the home configuration: the sections under ZID (0 = top)
			Map<String, Object> home = obj(data.get("Home"));
			List<Object> sections = new ArrayList<>();
			for (Object s : list(data.get("Sections")))
				if (num(obj(s).get("ParentZID")) == num(p.get("ZID")))
					sections.add(section(obj(s), host));
			Map<String, Object> a = page(sections, p, 20, "Items");
			a.put("UIControl", home.getOrDefault("UIControl", 0));
			a.put("WebModeInfo", home.getOrDefault("WebModeInfo", map("Type", 0)));
			a.put("MenuActionItems", home.getOrDefault("MenuActionItems", List.of()));
			// ModulePage is sent only when the request sets AllowDynaPage to "1".
			if (home.containsKey("ModulePage") && "1".equals(p.get("AllowDynaPage")))
				a.put("ModulePage", home.get("ModulePage"));
			return a;
		}
		case "/content/ziditems": { // one section with its actions
			Map<String, Object> s = find("Sections", "ZID", p.get("ZID"));
			if (s == null)
				return status(false, "No such section: " + p.get("ZID"));
			Map<String, Object> a = section(s, host);
			a.put("StatusInfo", info(true, ""));
			return a;
		}
		case "/content/list": { // a list by ActionID (and ZID, SourceID where the list names them), one page
			// The first matching list wins. A list with ZID 0 or no SourceID matches any ZID or
			// SourceID.
			Map<String, Object> l = null;
			for (Object o : list(data.get("Lists")))
				if (l == null && num(obj(o).get("ActionID")) == num(p.get("ActionID"))
						&& (num(obj(o).get("ZID")) == 0 || num(obj(o).get("ZID")) == num(p.get("ZID")))
						&& (str(obj(o).get("SourceID")).isEmpty() || str(obj(o).get("SourceID")).equals(p.get("SourceID"))))
					l = obj(o);
			if (l == null)
				return status(false, "No such list: ActionID " + p.get("ActionID"));
			List<Object> items = new ArrayList<>();
			for (Object o : list(l.get("Items")))
				if (p.getOrDefault("CataID", "").isEmpty() || str(obj(o).get("CataID")).equals(p.get("CataID")))
					items.add(entry(obj(o), host));
			Map<String, Object> a = page(items, p, num(l.getOrDefault("PageSize", 10)), "Items");
			a.put("Title", l.getOrDefault("Title", ""));
			List<Object> labels = new ArrayList<>(); // the label whose CataID the request names is the selected one
			for (Object o : list(l.getOrDefault("MenuActionItems", List.of()))) {
				Map<String, Object> label = new LinkedHashMap<>(obj(o));
				// With no CataID in the request, the label with an empty ActionParam is the
				// selected one.
				label.put("IsSelected", str(label.get("ActionParam")).equals(
						p.getOrDefault("CataID", "").isEmpty() ? "" : "&CataID=" + p.get("CataID")));
				labels.add(label);
			}
			a.put("MenuActionItems", labels);
			a.put("GridItems", l.getOrDefault("GridItems", List.of()));
			Map<String, Object> paging = obj(a.get("PageInfo"));
			// The ActionItem is added only when pages remain, e.g. on page 1 of 3 but not on page
			// 3 of 3.
			if (num(paging.get("CurrentPage")) < num(paging.get("TotalPage"))) // more pages: the list itself, for the post pages
				a.put("ActionItem", map("Type", 1, "ActionID", num(p.get("ActionID")), "ZID", num(p.get("ZID")),
						"SourceID", p.getOrDefault("SourceID", ""), "UIControl", num(p.get("UIControl"))));
			return a;
		}
		case "/content/show": { // a content page by SourceID; Nav (or CurrentPage) picks its page
			Map<String, Object> c = find("Pages", "SourceID", p.get("SourceID"));
			if (c == null)
				return status(false, "No such page: " + p.get("SourceID"));
			Map<String, Object> a = new LinkedHashMap<>(c);
			a.put("StatusInfo", info(true, ""));
			List<Object> pages = list(c.get("Pages"));
			// The raw pages are not sent; only the chosen page's segments go out.
			a.remove("Pages");
			if (!pages.isEmpty()) {
				// Nav wins over CurrentPage and is clamped to 1..pages: Nav 9 on 3 pages gives
				// page 3, and a non-number (0) gives page 1.
				int n = Math.max(1, Math.min(pages.size(), num(p.getOrDefault("Nav", p.getOrDefault("CurrentPage", "1")))));
				List<Object> segments = new ArrayList<>(list(pages.get(n - 1)));
				// Type -1 segments are the previous and next links, added after the page's own
				// segments.
				if (n > 1)
					segments.add(map("Type", -1, "Text", "« " + (n - 1), "Nav", String.valueOf(n - 1)));
				if (n < pages.size())
					segments.add(map("Type", -1, "Text", (n + 1) + " »", "Nav", String.valueOf(n + 1)));
				a.put("Segments", segments);
				a.put("PageID", n);
				a.put("PageInfo", map("CurrentPage", n, "TotalPage", pages.size()));
			}
			return a;
		}
		case "/content/zactionitem": // one action item by its id (a pushed item)
		case "/content/share2actionitem": { // ... or by the id a shared link carries
			// ID wins over AIID when both are sent.
			Map<String, Object> i = find("ActionItems", "AIID", p.getOrDefault("ID", p.get("AIID")));
			return i == null ? status(false, "No such item") : map("StatusInfo", info(true, ""), "ActionItem", i.get("ActionItem"));
		}
		case "/content/share2aiidnew": { // sharing: a form to fill in when the share type has one, else stored
			// Matches the ShareType of a form; the param name ignores case like all params.
			Map<String, Object> f = find("Forms", "ShareType", p.get("sharetype"));
			if (f == null) {
				// A share type without a form is only stored, and the answer carries Status "0".
				submissions.add(new LinkedHashMap<>(p));
				return status(false, "Shared: " + p.getOrDefault("title", ""));
			}
			return form(f, p);
		}
		case "/content/dynapage": { // a module page by DynaID
			Map<String, Object> d = find("DynaPages", "DynaID", p.get("DynaID"));
			if (d == null)
				return status(false, "No such page: DynaID " + p.get("DynaID"));
			Map<String, Object> a = new LinkedHashMap<>(d);
			a.put("StatusInfo", info(true, ""));
			return a;
		}
		case "/content/newcheck": { // how much new content there is since LastID, and the newest
			int count = 0;
			Map<String, Object> newest = null;
			for (Object o : list(data.get("NewContent")))
				if (num(obj(o).get("ID")) > num(p.get("LastID"))) {
					count++;
					if (newest == null || num(obj(o).get("ID")) > num(newest.get("ID")))
						newest = obj(o);
				}
			Map<String, Object> a = status(true, "");
			a.put("NewCount", count);
			if (newest != null) {
				a.put("NewLastID", str(newest.get("ID")));
				a.put("NewContent", newest.get("Content"));
				a.put("ZhuiType", newest.get("ZhuiType"));
				a.put("ZhuiID", newest.get("ZhuiID"));
			}
			return a;
		}
		case "/pay/payget": { // an order for the product named by SourceID, for the pay service
			Map<String, Object> product = find("Products", "SourceID", p.get("SourceID"));
			if (product == null)
				return status(false, "No such product: " + p.get("SourceID"));
			submissions.add(new LinkedHashMap<>(p));
			// The order number is the submission count after this order was added; it grows with
			// every stored request of any kind. The buyer is empty when no one is logged in.
			String order = "out_trade_no=\"" + submissions.size() + "\"&subject=\"" + str(product.get("Title")) + "\"&total_fee=\""
					+ str(product.get("Price")) + "\"&pay_type=\"" + p.getOrDefault("PayType", "") + "\"&buyer=\"" + str(user(p)) + "\"";
			Map<String, Object> a = status(true, "");
			a.put("PayInfo", order);
			a.put("PublicKey", str(data.get("PayPublicKey")));
			return a;
		}
		case "/utility/notify": { // notices newer than LastID, newest first
			List<Object> items = new ArrayList<>();
			for (Object o : list(data.get("Notices")))
				if (num(obj(o).get("ID")) > num(p.get("LastID")))
					items.add(0, o);
			// One notice per page unless the request sets PageSize.
			return page(items, p, 1, "Items");
		}
		case "/utility/update": { // a newer version than the SoftVersion sent, if the data has one
			Map<String, Object> u = obj(data.get("Update"));
			// An empty SoftVersion counts as 0, so any version above 0 is offered.
			if (newer(str(u.get("Version")), p.getOrDefault("SoftVersion", "")))
				return map("StatusInfo", info(true, ""), "NewVersion", u.get("Version"), "UpdateInfo", u.get("UpdateInfo"), "DownloadURL", u.get("DownloadURL"));
			return status(false, "This is the newest version (" + p.getOrDefault("SoftVersion", "") + ")");
		}
		case "/action/show": { // a form by ActionID
			Map<String, Object> f = find("Forms", "ActionID", p.get("ActionID"));
			return f == null ? status(false, "No such form: ActionID " + p.get("ActionID")) : form(f, p);
		}
		case "/action/result": { // a sent form (or a type 4 fetch): stored, answered from the form's data
			Map<String, Object> f = find("Forms", "ActionID", p.get("ActionID"));
			if (f == null)
				return status(false, "No such form: ActionID " + p.get("ActionID"));
			Map<String, Object> sent = new LinkedHashMap<>(p);
			// User is null when the login string names no one.
			sent.put("User", user(p));
			submissions.add(sent);
			System.out.println("stored submission " + submissions.size() + ": " + sent);
			return map("StatusInfo", info(true, str(f.getOrDefault("Reply", "Sent, thank you.")) + " (#" + submissions.size() + ")"),
					"ActionItems", f.getOrDefault("Then", List.of()));
		}
		case "/action/catalog": { // the options of a linked drop-down for the value chosen in the one before
			List<Object> options = new ArrayList<>();
			for (Object o : list(data.get("Catalogs")))
				if (str(obj(o).get("CatalogID")).equals(p.get("CataLogID")) && str(obj(o).get("Parent")).equals(p.getOrDefault("CataValue", "")))
					options.addAll(list(obj(o).get("Options")));
			return map("StatusInfo", info(true, ""), "Options", options);
		}
		case "/passport/userlogin": {
			Map<String, String> u = users.get(p.getOrDefault("u", ""));
			// A missing p param never equals the stored password.
			if (u == null || !u.get("password").equals(p.get("p")))
				return status(false, "Wrong user name or password.");
			return loggedIn(p.get("u"), "Welcome back, " + p.get("u") + ".");
		}
		case "/passport/userreg": {
			// The name is trimmed but the password is kept as sent.
			String name = p.getOrDefault("UserName", "").trim(), password = p.getOrDefault("PassWord", "");
			if (name.isEmpty() || password.isEmpty())
				return status(false, "User name and password are needed.");
			if (users.containsKey(name))
				return status(false, "The user name " + name + " is taken.");
			users.put(name, new LinkedHashMap<>(Map.of("password", password, "phone", p.getOrDefault("UserPhone", ""), "email", p.getOrDefault("UserEmail", ""))));
			return loggedIn(name, "Registered as " + name + ".");
		}
		case "/passport/userregauto": { // a new account with a made-up name and password
			// If "userN" was already registered by hand, "x" is appended until free, e.g.
			// "user3x".
			String name = "user" + (users.size() + 1);
			while (users.containsKey(name))
				name += "x";
			// Six digits, 100000 to 999999.
			String password = String.valueOf(100000 + (int) (Math.random() * 900000));
			users.put(name, new LinkedHashMap<>(Map.of("password", password, "device", p.getOrDefault("DevName", ""))));
			Map<String, Object> a = loggedIn(name, "Account created");
			a.put("UserName", name);
			a.put("PassWord", password);
			return a;
		}
		case "/passport/userpswedit": { // the user is the one the login string (EncryptUserInfo) names
			String name = user(p);
			if (name == null)
				return status(false, "Please log in first.");
			// user() only names users still in users, because a rename drops the old name's login
			// strings.
			if (!users.get(name).get("password").equals(p.get("OldPassWord")))
				return status(false, "The old password is wrong.");
			if (p.getOrDefault("NewPassWord", "").isEmpty())
				return status(false, "The new password is empty.");
			users.get(name).put("password", p.get("NewPassWord"));
			return status(true, "Password changed.");
		}
		case "/passport/usernameedit": {
			String name = user(p), newName = p.getOrDefault("NewUserName", "").trim();
			if (name == null)
				return status(false, "Please log in first.");
			if (!users.get(name).get("password").equals(p.get("PassWord")))
				return status(false, "The password is wrong.");
			if (newName.isEmpty() || users.containsKey(newName))
				return status(false, newName.isEmpty() ? "The new user name is empty." : "The user name " + newName + " is taken.");
			// The account moves to the end of the map's order under its new name.
			users.put(newName, users.remove(name));
			// Login strings of the old name are dropped; the app gets a new one below.
			sessions.values().removeIf(name::equals);
			return loggedIn(newName, "Your user name is now " + newName + ".");
		}
		default:
			return null;
		}
	}

	/** An answer that is only a StatusInfo. */
	static Map<String, Object> status(boolean ok, String message) {
		return map("StatusInfo", info(ok, message));
	}

	/** A StatusInfo: Status "1" is success, the app shows Message. */
	static Map<String, Object> info(boolean ok, String message) {
		return map("Status", ok ? "1" : "0", "Message", message);
	}

	/** A success answer with a new login string for the user. */
	static Map<String, Object> loggedIn(String name, String message) {
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, name);
		return map("StatusInfo", info(true, message), "LoginStr", token);
	}

	/** The user named by the login string the app sends (EncryptUserInfo), or null. */
	static String user(Map<String, String> p) {
		return sessions.get(p.getOrDefault("EncryptUserInfo", ""));
	}

	/** One page of items as {"StatusInfo", key: items, "PageInfo"}, by CurrentPage and PageSize. */
	static Map<String, Object> page(List<Object> items, Map<String, String> p, int defaultSize, String key) {
		int size = num(p.getOrDefault("PageSize", String.valueOf(defaultSize)));
		// A PageSize of 0, below 0 or not a number falls back to the endpoint's default.
		if (size <= 0)
			size = defaultSize;
		// Rounds up: 45 items at 20 per page give 3 pages; an empty list still has 1 page.
		int pages = Math.max(1, (items.size() + size - 1) / size);
		// A page past the end is kept and answered with no items.
		int current = Math.max(1, num(p.getOrDefault("CurrentPage", "1")));
		// Computed as long so a huge CurrentPage can't overflow: page 3 at 20 per page starts at
		// item 40.
		int from = (int) Math.min(items.size(), (long) (current - 1) * size);
		return map("StatusInfo", info(true, ""), key, new ArrayList<>(items.subList(from, (int) Math.min(items.size(), (long) from + size))),
				"PageInfo", map("CurrentPage", current, "TotalPage", pages));
	}

	/** A section as the app reads it; its icon (ZIMG) is a full address of ImageShow on this server. */
	static Map<String, Object> section(Map<String, Object> s, String host) {
		Map<String, Object> a = new LinkedHashMap<>(s);
		a.remove("ParentZID");
		a.put("ZIMG", host + "/utility/ImageShow.ashx?U=" + str(s.get("ZIMG")));
		return a;
	}

	/** A list entry as the app reads it; a bare icon name (IconURL) becomes a full address of ImageShow on this server. */
	static Map<String, Object> entry(Map<String, Object> e, String host) {
		Map<String, Object> a = new LinkedHashMap<>(e);
		// Icons that already start with "http" are kept as they are.
		if (!str(e.get("IconURL")).isEmpty() && !str(e.get("IconURL")).startsWith("http"))
			a.put("IconURL", host + "/utility/ImageShow.ashx?U=" + str(e.get("IconURL")));
		return a;
	}

	/** A form with StatusInfo; "{name}" in its texts is replaced by the request's param name (a share's title...); a field rule's count such as "{4}" stays. */
	static Map<String, Object> form(Map<String, Object> f, Map<String, String> p) {
		// Placeholders are filled in the JSON text. Only names starting with a letter match, so a
		// rule count such as "{4}" stays.
		Map<String, Object> a = obj(Json.parse(fill(Json.write(f), p)));
		// These keys are only for the server and are not sent to the app.
		a.remove("Reply");
		a.remove("Then");
		a.remove("ShareType");
		a.put("StatusInfo", info(true, ""));
		return a;
	}

	static String fill(String jsonText, Map<String, String> p) {
		Matcher m = Pattern.compile("\\{([A-Za-z]\\w*)\\}").matcher(jsonText);
		StringBuilder b = new StringBuilder();
		while (m.find()) {
			// The value is JSON-escaped and its quotes are cut off, so it fits inside a string:
			// a"b becomes a\"b.
			String v = Json.write(p.getOrDefault(m.group(1), ""));
			// quoteReplacement keeps '$' and '\' in the value literal.
			m.appendReplacement(b, Matcher.quoteReplacement(v.substring(1, v.length() - 1)));
		}
		return m.appendTail(b).toString();
	}

	/** The first record of the data's array whose key equals value (as text). */
	static Map<String, Object> find(String array, String key, String value) {
		for (Object o : list(data.get(array)))
			if (str(obj(o).get(key)).equals(value))
				return obj(o);
		return null;
	}

	/** Whether version a (like "1.2.0") is later than b. */
	static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int k = 0; k < Math.max(x.length, y.length); k++) {
			// Missing or non-numeric parts count as 0: "1.2" equals "1.2.0", and "1.10" is later
			// than "1.9".
			int d = num(k < x.length ? x[k] : "0") - num(k < y.length ? y[k] : "0");
			if (d != 0)
				return d > 0;
		}
		return false;
	}

	// ---- images: solid colour PNGs made from the data's "Images" ----

	/**
	 * The image named by u (a name, or an address ending in "/name" or "U=name"), or null. A name
	 * like "news_48x48.png" is the image "news.png" at 48 by 48 (the home icons ask so).
	 */
	static byte[] image(String u) {
		String name = u.substring(u.lastIndexOf('/') + 1);
		name = name.substring(name.lastIndexOf("U=") < 0 ? 0 : name.lastIndexOf("U=") + 2);
		Matcher sized = Pattern.compile("(.*)_(\\d{1,4})x(\\d{1,4})(\\.\\w+)").matcher(name);
		if (sized.matches())
			name = sized.group(1) + sized.group(4);
		for (Object o : list(data.get("Images"))) {
			Map<String, Object> img = obj(o);
			if (img.get("Name").equals(name))
				return png(sized.matches() ? num(sized.group(2)) : num(img.get("Width")), sized.matches() ? num(sized.group(3)) : num(img.get("Height")),
						Integer.parseInt(str(img.get("Color")).substring(1), 16));
		}
		return null;
	}

	static byte[] png(int w, int h, int rgb) {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			// Each scanline starts with filter type 0 (none), as PNG requires.
			raw.write(0);
			for (int x = 0; x < w; x++) {
				// write(int) keeps the low 8 bits, so the shifts give red, green and blue.
				raw.write(rgb >> 16);
				raw.write(rgb >> 8);
				raw.write(rgb);
			}
		}
		// Deflater's default zlib format is what IDAT needs.
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		while (!deflater.finished())
			z.write(buf, 0, deflater.deflate(buf));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", new byte[] { (byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
				(byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		int n = body.length;
		// The big-endian length counts only the body, not the type or the CRC.
		out.writeBytes(new byte[] { (byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n });
		out.writeBytes(t);
		out.writeBytes(body);
		CRC32 crc = new CRC32();
		// PNG takes the CRC over the type and the body, not the length.
		crc.update(t);
		crc.update(body);
		long c = crc.getValue();
		out.writeBytes(new byte[] { (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c });
	}

	// ---- small helpers over parsed JSON ----

	@SuppressWarnings("unchecked")
	static Map<String, Object> obj(Object o) {
		return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o;
	}

	@SuppressWarnings("unchecked")
	static List<Object> list(Object o) {
		return o == null ? new ArrayList<>() : (List<Object>) o;
	}

	static String str(Object o) {
		// Whole doubles lose their ".0": 3.0 gives "3", 2.5 gives "2.5".
		return o == null ? "" : o instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : String.valueOf(o);
	}

	static int num(Object o) {
		try {
			// Truncates ("2.9" gives 2); null, "" and non-numbers give 0.
			return (int) Double.parseDouble(str(o));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Builds an object from key, value, key, value... */
	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	// ---- JSON: parse to Map / List / String / Double / Boolean / null, and write back ----

	static final class Json {
		private final String s;
		private int i;

		private Json(String s) {
			this.s = s;
		}

		static Object parse(String s) {
			Json j = new Json(s);
			Object v = j.value();
			j.space();
			// Anything left after the value, other than whitespace, is an error.
			if (j.i != s.length())
				throw j.error("end of text");
			return v;
		}

		private RuntimeException error(String expected) {
			return new IllegalArgumentException("JSON: expected " + expected + " at " + i);
		}

		private void space() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i)))
				i++;
		}

		private boolean take(char c) {
			space();
			if (i < s.length() && s.charAt(i) == c) {
				i++;
				return true;
			}
			return false;
		}

		private Object value() {
			space();
			if (i >= s.length())
				throw error("a value");
			char c = s.charAt(i);
			if (take('{')) {
				Map<String, Object> m = new LinkedHashMap<>();
				if (take('}'))
					return m;
				do {
					space();
					String k = string();
					if (!take(':'))
						throw error("':'");
					// A repeated key keeps its last value.
					m.put(k, value());
				} while (take(','));
				if (!take('}'))
					throw error("'}'");
				return m;
			}
			if (take('[')) {
				List<Object> l = new ArrayList<>();
				if (take(']'))
					return l;
				do
					l.add(value());
				while (take(','));
				if (!take(']'))
					throw error("']'");
				return l;
			}
			if (c == '"')
				return string();
			for (String word : new String[] { "true", "false", "null" })
				if (s.startsWith(word, i)) {
					i += word.length();
					return word.equals("null") ? null : Boolean.valueOf(word);
				}
			int start = i;
			// The number chars are taken loosely; Double.valueOf then throws on a bad form such as
			// "1-2".
			while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
				i++;
			if (start == i)
				throw error("a value");
			// Every number becomes a Double: 20 is 20.0 here and is written back as 20.
			return Double.valueOf(s.substring(start, i));
		}

		private String string() {
			if (i >= s.length() || s.charAt(i) != '"')
				throw error("'\"'");
			StringBuilder b = new StringBuilder();
			// An unterminated string runs past the end and throws.
			for (i++; s.charAt(i) != '"'; i++) {
				char c = s.charAt(i);
				if (c == '\\') {
					c = s.charAt(++i);
					switch (c) {
					case 'n': b.append('\n'); break;
					case 't': b.append('\t'); break;
					case 'r': b.append('\r'); break;
					case 'b': b.append('\b'); break;
					case 'f': b.append('\f'); break;
					case 'u': b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
					// Other escapes (\" \\ \/) give the char itself.
					default: b.append(c);
					}
				} else
					b.append(c);
			}
			i++;
			return b.toString();
		}

		static String write(Object v) {
			StringBuilder b = new StringBuilder();
			write(v, b);
			return b.toString();
		}

		private static void write(Object v, StringBuilder b) {
			if (v instanceof Map<?, ?> m) {
				b.append('{');
				String sep = "";
				for (Map.Entry<?, ?> e : m.entrySet()) {
					b.append(sep);
					write(String.valueOf(e.getKey()), b);
					b.append(':');
					write(e.getValue(), b);
					sep = ",";
				}
				b.append('}');
			} else if (v instanceof List<?> l) {
				b.append('[');
				for (int k = 0; k < l.size(); k++) {
					if (k > 0)
						b.append(',');
					write(l.get(k), b);
				}
				b.append(']');
			} else if (v instanceof String t) {
				b.append('"');
				for (char c : t.toCharArray()) {
					if (c == '"' || c == '\\')
						b.append('\\').append(c);
					else if (c < 0x20)
						b.append(String.format("\\u%04x", (int) c));
					else
						b.append(c);
				}
				b.append('"');
			} else if (v instanceof Double || v instanceof Integer || v instanceof Long)
				b.append(str(v));
			else
				b.append(v);
		}
	}
}
