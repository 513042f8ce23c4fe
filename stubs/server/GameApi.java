/*
 * The youqutao API of the server replacement (com.fenvanor.youqutao.net.ApiService): every path that apiService
 * calls, answered from this object's state. Version info, web config, the game's URL and the red-bag and
 * withdraw tables come from a settings file (stubs/server/settings.json), read once into memory; players, their
 * logins, red bags, balances, withdrawals, orders, notices, uploaded devices and reports live in memory.
 *
 * Every answer is {"code": 200, "msg": "ok", "data": ...}, or a code other than 200 with the reason. A logged-in
 * call carries the login's token as the parameter "token". Amounts are yuan strings with two decimals (the
 * random withdraw log: whole fen).
 *
 * Sign-in: a one-tap phone token is what the number-auth stand-in makes, base64url("<11-digit number>:<millis>");
 * a WeChat code stands for the WeChat user named before its first '.' ("user.nonce") and is good once.
 * Orders stay unpaid until pay() is called (by a test, standing for the payment channel).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class GameApi {

    /** A player of the game and what the server keeps for it. */
    public static final class Player {
        public final String id;
        public String phone = "";
        public String openid = "";
        public String nickname;
        public int level = 1;
        public boolean alipayBound;
        public long levelFen;
        public long randomFen;
        public int randomReceived;
        public final Set<String> receivedBags = new HashSet<>();
        /** Free level bags opened and not yet received: bag id to the amount drawn (fen). */
        public final Map<String, Long> openedFreeBags = new HashMap<>();
        public final List<Map<String, Object>> levelLog = new ArrayList<>();
        public final List<Map<String, Object>> randomLog = new ArrayList<>();

        Player(String id) {
            this.id = id;
            this.nickname = "玩家" + id;
        }
    }

    private final JsonObject settings;
    private final Random random = new Random();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Set<String> usedWxCodes = new HashSet<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final List<Map<String, String>> devices = new ArrayList<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private int nextPlayerId = 10001;
    private int nextOrderId = 1;
    private String wsUrl = "";

    public GameApi() throws IOException {
        this(Paths.get("stubs/server/settings.json"));
    }

    public GameApi(Path settingsFile) throws IOException {
        settings = JsonParser.parseString(Files.readString(settingsFile, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Registers every path on the server. */
    public GameApi addTo(AppServer server) {
        wsUrl = server.ws.url();
        server.route("/api/app/version", p -> answer(() -> ok(settings.get("version_info"))));
        server.route("/api/app/notice", p -> answer(() -> notice(p)));
        server.route("/api/app/web_config", p -> answer(() -> ok(settings.get("web_config"))));
        server.route("/api/app/device", p -> answer(() -> record(devices, p)));
        server.route("/api/app/report", p -> answer(() -> record(reports, p)));
        server.route("/api/login/phone", p -> answer(() -> phoneLogin(p)));
        server.route("/api/login/wechat", p -> answer(() -> wxLogin(p)));
        server.route("/api/player/info", p -> answer(() -> ok(playerInfo(player(p), p.get("token")))));
        server.route("/api/red_bag/config", p -> answer(() -> ok(redBagConfig(player(p)))));
        server.route("/api/red_bag/receive", p -> answer(() -> receiveRedBag(player(p), p.get("id"), "1".equals(p.get("is_video")))));
        server.route("/api/red_bag/free", p -> answer(() -> openFreeBag(player(p), p.get("id"))));
        server.route("/api/red_bag/random/receive", p -> answer(() -> receiveRandom(player(p))));
        server.route("/api/withdraw/level/config", p -> answer(() -> ok(withdrawConfig(player(p), false))));
        server.route("/api/withdraw/random/config", p -> answer(() -> ok(withdrawConfig(player(p), true))));
        server.route("/api/withdraw/level/apply", p -> answer(() -> withdraw(player(p), false, p.get("id"), p.get("type"))));
        server.route("/api/withdraw/random/apply", p -> answer(() -> withdraw(player(p), true, p.get("id"), p.get("type"))));
        server.route("/api/withdraw/level/logs", p -> answer(() -> ok(logPage(player(p).levelLog, p.get("page"), false))));
        server.route("/api/withdraw/random/logs", p -> answer(() -> ok(logPage(player(p).randomLog, p.get("page"), true))));
        server.route("/api/order/query", p -> answer(() -> queryOrder(p.containsKey("token") ? player(p) : null, p.get("order_no"))));
        return this;
    }

    // ---- state that tests and runs read or set ----

    /** The settings read from the file; changing them changes what the server answers from then on. */
    public synchronized JsonObject settings() {
        return settings;
    }

    /**
     * Publishes a notice for every version: status 1 shows it, type 1 blocks the app. Type and status are
     * stored as given, so a notice with other values than numbers goes out as it was written.
     */
    public synchronized void addNotice(String title, String content, Object type, Object status) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("app", 1);
        notice.put("title", title);
        notice.put("content", content);
        notice.put("type", type);
        notice.put("status", status);
        notice.put("version", new ArrayList<String>());
        notice.put("create_time", now());
        notices.add(notice);
    }

    public synchronized List<Map<String, String>> devices() {
        return new ArrayList<>(devices);
    }

    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<Player> players() {
        return new ArrayList<>(players.values());
    }

    /** Creates an unpaid order of the player, as the game does on a purchase; returns its number. */
    public synchronized String createOrder(String playerId, String price, String title) {
        String orderNo = "WXT" + System.currentTimeMillis() + (nextOrderId);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", nextOrderId++);
        order.put("order_no", orderNo);
        order.put("player_id", Integer.parseInt(playerId));
        order.put("date_day", Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())));
        order.put("price", price);
        order.put("status", 0);
        order.put("pay_type", 2);
        order.put("title", title);
        order.put("game_id", 5024);
        order.put("type", "1");
        order.put("create_time", now());
        order.put("update_time", now());
        orders.put(orderNo, order);
        return orderNo;
    }

    /** The payment channel's confirmation: the order is paid. */
    public synchronized void pay(String orderNo) {
        Map<String, Object> order = orders.get(orderNo);
        if (order == null) throw new IllegalArgumentException("no order " + orderNo);
        order.put("status", 1);
        order.put("update_time", now());
    }

    /** The Alipay binding page's result: the player's Alipay account is bound. */
    public synchronized void bindAlipay(String playerId) {
        players.get(playerId).alipayBound = true;
    }

    // ---- routes ----

    private interface Body {
        Object get() throws Exception;
    }

    /** A refused call: the reason goes to the app as code and msg. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized Object answer(Body body) throws Exception {
        try {
            return body.get();
        } catch (Refused e) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", e.code);
            out.put("msg", e.getMessage());
            out.put("data", null);
            return out;
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 200);
        out.put("msg", "ok");
        out.put("data", data);
        return out;
    }

    private Object record(List<Map<String, String>> into, Map<String, String> params) {
        into.add(new LinkedHashMap<>(params));
        return ok(new ArrayList<>());
    }

    /** The newest notice for the caller's version, or an empty list when there is none. */
    private Object notice(Map<String, String> params) {
        String version = params.getOrDefault("version", "");
        for (int i = notices.size() - 1; i >= 0; i--) {
            @SuppressWarnings("unchecked")
            List<String> versions = (List<String>) notices.get(i).get("version");
            if (versions.isEmpty() || versions.contains(version)) return ok(notices.get(i));
        }
        return ok(new ArrayList<>());
    }

    private Object phoneLogin(Map<String, String> params) throws Refused {
        if (params.getOrDefault("sign_key", "").isEmpty()) throw new Refused(400, "缺少sign_key");
        String number;
        try {
            String raw = new String(Base64.getUrlDecoder().decode(params.getOrDefault("access_token", "")), StandardCharsets.UTF_8);
            number = raw.substring(0, raw.indexOf(':'));
        } catch (RuntimeException e) {
            throw new Refused(401, "登录凭证无效");
        }
        if (!number.matches("1\\d{10}")) throw new Refused(401, "登录凭证无效");
        Player player = players.values().stream().filter(p -> p.phone.equals(number)).findFirst().orElse(null);
        if (player == null) {
            player = newPlayer();
            player.phone = number;
        }
        return ok(login(player));
    }

    private Object wxLogin(Map<String, String> params) throws Refused {
        String code = params.getOrDefault("code", "");
        if (code.isEmpty()) throw new Refused(400, "缺少code");
        if (!usedWxCodes.add(code)) throw new Refused(400, "code已使用");
        String openid = "wx_" + (code.contains(".") ? code.substring(0, code.indexOf('.')) : code);
        Player owner = players.values().stream().filter(p -> p.openid.equals(openid)).findFirst().orElse(null);
        if ("1".equals(params.get("is_bind_wechat"))) {
            Player player = player(params);
            if (owner != null && owner != player) throw new Refused(400, "该微信已绑定其他账号");
            player.openid = openid;
            return ok(login(player));
        }
        if (owner == null) {
            owner = newPlayer();
            owner.openid = openid;
        }
        return ok(login(owner));
    }

    private Player newPlayer() {
        Player player = new Player(String.valueOf(nextPlayerId++));
        players.put(player.id, player);
        return player;
    }

    private Map<String, Object> login(Player player) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, player.id);
        String gameUrl = settings.get("game_url").getAsString();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("token", token);
        bean.put("player_id", player.id);
        bean.put("nickname", player.nickname);
        bean.put("game_url", gameUrl + (gameUrl.contains("?") ? "&" : "?") + "player_id=" + player.id + "&token=" + token);
        bean.put("ws_url", wsUrl + "?token=" + token);
        return bean;
    }

    private Player player(Map<String, String> params) throws Refused {
        String id = sessions.get(params.getOrDefault("token", ""));
        if (id == null) throw new Refused(401, "请先登录");
        return players.get(id);
    }

    private Map<String, Object> playerInfo(Player player, String token) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", player.id);
        info.put("username", player.phone.isEmpty() ? player.openid : player.phone);
        info.put("nickname", player.nickname);
        info.put("phone", player.phone);
        info.put("level_red_bag_money", yuan(player.levelFen));
        info.put("is_bind_wechat", player.openid.isEmpty() ? "0" : "1");
        info.put("is_bind_alipay", player.alipayBound ? "1" : "0");
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("name", "天剑奇缘");
        game.put("short_name", "tjqy");
        info.put("game", game);
        info.put("game_data", gameData(player));
        info.put("player_id", player.id);
        info.put("token", token);
        info.put("game_player_id", player.id);
        return info;
    }

    private Map<String, Object> gameData(Player player) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("player_id", Long.parseLong(player.id));
        data.put("game_id", settings.getAsJsonObject("version_info").getAsJsonObject("extra").get("big_game_id").getAsString());
        data.put("role_id", "r" + player.id);
        data.put("role_name", player.nickname);
        data.put("server_id", "1");
        data.put("server_name", settings.get("server_name").getAsString());
        data.put("level", player.level);
        return data;
    }

    private Map<String, Object> redBagConfig(Player player) {
        List<Map<String, Object>> bags = new ArrayList<>();
        for (JsonElement e : settings.getAsJsonArray("red_bags")) {
            JsonObject bag = e.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", bag.get("id").getAsString());
            item.put("level", bag.get("level").getAsString());
            item.put("money", bag.get("money").getAsString());
            item.put("status", bagStatus(player, bag));
            item.put("type", bag.has("type") ? bag.get("type").getAsString() : "3");
            item.put("need_play_day", 0);
            bags.add(item);
        }
        JsonObject rules = settings.getAsJsonObject("random_red_bag");
        int everyLevel = rules.get("every_level").getAsInt();
        int total = player.level / everyLevel;
        Map<String, Object> randomBag = new LinkedHashMap<>();
        randomBag.put("every_level", everyLevel);
        randomBag.put("money", player.randomFen / 100.0);
        randomBag.put("total_can_get_num", total);
        randomBag.put("get_num", player.randomReceived);
        randomBag.put("can_get_num", Math.max(0, total - player.randomReceived));
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("game_data", gameData(player));
        config.put("money", player.levelFen / 100.0);
        config.put("red_bags", bags);
        config.put("random_red_bag", randomBag);
        return config;
    }

    /** "0" level not reached, "1" can be received, "2" received. */
    private static String bagStatus(Player player, JsonObject bag) {
        if (player.receivedBags.contains(bag.get("id").getAsString())) return "2";
        return player.level >= bag.get("level").getAsInt() ? "1" : "0";
    }

    private Object receiveRedBag(Player player, String id, boolean video) throws Refused {
        JsonObject bag = null;
        for (JsonElement e : settings.getAsJsonArray("red_bags")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) bag = e.getAsJsonObject();
        }
        if (bag == null) throw new Refused(404, "红包不存在");
        String status = bagStatus(player, bag);
        if ("0".equals(status)) throw new Refused(400, "等级不足");
        if ("2".equals(status)) throw new Refused(400, "该红包已领取");
        long fen = fen(bag.get("money").getAsString());
        // A bag of money "0" is a free bag: its amount is drawn when it is opened.
        if (fen == 0) {
            Long opened = player.openedFreeBags.remove(id);
            fen = opened != null ? opened : draw(settings.getAsJsonObject("free_red_bag"));
            if (video) fen *= 2;
        } else if (bag.get("level").getAsInt() >= 60) {
            // A bag of level 60 and up is doubled by a video: its money is the doubled amount, half without.
            if (!video) fen = (fen + 1) / 2;
        } else if (video) {
            fen *= 2;
        }
        player.receivedBags.add(id);
        long before = player.levelFen;
        player.levelFen += fen;
        player.levelLog.add(levelLogEntry(before, fen, player.levelFen, "领取" + bag.get("level").getAsString() + "级红包", "1"));
        return ok(received(fen, player.levelFen));
    }

    /** Opens a free bag (money "0") the player can receive: draws its amount once, kept until it is received. */
    private Object openFreeBag(Player player, String id) throws Refused {
        JsonObject bag = null;
        for (JsonElement e : settings.getAsJsonArray("red_bags")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) bag = e.getAsJsonObject();
        }
        if (bag == null || fen(bag.get("money").getAsString()) != 0) throw new Refused(404, "红包不存在");
        String status = bagStatus(player, bag);
        if ("0".equals(status)) throw new Refused(400, "等级不足");
        if ("2".equals(status)) throw new Refused(400, "该红包已领取");
        long fen = player.openedFreeBags.computeIfAbsent(id, k -> draw(settings.getAsJsonObject("free_red_bag")));
        return ok(received(fen, player.levelFen));
    }

    private Object receiveRandom(Player player) throws Refused {
        int everyLevel = settings.getAsJsonObject("random_red_bag").get("every_level").getAsInt();
        if (player.level / everyLevel - player.randomReceived <= 0) throw new Refused(400, "等级未达成");
        long fen = draw(settings.getAsJsonObject("random_red_bag"));
        player.randomReceived++;
        player.randomFen += fen;
        return ok(received(fen, player.randomFen));
    }

    private long draw(JsonObject range) {
        long min = fen(range.get("min_money").getAsString());
        long max = fen(range.get("max_money").getAsString());
        return min + random.nextInt((int) (max - min + 1));
    }

    private static Map<String, Object> received(long addFen, long balanceFen) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("add_money", yuan(addFen));
        out.put("money", yuan(balanceFen));
        return out;
    }

    private Map<String, Object> withdrawConfig(Player player, boolean randomBag) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("money", yuan(randomBag ? player.randomFen : player.levelFen));
        config.put("withdraw_config", settings.getAsJsonArray(randomBag ? "random_withdraw" : "level_withdraw"));
        if (randomBag) {
            config.put("is_bind_wechat", player.openid.isEmpty() ? "0" : "1");
            config.put("is_bind_alipay", player.alipayBound ? "1" : "0");
        }
        return config;
    }

    private Object withdraw(Player player, boolean randomBag, String id, String type) throws Refused {
        JsonArray table = settings.getAsJsonArray(randomBag ? "random_withdraw" : "level_withdraw");
        long fen = -1;
        for (JsonElement e : table) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) fen = fen(e.getAsJsonObject().get("money").getAsString());
        }
        if (fen < 0) throw new Refused(404, "提现金额不存在");
        if ("1".equals(type)) {
            if (player.openid.isEmpty()) throw new Refused(400, "请先绑定微信");
        } else if ("2".equals(type)) {
            if (!player.alipayBound) throw new Refused(400, "请先绑定支付宝");
        } else {
            throw new Refused(400, "提现方式不存在");
        }
        long before = randomBag ? player.randomFen : player.levelFen;
        if (before < fen) throw new Refused(400, "余额不足");
        String to = "1".equals(type) ? "微信" : "支付宝";
        if (randomBag) {
            player.randomFen -= fen;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("date_day", Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())));
            entry.put("order_no", "TX" + System.currentTimeMillis() + player.randomLog.size());
            entry.put("pay_type", Integer.parseInt(type));
            entry.put("withdraw_money", fen);
            entry.put("actual_withdraw_money", fen);
            entry.put("status", 1);
            entry.put("msg", "提现到" + to + "成功");
            entry.put("create_time", now());
            player.randomLog.add(entry);
        } else {
            player.levelFen -= fen;
            player.levelLog.add(levelLogEntry(before, -fen, player.levelFen, "提现到" + to, "2"));
        }
        return ok(new ArrayList<>());
    }

    private static Map<String, Object> levelLogEntry(long beforeFen, long changeFen, long afterFen, String description, String type) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("date_day", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        entry.put("before_money", yuan(beforeFen));
        entry.put("change_money", (changeFen < 0 ? "-" : "") + yuan(Math.abs(changeFen)));
        entry.put("after_money", yuan(afterFen));
        entry.put("description", description);
        entry.put("create_time", now());
        entry.put("type", type);
        return entry;
    }

    /** A page (from 1, 10 entries, newest first) of a log. */
    private static Map<String, Object> logPage(List<Map<String, Object>> log, String pageParam, boolean numbers) {
        int page = Math.max(1, pageParam == null || pageParam.isEmpty() ? 1 : Integer.parseInt(pageParam));
        List<Map<String, Object>> newestFirst = new ArrayList<>(log);
        java.util.Collections.reverse(newestFirst);
        int from = Math.min((page - 1) * 10, newestFirst.size());
        List<Map<String, Object>> data = newestFirst.subList(from, Math.min(from + 10, newestFirst.size()));
        int totalPage = (newestFirst.size() + 9) / 10;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("page", numbers ? (Object) page : String.valueOf(page));
        out.put("page_count", numbers ? (Object) data.size() : String.valueOf(data.size()));
        out.put("data", data);
        out.put("total_count", numbers ? (Object) newestFirst.size() : String.valueOf(newestFirst.size()));
        out.put("total_page", numbers ? (Object) totalPage : String.valueOf(totalPage));
        return out;
    }

    /** The order of the number; with a login (player not null) only one of the player's own. */
    private Object queryOrder(Player player, String orderNo) throws Refused {
        Map<String, Object> order = orders.get(orderNo == null ? "" : orderNo);
        if (order == null || player != null && !order.get("player_id").toString().equals(player.id)) throw new Refused(404, "订单不存在");
        return ok(order);
    }

    private static long fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValueExact();
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
