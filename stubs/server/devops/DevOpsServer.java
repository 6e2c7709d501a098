// Stand-in for the DevOps server the app talks to (the real server can't be had).
// It answers each `cmd` from its own data file (data.json); it is not the real server.
package devops;

import com.alibaba.fastjson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class DevOpsServer {
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private JSONObject data;
	private HttpServer http;

	public static DevOpsServer start(int port) throws IOException {
		DevOpsServer s = new DevOpsServer();
		s.data = JSON.parseObject(Files.readString(Path.of(System.getProperty("devops.data", "stubs/server/data.json"))));
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.http.createContext("/", s::handle);
		s.http.setExecutor(s.pool);
		s.http.start();
		return s;
	}

	public int port() { return http.getAddress().getPort(); }

	public void stop() { http.stop(0); pool.shutdown(); }

	public static void main(String[] args) throws IOException {
		DevOpsServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("DevOps stand-in on 127.0.0.1:" + s.port());
	}

	private void handle(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), UTF_8), cmd = "", q = ex.getRequestURI().getQuery();
		for (String p : q == null ? new String[0] : q.split("&"))
			if (p.startsWith("cmd=")) cmd = p.substring(4);
		JSONObject req = new JSONObject();
		try {
			if (JSON.parse(body) instanceof JSONObject j) req = j;
		} catch (RuntimeException ignored) { }
		byte[] out = answer(cmd, req).getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(out); }
	}

	private synchronized String answer(String cmd, JSONObject req) {
		JSONObject r = new JSONObject(true), resp = new JSONObject(true);
		resp.put("requestCommand", cmd);
		boolean ok;
		try { ok = run(cmd, req, r); } catch (RuntimeException e) { ok = false; }
		resp.put("responseCommand", ok ? "OK" : "Fail");
		if (cmd.equals("APPDataUploadCmd") || cmd.equals("APPDataUpdateSearchCmd")) r.put("resp", resp);
		else r.putAll(resp);
		return r.toJSONString();
	}

	private boolean run(String cmd, JSONObject req, JSONObject r) {
		String name = req.getString("userName");
		JSONObject u = user(name);
		// echo the request's key fields
		r.putAll(one(req, "userName", "accountName", "userAccountName", "deviceId", "qr", "templateCode", "startTime", "endTime"));
		switch (cmd) {
			case "WeixinGetNavbarPathCmd" -> {
				if (u == null || !u.getString("pwd").equals(req.getString("password"))) return false;
				r.put("role", u.getString("roleID"));
				r.putAll(one(u, "roleName=roleNameCn", "company", "companyId=companyID"));
			}
			case "APPDataUpdateSearchCmd" -> {
				JSONObject a = user(req.getString("accountName"));
				if (a == null) return false;
				r.put("account", pick(rows("accounts").filter(x -> x.getIntValue("companyID") == a.getIntValue("companyID"))));
				r.put("assets", pick(rows("assets").filter(x -> x.getIntValue("companyId") == a.getIntValue("companyID")),
						"id", "nameCn", "lableCode", "typeId", "typeName", "company", "companyId"));
				r.put("assetsType", pick(rows("assetsType")));
				r.put("templete", pick(rows("templete")));
				r.put("relation", pick(rows("relation")));
			}
			case "APPDataUploadCmd" -> {
				if (u == null) return false;
				int n = 0;
				for (JSONObject o : list(req, "orderItems")) {
					JSONObject copy = one(o);
					if (copy.getIntValue("id") == 0)
						copy.put("id", rows("orders").mapToInt(x -> x.getIntValue("id")).max().orElse(0) + 1);
					data.getJSONArray("orders").add(copy);
					n++;
				}
				String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				for (JSONObject table : list(req, "checkItems")) {
					String tpl = str(table.get("dbTableName")).replaceFirst("^Check_", "").replaceFirst("_RoleId$", "");
					for (JSONObject item : list(table, "items")) {
						JSONObject col = new JSONObject();
						for (JSONObject c : list(item, "row")) col.put(c.getString("colName"), c.get("value"));
						if (col.isEmpty()) continue;
						JSONObject dev = device(col.getString("LabelId")), rec = one(col, "deviceId=LabelId");
						if (dev != null) rec.put("deviceName", dev.get("nameCn"));
						rec.put("templateCode", tpl);
						rec.put("checkUser", empty(col.getString("CheckUser")) ? name : col.get("CheckUser"));
						rec.put("timestamp", now);
						rec.putAll(one(col, "status=AlarmRunning", "note=Note"));
						data.getJSONArray("checks").add(rec);
						n++;
					}
				}
				r.put("sum", String.valueOf(n));
			}
			case "MaintenanceOrderSearchCmd" -> {
				String who = req.getString("userAccountName"), kw = req.getString("keyword"), at = req.getString("address");
				if (user(who) == null) return false;
				r.put("items", pick(newest(rows("orders").filter(o -> who.equals(o.getString("userAccountName"))
						&& (req.get("status") == null || o.getIntValue("status") == req.getIntValue("status"))
						&& inRange(o.getString("disposeTime"), req)
						&& (empty(kw) || has(o, kw, "deviceNameCn", "faultReport", "orderCode"))
						&& (empty(at) || has(o, at, "building", "position"))), "disposeTime", null)));
			}
			case "MaintainrepairInfosSearchCmd", "MaintainAdvancedSearchCmd", "ManagerMaintainInfoSearchCmd" -> {
				if (u == null) return false;
				boolean adv = cmd.startsWith("MaintainA"), mgr = cmd.startsWith("Manager");
				Set<String> who = mgr ? companyUsers(u) : Set.of(name);
				JSONArray found = pick(newest(rows("maintain").filter(m -> who.contains(m.getString("maintainUser"))
						&& (!adv || inRange(m.getString("checkTime"), req))), "checkTime", req),
						"deviceName", "checkTime", "maintainUser", "repairInfo");
				if (!mgr) found.forEach(o -> ((JSONObject) o).remove("maintainUser"));
				items(r, found);
			}
			case "ManagerCheckInfoSearchCmd", "CheckInfosSearchByTemplateCmd" -> {
				if (u == null) return false;
				String tpl = req.getString("templateCode");
				boolean mgr = cmd.startsWith("Manager");
				Set<String> who = mgr ? companyUsers(u) : Set.of(name);
				Stream<JSONObject> found = newest(rows("checks").filter(c -> who.contains(c.getString("checkUser"))
						&& (mgr && empty(tpl) || Objects.equals(tpl, c.getString("templateCode")))), "timestamp", req);
				items(r, mgr ? pick(found, "deviceName", "checkTime=timestamp", "checkUser", "deviceStatus=status")
						: pick(found, "deviceName", "timestamp", "status", "note"));
			}
			case "GetCheckTemplateCmd" -> {
				JSONObject d = device(req.getString("deviceId"));
				if (d == null) return false;
				r.putAll(one(d, "deviceName=nameCn", "company"));
				String tpl = find("relation", "typeCode", find("assetsType", "id", d.getString("typeId")).getString("typeCode"))
						.getString("templeteCode");
				r.put("items", pick(rows("templete").filter(t -> Objects.equals(tpl, t.getString("templeteCode"))),
						"nameEn", "nameCn", "templateCode=templeteCode", "dataType", "defaultValue", "allValue"));
			}
			case "CheckSiteInspectionSearchCmd" -> {
				JSONObject d = device(req.getString("deviceId"));
				if (d == null) return false;
				r.put("item", pick(newest(rows("checks").filter(c -> device(c.getString("deviceId")) == d).map(c -> { JSONObject m = one(d); m.putAll(c); return m; }),
						"timestamp", null), "company", "deviceName", "deviceType", "checkTime=timestamp", "deviceNum=deviceNo"));
			}
			case "RealTimeDataByTemplateCmd" -> {
				JSONObject d = device(req.getString("qr"));
				if (d == null) return false;
				r.putAll(one(d, "id", "deviceName=nameCn", "deviceType", "company"));
				r.put("items", pick(rows("realtime").filter(x -> device(x.getString("deviceId")) == d),
						"nameCn", "nameEn", "dataType", "realdata"));
			}
			case "APPCheckRouteSearchCmd" -> {
				String who = req.getString("userAccountName");
				JSONArray routes = pick(rows("routes").filter(x -> Objects.equals(who, x.getString("userAccountName"))),
						"id", "routeName", "deviceIds");
				if (routes.isEmpty()) return false;
				for (Object o : routes) {
					JSONObject route = (JSONObject) o;
					route.put("item", pick(Arrays.stream(str(route.get("deviceIds")).split(","))
							.map(s -> device(s.trim())).filter(Objects::nonNull), "id", "nameCn", "deviceNo", "position",
							"buildingCn=building", "labelQr=lableCode", "deviceClassifyCn=typeName"));
				}
				r.put("item", routes);
			}
			case "HasOnLineCmd" -> { }
			default -> { return false; }
		}
		return true;
	}

	private Stream<JSONObject> rows(String table) {
		return data.getJSONArray(table).stream().map(o -> (JSONObject) o);
	}

	private JSONObject find(String table, String key, String value) {
		return rows(table).filter(o -> value != null && value.equals(o.getString(key))).findFirst().orElse(null);
	}

	private JSONObject user(String account) { return find("accounts", "account", account); }

	private Set<String> companyUsers(JSONObject u) {
		return rows("accounts").filter(a -> Objects.equals(a.getString("companyID"), u.getString("companyID")))
				.map(a -> a.getString("account")).collect(Collectors.toSet());
	}

	/** A device by its lableCode, or by its id written as a string. */
	private JSONObject device(String key) {
		JSONObject d = find("assets", "lableCode", key);
		return d != null ? d : find("assets", "id", key);
	}

	private static List<JSONObject> list(JSONObject o, String key) {
		JSONArray a = o.getJSONArray(key);
		return a == null ? List.of() : a.toJavaList(JSONObject.class);
	}

	private static boolean empty(String s) { return s == null || s.isEmpty(); }

	private static String str(Object o) { return o == null ? "" : o.toString(); }

	private static String day(String s) { return s.substring(0, Math.min(10, s.length())); }

	private static boolean inRange(String date, JSONObject req) {
		String d = day(str(date)), from = req.getString("startTime"), to = req.getString("endTime");
		return (empty(from) || d.compareTo(day(from)) >= 0) && (empty(to) || d.compareTo(day(to)) <= 0);
	}

	private static boolean has(JSONObject o, String text, String... keys) {
		return Stream.of(keys).anyMatch(k -> str(o.get(k)).contains(text));
	}

	/** Newest first by time; at most req.sum rows when that is a positive int. */
	private static Stream<JSONObject> newest(Stream<JSONObject> s, String time, JSONObject req) {
		s = s.sorted(Comparator.comparing((JSONObject o) -> str(o.get(time))).reversed());
		int max = 0;
		try { max = Integer.parseInt(String.valueOf(req == null ? null : req.get("sum")).trim()); }
		catch (NumberFormatException ignored) { }
		return max > 0 ? s.limit(max) : s;
	}

	/** Copy of the given keys of o (all if none); "out=in" renames. */
	private static JSONObject one(JSONObject o, String... keys) {
		JSONObject p = new JSONObject(true);
		if (keys.length == 0) p.putAll(o);
		for (String k : keys) {
			String[] kv = k.split("=");
			if (o.get(kv[kv.length - 1]) != null) p.put(kv[0], o.get(kv[kv.length - 1]));
		}
		return p;
	}

	private static JSONArray pick(Stream<JSONObject> rows, String... keys) {
		JSONArray a = new JSONArray();
		rows.forEach(o -> a.add(one(o, keys)));
		return a;
	}

	private static void items(JSONObject r, JSONArray found) {
		r.put("sum", String.valueOf(found.size()));
		r.put("items", found);
	}
}
