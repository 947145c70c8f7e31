package backend;

import backend.BackendServer.Req;
import backend.Store.Row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.failObj;
import static backend.BackendServer.okObj;
import static backend.Store.map;

/**
 * Products of the backend stand-in: brands (companies) and stores, the three-level product
 * categories, product lists with filters and paging, product details, search, carts (totals
 * summed), orders and inquiries to a brand or store. Answers use the GeneralResponse envelope.
 */
class ProductRoutes {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("getCompanyList", r -> {
            List<Row> out = new ArrayList<>();
            for (Row c : st.t("companies")) {
                if (r.s("categoryId").isEmpty() || csv(c.s("category_ids")).contains(r.s("categoryId"))) {
                    out.add(map("id", c.s("id"), "logo", Store.url(c.s("company_brand_logo_path")), "title", c.s("name"),
                            "short_description", c.s("short_description"), "address", c.s("address")));
                }
            }
            return page(st, out, "company_list", r.s("pgoffset"));
        });

        s.route("getStoreList", r -> {
            double lat = r.d("lat"), lon = r.d("long"), radius = Store.num(st.setting("store_radius_km"));
            List<Row> out = new ArrayList<>();
            for (Row c : st.t("stores")) {
                double km = Store.km(lat, lon, c.d("latitude"), c.d("longitude"));
                if (km <= radius && (r.s("categoryId").isEmpty() || csv(c.s("category_ids")).contains(r.s("categoryId")))) {
                    out.add(map("id", c.s("id"), "logo", Store.url(c.s("company_brand_logo_path")), "title", c.s("name"),
                            "short_description", c.s("short_description"), "address", c.s("address"),
                            "latitude", c.s("latitude"), "longitude", c.s("longitude"), "distance", Store.money(km)));
                }
            }
            out.sort(Comparator.comparingDouble(x -> Store.num(x.s("distance"))));
            return out.isEmpty() ? failObj("No store found near you") : okObj("", map("store_list", out));
        });

        s.route("getCompanyStoreDetailById", r -> {
            Row c = companyOrStore(st, r.s("id"));
            if (c == null) {
                return failObj("Brand or store not found");
            }
            List<Row> images = new ArrayList<>();
            for (Object img : c.containsKey("images") ? (List<?>) c.get("images") : new ArrayList<>()) {
                images.add(map("image", Store.url(String.valueOf(img))));
            }
            return okObj("", map("company_store_detail", map("id", c.s("id"), "company_store_name", c.s("name"),
                    "company_brand_logo_path", Store.url(c.s("company_brand_logo_path")), "address", c.s("address"),
                    "mobile_no", c.s("mobile_no"), "landline_no", c.s("landline_no"), "fax", c.s("fax"),
                    "customer_care_no", c.s("customer_care_no"), "company_pdf_name", c.s("company_pdf_name"),
                    "company_pdf_path", Store.url(c.s("company_pdf_path"))), "image_list", images));
        });

        s.route("getCompanyStoreCategoryList", r -> {
            Row c = companyOrStore(st, r.s("id"));
            return c == null ? failObj("Brand or store not found") : okObj("", map("category_list", tree(st, csv(c.s("category_ids")))));
        });

        s.route("getAddonCategoryList", r -> {
            List<Row> out = new ArrayList<>();
            for (Row c : st.where("product_categories", "parent_id", "0")) {
                out.add(map("id", c.s("id"), "title", c.s("name"), "banner", Store.url(c.s("banner"))));
            }
            return BackendServer.ok("", out);
        });

        s.route("getAddonSubCategoryListByCategoryId", r -> {
            List<String> one = new ArrayList<>();
            one.add(r.s("categoryId"));
            List<Row> tree = tree(st, one);
            return tree.isEmpty() ? failObj("Category not found") : okObj("", map("category_list", tree));
        });

        s.route("getFilterListById", r -> {
            Row c = companyOrStore(st, r.s("companystoreId"));
            List<String> mains = new ArrayList<>();
            if (c != null) {
                mains.addAll(csv(c.s("category_ids")));
            } else {
                for (Row m : st.where("product_categories", "parent_id", "0")) {
                    mains.add(m.s("id"));
                }
            }
            Set<String> series = new LinkedHashSet<>();
            for (Row p : st.t("products")) {
                if (c == null || p.s(r.s("type").equals("1") ? "company_id" : "store_id").equals(c.s("id"))) {
                    series.add(p.s("series"));
                }
            }
            List<Row> seriesList = new ArrayList<>();
            for (String x : series) {
                seriesList.add(map("id", String.valueOf(seriesList.size() + 1), "series", x));
            }
            return okObj("", map("category_list", tree(st, mains), "product_series", seriesList));
        });

        s.route("getProductListById", r -> page(st, products(st, r, r.s("isFutureProduct").equals("Y")), "product_list", r.s("pgoffset")));

        s.route("getFutureProductList", r -> {
            Req q = new Req();
            q.p.put("maincategoryId", r.s("categoryId"));
            q.p.put(companyOrStore(st, r.s("companystoreId")) != null && st.byId("stores", r.s("companystoreId")) != null
                    ? "storeId" : "companyId", r.s("companystoreId"));
            return page(st, products(st, q, true), "product_list", r.s("pgoffset"));
        });

        s.route("getStoreProductListById", r -> {
            Req q = new Req();
            q.p.put("maincategoryId", r.s("categoryId"));
            q.p.put("storeId", r.s("storeId"));
            return page(st, products(st, q, false), "product_list", "0");
        });

        s.route("getStoreCompanyProductListById", r -> page(st, products(st, r, false), "product_list", r.s("pgoffset")));

        s.route("getDynamicSearchProductList", r -> {
            String q = r.s("search").toLowerCase();
            List<Row> out = new ArrayList<>();
            for (Row p : st.t("products")) {
                if (!q.isEmpty() && (p.s("name").toLowerCase().contains(q) || p.s("series").toLowerCase().contains(q))) {
                    out.add(listItem(st, p));
                }
            }
            return out.isEmpty() ? failObj("No product found for \"" + r.s("search") + "\"") : okObj("", map("product_list", out));
        });

        s.route("getProductDetailById", r -> {
            Row p = st.byId("products", r.s("productId"));
            if (p == null) {
                return failObj("Product not found");
            }
            Row v = Store.pub(p);
            v.put("purchaseable", p.s("purchaseable").equals("1"));
            return okObj("", map("product_detail", v));
        });

        s.route("getProductOrderAddToCartList", r -> {
            List<Row> out = new ArrayList<>();
            double total = 0;
            for (Row c : cart(st, r.s("userId"))) {
                Row p = st.byId("products", c.s("product_id"));
                Row shop = companyOrStore(st, p.s("store_id").isEmpty() ? p.s("company_id") : p.s("store_id"));
                total += price(p) * c.d("product_quantity");
                out.add(map("id", c.s("id"), "product_id", p.s("id"), "product_image", Store.url(p.s("image1_path")),
                        "product_name", p.s("name"), "store_name", shop == null ? "" : shop.s("name"),
                        "mrp", Store.money(price(p)), "product_quantity", c.s("product_quantity")));
            }
            return okObj("", map("cart_list", out, "cart_total", Store.money(total)));
        });

        s.route("addProductOrderToCart", r -> {
            Row p = st.byId("products", r.s("productId"));
            int qty = (int) r.d("quantity");
            if (r.s("userId").isEmpty() || st.user(r.s("userId")) == null) {
                return failObj("Please login to buy products");
            }
            if (p == null || !p.s("purchaseable").equals("1")) {
                return failObj(p == null ? "Product not found" : "This product can't be bought online");
            }
            if (qty < 1) {
                return failObj("Select the quantity");
            }
            for (Row c : cart(st, r.s("userId"))) {
                if (c.s("product_id").equals(p.s("id"))) {
                    c.put("product_quantity", String.valueOf((int) c.d("product_quantity") + qty));
                    return okObj(p.s("name") + " quantity updated in your cart", null);
                }
            }
            st.add("carts", map("user_id", r.s("userId"), "user_type", r.s("userType"), "product_id", p.s("id"),
                    "product_quantity", String.valueOf(qty)));
            return okObj(p.s("name") + " added to your cart", null);
        });

        s.route("deleteProductOrderAddToCart", r -> {
            Row c = st.byId("carts", r.s("cartId"));
            if (c == null) {
                return failObj("Cart item not found");
            }
            st.t("carts").remove(c);
            return okObj("Removed from your cart", null);
        });

        s.route("updateProductOrderAddToCart", r -> {
            Row c = st.byId("carts", r.s("cartId"));
            int qty = (int) r.d("quantity");
            if (c == null || qty < 1) {
                return failObj(c == null ? "Cart item not found" : "The quantity must be at least 1");
            }
            c.put("product_quantity", String.valueOf(qty));
            return okObj("Quantity updated", null);
        });

        s.route("addProductOrder", r -> {
            List<Row> items = cart(st, r.s("userId"));
            if (items.isEmpty()) {
                return failObj("Your cart is empty");
            }
            List<Row> lines = new ArrayList<>();
            double total = 0;
            for (Row c : items) {
                Row p = st.byId("products", c.s("product_id"));
                Row shop = companyOrStore(st, p.s("store_id").isEmpty() ? p.s("company_id") : p.s("store_id"));
                total += price(p) * c.d("product_quantity");
                lines.add(map("name", p.s("name"), "quantity", c.s("product_quantity"), "store", shop == null ? "" : shop.s("name"),
                        "price", Store.money(price(p))));
                st.t("carts").remove(c);
            }
            Row o = st.add("orders", map("user_id", r.s("userId"), "order_date", Store.now(), "products", lines,
                    "total", Store.money(total)));
            o.put("order_number", "ORD" + (10000 + (long) o.d("id")));
            List<Row> placed = new ArrayList<>();
            placed.add(Store.pub(o));
            return okObj("Order " + o.s("order_number") + " placed, total " + Store.money(total), map("order_data", placed));
        });

        s.route("getProductOrderList", r -> {
            List<Row> out = new ArrayList<>();
            for (Row o : st.where("orders", "user_id", r.s("userId"))) {
                out.add(0, Store.pub(o));
            }
            return out.isEmpty() ? failObj("No orders yet") : okObj("", map("order_data", out));
        });

        s.route("sendCompanyStoreInquiry", r -> {
            Row c = companyOrStore(st, r.s("company_store_id"));
            if (c == null) {
                return failObj("Brand or store not found");
            }
            if (r.s("description").isEmpty() || !r.s("mobile_no").matches("\\d{10}")) {
                return failObj("Enter the description and a 10 digit mobile number");
            }
            st.add("store_inquiries", map("worker_customer_id", r.s("worker_customer_id"), "user_type", r.s("user_type"),
                    "company_store_id", c.s("id"), "type", r.s("type"), "description", r.s("description"),
                    "home_address", r.s("home_address"), "mobile_no", r.s("mobile_no"), "email", r.s("email"),
                    "image", r.file("image"), "date", Store.now()));
            return okObj("Your inquiry was sent to " + c.s("name"), null);
        });
    }

    private static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    /** Companies and stores share one id range, so an id names one or the other. */
    private static Row companyOrStore(Store st, String id) {
        Row c = st.byId("companies", id);
        return c != null ? c : st.byId("stores", id);
    }

    /** Main categories with their middle and sub categories, as CategoryItem reads them. */
    private static List<Row> tree(Store st, List<String> mainIds) {
        List<Row> out = new ArrayList<>();
        for (String id : mainIds) {
            Row m = st.byId("product_categories", id);
            if (m == null) {
                continue;
            }
            List<Row> middles = new ArrayList<>();
            for (Row mid : st.where("product_categories", "parent_id", id)) {
                List<Row> subs = new ArrayList<>();
                for (Row sub : st.where("product_categories", "parent_id", mid.s("id"))) {
                    subs.add(map("id", sub.s("id"), "name", sub.s("name")));
                }
                middles.add(map("id", mid.s("id"), "name", mid.s("name"), "sub_category", subs));
            }
            out.add(map("id", m.s("id"), "name", m.s("name"), "middle_category", middles));
        }
        return out;
    }

    /** The products matching the filters of a product list request. */
    private static List<Row> products(Store st, Req r, boolean future) {
        List<Row> out = new ArrayList<>();
        double from = r.s("startprice").isEmpty() ? 0 : r.d("startprice");
        double to = r.s("endprice").isEmpty() ? Double.MAX_VALUE : r.d("endprice");
        for (Row p : st.t("products")) {
            if (p.s("future_product").equals("Y") == future && same(p, "main_category_id", r.s("maincategoryId"))
                    && same(p, "middle_category_id", r.s("middlecategoryId")) && same(p, "sub_category_id", r.s("subcategoryId"))
                    && same(p, "company_id", r.s("companyId")) && same(p, "store_id", r.s("storeId"))
                    && (r.s("series").isEmpty() || series(r.s("series")).contains(p.s("series")))
                    && price(p) >= from && price(p) <= to) {
                out.add(listItem(st, p));
            }
        }
        return out;
    }

    /** The series filter: the filter sheet sends the chosen series as a JSON array, e.g. ["Aqua","Glide"]. */
    private static List<String> series(String json) {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(json).getAsJsonArray()) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static boolean same(Row p, String key, String wanted) {
        return wanted.isEmpty() || p.s(key).equalsIgnoreCase(wanted);
    }

    private static double price(Row p) {
        return Store.num(p.s("tax_payable_price").isEmpty() ? p.s("mrp") : p.s("tax_payable_price"));
    }

    private static Row listItem(Store st, Row p) {
        Row company = st.byId("companies", p.s("company_id"));
        Row shop = st.byId("stores", p.s("store_id"));
        return map("id", p.s("id"), "image", Store.url(p.s("image1_path")), "name", p.s("name"), "size", p.s("size"),
                "series", p.s("series"), "company_store_name", company == null ? "" : company.s("name"),
                "store_name", shop == null ? "" : shop.s("name"), "mrp", p.s("mrp"), "tax_payable_price", p.s("tax_payable_price"),
                "purchaseable", p.s("purchaseable").equals("1"));
    }

    /** One page of a list: "current_page" is the page asked for, pages hold "page_size" rows. */
    private static Object page(Store st, List<Row> all, String key, String offset) {
        int size = (int) Math.max(1, Store.num(st.setting("page_size")));
        int pageNo = (int) Store.num(offset);
        int total = (all.size() + size - 1) / size;
        List<Row> rows = all.subList(Math.min(all.size(), pageNo * size), Math.min(all.size(), (pageNo + 1) * size));
        return okObj(all.isEmpty() ? "Nothing found" : "", map(key, new ArrayList<>(rows), "current_page", pageNo, "total_page", total));
    }

    private static List<Row> cart(Store st, String userId) {
        return st.where("carts", "user_id", userId);
    }
}
