// Part of the stand-in backend (stubs/backend): the state it keeps while it runs, seeded from seed.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Everything lives in one JSON document (the seed's shape): members, categories, groups,
 * products, invoices, deposits, customers, theme, firestore. Callers hold the State class lock
 * (StandIn and Http take it around each request).
 */
public final class State {
    public static JSONObject db;
    /** phone -> OTP last sent */
    static final Map<String, String> otps = new HashMap<>();
    private static final Random random = new Random();
    private static int seq = 1000;

    private State() {
    }

    static synchronized void reset() throws Exception {
        String path = System.getProperty("standin.seed");
        String text;
        if (path != null) text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        else if (Files.exists(Paths.get("stubs/backend/data/seed.json")))
            text = new String(Files.readAllBytes(Paths.get("stubs/backend/data/seed.json")), StandardCharsets.UTF_8);
        else try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        db = new JSONObject(text);
        otps.clear();
        seq = 1000;
        for (JSONObject m : JSON.list(arr("members"))) seq = Math.max(seq, m.optInt("member_id"));
    }

    public static JSONArray arr(String name) {
        JSONArray a = db.optJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            JSON.put(db, name, a);
        }
        return a;
    }

    /** 0812.., +62812.., 812.. and 62812.. all become 62812.. */
    static String phone(String p) {
        p = p == null ? "" : p.replaceAll("[^0-9]", "");
        if (p.startsWith("0")) p = "62" + p.substring(1);
        else if (p.startsWith("8")) p = "62" + p;
        return p;
    }

    public static JSONObject member(String zonid) {
        return zonid == null || zonid.isEmpty() ? null : JSON.first(arr("members"), "zonid", zonid);
    }

    public static JSONObject memberByPhone(String phone) {
        return JSON.first(arr("members"), "phone", phone(phone));
    }

    static JSONObject memberByReferral(String code) {
        for (JSONObject m : JSON.list(arr("members"))) if (m.optString("referral_code").equalsIgnoreCase(code)) return m;
        return null;
    }

    /** Makes a fresh OTP for phone and prints it in place of the SMS / WhatsApp message. */
    static String sendOtp(String phone, String via) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(phone(phone), otp);
        StandIn.log("OTP for " + phone(phone) + " (" + (via == null || via.isEmpty() ? "SMS" : via) + "): " + otp);
        return otp;
    }

    static boolean checkOtp(String phone, String otp) {
        return otp != null && otp.equals(otps.get(phone(phone)));
    }

    static synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    /** A time as the app reads the server's: Indonesian western time (UTC+7), whatever the machine's zone. */
    static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Jakarta"));
        return f.format(new Date(millis));
    }

    public static long balanceOf(String zonid) {
        return balance(member(zonid));
    }

    static long balance(JSONObject member) {
        return member.optLong("saldo");
    }

    static void addBalance(JSONObject member, long amount) {
        addBalance(member, amount, amount < 0 ? "Pemakaian saldo" : "Penambahan saldo");
    }

    /** Moves the balance ("saldo", or "qris_saldo" when the description starts with "QRIS") and records the movement. */
    public static void addBalance(JSONObject member, long amount, String description) {
        String field = description.startsWith("QRIS") ? "qris_saldo" : "saldo";
        long last = member.optLong(field);
        JSON.put(member, field, last + amount);
        arr("movements").put(JSON.obj("zonid", member.optString("zonid"), "balance", field, "credit", String.valueOf(Math.max(amount, 0)),
                "debet", String.valueOf(Math.max(-amount, 0)), "description", description, "last_saldo", String.valueOf(last),
                "curr_saldo", String.valueOf(last + amount), "created_at", now(), "json_data", "{}"));
    }
}
