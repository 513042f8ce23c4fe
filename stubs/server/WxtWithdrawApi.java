/*
 * The withdraw calls of the wxt screens (WithdrawService) on the server replacement, answered from the
 * state kept here and the users of WxtApi. Kinds (the info's type): 1 gold earnings (the user's
 * balance in WxtApi, which opened red packets fill), 2 game red packets, 3 promotion earnings; each
 * withdrawal path takes money from one kind. Pay type 1 needs a bound Alipay account, 2 a bound
 * WeChat, which a WeChat code of WxtApi binds. Answers are {code, msg, data}; code 200 is success.
 */
package server;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WxtWithdrawApi {
    private static final Map<AppServer, WxtWithdrawApi> APIS = new java.util.WeakHashMap<>();

    /** A user's withdraw state: the balances of kinds 2 and 3, the bindings, the withdrawals made. */
    public static final class Account {
        public final Map<String, BigDecimal> balances = new HashMap<>();
        public boolean weChatBound;
        public String alipay = "";
        public int withdrawals;
    }

    private final WxtApi users;
    private final Map<String, Account> accounts = new HashMap<>();

    private WxtWithdrawApi(WxtApi users) {
        this.users = users;
    }

    /** Adds the withdraw paths to a server that has the WxtApi paths. */
    public static WxtWithdrawApi register(AppServer server) {
        WxtWithdrawApi api = new WxtWithdrawApi(WxtApi.of(server));
        synchronized (APIS) {
            APIS.put(server, api);
        }
        server.route("/withdraw/info", api::info)
                .route("/withdraw/gold", p -> api.withdraw(p, "1"))
                .route("/withdraw/game", p -> api.withdraw(p, "2"))
                .route("/withdraw/share", p -> api.withdraw(p, "3"))
                .route("/user/bindWeChat", api::bindWeChat);
        return api;
    }

    public static WxtWithdrawApi of(AppServer server) {
        synchronized (APIS) {
            return APIS.get(server);
        }
    }

    public synchronized Account account(String token) {
        return accounts.computeIfAbsent(token, t -> new Account());
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        if (data != null) answer.put("data", data);
        return answer;
    }

    /** The failure answer when the token names no user or an expired login, else null. */
    private Map<String, Object> refused(WxtApi.User user) {
        if (user == null) return answer(1001, WxtApi.INVALID_TOKEN, null);
        if (user.expired) return answer(1002, WxtApi.LOGIN_OUT, null);
        return null;
    }

    private BigDecimal balance(WxtApi.User user, String kind) {
        if (kind.equals("1")) return BigDecimal.valueOf(user.money);
        return account(user.token).balances.getOrDefault(kind, BigDecimal.ZERO);
    }

    private synchronized Object info(Map<String, String> params) {
        WxtApi.User user = users.user(params.get("token"));
        Map<String, Object> refused = refused(user);
        if (refused != null) return refused;
        String kind = params.getOrDefault("type", "");
        if (!kind.matches("[123]")) return answer(400, "提现类型错误", null);
        Account account = account(user.token);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("is_first_charge", user.charge > 0 ? 1 : 0);
        info.put("money", balance(user, kind).stripTrailingZeros().toPlainString());
        info.put("alicode", account.alipay);
        info.put("is_wx", account.weChatBound ? 1 : 0);
        info.put("fast_money", List.of("0.3", "1", "5"));
        info.put("common_money", List.of("10", "20", "50"));
        return answer(200, "success", info);
    }

    private synchronized Object bindWeChat(Map<String, String> params) {
        WxtApi.User user = users.user(params.get("token"));
        Map<String, Object> refused = refused(user);
        if (refused != null) return refused;
        if (users.weChatUser(params.get("code")) == null) return answer(400, "微信授权无效", null);
        account(user.token).weChatBound = true;
        return answer(200, "success", "绑定成功");
    }

    private synchronized Object withdraw(Map<String, String> params, String kind) {
        WxtApi.User user = users.user(params.get("token"));
        Map<String, Object> refused = refused(user);
        if (refused != null) return refused;
        Account account = account(user.token);
        String payType = params.getOrDefault("type", "");
        if (payType.equals("2") && !account.weChatBound) return answer(400, "请先绑定微信", null);
        if (payType.equals("1") && account.alipay.isEmpty()) return answer(400, "请先绑定支付宝", null);
        if (!payType.matches("[12]")) return answer(400, "提现方式错误", null);
        BigDecimal money;
        try {
            money = new BigDecimal(params.getOrDefault("money", ""));
        } catch (NumberFormatException e) {
            return answer(400, "提现金额错误", null);
        }
        if (money.signum() <= 0) return answer(400, "请选择提现金额", null);
        BigDecimal balance = balance(user, kind);
        if (money.compareTo(balance) > 0) return answer(400, "余额不足", null);
        BigDecimal left = balance.subtract(money);
        if (kind.equals("1")) user.money = left.doubleValue();
        else account.balances.put(kind, left);
        account.withdrawals++;
        return answer(200, "success", "提现申请已提交，" + money.stripTrailingZeros().toPlainString() + "元将在1-3个工作日内到账");
    }
}
