package backend;

import backend.Store.Row;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.map;

/**
 * Skill tests of the backend stand-in: assessment agencies (companies), their modules, the
 * questions of a module in a language, candidate login for a live assessment (module type "1")
 * and the marking of submitted answers against the seeded right answers.
 */
class SkillTestRoutes {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("getModuleCompanyList", r -> {
            List<Row> out = new ArrayList<>();
            for (Row c : st.t("test_companies")) {
                if (!modules(st, c.s("id"), r.s("module_type")).isEmpty()) {
                    out.add(map("company_id", c.s("id"), "assesment_agecy_name", c.s("assesment_agecy_name")));
                }
            }
            return ok(out.isEmpty() ? "No test available" : "", out);
        });

        s.route("getModuleListOnCat", r -> {
            List<Row> out = new ArrayList<>();
            for (Row m : modules(st, r.s("company_id"), r.s("module_type"))) {
                out.add(map("module_id", m.s("id"), "module_name", m.s("module_name")));
            }
            return ok(out.isEmpty() ? "No module available" : "", out);
        });

        s.route("getTestQuestion", r -> {
            Row m = st.byId("test_modules", r.s("module_id"));
            if (m == null || !m.s("company_id").equals(r.s("company_id"))) {
                return fail("Module not found");
            }
            Row d = examData(st, m);
            d.put("questionOption", questions(st, m.s("id"), r.s("language_id")));
            return ok("", d);
        });

        s.route("checkCandidateLogin", r -> {
            Row c = st.byId("candidates", r.s("candidate_id"));
            if (c == null || !c.s("_password").equals(r.s("password"))) {
                return fail("Invalid candidate id or password");
            }
            if (!st.where("test_results", "candidate_id", c.s("id")).isEmpty()) {
                return fail("You have already submitted this assessment");
            }
            Row m = st.byId("test_modules", c.s("module_id"));
            Row exam = examData(st, m);
            exam.put("live_assesment_id", c.s("live_assesment_id"));
            exam.put("company_id", m.s("company_id"));
            exam.put("module_id", m.s("id"));
            exam.put("start_date", c.s("start_date"));
            exam.put("end_time", c.s("end_time"));
            return ok("Welcome " + c.s("name"), map("exam_data", exam, "question_list", questions(st, m.s("id"), r.s("lang"))));
        });

        s.route("addCandidateAnswer", r -> {
            JsonObject body = parse(r.json);
            Row c = st.byId("candidates", text(body, "candidate_id"));
            if (c == null) {
                return fail("Candidate not found");
            }
            if (!st.where("test_results", "candidate_id", c.s("id")).isEmpty()) {
                return fail("You have already submitted this assessment");
            }
            return mark(st, body, c.s("id"), c.s("name"), c.s("contact_number"));
        });

        s.route("addCandidateTestAnswer", r -> {
            JsonObject body = parse(r.json);
            return mark(st, body, "", text(body, "name"), text(body, "contact_number"));
        });
    }

    private static List<Row> modules(Store st, String companyId, String type) {
        List<Row> out = new ArrayList<>();
        for (Row m : st.where("test_modules", "company_id", companyId)) {
            if (type.isEmpty() || m.s("module_type").equals(type)) {
                out.add(m);
            }
        }
        return out;
    }

    private static Row examData(Store st, Row m) {
        Row company = st.byId("test_companies", m.s("company_id"));
        List<Row> banners = new ArrayList<>();
        for (Object b : m.containsKey("banners") ? (List<?>) m.get("banners") : new ArrayList<>()) {
            banners.add(map("banner", Store.url(String.valueOf(b))));
        }
        return map("company_logo", company == null ? "" : Store.url(company.s("company_logo")), "module_banner", banners,
                "pdfname", m.s("pdfname"), "pdfpath", Store.url(m.s("pdfpath")));
    }

    /** The questions of a module in a language (English, "1", when the language has none). */
    private static List<Row> questions(Store st, String moduleId, String language) {
        List<Row> out = new ArrayList<>();
        for (String lang : new String[]{language, "1"}) {
            for (Row q : st.where("test_questions", "module_id", moduleId)) {
                if (q.s("language_id").equals(lang)) {
                    List<Row> options = new ArrayList<>();
                    for (Object o : (List<?>) q.get("options")) {
                        Row opt = (Row) o;
                        options.add(map("id", opt.s("id"), "option_text", opt.s("option_text"), "option_image", Store.url(opt.s("option_image"))));
                    }
                    out.add(map("question_id", q.s("id"), "question", q.s("question"), "question_option", options));
                }
            }
            if (!out.isEmpty()) {
                break;
            }
        }
        return out;
    }

    /** Marks the answers of a QuestionListResponse body, keeps the result and returns the counts. */
    private static Object mark(Store st, JsonObject body, String candidateId, String name, String contact) {
        Row m = st.byId("test_modules", text(body, "module_id"));
        if (m == null) {
            return fail("Module not found");
        }
        List<Row> all = st.where("test_questions", "module_id", m.s("id"));
        int right = 0, attempted = 0, total = 0;
        String language = null;
        for (JsonElement e : body.has("answer") ? body.getAsJsonArray("answer") : new JsonArray()) {
            Row q = st.byId("test_questions", text(e.getAsJsonObject(), "question_id"));
            if (q == null || !q.s("module_id").equals(m.s("id"))) {
                continue;
            }
            language = q.s("language_id");
            attempted++;
            if (q.s("_answer").equals(text(e.getAsJsonObject(), "answer_id"))) {
                right++;
            }
        }
        for (Row q : all) {
            if (language == null ? q.s("language_id").equals("1") : q.s("language_id").equals(language)) {
                total++;
            }
        }
        int marks = (int) Math.max(1, Store.num(m.s("marks_per_question")));
        String percentage = total == 0 ? "0" : String.format(Locale.ENGLISH, "%.2f", right * 100.0 / total);
        Row result = map("true_answer", right, "false_answer", attempted - right, "total_question", total,
                "total_attempt", attempted, "total_marks", total * marks, "obtain_mark", right * marks, "percentage", percentage);
        Row kept = new Row(result);
        kept.putAll(map("candidate_id", candidateId, "name", name, "contact_number", contact, "module_id", m.s("id"), "date", Store.now()));
        st.add("test_results", kept);
        return ok("Your answers were submitted", result);
    }

    private static JsonObject parse(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
