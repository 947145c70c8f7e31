package backend;

import backend.Store.Row;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.failObj;
import static backend.BackendServer.ok;
import static backend.BackendServer.okObj;
import static backend.Store.map;

/**
 * Videos of the backend stand-in: training videos by category and sub-category, and the
 * monetized (advertisement) videos that pay video points once a day, with their ratings.
 */
class MediaRoutes {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("getWorkerCategorySubcategoryList", r -> {
            Row u = st.user(r.s("workerId"));
            List<String> trades = Store.isWorker(u) ? Arrays.asList(u.s("_category_ids").split(",")) : null;
            List<Row> out = new ArrayList<>();
            for (Row c : st.where("categories", "p_id", "0")) {
                List<Row> subs = new ArrayList<>();
                for (Row sub : st.where("categories", "p_id", c.s("id"))) {
                    if (!st.where("videos", "subcategory_id", sub.s("id")).isEmpty()) {
                        subs.add(Store.pub(sub));
                    }
                }
                if (!subs.isEmpty() && (trades == null || trades.contains(c.s("id")))) {
                    Row v = Store.pub(c);
                    v.put("subcategory", subs);
                    out.add(v);
                }
            }
            return out.isEmpty() ? fail("No training videos for your skills yet") : ok("", out);
        });

        s.route("videoSubscriptionList", r -> {
            List<Row> out = new ArrayList<>();
            for (Row v : st.t("videos")) {
                if ((r.s("categoryId").isEmpty() || v.s("category_id").equals(r.s("categoryId")))
                        && (r.s("subcategoryId").isEmpty() || v.s("subcategory_id").equals(r.s("subcategoryId")))) {
                    out.add(Store.pub(v));
                }
            }
            return out.isEmpty() ? fail("No videos found") : ok("", out);
        });

        s.route("getMonetizingVideo", r -> {
            Row u = st.user(r.s("userId"));
            if (u == null) {
                return failObj("Please login to watch and earn");
            }
            for (Row w : st.where("video_views", "user_id", u.s("id"))) {
                if (w.s("date").equals(r.s("date"))) {
                    return failObj("You already watched today's video, come back tomorrow");
                }
            }
            Row video = null;
            for (Row v : st.t("monetize_videos")) {
                boolean seen = false;
                for (Row w : st.where("video_views", "user_id", u.s("id"))) {
                    seen |= w.s("video_id").equals(v.s("id"));
                }
                boolean near = v.s("radius_km").isEmpty()
                        || Store.km(r.d("lat"), r.d("long"), v.d("latitude"), v.d("longitude")) <= v.d("radius_km");
                if (video == null && !seen && near && (v.s("user_type").isEmpty() || v.s("user_type").equals(r.s("userType")))) {
                    video = v;
                }
            }
            if (video == null) {
                return failObj("No video for you now, try again later");
            }
            st.add("video_views", map("user_id", u.s("id"), "video_id", video.s("id"), "date", r.s("date"), "rating", ""));
            WalletRoutes.credit(st, u, "points", video.d("points"), "Watched video " + video.s("id"));
            return okObj("", map("video_list", map("id", video.s("id"), "video_path", Store.url(video.s("video_path"))),
                    "earn_money", Store.money(video.d("points")), "membership_amount", Store.money(WalletRoutes.points(st, u))));
        });

        s.route("addMonetizingVideoRating", r -> {
            Row view = null;
            for (Row w : st.where("video_views", "user_id", r.s("userId"))) {
                if (w.s("video_id").equals(r.s("videoId"))) {
                    view = w;
                }
            }
            if (view == null) {
                return failObj("Watch the video before rating it");
            }
            view.put("rating", r.s("rating"));
            view.put("location", r.s("location"));
            return okObj("Thanks for rating the video", null);
        });
    }
}
