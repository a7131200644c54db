// Stand-in for the app's own HTTP backend, which cannot be had: an in-memory server on 127.0.0.1 that answers the
// app's API (and WeChat's sns/oauth2/access_token), with its catalogue read from /backend/catalogue.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The backend. {@link #main} runs it alone; tests use {@link #start(int)}, {@link #reset()}, {@link #stop()}, the
 * read accessors, and the three operations no app endpoint does (a payment notice, shipping, a report review).
 * Every reply is {code, msg, data}; success is code 0 (huiwan: 200); a missing or unknown token gets code 401.
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 8095;
    public static final int TOKEN_REFUSED = 401;
    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> OPEN = Set.of("/api/login/register_yzm", "/api/login/register",
            "/api/login/forget_yzm", "/api/login/forget", "/api/login/login", "/api/login/wx_login",
            "/api/login/huiwan", "/uiface/UploadImgServlet");

    /** A registered user (tests read these fields). sex: 0 unset, 1 女, 2 男; role 2 = member, agentRole 3 = partner. */
    public static final class User {
        public int id, sex, role = 1, agentRole = 1, tjrId;
        public String phone, pwdHash, name, head, openid, createTime;
        public BigDecimal money, profitOwn = BigDecimal.ZERO, profitRecommend = BigDecimal.ZERO,
                profitPartner = BigDecimal.ZERO;
    }

    private record Sms(String code, int userId, long expires) {}

    private record Part(String name, String filename, byte[] data) {}

    /** A business refusal: becomes the envelope {code, msg}. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private JsonObject cat;
    private final Set<String> catalogueImages = new HashSet<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>(), reports = new ArrayList<>(),
            withdrawals = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int seq;

    private BackendServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer b = new BackendServer(port);
            b.server.start();
            log("listening on " + b.base);
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    /** Forgets every user, token, code, order, report, withdrawal and upload, and reloads the catalogue (stock). */
    public synchronized void reset() {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/catalogue.json")) {
            text = new String(in.readAllBytes(), UTF_8).replace("http://127.0.0.1:" + DEFAULT_PORT + "/", base);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        cat = JsonParser.parseString(text).getAsJsonObject();
        catalogueImages.clear();
        for (Matcher m = Pattern.compile("/img/([^\"/]+)\"").matcher(text); m.find(); ) catalogueImages.add(m.group(1));
        users.clear();
        tokens.clear();
        sms.clear();
        lastSms.clear();
        orders.clear();
        reports.clear();
        withdrawals.clear();
        uploads.clear();
        seq = 0;
    }

    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public synchronized User user(String phone) {
        return byPhone(phone);
    }

    public synchronized List<JsonObject> orders() {
        return orders.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    public synchronized List<JsonObject> reports() {
        return reports.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    public synchronized List<JsonObject> withdrawals() {
        return withdrawals.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** The payment provider's notice that an order was paid (the server never marks one paid on its own). */
    public synchronized void markPaid(String orderno) {
        JsonObject o = orders.stream().filter(x -> x.get("orderno").getAsString().equals(orderno)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no order " + orderno));
        if (o.get("pay_status").getAsInt() == 1) return;
        o.addProperty("pay_status", 1);
        o.addProperty("pay_time", System.currentTimeMillis() / 1000);
        User u = users.get(o.get("user_id").getAsInt());
        String kind = o.get("kind").getAsString();
        if (kind.equals("member")) u.role = 2;
        if (kind.equals("agent")) u.agentRole = 3;
        if (kind.equals("member") || kind.equals("agent")) o.addProperty("status", 2);
        User r = users.get(u.tjrId);
        if (r != null) {
            BigDecimal cut = money(o.get("total").getAsBigDecimal().multiply(new BigDecimal(conf("recommend_rate"))));
            r.profitRecommend = r.profitRecommend.add(cut);
            r.money = r.money.add(cut);
        }
    }

    /** Ships a paid purchase order (status 0 -> 1). */
    public synchronized void ship(int orderId, String company, String trackingNumber) {
        JsonObject o = byId(orders, orderId);
        if (o == null || o.get("pay_status").getAsInt() != 1 || o.get("status").getAsInt() != 0)
            throw new IllegalStateException("order " + orderId + " is not paid and waiting for shipment");
        o.addProperty("status", 1);
        o.addProperty("courier_company", company);
        o.addProperty("tracking_number", trackingNumber);
        o.addProperty("delivery_time", now());
    }

    /** Reviews a report: passed (status_a 1) credits profit to the user's balance; rejected is status_a 2. */
    public synchronized void review(int reportId, boolean passed, String profit) {
        JsonObject r = byId(reports, reportId);
        if (r == null || r.get("status").getAsInt() != 0) throw new IllegalStateException("report " + reportId);
        BigDecimal p = passed ? money(new BigDecimal(profit)) : BigDecimal.ZERO;
        r.addProperty("status", 2);
        r.addProperty("status_a", passed ? 1 : 2);
        r.addProperty("profit", p.toPlainString());
        User u = users.get(r.get("user_id").getAsInt());
        u.money = u.money.add(p);
        u.profitOwn = u.profitOwn.add(p);
    }

    // ---------------------------------------------------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), UTF_8).trim();
            byte[] body = ex.getRequestBody().readAllBytes();
            String method = ex.getRequestMethod();
            log(method + " " + path);
            if (path.startsWith("/img/") || path.startsWith("/news/")) {
                byte[] file;
                String type;
                synchronized (this) {
                    file = path.startsWith("/img/") ? image(path.substring(5)) : newsPage(path.substring(6));
                    type = path.startsWith("/news/") ? "text/html; charset=utf-8" : path.endsWith(".png")
                            ? "image/png" : path.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
                }
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                else send(ex, 200, type, file);
                return;
            }
            boolean wechat = path.equals("/sns/oauth2/access_token");
            if (!method.equals(wechat ? "GET" : "POST")) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(UTF_8));
                return;
            }
            Map<String, String> f = new HashMap<>();
            List<Part> files = new ArrayList<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), f);
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("application/x-www-form-urlencoded")) parseUrlEncoded(new String(body, UTF_8), f);
            if (contentType.startsWith("multipart/form-data")) parseMultipart(contentType, body, f, files);
            JsonObject reply;
            synchronized (this) {
                try {
                    reply = wechat ? accessToken(f) : route(path, f, files);
                } catch (Fail e) {
                    reply = envelope(e.code, e.getMessage(), null);
                }
            }
            if (reply == null) send(ex, 404, "application/json", GSON.toJson(envelope(404, "接口不存在", null)).getBytes(UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private JsonObject route(String path, Map<String, String> f, List<Part> files) {
        User u = OPEN.contains(path) ? null : auth(f);
        switch (path) {
            // ---- account
            case "/api/login/register_yzm": {
                String phone = phone(f);
                if (byPhone(phone) != null) throw new Fail(1, "该手机号已注册");
                return sendCode("register", phone, 0);
            }
            case "/api/login/register": {
                String phone = phone(f), invite = s(f, "invite").trim();
                if (byPhone(phone) != null) throw new Fail(1, "该手机号已注册");
                if (s(f, "pwd").isEmpty()) throw new Fail(1, "请输入密码");
                User inviter = invite.isEmpty() ? null : byPhone(invite);
                if (!invite.isEmpty() && inviter == null) throw new Fail(1, "邀请人不存在");
                useCode("register", phone, s(f, "code"), 0);
                User n = new User();
                n.id = ++seq;
                n.phone = phone;
                n.pwdHash = hash(s(f, "pwd"));
                n.name = "用户" + phone.substring(7);
                n.head = conf("default_head");
                n.money = money(new BigDecimal(conf("start_money")));
                n.tjrId = inviter == null ? 0 : inviter.id;
                n.createTime = now();
                users.put(n.id, n);
                return envelope(0, "注册成功", null);
            }
            case "/api/login/forget_yzm": {
                String phone = phone(f);
                if (byPhone(phone) == null) throw new Fail(1, "该手机号未注册");
                return sendCode("forget", phone, 0);
            }
            case "/api/login/forget": {
                User x = byPhone(phone(f));
                if (x == null) throw new Fail(1, "该手机号未注册");
                if (s(f, "pwd").isEmpty()) throw new Fail(1, "请输入新密码");
                useCode("forget", x.phone, s(f, "code"), 0);
                x.pwdHash = hash(s(f, "pwd"));
                tokens.values().removeIf(id -> id == x.id);
                return envelope(0, "密码已重置,请登录", null);
            }
            case "/api/login/login": {
                User x = byPhone(s(f, "phone"));
                if (x == null || !x.pwdHash.equals(hash(s(f, "pwd")))) throw new Fail(1, "账号或密码错误");
                return envelope(0, "登录成功", login(x));
            }
            case "/api/login/wx_login": {
                String openid = s(f, "openid");
                User x = users.values().stream().filter(y -> !openid.isEmpty() && openid.equals(y.openid)).findFirst()
                        .orElseThrow(() -> new Fail(1, "该微信未绑定账号,请先用手机号登录后绑定微信"));
                return envelope(0, "登录成功", login(x));
            }
            case "/api/login/wx_bind": {
                String openid = s(f, "openid");
                if (openid.isEmpty()) throw new Fail(1, "微信授权失败");
                if (users.values().stream().anyMatch(y -> y != u && openid.equals(y.openid)))
                    throw new Fail(1, "该微信已绑定其他账号");
                u.openid = openid;
                return envelope(0, "绑定成功", null);
            }
            case "/api/login/huiwan":
                return envelope(200, "ok", conf("huiwan"));
            case "/api/user/index": {
                JsonObject o = new JsonObject();
                o.add("user", userBean(u));
                return ok(o);
            }
            case "/api/user/edit_information": {
                String sex = s(f, "sex");
                if (s(f, "name").trim().isEmpty()) throw new Fail(1, "请填写昵称");
                if (!sex.equals("1") && !sex.equals("2")) throw new Fail(1, "请正确填写性别");
                u.name = s(f, "name").trim();
                u.sex = Integer.parseInt(sex);
                files.stream().filter(p -> p.name.equals("head")).reduce((a, b) -> b).ifPresent(p -> u.head = store(p));
                return envelope(0, "保存成功", null);
            }
            case "/api/user/edit_pwd": {
                if (!u.pwdHash.equals(hash(s(f, "pwd")))) throw new Fail(1, "旧密码错误");
                if (s(f, "npwd").isEmpty() || !s(f, "npwd").equals(s(f, "z_npwd")))
                    throw new Fail(2, "两次密码输入不同");
                u.pwdHash = hash(s(f, "npwd"));
                tokens.values().removeIf(id -> id == u.id);
                return envelope(0, "修改成功,请重新登录", null);
            }
            case "/api/user/cancel_account": {
                users.remove(u.id);
                tokens.values().removeIf(id -> id == u.id);
                return envelope(0, "账户已注销", null);
            }
            case "/api/user/edit_phone_yzm": {
                String phone = phone(f);
                if (byPhone(phone) != null) throw new Fail(1, "该手机号已被使用");
                return sendCode("edit_phone", phone, u.id);
            }
            case "/api/user/edit_phone": {
                String phone = phone(f);
                if (!u.pwdHash.equals(hash(s(f, "pwd")))) throw new Fail(1, "登录密码错误");
                if (byPhone(phone) != null) throw new Fail(1, "该手机号已被使用");
                useCode("edit_phone", phone, s(f, "code"), u.id);
                u.phone = phone;
                return envelope(0, "修改手机号成功", null);
            }
            case "/api/index/get_config":
                return ok(cat.get("about"));
            case "/api/user/circle":
                return ok(circle(u));
            case "/api/user/become_member":
                return ok(cat.get("member"));
            case "/api/user/become_agent":
                return ok(cat.get("agent"));
            case "/api/user/own_agent": {
                JsonObject o = new JsonObject();
                o.add("policy_name", cat.get("policy_name"));
                return ok(o);
            }
            case "/api/user/recommend_info": {
                JsonArray a = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("posters")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    p.addProperty("detail", p.get("detail").getAsString().replace("{phone}", u.phone));
                    p.addProperty("my_link", base + "img/qr-" + u.id + ".png");
                    a.add(p);
                }
                return ok(a);
            }
            // ---- wallet
            case "/api/user/user_yue": {
                JsonObject o = new JsonObject();
                o.addProperty("money", u.money);
                o.addProperty("profit_own", u.profitOwn);
                o.addProperty("profit_recommend", u.profitRecommend);
                o.addProperty("profit_partner", u.profitPartner);
                return ok(o);
            }
            case "/api/user/tixian": {
                BigDecimal m = money(dec(f, "money"));
                if (m.signum() <= 0) throw new Fail(1, "请输入正确的提现金额");
                if (s(f, "account").trim().isEmpty() || s(f, "name").trim().isEmpty())
                    throw new Fail(1, "请填写支付宝账号和真实姓名");
                if (m.compareTo(u.money) > 0) throw new Fail(1, "余额不足");
                u.money = u.money.subtract(m);
                JsonObject w = record(u);
                w.addProperty("money", m.toPlainString());
                w.addProperty("account", s(f, "account").trim());
                w.addProperty("name", s(f, "name").trim());
                w.addProperty("type", num(f, "type"));
                w.addProperty("status", 0);
                withdrawals.add(w);
                return envelope(0, "提现申请已提交", null);
            }
            case "/api/order/orderlist":
                return ok(page(bill(u), num(f, "page")));
            // ---- home, news, catalogue
            case "/api/index/index": {
                JsonObject o = new JsonObject();
                o.add("banner", cat.get("banners"));
                o.add("notice", cat.get("notice"));
                JsonArray life = new JsonArray(), rec = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("living_expenses")) life.add(pick(e, "id", "img", "name"));
                for (JsonElement e : cat.getAsJsonArray("recovery_items")) rec.add(pick(e, "id"));
                o.add("living_expenses", life);
                o.add("recovery_list", rec);
                return ok(o);
            }
            case "/api/index/info":
                return ok(cat.get("news"));
            case "/api/index/info_detail":
                return ok(item("news", num(f, "id")));
            case "/api/index/get_detail": {
                String tn = s(f, "tn");
                if (!Set.of("living_expenses", "hotel", "plane_ticket", "ticket").contains(tn))
                    throw new Fail(1, "类型不存在");
                return ok(detail(item(tn, num(f, "id"))));
            }
            case "/api/order/livingprice_info": {
                JsonElement prices = cat.getAsJsonObject("living_prices").get(s(f, "living_id"));
                if (prices == null) throw new Fail(1, "缴费项目不存在");
                return ok(prices);
            }
            case "/api/index/get_list": {
                String tn = s(f, "tn");
                if (!Set.of("hotel", "plane_ticket", "ticket").contains(tn)) throw new Fail(1, "类型不存在");
                return ok(list(page(all(tn), num(f, "page"))));
            }
            case "/api/index/integral_two":
                return ok(where("integral_types", "type", s(f, "type")));
            case "/api/index/integral_two_care":
                return ok(cat.get("care_types"));
            case "/api/index/integral_list":
            case "/api/index/integral_list_two":
                return ok(where("integral_items", "integraltype_id", s(f, "id")));
            case "/api/index/integral_detail":
                return ok(detail(item("integral_items", num(f, "id"))));
            case "/api/index/integral_list_two_care":
                return ok(where("care_items", "care_type_id", s(f, "id")));
            case "/api/index/recovery_list":
                return ok(where("recovery_items", "recovery_type", s(f, "recovery_type")));
            case "/api/index/applyform":
                return envelope(0, "提交成功,请等待审核", pick(report(u, f, files), "id"));
            case "/api/index/productType":
                return ok(cat.get("good_types"));
            case "/api/index/good_list":
                return ok(list(page(where("goods", "type", s(f, "type")), num(f, "page"))));
            case "/api/index/good_detail": {
                JsonObject g = item("goods", num(f, "id")).deepCopy();
                for (String k : List.of("price", "m_price", "u_price")) g.addProperty(k, g.get(k).getAsDouble());
                g.addProperty("count", g.get("count").getAsString());
                return ok(g);
            }
            // ---- orders
            case "/api/order/buyGood": {
                JsonObject g = item("goods", num(f, "good_id"));
                int n = num(f, "count"), stock = g.get("count").getAsInt();
                if (n < 1) throw new Fail(1, "购买数量不正确");
                if (n > stock) throw new Fail(1, "库存不足");
                if (s(f, "recycle_user").isBlank() || s(f, "recycle_phone").isBlank() || s(f, "recycle_area").isBlank())
                    throw new Fail(1, "请填写收货信息");
                g.addProperty("count", stock - n);
                JsonObject o = order(u, "good", f, g, n, g.get("type").getAsInt());
                for (String k : List.of("recycle_user", "recycle_phone", "recycle_area")) o.addProperty(k, s(f, k));
                o.addProperty("phone", s(f, "recycle_phone"));
                return pay(o);
            }
            case "/api/order/expenses": {
                String id = s(f, "order_type_expenses");
                JsonObject item = item("living_expenses", num(f, "order_type_expenses")).deepCopy();
                BigDecimal total = money(dec(f, "total"));
                item.addProperty("u_price", total);
                boolean filled = switch (id) {
                    case "1", "2", "4" -> !s(f, "expenses_position").isBlank() && s(f, "expenses_usercode").length() == 10;
                    case "3" -> !s(f, "expenses_position").isBlank() && !s(f, "expenses_card").isBlank();
                    default -> s(f, "expenses_phone").matches("1\\d{10}");
                };
                if (!filled || total.signum() <= 0) throw new Fail(1, "请将缴费信息填写完整");
                JsonObject o = order(u, "expenses", f, item, 1, 0);
                o.addProperty("order_type_expenses", Integer.parseInt(id));
                o.addProperty("type", Integer.parseInt(id));
                for (String k : List.of("expenses_position", "expenses_usercode", "expenses_comment", "expenses_phone",
                        "expenses_card")) o.addProperty(k, s(f, k));
                o.addProperty("phone", s(f, "expenses_phone"));
                return pay(o);
            }
            case "/api/order/buyHJM": {
                int type = num(f, "order_type"), n = num(f, "count");
                String tn = type == 4 ? "hotel" : type == 5 ? "plane_ticket" : type == 6 ? "ticket" : null;
                if (tn == null) throw new Fail(1, "订单类型不正确");
                if (n < 1 || n > 100) throw new Fail(1, "购买数量不正确");
                return pay(order(u, "hjm", f, item(tn, num(f, "good_id")), n, type));
            }
            case "/api/order/buyMember":
            case "/api/order/buyAgent": {
                boolean member = path.endsWith("buyMember");
                if (member ? u.role == 2 : u.agentRole == 3) throw new Fail(1, member ? "您已是会员" : "您已是合伙人");
                JsonObject offer = new JsonObject();
                offer.addProperty("name", member ? "开通会员" : "成为合伙人");
                offer.addProperty("u_price", cat.getAsJsonObject(member ? "member" : "agent").get("price").getAsString());
                offer.addProperty("img", cat.getAsJsonObject("about").get("logo").getAsString());
                JsonObject o = order(u, member ? "member" : "agent", f, offer, 1, num(f, "order_type"));
                o.addProperty("phone", s(f, "phone"));
                return pay(o);
            }
            case "/api/order/myOrderEx": {
                int t = num(f, "get_type");
                List<JsonObject> l = orders.stream().filter(o -> o.get("user_id").getAsInt() == u.id
                        && o.get("pay_status").getAsInt() == 1 && o.get("status").getAsInt() == t
                        && Set.of("good", "hjm", "expenses").contains(o.get("kind").getAsString()))
                        .sorted(NEWEST).collect(Collectors.toList());
                return ok(page(l, num(f, "page")));
            }
            case "/api/order/myOrderJ": {
                int t = num(f, "get_type");
                List<JsonObject> l = reports.stream().filter(r -> r.get("user_id").getAsInt() == u.id
                        && (t == 1 ? r.get("status").getAsInt() == 0 : t == 2 && r.get("status").getAsInt() == 2))
                        .sorted(NEWEST).collect(Collectors.toList());
                return ok(page(l, num(f, "page")));
            }
            case "/api/order/order_info":
                return ok(ownOrder(u, num(f, "id")));
            case "/api/order/reveiveGoods": {
                JsonObject o = ownOrder(u, num(f, "order_id"));
                if (o.get("status").getAsInt() != 1) throw new Fail(1, "该订单不是待收货状态");
                o.addProperty("status", 2);
                o.addProperty("ok", 1);
                return envelope(0, "确认收货成功", null);
            }
            case "/uiface/UploadImgServlet": {
                JsonObject o = new JsonObject();
                o.addProperty("imgurl", files.stream().filter(p -> p.name.equals("img")).findFirst()
                        .map(this::store).orElse(""));
                return o;
            }
            default:
                return null;
        }
    }

    /** WeChat's own reply to sns/oauth2/access_token: the code decides the openid ("openid-" + code). */
    private JsonObject accessToken(Map<String, String> f) {
        JsonObject o = new JsonObject();
        if (s(f, "appid").isEmpty() || s(f, "secret").isEmpty() || s(f, "code").isEmpty()
                || !s(f, "grant_type").equals("authorization_code")) {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
            return o;
        }
        String code = s(f, "code");
        o.addProperty("access_token", "ACCESS_" + hash("access:" + code).substring(0, 32));
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", "REFRESH_" + hash("refresh:" + code).substring(0, 32));
        o.addProperty("openid", "openid-" + code);
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", "unionid-" + code);
        return o;
    }

    // --------------------------------------------------------------------------------------------------- the work

    private User auth(Map<String, String> f) {
        Integer id = tokens.get(s(f, "token"));
        if (id == null) throw new Fail(TOKEN_REFUSED, "登录已失效,请重新登录");
        User u = users.get(id);
        if (f.containsKey("user_id") && !s(f, "user_id").equals(String.valueOf(u.id)))
            throw new Fail(403, "用户信息不符");
        return u;
    }

    private JsonObject login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("phone", u.phone);
        o.addProperty("token", token);
        o.addProperty("role", u.role);
        o.addProperty("agent_role", u.agentRole);
        return o;
    }

    /** The SMS gateway is a stand-in too: the code goes to the server's log. */
    private JsonObject sendCode(String purpose, String phone, int userId) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(purpose + ":" + phone, new Sms(code, userId, System.currentTimeMillis() + 10 * 60_000));
        lastSms.put(phone, code);
        log("SMS to " + phone + " (" + purpose + "): your code is " + code);
        return envelope(0, "验证码已发送", null);
    }

    private void useCode(String purpose, String phone, String code, int userId) {
        Sms c = sms.get(purpose + ":" + phone);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code) || c.userId != userId)
            throw new Fail(1, "验证码错误或已过期");
        sms.remove(purpose + ":" + phone);
    }

    private JsonObject userBean(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("head", u.head);
        o.addProperty("sex", u.sex == 1 ? "女" : u.sex == 2 ? "男" : "");
        o.addProperty("phone", u.phone);
        o.addProperty("customer", conf("customer"));
        o.addProperty("role", u.role);
        o.addProperty("agent_role", u.agentRole);
        return o;
    }

    /** A user as PrevEntity / NextAllEntity (no pwd). */
    private JsonObject person(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("phone", u.phone);
        o.addProperty("head", u.head);
        o.addProperty("sex", u.sex);
        o.addProperty("role", u.role);
        o.addProperty("agent_role", u.agentRole);
        o.addProperty("tjr_id", u.tjrId);
        o.addProperty("money", u.money.toPlainString());
        o.addProperty("profit_recommend", u.profitRecommend.toPlainString());
        o.addProperty("create_time", u.createTime);
        return o;
    }

    private JsonObject circle(User u) {
        List<User> next = users.values().stream().filter(x -> x.tjrId == u.id).collect(Collectors.toList());
        JsonObject o = new JsonObject(), count = new JsonObject();
        JsonArray all = new JsonArray();
        next.forEach(x -> all.add(person(x)));
        o.addProperty("img", u.head);
        o.addProperty("name", u.name);
        if (users.containsKey(u.tjrId)) o.add("prev", person(users.get(u.tjrId)));
        count.addProperty("expectProfit", u.profitOwn.add(u.profitRecommend).add(u.profitPartner));
        count.addProperty("ownProfit", u.profitOwn);
        count.addProperty("nextCount", next.stream().filter(x -> x.agentRole == 3).count());
        count.addProperty("nextsCount", next.stream().filter(x -> x.role == 2).count());
        o.add("count", count);
        o.add("nextAll", all);
        return o;
    }

    /** A new order from a catalogue item, priced by the server: m_price for members/partners, else u_price. */
    private JsonObject order(User u, String kind, Map<String, String> f, JsonObject item, int count, int orderType) {
        boolean m = u.role == 2 || u.agentRole == 3;
        BigDecimal unit = money(item.get(m && item.has("m_price") ? "m_price" : "u_price").getAsBigDecimal());
        JsonObject o = record(u);
        int id = o.get("id").getAsInt();
        o.addProperty("kind", kind);
        o.addProperty("orderno", orderNo(id));
        o.addProperty("good_id", item.has("id") ? item.get("id").getAsInt() : 0);
        o.addProperty("title", item.get("name").getAsString());
        o.addProperty("name", item.get("name").getAsString());
        o.addProperty("img", item.get("img").getAsString());
        o.addProperty("count", count);
        o.addProperty("num", String.valueOf(count));
        o.addProperty("price", unit.toPlainString());
        o.addProperty("total", unit.multiply(BigDecimal.valueOf(count)).toPlainString());
        o.addProperty("is_m", m ? 1 : 0);
        o.addProperty("order_type", orderType);
        o.addProperty("type", orderType);
        o.addProperty("order_type_expenses", 0);
        o.addProperty("otype", Map.of("good", "商城订单", "expenses", "生活缴费", "hjm", "酒店机票门票",
                "member", "开通会员", "agent", "成为合伙人").get(kind));
        o.addProperty("pay_type", s(f, "pay_type").matches("\\d+") ? Integer.parseInt(s(f, "pay_type")) : 0);
        o.addProperty("pay_status", 0);
        o.addProperty("pay_time", 0);
        o.addProperty("status", 0);
        o.addProperty("ok", 0);
        o.addProperty("platform_pro_profit", "0.00");
        o.addProperty("data_id", "");
        for (String k : List.of("phone", "remark", "recycle_user", "recycle_phone", "recycle_area", "expenses_position",
                "expenses_usercode", "expenses_comment", "expenses_phone", "expenses_card", "courier_company",
                "tracking_number", "delivery_time")) o.addProperty(k, "");
        JsonObject good = new JsonObject();
        good.addProperty("img", item.get("img").getAsString());
        good.addProperty("name", item.get("name").getAsString());
        o.add("good", good);
        orders.add(o);
        return o;
    }

    /** Result<CommonPayInfoBean>: what WeChat Pay or Alipay need to pay this order (signed with a digest, as a stand-in). */
    private JsonObject pay(JsonObject o) {
        String no = o.get("orderno").getAsString(), total = o.get("total").getAsString();
        byte[] seed = new byte[8];
        random.nextBytes(seed);
        String nonce = HexFormat.of().formatHex(seed), ts = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", no);
        biz.addProperty("total_amount", total);
        biz.addProperty("subject", o.get("title").getAsString());
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String alipay = "app_id=" + conf("alipay_appid") + "&biz_content=" + enc(GSON.toJson(biz))
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
        JsonObject p = new JsonObject();
        p.addProperty("orderno", no);
        p.addProperty("alipay", alipay + "&sign=" + enc(hash(alipay)));
        p.addProperty("appid", conf("wx_appid"));
        p.addProperty("partnerid", conf("wx_partnerid"));
        p.addProperty("prepayid", "wx" + no);
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", nonce);
        p.addProperty("timestamp", ts);
        p.addProperty("sign", hash(p.get("appid").getAsString() + nonce + "Sign=WXPay" + p.get("partnerid").getAsString()
                + "wx" + no + ts).substring(0, 32).toUpperCase());
        return envelope(0, "下单成功", p);
    }

    private JsonObject ownOrder(User u, int id) {
        JsonObject o = byId(orders, id);
        if (o == null || o.get("user_id").getAsInt() != u.id) throw new Fail(1, "订单不存在");
        return o;
    }

    /** applyform: a report on an integral, card or mileage item, with its photos. */
    private JsonObject report(User u, Map<String, String> f, List<Part> files) {
        String key = f.containsKey("integral_id") ? "integral_id" : f.containsKey("care_id") ? "care_id" : "recovery_id";
        JsonObject item = item(Map.of("integral_id", "integral_items", "care_id", "care_items",
                "recovery_id", "recovery_items").get(key), num(f, key));
        if (s(f, "num").isBlank() && s(f, "types").isBlank()) throw new Fail(1, "请输入回收数量");
        JsonObject r = record(u);
        r.addProperty("orderno", orderNo(r.get("id").getAsInt()));
        JsonArray imgs = new JsonArray();
        files.stream().filter(p -> p.name.equals("img[]")).forEach(p -> imgs.add(store(p)));
        r.addProperty("kind", key.replace("_id", ""));
        for (String k : List.of("integral_id", "care_id", "recovery_id")) r.addProperty(k, k.equals(key) ? num(f, k) : 0);
        r.addProperty("title", item.get("name").getAsString());
        r.addProperty("name", item.get("name").getAsString());
        r.addProperty("img", imgs.isEmpty() ? item.get("img").getAsString() : imgs.get(0).getAsString());
        r.add("imgs", imgs);
        r.addProperty("integral_value", item.get("integral_value").getAsString());
        r.addProperty("starting_unit", item.get("starting_unit").getAsString());
        for (String k : List.of("types", "num", "money", "recive_name", "company", "order_num", "remark"))
            r.addProperty(k, s(f, k));
        r.addProperty("price", s(f, "money"));
        r.addProperty("type", s(f, "type").equals("0") ? 0 : 1);
        r.addProperty("order_type", 0);
        r.addProperty("otype", Map.of("integral_id", "积分兑换", "care_id", "卡券回收", "recovery_id", "里程回收").get(key));
        r.addProperty("status", 0);
        r.addProperty("status_a", 0);
        r.addProperty("profit", "0.00");
        reports.add(r);
        return r;
    }

    /** The user's ledger: reports, paid orders and withdrawals, newest first (BillEntity). */
    private List<JsonObject> bill(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : reports) {
            if (r.get("user_id").getAsInt() != u.id) continue;
            JsonObject b = pick(r, "id", "user_id", "create_time", "img", "status", "order_num", "company", "types",
                    "recovery_id", "integral_id");
            b.addProperty("price", r.get("profit").getAsString());
            b.addProperty("otype", r.get("otype").getAsString() + " " + r.get("title").getAsString());
            b.addProperty("type", 1);
            b.addProperty("num", r.get("num").getAsString().matches("\\d{1,9}") ? r.get("num").getAsInt() : 0);
            l.add(b);
        }
        for (JsonObject o : orders) {
            if (o.get("user_id").getAsInt() != u.id || o.get("pay_status").getAsInt() != 1) continue;
            JsonObject b = pick(o, "id", "user_id", "create_time", "img", "status");
            b.addProperty("price", "-" + o.get("total").getAsString());
            String otype = o.get("otype").getAsString(), title = o.get("title").getAsString();
            b.addProperty("otype", otype.equals(title) ? otype : otype + " " + title);
            b.addProperty("order_num", o.get("orderno").getAsString());
            b.addProperty("type", 2);
            b.addProperty("num", o.get("count").getAsInt());
            l.add(b);
        }
        for (JsonObject w : withdrawals) {
            if (w.get("user_id").getAsInt() != u.id) continue;
            JsonObject b = pick(w, "id", "user_id", "create_time", "status");
            b.addProperty("price", "-" + w.get("money").getAsString());
            b.addProperty("otype", "提现");
            b.addProperty("type", 3);
            l.add(b);
        }
        l.sort(NEWEST);
        return l;
    }

    private static final Comparator<JsonObject> NEWEST = Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed();

    /** An order or report number: the time it was made and its record id. */
    private static String orderNo(int id) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%05d", id);
    }

    private JsonObject record(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ++seq);
        o.addProperty("user_id", u.id);
        o.addProperty("create_time", now());
        return o;
    }

    /** Stores an uploaded file and returns its absolute URL under /img/. */
    private String store(Part p) {
        String name = URLDecoder.decode(p.filename == null ? "" : p.filename, UTF_8).replaceAll("[^A-Za-z0-9._-]", "_");
        name = "up" + (++seq) + "-" + (name.contains(".") ? name : name + ".jpg");
        uploads.put(name, p.data);
        return base + "img/" + name;
    }

    /** /img/<name>: a stored upload, or a small generated solid-colour PNG for catalogue and QR names. */
    private byte[] image(String name) {
        if (uploads.containsKey(name)) return uploads.get(name);
        if (!catalogueImages.contains(name) && !name.matches("qr-\\d+\\.png")) return null;
        return png(0x404040 | (name.hashCode() & 0xBFBFBF));
    }

    private byte[] newsPage(String id) {
        for (JsonElement e : cat.getAsJsonArray("news"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id))
                return ("<html><body>" + e.getAsJsonObject().get("introduce").getAsString() + "</body></html>").getBytes(UTF_8);
        return null;
    }

    private static byte[] png(int rgb) {
        int size = 32;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, rgb);
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------------------------------------- catalogue

    private List<JsonObject> all(String section) {
        List<JsonObject> l = new ArrayList<>();
        cat.getAsJsonArray(section).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private List<JsonObject> where(String section, String key, String value) {
        return all(section).stream().filter(o -> o.get(key).getAsString().equals(value)).collect(Collectors.toList());
    }

    private JsonObject item(String section, int id) {
        JsonObject o = byId(all(section), id);
        if (o == null) throw new Fail(1, "内容不存在");
        return o;
    }

    /** A catalogue item as CommonDetailsEntity (string id). */
    private static JsonObject detail(JsonObject item) {
        JsonObject o = item.deepCopy();
        o.addProperty("id", item.get("id").getAsString());
        return o;
    }

    private String conf(String key) {
        return cat.getAsJsonObject("config").get(key).getAsString();
    }

    // ----------------------------------------------------------------------------------------------------- helpers

    private static JsonObject byId(List<JsonObject> l, int id) {
        return l.stream().filter(o -> o.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject ok(Object data) {
        return envelope(0, "成功", data);
    }

    private static JsonObject list(List<JsonObject> l) {
        JsonObject o = new JsonObject();
        o.add("list", GSON.toJsonTree(l));
        return o;
    }

    private static JsonObject pick(JsonElement from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.getAsJsonObject().has(k)) o.add(k, from.getAsJsonObject().get(k).deepCopy());
        return o;
    }

    private static <T> List<T> page(List<T> l, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= l.size() ? List.of() : l.subList(from, Math.min(from + PAGE_SIZE, l.size()));
    }

    private static String s(Map<String, String> f, String k) {
        return f.getOrDefault(k, "");
    }

    private static int num(Map<String, String> f, String k) {
        try {
            return Integer.parseInt(s(f, k).trim());
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数错误: " + k);
        }
    }

    private static BigDecimal dec(Map<String, String> f, String k) {
        try {
            return new BigDecimal(s(f, k).trim());
        } catch (NumberFormatException e) {
            throw new Fail(1, "金额不正确");
        }
    }

    private static String phone(Map<String, String> f) {
        if (!s(f, "phone").matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        return s(f, "phone");
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static String hash(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, UTF_8);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static void log(String s) {
        System.out.println("[backend] " + s);
    }

    /** Form fields; a repeated key keeps its last value. */
    private static void parseUrlEncoded(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) f.put(URLDecoder.decode(kv, UTF_8), "");
            else f.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** multipart/form-data: text parts into f (last one wins), parts with a filename into files. */
    private static void parseMultipart(String contentType, byte[] body, Map<String, String> f, List<Part> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(UTF_8), crlfDelim = ("\r\n--" + bm.group(1)).getBytes(UTF_8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(UTF_8), start);
            int end = indexOf(body, crlfDelim, headersEnd + 4);
            if (headersEnd < 0 || end < 0) break;
            String headers = new String(body, start, headersEnd - start, UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, end);
            if (name.find()) {
                if (file.find()) files.add(new Part(name.group(1), file.group(1), data));
                else f.put(name.group(1), new String(data, UTF_8));
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
