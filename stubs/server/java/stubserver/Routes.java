package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Store.str;

/**
 * The endpoints of ApiService (and the chinadatapay stand-in), answering in the JSON names of the
 * app's beans from the Store's state. Called under the Store's monitor.
 *
 * Orders (table "orders") carry type "1" ad (advertisingAPI/add), "2" grab order (grabasingleAPI/add),
 * "3" bidding order (biddingAPI/add); state "0" open, "1" taken, "2" closed; serveType "2" 未完成,
 * "4" 已经抢单, "1" 已完成, "3" 取消服务; ispublish "1" once paid.
 * Pay types (as PayActivity sends them): 1 call an ad's poster, 2 call a provider, 3 publish an ad,
 * 4 publish a grab order, 5 publish a bidding order, 6 register or renew a service.
 */
class Routes {

    private static final Store S = Store.INSTANCE;
    private static final SecureRandom RANDOM = new SecureRandom();

    static JsonObject route(StubServer.Req r) {
        switch (r.method + " " + r.path) {
            // users, SMS, login
            case "GET webapi/userinfoAPI/list": return userList();
            case "POST webapi/send/sendMsg":
            case "POST webapi/send/sendMsgShare": return sendMsg(r);
            case "POST webapi/userinfoAPI/getLogin": return login(r);
            case "GET webapi/acCaptchaAPI/captchaImage": return captcha();
            case "POST webapi/userinfoAPI/getUserInfo": return userInfo(r);
            case "POST webapi/userinfoAPI/edit": return userEdit(r);
            case "POST webapi/userinfoAPI/facetofacePromotion": return promotion(r);
            case "POST webapi/authenticationAPI/acAuthenticationServiceAdd": return authentication(r);
            // categories, banners, statistics
            case "GET webapi/billboardAPI/list": return billboards();
            case "GET webapi/oneAPI/list": return classOne(r);
            case "GET webapi/twoAPI/list":
            case "GET webapi/twoAPI/grabList": return classTwo(r);
            case "POST webapi/twoAPI/getAcClassificationTwoInfo": return classTwoInfo(r);
            case "GET webapi/acBigdataInfoAPI/getInfo": return bigData();
            // ads
            case "GET webapi/advertisingAPI/getAdList": return adCategories(r);
            case "GET webapi/advertisingAPI/list": return adList(r);
            case "POST webapi/advertisingAPI/add": return addOrder(r, "1");
            case "POST webapi/messageAPI/add": return addMessage(r);
            case "GET webapi/messageAPI/list": return messages(r);
            // grab and bidding orders
            case "POST webapi/grabasingleAPI/add": return addOrder(r, "2");
            case "POST webapi/biddingAPI/add": return addOrder(r, "3");
            case "GET webapi/grabsingleCenterAPI/getOrderList": return grabCenter(r);
            case "GET webapi/grabsingleCenterAPI/getBiddingInfo": return orderInfo(r.q("commonUuid"));
            case "GET webapi/grabsingleCenterAPI/sendinfo": return orderInfo(r.q("commonUuid"));
            case "GET webapi/grabsingleCenterAPI/sendlist": return sendList(r);
            case "POST webapi/grabsingleCenterAPI/edit": return grab(r);
            case "POST webapi/grabsingleCenterAPI/cannelOrder": return cancelOrder(r);
            case "POST webapi/grabsingleCenterAPI/overOrderServiceInfo": return completeOrder(r);
            case "GET webapi/grabsingleCenterAPI/list": return categoryServices(r);
            case "POST webapi/acbidding/add": return addBid(r);
            case "GET webapi/acbidding/list": return bids(r);
            case "GET webapi/acbidding/selectAbbingInfo": return selectBid(r);
            case "GET webapi/serviceorderinfoAPI/list": return takenOrders(r);
            case "GET webapi/myCenterAPI/myBiddingList": return myBiddingList(r);
            case "GET webapi/myCenterAPI/historyList": return history(r);
            case "GET webapi/myCenterAPI/getSendOrderinfo": return historyInfo(r);
            case "GET webapi/myCenterAPI/removeOrder": return removeFromHistory(r);
            case "GET webapi/myCenterAPI/historyDeleteList": return clearHistory(r);
            // services
            case "POST webapi/serverinfoAPI/add": return addService(r);
            case "GET webapi/serverinfoAPI/list": return serviceList(r);
            case "GET webapi/serverinfoAPI/serviceList": return myServices(r);
            case "GET webapi/acserverinfoAPI/list": return words(r);
            case "POST webapi/acserverinfoAPI/add": return addWord(r);
            // payment
            case "POST webapi/order/wxpay": return wxpay(r, r.q("commonUuid"));
            case "POST webapi/order/registerWxpay": return wxpay(r, r.q("serverUuid"));
            case "POST webapi/order/wxjfAdd":
            case "POST webapi/order/registerWxjfAdd": return pointsPay(r, r.q("commonUuid"));
            case "POST webapi/order/registerWxjfAddScore": return pointsPay(r, r.q("serverUuid"));
            case "GET webapi/shareinfoHistoryAPI/list": return pointsHistory(r);
            case "POST webapi/shareinfoHistoryAPI/myContributioninfo": return contribution(r);
            // feedback, files
            case "POST webapi/feedbackAPI/add": return feedback(r, "report");
            case "POST webapi/feedbackAPI/addFeedBack": return feedback(r, "suggestion");
            case "POST webapi/acfileCommonAPI/uploadList": return uploadList(r);
            case "POST webapi/acfileCommonAPI/upload": return upload(r);
            // chinadatapay stand-in
            case "POST img/upload": return idImageUpload(r);
            case "POST trade/user/1985": return ocrIdCard(r);
            case "POST communication/personal/1882": return idCheck(r);
            case "POST communication/personal/2061": return faceCompare(r);
            default:
                break;
        }
        if ("GET".equals(r.method)) {
            String id;
            if ((id = pathId(r.path, "webapi/advertisingAPI/")) != null) {
                return adDetails(id);
            }
            if ((id = pathId(r.path, "webapi/serverinfoAPI/")) != null) {
                return serviceDetails(id);
            }
            if ((id = pathId(r.path, "webapi/serviceorderinfoAPI/")) != null) {
                return takenOrder(id);
            }
        }
        return null;
    }

    private static String pathId(String path, String prefix) {
        if (path.startsWith(prefix)) {
            String id = path.substring(prefix.length());
            if (id.matches("\\d+")) {
                return id;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- replies

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 500);
        o.addProperty("msg", msg);
        return o;
    }

    /** {code, msg, total, rows}, rows paged by pageNum/pageSize when both are numbers. */
    static JsonObject rows(List<JsonObject> all, StubServer.Req r) {
        JsonObject o = ok("查询成功");
        o.addProperty("total", all.size());
        o.add("rows", Store.array(page(all, r.q("pageNum"), r.q("pageSize"))));
        return o;
    }

    static JsonObject list(List<JsonObject> all) {
        JsonObject o = ok("查询成功");
        o.addProperty("total", all.size());
        o.add("list", Store.array(all));
        return o;
    }

    static List<JsonObject> page(List<JsonObject> all, String pageNum, String pageSize) {
        long num;
        long size;
        try {
            num = Long.parseLong(pageNum);
            size = Long.parseLong(pageSize);
        } catch (RuntimeException e) {
            return all;
        }
        if (num < 1 || size < 1) {
            return all;
        }
        long from = (num - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** A parameter filter: no value (or "") matches everything. */
    static boolean is(JsonObject o, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(o, key));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Copies of the records with "distance" (km, text) from the point sent, nearest first; without
     * a usable point the order is kept and no distance is set.
     */
    static List<JsonObject> withDistance(List<JsonObject> in, String lat, String lon, String latKey, String lonKey) {
        List<JsonObject> out = new ArrayList<>();
        List<Double> km = new ArrayList<>();
        for (JsonObject o : in) {
            JsonObject c = o.deepCopy();
            Double d = Store.distanceKm(lat, lon, str(o, latKey), str(o, lonKey));
            if (d != null) {
                c.addProperty("distance", Store.formatKm(d));
            }
            out.add(c);
            km.add(d);
        }
        List<Integer> idx = new ArrayList<>();
        for (int i = 0; i < out.size(); i++) {
            idx.add(i);
        }
        idx.sort(Comparator.comparing((Integer i) -> km.get(i), Comparator.nullsLast(Comparator.naturalOrder())));
        List<JsonObject> sorted = new ArrayList<>();
        for (int i : idx) {
            sorted.add(out.get(i));
        }
        return sorted;
    }

    static List<JsonObject> newestFirst(List<JsonObject> in, String idKey) {
        List<JsonObject> out = new ArrayList<>(in);
        out.sort(Comparator.comparing((JsonObject o) -> o.get(idKey).getAsInt()).reversed());
        return out;
    }

    static List<JsonObject> copies(List<JsonObject> in) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) {
            out.add(o.deepCopy());
        }
        return out;
    }

    /** Copies the members of body named in keys into o (absent and null ones are skipped). */
    static void take(JsonObject o, JsonObject body, String... keys) {
        for (String k : keys) {
            if (body.has(k) && !body.get(k).isJsonNull()) {
                o.addProperty(k, body.get(k).getAsString());
            }
        }
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    // ---------------------------------------------------------------- users, SMS, login

    static JsonObject publicUser(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("token");
        return c;
    }

    static JsonObject userList() {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : S.table("users")) {
            users.add(publicUser(u));
        }
        users.sort(Comparator.comparing((JsonObject u) -> u.get("userIntegralScore").getAsInt()).reversed());
        JsonObject o = ok("查询成功");
        o.addProperty("total", users.size());
        o.add("rows", Store.array(users));
        return o;
    }

    static JsonObject sendMsg(StubServer.Req r) {
        String phone = r.q("phone");
        if (!validPhone(phone)) {
            JsonObject o = fail("手机号码格式不正确");
            o.addProperty("verificationCode", "500");
            return o;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        S.putSmsCode(phone, code);
        // the stand-in for the SMS gateway
        System.out.println("[SMS] " + phone + " 验证码 " + code);
        return ok("验证码已发送");
    }

    static JsonObject login(StubServer.Req r) {
        String phone = r.q("phone");
        if (!validPhone(phone)) {
            return fail("手机号码格式不正确");
        }
        if (!S.useSmsCode(phone, r.q("code"))) {
            return fail("验证码错误");
        }
        JsonObject u = S.user(phone);
        if (u == null) {
            u = register(phone, null);
        }
        String token = Store.uuid();
        u.addProperty("token", token);
        JsonObject o = ok("登录成功");
        o.addProperty("token", token);
        o.addProperty("phone", phone);
        o.add("userinfo", publicUser(u));
        return o;
    }

    /** A new user, with the points a first login brings (history type "9" 登录获取). */
    static JsonObject register(String phone, String referrer) {
        JsonObject u = S.createUser(phone, referrer);
        int score = S.rule("registerScore", 0);
        if (score > 0) {
            S.addPoints(u, score, "9");
        }
        return u;
    }

    static JsonObject captcha() {
        String chars = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        JsonObject c = new JsonObject();
        c.addProperty("uuid", Store.uuid());
        c.addProperty("code", code.toString());
        c.addProperty("createTime", Store.now());
        S.table("captchas").add(c);
        JsonObject o = ok("操作成功");
        o.addProperty("uuid", str(c, "uuid"));
        o.addProperty("img", code.toString());
        return o;
    }

    static int rank(JsonObject u) {
        int score = u.get("userIntegralScore").getAsInt();
        int rank = 1;
        for (JsonObject other : S.table("users")) {
            if (other.get("userIntegralScore").getAsInt() > score) {
                rank++;
            }
        }
        return rank;
    }

    static JsonObject userInfo(StubServer.Req r) {
        JsonObject u = S.user(r.q("phone"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject o = ok("查询成功");
        o.addProperty("sort", rank(u));
        o.add("userinfo", publicUser(u));
        return o;
    }

    static JsonObject userEdit(StubServer.Req r) {
        JsonObject body = r.json();
        JsonObject u = null;
        if (body.has("userId")) {
            u = S.find("users", "userId", str(body, "userId"));
        }
        if (u == null) {
            u = S.user(body.has("userPhone") ? str(body, "userPhone") : str(body, "phone"));
        }
        if (u == null) {
            return fail("用户不存在");
        }
        take(u, body, "userName", "userPhotoUrl");
        JsonObject o = publicUser(u);
        o.addProperty("code", 200);
        o.addProperty("msg", "修改成功");
        return o;
    }

    static JsonObject promotion(StubServer.Req r) {
        String invitee = r.q("promotionPhone");
        String promoterPhone = r.q("phone");
        JsonObject promoter = S.user(promoterPhone);
        if (promoter == null) {
            return fail("请先登录");
        }
        if (!validPhone(invitee) || invitee.equals(promoterPhone)) {
            return fail("被推广人手机号码不正确");
        }
        if (!S.useSmsCode(invitee, r.q("code"))) {
            return fail("验证码错误");
        }
        if (S.user(invitee) != null) {
            return fail("该用户已注册");
        }
        register(invitee, promoterPhone);
        int score = S.rule("promotionScore", 0);
        if (score > 0) {
            S.addPoints(promoter, score, blank(r.q("type")) ? "7" : r.q("type"));
        }
        return ok("推广成功");
    }

    static JsonObject authentication(StubServer.Req r) {
        JsonObject u = S.user(r.q("phone"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (blank(r.q("userName")) || blank(r.q("authenticationIdcard"))) {
            return fail("姓名和身份证号不能为空");
        }
        JsonObject a = new JsonObject();
        a.addProperty("phone", r.q("phone"));
        a.addProperty("userName", r.q("userName"));
        a.addProperty("authenticationIdcard", r.q("authenticationIdcard"));
        a.addProperty("createTime", Store.now());
        S.table("authentications").add(a);
        u.addProperty("authentication", "1");
        u.addProperty("realName", r.q("userName"));
        u.addProperty("idcard", r.q("authenticationIdcard"));
        return ok("认证成功");
    }

    // ---------------------------------------------------------------- categories, banners, statistics

    static JsonObject billboards() {
        List<JsonObject> rows = copies(S.table("billboards"));
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("sort").getAsInt()));
        JsonObject o = ok("查询成功");
        o.addProperty("total", rows.size());
        o.add("rows", Store.array(rows));
        return o;
    }

    /** A category is in the searchType group s when s is its searchType, search_type2 or search_type3. */
    static boolean inGroup(JsonObject c, String s) {
        return blank(s) || s.equals(str(c, "searchType")) || s.equals(str(c, "search_type2")) || s.equals(str(c, "search_type3"));
    }

    static List<JsonObject> sorted(List<JsonObject> in) {
        List<JsonObject> out = copies(in);
        out.sort(Comparator.comparing((JsonObject o) -> o.get("sort").getAsInt()));
        return out;
    }

    static JsonObject classOne(StubServer.Req r) {
        String s = r.q("searchType");
        return rows(sorted(S.select("categoriesOne", c -> inGroup(c, s))), r);
    }

    static JsonObject classTwo(StubServer.Req r) {
        String s = r.q("searchType");
        String one = r.q("classificationOneUuid");
        String name = r.q("classificationTwoName");
        return rows(sorted(S.select("categoriesTwo", c -> inGroup(c, s) && is(c, "classificationOneUuid", one)
                && (blank(name) || str(c, "classificationTwoName").contains(name.trim())))), r);
    }

    static JsonObject classTwoInfo(StubServer.Req r) {
        String one = r.q("classificationOneUuid");
        JsonObject c = S.find("categoriesTwo", "classificationTwoUuid", r.q("classificationTwoUuid"));
        if (c == null || !is(c, "classificationOneUuid", one)) {
            return fail("没有匹配的记录");
        }
        JsonObject o = ok("查询成功");
        o.add("info", c.deepCopy());
        return o;
    }

    static JsonObject adCategories(StubServer.Req r) {
        String s = r.q("searchType");
        return rows(sorted(S.select("categoriesTwo", c -> inGroup(c, s))), r);
    }

    static JsonObject bigData() {
        int in = 0;
        int out = 0;
        for (JsonObject h : S.table("pointsHistory")) {
            int score = h.get("score").getAsInt();
            if (score > 0) {
                in += score;
            } else {
                out -= score;
            }
        }
        int balances = 0;
        for (JsonObject u : S.table("users")) {
            balances += u.get("userIntegralScore").getAsInt();
        }
        JsonObject info = new JsonObject();
        info.addProperty("totalRegistrationsCount", String.valueOf(S.table("users").size()));
        info.addProperty("totalFabillCount", String.valueOf(S.select("orders", o -> "1".equals(str(o, "ispublish"))).size()));
        info.addProperty("totalServiceCount", String.valueOf(S.select("services", o -> "1".equals(str(o, "ispublish"))).size()));
        info.addProperty("contributionValueCount", String.valueOf(balances));
        info.addProperty("fafangContributionValueCount", String.valueOf(in));
        info.addProperty("huishouContributionValueCount", String.valueOf(out));
        info.addProperty("fafangShengyuContributionValueCount", String.valueOf(in - out));
        info.addProperty("valuationValue", S.ruleString("valuationValue", "0"));
        JsonObject o = ok("查询成功");
        o.add("info", info);
        return o;
    }

    // ---------------------------------------------------------------- orders (ads, grab, bidding)

    static JsonObject order(String commonUuid) {
        return S.find("orders", "commonUuid", commonUuid);
    }

    static boolean published(JsonObject o) {
        return "1".equals(str(o, "ispublish")) && "0".equals(str(o, "delFlag"));
    }

    static JsonObject addOrder(StubServer.Req r, String type) {
        JsonObject body = r.json();
        if (S.user(str(body, "phone")) == null) {
            return fail("请先登录");
        }
        JsonObject c = S.find("categoriesTwo", "classificationTwoUuid", str(body, "classificationTwoUuid"));
        if (c == null) {
            return fail("请选择标签");
        }
        if (blank(str(body, "title")) && blank(str(body, "content"))) {
            return fail("标题和内容不能为空");
        }
        JsonObject o = new JsonObject();
        o.addProperty("grabSingleId", S.nextId("orders"));
        o.addProperty("commonUuid", Store.uuid());
        o.addProperty("type", type);
        take(o, body, "title", "content", "addressInfo", "classificationOneName", "classificationTwoName",
                "latitudeOne", "longitudeOne", "phone", "needtime", "photoUrl",
                "pictureUrl1", "pictureUrl2", "pictureUrl3", "pictureUrl4", "pictureUrl5", "pictureUrl6");
        o.addProperty("classificationOneUuid", str(c, "classificationOneUuid"));
        o.addProperty("classificationTwoUuid", str(c, "classificationTwoUuid"));
        if (!o.has("classificationTwoName")) {
            o.addProperty("classificationTwoName", str(c, "classificationTwoName"));
        }
        o.addProperty("state", "0");
        o.addProperty("serveType", "2");
        o.addProperty("ispublish", "0");
        o.addProperty("delFlag", "0");
        o.addProperty("createBy", str(body, "phone"));
        o.addProperty("createTime", Store.now());
        o.addProperty("updateBy", str(body, "phone"));
        o.addProperty("updateTime", Store.now());
        S.table("orders").add(o);
        JsonObject reply = o.deepCopy();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "操作成功");
        return reply;
    }

    static JsonObject adList(StubServer.Req r) {
        List<JsonObject> ads = newestFirst(S.select("orders", o -> "1".equals(str(o, "type")) && published(o)
                && is(o, "classificationOneUuid", r.q("classificationOneUuid"))
                && is(o, "classificationTwoUuid", r.q("classificationTwoUuid"))), "grabSingleId");
        return rows(withDistance(ads, r.q("latitudeOne"), r.q("longitudeOne"), "latitudeOne", "longitudeOne"), r);
    }

    static JsonObject adDetails(String id) {
        JsonObject ad = S.find("orders", "grabSingleId", id);
        if (ad == null) {
            return fail("没有匹配的记录");
        }
        JsonObject data = ad.deepCopy();
        String phone = str(ad, "phone");
        data.addProperty("sendCount", S.select("orders", o -> phone.equals(str(o, "phone")) && published(o)).size());
        JsonObject o = ok("查询成功");
        o.add("data", data);
        return o;
    }

    static JsonObject addMessage(StubServer.Req r) {
        JsonObject body = r.json();
        if (order(str(body, "commonUuid")) == null) {
            return fail("没有匹配的记录");
        }
        if (blank(str(body, "leaveMessage"))) {
            return fail("留言内容不能为空");
        }
        JsonObject m = new JsonObject();
        m.addProperty("messageId", S.nextId("messages"));
        take(m, body, "commonUuid", "advertisingName", "leaveMessage", "phone", "userUrl");
        m.addProperty("createTime", Store.now());
        m.addProperty("updateTime", Store.now());
        S.table("messages").add(m);
        return ok("留言成功");
    }

    static JsonObject messages(StubServer.Req r) {
        String uuid = r.q("commonUuid");
        return rows(copies(newestFirst(S.select("messages", m -> str(m, "commonUuid").equals(uuid)), "messageId")), r);
    }

    static JsonObject grabCenter(StubServer.Req r) {
        List<JsonObject> open = newestFirst(S.select("orders", o -> ("2".equals(str(o, "type")) || "3".equals(str(o, "type")))
                && published(o) && "0".equals(str(o, "state"))
                && is(o, "classificationOneUuid", r.q("classificationOneUuid"))
                && is(o, "classificationTwoUuid", r.q("classificationTwoUuid"))), "grabSingleId");
        return rows(withDistance(open, r.q("latitudeOne"), r.q("longitudeOne"), "latitudeOne", "longitudeOne"), r);
    }

    static JsonObject orderInfo(String commonUuid) {
        JsonObject o = order(commonUuid);
        if (o == null) {
            return fail("没有匹配的记录");
        }
        JsonObject reply = ok("查询成功");
        reply.add("info", o.deepCopy());
        return reply;
    }

    static JsonObject sendList(StubServer.Req r) {
        String phone = r.q("phone");
        return list(copies(newestFirst(S.select("orders", o -> !blank(phone) && phone.equals(str(o, "phone"))
                && ("2".equals(str(o, "type")) || "3".equals(str(o, "type")))
                && !"1".equals(str(o, "historyDel"))), "grabSingleId")));
    }

    /** Takes an open order for a provider. */
    static void assign(JsonObject o, JsonObject taker, String latitude, String longitude) {
        o.addProperty("state", "1");
        o.addProperty("serveType", "4");
        o.addProperty("grabSinglePhone", str(taker, "userPhone"));
        o.addProperty("grabSingleName", str(taker, "userName"));
        if (!blank(latitude) && !blank(longitude)) {
            o.addProperty("latitudeTwo", latitude);
            o.addProperty("longitudeTwo", longitude);
        }
        o.addProperty("updateBy", str(taker, "userPhone"));
        o.addProperty("updateTime", Store.now());
    }

    static JsonObject grab(StubServer.Req r) {
        JsonObject body = r.json();
        JsonObject o = order(str(body, "commonUuid"));
        if (o == null) {
            o = S.find("orders", "grabSingleId", str(body, "grabSingleId"));
        }
        if (o == null || !"2".equals(str(o, "type")) || !published(o)) {
            return fail("没有匹配的记录");
        }
        if (!"1".equals(str(body, "state"))) {
            return fail("不支持的操作");
        }
        JsonObject taker = S.user(str(body, "phone"));
        if (taker == null) {
            return fail("请先登录");
        }
        if (str(o, "phone").equals(str(taker, "userPhone"))) {
            return fail("不能抢自己的单");
        }
        if (!"0".equals(str(o, "state"))) {
            return fail("该单已被抢");
        }
        assign(o, taker, str(body, "latitudeOne"), str(body, "longitudeOne"));
        return ok("操作成功");
    }

    static JsonObject cancelOrder(StubServer.Req r) {
        JsonObject body = r.json();
        JsonObject o = order(str(body, "commonUuid"));
        if (o == null) {
            return fail("没有匹配的记录");
        }
        String state = str(body, "state");
        if ("1".equals(state)) {
            // the publisher cancels an order nobody took yet; points paid for it come back
            if (!"0".equals(str(o, "state"))) {
                return fail("已经抢单，不能取消");
            }
            o.addProperty("state", "2");
            o.addProperty("serveType", "3");
            o.addProperty("updateTime", Store.now());
            refund(o);
            return ok("取消成功");
        }
        if ("0".equals(state)) {
            // the provider gives a taken order back; it is open again
            String phone = str(body, "phone");
            if (!"1".equals(str(o, "state")) || !phone.equals(str(o, "grabSinglePhone"))) {
                return fail("您没有接此单");
            }
            o.addProperty("state", "0");
            o.addProperty("serveType", "2");
            o.remove("grabSinglePhone");
            o.remove("grabSingleName");
            o.remove("latitudeTwo");
            o.remove("longitudeTwo");
            o.addProperty("updateTime", Store.now());
            for (JsonObject b : S.select("bids", b -> str(b, "commonUuid").equals(str(o, "commonUuid")) && "1".equals(str(b, "state")))) {
                b.addProperty("state", "2");
            }
            return ok("取消成功");
        }
        return fail("不支持的操作");
    }

    static void refund(JsonObject o) {
        if ("1".equals(str(o, "refunded"))) {
            return;
        }
        if ("points".equals(str(o, "payType"))) {
            JsonObject u = S.user(str(o, "payPhone"));
            if (u != null) {
                S.addPoints(u, Integer.parseInt(str(o, "payAmount")), str(o, "payKind"));
            }
            o.addProperty("refunded", "1");
        } else if ("wx".equals(str(o, "payType"))) {
            JsonObject p = S.find("payOrders", "prepayid", str(o, "payPrepayid"));
            if (p != null) {
                p.addProperty("refunded", true);
            }
            o.addProperty("refunded", "1");
        }
    }

    static JsonObject completeOrder(StubServer.Req r) {
        JsonObject o = order(r.q("commonUuid"));
        if (o == null || !"1".equals(str(o, "state"))) {
            return fail("订单未接单或已结束");
        }
        o.addProperty("state", "2");
        o.addProperty("serveType", "1");
        o.addProperty("updateTime", Store.now());
        return ok("服务已完成");
    }

    static JsonObject addBid(StubServer.Req r) {
        JsonObject body = r.json();
        JsonObject o = order(str(body, "commonUuid"));
        if (o == null || !"3".equals(str(o, "type")) || !published(o)) {
            return fail("没有匹配的记录");
        }
        JsonObject u = S.user(str(body, "phone"));
        if (u == null) {
            return fail("请先登录");
        }
        if (str(o, "phone").equals(str(u, "userPhone"))) {
            return fail("不能对自己的单投标");
        }
        if (!"0".equals(str(o, "state"))) {
            return fail("该单已选定服务者");
        }
        if (!str(body, "money").matches("\\d+(\\.\\d+)?") || Double.parseDouble(str(body, "money")) <= 0) {
            return fail("请输入正确的金额");
        }
        JsonObject b = new JsonObject();
        b.addProperty("biddingId", S.nextId("bids"));
        take(b, body, "commonUuid", "money", "phone", "userName", "userUrl", "latitude_one", "longitude_one");
        if (blank(str(b, "userName"))) {
            b.addProperty("userName", str(u, "userName"));
        }
        if (blank(str(b, "userUrl"))) {
            b.addProperty("userUrl", str(u, "userPhotoUrl"));
        }
        b.addProperty("state", "0");
        b.addProperty("createTime", Store.now());
        S.table("bids").add(b);
        return ok("投标成功");
    }

    static JsonObject bids(StubServer.Req r) {
        String uuid = r.q("commonUuid");
        List<JsonObject> rows = withDistance(S.select("bids", b -> str(b, "commonUuid").equals(uuid)),
                r.q("latitude_one"), r.q("longitude_one"), "latitude_one", "longitude_one");
        for (JsonObject b : rows) {
            String phone = str(b, "phone");
            b.addProperty("serviceCount", String.valueOf(S.select("orders",
                    o -> phone.equals(str(o, "grabSinglePhone")) && "1".equals(str(o, "serveType"))).size()));
        }
        return rows(rows, r);
    }

    static JsonObject selectBid(StubServer.Req r) {
        JsonObject b = S.find("bids", "biddingId", r.q("biddingId"));
        if (b == null) {
            return fail("没有匹配的记录");
        }
        JsonObject o = order(str(b, "commonUuid"));
        if (o == null || !"0".equals(str(o, "state"))) {
            return fail("该单已选定服务者");
        }
        JsonObject taker = S.user(str(b, "phone"));
        if (taker == null) {
            return fail("投标人不存在");
        }
        assign(o, taker, str(b, "latitude_one"), str(b, "longitude_one"));
        o.addProperty("money", str(b, "money"));
        for (JsonObject other : S.select("bids", x -> str(x, "commonUuid").equals(str(o, "commonUuid")))) {
            other.addProperty("state", other == b ? "1" : "2");
        }
        return ok("选择成功");
    }

    static JsonObject takenOrders(StubServer.Req r) {
        String phone = r.q("grabSinglePhone");
        List<JsonObject> mine = newestFirst(S.select("orders", o -> !blank(phone) && phone.equals(str(o, "grabSinglePhone"))
                && !"1".equals(str(o, "historyDel"))), "grabSingleId");
        return rows(withDistance(mine, r.q("latitude"), r.q("longitude"), "latitudeOne", "longitudeOne"), r);
    }

    static JsonObject takenOrder(String id) {
        JsonObject o = S.find("orders", "grabSingleId", id);
        if (o == null) {
            return fail("没有匹配的记录");
        }
        JsonObject data = o.deepCopy();
        data.addProperty("serverState", str(o, "serveType"));
        Double km = Store.distanceKm(str(o, "latitudeTwo"), str(o, "longitudeTwo"), str(o, "latitudeOne"), str(o, "longitudeOne"));
        if (km != null) {
            data.addProperty("distance", Store.formatKm(km));
        }
        JsonObject reply = ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    static JsonObject myBiddingList(StubServer.Req r) {
        String phone = r.q("grabSinglePhone");
        List<JsonObject> mine = newestFirst(S.select("orders", o -> !blank(phone)
                && S.select("bids", b -> phone.equals(str(b, "phone")) && str(b, "commonUuid").equals(str(o, "commonUuid"))).size() > 0),
                "grabSingleId");
        return list(withDistance(mine, r.q("latitude"), r.q("longitude"), "latitudeOne", "longitudeOne"));
    }

    /** Closed orders the phone published or served, not removed from the history. */
    static List<JsonObject> historyOf(String phone) {
        return S.select("orders", o -> !blank(phone) && (phone.equals(str(o, "phone")) || phone.equals(str(o, "grabSinglePhone")))
                && "2".equals(str(o, "state")) && !"1".equals(str(o, "historyDel")));
    }

    static JsonObject history(StubServer.Req r) {
        return list(copies(newestFirst(historyOf(r.q("phone")), "grabSingleId")));
    }

    static JsonObject historyInfo(StubServer.Req r) {
        return orderInfo(r.q("commonUuid"));
    }

    static JsonObject removeFromHistory(StubServer.Req r) {
        JsonObject o = r.q("commonUuid") != null ? order(r.q("commonUuid")) : S.find("orders", "grabSingleId", r.q("grabSingleId"));
        if (o == null) {
            return fail("没有匹配的记录");
        }
        o.addProperty("historyDel", "1");
        return ok("删除成功");
    }

    static JsonObject clearHistory(StubServer.Req r) {
        for (JsonObject o : historyOf(r.q("phone"))) {
            o.addProperty("historyDel", "1");
        }
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- services

    static JsonObject service(String uuid) {
        return S.find("services", "serverUuid", uuid);
    }

    static boolean live(JsonObject s) {
        return "1".equals(str(s, "ispublish")) && str(s, "expirestime").compareTo(Store.now()) > 0;
    }

    /** A service as the lists show it: how often its provider served, his photo. */
    static JsonObject serviceView(JsonObject s) {
        JsonObject c = s.deepCopy();
        String phone = str(s, "serverPhone");
        c.addProperty("serverCount", S.select("orders", o -> phone.equals(str(o, "grabSinglePhone")) && "1".equals(str(o, "serveType"))).size());
        JsonObject u = S.user(phone);
        String photo = u == null ? "" : str(u, "userPhotoUrl");
        c.addProperty("photoUrl", blank(photo) ? str(s, "pictureUrl1") : photo);
        c.addProperty("title", str(s, "classificationTwoName"));
        return c;
    }

    static JsonObject addService(StubServer.Req r) {
        JsonObject body = r.json();
        if (S.user(str(body, "serverPhone")) == null) {
            return fail("请先登录");
        }
        JsonObject c = S.find("categoriesTwo", "classificationTwoUuid", str(body, "classificationTwoUuid"));
        if (c == null) {
            return fail("请选择服务类型");
        }
        JsonObject s = new JsonObject();
        String uuid = Store.uuid();
        s.addProperty("serverId", S.nextId("services"));
        s.addProperty("serverUuid", uuid);
        s.addProperty("commonUuid", uuid);
        take(s, body, "classificationOneName", "classificationTwoName", "address", "latitude", "longitude",
                "serviceDescription", "idcardNo", "realName", "serverPhone",
                "pictureUrl1", "pictureUrl2", "pictureUrl3", "pictureUrl4", "pictureUrl5", "pictureUrl6");
        s.addProperty("classificationOneUuid", str(c, "classificationOneUuid"));
        s.addProperty("classificationTwoUuid", str(c, "classificationTwoUuid"));
        if (!s.has("classificationTwoName")) {
            s.addProperty("classificationTwoName", str(c, "classificationTwoName"));
        }
        s.addProperty("classificationUrl", str(c, "classificationUrl"));
        s.addProperty("serverComment", str(body, "serviceDescription"));
        s.addProperty("ispublish", "0");
        s.addProperty("createTime", Store.now());
        S.table("services").add(s);
        JsonObject reply = s.deepCopy();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "操作成功");
        return reply;
    }

    static JsonObject serviceList(StubServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : newestFirst(S.select("services", s -> live(s)
                && is(s, "classificationOneUuid", r.q("classificationOneUuid"))
                && is(s, "classificationTwoUuid", r.q("classificationTwoUuid"))), "serverId")) {
            found.add(serviceView(s));
        }
        return rows(withDistance(found, r.q("latitude"), r.q("longitude"), "latitude", "longitude"), r);
    }

    static JsonObject serviceDetails(String id) {
        JsonObject s = S.find("services", "serverId", id);
        if (s == null) {
            return fail("没有匹配的记录");
        }
        JsonObject o = ok("查询成功");
        o.add("data", serviceView(s));
        return o;
    }

    /** The phone's paid services (the renewal list, the grab centre's type filter). */
    static JsonObject myServices(StubServer.Req r) {
        String phone = r.q("phone");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject s : newestFirst(S.select("services", s -> !blank(phone) && phone.equals(str(s, "serverPhone"))
                && "1".equals(str(s, "ispublish"))), "serverId")) {
            mine.add(serviceView(s));
        }
        return rows(mine, r);
    }

    static JsonObject categoryServices(StubServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : newestFirst(S.select("services", s -> live(s)
                && is(s, "classificationOneUuid", r.q("classificationOneUuid"))
                && is(s, "classificationTwoUuid", r.q("classificationTwoUuid"))), "serverId")) {
            found.add(serviceView(s));
        }
        return rows(found, r);
    }

    static JsonObject words(StubServer.Req r) {
        String uuid = r.q("serverUuid");
        String one = r.q("classification_one_uuid");
        String two = r.q("classification_two_uuid");
        List<JsonObject> found = S.select("words", w -> blank(uuid)
                ? is(w, "classification_one_uuid", one) && is(w, "classification_two_uuid", two)
                : uuid.equals(str(w, "serverUuid")));
        return rows(copies(newestFirst(found, "wordId")), r);
    }

    static JsonObject addWord(StubServer.Req r) {
        JsonObject body = r.json();
        if (service(str(body, "serverUuid")) == null) {
            return fail("没有匹配的记录");
        }
        if (blank(str(body, "leaveMessage"))) {
            return fail("留言内容不能为空");
        }
        JsonObject w = new JsonObject();
        w.addProperty("wordId", S.nextId("words"));
        take(w, body, "serverUuid", "leaveMessage", "phone", "serviceName", "userUrl",
                "classification_one_uuid", "classification_two_uuid");
        w.addProperty("createTime", Store.now());
        S.table("words").add(w);
        return ok("留言成功");
    }

    // ---------------------------------------------------------------- payment

    /** What a payment of the type pays for, or null. */
    static JsonObject payTarget(String type, String uuid) {
        if (blank(uuid)) {
            return null;
        }
        switch (type == null ? "" : type) {
            case "1":
            case "3":
                return typed(order(uuid), "1");
            case "4":
                return typed(order(uuid), "2");
            case "5":
                return typed(order(uuid), "3");
            case "2":
            case "6":
                JsonObject s = service(uuid);
                return s != null ? s : S.find("services", "commonUuid", uuid);
            default:
                return null;
        }
    }

    /** The price the backend charges for a payment (its category's field by pay type, suffix "_money" or "_score"). */
    static String price(String type, JsonObject target, String suffix) {
        String[] fields = {"", "ad_phone", "server_phone", "ad", "grab", "bidding", "server"};
        JsonObject c = S.find("categoriesTwo", "classificationTwoUuid", str(target, "classificationTwoUuid"));
        return str(c, fields[Integer.parseInt(type)] + suffix);
    }

    static boolean samePrice(String amount, String price) {
        try {
            return new BigDecimal(amount).compareTo(new BigDecimal(price)) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonObject typed(JsonObject o, String type) {
        return o != null && type.equals(str(o, "type")) ? o : null;
    }

    /** The effect of a payment: publishes an order, registers or renews a service, unlocks a call. */
    static void applyPaid(String type, JsonObject target, String phone, String payType, String amount, String prepayid) {
        switch (type) {
            case "1":
            case "2":
                JsonObject u = new JsonObject();
                u.addProperty("type", type);
                u.addProperty("commonUuid", str(target, "commonUuid"));
                u.addProperty("phone", phone);
                u.addProperty("payType", payType);
                u.addProperty("createTime", Store.now());
                S.table("unlocks").add(u);
                break;
            case "6":
                String from = str(target, "expirestime").compareTo(Store.now()) > 0 ? str(target, "expirestime") : Store.now();
                target.addProperty("ispublish", "1");
                target.addProperty("expirestime", plusDays(from, S.rule("servicePeriodDays", 365)));
                break;
            default:
                target.addProperty("ispublish", "1");
                target.addProperty("payType", payType);
                target.addProperty("payKind", type);
                target.addProperty("payAmount", amount);
                target.addProperty("payPhone", phone);
                if (prepayid != null) {
                    target.addProperty("payPrepayid", prepayid);
                }
                target.addProperty("updateTime", Store.now());
                break;
        }
    }

    static String plusDays(String time, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = f.parse(time);
            return f.format(new Date(d.getTime() + days * 86400000L));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat Pay: a prepay order that stays unpaid until StubServer.markPaid. */
    static JsonObject wxpay(StubServer.Req r, String targetUuid) {
        JsonObject target = payTarget(r.q("type"), targetUuid);
        if (target == null) {
            return fail("没有匹配的记录");
        }
        if (!samePrice(r.q("amount"), price(r.q("type"), target, "_money"))) {
            return fail("支付金额有误");
        }
        // The signature follows WeChat Pay's APP scheme: keys in ASCII order via the TreeMap, key=
        // appended, MD5, upper case. But the key is SIGN_KEY, random for each run, not a merchant
        // API key. The prepayid is also made here rather than issued by WeChat's unified order
        // API. So WeChat cannot complete this payment, and the order only becomes paid through
        // markWxPaid.
        Map<String, String> p = new TreeMap<>();
        p.put("appid", S.ruleString("wxAppId", "YOUR_WECHAT_APP_ID"));
        p.put("partnerid", S.ruleString("wxPartnerId", "1900000000"));
        p.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + Store.uuid().substring(0, 16));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", Store.uuid());
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(SIGN_KEY);
        String sign = md5(sb.toString()).toUpperCase();

        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", Store.uuid());
        for (Map.Entry<String, String> e : p.entrySet()) {
            order.addProperty(e.getKey(), e.getValue());
        }
        order.addProperty("sign", sign);
        order.addProperty("amount", r.q("amount"));
        order.addProperty("body", r.q("body"));
        order.addProperty("type", r.q("type"));
        order.addProperty("targetUuid", targetUuid);
        order.addProperty("phone", r.q("phone"));
        order.addProperty("paid", false);
        order.addProperty("createTime", Store.now());
        S.table("payOrders").add(order);

        JsonObject reply = ok("操作成功");
        for (Map.Entry<String, String> e : p.entrySet()) {
            reply.addProperty(e.getKey(), e.getValue());
        }
        reply.addProperty("sign", sign);
        return reply;
    }

    // signs the prepay answers of this run
    private static final String SIGN_KEY = Store.uuid();

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean markWxPaid(String prepayid) {
        JsonObject p = S.find("payOrders", "prepayid", prepayid);
        if (p == null) {
            return false;
        }
        if (p.get("paid").getAsBoolean()) {
            return true;
        }
        p.addProperty("paid", true);
        p.addProperty("paidTime", Store.now());
        JsonObject target = payTarget(str(p, "type"), str(p, "targetUuid"));
        if (target != null) {
            applyPaid(str(p, "type"), target, str(p, "phone"), "wx", str(p, "amount"), prepayid);
        }
        return true;
    }

    /** Points payment: takes the amount from the user's balance when there is enough. */
    static JsonObject pointsPay(StubServer.Req r, String targetUuid) {
        String type = r.q("type");
        JsonObject u = S.user(r.q("phone"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject target = payTarget(type, targetUuid);
        if (target == null) {
            return fail("没有匹配的记录");
        }
        String amount = r.q("amount");
        String price = price(type, target, "_score");
        if (!samePrice(amount, price) || !price.matches("\\d+")) {
            return fail("支付贡献值有误");
        }
        int score = Integer.parseInt(price);
        if (u.get("userIntegralScore").getAsInt() < score) {
            return fail("贡献值不足");
        }
        S.addPoints(u, -score, type);
        applyPaid(type, target, str(u, "userPhone"), "points", price, null);
        return ok("贡献值支付成功");
    }

    static JsonObject pointsHistory(StubServer.Req r) {
        String phone = r.q("phone");
        return rows(copies(newestFirst(S.select("pointsHistory", h -> str(h, "phone").equals(phone)), "historyId")), r);
    }

    static JsonObject contribution(StubServer.Req r) {
        String phone = r.q("phone");
        JsonObject u = S.user(phone);
        int in = 0;
        int out = 0;
        String today = Store.today();
        for (JsonObject h : S.table("pointsHistory")) {
            if (str(h, "phone").equals(phone) && str(h, "createTime").startsWith(today)) {
                int score = h.get("score").getAsInt();
                if (score > 0) {
                    in += score;
                } else {
                    out -= score;
                }
            }
        }
        JsonObject o = ok("查询成功");
        o.addProperty("pointsbalance", String.valueOf(u == null ? 0 : u.get("userIntegralScore").getAsInt()));
        o.addProperty("thedayInbalance", String.valueOf(in));
        o.addProperty("thedayOutbalance", String.valueOf(out));
        return o;
    }

    // ---------------------------------------------------------------- feedback, files

    static JsonObject feedback(StubServer.Req r, String kind) {
        JsonObject body = r.json();
        if (blank(str(body, "feedbackContent")) && blank(str(body, "feedbackSelect"))) {
            return fail("反馈内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("kind", kind);
        take(f, body, "commonUuid", "feedbackContent", "feedbackSelect", "feedback_phone");
        f.addProperty("createTime", Store.now());
        S.table("feedback").add(f);
        return ok("提交成功");
    }

    static String fileUrl(StubServer.Req r, String fileName) {
        String host = r.host == null ? "www.app-server.example:8080" : r.host;
        return "https://" + host + "/files/" + fileName;
    }

    static JsonObject uploadList(StubServer.Req r) {
        JsonArray urls = new JsonArray();
        for (StubServer.Part p : r.parts()) {
            if (p.filename != null) {
                urls.add(fileUrl(r, S.putFile(p.filename, p.contentType, p.data)));
            }
        }
        if (urls.size() == 0) {
            return fail("没有上传文件");
        }
        JsonObject o = ok("上传成功");
        o.add("urlList", urls);
        return o;
    }

    static JsonObject upload(StubServer.Req r) {
        for (StubServer.Part p : r.parts()) {
            if (p.filename != null) {
                String name = S.putFile(p.filename, p.contentType, p.data);
                JsonObject o = ok("上传成功");
                o.addProperty("fileName", name);
                o.addProperty("url", fileUrl(r, name));
                return o;
            }
        }
        return fail("没有上传文件");
    }

    // ---------------------------------------------------------------- chinadatapay stand-in

    static JsonObject cdp(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("seqNo", Store.uuid());
        return o;
    }

    static JsonObject idImageUpload(StubServer.Req r) {
        for (StubServer.Part p : r.parts()) {
            if (p.filename != null) {
                String name = S.putFile(p.filename, p.contentType, p.data);
                JsonObject img = new JsonObject();
                img.addProperty("imageId", Store.uuid());
                img.addProperty("fileName", name);
                img.addProperty("appkey", r.q("appkey"));
                img.addProperty("createTime", Store.now());
                S.table("idImages").add(img);
                JsonObject o = cdp("10000", "成功");
                o.addProperty("data", str(img, "imageId"));
                return o;
            }
        }
        return cdp("10001", "文件为空");
    }

    static JsonObject ocrIdCard(StubServer.Req r) {
        if (S.find("idImages", "imageId", r.q("imageId")) == null) {
            return cdp("10002", "图片不存在");
        }
        // this stand-in cannot read a card
        return cdp("10003", "身份证识别失败：无法识别证件内容");
    }

    /** Checks what can be checked offline: a name and an 18-digit ID number with a valid check digit. */
    static JsonObject idCheck(StubServer.Req r) {
        if (blank(r.q("name")) || !validIdNumber(r.q("idcard"))) {
            return cdp("10004", "身份证号码或姓名格式不正确");
        }
        return cdp("10000", "成功");
    }

    static boolean validIdNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String check = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return check.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static JsonObject faceCompare(StubServer.Req r) {
        if (S.find("idImages", "imageId", r.q("imageId")) == null) {
            return cdp("10002", "图片不存在");
        }
        // this stand-in cannot compare faces
        return cdp("10005", "人脸比对失败：无法比对");
    }
}
