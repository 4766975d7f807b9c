// Stand-in for the app's backend, which cannot be had: books and their seasons, final exams with
// their questions, the results a student saves, and the history and review built from them.
package stub;

import static stub.Main.ApiError;
import static stub.Main.Call;
import static stub.Main.get;
import static stub.Main.invalid;
import static stub.Main.notFound;
import static stub.Main.obj;
import static stub.Main.post;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ExamApi {
    static void register() {
        get("student/books/{edus}", false, ExamApi::books);
        get("student/book/{book_id}/seasons", false, ExamApi::seasons);
        get("student/finalexams/{book_id}", true, ExamApi::finalExams);
        get("student/finalexam/{final_exam_id}/questions", true, ExamApi::questions);
        post("student/finalexam/save_result", true, ExamApi::saveResult);
        get("student/finalexam/history/{book_id}", true, ExamApi::history);
        get("student/finalexam/history/q/{fes_id}", true, ExamApi::review);
    }

    static List<Store.FinalExam> examsOf(long bookId) {
        return Store.SEED.final_exams.stream().filter(f -> f.book_id == bookId).toList();
    }

    /** Month 1..3 picks one sitting; 0 or 4 (the app's "all" tab) picks every one. */
    static boolean inMonth(int examMonth, int month) {
        return month <= 0 || month >= 4 || examMonth == month;
    }

    /** One page; current_page is text here, as BookData and SeasonsData declare it. */
    static Map<String, Object> page(List<?> all, int page, int perPage, String key) {
        Map<String, Object> m = AccountApi.page(all, page, perPage, key);
        m.put("current_page", String.valueOf(page));
        return m;
    }

    /**
     * Books of the grade ids found in {edus} (e.g. "7" or "7,10"). type=1 keeps only books that
     * have final exams; ecount=N (N > 0) keeps books with at least N final exams.
     */
    static Object books(Call c) {
        List<Long> edus = Store.numbers(c.path.get("edus"));
        if (edus.isEmpty()) throw invalid("edus must name grade ids");
        int type = c.queryInt("type", 0), min = Math.max(c.queryInt("ecount", 0), type == 1 ? 1 : 0);
        List<Map<String, Object>> books = new ArrayList<>();
        for (Store.Book b : Store.SEED.books) {
            List<Store.FinalExam> exams = examsOf(b.id);
            if (!edus.contains((long) b.edu_id) || exams.size() < min) continue;
            int questions = exams.stream().mapToInt(f -> f.questions.size()).sum();
            books.add(obj("barom_image_url", AccountApi.url(c, "/app/barom/" + b.id + ".pdf"), "book_group_id", b.book_group_id, "edu_id", b.edu_id, "id", b.id,
                    "image_url", AccountApi.url(c, "/app/book.png"), "is_general", b.is_general, "name", b.name, "sum_q_count", String.valueOf(questions),
                    "textbook_url", null, "exam_count", exams.size()));
        }
        return obj("data", page(books, c.queryInt("page", 1), 50, "books"), "message", "successful");
    }

    static Store.Book book(Call c) {
        Store.Book b = Store.book(c.pathLong("book_id"));
        if (b == null) throw notFound("book");
        return b;
    }

    static Object seasons(Call c) {
        List<Map<String, Object>> seasons = book(c).seasons.stream().map(Store::item).toList();
        return obj("data", page(seasons, c.queryInt("page", 1), 50, "books"), "message", "successful");
    }

    /** access is 1 when the student owns a final-exam product (no payment here can give one). */
    static int access(Store.Student s) {
        return s.ownedProducts.isEmpty() ? 0 : 1;
    }

    static Object finalExams(Call c) {
        Store.Book b = book(c);
        int month = c.queryInt("month", 4);
        List<Map<String, Object>> exams = examsOf(b.id).stream().filter(f -> inMonth(f.month, month))
                .map(f -> obj("book_id", f.book_id, "description", f.description, "id", f.id, "is_free", f.is_free,
                        "month", f.month, "q_count", f.questions.size(), "duration", f.duration, "year", f.year)).toList();
        Map<String, Object> data = AccountApi.page(exams, c.queryInt("page", 1), 20, "final_exams");
        return obj("access", access(c.student), "data", data, "message", "successful");
    }

    static Store.FinalExam openExam(Call c, long id) {
        Store.FinalExam f = Store.finalExam(id);
        if (f == null) throw notFound("final exam");
        if (f.is_free != 1 && access(c.student) != 1) throw new ApiError(403, obj("message", "no access", "error", "No Access"));
        return f;
    }

    static Object questions(Call c) {
        Store.FinalExam f = openExam(c, c.pathLong("final_exam_id"));
        List<Map<String, Object>> qs = f.questions.stream()
                .map(q -> obj("id", q.id, "point", q.point, "question_number", q.question_number)).toList();
        return obj("count", qs.size(), "questions", qs);
    }

    /**
     * Saves a sitting of final exam fe. items are {id1: question id, id2: points earned}; point is
     * their sum unless sent. create=0 grades the latest ungraded sitting of fe instead of adding one.
     */
    static Object saveResult(Call c) {
        Store.FinalExam f = openExam(c, c.lng("fe"));
        if (c.has("book") && c.lng("book") != f.book_id) throw invalid("book does not match the final exam");
        Store.Result r = new Store.Result();
        if (c.has("create") && c.lng("create") == 0) {
            List<Store.Result> open = c.student.results.stream().filter(x -> x.finalExam == f.id && x.point == null).toList();
            if (open.isEmpty()) throw notFound("ungraded result");
            r = open.get(open.size() - 1);
        }
        r.finalExam = f.id;
        r.book = f.book_id;
        if (c.has("items")) {
            for (Call item : c.objects("items")) {
                long qid = item.lng("id1");
                double got = item.dbl("id2");
                Store.Question q = f.questions.stream().filter(x -> x.id == qid).findFirst()
                        .orElseThrow(() -> invalid("items.id1 is not a question of the final exam"));
                if (got < 0 || got > q.point) throw invalid("items.id2 must be between 0 and the question's point");
                r.items.put(qid, got);
            }
        }
        r.point = c.has("point") ? Double.valueOf(c.dbl("point"))
                : r.items.isEmpty() ? null : r.items.values().stream().mapToDouble(Double::doubleValue).sum();
        if (!c.student.results.contains(r)) c.student.results.add(r);
        return obj("data", null, "message", "successful");
    }

    /** Sittings of a book, oldest first: id is the final exam, id2 the sitting (for the review). */
    static Object history(Call c) {
        long bookId = c.pathLong("book_id");
        int month = c.queryInt("month", 4);
        List<Map<String, Object>> exams = new ArrayList<>();
        for (Store.Result r : c.student.results) {
            Store.FinalExam f = Store.finalExam(r.finalExam);
            if (r.book == bookId && inMonth(f.month, month)) {
                exams.add(obj("created_at", r.createdAt, "description", f.description, "id", f.id, "id2", r.id,
                        "month", f.month, "point", r.point, "year", f.year));
            }
        }
        Map<String, Object> page = AccountApi.page(exams, c.queryInt("page", 1), 20, "exams");
        return obj("count", page.get("count"), "exams", page.get("exams"));
    }

    static Object review(Call c) {
        long id = c.pathLong("fes_id");
        Store.Result r = c.student.results.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> notFound("result"));
        List<Map<String, Object>> qs = Store.finalExam(r.finalExam).questions.stream().map(q -> obj("q_point", q.point,
                "question_number", q.question_number, "you_point", r.items.getOrDefault(q.id, 0.0))).toList();
        return obj("count", qs.size(), "questions", qs);
    }

    private ExamApi() {}
}
