package backend;

import backend.Store.Row;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.map;

/**
 * Wallets of the backend stand-in: every amount is a ledger row of a kind (work payment
 * received, money added, refund, cash card, referral, video points, bank transfer, spent) and
 * the balances are summed from it. Also cash-card codes, bank transfers, referral (MLM) history
 * and mobile, data card and DTH recharges paid from the wallet.
 */
class WalletRoutes {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("getWorkerWorkWalletAmount", r -> {
            Row u = st.user(r.s("id"));
            if (u == null) {
                return fail("User not found");
            }
            String balance = Store.money(balance(st, u));
            return ok("", map("wallet_amount", balance, "totalwalletamount", balance, "earn_money", Store.money(points(st, u))));
        });

        s.route("getWorkerWorkWalletCouponAmountDetails", r -> {
            Row u = st.user(r.s("workerId"));
            if (!Store.isWorker(u)) {
                return fail("Worker not found");
            }
            Row d = amounts(st, u);
            d.put("workerwalletamount", sum(st, u, "work") + sum(st, u, "add") + sum(st, u, "refund"));
            d.put("workertransfercash", sum(st, u, "transfer"));
            d.put("workerspentamount", sum(st, u, "spend"));
            d.put("earn_money", Store.money(points(st, u)));
            d.put("workerwalletdetails", payments(st, "worker_id", u.s("id"), "user_id"));
            return ok("", d);
        });

        s.route("getCustomerWalletCouponAmountDetails", r -> {
            Row u = st.user(r.s("userId"));
            if (u == null) {
                return fail("User not found");
            }
            Row d = amounts(st, u);
            d.put("workerwalletamount", sum(st, u, "add") + sum(st, u, "refund"));
            d.put("workerwalletdetails", payments(st, "user_id", u.s("id"), "worker_id"));
            return ok("", d);
        });

        s.route("addWorkerCouponCode", r -> coupon(st, r.s("workerId"), r.s("couponcode")));
        s.route("addCustomerCouponCode", r -> coupon(st, r.s("userId"), r.s("couponcode")));
        s.route("workerAddAmountWallet", r -> addMoney(st, r.s("workerId"), r.d("amount"), r.s("transactionid")));
        s.route("customerAddAmountWallet", r -> addMoney(st, r.s("userId"), r.d("amount"), r.s("transactionid")));

        s.route("addWorkerBankAccountDetails", r -> {
            Row u = st.user(r.s("workerId"));
            double amount = r.d("amount");
            if (!Store.isWorker(u)) {
                return fail("Worker not found");
            }
            for (String k : new String[]{"bankname", "accountname", "accountno", "ifsccode", "branchname"}) {
                if (r.s(k).isEmpty()) {
                    return fail("Enter the " + k);
                }
            }
            if (amount <= 0 || amount > balance(st, u)) {
                return fail("The amount must be more than 0 and at most your balance of " + Store.money(balance(st, u)));
            }
            credit(st, u, "transfer", amount, "Transfer to " + r.s("bankname") + " " + r.s("accountno"));
            st.add("bank_transfers", map("worker_id", u.s("id"), "amount", Store.money(amount), "bankname", r.s("bankname"),
                    "accountname", r.s("accountname"), "accountno", r.s("accountno"), "ifsccode", r.s("ifsccode"),
                    "branchname", r.s("branchname"), "date", Store.now()));
            return ok("Your transfer request of " + Store.money(amount) + " was sent", null);
        });

        s.route("getMLMHistoryWorkerCustomer", r -> {
            List<Row> out = new ArrayList<>();
            for (Row m : st.where("mlm_history", "user_id", r.s("id"))) {
                out.add(0, map("amount", m.s("amount"), "level_no", m.s("level_no"), "payment_datetime", m.s("payment_datetime")));
            }
            Row answer = map("status", out.isEmpty() ? 0 : 1, "message", out.isEmpty() ? "No referral income yet" : "",
                    "paymenthistory", out, "paymentBanner", Store.url(st.setting("referral_banner")));
            return answer;
        });

        s.route("getRechargeCirclesOperatorsList", r -> ok("", map("circles", Store.pub(st.t("recharge_circles")),
                "mobile_prepaid", Store.pub(st.where("recharge_operators", "type", "1")),
                "datacard", Store.pub(st.where("recharge_operators", "type", "2")),
                "dth", Store.pub(st.where("recharge_operators", "type", "3")))));

        s.route("addWorkerRecharge", r -> {
            Row u = st.user(r.s("id"));
            double amount = r.d("amount");
            if (u == null) {
                return fail("Please login to recharge");
            }
            Row op = null;
            for (Row o : st.where("recharge_operators", "type", r.s("type"))) {
                if (o.s("code").equals(r.s("operatorcode"))) {
                    op = o;
                }
            }
            if (op == null || (!r.s("type").equals("3") && st.where("recharge_circles", "code", r.s("circlecode")).isEmpty())) {
                return fail("Select the operator and circle");
            }
            if (r.s("mobileno").length() < 8 || amount <= 0) {
                return fail("Enter the number and the amount");
            }
            if (balance(st, u) < amount) {
                return fail("Not enough balance in your wallet");
            }
            credit(st, u, "spend", amount, "Recharge " + op.s("operator") + " " + r.s("mobileno"));
            Row rc = st.add("recharges", map("user_id", u.s("id"), "mobileno", r.s("mobileno"), "amount", Store.money(amount),
                    "circlecode", r.s("circlecode"), "operatorcode", r.s("operatorcode"), "type", r.s("type"), "date", Store.now()));
            return ok("Recharge of " + Store.money(amount) + " for " + r.s("mobileno") + " done, reference " + rc.s("id"), null);
        });
    }

    /** Adds a ledger row: a positive amount of a kind for the user. */
    static void credit(Store st, Row u, String kind, double amount, String note) {
        st.add("ledger", map("user_id", u.s("id"), "kind", kind, "amount", Store.money(amount), "note", note, "date", Store.now()));
    }

    static double sum(Store st, Row u, String kind) {
        double total = 0;
        for (Row l : st.where("ledger", "user_id", u.s("id"))) {
            if (l.s("kind").equals(kind)) {
                total += l.d("amount");
            }
        }
        return total;
    }

    /** What the user can spend: all money in less transfers and spending. */
    static double balance(Store st, Row u) {
        return sum(st, u, "work") + sum(st, u, "add") + sum(st, u, "refund") + sum(st, u, "coupon") + sum(st, u, "refer")
                - sum(st, u, "transfer") - sum(st, u, "spend");
    }

    /** Video points earned less those spent on plans. */
    static double points(Store st, Row u) {
        return sum(st, u, "points") - sum(st, u, "points_spend");
    }

    /** The keys both wallet summaries share: cash cards, referral income and the balance. */
    private static Row amounts(Store st, Row u) {
        List<Row> cards = new ArrayList<>();
        for (Row c : st.where("coupons", "used_by", u.s("id"))) {
            cards.add(0, map("amount", c.s("amount"), "brandlogo", Store.url(c.s("brandlogo")), "brandname", c.s("brandname"),
                    "couponcode", c.s("couponcode"), "datetime", c.s("used_at")));
        }
        return map("refercode_amount", sum(st, u, "refer"), "workercouponcodeamount", sum(st, u, "coupon"),
                "workercouponcodedetails", cards, "workertotalAmount", balance(st, u));
    }

    /** Work payments of one side, each with the other side's name, mobile and photo. */
    private static List<Row> payments(Store st, String key, String id, String otherKey) {
        List<Row> out = new ArrayList<>();
        for (Row p : st.where("payments", key, id)) {
            Row o = st.user(p.s(otherKey));
            Row v = Store.pub(p);
            v.put("firstname", o.s("firstname"));
            v.put("lastname", o.s("lastname"));
            v.put("mobileNo", o.s("mobileNo"));
            v.put("profile_pic", Store.url(o.s("uploadPath")));
            out.add(0, v);
        }
        return out;
    }

    private static Object coupon(Store st, String userId, String code) {
        Row u = st.user(userId);
        if (u == null) {
            return fail("User not found");
        }
        for (Row c : st.t("coupons")) {
            if (c.s("couponcode").equalsIgnoreCase(code.trim()) && !code.trim().isEmpty()) {
                if (!c.s("used_by").isEmpty()) {
                    return fail("This cash card code was already used");
                }
                if (!c.s("user_type").isEmpty() && !c.s("user_type").equals(u.s("user_type"))) {
                    return fail("This cash card code is not for your account");
                }
                c.put("used_by", u.s("id"));
                c.put("used_at", Store.now());
                credit(st, u, "coupon", c.d("amount"), "Cash card " + c.s("couponcode"));
                return ok(c.s("amount") + " added to your wallet from " + c.s("brandname"), null);
            }
        }
        return fail("Invalid cash card code");
    }

    private static Object addMoney(Store st, String userId, double amount, String transactionId) {
        Row u = st.user(userId);
        if (u == null) {
            return fail("User not found");
        }
        if (amount <= 0 || transactionId.isEmpty()) {
            return fail(amount <= 0 ? "Enter the amount" : "Payment not completed");
        }
        credit(st, u, "add", amount, "Added online, transaction " + transactionId);
        return ok(Store.money(amount) + " added to your wallet", null);
    }
}
