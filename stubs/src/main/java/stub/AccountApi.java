// Stand-in for the app's backend, which cannot be had: sign-in (the SMS code is printed on the
// console instead of sent), profile and places, support messages, products, planning access and
// trial, discount codes, purchases (always unpaid: payments are not rebuilt) and the update answer.
package stub;

import static stub.Main.ApiError;
import static stub.Main.Call;
import static stub.Main.get;
import static stub.Main.invalid;
import static stub.Main.notFound;
import static stub.Main.obj;
import static stub.Main.ok;
import static stub.Main.post;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    static final int SUPPORT_PER_PAGE = 20;

    static void register() {
        post("student/login", false, AccountApi::login);
        post("student/login/check", false, AccountApi::loginCheck);
        post("student/update_fcm", true, c -> {
            saveDevice(c);
            return obj("message", "successful", "error", null, "data", null);
        });
        get("student/profile", true, c -> profile(c.student));
        post("student/profile", true, AccountApi::updateProfile);
        get("user/provinces", false, c -> Store.SEED.provinces.stream().map(Store::item).toList());
        get("user/province/{province_id}", false, c -> province(c.pathLong("province_id")).counties.stream().map(Store::item).toList());
        get("user/county/{county_id}", false, c -> county(c.pathLong("county_id")).districts.stream().map(Store::item).toList());
        get("student/support", true, AccountApi::supportList);
        post("student/support", true, AccountApi::supportSend);
        post("student/support/{application_support_id}", true, c -> {
            Store.Support m = own(c);
            m.message = text(c);
            return done(m);
        });
        post("student/support/delete/{application_support_id}", true, c -> {
            Store.Support m = own(c);
            c.student.support.remove(m);
            return done(m);
        });
        get("student/payments", true, c -> ok(page(c.student.payments, c.queryInt("page", 1), 10, "payments")));
        get("student/active_products", true, AccountApi::activeProducts);
        get("student/check_sub/{product_id}", true, AccountApi::checkSub);
        post("student/trial_a/{product_id}", true, AccountApi::trial);
        get("student/product/planning", true, AccountApi::planningProducts);
        get("student/finalexam/productdialog/{edus}", true, AccountApi::productDialog);
        get("student/finalexam/productdialog2/{edus}", false, AccountApi::productDialog);
        post("student/purchase/{purchasable_product_id}", true, AccountApi::purchase);
        post("student/discount/{pp_id}", true, AccountApi::discount);
        get("check_update/app/{client}", false, AccountApi::checkUpdate);
    }

    // ---- sign-in ----

    /** The app sends the number without its leading 0 (9121234567); a leading 0 is accepted too. */
    static String phone(Call c) {
        String p = c.str("phone_number").replaceAll("[^0-9]", "");
        if (p.length() == 11 && p.startsWith("0")) p = p.substring(1);
        if (!p.matches("9[0-9]{9}")) throw invalid("phone_number must be a mobile number such as 9121234567");
        return p;
    }

    static Object login(Call c) {
        String phone = phone(c);
        Store.LoginCode code = new Store.LoginCode();
        code.code = String.format("%05d", Store.RANDOM.nextInt(100000));
        code.madeAt = System.currentTimeMillis();
        Store.CODES.put(phone, code);
        System.out.println("login code for " + phone + ": " + code.code);
        return obj("message", "successful", "error", null, "data", null);
    }

    static Object loginCheck(Call c) {
        String phone = phone(c);
        String given = c.str("auth_code").trim();
        long edu = c.lng("edu");
        Store.LoginCode code = Store.CODES.get(phone);
        if (code == null) throw new ApiError(422, obj("message", null, "error", "not found", "data", null));
        if (!code.code.equals(given)) throw new ApiError(422, obj("message", "WRONG", "error", null, "data", null));
        if (code.used) throw new ApiError(422, obj("message", "INVALID2", "error", null, "data", null));
        if (System.currentTimeMillis() - code.madeAt > CODE_LIFETIME_MS) {
            throw new ApiError(422, obj("message", "INVALID1", "error", null, "data", null));
        }
        Store.Student s = Store.BY_PHONE.get(phone);
        if (s == null) {
            if (Store.edu(edu) == null) throw invalid("edu must be a grade id from 1 to 16");
            s = new Store.Student();
            s.phone = phone;
            s.edu = (int) edu;
            Store.BY_PHONE.put(phone, s);
        }
        code.used = true;
        String token = Store.newToken();
        Store.BY_TOKEN.put(token, s);
        c.student = s;
        saveDevice(c);
        return obj("message", "successful", "error", null, "data", obj("stu_id", String.valueOf(s.id), "token", token));
    }

    static void saveDevice(Call c) {
        for (String k : new String[] {"fcm", "client", "brand", "model", "version", "sdk"}) {
            if (c.has(k)) c.student.device.put(k, c.str(k));
        }
    }

    // ---- profile and places ----

    static Store.Province province(long id) {
        return Store.SEED.provinces.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> notFound("province"));
    }

    static Store.County county(long id) {
        return Store.SEED.provinces.stream().flatMap(p -> p.counties.stream()).filter(x -> x.id == id)
                .findFirst().orElseThrow(() -> notFound("county"));
    }

    static Map<String, Object> profile(Store.Student s) {
        Store.Province p = s.provinceId == null ? null : province(s.provinceId);
        Store.County ct = s.countyId == null ? null : county(s.countyId);
        Store.Named d = ct == null || s.districtId == null ? null
                : ct.districts.stream().filter(x -> x.id == s.districtId).findFirst().orElse(null);
        return obj("birthday", s.birthday, "county", Store.item(ct), "county_id", s.countyId,
                "district", Store.item(d), "district_id", s.districtId, "first_name", s.firstName,
                "gender", s.gender, "id", s.id, "last_name", s.lastName, "phone_number", s.phone,
                "profile_image_url", s.imageUrl, "province", Store.item(p), "province_id", s.provinceId,
                "student", obj("edu", Store.item(s.edu == null ? null : Store.edu(s.edu)), "edu_id", s.edu, "user_id", s.id),
                "created_at", s.createdAt, "updated_at", s.updatedAt);
    }

    /** Every field is optional; a place must exist and sit inside the one above it. */
    static Object updateProfile(Call c) {
        Store.Student s = c.student;
        Long province = c.optLong("province_id"), county = c.optLong("county_id"), district = c.optLong("district_id");
        Long edu = c.optLong("edu_id"), gender = c.optLong("gender");
        Long p = province != null ? province : s.provinceId;
        Long ct = county != null ? county : (province != null && !province.equals(s.provinceId) ? null : s.countyId);
        Long d = district != null ? district : (ct == null || !ct.equals(s.countyId) ? null : s.districtId);
        if (p != null && Store.SEED.provinces.stream().noneMatch(x -> x.id == p)) throw invalid("province_id is unknown");
        if (ct != null && (p == null || province(p).counties.stream().noneMatch(x -> x.id == ct))) {
            throw invalid("county_id is not in the province");
        }
        if (d != null && (ct == null || county(ct).districts.stream().noneMatch(x -> x.id == d))) {
            throw invalid("district_id is not in the county");
        }
        if (edu != null && Store.edu(edu) == null) throw invalid("edu_id must be a grade id from 1 to 16");
        if (gender != null && (gender < 0 || gender > 2)) throw invalid("gender must be 1 or 2");
        String first = c.optStr("first_name"), last = c.optStr("last_name"), birthday = c.optStr("birthday");
        if (first != null && first.isBlank() || last != null && last.isBlank()) throw invalid("names may not be blank");
        s.provinceId = p;
        s.countyId = ct;
        s.districtId = d;
        if (edu != null) s.edu = edu.intValue();
        if (gender != null) s.gender = gender.intValue();
        if (first != null) s.firstName = first.trim();
        if (last != null) s.lastName = last.trim();
        if (birthday != null) s.birthday = birthday.trim();
        if (c.has("profile_image_url")) s.imageUrl = c.str("profile_image_url");
        s.updatedAt = Store.stamp();
        return obj("message", "successful", "error", null, "data", null);
    }

    // ---- support messages: the student's own have role_id 1; page 1 is the newest ----

    static Map<String, Object> message(Store.Support m) {
        return obj("id", m.id, "message", m.message, "parent_id", m.parentId, "product_id", null,
                "role_id", m.roleId, "user_id", m.userId, "seen_at", null, "created_at", m.createdAt);
    }

    static Object supportList(Call c) {
        List<Map<String, Object>> all = c.student.support.stream()
                .sorted(Comparator.comparingLong((Store.Support m) -> m.id).reversed()).map(AccountApi::message).toList();
        return ok(page(all, c.queryInt("page", 1), SUPPORT_PER_PAGE, "product_comments"));
    }

    static Store.Support own(Call c) {
        long id = c.pathLong("application_support_id");
        return c.student.support.stream().filter(m -> m.id == id && m.roleId == 1).findFirst()
                .orElseThrow(() -> notFound("message"));
    }

    static String text(Call c) {
        String t = c.str("message").trim();
        if (t.isEmpty()) throw invalid("message may not be empty");
        return t;
    }

    static Object supportSend(Call c) {
        Store.Support m = new Store.Support();
        m.message = text(c);
        m.parentId = c.optLong("parent_id");
        if (m.parentId != null && c.student.support.stream().noneMatch(x -> x.id == m.parentId)) {
            throw invalid("parent_id is not one of your messages");
        }
        m.roleId = 1;
        m.userId = c.student.id;
        c.student.support.add(m);
        return done(m);
    }

    static Map<String, Object> done(Store.Support m) { return obj("data", obj("id", m.id), "error", null, "message", "successful"); }

    /** One page of a list under the given key, with count, per_page and current_page. */
    static Map<String, Object> page(List<?> all, int page, int perPage, String key) {
        int from = Math.max(0, (page - 1) * perPage);
        List<?> slice = from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + perPage));
        return obj("count", all.size(), "per_page", perPage, "current_page", page, key, new ArrayList<>(slice));
    }

    // ---- products, access, trial, purchase, discount ----

    static Store.PlanningProduct planning() { return Store.SEED.planning_product; }

    static Object activeProducts(Call c) {
        Store.Student s = c.student;
        Object planning = s.hasPlanning() ? obj("day_id", s.planningActiveTo, "created_at", s.planningSince,
                "day", Store.dayInfo(s.planningActiveTo)) : null;
        List<Map<String, Object>> products = new ArrayList<>();
        s.ownedProducts.forEach((pid, at) -> Store.SEED.final_exam_products.stream().filter(p -> p.p_id == pid).findFirst()
                .ifPresent(p -> products.add(obj("product_id", pid, "created_at", at, "product", obj("id", pid, "name", p.name)))));
        return ok(obj("planning", planning, "products", products));
    }

    static void planningProductOnly(Call c) {
        if (c.pathLong("product_id") != planning().product_id) throw notFound("product");
    }

    /** trail is 1 while the trial can still be taken; active_to is the last day id with access. */
    static Object checkSub(Call c) {
        planningProductOnly(c);
        Store.Student s = c.student;
        Long to = s.planningActiveTo;
        int trail = !s.trialUsed && to == null ? 1 : 0;
        return ok(obj("trail", trail, "active_to", to, "active_date", to == null ? null : Store.jalali(to),
                "active_day", to == null ? null : Store.faName(to), "product", String.valueOf(planning().product_id)));
    }

    /** The product's rule: one trial per student, and only before any planning access. */
    static Object trial(Call c) {
        planningProductOnly(c);
        Store.Student s = c.student;
        if (s.trialUsed || s.planningActiveTo != null || planning().trial_days <= 0) return ok(null);
        s.trialUsed = true;
        s.planningActiveTo = Store.today() + planning().trial_days - 1;
        s.planningSince = Store.stamp();
        long to = s.planningActiveTo;
        return ok(obj("active_to", to, "active_date", Store.jalali(to), "active_day", Store.faName(to),
                "product", String.valueOf(planning().product_id)));
    }

    /** The planning product with all of its plans: the app shows each one it gets as a choice. */
    static Object planningProducts(Call c) {
        List<Map<String, Object>> subs = planning().subscriptions.stream().map(x -> obj("pp_id", x.pp_id,
                "is_direct_gateway", x.is_direct_gateway, "name", x.name, "sku", x.sku,
                "original_price", x.original_price, "discount_price", x.discount_price)).toList();
        Map<String, Object> data = page(subs, 1, subs.size(), "subscriptions");
        Map<String, Object> info = new LinkedHashMap<>(planning().information);
        info.put("image_url", url(c, info.get("image_url")));
        info.put("video_url", url(c, info.get("video_url")));
        data.put("information", info);
        return ok(data);
    }

    /** The final-exam products for the grade(s) in {edus}; the book query is not used. */
    static Object productDialog(Call c) {
        List<Long> edus = Store.numbers(c.path.get("edus"));
        if (edus.isEmpty() || Store.edu(edus.get(0)) == null) throw invalid("edus must name a grade id");
        long edu = edus.get(0);
        Map<String, Object> info = planning().information;
        List<Map<String, Object>> products = new ArrayList<>();
        for (Store.FeProduct p : Store.SEED.final_exam_products) {
            products.add(obj("description", null, "discount_price", p.discount_price, "edu_id", edu,
                    "image_url", null, "introduce", null, "is_direct_gateway", p.is_direct_gateway, "name", p.name,
                    "original_price", p.original_price, "p_id", p.p_id, "pp_id", p.pp_id, "sku", p.sku,
                    "video_url", url(c, info.get("video_url"))));
        }
        return obj("data", obj("count", products.size(), "current_page", 1, "per_page", products.size(),
                "products", products), "message", "successful");
    }

    /** A seed path such as /app/help1.mp4 as a link to this server. */
    static String url(Call c, Object path) {
        return path == null ? null : path.toString().startsWith("/") ? c.base() + path : path.toString();
    }

    /**
     * The price that the app shows for a purchasable product, or null: a plan's discounted price when
     * it is lower, a final-exam product's original price (the app never reads its discount_price).
     */
    static Long price(long ppId) {
        for (Store.Subscription x : planning().subscriptions) {
            if (x.pp_id == ppId) return x.discount_price != null && x.discount_price < x.original_price ? x.discount_price : x.original_price;
        }
        for (Store.FeProduct p : Store.SEED.final_exam_products) {
            if (p.pp_id == ppId) return Long.parseLong(p.original_price);
        }
        return null;
    }

    /** Payments are not rebuilt: the answer points at a page that says so, and nothing is activated. */
    static Object purchase(Call c) {
        long ppId = c.pathLong("purchasable_product_id");
        c.lng("method");
        c.str("token");
        Long amount = price(ppId);
        if (amount == null) throw Main.rejected("Invalid Product");
        Store.FeProduct owned = Store.SEED.final_exam_products.stream()
                .filter(p -> p.pp_id == ppId && c.student.ownedProducts.containsKey(p.p_id)).findFirst().orElse(null);
        if (owned != null) return ok(obj("url", "", "product", String.valueOf(owned.p_id), "last_day", null));
        long id = Store.nextId();
        c.student.purchaseAttempts.add(obj("id", id, "pp_id", ppId, "amount", amount, "paid", false, "created_at", Store.stamp()));
        return obj("data", obj("url", c.base() + "/pay/" + id, "product", null, "last_day", null), "message", "unpaid");
    }

    static Object discount(Call c) {
        long ppId = c.pathLong("pp_id");
        String code = c.str("discount_code").trim();
        Long price = price(ppId);
        if (price == null) throw Main.rejected("Invalid Product");
        Store.Discount d = Store.SEED.discount_codes.stream().filter(x -> x.code.equalsIgnoreCase(code)).findFirst()
                .orElseThrow(() -> Main.rejected("Invalid Code"));
        if (!d.pp_ids.isEmpty() && !d.pp_ids.contains(ppId)) throw Main.rejected("Not Matched");
        long off = d.percent != null ? price * d.percent / 100 : d.amount != null ? d.amount : 0;
        return ok(obj("is_valid", 1, "id", d.id, "final_price", Math.max(0, price - off)));
    }

    /** {client} is the installed version code; message "404" means it is up to date. */
    static Object checkUpdate(Call c) {
        long version = c.pathLong("client");
        Store.App app = Store.SEED.app;
        if (version >= app.latest_version) return obj("message", "404", "data", null);
        return obj("message", "successful", "data", obj("changes", app.changes, "current_disabled_at", null,
                "force_download", version < app.min_version ? 1 : 0));
    }

    private AccountApi() {}
}
