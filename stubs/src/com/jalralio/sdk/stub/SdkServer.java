// Stand-in for the SDK's server (sign-in, pay, real-name and play time): a small JDK HTTP server on 127.0.0.1.
package com.jalralio.sdk.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * One path a PRequest call; answers {"result":0,"data":...}, or result 1 with msg when refused.
 * Accounts live in memory, a new uid each; the public fields are its settings.
 */
public class SdkServer {
	public int version;
	public String isForce = "0";
	public boolean notice, icon, guest, bindOpen, bindOpenForce, payNeedsIdcard, paid;
	public int loginSwitch = 1;
	public int minorTime, tipTime;
	public final List<Map<String, Object>> accounts = new ArrayList<>();
	public final Map<String, String> codes = new HashMap<>();
	public final Map<String, Integer> played = new HashMap<>();
	private final HttpServer server;
	private final Random random = new Random();

	public SdkServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			Map<String, String> p = new HashMap<>();
			for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) p.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
			Map<String, Object> out = new HashMap<>();
			Object data;
			synchronized (this) {
				data = answer(ex.getRequestURI().getPath().substring(1), p);
			}
			boolean refused = data instanceof String;
			out.put("result", refused ? 1 : 0);
			out.put("msg", refused ? data : "ok");
			out.put("data", refused ? ("请先实名认证".equals(data) ? Map.of("isIdcard", "1") : Map.of()) : data);
			byte[] body = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public Map<String, Object> find(String key, String value) {
		for (Map<String, Object> a : accounts) {
			if (value != null && value.equals(a.get(key))) return a;
		}
		return null;
	}

	private Map<String, Object> account(String account, String password, String istemp) {
		Map<String, Object> a = new HashMap<>(Map.of("uid", String.valueOf(10001 + accounts.size()), "account", account,
				"password", password, "istemp", istemp, "sessionid", Long.toHexString(random.nextLong()), "idcard", "", "phone", ""));
		accounts.add(a);
		return a;
	}

	// The account as a login answers it, with its play time left today for a minor.
	private Object loggedIn(Map<String, Object> a) {
		Map<String, Object> d = new HashMap<>(a);
		if (minorTime > 0) {
			int left = Math.min(minorTime, played.getOrDefault(a.get("uid"), minorTime));
			d.put("infant", Map.of("ltime", left, "ntime", tipTime, "nmsg", "今日游戏时间即将用完", "msg", "今日游戏时间已用完"));
		}
		return d;
	}

	private Object answer(String path, Map<String, String> p) {
		Map<String, Object> a = p.containsKey("uid") ? find("uid", p.get("uid")) : find("account", p.get("account"));
		switch (path) {
			case "sdk/version":
				return version > Integer.parseInt(p.get("version")) ? Map.of("status", 1, "download_url", url() + "app.apk", "is_force", isForce) : Map.of("status", 0);
			case "sdk/notice":
				return Map.of("notice_data", Map.of("isShow", notice ? "1" : "0", "data", "公告", "url", url() + "notice", "time", "5"),
						"dialog_data", Map.of("iconshow", icon ? "yes" : "no", "iconinfo", List.of(Map.of("name", "客服", "url", url() + "service"))));
			case "sdk/guest":
				return Map.of("status", guest);
			case "sdk/switch":
				return Map.of("status", loginSwitch);
			case "user/list":
				List<Object> list = new ArrayList<>();
				for (Map<String, Object> u : accounts) if (p.get("phone").equals(u.get("phone"))) list.add(u);
				return list;
			case "user/create":
				if (a != null) return "账号已存在";
				a = account(p.get("account"), p.get("password"), "4");
				Map<String, Object> c = new HashMap<>((Map<String, Object>) loggedIn(a));
				c.putAll(Map.of("username", a.get("account"), "channelUserName", a.get("account"), "channelid", "1", "channelname", "official",
						"bind_open", bindOpen, "bind_open_force", bindOpenForce));
				return c;
			case "user/login":
				return a != null && a.get("password").equals(p.get("password")) ? loggedIn(a) : "账号或密码错误";
			case "user/guest":
				return loggedIn(account("guest" + (accounts.size() + 1), Long.toHexString(random.nextLong()), "3"));
			case "user/code":
				codes.put(p.get("phone"), String.valueOf(1000 + random.nextInt(9000)));
				return Map.of();
			case "user/reset":
				if (a == null || !p.get("phone").equals(a.get("phone")) || !p.get("code").equals(codes.get(p.get("phone")))) return "验证码错误";
				a.put("password", p.get("password"));
				return Map.of();
			case "user/bind":
				if (a == null || !p.get("code").equals(codes.get(p.get("phone")))) return "验证码错误";
				a.put("phone", p.get("phone"));
				return loggedIn(a);
			case "pay/order":
				if (a == null || payNeedsIdcard && "".equals(a.get("idcard"))) return "请先实名认证";
				return Map.of("order", p.get("order"), "types", List.of(Map.of("type", "alipay", "name", "支付宝"), Map.of("type", "wxpay", "name", "微信支付")));
			case "pay/pay":
				return paid ? Map.of() : "未支付";
			case "fcm/realname":
				if (a == null || p.get("name").isEmpty() || p.get("idcard").length() != 18) return "实名认证失败";
				a.put("idcard", p.get("idcard"));
				return Map.of();
			case "fcm/infant":
				played.put(p.get("uid"), Integer.parseInt(p.get("time")));
				return Map.of();
		}
		return "未知请求";
	}
}
