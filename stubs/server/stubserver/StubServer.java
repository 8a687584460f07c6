/*
 * Stand-in for the app's server (the hosts can't be had here): www.service.example (every Connect
 * call), www.driver.example (update check), the image and page hosts named in the activities and
 * MyApp, and tsapi.amap.com (track points). The JDK's HttpsServer on 127.0.0.1:443 with the key
 * of stubs/server.p12, one in-memory state seeded from stubs/server/seed.json, one handler that
 * answers by path whatever the host. Paths are relative to the working directory, the project root.
 *
 * Seeded accounts (password 123456 for all):
 *   id 1 13800000001 status "0"  disabled
 *   id 2 13800000002 status "1"  must upload certificates
 *   id 3 13800000003 status "2"  under review
 *   id 4 13800000004 status "-1" review failed (reject data: ident_catch, run_qualification)
 *   id 5 13800000005 status "3"  taxi, offline, no WeChat; orders 401 (booking, 2), 402 (6),
 *                                403..414 (7/8, 12 finished), 415..425 (0); 15 wallet records
 *   id 6 13800000006 status "3"  carpool, online, WeChat bound; orders 501 (2), 502 (4), 503 (6)
 *   id 7 13800000007 status "3"  taxi, online; orders 301 (2), 302 (3), 303 (4), 304 (5)
 * Open orders: taxi 101, 102 (real time, 102 with tips), 103, 104 (bookings);
 *   carpool 201, 202 (route 1), 203 (route 2), 204 (route 3); cancelled open order 105.
 * SMS codes are written to System.out and kept in log(): "SMS code for <phone> (type <t>): <code>".
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    private static final Random RANDOM = new Random();
    // 不需要token的司机接口
    private static final Set<String> OPEN = Set.of("login", "quick_login", "register", "forget_password",
            "submit_verify", "get_reject_data", "checkVersion");
    // upload_type -> 证件字段
    private static final Map<String, String> CERTS = Map.of("1", "ident_zheng", "3", "ident_catch",
            "4", "driver_license", "5", "driving_license", "6", "insurance", "7", "qualification", "8", "run_qualification");
    private static final Map<String, String> LABELS = Map.of("2", "已接单", "3", "等待乘客上车", "4", "前往目的地",
            "5", "到达目的地", "6", "待支付");

    private static HttpsServer server;
    /** While true every request gets 503 and a "dropped <path>" log line, as an outage gives. */
    public static volatile boolean down;
    private static Seed seed;
    private static final Map<String, String> codes = new HashMap<>();      // 手机号|类型 -> 验证码
    private static final Map<String, Driver> tokens = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();      // 路径 -> 图片
    private static int fileCount;

    static class Seed {
        Map<String, String> fees;
        JsonObject track, version, about_us;
        String default_avatar;
        Map<String, String> images;
        Map<String, Map<String, String>> pages;
        List<Driver> drivers;
        List<Route> routes;
        List<Order> orders;
        List<Msg> messages;
        List<Record> wallet;
    }

    static class Driver {
        int id, count_work, work_type;
        String username, password, status, realname, sex, car_number, avatar, is_work, open_id, verify_remark, fail_data;
        double star, lat, lng;
        Map<String, String> certs = new HashMap<>();
        transient String token;
    }

    static class Route {
        int id;
        String begin_address, end_address;
    }

    static class Order {
        int id, driver_id, is_carpool, line_id, carpool_people_number, book_time, addtime;
        String status, is_book, departure, destination, dep_latitude, dep_longitude, des_latitude, des_longitude,
                passenger_name, passenger_phone, passenger_avatar, call_type, carpool_book_date, carpool_book_time,
                evaluate_star, content, item, cancel_by;
        String driver_tips = "0.00", other_fee = "0.00", other_fee_remark = "", is_instead = "0";
        long trip_start, trip_end;
        double trip_km;
        boolean deleted;
    }

    static class Msg {
        int id;
        String title, content;
        long addtime;
    }

    static class Record {
        int driver_id;
        String type, get_amount, apply_amount;
        long apply_time;
    }

    static class Upload {
        String name;
        byte[] data;
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            reset();
            char[] pass = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("stubs/server.p12")) {
                keyStore.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            // 在守护线程里启动，服务器的分发线程也就是守护线程，不会挡住JVM退出
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            write("stub server listening on https://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lines the server wrote (SMS codes, feedback, withdrawals, track uploads), oldest first. */
    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** Puts the state back to the seed file's (tokens, codes and uploads are dropped). */
    public static synchronized void reset() throws IOException {
        seed = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8), Seed.class);
        long now = now();
        for (Order o : seed.orders) {
            o.addtime = (int) (now - o.addtime);
            if (o.book_time != 0) o.book_time = (int) (now - o.book_time);
            if (o.trip_start != 0) o.trip_start = now - o.trip_start;
            if (o.trip_end != 0) o.trip_end = now - o.trip_end;
            if (o.carpool_book_date != null) {
                o.carpool_book_date = LocalDate.now().plusDays(Integer.parseInt(o.carpool_book_date)).toString();
            }
        }
        for (Msg m : seed.messages) m.addtime = now - m.addtime;
        for (Record r : seed.wallet) r.apply_time = now - r.apply_time;
        down = false;
        codes.clear();
        tokens.clear();
        files.clear();
        for (Map.Entry<String, String> e : seed.images.entrySet()) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 48 * 48; i++) image.setRGB(i % 48, i / 48, Color.decode(e.getValue()).getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            files.put(e.getKey(), out.toByteArray());
        }
    }

    private static void write(String line) {
        System.out.println("[stub-server] " + line);
        LOG.add(line);
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (down) {
            write("dropped " + path);
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        Map<String, String> p = new HashMap<>();
        Map<String, Upload> uploads = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, p, uploads);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        int code = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] out;
        synchronized (StubServer.class) {
            if (files.containsKey(path)) {
                out = files.get(path);
                contentType = path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
            } else if (seed.pages.containsKey(path)) {
                Map<String, String> page = seed.pages.get(path);
                out = ("<html><head><meta charset=\"utf-8\"><title>" + page.get("title") + "</title></head><body><h1>"
                        + page.get("title") + "</h1><p>" + page.get("body") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                contentType = "text/html; charset=utf-8";
            } else {
                Object reply;
                try {
                    reply = api(path, p, uploads);
                } catch (RuntimeException e) {
                    reply = reply(0, "参数错误：" + e, null);
                }
                if (reply == null) {
                    code = 404;
                    reply = reply(0, "not found: " + path, null);
                }
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static void parseForm(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> p, Map<String, Upload> uploads) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) {
            return;
        }
        byte[] sep = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(body, sep, 0);
        while (i >= 0) {
            int start = i + sep.length + 2;                       // 分隔行后的CRLF（或结尾的"--"）
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                Upload u = new Upload();
                u.name = filename;
                u.data = data;
                uploads.put(name, u);
            } else {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            i = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) j++;
            if (j == part.length) return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- API

    private static Object api(String path, Map<String, String> p, Map<String, Upload> uploads) {
        if (p.containsKey("sign") && !p.get("sign").equals(sign(p))) {
            return reply(0, "签名错误", null);
        }
        Driver me = null;
        if (path.startsWith("/api/driver/") && !OPEN.contains(path.substring(12))) {
            me = tokens.get(p.get("token"));
            if (me == null) {
                return reply(1000, "登录已失效，请重新登录", null);
            }
        }
        switch (path) {
            case "/api/common/get_sms_code": return smsCode(p);
            case "/api/common/driver_upload": return upload(p, uploads);
            case "/api/common/about_us": return ok(null, seed.about_us);
            case "/api/driver/checkVersion": return ok(null, seed.version);
            case "/api/driver/login": return login(p);
            case "/api/driver/quick_login": return quickLogin(p);
            case "/api/driver/register": return register(p);
            case "/api/driver/forget_password": return forgetPassword(p);
            case "/api/driver/get_reject_data": return rejectData(p);
            case "/api/driver/submit_verify": return submitVerify(p);
            case "/api/driver/edit_password": return editPassword(me, p);
            case "/api/driver/get_user_info": return ok(null, userData(me));
            case "/api/driver/driver_working": return work(me, "1", 1, "出车成功");
            case "/api/driver/driver_carpool_working": return work(me, "1", 2, "出车成功");
            case "/api/driver/driver_out_work": return work(me, "0", me.work_type, "收车成功");
            case "/api/driver/driver_upload_location": return location(me, p);
            case "/api/driver/get_current_line": return ok(null, seed.routes);
            case "/api/driver/get_current_order_list": return currentOrders(me, p);
            case "/api/driver/grab_order": return grab(me, p);
            case "/api/driver/get_order_detail": return orderDetail(me, p);
            case "/api/driver/departure_confirm": return step(me, p, "2", "3", "已到达乘客起点");
            case "/api/driver/get_passenger": return step(me, p, "3", "4", "已接到乘客");
            case "/api/driver/arrive_confirm": return step(me, p, "4", "5", "已到达目的地");
            case "/api/driver/fee_confirm": return step(me, p, "5", "6", "费用已确认");
            case "/api/driver/cancel_order": return cancel(me, p);
            case "/api/driver/refreshOrder": return carpoolOrders(me, p);
            case "/api/driver/get_driver_order_list": return driverOrders(me, p);
            case "/api/driver/del_driver_order": return deleteOrders(me, p);
            case "/api/driver/get_driver_wallet": return wallet(me, p);
            case "/api/driver/withdraw_to_wechat": return withdraw(me, p);
            case "/api/driver/bindWeChat": return bindWeChat(me, p);
            case "/api/driver/unbindWeChat": return bindWeChat(me, Map.of("open_id", ""));
            case "/api/driver/get_system_message": return messages(p);
            case "/api/driver/feedback": return feedback(me, p);
            case "/v1/track/point/upload": return trackUpload(p);
            default: return null;
        }
    }

    // sign = md5(按key升序的"k=v&"（不含sign、token）+ "token=" + token)
    private static String sign(Map<String, String> p) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getKey().equals("token")) {
                s.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        s.append("token=").append(p.getOrDefault("token", ""));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Object smsCode(Map<String, String> p) {
        String phone = p.get("username");
        if (empty(phone)) {
            return reply(0, "请输入手机号", null);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone + "|" + p.get("type"), code);
        write("SMS code for " + phone + " (type " + p.get("type") + "): " + code);
        return ok("验证码已发送", null);
    }

    // 验证码对上即作废
    private static boolean useCode(String phone, String type, String code) {
        String key = phone + "|" + type;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private static Object login(Map<String, String> p) {
        Driver d = driver(p.get("username"));
        if (d == null) {
            return reply(0, "账号不存在", null);
        }
        if (!d.password.equals(p.get("password"))) {
            return reply(0, "密码错误", null);
        }
        return loggedIn(d);
    }

    private static Object quickLogin(Map<String, String> p) {
        Driver d = driver(p.get("username"));
        if (d == null) {
            return reply(0, "账号不存在", null);
        }
        if (!useCode(d.username, "5", p.get("code"))) {
            return reply(0, "验证码错误", null);
        }
        return loggedIn(d);
    }

    private static Object loggedIn(Driver d) {
        tokens.remove(d.token);
        d.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(d.token, d);
        Map<String, Object> data = userData(d);
        data.put("status", d.status);
        data.put("token", d.token);
        return ok("登录成功", data);
    }

    private static Map<String, Object> userData(Driver d) {
        boolean busy = false;
        for (Order o : seed.orders) {
            busy |= o.driver_id == d.id && ongoing(o);
        }
        return map("id", d.id, "username", d.username, "realname", d.realname, "avatar", d.avatar, "sex", d.sex,
                "car_number", d.car_number, "star", d.star, "count_work", d.count_work, "is_work", d.is_work,
                "is_busy", busy ? 1 : 0, "work_type", d.work_type, "open_id", d.open_id);
    }

    private static Object register(Map<String, String> p) {
        if (driver(p.get("username")) != null) {
            return reply(0, "该手机号已注册", null);
        }
        if (!p.get("password").equals(p.get("password_again"))) {
            return reply(0, "两次输入的密码不一致", null);
        }
        if (!useCode(p.get("username"), "3", p.get("code"))) {
            return reply(0, "验证码错误", null);
        }
        Driver d = new Driver();
        for (Driver other : seed.drivers) d.id = Math.max(d.id, other.id + 1);
        d.username = p.get("username");
        d.password = p.get("password");
        d.realname = p.get("realname");
        d.sex = p.get("sex");
        d.car_number = p.get("car_number");
        d.status = "1";
        d.avatar = seed.default_avatar;
        d.star = 5;
        d.is_work = "0";
        d.work_type = 1;
        d.open_id = "";
        seed.drivers.add(d);
        return ok("注册成功", map("username", d.username));
    }

    private static Object forgetPassword(Map<String, String> p) {
        Driver d = driver(p.get("username"));
        if (d == null) {
            return reply(0, "账号不存在", null);
        }
        if (!p.get("password").equals(p.get("password_again"))) {
            return reply(0, "两次输入的密码不一致", null);
        }
        if (!useCode(d.username, "4", p.get("code"))) {
            return reply(0, "验证码错误", null);
        }
        d.password = p.get("password");
        return ok("密码重置成功", null);
    }

    private static Object editPassword(Driver me, Map<String, String> p) {
        if (!me.password.equals(p.get("old_password"))) {
            return reply(0, "原密码错误", null);
        }
        if (!p.get("new_password").equals(p.get("new_password_again"))) {
            return reply(0, "两次输入的密码不一致", null);
        }
        me.password = p.get("new_password");
        return ok("密码修改成功", null);
    }

    private static Object upload(Map<String, String> p, Map<String, Upload> uploads) {
        Driver d = driver(p.get("username"));
        if (d == null) {
            return reply(0, "账号不存在", null);
        }
        if (uploads.isEmpty()) {
            return reply(0, "请选择图片", null);
        }
        Upload u = uploads.values().iterator().next();
        String type = p.get("upload_type");
        String ext = u.name.contains(".") ? u.name.substring(u.name.lastIndexOf('.')) : ".jpg";
        String path = "/uploads/" + d.id + "_" + type + "_" + (++fileCount) + ext;
        files.put(path, u.data);
        if ("9".equals(type)) {
            d.avatar = path;
        } else if (CERTS.containsKey(type)) {
            d.certs.put(CERTS.get(type), path);
        }
        return ok("上传成功", path);
    }

    private static Object rejectData(Map<String, String> p) {
        Driver d = driver(p.get("username"));
        if (d == null || !"-1".equals(d.status)) {
            // 没有驳回记录：不带msg，上传页不弹提示，也不填任何证件
            return reply(0, null, null);
        }
        Map<String, Object> data = new LinkedHashMap<>(d.certs);
        data.put("username", d.username);
        data.put("verify_remark", d.verify_remark);
        data.put("fail_data", d.fail_data);
        return ok(null, data);
    }

    private static Object submitVerify(Map<String, String> p) {
        Driver d = driver(p.get("username"));
        if (d == null || !("1".equals(d.status) || "-1".equals(d.status))) {
            return reply(0, "当前账号无需提交审核", null);
        }
        d.status = "2";
        return ok("提交成功，请等待审核", null);
    }

    private static Object work(Driver me, String isWork, int workType, String msg) {
        me.is_work = isWork;
        me.work_type = workType;
        return ok(msg, null);
    }

    // 行程中（状态4）的订单按司机每次上报的位移累计里程
    private static Object location(Driver me, Map<String, String> p) {
        double lat = Double.parseDouble(p.get("cur_latitude"));
        double lng = Double.parseDouble(p.get("cur_longitude"));
        for (Order o : seed.orders) {
            if (o.driver_id == me.id && "4".equals(o.status)) {
                o.trip_km += km(me.lat, me.lng, lat, lng);
            }
        }
        me.lat = lat;
        me.lng = lng;
        return ok(null, null);
    }

    private static Object currentOrders(Driver me, Map<String, String> p) {
        boolean carpool = me.work_type == 2;
        List<Object> rows = new ArrayList<>();
        if ("1".equals(p.get("type"))) {
            List<String> lines = empty(p.get("line_id")) ? null : Arrays.asList(p.get("line_id").replace(" ", "").split(","));
            for (Order o : seed.orders) {
                if ("1".equals(o.status) && (o.is_carpool == 1) == carpool
                        && (!carpool || lines == null || lines.contains(o.line_id + ""))) {
                    rows.add(row(o, me));
                }
            }
            return ok(null, rows);
        }
        Map<String, List<Order>> groups = new LinkedHashMap<>();
        for (Order o : seed.orders) {
            if (o.driver_id == me.id && !o.deleted && Set.of("2", "3", "4", "5", "6").contains(o.status)
                    && (o.is_carpool == 1) == carpool) {
                if (carpool) {
                    groups.computeIfAbsent(o.line_id + "|" + o.carpool_book_date + "|" + o.carpool_book_time,
                            k -> new ArrayList<>()).add(o);
                } else {
                    rows.add(row(o, me));
                }
            }
        }
        // 拼车按 线路+日期+时间 合成一趟
        for (List<Order> group : groups.values()) {
            Order first = group.get(0);
            int people = 0;
            String status = "6";
            for (Order o : group) {
                people += o.carpool_people_number;
                if (o.status.compareTo(status) < 0) status = o.status;
            }
            Route r = route(first.line_id);
            rows.add(map("begin_address", r.begin_address, "end_address", r.end_address,
                    "carpool_book_date", first.carpool_book_date, "carpool_book_time", first.carpool_book_time,
                    "carpool_people_number", people, "status", LABELS.get(status)));
        }
        return ok(null, rows);
    }

    private static Map<String, Object> row(Order o, Driver me) {
        Route r = route(o.line_id);
        return map("id", o.id, "status", o.status, "is_carpool", o.is_carpool, "is_book", o.is_book,
                "book_time", o.book_time, "addtime", o.addtime, "departure", o.departure, "destination", o.destination,
                "distance", String.format("%.1f", toDeparture(o, me)), "driver_tips", o.driver_tips,
                "is_instead", o.is_instead, "begin_address", r == null ? null : r.begin_address,
                "end_address", r == null ? null : r.end_address, "carpool_book_date", o.carpool_book_date,
                "carpool_book_time", o.carpool_book_time, "carpool_people_number", o.carpool_people_number);
    }

    private static Object grab(Driver me, Map<String, String> p) {
        Order o = order(p.get("order_id"));
        if (o == null) {
            return reply(0, "订单不存在", null);
        }
        if ("0".equals(o.status)) {
            return reply(8003, "订单已取消", null);
        }
        if (!"1".equals(o.status)) {
            return reply(8001, "订单已被抢", null);
        }
        if (o.is_carpool == 0) {
            // 有进行中的订单答8004；已接一单预约单时再抢预约单答8002
            for (Order m : seed.orders) {
                if (m.driver_id == me.id && m.is_carpool == 0 && ongoing(m)) {
                    return reply(8004, "当前存在进行中的订单", map("id", m.id));
                }
            }
            for (Order m : seed.orders) {
                if (m.driver_id == me.id && m.is_carpool == 0 && "2".equals(m.status) && "1".equals(m.is_book)
                        && "1".equals(o.is_book)) {
                    return reply(8002, "你已经有预约单了", map("id", m.id));
                }
            }
        }
        o.status = "2";
        o.driver_id = me.id;
        me.count_work++;
        return ok("抢单成功", null);
    }

    // 接单后到目的地前（2..5），已接但未出发的预约单除外
    private static boolean ongoing(Order o) {
        return Set.of("2", "3", "4", "5").contains(o.status) && !("2".equals(o.status) && "1".equals(o.is_book));
    }

    private static Object orderDetail(Driver me, Map<String, String> p) {
        Order o = order(p.get("order_id"));
        if (o == null || o.driver_id != me.id) {
            return reply(0, "订单不存在", null);
        }
        Map<String, Object> data = map("id", o.id, "status", o.status, "is_book", o.is_book, "book_time", o.book_time,
                "addtime", o.addtime, "departure", o.departure, "destination", o.destination,
                "dep_latitude", o.dep_latitude, "dep_longitude", o.dep_longitude,
                "des_latitude", o.des_latitude, "des_longitude", o.des_longitude,
                "passenger_name", o.passenger_name, "passenger_phone", o.passenger_phone,
                "passenger_avatar", o.passenger_avatar,
                "distance_num", String.format("%.1f", km(d(o.dep_latitude), d(o.dep_longitude), d(o.des_latitude), d(o.des_longitude))),
                "distanceToDriver", String.format("%.1f", toDeparture(o, me)),
                "key", seed.track.get("key").getAsString(), "sid", seed.track.get("sid").getAsInt(), "tid", me.id, "trid", o.id,
                "evaluate_star", o.evaluate_star, "content", o.content, "item", o.item, "cancel_by", o.cancel_by,
                "other_fee_remark", o.other_fee_remark);
        data.putAll(fees(o));
        return ok(null, data);
    }

    // 起步价 + 里程费（公里）+ 时长费（行程分钟）+ 小费 + 其他费用
    private static Map<String, Object> fees(Order o) {
        BigDecimal km = BigDecimal.valueOf(o.trip_km).setScale(2, RoundingMode.HALF_UP);
        long end = o.trip_end > 0 ? o.trip_end : now();
        int minutes = o.trip_start > 0 ? (int) ((end - o.trip_start + 59) / 60) : 0;
        BigDecimal starting = money(seed.fees.get("starting_fee"));
        BigDecimal mileage = km.multiply(money(seed.fees.get("per_km"))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal timer = money(seed.fees.get("per_minute")).multiply(BigDecimal.valueOf(minutes));
        BigDecimal total = starting.add(mileage).add(timer).add(money(o.driver_tips)).add(money(o.other_fee));
        return map("starting_fee", starting.toPlainString(), "mileage_num", km.toPlainString(),
                "mileage_fee", mileage.toPlainString(), "timer_num", minutes, "timer_fee", timer.toPlainString(),
                "driver_tips", o.driver_tips, "other_fee", o.other_fee, "total_amount", total.toPlainString());
    }

    // 订单状态只能从前一状态往下走
    private static Object step(Driver me, Map<String, String> p, String from, String to, String msg) {
        Order o = order(p.get("order_id"));
        if (o == null || o.driver_id != me.id) {
            return reply(0, "订单不存在", null);
        }
        if (!from.equals(o.status)) {
            return reply(0, "订单状态已改变", null);
        }
        if ("6".equals(to)) {
            o.other_fee = money(p.get("other_fee")).toPlainString();
            o.other_fee_remark = p.getOrDefault("other_fee_remark", "");
        }
        o.status = to;
        if ("4".equals(to)) {
            o.trip_start = now();
            o.trip_km = 0;
        } else if ("5".equals(to)) {
            o.trip_end = now();
        }
        return ok(msg, null);
    }

    private static Object cancel(Driver me, Map<String, String> p) {
        Order o = order(p.get("order_id"));
        if (o == null || o.driver_id != me.id) {
            return reply(0, "订单不存在", null);
        }
        if (!"2".equals(o.status) && !"3".equals(o.status)) {
            return reply(0, "当前状态不能取消订单", null);
        }
        o.status = "0";
        o.cancel_by = "driver";
        return ok("订单已取消", null);
    }

    // 某一趟拼车（日期+时间）的乘客订单
    private static Object carpoolOrders(Driver me, Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (Order o : seed.orders) {
            if (o.driver_id == me.id && o.is_carpool == 1 && !o.deleted && !"0".equals(o.status)
                    && o.carpool_book_date.equals(p.get("carpool_book_date"))
                    && o.carpool_book_time.equals(p.get("carpool_book_time"))) {
                Route r = route(o.line_id);
                rows.add(map("id", o.id, "addtime", o.addtime, "departure", o.departure, "destination", o.destination,
                        "call_type", o.call_type, "passenger_people", o.passenger_name,
                        "distance_to_departure", String.format("%.1f", toDeparture(o, me)),
                        "distance_to_destination", String.format("%.1f", km(me.lat, me.lng, d(o.des_latitude), d(o.des_longitude))),
                        "status", o.status, "avatar", "https://www.service.example" + o.passenger_avatar,
                        "begin_address", r.begin_address, "end_address", r.end_address,
                        "carpool_book_date", o.carpool_book_date, "carpool_book_time", o.carpool_book_time,
                        "carpool_people_number", o.carpool_people_number));
            }
        }
        return ok(null, rows);
    }

    // type：1进行中（2..6），2已完成（7、8），3已取消（0）
    private static Object driverOrders(Driver me, Map<String, String> p) {
        Set<String> statuses = "1".equals(p.get("type")) ? Set.of("2", "3", "4", "5", "6")
                : "2".equals(p.get("type")) ? Set.of("7", "8") : Set.of("0");
        List<Order> mine = new ArrayList<>();
        for (Order o : seed.orders) {
            if (o.driver_id == me.id && !o.deleted && statuses.contains(o.status)) mine.add(o);
        }
        mine.sort(Comparator.comparingInt((Order o) -> o.addtime).reversed());
        List<Object> rows = new ArrayList<>();
        for (Order o : mine) {
            rows.add(map("id", o.id, "status", o.status, "departure", o.departure, "destination", o.destination,
                    "is_carpool", o.is_carpool, "is_book", o.is_book, "book_time", o.book_time, "addtime", o.addtime,
                    "total_amount", fees(o).get("total_amount")));
        }
        return ok(null, paged(rows, p));
    }

    private static Object deleteOrders(Driver me, Map<String, String> p) {
        List<Order> list = new ArrayList<>();
        for (String id : p.get("order_id").split(",")) {
            Order o = order(id.trim());
            if (o == null || o.driver_id != me.id || o.deleted || !Set.of("0", "7", "8").contains(o.status)) {
                return reply(0, "只能删除已完成或已取消的订单", null);
            }
            list.add(o);
        }
        for (Order o : list) o.deleted = true;
        return ok("删除成功", null);
    }

    private static Object wallet(Driver me, Map<String, String> p) {
        List<Record> mine = new ArrayList<>();
        for (Record r : seed.wallet) {
            if (r.driver_id == me.id) mine.add(r);
        }
        mine.sort(Comparator.comparingLong((Record r) -> r.apply_time).reversed());
        Map<String, Object> data = paged(mine, p);
        data.put("amount", balance(me).toPlainString());
        return ok(null, data);
    }

    private static BigDecimal balance(Driver me) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Record r : seed.wallet) {
            if (r.driver_id == me.id) {
                sum = "3".equals(r.type) ? sum.subtract(money(r.apply_amount)) : sum.add(money(r.get_amount));
            }
        }
        return sum;
    }

    private static Object withdraw(Driver me, Map<String, String> p) {
        if (empty(me.open_id)) {
            return reply(3000, "请先绑定微信", null);
        }
        BigDecimal amount = money(p.get("apply_amount"));
        if (amount.signum() <= 0) {
            return reply(0, "请输入正确的提现金额", null);
        }
        if (amount.compareTo(balance(me)) > 0) {
            return reply(0, "余额不足", null);
        }
        Record r = new Record();
        r.driver_id = me.id;
        r.type = "3";
        r.apply_amount = amount.toPlainString();
        r.apply_time = now();
        seed.wallet.add(r);
        write("withdraw " + r.apply_amount + " by " + me.username + " to WeChat " + me.open_id);
        return ok("提现申请已提交", null);
    }

    private static Object bindWeChat(Driver me, Map<String, String> p) {
        me.open_id = p.getOrDefault("open_id", "");
        return ok(empty(me.open_id) ? "解绑成功" : "绑定成功", null);
    }

    private static Object messages(Map<String, String> p) {
        List<Msg> list = new ArrayList<>(seed.messages);
        list.sort(Comparator.comparingLong((Msg m) -> m.addtime).reversed());
        return ok(null, paged(list, p));
    }

    private static Object feedback(Driver me, Map<String, String> p) {
        write("feedback from " + me.username + ": " + p.get("content"));
        return ok("提交成功", null);
    }

    // 高德猎鹰轨迹点上传的样子：errcode为10000即成功
    private static Object trackUpload(Map<String, String> p) {
        // Only the key is checked in this stub, unlike the AMap track service, which also checks
        // sid, tid and trid against its stored services, terminals and traces. Here sid, tid, trid
        // and the points are only written to the log.
        if (!seed.track.get("key").getAsString().equals(p.get("key"))) {
            return map("errcode", 10001, "errmsg", "INVALID_USER_KEY");
        }
        // A missing or malformed points value throws here. The reply then comes from handle's
        // catch in this server's status/msg form, not in AMap's errcode/errmsg form.
        int count = new JsonParser().parse(p.get("points")).getAsJsonArray().size();
        write("track upload sid=" + p.get("sid") + " tid=" + p.get("tid") + " trid=" + p.get("trid") + ": " + count + " points");
        return map("errcode", 10000, "errmsg", "OK", "data", map());
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> paged(List<?> all, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("page_count", "10"));
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return map("total_page", (all.size() + size - 1) / size, "list", new ArrayList<>(all.subList(from, to)));
    }

    private static Driver driver(String username) {
        for (Driver d : seed.drivers) {
            if (d.username.equals(username)) return d;
        }
        return null;
    }

    private static Order order(String id) {
        for (Order o : seed.orders) {
            if ((o.id + "").equals(id)) return o;
        }
        return null;
    }

    private static Route route(int id) {
        for (Route r : seed.routes) {
            if (r.id == id) return r;
        }
        return null;
    }

    private static double toDeparture(Order o, Driver me) {
        return km(me.lat, me.lng, d(o.dep_latitude), d(o.dep_longitude));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static BigDecimal money(String s) {
        return new BigDecimal(empty(s) ? "0" : s.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> reply(int status, String msg, Object data) {
        Map<String, Object> m = map("status", status, "msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return reply(1, msg == null ? "请求成功" : msg, data);
    }
}
