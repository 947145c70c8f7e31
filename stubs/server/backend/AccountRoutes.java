/*
 * Registers the account endpoints on the server, each a lambda that reads request fields, checks
 * them against the in-memory store and answers with the ok or fail envelope. Most of these answers
 * carry the user as view builds it: the user's public fields plus its categories and reference
 * code, and for workers the remaining plan limits and membership details. Reference codes chain
 * through _referred_by, so applying one credits the referrer, then that user's own referrer and so
 * on, with one amount per configured level until the levels or the chain run out.
 */
package backend;

import backend.Store.Row;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.okObj;
import static backend.Store.map;

/**
 * Accounts of the backend stand-in: version check, worker sign-up and login, social customer
 * registration, OTPs, passwords, profiles, skills (categories), districts, identity cards and
 * reference codes. Also builds the user record every screen reads (UserInfo's keys).
 */
class AccountRoutes {

    /** The plan kinds whose counts limit a worker, as UserInfo names them. */
    static final List<String> LIMITS = Arrays.asList("sms", "photo", "location", "push_notification", "marketing", "star_ratting");

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("getAppVersionCode", r -> okObj("", map("version_code", st.appVersion)));

        s.route("dashboardCategory", r -> {
            List<Row> top = new ArrayList<>();
            for (Row c : st.t("categories")) {
                if (c.s("p_id").equals("0") && c.s("pub").equals("1")) {
                    top.add(Store.pub(c));
                }
            }
            return map("status", 1, "category", top);
        });

        s.route("getBookServiceDistrict", r -> okObj("", map("district_list", Store.pub(st.t("districts")))));

        s.route("signup", r -> {
            String mobile = r.s("mobileno");
            if (r.s("username").isEmpty() || mobile.isEmpty() || r.s("password").isEmpty()) {
                return fail("Name, mobile number and password are required");
            }
            if (!mobile.matches("\\d{10}")) {
                return fail("Enter a valid 10 digit mobile number");
            }
            if (st.userByMobile(mobile) != null) {
                return fail("This mobile number is already registered");
            }
            Row u = st.add("users", map("username", r.s("username"), "mobileNo", mobile, "_password", r.s("password"),
                    "user_type", "4", "device_id", r.s("device_id"), "opt_confirm", "0", "signup_date", Store.now(),
                    "profile_pic", r.file("image"), "uploadPath", r.file("image")));
            referredBy(st, u, r.s("referencecode"));
            st.sendOtp(u);
            return ok("Registration successful, the verification code was sent to " + mobile, view(st, u));
        });

        s.route("login", r -> {
            Row u = st.userByMobile(r.s("mobileno"));
            if (u == null || !u.s("_password").equals(r.s("password"))) {
                return fail("Invalid mobile number or password");
            }
            if (!Store.isWorker(u)) {
                return fail("This number belongs to a customer account, sign in with Google or Facebook");
            }
            u.put("device_id", r.s("device_id"));
            u.put("last_login", Store.now());
            u.put("is_login", "1");
            return ok("Login successful", view(st, u));
        });

        s.route("customerRegistration", r -> {
            Row u = null;
            for (Row x : st.t("users")) {
                if (!Store.isWorker(x) && ((!r.s("socialId").isEmpty() && x.s("_socialId").equals(r.s("socialId")))
                        || (!r.s("email").isEmpty() && x.s("email").equalsIgnoreCase(r.s("email"))))) {
                    u = x;
                }
            }
            if (u == null) {
                if (r.s("email").isEmpty()) {
                    return fail("Email is required");
                }
                u = st.add("users", map("user_type", "3", "_socialId", r.s("socialId"), "_socialtype", r.s("socialtype"),
                        "email", r.s("email"), "mobileNo", "", "opt_confirm", "0", "signup_date", Store.now()));
                referredBy(st, u, r.s("referencecode"));
            }
            u.put("username", r.s("username"));
            u.put("firstname", r.s("firstname"));
            u.put("lastname", r.s("lastname"));
            u.put("googleaddress", r.s("location"));
            u.put("latitude", r.s("latitude"));
            u.put("longitude", r.s("longitude"));
            u.put("profile_pic", r.s("profilepic"));
            u.put("uploadPath", r.s("profilepic"));
            u.put("device_id", r.s("device_id"));
            u.put("last_login", Store.now());
            return ok("Login successful", view(st, u));
        });

        s.route("updateCustomerMobileno", r -> {
            Row u = st.user(r.s("userId"));
            String mobile = r.s("mobileno");
            if (u == null) {
                return fail("User not found");
            }
            if (!mobile.matches("\\d{10}")) {
                return fail("Enter a valid 10 digit mobile number");
            }
            Row other = st.userByMobile(mobile);
            if (other != null && other != u) {
                return fail("This mobile number is already registered");
            }
            u.put("mobileNo", mobile);
            u.put("opt_confirm", "0");
            st.sendOtp(u);
            return ok("The verification code was sent to " + mobile, view(st, u));
        });

        s.route("checkWorkerOPTByWorkerId", r -> verify(st, r.s("workerId"), r.s("workeropt")));
        s.route("verifieCustomerOTP", r -> verify(st, r.s("userId"), r.s("useropt")));
        s.route("workerResendCodeByWorkerId", r -> resend(st, r.s("workerId")));
        s.route("userResendCodeByUserId", r -> resend(st, r.s("userId")));

        s.route("workerForgotPassword", r -> {
            Row u = st.userByMobile(r.s("mobileno"));
            if (u == null || !Store.isWorker(u)) {
                return fail("This mobile number is not registered");
            }
            String password = String.valueOf(100000 + st.random.nextInt(900000));
            u.put("_password", password);
            st.sendSms(u.s("mobileNo"), "Your new password is " + password);
            return ok("A new password was sent to your registered mobile number", null);
        });

        s.route("changepassword", r -> {
            Row u = st.user(r.s("workerId"));
            if (u == null) {
                return fail("User not found");
            }
            if (!u.s("_password").equals(r.s("oldpassword"))) {
                return fail("Old password is wrong");
            }
            if (r.s("newpassword").length() < 6) {
                return fail("The new password must have at least 6 characters");
            }
            if (!r.s("newpassword").equals(r.s("confirmpassword"))) {
                return fail("New password and confirm password do not match");
            }
            u.put("_password", r.s("newpassword"));
            return ok("Password changed successfully", null);
        });

        s.route("getUserInfoByUserId", r -> userInfo(st, r.s("userId"), false));
        s.route("getWorkerDashboardDetailByWorkerId", r -> userInfo(st, r.s("workerId"), true));

        s.route("getWorkerInformation", r -> {
            Row u = st.userByMobile(r.s("mobileno"));
            return Store.isWorker(u) ? ok("", view(st, u)) : fail("No worker is registered with this mobile number");
        });

        s.route("editprofile", r -> {
            Row u = st.user(r.s("workerId"));
            if (u == null) {
                return fail("User not found");
            }
            if (r.s("firstname").isEmpty() || r.s("lastname").isEmpty()) {
                return fail("First name and last name are required");
            }
            for (String k : new String[]{"firstname", "lastname", "gender", "dob", "googleaddress", "longitude", "latitude",
                    "device_id", "no_of_staff", "homeaddress"}) {
                u.put(k, r.s(k));
            }
            u.put("workerType", r.s("workertype"));
            u.put("aadharcard_number", r.s("aadharcardnumber"));
            u.put("city", r.s("cityid"));
            u.put("_category_ids", r.s("category"));
            if (!r.file("aadharcardimage").isEmpty()) {
                u.put("aadharcard_image", r.file("aadharcardimage"));
                u.put("aadharcard_imagepath", r.file("aadharcardimage"));
            }
            if (!r.file("aadharcardbackimage").isEmpty()) {
                u.put("aadharcardbackimage_path", r.file("aadharcardbackimage"));
            }
            return ok("Profile updated successfully", view(st, u));
        });

        s.route("updateWorkerProfileImageByWorkerId", r -> {
            Row u = st.user(r.s("workerId"));
            if (u == null || r.file("image").isEmpty()) {
                return fail(u == null ? "User not found" : "Select an image");
            }
            u.put("profile_pic", r.file("image"));
            u.put("uploadPath", r.file("image"));
            return ok("Profile photo updated", map("uploadPath", r.file("image")));
        });

        s.route("workerIdentityCard", r -> {
            Row u = st.user(r.s("workerId"));
            if (!Store.isWorker(u) || u.s("firstname").isEmpty()) {
                return fail("Complete your profile to get an identity card");
            }
            return map("status", 1, "message", "", "workeridentityacard", s.keep(r.base, "idcard_" + u.s("id") + ".png", card(st, u)));
        });

        s.route("getWorkerReferenceCode", r -> referenceCode(st, r.s("workerId")));
        s.route("getCustomerReferenceCode", r -> referenceCode(st, r.s("userId")));
        s.route("addWorkerReferenceCode", r -> addReference(st, r.s("workerId"), r.s("refercode")));
        s.route("addCustomerReferenceCode", r -> addReference(st, r.s("userId"), r.s("refercode")));
    }

    private static Object verify(Store st, String id, String otp) {
        Row u = st.user(id);
        if (u == null) {
            return fail("User not found");
        }
        if (otp.isEmpty() || !otp.equals(u.s("_otp"))) {
            return fail("Invalid verification code");
        }
        u.put("opt_confirm", "1");
        u.remove("_otp");
        return ok("Mobile number verified", view(st, u));
    }

    private static Object resend(Store st, String id) {
        Row u = st.user(id);
        if (u == null || u.s("mobileNo").isEmpty()) {
            return fail("No mobile number to send the code to");
        }
        st.sendOtp(u);
        return ok("The verification code was sent again to " + u.s("mobileNo"), null);
    }

    private static Object userInfo(Store st, String id, boolean worker) {
        Row u = st.user(id);
        if (u == null || Store.isWorker(u) != worker) {
            return fail(worker ? "Worker not found" : "User not found");
        }
        return ok("", view(st, u));
    }

    /** The user as UserInfo reads it: public fields, skills, remaining plan limits, membership. */
    static Row view(Store st, Row u) {
        Row v = Store.pub(u);
        if (v.s("uploadPath").isEmpty()) {
            v.put("uploadPath", Store.url("uploads/default_profile.png"));
        }
        v.put("category", categories(st, u.s("_category_ids")));
        v.put("user_reference_code", refCode(u));
        if (Store.isWorker(u)) {
            v.putAll(limits(st, u));
            Row member = null;
            boolean video = false;
            for (Row p : st.where("purchases", "worker_id", u.s("id"))) {
                if (p.s("type").equals("membership")) {
                    member = p;
                }
                video |= p.s("type").equals("video");
            }
            v.put("isPurchased", member != null);
            v.put("isVideoPurchased", video);
            Row group = member == null ? null : st.byId("membership_groups", member.s("plan_id"));
            v.put("membershipplan", map("planname", member == null ? "" : member.s("plan_name"),
                    "paymentDate", member == null ? "" : member.s("paymentDate"),
                    "paymentType", member == null ? "" : member.s("paymentType"),
                    "transactionID", member == null ? "" : member.s("transactionID"),
                    "paymentAmount", member == null ? "" : member.s("paymentAmount"),
                    "planlist", group == null ? new ArrayList<>() : Store.pub(WorkerRoutes.groupPlans(st, group))));
            v.put("register_date", u.s("signup_date"));
            v.put("register_last_date", member == null ? "" : member.s("_expires"));
        }
        return v;
    }

    /** The category rows of a comma-separated list of ids. */
    static List<Row> categories(Store st, String ids) {
        List<Row> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            Row c = st.byId("categories", id.trim());
            if (c != null) {
                out.add(Store.pub(c));
            }
        }
        return out;
    }

    /**
     * What a worker may still use of each plan kind: the free allowance of the settings plus what
     * the plans bought and not yet expired add, less what is in use.
     */
    static Row limits(Store st, Row u) {
        Row out = new Row();
        String id = u.s("id");
        for (String k : LIMITS) {
            double total = Store.num(st.setting("free_" + k));
            for (Row p : st.where("purchases", "worker_id", id)) {
                if (!WorkerRoutes.past(p.s("_expires"))) {
                    total += Store.num(p.s("_" + k));
                }
            }
            int used = 0;
            switch (k) {
                case "sms":
                    used = st.where("inquiries", "worker_id", id).size();
                    break;
                case "photo":
                    used = st.where("photos", "worker_id", id).size();
                    break;
                case "location":
                    used = st.where("locations", "worker_id", id).size();
                    break;
                case "marketing":
                    used = st.where("contacts", "worker_id", id).size();
                    break;
                case "star_ratting":
                    used = st.where("reviews", "worker_id", id).size();
                    break;
                default:
                    break;
            }
            out.put(k, String.valueOf((long) Math.max(0, total - used)));
        }
        return out;
    }

    /** Ten characters, the length the app's install-referrer receiver accepts. */
    static String refCode(Row u) {
        return u.containsKey("_refcode") ? u.s("_refcode") : "DX" + (10000000 + (long) u.d("id"));
    }

    /** Links a new user to the owner of a reference code and pays the referral levels. */
    private static boolean referredBy(Store st, Row u, String code) {
        if (code.isEmpty()) {
            return false;
        }
        Row referrer = null;
        for (Row x : st.t("users")) {
            if (x != u && refCode(x).equalsIgnoreCase(code)) {
                referrer = x;
            }
        }
        if (referrer == null) {
            return false;
        }
        u.put("_referred_by", referrer.s("id"));
        String[] levels = st.setting("referral_level_amounts").split(",");
        Row to = referrer;
        for (int level = 0; level < levels.length && to != null; level++) {
            double amount = Store.num(levels[level]);
            WalletRoutes.credit(st, to, "refer", amount, "Referral of " + u.s("username"));
            st.add("mlm_history", map("user_id", to.s("id"), "amount", Store.money(amount), "level_no", String.valueOf(level + 1),
                    "payment_datetime", Store.now()));
            to = st.user(to.s("_referred_by"));
        }
        return true;
    }

    private static Object referenceCode(Store st, String id) {
        Row u = st.user(id);
        if (u == null) {
            return fail("User not found");
        }
        Row referrer = st.user(u.s("_referred_by"));
        return ok("", map("user_reference_code", refCode(u), "reference_code", referrer == null ? "" : refCode(referrer),
                "reference_user_id", referrer == null ? "" : referrer.s("id")));
    }

    private static Object addReference(Store st, String id, String code) {
        Row u = st.user(id);
        if (u == null) {
            return fail("User not found");
        }
        if (!u.s("_referred_by").isEmpty()) {
            return fail("A reference code was already applied");
        }
        if (code.equalsIgnoreCase(refCode(u)) || !referredBy(st, u, code)) {
            return fail("Invalid reference code");
        }
        return ok("Reference code applied", null);
    }

    /** The identity card picture: the worker's name, id, mobile, trade and address on a card. */
    private static byte[] card(Store st, Row u) {
        BufferedImage img = new BufferedImage(600, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 360);
        g.setColor(new Color(0x1565C0));
        g.fillRect(0, 0, 600, 70);
        try {
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            g.drawString("WORKER IDENTITY CARD", 24, 46);
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 22));
            StringBuilder trades = new StringBuilder();
            for (Row c : categories(st, u.s("_category_ids"))) {
                trades.append(trades.length() > 0 ? ", " : "").append(c.s("nm"));
            }
            String[] lines = {"Name: " + u.s("firstname") + " " + u.s("lastname"), "ID: " + u.s("id"),
                    "Mobile: " + u.s("mobileNo"), "Skills: " + trades, "Address: " + u.s("homeaddress")};
            for (int i = 0; i < lines.length; i++) {
                g.drawString(lines[i], 24, 120 + i * 44);
            }
        } catch (RuntimeException | Error noFonts) {
            System.out.println("[backend] identity card without text: " + noFonts);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
