package backend;

import backend.BackendServer.Req;
import backend.Store.Row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.map;

/**
 * The customer side of the backend stand-in: workers of a category near a position, worker
 * details (by id or QR code), inquiries sent to workers and their history, paying a worker,
 * booked services, banners, offers and the customer's notifications.
 */
class CustomerRoutes {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("getWorkerListByCategoryID", r -> {
            List<Row> near = nearWorkers(st, r.s("categoryId"), r.d("latitude"), r.d("longitude"));
            List<Row> top = new ArrayList<>(near);
            top.sort(Comparator.comparingDouble((Row w) -> -rating(st, w.s("id"))));
            return ok(near.isEmpty() ? "No worker found near this place" : "",
                    map("workerlist", near, "topfiveworker", top.subList(0, Math.min(5, top.size()))));
        });

        s.route("getWorkerDetailsByWorkerId", r -> workerDetails(st, st.user(r.s("workerId"))));

        s.route("getWorkerDetailsByQRCode", r -> {
            String code = r.s("scanCode");
            for (Row u : st.t("users")) {
                if (Store.isWorker(u) && (code.equals(u.s("id")) || code.equals(u.s("mobileNo"))
                        || code.equalsIgnoreCase(AccountRoutes.refCode(u)))) {
                    return workerDetails(st, u);
                }
            }
            return fail("This QR code belongs to no worker");
        });

        s.route("workerInquiry", r -> {
            Row customer = st.user(r.s("userId"));
            if (customer == null) {
                return fail("User not found");
            }
            if (r.s("description").isEmpty() || r.s("homeaddress").isEmpty()) {
                return fail("Enter the work description and your address");
            }
            List<Row> to = new ArrayList<>();
            if (r.s("workerId").equals("-1") || r.s("workerId").isEmpty()) {
                to.addAll(nearWorkers(st, r.s("categoryId"), r.d("latitude"), r.d("longitude")));
            } else if (Store.isWorker(st.user(r.s("workerId")))) {
                to.add(st.user(r.s("workerId")));
            }
            if (to.isEmpty()) {
                return fail("No worker found for this inquiry");
            }
            boolean scheduled = r.s("inquiry_type").equals("1");
            String group = String.valueOf(st.t("inquiries").size() + 1);
            for (Row w : to) {
                st.add("inquiries", map("inquiry_no", group, "user_id", customer.s("id"), "worker_id", w.s("id"),
                        "category_id", r.s("categoryId"), "description", r.s("description"),
                        "date", scheduled ? r.s("date") : Store.today(), "time", scheduled ? r.s("time") : new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date()),
                        "homeaddress", r.s("homeaddress"), "googleaddress", r.s("googleaddress"), "location", r.s("googleaddress"),
                        "latitude", r.s("latitude"), "longitude", r.s("longitude"), "inquiry_type", r.s("inquiry_type"),
                        "workImage", r.file("image"), "insertDate", Store.now(), "accept", "0", "status", "pending"));
                WorkerRoutes.notifyWorker(st, w, "New inquiry", customer.s("firstname") + " " + customer.s("lastname")
                        + " needs: " + r.s("description"));
            }
            return ok("Your inquiry was sent to " + to.size() + (to.size() == 1 ? " worker" : " workers"), null);
        });

        s.route("getAcceptWorkerInquiryListByCustomerId", r -> {
            List<Row> out = new ArrayList<>();
            for (Row i : st.where("inquiries", "user_id", r.s("userId"))) {
                Row w = st.user(i.s("worker_id"));
                if (w == null || !(i.s("status").equals("active") || i.s("status").equals("complete"))) {
                    continue;
                }
                Row v = AccountRoutes.view(st, w);
                v.putAll(Store.pub(map("inquiry_id", i.s("id"), "inquiry_status", i.s("status"), "is_accept", i.s("accept"),
                        "worker_accept", i.s("accept"), "category_id", i.s("category_id"), "date", i.s("date"), "time", i.s("time"),
                        "description", i.s("description"), "inquiry_type", i.s("inquiry_type"), "insertDate", i.s("insertDate"),
                        "workImage", i.s("workImage"), "homeaddress", i.s("homeaddress"), "googleaddress", i.s("googleaddress"),
                        "latitude", i.s("latitude"), "longitude", i.s("longitude"), "worker_uploadPath", v.s("uploadPath"))));
                out.add(v);
            }
            return ok(out.isEmpty() ? "No worker has accepted your inquiries yet" : "", out);
        });

        s.route("customerWorkPayment", r -> {
            Row customer = st.user(r.s("userId"));
            Row worker = st.user(r.s("worker_id"));
            if (!Store.isWorker(worker)) {
                worker = st.userByMobile(r.s("mobileno"));
            }
            double amount = r.d("amount");
            if (customer == null || !Store.isWorker(worker)) {
                return fail("Worker not found");
            }
            if (amount <= 0) {
                return fail("Enter the amount");
            }
            boolean wallet = r.s("paymenttype").equals("1");
            if (wallet && WalletRoutes.balance(st, customer) < amount) {
                return fail("Not enough balance in your wallet");
            }
            if (wallet) {
                WalletRoutes.credit(st, customer, "spend", amount, "Work payment to " + worker.s("firstname"));
            }
            WalletRoutes.credit(st, worker, "work", amount, "Work payment from " + customer.s("firstname"));
            st.add("payments", map("user_id", customer.s("id"), "worker_id", worker.s("id"), "payment_amount", Store.money(amount),
                    "paymentType", wallet ? "Wallet" : "Online", "transactionid", r.s("transactionid"), "paymentDate", Store.now(),
                    "work_detail", r.s("workdetail"), "star_ratting", r.s("starratting"), "worker_review", r.s("workerreview")));
            if (Store.num(r.s("starratting")) > 0 || !r.s("workerreview").isEmpty()) {
                st.add("reviews", map("worker_id", worker.s("id"), "user_id", customer.s("id"), "star_ratting", r.s("starratting"),
                        "worker_review", r.s("workerreview"), "date", Store.now()));
            }
            return ok("Payment of " + Store.money(amount) + " done", null);
        });

        s.route("customerBillHistory", r -> {
            List<Row> out = new ArrayList<>();
            for (Row p : st.where("payments", "user_id", r.s("userId"))) {
                Row w = st.user(p.s("worker_id"));
                Row v = Store.pub(p);
                v.put("firstname", w.s("firstname"));
                v.put("lastname", w.s("lastname"));
                v.put("mobileNo", w.s("mobileNo"));
                v.put("profile_pic", Store.url(w.s("uploadPath")));
                out.add(v);
            }
            return ok("", out);
        });

        s.route("getBookServicePrice", r -> {
            Row c = st.byId("categories", r.s("categoryId"));
            Row u = st.user(r.s("userId"));
            if (c == null || c.s("book_service_price").isEmpty()) {
                return fail("Booking is not available for this service");
            }
            return ok("", map("bookserviceprice", c.s("book_service_price"),
                    "totalwalletamount", u == null ? "0" : Store.money(WalletRoutes.balance(st, u))));
        });

        s.route("addBookServiceUser", r -> {
            Row u = st.user(r.s("userId"));
            Row c = st.byId("categories", r.s("category"));
            if (u == null || c == null) {
                return fail(u == null ? "User not found" : "Select a service");
            }
            for (String k : Arrays.asList("name", "mobileno", "location", "date", "time")) {
                if (r.s(k).isEmpty()) {
                    return fail("Enter the " + k);
                }
            }
            double price = Store.num(c.s("book_service_price"));
            boolean wallet = r.s("paymentmode").equals("3");
            if (wallet && WalletRoutes.balance(st, u) < price) {
                return fail("Not enough balance in your wallet");
            }
            if (!wallet && r.s("transctionID").isEmpty()) {
                return fail("Payment not completed");
            }
            if (wallet) {
                WalletRoutes.credit(st, u, "spend", price, "Booked service " + c.s("nm"));
            }
            Row b = st.add("bookings", map("user_id", u.s("id"), "name", r.s("name"), "email", r.s("email"),
                    "mobileNo", r.s("mobileno"), "landmark", r.s("landmark"), "location", r.s("location"),
                    "category", c.s("id"), "categoryName", c.s("nm"), "date", r.s("date"), "time", r.s("time"),
                    "description", r.s("description"), "transctionID", r.s("transctionID"), "paymentMode", r.s("paymentmode"),
                    "amount", Store.money(price), "district", r.s("district"), "paymentDate", Store.now(),
                    "imageName", "", "imagePath", r.file("file"), "isServicecancel", "0", "assign_description", "",
                    "cancel_description", "", "worker_id", ""));
            return ok("Service booked for " + b.s("date") + " " + b.s("time"), Store.pub(b));
        });

        s.route("getBookServiceUserId", r -> {
            List<Row> out = new ArrayList<>();
            for (Row b : st.where("bookings", "user_id", r.s("userId"))) {
                if (!b.s("isServicecancel").equals("1")) {
                    out.add(0, Store.pub(b));
                }
            }
            return ok("", out);
        });

        s.route("updateBookServiceUser", r -> {
            Row b = st.byId("bookings", r.s("serviceId"));
            if (b == null || b.s("isServicecancel").equals("1")) {
                return fail(b == null ? "Booking not found" : "A cancelled booking can't be changed");
            }
            for (String k : Arrays.asList("name", "email", "landmark", "location", "date", "time", "description")) {
                if (!r.s(k).isEmpty()) {
                    b.put(k, r.s(k));
                }
            }
            if (!r.s("mobileno").isEmpty()) {
                b.put("mobileNo", r.s("mobileno"));
            }
            return ok("Booking rescheduled to " + b.s("date") + " " + b.s("time"), Collections.singletonList(Store.pub(b)));
        });

        s.route("cancelBookServiceUser", r -> {
            Row b = st.byId("bookings", r.s("serviceId"));
            if (b == null || b.s("isServicecancel").equals("1")) {
                return fail(b == null ? "Booking not found" : "This booking is already cancelled");
            }
            if (r.s("description").isEmpty()) {
                return fail("Enter the reason for cancelling");
            }
            b.put("isServicecancel", "1");
            b.put("cancel_description", r.s("description"));
            if (b.s("paymentMode").equals("3")) {
                WalletRoutes.credit(st, st.user(b.s("user_id")), "refund", b.d("amount"), "Cancelled booking " + b.s("id"));
            }
            return ok("Booking cancelled", Collections.singletonList(Store.pub(b)));
        });

        s.route("getBannerImage", r -> {
            List<Row> out = new ArrayList<>();
            for (Row b : st.where("banners", "type", r.s("type"))) {
                if (matches(b, "maincategoryId", r) && matches(b, "middlecategoryId", r) && matches(b, "subcategoryId", r)) {
                    out.add(Store.pub(b));
                }
            }
            return out.isEmpty() ? fail("No banner found") : ok("", out);
        });

        s.route("getOfferCodeList", r -> {
            List<Row> out = new ArrayList<>();
            for (Row o : st.t("offers")) {
                if (o.s("user_type").isEmpty() || o.s("user_type").equals(r.s("type"))) {
                    out.add(Store.pub(o));
                }
            }
            return ok(out.isEmpty() ? "No offers now" : "", out);
        });

        s.route("getAdminSendCustomerNotifyList", r -> ok("", notifications(st, "3", r.s("userId"))));
    }

    private static boolean matches(Row row, String key, Req r) {
        return r.s(key).isEmpty() || row.s(key).isEmpty() || row.s(key).equals(r.s(key));
    }

    /** Admin notifications for a user type plus those addressed to the user, newest first. */
    static List<Row> notifications(Store st, String userType, String userId) {
        List<Row> out = new ArrayList<>();
        for (Row n : st.t("notifications")) {
            boolean admin = n.s("user_id").isEmpty() && (n.s("user_type").isEmpty() || n.s("user_type").equals(userType));
            if (admin || n.s("user_id").equals(userId)) {
                Row v = Store.pub(n);
                v.put("notify_id", n.s("id"));
                out.add(0, v);
            }
        }
        return out;
    }

    /**
     * Workers with a finished profile and this trade whose home or one of whose service locations
     * lies within the service radius of the position, nearest first, with "distance" in km.
     */
    static List<Row> nearWorkers(Store st, String categoryId, double lat, double lon) {
        double radius = Store.num(st.setting("service_radius_km"));
        List<Row> out = new ArrayList<>();
        for (Row u : st.t("users")) {
            if (!Store.isWorker(u) || u.s("firstname").isEmpty() || u.s("workerType").isEmpty()
                    || !Arrays.asList(u.s("_category_ids").split(",")).contains(categoryId)) {
                continue;
            }
            double best = Store.km(lat, lon, u.d("latitude"), u.d("longitude"));
            for (Row l : st.where("locations", "worker_id", u.s("id"))) {
                best = Math.min(best, Store.km(lat, lon, l.d("latitude"), l.d("longitude")));
            }
            if (best <= radius) {
                Row v = AccountRoutes.view(st, u);
                v.put("distance", String.format(Locale.ENGLISH, "%.2f", best));
                v.put("status", "active");
                out.add(v);
            }
        }
        out.sort(Comparator.comparingDouble(v -> Store.num(v.s("distance"))));
        return out;
    }

    /** The worker's average star rating, 0 without reviews. */
    static double rating(Store st, String workerId) {
        List<Row> reviews = st.where("reviews", "worker_id", workerId);
        double sum = 0;
        for (Row x : reviews) {
            sum += x.d("star_ratting");
        }
        return reviews.isEmpty() ? 0 : sum / reviews.size();
    }

    /** ResponseWorkerInfoById: the worker with work photos ("imagelist") and reviews ("ratting"). */
    private static Object workerDetails(Store st, Row w) {
        if (!Store.isWorker(w)) {
            return fail("Worker not found");
        }
        Row v = AccountRoutes.view(st, w);
        List<Row> images = new ArrayList<>();
        for (Row p : st.where("photos", "worker_id", w.s("id"))) {
            images.add(map("imageName", p.s("imageName"), "uploadPath", Store.url(p.s("uploadPath"))));
        }
        List<Row> ratings = new ArrayList<>();
        for (Row x : st.where("reviews", "worker_id", w.s("id"))) {
            Row c = st.user(x.s("user_id"));
            ratings.add(0, map("firstname", c == null ? "" : c.s("firstname"), "lastname", c == null ? "" : c.s("lastname"),
                    "profile_pic", c == null ? "" : Store.url(c.s("uploadPath")), "star_ratting", x.s("star_ratting"),
                    "worker_review", x.s("worker_review")));
        }
        v.put("imagelist", images);
        v.put("ratting", ratings);
        v.put("star_rating", String.format(Locale.ENGLISH, "%.1f", rating(st, w.s("id"))));
        return ok("", v);
    }
}
