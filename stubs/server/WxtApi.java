/*
 * The wxt screens' part of the server replacement: the calls of AllModel, MainModel and
 * ContinuousSignModel, answered from the state kept here (game/gameTiyanInfo is WxtBonusApi's).
 * Wrapped answers are {code, msg, data}; code 200 is success. A call naming no known user answers
 * code 1001 with the invalid-token text, one naming a user whose login has expired code 1002 with the
 * expired-login text (the app's strings invalid_token and login_out are part of these texts).
 * A WeChat code stands for the WeChat user named before its first '.' ("user.nonce") and is good once.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public final class WxtApi {
    public static final String LOGIN_OUT = "登录已过期，请重新登录";
    public static final String INVALID_TOKEN = "token无效，请重新登录";
    private static final Map<AppServer, WxtApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    /** What the n-th red packet a user opens holds; later ones hold the last amount. */
    private static final double[] AWARDS = {0.3, 0.5, 0.8, 1.0};
    /** Recruits (children) needed for each red-packet level, from level 1. */
    private static final int[] LEVEL_CHILDREN = {0, 1, 3, 5, 10, 20, 30, 50, 80, 120};

    /** A user of the wxt screens. */
    public static final class User {
        public final String token;
        public final String nickname;
        public boolean expired;
        public double money;
        public int gold = 300;
        public int opened;
        public int children;
        public int grandchildren;
        public double charge;
        public String actorname;
        public String quId = "1";
        public int roleLevel = 1;

        User(String token, String nickname) {
            this.token = token;
            this.nickname = nickname;
            this.actorname = nickname;
        }

        /** The red-packet level: 1 plus the levels whose recruits are reached. */
        public int level() {
            int level = 1;
            while (level < LEVEL_CHILDREN.length && children >= LEVEL_CHILDREN[level]) level++;
            return level;
        }

        /** Red packets a user may open a day: 5 at level 1, 2 more each level. */
        public int openLimit() {
            return 3 + 2 * level();
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    /** The token of each WeChat user who signed in with WeChat. */
    private final Map<String, String> weChatUsers = new HashMap<>();
    private final Set<String> usedWeChatCodes = new HashSet<>();
    final List<Map<String, Object>> games = new ArrayList<>();
    private final List<Map<String, Object>> chiefBonus = new ArrayList<>();
    private final List<Map<String, Object>> powerBonus = new ArrayList<>();
    private final List<Map<String, Object>> superActors = new ArrayList<>();
    private final List<Integer> signTypes = new ArrayList<>();
    final int goldPerOpen = 100;
    private int commonLeft = 100;
    private int highLeft = 20;
    /** This server's address, for the web pages it names. */
    String baseUrl = "";

    private WxtApi() {
        String[][] gameRows = {
                {"101", "仙侠传奇", "经典仙侠", "1", "1"},
                {"102", "消消乐", "", "0", "0"},
                {"103", "三国霸业", "策略国战", "0", "1"},
        };
        int players = 1200;
        for (String[] row : gameRows) {
            Map<String, Object> game = new LinkedHashMap<>();
            game.put("id", row[0]);
            game.put("name", row[1]);
            game.put("desc", row[2]);
            game.put("user", String.valueOf(players -= 300));
            game.put("img", "/img/game/" + row[0] + ".png");
            game.put("url", "/h5/game/" + row[0]);
            game.put("is_show_wheel", Integer.parseInt(row[3]));
            game.put("wheel_url", "/h5/wheel/" + row[0]);
            game.put("bg_url", "/img/bg/" + row[0] + ".png");
            game.put("is_show", 1);
            game.put("is_pay", Integer.parseInt(row[4]));
            games.add(game);
        }
        String[][] actors = {{"战神", "3", "88.8"}, {"剑仙", "1", "66.6"}, {"逍遥", "2", "52.0"}, {"天尊", "5", "30.5"}};
        for (String[] a : actors) {
            chiefBonus.add(row("actorname", a[0], "qu_id", a[1], "money", a[2]));
            powerBonus.add(row("actorname", a[0], "qu_id", a[2].substring(0, 1), "money", String.valueOf(Double.parseDouble(a[2]) / 2)));
        }
        superActors.add(row("headimg", "/img/head/1.png", "truename", "张三", "idcard", "110101199001011234", "bonus", "500", "qu_id", "1"));
        superActors.add(row("headimg", "/img/head/2.png", "truename", "李四", "idcard", "310101198505054321", "bonus", "320", "qu_id", "2"));
        for (int day = 1; day <= 7; day++) signTypes.add(day);
    }

    static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** Adds the wxt paths to the server and keeps their state with it. */
    public static WxtApi register(AppServer server) {
        WxtApi api = new WxtApi();
        api.baseUrl = server.url();
        APIS.put(server, api);
        server.route("/sign/data", p -> api.signData())
                .route("/bonus/chiefBonusList", p -> api.withUser(p, u -> api.sorted(api.chiefBonus)))
                .route("/bonus/powerBonusList", p -> api.withUser(p, u -> api.sorted(api.powerBonus)))
                .route("/bonus/superActorsList", p -> api.withUser(p, u -> row("list", api.superActors)))
                .route("/user/openPackageNew", p -> api.withUser(p, api::openPackage))
                .route("/game/gameList", p -> api.withUser(p, u -> api.games))
                .route("/game/tuijian", p -> api.withUser(p, u -> api.recommended()))
                .route("/user/myMoneyCash", p -> api.withUser(p, api::moneyCash))
                .route("/user/userBalance", p -> api.withUser(p, u -> row("is_first_tixian", 1, "common_rate", "0.1", "vip_rate", "0.05")))
                .route("/goods/selfEmployed", p -> ok(row("list", List.of(row("id", 1), row("id", 2)))))
                .route("/goods/taoBaoHome", p -> ok(row("result_list", List.of(row("id", 1000L + Integer.parseInt(p.getOrDefault("type", "0")))))))
                .route("/partner/info", p -> api.withUser(p, api::partnerInfo))
                .route("/user/weChatLogin", api::weChatLogin)
                .route("/test/data", p -> ok(p));
        WxtHomeApi.register(server, api);
        return api;
    }

    /** The state of the wxt paths of this server, or null when they were not registered. */
    public static WxtApi of(AppServer server) {
        return APIS.get(server);
    }

    /** Signs a new user in and gives their token. */
    public synchronized String newUser(String nickname) {
        String token = UUID.randomUUID().toString().replace("-", "");
        users.put(token, new User(token, nickname));
        return token;
    }

    public synchronized User user(String token) {
        return users.get(token);
    }

    /** The user's login runs out: their calls answer with the expired-login text. */
    public synchronized void expire(String token) {
        users.get(token).expired = true;
    }

    /** The WeChat user ("wx_" and its name) that an unused code stands for; null for a used or empty code. */
    synchronized String weChatUser(String code) {
        if (code == null || code.isEmpty() || !usedWeChatCodes.add(code)) return null;
        return "wx_" + (code.contains(".") ? code.substring(0, code.indexOf('.')) : code);
    }

    /** Signs the WeChat user in, a new user on their first sign-in; answers the token. */
    private synchronized Object weChatLogin(Map<String, String> params) {
        String weChatUser = weChatUser(params.get("code"));
        if (weChatUser == null) return fail(400, "微信授权无效");
        return ok(weChatUsers.computeIfAbsent(weChatUser, u -> newUser(u.substring(3))));
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    interface UserCall {
        Object answer(User user) throws Exception;
    }

    /** Runs the call for the user the token names; an answer that is already a failure passes as it is. */
    synchronized Object withUser(Map<String, String> params, UserCall call) throws Exception {
        User user = users.get(params.get("token"));
        if (user == null) return fail(1001, INVALID_TOKEN);
        if (user.expired) return fail(1002, LOGIN_OUT);
        Object data = call.answer(user);
        if (data instanceof Map && ((Map<?, ?>) data).containsKey("code")) return data;
        return ok(data);
    }

    /** The month's sign-in days, each with its kind (sign_type). */
    private synchronized Object signData() {
        List<Object> days = new ArrayList<>();
        for (int type : signTypes) days.add(row("sign_type", type));
        return ok(days);
    }

    private List<Map<String, Object>> sorted(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingDouble((Map<String, Object> r) -> Double.parseDouble((String) r.get("money"))).reversed());
        return list;
    }

    private List<Map<String, Object>> recommended() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> game : games) if ((Integer) game.get("is_show_wheel") == 1) list.add(game);
        return list;
    }

    /** Opens a red packet: it costs goldPerOpen gold and one of the day's opens, and its award goes to the balance. */
    private Object openPackage(User user) {
        if (user.opened >= user.openLimit()) return fail(400, "今日红包开启次数已用完");
        if (user.gold < goldPerOpen) return fail(400, "金币不足，开启红包需要" + goldPerOpen + "金币");
        double award = AWARDS[Math.min(user.opened, AWARDS.length - 1)];
        user.gold -= goldPerOpen;
        user.opened++;
        user.money = Math.round((user.money + award) * 100) / 100.0;
        return row("award", row("background", "/img/red/open.png", "money", award),
                "user_money", user.money, "tixian_money", (int) user.money);
    }

    Object moneyCash(User user) {
        List<Map<String, Object>> rules = new ArrayList<>();
        for (int level = 1; level < LEVEL_CHILDREN.length; level++) {
            rules.add(row("children", String.valueOf(LEVEL_CHILDREN[level]), "grandchildren", String.valueOf(LEVEL_CHILDREN[level] * 2),
                    "level", String.valueOf(level + 1), "text", "每日开启红包" + (3 + 2 * (level + 1)) + "次"));
        }
        int level = user.level();
        return row("money", String.valueOf(user.money), "new_gold", String.valueOf(user.gold),
                "new_open_shengyu", String.valueOf(user.openLimit() - user.opened), "new_open_limit", String.valueOf(user.openLimit()),
                "gold_limit", String.valueOf(goldPerOpen), "limit", String.valueOf(goldPerOpen), "level", String.valueOf(level),
                "next_text", level < LEVEL_CHILDREN.length ? "再招募<font color='#FF5A36'>" + (LEVEL_CHILDREN[level] - user.children) + "</font>个徒弟升级" : "已满级",
                "gzh_img", "/img/gzh.png", "qun_img", "/img/qun.png", "is_vip", 0,
                "children_num", String.valueOf(user.children), "grandchildren_num", String.valueOf(user.grandchildren), "rule", rules);
    }

    /** my_partner: 0 below the common limit, 1 a common partner, 2 a high one. */
    private Object partnerInfo(User user) {
        int commonLimit = 500;
        int highLimit = 2000;
        int partner = user.charge >= highLimit ? 2 : user.charge >= commonLimit ? 1 : 0;
        return row("rule_url", baseUrl + "/h5/partner/rule", "total_money", "100000", "active_time", "2020-01-01",
                "high_left", String.valueOf(highLeft), "common_left", String.valueOf(commonLeft),
                "high_bonus", "1000", "common_bonus", "200", "my_partner", partner,
                "my_partner_code", partner == 0 ? "" : "P" + user.token.substring(0, 6).toUpperCase(),
                "my_charge", String.valueOf(user.charge), "common_limit", String.valueOf(commonLimit), "high_limit", String.valueOf(highLimit),
                "headimg", "/img/head/" + user.nickname + ".png", "nickname", user.nickname,
                "my_bonus", partner == 0 ? "0" : partner == 1 ? "200" : "1000");
    }
}
