// Stand-in for the gas utility's backend (test code, not part of the app): one operation per
// SERVICE_ID, each reading and changing the Store. Every answer is {CODE, DESC, DATA} in the
// shape the app's domain *ResultInfo class for that request parses; CODE "0" is success. The only
// error codes the app tests by value are B53 (RCC109 wrong login) and B12 (RCC121 nothing owed);
// the others are "E" + the service number, and the app shows their DESC (or its own fixed text).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import backend.Store.Account;
import backend.Store.Application;
import backend.Store.Bill;
import backend.Store.Binding;
import backend.Store.Booking;
import backend.Store.CheckNotice;
import backend.Store.CheckRecord;
import backend.Store.Comment;
import backend.Store.EvalItem;
import backend.Store.Image;
import backend.Store.Message;
import backend.Store.Meter;
import backend.Store.MsgType;
import backend.Store.Order;
import backend.Store.Org;
import backend.Store.Payment;
import backend.Store.Reading;
import backend.Store.Release;
import backend.Store.ReportDetail;
import backend.Store.ReportItem;
import backend.Store.StopGas;
import backend.Store.User;

final class Services {

    /** Service item names, as in the app's CodeLists. */
    static final Map<String, String> BUSI_NAMES = names("001", "咨询", "002", "报修", "003", "报险", "004", "安检",
            "005", "安装挂表", "006", "通气点火", "007", "改装", "008", "申校", "009", "报停", "010", "启封", "011", "抄表",
            "012", "举报", "013", "投诉", "014", "建议", "015", "表扬", "016", "百尊业务", "017", "钢瓶送气", "018", "短信订阅",
            "019", "综合", "020", "个性化", "021", "催办", "022", "表具故障");
    /** Baizun after-sale types (appealType), as in the app's CodeLists. */
    static final Map<String, String> APPEAL_NAMES = names("0101", "送货", "0102", "安装", "0103", "退换货", "0104", "送货安装",
            "0105", "维修");

    Store st;

    Services(Store store) {
        this.st = store;
    }

    Map<String, Object> handle(String id, JsonObject d) {
        switch (id) {
        case "RCC101": return stopGasNotices(d);
        case "RCC102": return checkNotices(d);
        case "RCC103": return outlets(d);
        case "RCC104": return releases(d);
        case "RCC106": return products(d);
        case "RCC107": return sendSmsCode(d);
        case "RCC108": return boundAccounts(d);
        case "RCC109": return login(d);
        case "RCC110": return register(d);
        case "RCC111": return changePassword(d);
        case "RCC112": return changeMobile(d);
        case "RCC113": return cities(d);
        case "RCC114": return unbind(d);
        case "RCC118": return bind(d);
        case "RCC120": return payRecords(d);
        case "RCC121": return bills(d);
        case "RCC122": return apply(d);
        case "RCC123": return resetPassword(d);
        case "RCC124": return setDefault(d);
        case "RCC125": return unitGas(d);
        case "RCC130": return messageTypes(d);
        case "RCC131": return subscribe(d);
        case "RCC132": return messages(d);
        case "RCC133": return messageState(d);
        case "RCC134": return openedBusiness(d);
        case "RCC135": return checkSchedule(d);
        case "RCC136": return checkRecords(d);
        case "RCC137": return checkReport(d);
        case "RCC139": return submitComment(d);
        case "RCC140": return comment(d);
        case "RCC142": return meterHistory(d);
        case "RCC145": return systemParam(d);
        case "RCC146": return myBusiness(d);
        case "RCC147": return addValue(d);
        case "RCC148": return regions(d);
        case "RCC149": return images(d, "01", "result");
        case "RCC150": return compareChecks(d);
        case "RCC151": return bookPurchase(d);
        case "RCC152": return findOrders(d);
        case "RCC153": return bookAfterSale(d);
        case "RCC154": return findBookings(d);
        case "RCC155": return baizunUsers(d);
        case "RCC156": return images(d, s(d, "disPosition") == null ? "03" : s(d, "disPosition"), "disPicList");
        case "RCC159": return specialReleases(d);
        default: return err("E000", "未知的服务编号：" + id);
        }
    }

    // ---- public information ----

    private Map<String, Object> stopGasNotices(JsonObject d) {
        String orgNo = s(d, "orgNo");
        String key = s(d, "gasStopRange");
        List<StopGas> list = new ArrayList<>();
        for (StopGas g : st.d.stopGasNotices) {
            if (matches(orgNo, g.orgNo) && (key == null || g.gasStopRange.contains(key))) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparing((StopGas g) -> g.bgn).reversed());
        List<Object> rows = new ArrayList<>();
        for (StopGas g : page(list, d)) {
            rows.add(map("gasStopType", g.gasStopType, "bgnTime", g.bgn.format(Store.MINUTE), "endTime",
                    g.end.format(Store.MINUTE), "gasStopRange", g.gasStopRange, "stopReason", g.stopReason));
        }
        return ok("查询成功", map("totalCount", list.size(), "result", rows));
    }

    private Map<String, Object> checkNotices(JsonObject d) {
        String orgNo = s(d, "orgNo");
        String key = s(d, "scRange");
        List<CheckNotice> list = new ArrayList<>();
        for (CheckNotice c : st.d.checkNotices) {
            if (matches(orgNo, c.orgNo) && (key == null || c.scRange.contains(key))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((CheckNotice c) -> c.bgn).reversed());
        List<Object> rows = new ArrayList<>();
        for (CheckNotice c : page(list, d)) {
            rows.add(map("bgnTime", c.bgn.format(Store.DAY), "endTime", c.end.format(Store.DAY), "scRange", c.scRange));
        }
        return ok("查询成功", map("totalCount", list.size(), "result", rows));
    }

    private Map<String, Object> outlets(JsonObject d) {
        String orgNo = s(d, "orgNo");
        List<Store.Outlet> list = new ArrayList<>();
        for (Store.Outlet o : st.d.outlets) {
            if (matches(orgNo, o.orgNo)) {
                list.add(o);
            }
        }
        return ok("查询成功", map("totalCount", list.size(), "result", page(list, d)));
    }

    /** Releases of the city (or of every city) whose category starts with outType / outChildType. */
    private Map<String, Object> releases(JsonObject d) {
        String orgNo = s(d, "orgNo");
        String type = s(d, "outType");
        String child = s(d, "outChildType");
        List<Release> list = new ArrayList<>();
        for (Release r : st.d.releases) {
            if ((r.orgNo == null || matches(orgNo, r.orgNo)) && (type == null || r.category.startsWith(type))
                    && (child == null || r.category.startsWith(child))) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((Release r) -> r.at).reversed());
        List<Object> rows = new ArrayList<>();
        for (Release r : page(list, d)) {
            rows.add(map("id", r.id, "title", r.title, "releContent", r.releContent, "releTime", r.at.format(Store.SECOND)));
        }
        return ok("查询成功", map("totalCount", String.valueOf(list.size()), "result", rows));
    }

    /** The business-guide categories that have releases in this city: id = category code. */
    private Map<String, Object> specialReleases(JsonObject d) {
        String orgNo = s(d, "orgNo");
        Set<String> codes = new TreeSet<>();
        for (Release r : st.d.releases) {
            if ((r.orgNo == null || matches(orgNo, r.orgNo)) && r.category.startsWith("01")) {
                codes.add(r.category);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (String code : codes) {
            rows.add(map("id", code, "title", st.d.categories.get(code)));
        }
        return ok("查询成功", map("totalCount", String.valueOf(rows.size()), "result", rows));
    }

    private Map<String, Object> cities(JsonObject d) {
        List<Org> list = new ArrayList<>(st.d.orgs);
        list.sort(Comparator.comparing((Org o) -> o.orgPySh));
        List<Object> rows = new ArrayList<>();
        for (Org o : list) {
            rows.add(map("orgNo", o.orgNo, "orgNameSh", o.orgNameSh, "orgPySh", o.orgPySh));
        }
        return ok("查询成功", rows);
    }

    private Map<String, Object> images(JsonObject d, String position, String listKey) {
        String orgNo = s(d, "orgNo");
        List<Image> list = new ArrayList<>();
        for (Image i : st.d.images) {
            if (position.equals(i.disPosition) && (i.orgNo == null || i.orgNo.equals(orgNo))) {
                list.add(i);
            }
        }
        return ok("查询成功", map(listKey, list));
    }

    private Map<String, Object> systemParam(JsonObject d) {
        String id = s(d, "paramId");
        String value = id == null ? null : st.d.params.get(id);
        if (value == null) {
            return err("E145", "系统参数不存在：" + id);
        }
        return ok("查询成功", map("paramId", id, "paramValue", value));
    }

    private Map<String, Object> unitGas(JsonObject d) {
        List<Object> months = new ArrayList<>();
        JsonElement list = d.get("list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String ym = s(e.getAsJsonObject(), "ym");
                if (ym == null) {
                    continue;
                }
                List<Object> rows = new ArrayList<>();
                for (Org o : st.d.orgs) {
                    double gas = 0, revbl = 0, rcved = 0;
                    boolean any = false;
                    for (Bill b : st.d.bills) {
                        Account a = st.account(b.consNo);
                        if (a != null && a.orgNo.equals(o.orgNo) && b.ym.format(Store.YM).equals(ym)) {
                            any = true;
                            gas += gas(b);
                            revbl += b.revblAmt;
                            rcved += b.rcvedAmt;
                        }
                    }
                    if (any) {
                        rows.add(map("orgNo", o.orgNo, "orgName", o.orgNameSh, "tGq", gas, "rcvblAmt", Store.round2(revbl),
                                "rcvedAmt", Store.round2(rcved)));
                    }
                }
                months.add(map("rcvblYm", ym, "result", rows));
            }
        }
        return ok("查询成功", months);
    }

    // ---- users ----

    private Map<String, Object> sendSmsCode(JsonObject d) {
        String mobile = s(d, "mobile");
        if (mobile == null) {
            return err("E107", "请输入手机号码");
        }
        String code = String.format("%06d", st.random.nextInt(1000000));
        st.smsCodes.put(mobile, code);
        // The code is only printed to standard output: no text message leaves the process, so
        // whoever drives the app reads the code from the console and types it in.
        System.out.println("[SMS to " + mobile + "] 您的验证码是" + code + "，请勿泄露给他人。");
        return ok("验证码已发送", map("mobile", mobile));
    }

    private boolean takeCode(String mobile, String code) {
        String sent = st.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        st.smsCodes.remove(mobile);
        return true;
    }

    private Map<String, Object> login(JsonObject d) {
        User u = st.user(s(d, "mobile"));
        if (u == null || !u.psd.equals(s(d, "psd"))) {
            return err("B53", "用户名或者密码错误");
        }
        Org o = st.org(u.orgNo);
        return ok("登录成功", map("DataList", map("mobile", u.mobile, "accountNo", u.accountNo, "orgNo", u.orgNo,
                "orgPySh", o == null ? null : o.orgPySh, "orgNameSh", o == null ? null : o.orgNameSh)));
    }

    private Map<String, Object> register(JsonObject d) {
        String mobile = s(d, "mobile");
        String psd = s(d, "psd");
        if (mobile == null || psd == null) {
            return err("E110", "手机号码和密码不能为空");
        }
        if (st.user(mobile) != null) {
            return err("E110", "该手机号码已注册");
        }
        if (!takeCode(mobile, s(d, "verifyCode"))) {
            return err("E110", "验证码错误");
        }
        User u = new User();
        u.mobile = mobile;
        u.psd = psd;
        u.orgNo = s(d, "orgNo") != null ? s(d, "orgNo") : st.d.orgs.get(0).orgNo;
        long max = 800000000L;
        for (User x : st.d.users) {
            max = Math.max(max, Long.parseLong(x.accountNo));
        }
        u.accountNo = String.valueOf(max + 1);
        st.d.users.add(u);
        return ok("注册成功", u.accountNo);
    }

    private Map<String, Object> changePassword(JsonObject d) {
        User u = st.user(s(d, "mobile"));
        if (u == null) {
            return err("E111", "用户不存在");
        }
        if (!u.psd.equals(s(d, "psd"))) {
            return err("E111", "原密码错误");
        }
        if (s(d, "newPsd") == null) {
            return err("E111", "新密码不能为空");
        }
        u.psd = s(d, "newPsd");
        return ok("密码修改成功", null);
    }

    private Map<String, Object> resetPassword(JsonObject d) {
        String mobile = s(d, "mobile");
        User u = st.user(mobile);
        if (u == null) {
            return err("E123", "该手机号码未注册");
        }
        if (s(d, "newPsd") == null) {
            return err("E123", "新密码不能为空");
        }
        if (!takeCode(mobile, s(d, "verifyCode"))) {
            return err("E123", "验证码错误");
        }
        u.psd = s(d, "newPsd");
        return ok("密码重置成功", null);
    }

    private Map<String, Object> changeMobile(JsonObject d) {
        User u = st.user(s(d, "mobile"));
        String newMobile = s(d, "newMobile");
        if (u == null) {
            return err("E112", "用户不存在");
        }
        if (!u.psd.equals(s(d, "psd"))) {
            return err("E112", "密码错误");
        }
        if (newMobile == null || st.user(newMobile) != null) {
            return err("E112", "该手机号码已注册");
        }
        if (!takeCode(newMobile, s(d, "verifyCode"))) {
            return err("E112", "验证码错误");
        }
        u.mobile = newMobile;
        return ok("手机号码修改成功", null);
    }

    // ---- bound gas accounts ----

    private Map<String, Object> boundAccounts(JsonObject d) {
        User u = st.user(s(d, "mobile"));
        if (u == null) {
            return err("E108", "用户不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Binding b : u.bindings) {
            Account a = st.account(b.consNo);
            rows.add(map("orgNo", a.orgNo, "consNo", a.consNo, "consName", a.consName, "consAddr", a.consAddr,
                    "isDefaultCons", b.isDefault ? "1" : "0"));
        }
        return ok("查询成功", rows);
    }

    private Map<String, Object> bind(JsonObject d) {
        User u = st.user(s(d, "mobile"));
        if (u == null) {
            return err("E118", "用户不存在");
        }
        Account a = st.account(s(d, "consNo"));
        String certNum = s(d, "certNum");
        if (a == null || !a.orgNo.equals(s(d, "orgNo")) || !a.consName.equals(s(d, "consName"))
                || !a.certType.equals(s(d, "certType")) || certNum == null || !a.certNum.equalsIgnoreCase(certNum)) {
            return err("E118", "绑定信息有误：地市、用户编号、用户名称或证件号码不匹配");
        }
        if (binding(u, a.consNo) != null) {
            return err("E118", "该用户编号已经绑定");
        }
        Binding b = new Binding();
        b.consNo = a.consNo;
        b.isDefault = u.bindings.isEmpty();
        u.bindings.add(b);
        return ok("绑定成功", null);
    }

    private Map<String, Object> unbind(JsonObject d) {
        User u = st.user(s(d, "mobile"));
        if (u == null) {
            return err("E114", "用户不存在");
        }
        Binding b = binding(u, s(d, "consNo"));
        if (b == null) {
            return err("E114", "该户号未绑定");
        }
        u.bindings.remove(b);
        if (b.isDefault && !u.bindings.isEmpty()) {
            u.bindings.get(0).isDefault = true;
        }
        return ok("解除绑定成功", null);
    }

    private Map<String, Object> setDefault(JsonObject d) {
        User u = st.user(s(d, "mobile"));
        if (u == null) {
            return err("E124", "用户不存在");
        }
        Binding b = binding(u, s(d, "consNo"));
        if (b == null) {
            return err("E124", "该户号未绑定");
        }
        for (Binding x : u.bindings) {
            x.isDefault = x == b;
        }
        return ok("默认户号设置成功", null);
    }

    private static Binding binding(User u, String consNo) {
        for (Binding b : u.bindings) {
            if (b.consNo.equals(consNo)) {
                return b;
            }
        }
        return null;
    }

    /**
     * Business types opened in the account's city (without orgNo, as for a user with no bound
     * account: those opened in any city); busiList sits beside CODE, not in DATA.
     */
    private Map<String, Object> openedBusiness(JsonObject d) {
        String orgNo = s(d, "orgNo");
        Set<String> types = new TreeSet<>();
        for (Org o : st.d.orgs) {
            if (matches(orgNo, o.orgNo)) {
                types.addAll(o.busiTypes);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (String t : types) {
            rows.add(map("busiType", t, "busiName", BUSI_NAMES.get(t)));
        }
        Map<String, Object> m = ok("查询成功", null);
        m.put("busiList", rows);
        return m;
    }

    // ---- bills and payments ----

    /**
     * With bgnYm/endYm (the bill screen): the bills of those months. Without (the home screen):
     * the months still owed. Nothing to show is B12.
     */
    private Map<String, Object> bills(JsonObject d) {
        String consNo = s(d, "consNo");
        if (consNo == null) {
            return err("E121", "缺少户号");
        }
        Account a = st.account(consNo);
        if (a == null) {
            return err("E121", "户号不存在");
        }
        YearMonth from = yearMonth(s(d, "bgnYm"));
        YearMonth to = yearMonth(s(d, "endYm"));
        boolean range = from != null || to != null;
        List<Object> months = new ArrayList<>();
        for (Bill b : st.bills(consNo)) {
            boolean take = range ? (from == null || !b.ym.isBefore(from)) && (to == null || !b.ym.isAfter(to))
                    : b.ownAmt() > 0;
            if (take) {
                months.add(map("ym", b.ym.format(Store.YM), "feeRecord", Collections.singletonList(feeRecord(b))));
            }
        }
        if (months.isEmpty()) {
            return err("B12", range ? "没有查询到相关的账单信息" : "您当前无欠费信息");
        }
        return ok("查询成功", map("arrearAmt", String.format("%.2f", st.arrears(consNo)), "consName", a.consName,
                "consAddr", a.consAddr, "dateList", months));
    }

    private Map<String, Object> feeRecord(Bill b) {
        String bgn = b.ym.atDay(1).format(Store.DAY);
        String end = b.ym.atEndOfMonth().format(Store.DAY);
        List<Object> locs = new ArrayList<>();
        for (Reading r : b.readings) {
            double used = r.thisRead - r.lastRead;
            locs.add(map("instLoc", r.instLoc, "locList", Collections.singletonList(map("instLoc", r.instLoc,
                    "bgnTime", bgn, "endTime", end, "lastRead", num(r.lastRead), "thisRead", num(r.thisRead),
                    "tgq", used, "totalGas", used))));
        }
        double own = b.ownAmt();
        return map("rcvalPenalty", b.rcvalPenalty, "rcvedPenalty", b.rcvedPenalty, "revblAmt", b.revblAmt,
                "rcvedAmt", b.rcvedAmt, "rcvPenTime", b.rcvalPenalty > 0 ? b.ym.plusMonths(1).atDay(25).format(Store.DAY) : null,
                "tgq", gas(b), "settleFlag", own > 0 ? "0" : "1", "ownAmt", own, "result", locs);
    }

    private static double gas(Bill b) {
        double sum = 0;
        for (Reading r : b.readings) {
            sum += r.thisRead - r.lastRead;
        }
        return sum;
    }

    private Map<String, Object> payRecords(JsonObject d) {
        String consNo = s(d, "consNo");
        Account a = consNo == null ? null : st.account(consNo);
        if (a == null) {
            return err("E120", "请先绑定用户");
        }
        LocalDate from = date(s(d, "bgnDate"), st.today.minusMonths(6));
        LocalDate to = date(s(d, "endDate"), st.today);
        List<Payment> list = new ArrayList<>();
        // Payments come only from the Store's data; no service in this class adds one, so paying a
        // bill here never creates a record or lowers what is owed.
        for (Payment p : st.d.payments) {
            LocalDate day = p.at.toLocalDate();
            if (p.consNo.equals(consNo) && !day.isBefore(from) && !day.isAfter(to)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing((Payment p) -> p.at).reversed());
        Map<String, List<Object>> byMonth = new LinkedHashMap<>();
        for (Payment p : list) {
            byMonth.computeIfAbsent(p.at.format(Store.YM), k -> new ArrayList<>()).add(map("consNo", p.consNo,
                    "consName", a.consName, "amtType", p.amtType, "payType", p.payType, "chargeChan", p.chargeChan,
                    "chargeWeb", p.chargeWeb, "chargeTime", p.at.format(Store.SECOND), "chargeAmt",
                    String.format("%.2f", p.chargeAmt)));
        }
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byMonth.entrySet()) {
            months.add(map("ym", e.getKey(), "result", e.getValue()));
        }
        return ok("查询成功", map("totalCount", String.valueOf(list.size()), "dateList", months));
    }

    // ---- applications ----

    private Map<String, Object> apply(JsonObject d) {
        String type = s(d, "businessType");
        if (type == null) {
            return err("E122", "请选择业务类型");
        }
        String content = s(d, "appContent");
        Account acct = st.account(s(d, "consNo"));
        if ("011".equals(type) && acct != null && content != null && content.contains("燃气表读数:")) {
            String loc = content.substring(0, content.indexOf("燃气表读数:"));
            String value = content.substring(content.indexOf("燃气表读数:") + "燃气表读数:".length()).trim();
            for (Meter m : acct.meters) {
                if (m.instLoc.equals(loc)) {
                    double reading;
                    try {
                        reading = Double.parseDouble(value);
                    } catch (NumberFormatException e) {
                        return err("E122", "燃气表读数格式错误");
                    }
                    if (reading < m.thisMr) {
                        return err("E122", "本次读数不能小于上次读数" + num(m.thisMr));
                    }
                    m.thisMr = reading;
                    m.thisDate = LocalDate.now();
                }
            }
        }
        Application a = new Application();
        a.appNo = st.nextNo("YW");
        a.autoSrvId = "AS" + a.appNo;
        a.accountNo = s(d, "accountNo");
        a.consNo = s(d, "consNo");
        a.orgNo = s(d, "orgNo");
        a.busiType = type;
        a.srvChan = s(d, "serviceChan") != null ? s(d, "serviceChan") : "04";
        a.contactName = s(d, "contactName");
        a.contactTel = s(d, "contactTel");
        a.contactAddr = s(d, "contactAddr");
        a.appoStartTime = s(d, "appoStartTime");
        a.appoEndTime = s(d, "appoEndTime");
        a.reseTime = s(d, "reseTime");
        if (content == null && a.appoStartTime != null) {
            content = "预约" + BUSI_NAMES.get(type) + "：" + a.appoStartTime + "至" + a.appoEndTime;
        }
        a.appContent = content;
        a.appTime = LocalDateTime.now().format(Store.SECOND);
        // Nothing in this class changes acceptStat, isEffect, isEnd or acceptOpin after this, so
        // every application keeps these starting values, and myBusiness leaves acceptOpin out of
        // its rows because map drops null values.
        a.acceptStat = "01";
        a.isEffect = "1";
        a.isEnd = "0";
        st.d.applications.add(a);
        return ok("受理成功，业务编号：" + a.appNo, null);
    }

    private Map<String, Object> myBusiness(JsonObject d) {
        String accountNo = s(d, "accountNo");
        List<Application> list = new ArrayList<>();
        for (Application a : st.d.applications) {
            if (a.accountNo != null && a.accountNo.equals(accountNo)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing((Application a) -> a.appTime).reversed());
        List<Object> rows = new ArrayList<>();
        for (Application a : list) {
            rows.add(map("srvChan", a.srvChan, "autoSrvId", a.autoSrvId, "appNo", a.appNo, "busiType", a.busiType,
                    "contactName", a.contactName, "contactTel", a.contactTel, "contactAddr", a.contactAddr,
                    "appContent", a.appContent, "appTime", a.appTime, "isEffect", a.isEffect, "acceptOpin", a.acceptOpin,
                    "acceptStat", a.acceptStat, "isEnd", a.isEnd, "appoStartTime", a.appoStartTime,
                    "appoEndTime", a.appoEndTime));
        }
        return ok("查询成功", map("totalCount", rows.size(), "busiRecord", rows));
    }

    private Map<String, Object> meterHistory(JsonObject d) {
        Account a = st.account(s(d, "consNo"));
        if (a == null) {
            return err("E142", "未查询到该户号的抄表信息");
        }
        List<Object> rows = new ArrayList<>();
        for (Meter m : a.meters) {
            rows.add(map("instLoc", m.instLoc, "factoryNum", m.factoryNum, "thisMr", m.thisMr,
                    "thisYMD", m.thisDate == null ? null : m.thisDate.format(Store.DAY8),
                    "nextMrYMD", m.thisDate == null ? null : m.thisDate.plusMonths(1).format(Store.DAY8)));
        }
        return ok("查询成功", map("mrCycle", a.mrCycle, "gasMrNumDet", rows));
    }

    // ---- safety checks ----

    private Map<String, Object> checkSchedule(JsonObject d) {
        Account a = st.account(s(d, "consNo"));
        if (a == null) {
            return err("E135", "户号不存在");
        }
        LocalDate last = null;
        for (CheckRecord c : st.d.checkRecords) {
            if (c.consNo.equals(a.consNo) && (last == null || c.date.isAfter(last))) {
                last = c.date;
            }
        }
        String booked = null;
        for (Application x : st.d.applications) {
            if ("004".equals(x.busiType) && a.consNo.equals(x.consNo) && "01".equals(x.acceptStat) && x.appoStartTime != null) {
                booked = x.appoStartTime.length() >= 10 ? x.appoStartTime.substring(0, 10) : x.appoStartTime;
            }
        }
        String plan = booked != null ? booked
                : (last != null ? last.plusMonths(a.secuCycle) : st.today.plusDays(7)).format(Store.DAY);
        // isFreeSecu, isCharge and price are fixed here, so every check is reported as free
        // whatever the account or city.
        return ok("查询成功", map("secuCycle", String.valueOf(a.secuCycle), "lastSecuDate",
                last == null ? null : last.format(Store.DAY), "planSecuDate", plan, "isReseSecu", booked != null ? "1" : "0",
                "isFreeSecu", "1", "isCharge", "0", "price", "0"));
    }

    private Map<String, Object> checkRecords(JsonObject d) {
        String consNo = s(d, "consNo");
        YearMonth from = yearMonth(s(d, "bgnYm"));
        YearMonth to = yearMonth(s(d, "endYm"));
        List<CheckRecord> list = new ArrayList<>();
        for (CheckRecord c : st.d.checkRecords) {
            YearMonth ym = YearMonth.from(c.date);
            if (c.consNo.equals(consNo) && (from == null || !ym.isBefore(from)) && (to == null || !ym.isAfter(to))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((CheckRecord c) -> c.date).reversed());
        List<Object> rows = new ArrayList<>();
        for (CheckRecord c : list) {
            rows.add(map("appNo", c.appNo, "secuAppNO", c.secuAppNO, "secuDate", c.date.format(Store.DAY),
                    "secuPerson", c.secuPerson, "secuPersonName", c.secuPersonName, "secuPersonTel", c.secuPersonTel));
        }
        return ok("查询成功", map("secuRecord", rows));
    }

    private Map<String, Object> checkReport(JsonObject d) {
        CheckRecord c = st.checkRecord(s(d, "secuAppNO"));
        if (c == null) {
            return err("E137", "未查询到安检报告");
        }
        int hidden = 0;
        for (ReportItem i : c.items) {
            for (ReportDetail x : i.secuDetail) {
                if ("1".equals(x.isHiddenTrouble)) {
                    hidden++;
                }
            }
        }
        return ok("查询成功", map("secuStatus", hidden == 0 ? "正常" : "存在隐患", "hiddenNum", String.valueOf(hidden),
                "hidRectSug", c.hidRectSug == null || c.hidRectSug.isEmpty() ? "无" : c.hidRectSug, "secuRstDtl", c.items));
    }

    private Map<String, Object> submitComment(JsonObject d) {
        CheckRecord c = st.checkRecord(s(d, "secuAppNo"));
        if (c == null) {
            return err("E139", "安检记录不存在");
        }
        if (c.comment != null) {
            return err("E139", "该安检已评价");
        }
        Comment m = new Comment();
        m.satisfyDegree = s(d, "satisfyDegree");
        m.recommend = s(d, "recommend");
        JsonElement items = d.get("evaItemDeg");
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                EvalItem i = new EvalItem();
                i.evaItem = s(e.getAsJsonObject(), "evaItem");
                i.evaItemDegree = s(e.getAsJsonObject(), "evaItemDegree");
                m.evaItemDeg.add(i);
            }
        }
        c.comment = m;
        return ok("评价成功", null);
    }

    /** The app sends the safety-check number (secuAppNO) under the key appNo. */
    private Map<String, Object> comment(JsonObject d) {
        CheckRecord c = st.checkRecord(s(d, "appNo"));
        if (c == null) {
            return err("E140", "安检记录不存在");
        }
        if (c.comment == null) {
            return ok("暂无评价", null);
        }
        return ok("查询成功", c.comment);
    }

    private Map<String, Object> compareChecks(JsonObject d) {
        String ids = s(d, "secuAppNo");
        List<CheckRecord> list = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            CheckRecord c = st.checkRecord(id.trim());
            if (c != null) {
                list.add(c);
            }
        }
        if (list.isEmpty()) {
            return err("E150", "安检记录不存在");
        }
        list.sort(Comparator.comparing((CheckRecord c) -> c.date));
        List<Object> types = new ArrayList<>();
        for (ReportItem item : list.get(0).items) {
            List<Object> details = new ArrayList<>();
            for (ReportDetail x : item.secuDetail) {
                List<Object> results = new ArrayList<>();
                for (CheckRecord c : list) {
                    results.add(map("secuAppNO", c.secuAppNO, "secuDate", c.date.format(Store.DAY8), "isHiddenTrouble",
                            hidden(c, item.secuItemType, x.secuItemName)));
                }
                details.add(map("secuItemName", x.secuItemName, "comResult", results));
            }
            types.add(map("secuItemType", item.secuItemType, "secuDetail", details));
        }
        return ok("查询成功", map("secuRstDtl", types));
    }

    private static String hidden(CheckRecord c, String type, String name) {
        for (ReportItem i : c.items) {
            if (i.secuItemType.equals(type)) {
                for (ReportDetail x : i.secuDetail) {
                    if (x.secuItemName.equals(name)) {
                        return x.isHiddenTrouble;
                    }
                }
            }
        }
        return "0";
    }

    // ---- messages ----

    private Map<String, Object> messageTypes(JsonObject d) {
        Account a = st.account(s(d, "consNo"));
        if (a == null) {
            return err("E130", "户号不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (MsgType t : st.d.messageTypes) {
            rows.add(map("messageTypeId", t.messageTypeId, "messageTypeName", t.messageTypeName, "isSubscribe",
                    a.subscriptions.contains(t.messageTypeId) ? "1" : "0"));
        }
        return ok("查询成功", map("result", rows));
    }

    private Map<String, Object> subscribe(JsonObject d) {
        Account a = st.account(s(d, "consNo"));
        if (a == null) {
            return err("E131", "户号不存在");
        }
        Set<String> chosen = new LinkedHashSet<>();
        String types = s(d, "messageType");
        for (String id : types == null ? new String[0] : types.split(",")) {
            for (MsgType t : st.d.messageTypes) {
                if (t.messageTypeId.equals(id.trim())) {
                    chosen.add(t.messageTypeId);
                }
            }
        }
        a.subscriptions = new ArrayList<>(chosen);
        return ok("订阅设置已保存", null);
    }

    private Map<String, Object> messages(JsonObject d) {
        String consNo = s(d, "consNo");
        List<Message> list = new ArrayList<>();
        for (Message m : st.d.messages) {
            if (m.consNo.equals(consNo)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((Message m) -> m.sendTime).reversed());
        List<Object> rows = new ArrayList<>();
        for (Message m : list) {
            rows.add(map("messageId", m.messageId, "messageType", m.messageType, "messageSubject", m.messageSubject,
                    "messageContent", m.messageContent, "sendTime", m.sendTime, "messageState", m.messageState));
        }
        return ok("查询成功", map("result", rows));
    }

    /** No DATA: one sender parses LoginResultInfo, the other MsgReleResultInfo. */
    private Map<String, Object> messageState(JsonObject d) {
        String state = s(d, "messageState");
        if (!Arrays.asList("01", "02", "03").contains(state)) {
            return err("E133", "消息状态错误");
        }
        for (Message m : st.d.messages) {
            if (m.messageId.equals(s(d, "messageId"))) {
                m.messageState = state;
                return ok("更新成功", null);
            }
        }
        return err("E133", "消息不存在");
    }

    // ---- Baizun and partner products ----

    private Map<String, Object> products(JsonObject d) {
        String orgNo = s(d, "orgNo");
        List<Store.ProductLine> list = new ArrayList<>();
        for (Store.ProductLine l : st.d.productLines) {
            if (matches(orgNo, l.orgNo)) {
                list.add(l);
            }
        }
        return ok("查询成功", map("result", list));
    }

    private Map<String, Object> bookPurchase(JsonObject d) {
        if (s(d, "custName") == null || s(d, "contactTel") == null) {
            return err("E151", "请填写客户名称和联系电话");
        }
        Store.Purchase p = new Store.Purchase();
        p.orgNo = s(d, "orgNo");
        p.custName = s(d, "custName");
        p.contactTel = s(d, "contactTel");
        p.custAddr = s(d, "custAddr");
        p.custType = s(d, "custType");
        p.intentTime = s(d, "intentTime");
        p.purIntentMod = s(d, "purIntentMod");
        p.purIntentProd = s(d, "purIntentProd");
        p.petentCustSrc = s(d, "petentCustSrc");
        p.at = LocalDateTime.now();
        st.purchases.add(p);
        return ok("预约成功", null);
    }

    private Map<String, Object> findOrders(JsonObject d) {
        String orgNo = s(d, "orgNo");
        String tel = s(d, "contactTel");
        String orderNo = s(d, "orderNo");
        List<Order> list = new ArrayList<>();
        for (Order o : st.d.baizunOrders) {
            if (matches(orgNo, o.orgNo) && (tel == null || tel.equals(o.contactTel))
                    && (orderNo == null || orderNo.equals(o.orderNo))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((Order o) -> o.purchased).reversed());
        List<Object> rows = new ArrayList<>();
        for (Order o : page(list, d)) {
            Map<String, Object> row = orderRow(o);
            row.put("contactTel", o.contactTel);
            row.put("custAddr", o.custAddr);
            row.put("ordChargeStat", o.ordChargeStat);
            row.put("ordChargeStatName", o.ordChargeStatName);
            row.put("saler", o.saler);
            row.put("percenConsNo", o.percenConsNo);
            row.put("ordDtlChargeStat", o.ordChargeStat);
            row.put("ordDtlChargeStatName", o.ordChargeStatName);
            rows.add(row);
        }
        return ok("查询成功", map("totalCount", list.size(), "orderList", rows));
    }

    private static Map<String, Object> orderRow(Order o) {
        return map("orderNo", o.orderNo, "custNo", o.custNo, "custName", o.custName, "purchaseTime",
                o.purchased.format(Store.DAY), "purchaseWeb", o.purchaseWeb, "orderDtlId", o.orderDtlId, "prodAttr",
                o.prodAttr, "prodName", o.prodName, "prodTypeNo", o.prodTypeNo, "prodTypeName", o.prodTypeName,
                "prodModel", o.prodModel, "prodBar", o.prodBar, "orderDtlStat", o.orderDtlStat, "orderDtlStatName",
                o.orderDtlStatName);
    }

    private Map<String, Object> bookAfterSale(JsonObject d) {
        String type = s(d, "appealType");
        if (type == null || !APPEAL_NAMES.containsKey(type)) {
            return err("E153", "请选择预约类型");
        }
        Order o = null;
        if (s(d, "orderNo") != null) {
            o = st.order(s(d, "orderNo"), s(d, "orderDtlId"));
            if (o == null) {
                return err("E153", "订单不存在");
            }
        }
        if (s(d, "contactName") == null || s(d, "contactTel") == null) {
            return err("E153", "请填写联系人和联系电话");
        }
        if (s(d, "appoTime") == null) {
            return err("E153", "请选择预约时间");
        }
        Booking b = new Booking();
        b.bookNo = st.nextNo("SH");
        b.orgNo = o != null ? o.orgNo : s(d, "orgNo");
        b.orderNo = s(d, "orderNo");
        b.orderDtlId = s(d, "orderDtlId");
        b.appealType = type;
        b.contactName = s(d, "contactName");
        b.contactTel = s(d, "contactTel");
        b.contactAddr = s(d, "contactAddr");
        b.percenConsNo = s(d, "percenConsNo");
        b.provId = s(d, "provId");
        b.cityId = s(d, "cityId");
        b.countId = s(d, "countId");
        b.streetId = s(d, "streetId");
        b.villageId = s(d, "villageId");
        b.busiDesc = s(d, "busiDesc");
        b.appoAt = s(d, "appoTime");
        // curState is fixed at this value, and busiContactName and busiContactTel are never set in
        // this class, so findBookings leaves those two keys out of its rows.
        b.curState = "待处理";
        st.d.bookings.add(b);
        return ok("您的售后预约信息已提交，工作人员及时会和您联系!", null);
    }

    private Map<String, Object> findBookings(JsonObject d) {
        String orgNo = s(d, "orgNo");
        String type = s(d, "appealType");
        String tel = s(d, "contactTel");
        String orderNo = s(d, "orderNo");
        List<Object> rows = new ArrayList<>();
        List<Booking> list = new ArrayList<>(st.d.bookings);
        Collections.reverse(list);
        for (Booking b : list) {
            Order o = b.orderNo == null ? null : st.order(b.orderNo, b.orderDtlId);
            String bookOrg = b.orgNo != null ? b.orgNo : (o == null ? null : o.orgNo);
            if ((type != null && !type.equals(b.appealType)) || !matches(orgNo, bookOrg)
                    || (orderNo != null && !orderNo.equals(b.orderNo))
                    || (tel != null && !tel.equals(b.contactTel) && (o == null || !tel.equals(o.contactTel)))) {
                continue;
            }
            Map<String, Object> row = o != null ? orderRow(o) : map("custName", b.contactName);
            row.put("appealType", APPEAL_NAMES.get(b.appealType));
            row.put("appoTime", b.appoAt);
            row.put("curState", b.curState);
            row.put("busiContactName", b.busiContactName);
            row.put("busiContactTel", b.busiContactTel);
            rows.add(row);
        }
        return ok("查询成功", map("totalCount", rows.size(), "orderList", page(rows, d)));
    }

    private Map<String, Object> baizunUsers(JsonObject d) {
        String percen = s(d, "percenConsNo");
        String custNo = s(d, "custNo");
        List<Store.Contact> list = new ArrayList<>();
        for (Store.Contact c : st.d.baizunContacts) {
            if ((percen != null && percen.equals(c.consNo)) || (percen == null && custNo != null && custNo.equals(c.custNo))) {
                list.add(c);
            }
        }
        return ok("查询成功", map("consList", list));
    }

    /** The provinces with the cities of the orgNo sent (each city names its org in the seed), or all. */
    private Map<String, Object> regions(JsonObject d) {
        String orgNo = s(d, "orgNo");
        JsonArray provinces = new JsonArray();
        for (JsonElement p : st.d.regions) {
            JsonObject province = p.getAsJsonObject().deepCopy();
            JsonArray cities = new JsonArray();
            for (JsonElement c : province.getAsJsonArray("cityList")) {
                if (matches(orgNo, s(c.getAsJsonObject(), "orgNo"))) {
                    c.getAsJsonObject().remove("orgNo");
                    cities.add(c);
                }
            }
            if (cities.size() > 0) {
                province.add("cityList", cities);
                provinces.add(province);
            }
        }
        return ok("查询成功", map("provList", provinces));
    }

    private Map<String, Object> addValue(JsonObject d) {
        String orgNo = s(d, "orgNo");
        String type = s(d, "addSerType");
        String sub = s(d, "addSerSubType");
        List<Store.AddValue> list = new ArrayList<>();
        for (Store.AddValue v : st.d.addValues) {
            if (matches(orgNo, v.orgNo) && (type == null || type.equals(v.addSerType))
                    && (sub == null || sub.equals(v.addSerSubType))) {
                list.add(v);
            }
        }
        return ok("查询成功", map("result", list));
    }

    // ---- helpers ----

    /** A DATA value as text; null when absent, JSON null or empty. */
    static String s(JsonObject d, String key) {
        JsonElement e = d == null ? null : d.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.isEmpty() ? null : v;
    }

    private static boolean matches(String wanted, String actual) {
        return wanted == null || wanted.equals(actual);
    }

    static <T> List<T> page(List<T> list, JsonObject d) {
        int pageNum = Math.max(1, intOr(s(d, "pageNum"), 1));
        int rowNum = Math.max(1, intOr(s(d, "rowNum"), 20));
        int from = (pageNum - 1) * rowNum;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + rowNum)));
    }

    private static int intOr(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** "yyyy-MM-dd", "yyyy-MM" or "yyyyMM". */
    private static YearMonth yearMonth(String v) {
        if (v == null) {
            return null;
        }
        String digits = v.replace("-", "");
        return digits.length() >= 6 ? YearMonth.of(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6))) : null;
    }

    private static LocalDate date(String v, LocalDate def) {
        try {
            return v == null ? def : LocalDate.parse(v.trim(), Store.DAY);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A reading as text without a needless ".0". */
    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static Map<String, Object> ok(String desc, Object data) {
        Map<String, Object> m = map("CODE", "0", "DESC", desc);
        if (data != null) {
            m.put("DATA", data);
        }
        return m;
    }

    static Map<String, Object> err(String code, String desc) {
        return map("CODE", code, "DESC", desc);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    private static Map<String, String> names(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
