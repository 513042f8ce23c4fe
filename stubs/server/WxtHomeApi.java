/*
 * The wxt home screen's part of the server replacement (WxtApi registers it): the calls of its
 * presenters (MenuPresenter, PlayGamePresenter, PromPresenter, MinePresenter), answered from the state
 * kept here next to WxtApi's users. Each user has a HomeUser: the notification reward, videos, the
 * new-player dividend, orders, promotion earnings, tasks, games played. Days are not rolled: "today" is
 * the life of this server.
 */
package server;

import static server.WxtApi.fail;
import static server.WxtApi.ok;
import static server.WxtApi.row;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class WxtHomeApi {
    private static final Map<AppServer, WxtHomeApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    /** The notification reward, in yuan. */
    public static final String ONE_MONEY = "0.5";
    /** Gold a reward video brings, and the videos of a day. */
    public static final int VIDEO_GOLD = 10;
    public static final int VIDEOS_A_DAY = 5;
    /** How long the new-player dividend counts down (unless a user's is set otherwise), and what it brings. */
    public static final long NEW_ROLE_SECONDS = 24 * 3600;
    public static final String NEW_ROLE_MONEY = "2.00";
    /** What a red envelope opened with gold brings, and the wait between timed rewards. */
    public static final double ENVELOPE_MONEY = 0.3;
    public static final long TIME_AWARD_SECONDS = 3600;
    public static final String TIME_AWARD_MONEY = "0.10";
    /** Gold of the daily sign-in. */
    public static final int SIGN_GOLD = 20;
    /** Game types of the game lists: 2 real-person games, 3 casual games. */
    private static final Map<String, String> GAME_TYPES = Map.of("101", "2", "102", "3", "103", "2");

    /** The home screen's state of a user. */
    public static final class HomeUser {
        public boolean oneMoneyHad;
        public boolean online;
        public String pushToken;
        public int videosToday;
        public int goldFromVideos;
        /** 0 no game role, 1 a role and no dividend yet, 2 dividend claimed, 3 counting down. */
        public int newRole = 1;
        public long newRoleEnd;
        /** How long this user's dividend counts down once started. */
        public long newRoleSeconds = NEW_ROLE_SECONDS;
        public boolean signedToday;
        public int videoTasksToday;
        public long lastTimeAward;
        public int cardsOpened;
        /** Messages of the online service not read yet. */
        public int unread;
        public String inviter;
        public double chargeReward;
        public double upgradeReward;
        public double chargeAdd;
        public double upgradeAdd;
        public final List<String[]> played = new ArrayList<>();
    }

    /** A bottle of the limited purchase: product id, name, price, how many a user may buy. */
    private static final String[][] BOTTLES = {{"1", "小经验瓶", "6.00", "3"}, {"2", "大经验瓶", "30.00", "1"}};

    private final WxtApi api;
    private final Map<String, HomeUser> homes = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> ticker = new ArrayList<>();
    private String notice = "欢迎来到无限淘，邀请好友一起玩游戏赚现金！";
    private int versionCode = 1;
    private String versionName = "1.0";
    private byte[] apk;
    private int orderSeq = 1000;

    private WxtHomeApi(WxtApi api) {
        this.api = api;
        ticker.add(row("nickname", "小王", "content", "获得好友充值奖励", "money", "6.00"));
        ticker.add(row("nickname", "阿花", "content", "获得好友升级奖励", "money", "1.50"));
        ticker.add(row("nickname", "大刘", "content", "获得好友充值奖励", "money", "30.00"));
    }

    static void register(AppServer server, WxtApi api) {
        WxtHomeApi home = new WxtHomeApi(api);
        APIS.put(server, home);
        server.route("/user/startApp", p -> home.call(p, (u, h) -> {
                    h.online = true;
                    return "启动成功";
                }))
                .route("/user/stopApp", p -> home.call(p, (u, h) -> {
                    h.online = false;
                    return "已退出";
                }))
                .route("/user/personalInfo", p -> home.call(p, home::personalInfo))
                .route("/user/getOneMoney", p -> home.call(p, home::getOneMoney))
                .route("/user/notice", p -> home.call(p, (u, h) -> home.notice))
                .route("/game/videoPopup", p -> home.call(p, home::videoPopup))
                .route("/user/storeToken", p -> home.call(p, (u, h) -> {
                    h.pushToken = p.get("push_token");
                    return "success";
                }))
                .route("/app/checkVersion", p -> home.checkVersion())
                .route("/app/apk", p -> home.apk)
                .route("/game/limitBuy", p -> home.call(p, home::limitBuy))
                .route("/game/popup", p -> home.call(p, (u, h) -> home.popups()))
                .route("/game/isNewRole", p -> home.call(p, (u, h) -> row("is_new_role", h.newRole, "end", h.newRoleEnd)))
                .route("/game/getNewRole", p -> home.call(p, home::getNewRole))
                .route("/game/getNewRoleAward", p -> home.call(p, home::getNewRoleAward))
                .route("/pay/chargeJingyan", p -> home.call(p, (u, h) -> home.order(u, p)))
                .route("/prom/tuiInfo", p -> home.call(p, home::tuiInfo))
                .route("/game/tuijianType", p -> ok(home.games(p.get("type"), true)))
                .route("/prom/chargeGift", p -> home.call(p, home::chargeGift))
                .route("/prom/shouyiList", p -> ok(home.ticker()))
                .route("/user/joinQQGroup", p -> home.call(p, (u, h) -> home.qqGroups()))
                .route("/user/myMoneyCash", p -> home.call(p, home::moneyCash))
                .route("/game/newestMyGame", p -> home.call(p, home::newestMyGame))
                .route("/game/gameListVersion", p -> home.call(p, (u, h) -> home.games(p.get("type"), false)))
                .route("/user/openPackage", p -> home.call(p, home::openPackage))
                .route("/user/openTimeAward", p -> home.call(p, home::openTimeAward))
                .route("/task/taskList", p -> home.call(p, home::taskList))
                .route("/task/checkIn", p -> home.call(p, home::checkIn))
                .route("/task/seeVideoAward", p -> home.call(p, home::seeVideoAward))
                .route("/im/unreadCount", p -> home.unreadCount(p));
    }

    /** The home state of this server, or null when WxtApi was not registered on it. */
    public static WxtHomeApi of(AppServer server) {
        return APIS.get(server);
    }

    public HomeUser home(String token) {
        synchronized (api) {
            return homes.computeIfAbsent(token, t -> new HomeUser());
        }
    }

    public void setNotice(String text) {
        synchronized (api) {
            notice = text;
        }
    }

    /** Publishes a new version of the app with its APK's bytes. */
    public void publish(int code, String name, byte[] bytes) {
        synchronized (api) {
            versionCode = code;
            versionName = name;
            apk = bytes;
        }
    }

    /** The invitee becomes the inviter's recruit (a child of theirs). */
    public void invite(String inviterToken, String inviteeToken) {
        synchronized (api) {
            home(inviteeToken).inviter = inviterToken;
            api.user(inviterToken).children++;
        }
    }

    /** A recruit charged money: the inviter earns the first-charge reward (all of it) and sees it as new. */
    public void recruitCharged(String inviteeToken, double amount) {
        synchronized (api) {
            WxtApi.User invitee = api.user(inviteeToken);
            boolean first = invitee.charge == 0;
            invitee.charge += amount;
            String inviter = home(inviteeToken).inviter;
            if (inviter == null) return;
            double reward = Math.round(amount * (first ? 1 : 0.2) * 100) / 100.0;
            HomeUser h = home(inviter);
            h.chargeReward += reward;
            h.chargeAdd += reward;
            WxtApi.User up = api.user(inviter);
            up.money = Math.round((up.money + reward) * 100) / 100.0;
            ticker.add(0, row("nickname", up.nickname, "content", "获得好友充值奖励", "money", money(reward)));
        }
    }

    /** The orders made so far (order_no, token, product_id, pay_type, amount, paid). */
    public List<Map<String, Object>> orders() {
        synchronized (api) {
            return new ArrayList<>(orders.values());
        }
    }

    private interface HomeCall {
        Object answer(WxtApi.User user, HomeUser home) throws Exception;
    }

    private Object call(Map<String, String> params, HomeCall call) throws Exception {
        return api.withUser(params, user -> {
            synchronized (api) {
                return call.answer(user, home(user.token));
            }
        });
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private Object personalInfo(WxtApi.User user, HomeUser home) {
        return row("is_one", home.oneMoneyHad ? "1" : "0", "one_money", ONE_MONEY, "is_taobao", 0,
                "wechat", "", "accountname", user.actorname, "headimg", "/img/head/" + user.nickname + ".png",
                "gold", String.valueOf(user.gold), "gamewebsite", api.baseUrl + "/h5/game/101");
    }

    /** The reward for switching notifications on, once. */
    private Object getOneMoney(WxtApi.User user, HomeUser home) {
        if (home.oneMoneyHad) return fail(400, "已领取过开启通知的奖励");
        home.oneMoneyHad = true;
        user.money = Math.round((user.money + Double.parseDouble(ONE_MONEY)) * 100) / 100.0;
        return row("money", ONE_MONEY);
    }

    /** A reward video was watched: its gold, and the day's count; nothing past the day's videos. */
    private Object videoPopup(WxtApi.User user, HomeUser home) {
        if (home.videosToday >= VIDEOS_A_DAY) return row("count", 0, "num", 0);
        home.videosToday++;
        home.goldFromVideos += VIDEO_GOLD;
        user.gold += VIDEO_GOLD;
        return row("count", home.videosToday, "num", VIDEO_GOLD);
    }

    private Object checkVersion() {
        return ok(row("version_code", versionCode, "version_name", versionName,
                "apk_url", apk == null ? "" : "app/apk?v=" + versionCode));
    }

    private int boughtOf(String token, String productId) {
        int bought = 0;
        for (Map<String, Object> o : orders.values()) {
            if (token.equals(o.get("token")) && productId.equals(o.get("product_id")) && (Boolean) o.get("paid")) bought++;
        }
        return bought;
    }

    private Object limitBuy(WxtApi.User user, HomeUser home) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] b : BOTTLES) {
            list.add(row("id", Integer.parseInt(b[0]), "name", b[1], "price", b[2], "num", Integer.parseInt(b[3]) - boughtOf(user.token, b[0])));
        }
        return row("qu_id", user.quId, "game_website", api.baseUrl + "/h5/game/101", "is_show_wheel", 1,
                "is_show_bag", home.cardsOpened == 0 ? 1 : 0, "list", list);
    }

    private List<Map<String, Object>> popups() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(row("id", 1, "title", "分享有礼", "content", "分享游戏给好友，得5000金币", "award_type", 1, "award_num", "5000"));
        list.add(row("id", 2, "title", "充值有礼", "content", "首充任意金额送1000经验", "award_type", 2, "award_num", "1000"));
        return list;
    }

    /** Starts the new-player dividend's countdown (a user with a role and no dividend yet). */
    private Object getNewRole(WxtApi.User user, HomeUser home) {
        if (home.newRole == 0) return fail(400, "请先创建游戏角色");
        if (home.newRole != 1) return fail(400, "新人分红已开启");
        home.newRole = 3;
        home.newRoleEnd = System.currentTimeMillis() / 1000 + home.newRoleSeconds;
        return row("end", home.newRoleEnd, "money", NEW_ROLE_MONEY);
    }

    /** Claims the new-player dividend once its countdown is over. */
    private Object getNewRoleAward(WxtApi.User user, HomeUser home) {
        if (home.newRole != 3) return fail(400, "没有可领取的新人分红");
        if (home.newRoleEnd > System.currentTimeMillis() / 1000) return fail(400, "分红倒计时还未结束");
        home.newRole = 2;
        user.money = Math.round((user.money + Double.parseDouble(NEW_ROLE_MONEY)) * 100) / 100.0;
        return row("end", home.newRoleEnd, "money", NEW_ROLE_MONEY);
    }

    /** An order of EXP bottles: pay_type 1 Alipay (order string), 2 WeChat (pay request). Unpaid until paid. */
    private Object order(WxtApi.User user, Map<String, String> p) {
        String productId = p.getOrDefault("product_id", "");
        String[] bottle = null;
        for (String[] b : BOTTLES) if (b[0].equals(productId)) bottle = b;
        if (bottle == null) return fail(400, "商品不存在");
        if (Integer.parseInt(bottle[3]) - boughtOf(user.token, productId) <= 0) return fail(400, "已达购买上限");
        String orderNo = "JY" + (++orderSeq);
        int payType = Integer.parseInt(p.getOrDefault("pay_type", "1"));
        orders.put(orderNo, row("order_no", orderNo, "token", user.token, "product_id", productId, "pay_type", payType,
                "amount", bottle[2], "paid", false));
        if (payType == 2) {
            return row("appid", "wxt", "partnerid", "1900000109", "prepayid", "wx" + orderNo, "package", "Sign=WXPay",
                    "noncestr", Integer.toHexString(orderNo.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString((orderNo + bottle[2]).hashCode()).toUpperCase(Locale.US));
        }
        String biz = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + bottle[2] + "\",\"subject\":\"" + bottle[1] + "\"}";
        return row("order_no", orderNo, "order_info", "app_id=wxt&method=alipay.trade.app.pay&biz_content="
                + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8));
    }

    /** The promotion earnings; the amounts added since the last look are shown once. */
    private Object tuiInfo(WxtApi.User user, HomeUser home) {
        Map<String, Object> up;
        if (home.inviter == null) {
            up = row("team_money", "0.00", "invite_num", 0, "headimg", "", "id", 0);
        } else {
            WxtApi.User inviter = api.user(home.inviter);
            HomeUser ih = home(home.inviter);
            up = row("team_money", money(ih.chargeReward + ih.upgradeReward), "invite_num", inviter.children,
                    "headimg", "/img/head/" + inviter.nickname + ".png", "id", Math.abs(inviter.token.hashCode()) + 1);
        }
        Map<String, Object> answer = row("friends", String.valueOf(user.children),
                "charge_total", money(home.chargeReward), "charge_today", money(home.chargeReward),
                "upgrade_total", money(home.upgradeReward), "upgrade_today", money(home.upgradeReward),
                "charge_add", home.chargeAdd, "upgrade_add", home.upgradeAdd,
                "is_first_charge", user.charge > 0 ? 1 : 0, "game_url", api.baseUrl + "/h5/vip/game", "up_info", up);
        home.chargeAdd = 0;
        home.upgradeAdd = 0;
        return answer;
    }

    /** The games of a type; recommended: only those with a wheel. */
    private List<Map<String, Object>> games(String type, boolean recommended) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> game : api.games) {
            if (!GAME_TYPES.getOrDefault((String) game.get("id"), "").equals(type)) continue;
            if (recommended && (Integer) game.get("is_show_wheel") != 1) continue;
            list.add(game);
        }
        return list;
    }

    private Object chargeGift(WxtApi.User user, HomeUser home) {
        return row("first", List.of("首充任意金额，送1000经验", "专属游戏链接", "VIP玩家QQ群"),
                "limit", List.of("新人邀请好友，每人奖励2元", "好友首充，你得100%现金"),
                "is_recharge", user.charge > 0 ? 1 : 0, "is_activity", user.children < 3 ? 1 : 0);
    }

    private List<Map<String, Object>> ticker() {
        synchronized (api) {
            return new ArrayList<>(ticker);
        }
    }

    private Object qqGroups() {
        String base = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";
        return row("vip", row("android_key", "wxtVipGroupKey", "android_value", base),
                "common", row("android_key", "wxtGroupKey", "android_value", base));
    }

    /** WxtApi's money page, with the gold envelope's and the cards' figures of the "mine" page. */
    @SuppressWarnings("unchecked")
    private Object moneyCash(WxtApi.User user, HomeUser home) {
        Map<String, Object> m = (Map<String, Object>) api.moneyCash(user);
        m.put("open_limit", "每次开启消耗" + api.goldPerOpen + "金币");
        m.put("unopen_card", String.valueOf(home.cardsOpened));
        m.put("total_use", String.valueOf(home.cardsOpened));
        m.put("total_yesterday", "0");
        m.put("up_nickname", home.inviter == null ? "无" : api.user(home.inviter).nickname);
        m.put("cash", String.valueOf(user.money));
        m.put("today_add", money(home.chargeReward));
        return m;
    }

    /** Games played, newest first, each with when it was last played; and the first recommended one. */
    private Object newestMyGame(WxtApi.User user, HomeUser home) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = home.played.size() - 1; i >= 0; i--) {
            String[] play = home.played.get(i);
            for (Map<String, Object> game : api.games) {
                if (game.get("id").equals(play[0])) {
                    Map<String, Object> row = new LinkedHashMap<>(game);
                    row.put("login_time", Integer.parseInt(play[1]));
                    list.add(row);
                }
            }
        }
        List<Map<String, Object>> tuijian = new ArrayList<>();
        for (Map<String, Object> game : api.games) {
            if ((Integer) game.get("is_show_wheel") == 1) {
                Map<String, Object> row = new LinkedHashMap<>(game);
                row.put("tuijian_img", "/img/tuijian/" + game.get("id") + ".png");
                tuijian.add(row);
                break;
            }
        }
        return row("list", list, "tuijian", tuijian);
    }

    /** The user played a game at the given time (Unix seconds). */
    public void played(String token, String gameId, long when) {
        synchronized (api) {
            home(token).played.add(new String[]{gameId, String.valueOf(when)});
        }
    }

    /** A red envelope opened with gold: it costs WxtApi's gold per open and brings a card and money. */
    private Object openPackage(WxtApi.User user, HomeUser home) {
        if (user.gold < api.goldPerOpen) return fail(400, "金币不足");
        user.gold -= api.goldPerOpen;
        home.cardsOpened++;
        user.money = Math.round((user.money + ENVELOPE_MONEY) * 100) / 100.0;
        return row("coin", (double) api.goldPerOpen, "coupon", 1.0, "money", ENVELOPE_MONEY);
    }

    private Object openTimeAward(WxtApi.User user, HomeUser home) {
        long now = System.currentTimeMillis() / 1000;
        if (now - home.lastTimeAward < TIME_AWARD_SECONDS) {
            return fail(400, "还需" + (TIME_AWARD_SECONDS - (now - home.lastTimeAward)) / 60 + "分钟才能领取");
        }
        home.lastTimeAward = now;
        user.money = Math.round((user.money + Double.parseDouble(TIME_AWARD_MONEY)) * 100) / 100.0;
        return row("money", TIME_AWARD_MONEY);
    }

    private Object taskList(WxtApi.User user, HomeUser home) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(row("type", 1, "title", "每日签到", "reward", "+" + SIGN_GOLD + "金币", "status", home.signedToday ? 2 : 0, "img_url", ""));
        list.add(row("type", 2, "title", "看视频领金币", "reward", "+" + VIDEO_GOLD + "金币",
                "status", home.videoTasksToday >= VIDEOS_A_DAY ? 2 : 0, "img_url", ""));
        list.add(row("type", 3, "title", "关注公众号", "reward", "+50金币", "status", 0, "img_url", ""));
        list.add(row("type", 4, "title", "加入官方群", "reward", "+50金币", "status", 0, "img_url", "/img/qun.png"));
        list.add(row("type", 5, "title", "玩游戏", "reward", "+100金币", "status", 0, "img_url", ""));
        list.add(row("type", 6, "title", "邀请好友", "reward", "+500金币", "status", 0, "img_url", ""));
        list.add(row("type", 7, "title", "搜索赚金币", "reward", "+10金币", "status", 0, "img_url", ""));
        return list;
    }

    /** The online service's unread messages, unwrapped ({count}); none for an unknown user. */
    private Object unreadCount(Map<String, String> params) {
        synchronized (api) {
            WxtApi.User user = api.user(params.get("token"));
            return row("count", user == null ? 0 : home(user.token).unread);
        }
    }

    private Object checkIn(WxtApi.User user, HomeUser home) {
        if (home.signedToday) return fail(400, "今日已签到");
        home.signedToday = true;
        user.gold += SIGN_GOLD;
        return row("gold", SIGN_GOLD);
    }

    private Object seeVideoAward(WxtApi.User user, HomeUser home) {
        if (home.videoTasksToday >= VIDEOS_A_DAY) return fail(400, "今日视频次数已用完");
        home.videoTasksToday++;
        user.gold += VIDEO_GOLD;
        return row("gold", VIDEO_GOLD);
    }
}
