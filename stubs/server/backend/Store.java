package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The backend stand-in's state: every table of seed.json (the admin-entered catalogue and the
 * seeded accounts) loaded into memory as rows of string fields, plus the tables the requests
 * fill (inquiries, bookings, carts, orders, ledger, ...). Keys starting with "_" are private to
 * the server (passwords, OTPs, plan totals) and never sent. All access holds the store's lock.
 */
class Store {

    /** A row: field name to value (strings, nested maps or lists). */
    @SuppressWarnings("serial")
    static class Row extends LinkedHashMap<String, Object> {
        Row() {
        }

        Row(Map<String, Object> m) {
            super(m);
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : String.valueOf(v);
        }

        double d(String k) {
            return num(s(k));
        }
    }

    final Map<String, List<Row>> tables = new HashMap<>();
    final Map<String, String> settings = new HashMap<>();
    /** Mobile number to the OTP last sent there by SMS. */
    final Map<String, String> sms = new HashMap<>();
    /** Mobile number to the text of the last SMS sent there. */
    final Map<String, String> smsText = new HashMap<>();
    String appVersion;
    /** The server's own URL, "http://127.0.0.1:PORT/", which seed paths "uploads/..." are served under. */
    static String base = "http://127.0.0.1:8089/";
    final Random random = new Random();

    Store() {
        Map<String, Object> seed = new Gson().fromJson(readSeed(), new TypeToken<Map<String, Object>>() {
        }.getType());
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof List) {
                List<Row> rows = new ArrayList<>();
                for (Object o : (List<?>) e.getValue()) {
                    rows.add(toRow(o));
                }
                tables.put(e.getKey(), rows);
            } else if (e.getValue() instanceof Map) {
                for (Map.Entry<?, ?> s : ((Map<?, ?>) e.getValue()).entrySet()) {
                    settings.put(String.valueOf(s.getKey()), String.valueOf(s.getValue()));
                }
            }
        }
        appVersion = setting("app_version_code");
    }

    @SuppressWarnings("unchecked")
    private static Row toRow(Object o) {
        Row r = new Row();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
            Object v = e.getValue();
            if (v instanceof List) {
                List<Object> l = new ArrayList<>();
                for (Object x : (List<Object>) v) {
                    l.add(x instanceof Map ? toRow(x) : x);
                }
                v = l;
            } else if (v instanceof Map) {
                v = toRow(v);
            }
            r.put(e.getKey(), v);
        }
        return r;
    }

    /**
     * seed.json is looked up as the system property backend.seed, then on the class path, then as
     * stubs/server/seed.json or seed.json in the working directory or the nearest parent that has one.
     */
    private static String readSeed() {
        try {
            String prop = System.getProperty("backend.seed");
            if (prop != null) {
                return new String(Files.readAllBytes(new File(prop).toPath()), StandardCharsets.UTF_8);
            }
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    StringBuilder sb = new StringBuilder();
                    char[] buf = new char[8192];
                    int n;
                    while ((n = r.read(buf)) > 0) {
                        sb.append(buf, 0, n);
                    }
                    return sb.toString();
                }
            }
            for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                for (String p : new String[]{"stubs/server/seed.json", "seed.json"}) {
                    File f = new File(dir, p);
                    if (f.isFile()) {
                        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed.json", e);
        }
        throw new IllegalStateException("seed.json not found (set -Dbackend.seed=PATH)");
    }

    // ---- tables --------------------------------------------------------------------------

    List<Row> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    String setting(String key) {
        String v = settings.get(key);
        return v == null ? "" : v;
    }

    Row byId(String table, String id) {
        for (Row r : t(table)) {
            if (r.s("id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    List<Row> where(String table, String key, String value) {
        List<Row> out = new ArrayList<>();
        for (Row r : t(table)) {
            if (r.s(key).equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Adds a row with the next free numeric id of its table and returns it. */
    Row add(String table, Row r) {
        long max = 0;
        for (Row x : t(table)) {
            max = Math.max(max, (long) num(x.s("id")));
        }
        Row row = new Row();
        row.put("id", String.valueOf(max + 1));
        row.putAll(r);
        t(table).add(row);
        return row;
    }

    Row user(String id) {
        return byId("users", id);
    }

    Row userByMobile(String mobile) {
        for (Row u : t("users")) {
            if (!mobile.isEmpty() && u.s("mobileNo").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    static boolean isWorker(Row u) {
        return u != null && u.s("user_type").equals("4");
    }

    /** Writes an SMS to the log as the phone would receive it and keeps it for tests. */
    void sendSms(String mobile, String text) {
        smsText.put(mobile, text);
        System.out.println("[backend] SMS to " + mobile + ": " + text);
    }

    /** Makes a new 4-digit OTP for the user, keeps it and sends it to the user's mobile. */
    void sendOtp(Row u) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        u.put("_otp", otp);
        sms.put(u.s("mobileNo"), otp);
        sendSms(u.s("mobileNo"), "Your verification code is " + otp);
    }

    // ---- values --------------------------------------------------------------------------

    static Row map(Object... kv) {
        Row m = new Row();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    /** A copy without the server's private "_" keys, recursively, with "uploads/..." paths as URLs. */
    @SuppressWarnings("unchecked")
    static Row pub(Map<String, Object> m) {
        Row out = new Row();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (e.getKey().startsWith("_")) {
                continue;
            }
            Object v = e.getValue();
            if (v instanceof Map) {
                v = pub((Map<String, Object>) v);
            } else if (v instanceof List) {
                List<Object> l = new ArrayList<>();
                for (Object x : (List<Object>) v) {
                    l.add(x instanceof Map ? pub((Map<String, Object>) x) : x);
                }
                v = l;
            }
            out.put(e.getKey(), v instanceof String ? url((String) v) : v);
        }
        return out;
    }

    /** A seed path "uploads/..." as the URL it is served at; anything else unchanged. */
    static String url(String v) {
        return v.startsWith("uploads/") ? base + v : v;
    }

    static List<Row> pub(List<Row> rows) {
        List<Row> out = new ArrayList<>();
        for (Row r : rows) {
            out.add(pub(r));
        }
        return out;
    }

    /** A lenient number: "" or text that is not a number counts as 0. */
    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A money amount as text without a needless ".0": 150.0 gives "150", 12.5 gives "12.5". */
    static String money(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    /** Date and time as the app's history screens split and filter them: "dd-MM-yyyy HH:mm:ss". */
    static String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Today as the app's date pickers write it: "dd-MM-yyyy". */
    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
