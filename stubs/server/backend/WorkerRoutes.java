package backend;

import backend.Store.Row;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.fail;
import static backend.BackendServer.failObj;
import static backend.BackendServer.ok;
import static backend.BackendServer.okObj;
import static backend.Store.map;

/**
 * The worker side of the backend stand-in: inquiries received and their answers, work history,
 * marketing contacts, work photos and service locations (each within the plan limits), events,
 * plans of each kind and their purchase (wallet, video points or online), plan history and the
 * worker's notifications.
 */
class WorkerRoutes {

    /** Plan kind of the plan lists to the limit key it raises, as UserInfo names it. */
    private static final String[][] LIMIT_OF = {{"sms", "sms"}, {"location", "location"}, {"photo", "photo"},
            {"marketing", "marketing"}, {"starratting", "star_ratting"}, {"push_notification", "push_notification"}};

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("getWorkerInquiryByWorkerId", r -> {
            List<Row> latest = new ArrayList<>(), active = new ArrayList<>(), complete = new ArrayList<>(), pending = new ArrayList<>();
            for (Row i : st.where("inquiries", "worker_id", r.s("workerId"))) {
                Row v = inquiryView(st, i);
                switch (i.s("status")) {
                    case "pending":
                        pending.add(0, v);
                        if (latest.size() < 5) {
                            latest.add(0, v);
                        }
                        break;
                    case "active":
                        active.add(0, v);
                        break;
                    case "complete":
                        complete.add(0, v);
                        break;
                    default:
                        break;
                }
            }
            return ok("", map("latestinquiry", latest, "activeinquiry", active, "completeinquiry", complete, "scheduledinquiry", pending));
        });

        s.route("acceptCustomerInquiryByWorker", r -> {
            Row i = st.byId("inquiries", r.s("inquiryId"));
            if (i == null || !i.s("worker_id").equals(r.s("workerId"))) {
                return fail("Inquiry not found");
            }
            boolean yes = r.s("accept").equals("1");
            String was = i.s("status");
            if (!was.equals("pending") && !was.equals("active")) {
                return fail("This inquiry is already " + was);
            }
            Row w = st.user(i.s("worker_id"));
            String now = yes ? (was.equals("pending") ? "active" : "complete") : "declined";
            i.put("status", now);
            i.put("accept", yes ? "1" : "0");
            st.add("notifications", map("user_id", i.s("user_id"), "title", "Inquiry " + now,
                    "message", w.s("firstname") + " " + w.s("lastname") + (now.equals("active") ? " accepted your inquiry"
                            : now.equals("complete") ? " completed your work" : " declined your inquiry"),
                    "image_url", "", "insert_date", Store.now(), "worker_id", w.s("id"), "worker_firstname", w.s("firstname"),
                    "worker_lastname", w.s("lastname"), "mobileNo", w.s("mobileNo")));
            return ok(now.equals("active") ? "Inquiry accepted" : now.equals("complete") ? "Work completed" : "Inquiry declined", null);
        });

        s.route("workerWorkHistory", r -> {
            List<Row> out = new ArrayList<>();
            for (Row i : st.where("inquiries", "worker_id", r.s("workerId"))) {
                if (i.s("status").equals("active") || i.s("status").equals("complete")) {
                    Row v = inquiryView(st, i);
                    v.put("inquiry_status", i.s("status"));
                    v.put("addressLocation", i.s("googleaddress"));
                    out.add(0, v);
                }
            }
            return ok("", out);
        });

        s.route("setWorkerServiceValidation", r -> {
            Row w = st.user(r.s("workerId"));
            return Store.isWorker(w) ? ok("", AccountRoutes.limits(st, w)) : fail("Worker not found");
        });

        s.route("workerAddMarketingContect", r -> {
            Row w = st.user(r.s("workerId"));
            if (!Store.isWorker(w)) {
                return fail("Worker not found");
            }
            if (r.s("name").isEmpty() || !r.s("mobileno").matches("\\d{10}")) {
                return fail("Enter a name and a 10 digit mobile number");
            }
            if (Store.num(AccountRoutes.limits(st, w).s("marketing")) < 1) {
                return fail("Your marketing list subscription limit is over");
            }
            for (Row c : st.where("contacts", "worker_id", w.s("id"))) {
                if (c.s("mobileno").equals(r.s("mobileno"))) {
                    return fail("This contact is already in your marketing list");
                }
            }
            st.add("contacts", map("worker_id", w.s("id"), "name", r.s("name"), "mobileno", r.s("mobileno"), "image", r.s("image")));
            return ok("Contact added to your marketing list", null);
        });

        s.route("workerMarketingContectList", r -> ok("", Store.pub(st.where("contacts", "worker_id", r.s("workerId")))));

        s.route("workerDeleteMarketingContect", r -> {
            Row c = st.byId("contacts", r.s("id"));
            if (c == null) {
                return fail("Contact not found");
            }
            st.t("contacts").remove(c);
            return ok("Contact deleted", null);
        });

        s.route("getWorkerPhoto", r -> ok("", Store.pub(st.where("photos", "worker_id", r.s("workerId")))));

        s.route("addWorkerPhoto", r -> {
            Row w = st.user(r.s("workerId"));
            List<String> files = r.files.getOrDefault("image[]", Collections.<String>emptyList());
            if (!Store.isWorker(w) || files.isEmpty()) {
                return fail(Store.isWorker(w) ? "Select photos to upload" : "Worker not found");
            }
            if (files.size() > Store.num(AccountRoutes.limits(st, w).s("photo"))) {
                return fail("Your work photo subscription limit exceeded");
            }
            for (String url : files) {
                st.add("photos", map("worker_id", w.s("id"), "imageName", url.substring(url.lastIndexOf('/') + 1), "uploadPath", url));
            }
            return ok(files.size() + " photos added", null);
        });

        s.route("deleteWorkerPhotoById", r -> {
            int n = 0;
            for (String id : ids(r.s("photoId"))) {
                Row p = st.byId("photos", id);
                if (p != null && p.s("worker_id").equals(r.s("workerId"))) {
                    st.t("photos").remove(p);
                    n++;
                }
            }
            return n == 0 ? fail("Photo not found") : ok(n + " photos deleted", null);
        });

        s.route("getMultipleLocationByWorkerId", r -> ok("", locations(st, r.s("workerId"))));

        s.route("addMultipleLocationByWorkerId", r -> {
            Row w = st.user(r.s("workerId"));
            if (!Store.isWorker(w)) {
                return fail("Worker not found");
            }
            JsonArray list;
            try {
                list = new JsonParser().parse(r.s("location")).getAsJsonArray();
            } catch (RuntimeException e) {
                return fail("Invalid location list");
            }
            if (list.size() > Store.num(AccountRoutes.limits(st, w).s("location"))) {
                return fail("Your location subscription limit is over");
            }
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                st.add("locations", map("worker_id", w.s("id"), "address", text(o, "address"),
                        "latitude", text(o, "latitude"), "longitude", text(o, "longitude")));
            }
            return ok("Locations saved", locations(st, w.s("id")));
        });

        s.route("deleteMultipleLocationByWorkerId", r -> {
            int n = 0;
            for (String id : ids(r.s("location"))) {
                Row l = st.byId("locations", id);
                if (l != null && l.s("worker_id").equals(r.s("workerId"))) {
                    st.t("locations").remove(l);
                    n++;
                }
            }
            return n == 0 ? fail("Location not found") : ok(n + " locations deleted", locations(st, r.s("workerId")));
        });

        s.route("eventList", r -> {
            Row w = st.user(r.s("workerId"));
            if (!Store.isWorker(w)) {
                return fail("Worker not found");
            }
            List<Row> active = new ArrayList<>(), done = new ArrayList<>();
            List<String> trades = Arrays.asList(w.s("_category_ids").split(","));
            for (Row e : st.t("events")) {
                if (!e.s("category_id").isEmpty() && !trades.contains(e.s("category_id"))) {
                    continue;
                }
                (past(e.s("event_date")) ? done : active).add(eventView(st, e, w.s("id")));
            }
            return ok("", map("eventactive", active, "eventcomplete", done));
        });

        s.route("workerAcceptEvent", r -> {
            Row e = st.byId("events", r.s("eventId"));
            if (e == null) {
                return fail("Event not found");
            }
            Row mine = seat(st, e.s("id"), r.s("workerId"));
            if (r.s("accept").equals("1")) {
                if (mine != null) {
                    return fail("You already accepted this event");
                }
                if (past(e.s("event_date"))) {
                    return fail("This event is over");
                }
                if (st.where("event_seats", "event_id", e.s("id")).size() >= e.d("no_of_sheet")) {
                    return fail("No seats left for this event");
                }
                Row seat = st.add("event_seats", map("event_id", e.s("id"), "worker_id", r.s("workerId"), "AcceptDate", Store.now()));
                seat.put("ticketNo", "EV" + e.s("id") + "-" + seat.s("id"));
                return ok("Event accepted, your ticket is " + seat.s("ticketNo"), null);
            }
            if (mine == null) {
                return fail("You have not accepted this event");
            }
            st.t("event_seats").remove(mine);
            return ok("Event declined", null);
        });

        s.route("eventStarRatting", r -> {
            Row e = st.byId("events", r.s("eventId"));
            double stars = r.d("ratting");
            if (e == null || seat(st, r.s("eventId"), r.s("workerId")) == null) {
                return fail(e == null ? "Event not found" : "Only a worker who attended the event can rate it");
            }
            if (stars < 1 || stars > 5) {
                return fail("Give 1 to 5 stars");
            }
            seat(st, r.s("eventId"), r.s("workerId")).put("rating", r.s("ratting"));
            return ok("Thanks for rating the event", null);
        });

        s.route("getInquirySmsService", r -> plans(st, r.s("workerId"), "sms"));
        s.route("getAddInquiryLocation", r -> plans(st, r.s("workerId"), "location"));
        s.route("getWorkPhotoGallery", r -> plans(st, r.s("workerId"), "photo"));
        s.route("getWorkVideoGallery", r -> plans(st, r.s("workerId"), "video"));
        s.route("getWorkerMarketing", r -> plans(st, r.s("workerId"), "marketing"));
        s.route("getWorkerStarRating", r -> plans(st, r.s("workerId"), "starratting"));

        s.route("getMembershipGroupDetail", r -> {
            List<Row> out = new ArrayList<>();
            for (Row g : st.t("membership_groups")) {
                out.add(map("id", g.s("id"), "groupName", g.s("groupName"), "totalamount", g.d("totalamount"),
                        "isPurchased", purchased(st, r.s("workerId"), "membership", g.s("id")), "planlist", Store.pub(groupPlans(st, g))));
            }
            return ok("", out);
        });

        s.route("workerPlanPaymentInWallet", r -> {
            Row w = st.user(r.s("workerId"));
            if (!Store.isWorker(w)) {
                return fail("Worker not found");
            }
            Row plan = plan(st, r.s("service_type"), r.s("plan_id"));
            if (plan == null) {
                return fail("Plan not found");
            }
            double price = price(plan);
            boolean points = r.s("type").equals("2") || r.s("type").toLowerCase().contains("point") || r.s("type").toLowerCase().contains("video");
            double have = points ? WalletRoutes.points(st, w) : WalletRoutes.balance(st, w);
            if (have < price) {
                return fail(points ? "Not enough video points" : "Not enough balance in your wallet");
            }
            WalletRoutes.credit(st, w, points ? "points_spend" : "spend", price, "Plan " + plan.s("planName"));
            buy(st, w, plan, points ? "Video points" : "Wallet", "", r.s("categoryID"));
            return ok("Plan " + plan.s("planName") + " purchased", AccountRoutes.view(st, w));
        });

        for (String kind : new String[]{"sms", "starrating", "marketing", "videogallery", "photogallery", "inquirylocation", "membership"}) {
            s.route(kind + "planpackagepayment", r -> {
                Row w = st.user(r.s("workerId"));
                String type = kind.equals("starrating") ? "starratting" : kind.equals("videogallery") ? "video"
                        : kind.equals("photogallery") ? "photo" : kind.equals("inquirylocation") ? "location" : kind;
                Row plan = plan(st, type, r.s("planId"));
                if (!Store.isWorker(w) || plan == null) {
                    return fail(plan == null ? "Plan not found" : "Worker not found");
                }
                if (r.s("transactionID").isEmpty()) {
                    return fail("Payment not completed");
                }
                if (Math.abs(r.d("amount") - price(plan)) > 0.001) {
                    return fail("The amount paid does not match the plan price");
                }
                buy(st, w, plan, "Online", r.s("transactionID"), r.s("categoryID"));
                return ok("Plan " + plan.s("planName") + " purchased", AccountRoutes.view(st, w));
            });
        }

        s.route("getWorkerPlanHistory", r -> {
            List<Row> out = new ArrayList<>();
            for (Row p : st.where("purchases", "worker_id", r.s("workerId"))) {
                out.add(0, Store.pub(p));
            }
            return out.isEmpty() ? failObj("No plan purchased yet") : okObj("", map("plan_list", out));
        });

        s.route("getAdminSendWorkerNotifyList", r -> {
            List<Row> out = new ArrayList<>();
            for (Row n : CustomerRoutes.notifications(st, "4", r.s("workerId"))) {
                n.put("worker_id", r.s("workerId"));
                out.add(n);
            }
            return ok("", out);
        });
    }

    /** Adds a notification for a worker, as the admin panel or an event would. */
    static void notifyWorker(Store st, Row w, String title, String message) {
        st.add("notifications", map("user_id", w.s("id"), "title", title, "message", message, "image_url", "", "insert_date", Store.now()));
    }

    /** An inquiry as InquiryDO reads it: the customer's fields, "id" the customer's id, "inquiry_id" the inquiry's. */
    private static Row inquiryView(Store st, Row i) {
        Row c = st.user(i.s("user_id"));
        Row v = c == null ? new Row() : Store.pub(c);
        v.put("id", i.s("user_id"));
        v.put("facebook_id", c != null && c.s("_socialtype").equalsIgnoreCase("Facebook") ? c.s("_socialId") : "");
        v.put("google_plus_id", c != null && c.s("_socialtype").equalsIgnoreCase("Google") ? c.s("_socialId") : "");
        for (String k : new String[]{"date", "time", "description", "homeaddress", "googleaddress", "location", "latitude",
                "longitude", "inquiry_type", "insertDate", "workImage", "accept", "status", "worker_id"}) {
            v.put(k, Store.url(i.s(k)));
        }
        v.put("inquiry_id", i.s("id"));
        return v;
    }

    private static List<Row> locations(Store st, String workerId) {
        List<Row> out = new ArrayList<>();
        for (Row l : st.where("locations", "worker_id", workerId)) {
            out.add(map("id", l.s("id"), "address", l.s("address"), "latitude", l.s("latitude"), "longitude", l.s("longitude")));
        }
        return out;
    }

    /** Ids given as "1,2", "[1,2]" or "[\"1\",\"2\"]". */
    private static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        for (String id : s.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                out.add(id);
            }
        }
        return out;
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** True when a "dd-MM-yyyy" date is before today. */
    static boolean past(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            return f.parse(date).before(f.parse(Store.today()));
        } catch (ParseException e) {
            return false;
        }
    }

    private static Row seat(Store st, String eventId, String workerId) {
        for (Row s : st.where("event_seats", "event_id", eventId)) {
            if (s.s("worker_id").equals(workerId)) {
                return s;
            }
        }
        return null;
    }

    private static Row eventView(Store st, Row e, String workerId) {
        Row v = Store.pub(e);
        Row mine = seat(st, e.s("id"), workerId);
        Row cat = st.byId("categories", e.s("category_id"));
        Row company = st.byId("companies", e.s("company_id"));
        v.put("categoryName", cat == null ? "" : cat.s("nm"));
        v.put("companyname", company == null ? "" : company.s("name"));
        v.put("companylogo", company == null ? "" : Store.url(company.s("company_brand_logo_path")));
        v.put("available_sheet", Store.money(e.d("no_of_sheet") - st.where("event_seats", "event_id", e.s("id")).size()));
        v.put("event_status", past(e.s("event_date")) ? "completed" : "active");
        v.put("isAccept", mine == null ? "0" : "1");
        v.put("AcceptDate", mine == null ? "" : mine.s("AcceptDate"));
        v.put("ticketNo", mine == null ? "" : mine.s("ticketNo"));
        v.put("rating", mine == null ? "" : mine.s("rating"));
        return v;
    }

    /** The plans of a kind, as ResponseGetInquirySmsService reads them, marked when bought. */
    private static Object plans(Store st, String workerId, String type) {
        List<Row> out = new ArrayList<>();
        for (Row p : st.where("plans", "planType", type)) {
            Row v = Store.pub(p);
            v.put("isPurchased", purchased(st, workerId, type, p.s("id")));
            out.add(v);
        }
        return ok(out.isEmpty() ? "No plan available" : "", out);
    }

    /** The plans of a membership group, as UserInfo's and the group's "planlist" read them. */
    static List<Row> groupPlans(Store st, Row group) {
        List<Row> out = new ArrayList<>();
        for (String id : group.s("plan_ids").split(",")) {
            Row p = st.byId("plans", id.trim());
            if (p != null) {
                out.add(map("id", p.s("id"), "planName", p.s("planName"), "planType", p.s("planType"), "amount", p.s("price"),
                        "nogValue", p.s("qty"), "timePeriod", p.s("timePeriod"), "status", p.s("status")));
            }
        }
        return out;
    }

    private static Row plan(Store st, String type, String id) {
        if (type.equalsIgnoreCase("membership")) {
            Row g = st.byId("membership_groups", id);
            return g == null ? null : map("id", g.s("id"), "planType", "membership", "planName", g.s("groupName"),
                    "price", g.s("totalamount"), "timePeriod", g.s("timePeriod"), "sdesc", g.s("groupName"));
        }
        return st.byId("plans", id);
    }

    private static double price(Row plan) {
        return Store.num(plan.s("price"));
    }

    private static boolean purchased(Store st, String workerId, String type, String planId) {
        for (Row p : st.where("purchases", "worker_id", workerId)) {
            if (p.s("type").equals(type) && p.s("plan_id").equals(planId)) {
                return true;
            }
        }
        return false;
    }

    /** Records a bought plan with the limits it adds (a membership adds those of all its plans). */
    private static void buy(Store st, Row w, Row plan, String paidBy, String transactionId, String categoryId) {
        List<Row> parts = plan.s("planType").equals("membership")
                ? groupPlans(st, st.byId("membership_groups", plan.s("id"))) : Collections.singletonList(plan);
        Calendar expires = Calendar.getInstance();
        expires.add(Calendar.DAY_OF_MONTH, (int) Math.max(1, Store.num(plan.s("timePeriod"))));
        Row p = map("worker_id", w.s("id"), "plan_id", plan.s("id"), "type", plan.s("planType"), "plan_name", plan.s("planName"),
                "plan_description", plan.s("sdesc"),
                "paymentDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()), "transactionID", transactionId,
                "paymentType", "1", "paid_by", paidBy, "paymentAmount", Store.money(price(plan)), "category_id", categoryId,
                "_expires", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(expires.getTime()));
        for (Row part : parts) {
            String type = part.s("planType");
            String qty = part.containsKey("nogValue") ? part.s("nogValue") : part.s("qty");
            for (String[] l : LIMIT_OF) {
                if (l[0].equals(type)) {
                    p.put("_" + l[1], Store.money(Store.num(p.s("_" + l[1])) + Store.num(qty)));
                }
            }
        }
        st.add("purchases", p);
    }
}
