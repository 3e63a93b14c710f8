// Stand-in for the gas utility's backend (test code, not part of the app): the in-memory store
// that BackendServer's operations read and change. It is loaded from stubs/data/seed.json; the
// seed gives dates as offsets from today, turned into dates here at load.
package backend;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Gson fills the seed records, including their transient filter keys but not their java.time
 * fields, which are then worked out from today's date. Days past a month's end are clamped to its
 * last day, and payment times later than now become now. Each meter takes its reading from the
 * bill with the latest month-end. Lookups scan the lists in order and give the first match or
 * null, and bills come back newest month first. A payment plus the balance pays the oldest bills
 * first (fee, then late fee), the remainder becomes the balance, and a Payment record is appended.
 */
public class Store {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DAY8 = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter YM = DateTimeFormatter.ofPattern("yyyyMM");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- the seed's records (Gson fills the public fields; transient ones are set at load) ----

    public static class Org {
        public String orgNo, orgNameSh, orgPySh;
        public List<String> busiTypes = new ArrayList<>();
    }

    public static class Binding {
        public String consNo;
        public boolean isDefault;
    }

    public static class User {
        public String mobile, psd, accountNo, orgNo;
        public List<Binding> bindings = new ArrayList<>();
    }

    public static class Meter {
        public String instLoc, factoryNum;
        transient double thisMr;
        transient LocalDate thisDate;
    }

    public static class Account {
        public String consNo, orgNo, consName, consAddr, certType, certNum, acctNo, brachCode, mrCycle;
        public double balance;
        public int secuCycle;
        public List<Meter> meters = new ArrayList<>();
        public List<String> subscriptions = new ArrayList<>();
    }

    public static class Reading {
        public String instLoc;
        public double lastRead, thisRead;
    }

    public static class Bill {
        public String consNo;
        public int monthOffset;
        public double revblAmt, rcvedAmt, rcvalPenalty, rcvedPenalty;
        public List<Reading> readings = new ArrayList<>();
        transient YearMonth ym;

        double ownAmt() {
            return round2(revblAmt - rcvedAmt + rcvalPenalty - rcvedPenalty);
        }
    }

    public static class Payment {
        public String consNo, time, chargeChan, chargeWeb, payType, amtType;
        public int monthOffset, day;
        public double chargeAmt;
        transient LocalDateTime at;
    }

    public static class StopGas {
        public String orgNo, gasStopType, gasStopRange, stopReason;
        public int dayOffset, bgnHour, hours;
        transient LocalDateTime bgn, end;
    }

    public static class CheckNotice {
        public String orgNo, scRange;
        public int dayOffset, days;
        transient LocalDate bgn, end;
    }

    /** Served as is (RCC103). */
    public static class Outlet {
        public transient String orgNo;
        public String webType, webName, detailAddr, openTime, contactTel, srvContent;
        public double longitude, latitude;
    }

    public static class Release {
        public String id, orgNo, category, title, releContent;
        public int daysAgo;
        transient LocalDateTime at;
    }

    /** Served as is (RCC106). */
    public static class Product {
        public String prodModel, prodSize, saveLoc, prodDesc;
    }

    public static class ProductLine {
        public transient String orgNo;
        public String prodSort;
        public List<Product> result = new ArrayList<>();
    }

    public static class Order {
        public String orgNo, orderNo, orderDtlId, custNo, custName, contactTel, custAddr, purchaseWeb, saler,
                prodAttr, prodName, prodTypeNo, prodTypeName, prodModel, prodBar, orderDtlStat, orderDtlStatName,
                percenConsNo, ordChargeStat, ordChargeStatName;
        public int purchaseDaysAgo;
        transient LocalDate purchased;
    }

    /** Served as is (RCC155). */
    public static class Contact {
        public transient String custNo;
        public String consNo, consName, consTel, consAddr;
    }

    public static class Booking {
        public String bookNo, orgNo, orderNo, orderDtlId, appealType, contactName, contactTel, contactAddr, busiDesc,
                appoTime, curState, busiContactName, busiContactTel, provId, cityId, countId, streetId, villageId,
                percenConsNo;
        public int appoDayOffset;
        transient String appoAt;
    }

    public static class Purchase {
        String orgNo, custName, contactTel, custAddr, custType, intentTime, purIntentMod, purIntentProd, petentCustSrc;
        LocalDateTime at;
    }

    public static class MsgType {
        public String messageTypeId, messageTypeName;
    }

    public static class Message {
        public String messageId, consNo, messageType, messageSubject, messageContent, time, messageState;
        public int daysAgo;
        transient String sendTime;
    }

    public static class ReportDetail {
        public String secuItemName, isHiddenTrouble, secuDetail;
    }

    public static class ReportItem {
        public String secuItemType;
        public List<ReportDetail> secuDetail = new ArrayList<>();
    }

    public static class EvalItem {
        public String evaItem, evaItemDegree;
    }

    public static class Comment {
        public String satisfyDegree, recommend;
        public List<EvalItem> evaItemDeg = new ArrayList<>();
    }

    public static class CheckRecord {
        public String appNo, secuAppNO, consNo, secuPerson, secuPersonName, secuPersonTel, hidRectSug;
        public int monthsAgo, day;
        public List<ReportItem> items = new ArrayList<>();
        public Comment comment;
        transient LocalDate date;
    }

    public static class Application {
        public String appNo, autoSrvId, accountNo, consNo, orgNo, busiType, srvChan, contactName, contactTel,
                contactAddr, appContent, acceptStat, acceptOpin, isEnd, isEffect, appoStartTime, appoEndTime, reseTime;
        public int daysAgo;
        transient String appTime;
    }

    /** Served as is (RCC149, RCC156). */
    public static class Image {
        public transient String orgNo;
        public String picAddr, displayType, details, linkAddr, title, disPosition;
    }

    /** Served as is (RCC147). */
    public static class AddValue {
        public transient String orgNo, addSerType, addSerSubType;
        public String title, displayType, details, linkAddr;
    }

    /** The seed file's shape. */
    static class Seed {
        Map<String, String> params = new HashMap<>();
        List<Org> orgs = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        List<Bill> bills = new ArrayList<>();
        List<Payment> payments = new ArrayList<>();
        List<StopGas> stopGasNotices = new ArrayList<>();
        List<CheckNotice> checkNotices = new ArrayList<>();
        List<Outlet> outlets = new ArrayList<>();
        Map<String, String> categories = new HashMap<>();
        List<Release> releases = new ArrayList<>();
        List<ProductLine> productLines = new ArrayList<>();
        List<Order> baizunOrders = new ArrayList<>();
        List<Contact> baizunContacts = new ArrayList<>();
        List<Booking> bookings = new ArrayList<>();
        JsonArray regions = new JsonArray();
        List<MsgType> messageTypes = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<CheckRecord> checkRecords = new ArrayList<>();
        List<Application> applications = new ArrayList<>();
        List<Image> images = new ArrayList<>();
        List<AddValue> addValues = new ArrayList<>();
    }

    // ---- the store ----

    final LocalDate today;
    final Seed d;
    final List<Purchase> purchases = new ArrayList<>();
    /** The last SMS code sent to each mobile (RCC107). */
    final Map<String, String> smsCodes = new HashMap<>();
    final Random random = new Random();
    private int seq = 1;

    Store(Seed seed, LocalDate today) {
        this.d = seed;
        this.today = today;
        resolveDates();
    }

    static Store load(Path seedFile) throws IOException {
        // Outlet, Image, AddValue and Contact keep their filter keys (orgNo ...) in transient
        // fields, so that answers written with a plain Gson leave them out: read the seed with a
        // Gson that fills transient fields too, but not the java.time ones set at load.
        Gson reader = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC)
                .setExclusionStrategies(new ExclusionStrategy() {
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getDeclaredClass().getName().startsWith("java.time.");
                    }

                    public boolean shouldSkipClass(Class<?> c) {
                        return false;
                    }
                }).create();
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            Seed seed = reader.fromJson(r, Seed.class);
            return new Store(seed, LocalDate.now());
        }
    }

    private void resolveDates() {
        YearMonth thisMonth = YearMonth.from(today);
        LocalDateTime now = LocalDateTime.now();
        for (Bill b : d.bills) {
            b.ym = thisMonth.plusMonths(b.monthOffset);
        }
        for (Payment p : d.payments) {
            YearMonth ym = thisMonth.plusMonths(p.monthOffset);
            LocalDateTime at = ym.atDay(Math.min(p.day, ym.lengthOfMonth())).atTime(LocalTime.parse(p.time));
            p.at = at.isAfter(now) ? now.withNano(0) : at;
        }
        for (StopGas s : d.stopGasNotices) {
            s.bgn = today.plusDays(s.dayOffset).atTime(s.bgnHour, 0);
            s.end = s.bgn.plusHours(s.hours);
        }
        for (CheckNotice c : d.checkNotices) {
            c.bgn = today.plusDays(c.dayOffset);
            c.end = c.bgn.plusDays(c.days - 1);
        }
        for (Release r : d.releases) {
            r.at = today.minusDays(r.daysAgo).atTime(9, 0);
        }
        for (Order o : d.baizunOrders) {
            o.purchased = today.minusDays(o.purchaseDaysAgo);
        }
        for (Booking b : d.bookings) {
            b.appoAt = today.plusDays(b.appoDayOffset) + " " + b.appoTime;
        }
        for (Message m : d.messages) {
            m.sendTime = today.minusDays(m.daysAgo) + " " + m.time;
        }
        for (CheckRecord c : d.checkRecords) {
            YearMonth ym = thisMonth.minusMonths(c.monthsAgo);
            c.date = ym.atDay(Math.min(c.day, ym.lengthOfMonth()));
        }
        for (Application a : d.applications) {
            a.appTime = today.minusDays(a.daysAgo).atTime(10, 30).format(SECOND);
            if (a.isEffect == null) {
                a.isEffect = "1";
            }
            if (a.autoSrvId == null) {
                a.autoSrvId = "AS" + a.appNo;
            }
        }
        // A meter's latest reading is the one on its newest bill.
        for (Account a : d.accounts) {
            for (Meter m : a.meters) {
                for (Bill b : d.bills) {
                    if (!b.consNo.equals(a.consNo)) {
                        continue;
                    }
                    for (Reading r : b.readings) {
                        if (r.instLoc.equals(m.instLoc) && (m.thisDate == null || b.ym.atEndOfMonth().isAfter(m.thisDate))) {
                            m.thisMr = r.thisRead;
                            m.thisDate = b.ym.atEndOfMonth();
                        }
                    }
                }
            }
        }
    }

    // ---- lookups ----

    String nextNo(String prefix) {
        return prefix + LocalDate.now().format(DAY8) + String.format("%04d", seq++);
    }

    Org org(String orgNo) {
        for (Org o : d.orgs) {
            if (o.orgNo.equals(orgNo)) {
                return o;
            }
        }
        return null;
    }

    User user(String mobile) {
        for (User u : d.users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    Account account(String consNo) {
        for (Account a : d.accounts) {
            if (a.consNo.equals(consNo)) {
                return a;
            }
        }
        return null;
    }

    List<Bill> bills(String consNo) {
        List<Bill> list = new ArrayList<>();
        for (Bill b : d.bills) {
            if (b.consNo.equals(consNo)) {
                list.add(b);
            }
        }
        list.sort((x, y) -> y.ym.compareTo(x.ym));
        return list;
    }

    double arrears(String consNo) {
        double sum = 0;
        for (Bill b : bills(consNo)) {
            sum += b.ownAmt();
        }
        return round2(sum);
    }

    double unpaidPenalty(String consNo) {
        double sum = 0;
        for (Bill b : bills(consNo)) {
            sum += b.rcvalPenalty - b.rcvedPenalty;
        }
        return round2(sum);
    }

    CheckRecord checkRecord(String secuAppNO) {
        for (CheckRecord c : d.checkRecords) {
            if (c.secuAppNO.equals(secuAppNO)) {
                return c;
            }
        }
        return null;
    }

    Order order(String orderNo, String orderDtlId) {
        for (Order o : d.baizunOrders) {
            if (o.orderNo.equals(orderNo) && (orderDtlId == null || orderDtlId.equals(o.orderDtlId))) {
                return o;
            }
        }
        return null;
    }

    /**
     * Applies a bank payment plus the account balance: the oldest owed bills first (fee, then late fee),
     * what is left goes to the account balance; the payment is recorded for RCC120.
     */
    void pay(Account a, double amount, String chargeChan, String chargeWeb) {
        double left = round2(amount + a.balance);
        List<Bill> list = bills(a.consNo);
        for (int i = list.size() - 1; i >= 0 && left > 0; i--) {
            Bill b = list.get(i);
            double fee = Math.min(left, round2(b.revblAmt - b.rcvedAmt));
            b.rcvedAmt = round2(b.rcvedAmt + fee);
            left = round2(left - fee);
            double pen = Math.min(left, round2(b.rcvalPenalty - b.rcvedPenalty));
            b.rcvedPenalty = round2(b.rcvedPenalty + pen);
            left = round2(left - pen);
        }
        a.balance = left;
        Payment p = new Payment();
        p.consNo = a.consNo;
        p.chargeAmt = round2(amount);
        p.chargeChan = chargeChan;
        p.chargeWeb = chargeWeb;
        p.payType = "银行卡";
        p.amtType = "燃气费";
        p.at = LocalDateTime.now().withNano(0);
        d.payments.add(p);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
