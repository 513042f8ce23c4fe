/*
 * The bonus page's part of the server replacement (GameBonusService's calls, and the role with its level
 * tiers that game/gameTiyanInfo answers), kept with the wxt users of WxtApi: their balance (money) takes
 * the rewards, their role level (roleLevel) decides what may be claimed; a user has no game role while
 * WxtHomeApi's new-player state says so (newRole 0). Answers are {code, msg, data};
 * a call naming no known user answers 1001, one of an expired login 1002, as WxtApi's do.
 */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

public final class WxtBonusApi {
    private static final Map<AppServer, WxtBonusApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    /** The level tiers: level, about how many minutes of play reach it, money. The first five are claimed with newStartTiyan. */
    static final String[][] TIERS = {{"10", "10", "0.3"}, {"30", "60", "0.5"}, {"50", "180", "1"}, {"80", "600", "2"},
            {"100", "1440", "5"}, {"120", "4320", "20"}, {"150", "50400", "50"}};
    /** The level of the short (level-10) bonus and of the permanent one, with their money. */
    static final int SHORT_BONUS_LEVEL = 10;
    static final int PERMANENT_BONUS_LEVEL = 120;
    static final double SHORT_BONUS = 0.88;
    static final double PERMANENT_BONUS = 20;
    /** What the permanent bonus pays each day once it is taken. */
    static final double DAILY_BONUS = 1.2;
    /** The wheel's eight slots in order: id, wid (1 EXP, 2 yuanbao), number. The n-th draw of a user stops on slot n. */
    static final String[][] PRIZES = {{"1", "1", "50"}, {"2", "2", "10"}, {"3", "1", "100"}, {"4", "2", "88"},
            {"5", "1", "20"}, {"6", "2", "5"}, {"7", "1", "200"}, {"8", "2", "1"}};
    /** What creating a game role brings. */
    static final String ROLE_MONEY = "0.3";
    static final int VIDEOS_A_DAY = 5;
    static final int EXP_PER_LEVEL = 100;

    /** A user's bonus state. */
    public static final class Bonus {
        public final Set<Integer> tiersTaken = new HashSet<>();
        public boolean shortTaken;
        public boolean permanentTaken;
        public LocalDate dailyTaken;
        public int draws;
        /** Draws left: one to start with. */
        public int quan = 1;
        public int videos;
        public LocalDate videoDay;
        public int exp;
        public int yuanbao;
        public final List<String> videoTypes = new ArrayList<>();
    }

    private final WxtApi wxt;
    private final WxtHomeApi home;
    private final Map<String, Bonus> bonuses = new HashMap<>();

    private WxtBonusApi(WxtApi wxt, WxtHomeApi home) {
        this.wxt = wxt;
        this.home = home;
    }

    /** Adds the bonus paths to a server on which WxtApi (with WxtHomeApi) is registered. */
    public static WxtBonusApi register(AppServer server) {
        WxtBonusApi api = new WxtBonusApi(WxtApi.of(server), WxtHomeApi.of(server));
        APIS.put(server, api);
        server.route("/game/gameTiyanInfo", api::gameTiyanInfo)
                .route("/game/newStartTiyan", p -> api.withUser(p, (u, b) -> api.newStartTiyan(u, b, p.get("level"))))
                .route("/bonus/isBonus", p -> api.withUser(p, api::isBonus))
                .route("/bonus/getBonus", p -> api.withUser(p, api::getBonus))
                .route("/bonus/getShortBonus", p -> api.withUser(p, api::getShortBonus))
                .route("/bonus/getNewBonus", p -> api.withUser(p, api::getNewBonus))
                .route("/wheel/wheelList", p -> api.withUser(p, (u, b) -> wheel(b)))
                .route("/wheel/startPrize", p -> api.withUser(p, api::startPrize))
                .route("/wheel/videoAward", p -> api.withUser(p, (u, b) -> video(b, "1")))
                .route("/wheel/seeVideoAward", p -> api.withUser(p, (u, b) -> video(b, p.get("type"))))
                .route("/img/qr/vip.png", p -> qrPicture());
        return api;
    }

    public static WxtBonusApi of(AppServer server) {
        return APIS.get(server);
    }

    /** The user's bonus state (made on first use). */
    public Bonus bonus(String token) {
        synchronized (wxt) {
            return bonuses.computeIfAbsent(token, t -> new Bonus());
        }
    }

    /** A friend the user invited has joined: one more draw. */
    public void invited(String token) {
        synchronized (wxt) {
            bonus(token).quan++;
        }
    }

    private interface Call {
        Object answer(WxtApi.User user, Bonus bonus);
    }

    private Object withUser(Map<String, String> params, Call call) {
        synchronized (wxt) {
            WxtApi.User user = wxt.user(params.get("token"));
            if (user == null) return fail(1001, WxtApi.INVALID_TOKEN);
            if (user.expired) return fail(1002, WxtApi.LOGIN_OUT);
            Object data = call.answer(user, bonus(user.token));
            if (data instanceof Map && ((Map<?, ?>) data).containsKey("code")) return data;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            answer.put("msg", "success");
            answer.put("data", data);
            return answer;
        }
    }

    private static Map<String, Object> fail(int code, String msg) {
        return row("code", code, "msg", msg);
    }

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    private static void pay(WxtApi.User user, double money) {
        user.money = Math.round((user.money + money) * 100) / 100.0;
    }

    private static String amount(double money) {
        return money == Math.rint(money) ? String.valueOf((long) money) : String.valueOf(money);
    }

    /**
     * The role, unwrapped (no data envelope): code 200 with the role, its tiers (type 0 not reached, 1
     * reached, 2 taken) and bonus states, or 1009 with the area alone while the user has no role.
     */
    private Object gameTiyanInfo(Map<String, String> params) {
        synchronized (wxt) {
            WxtApi.User user = wxt.user(params.get("token"));
            if (user == null) return fail(1001, WxtApi.INVALID_TOKEN);
            if (user.expired) return fail(1002, WxtApi.LOGIN_OUT);
            Bonus bonus = bonus(user.token);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("vip_url", wxt.baseUrl + "/img/qr/vip.png");
            answer.put("game_url", wxt.baseUrl + "/h5/game/101");
            if (home.home(user.token).newRole == 0) {
                answer.put("code", 1009);
                answer.put("data", row("qu_id", user.quId, "role_money", ROLE_MONEY));
                return answer;
            }
            List<Map<String, Object>> tiers = new ArrayList<>();
            for (String[] tier : TIERS) {
                int level = Integer.parseInt(tier[0]);
                int type = bonus.tiersTaken.contains(level) ? 2 : user.roleLevel >= level ? 1 : 0;
                tiers.add(row("level", level, "type", type, "min", tier[1], "money", tier[2]));
            }
            answer.put("code", 200);
            answer.put("data", row("is_first_charge", user.charge > 0 ? 1 : 0, "balance", amount(user.money),
                    "role_money", ROLE_MONEY, "level", user.roleLevel, "totallevel", 150,
                    "is_bonus", bonus.permanentTaken ? "1" : "0", "is_bonus_60", bonus.shortTaken ? "1" : "0",
                    "actorname", user.actorname, "qu_id", user.quId, "qu_name", "仙侠" + user.quId + "区",
                    "headimg", wxt.baseUrl + "/img/head/" + user.nickname + ".png", "leve_info", tiers));
            return answer;
        }
    }

    /** The VIP group's QR picture: placeholder art, a plain dark square on white. */
    private static byte[] qrPicture() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, x >= 8 && x < 56 && y >= 8 && y < 56 ? 0x222222 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Claims one of the first five tiers: its level must be reached and the tier not taken. */
    private Object newStartTiyan(WxtApi.User user, Bonus bonus, String level) {
        for (int i = 0; i < 5; i++) {
            if (TIERS[i][0].equals(level)) {
                int tierLevel = Integer.parseInt(level);
                if (user.roleLevel < tierLevel) return fail(400, "角色未达到" + tierLevel + "级");
                if (!bonus.tiersTaken.add(tierLevel)) return fail(400, "该等级红包已领取");
                double money = Double.parseDouble(TIERS[i][2]);
                pay(user, money);
                return row("tiyan_money", amount(money));
            }
        }
        return fail(400, "没有该等级的红包");
    }

    private Object getShortBonus(WxtApi.User user, Bonus bonus) {
        if (user.roleLevel < SHORT_BONUS_LEVEL) return fail(400, "角色未达到" + SHORT_BONUS_LEVEL + "级");
        if (bonus.shortTaken) return fail(400, "已领取");
        bonus.shortTaken = true;
        pay(user, SHORT_BONUS);
        return words(SHORT_BONUS_LEVEL, SHORT_BONUS, "下一档：" + PERMANENT_BONUS_LEVEL + "级永久分红");
    }

    private Object getNewBonus(WxtApi.User user, Bonus bonus) {
        if (user.roleLevel < PERMANENT_BONUS_LEVEL) return fail(400, "角色未达到" + PERMANENT_BONUS_LEVEL + "级");
        if (bonus.permanentTaken) return fail(400, "已领取");
        bonus.permanentTaken = true;
        pay(user, PERMANENT_BONUS);
        return words(PERMANENT_BONUS_LEVEL, PERMANENT_BONUS, "每日可领" + amount(DAILY_BONUS) + "元分红");
    }

    /** A level bonus's texts as the level dialog shows them: word_three, then word_one, then word_two (the money). */
    private static Map<String, Object> words(int level, double money, String next) {
        return row("word_one", next, "word_two", amount(money) + "元", "word_three", "恭喜达到" + level + "级");
    }

    /** The permanent bonus pays once a day once it is taken: msg says one waits, empty when none does. */
    private Object isBonus(WxtApi.User user, Bonus bonus) {
        boolean waiting = bonus.permanentTaken && !LocalDate.now().equals(bonus.dailyTaken);
        return row("msg", waiting ? "你有一笔分红待领取" : "", "money", waiting ? amount(DAILY_BONUS) : "0");
    }

    private Object getBonus(WxtApi.User user, Bonus bonus) {
        if (!bonus.permanentTaken || LocalDate.now().equals(bonus.dailyTaken)) return fail(400, "暂无可领取的分红");
        bonus.dailyTaken = LocalDate.now();
        pay(user, DAILY_BONUS);
        return "领取成功，" + amount(DAILY_BONUS) + "元分红已存入余额";
    }

    /** is_first_wheel is 1 right after the user's first draw. */
    private static Object wheel(Bonus bonus) {
        return row("quan_num", bonus.quan, "is_first_wheel", bonus.draws == 1 ? 1 : 0);
    }

    /** A draw costs one of the draws left; an EXP prize raises the role a level for each EXP_PER_LEVEL points. */
    private Object startPrize(WxtApi.User user, Bonus bonus) {
        if (bonus.quan <= 0) return fail(400, "抽奖次数不足");
        bonus.quan--;
        String[] prize = PRIZES[bonus.draws % PRIZES.length];
        bonus.draws++;
        int number = Integer.parseInt(prize[2]);
        if (prize[1].equals("1")) {
            bonus.exp += number;
            user.roleLevel += bonus.exp / EXP_PER_LEVEL;
            bonus.exp %= EXP_PER_LEVEL;
        } else {
            bonus.yuanbao += number;
        }
        return row("id", Integer.parseInt(prize[0]), "wid", Integer.parseInt(prize[1]), "number", prize[2]);
    }

    /** A watched reward video (of the network type 1, 2 or 3) adds a draw, VIDEOS_A_DAY a day at most. */
    private static Object video(Bonus bonus, String type) {
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) return fail(400, "未知的视频类型");
        if (!LocalDate.now().equals(bonus.videoDay)) {
            bonus.videoDay = LocalDate.now();
            bonus.videos = 0;
        }
        if (bonus.videos >= VIDEOS_A_DAY) return fail(400, "今日观看视频次数已用完");
        bonus.videos++;
        bonus.videoTypes.add(type);
        bonus.quan++;
        return row("num", 1);
    }
}
