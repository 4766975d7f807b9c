// Stand-in for the app's backend, which cannot be had: weekly planning (days, tasks, goals),
// today's sessions (studies, quizzes, exams and their analyses) and the reports built from them.
// Everything under student/planning/ needs planning access (a trial or a subscription).
package stub;

import static stub.Main.ApiError;
import static stub.Main.Call;
import static stub.Main.get;
import static stub.Main.invalid;
import static stub.Main.notFound;
import static stub.Main.obj;
import static stub.Main.post;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class PlanningApi {
    static final String[] TASK_TYPES = {null, "یادگیری", "مرور", "آزمونک", "آزمون", "تحلیل آزمونک", "تحلیل آزمون", "غیر درسی"};

    static void register() {
        get("student/today", true, c -> obj("today", Store.today()));
        get("student/planning/days", true, c -> days(c, Store.firstDayOfWeek(Store.today())));
        get("student/planning/previousweek/days", true, c -> days(c, anchorWeek(c).firstDay - 7));
        get("student/planning/nextweek/days", true, c -> days(c, anchorWeek(c).firstDay + 7));
        get("student/planning/today", true, c -> day(access(c), Store.day(c.student, Store.today()), c.queryInt("task", 1) != 0));
        post("student/planning/add_task", true, PlanningApi::addTask);
        post("student/planning/edit_task", true, c -> {
            Store.Task t = task(access(c));
            notPast(t.day);
            fill(c, t, c.has("items"));
            return created(t.id);
        });
        post("student/planning/done_task", true, c -> {
            Store.Task t = task(access(c));
            t.done = 1 - t.done;
            return created(t.id);
        });
        post("student/planning/delete_task", true, c -> {
            Store.Task t = task(access(c));
            notPast(t.day);
            t.day.tasks.remove(t);
            return created(t.id);
        });
        post("student/planning/add_goal", true, c -> {
            Store.Day d = dayRow(access(c));
            d.goal = c.str("goal").trim();
            return created(d.id);
        });
        get("student/planning/c_w_report", true, c -> Store.week(access(c).student, Store.firstDayOfWeek(Store.today()))
                .stream().map(d -> report(c.student, d)).toList());
        get("student/planning/today_report", true, c -> List.of(report(access(c).student, Store.day(c.student, Store.today()))));
        get("student/planning/today_durations_only", true, c -> access(c).student.durations.stream()
                .filter(d -> d.dayId == Store.today()).map(d -> obj("id", d.id, "from", d.from, "to", d.to)).toList());
        post("student/planning/new_study", true, PlanningApi::newStudy);
        post("student/planning/new_quiz", true, PlanningApi::newQuiz);
        post("student/planning/new_exam", true, PlanningApi::newExam);
        post("student/planning/new_quiz_analysis", true, c -> quizAnalysis(c, true));
        post("student/planning/add_quiz_analysis", true, c -> quizAnalysis(c, false));
        post("student/planning/new_exam_analysis", true, c -> examAnalysis(c, true));
        post("student/planning/add_exam_analysis", true, c -> examAnalysis(c, false));
        get("student/planning/quizes_exams", true, PlanningApi::quizExamList);
        get("student/planning/exam/{exam_id}", true, c -> examJson(exam(access(c).student, c.pathLong("exam_id"))));
        get("student/planning/quiz/{quiz_id}", true, c -> quizJson(quiz(access(c).student, c.pathLong("quiz_id"))));
    }

    static Call access(Call c) {
        if (!c.student.hasPlanning()) throw new ApiError(403, obj("message", "no planning access", "error", "No Planning Access"));
        return c;
    }

    static Map<String, Object> created(long id) { return obj("message", "successful", "data", obj("id", id)); }

    // ---- days and tasks ----

    static Store.Week anchorWeek(Call c) {
        Store.Week w = Store.weekById(access(c).student, c.queryLong("student_week_id"));
        if (w == null) throw notFound("week");
        return w;
    }

    /** The day row named by the body's id (PlanningDayRes.id). */
    static Store.Day dayRow(Call c) {
        long id = c.lng("id");
        return c.student.days.values().stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> notFound("day"));
    }

    static List<Map<String, Object>> days(Call c, long firstDay) {
        boolean tasks = access(c).queryInt("task", 1) != 0;
        return Store.week(c.student, firstDay).stream().map(d -> day(c, d, tasks)).toList();
    }

    static Map<String, Object> day(Call c, Store.Day d, boolean withTasks) {
        long[] totals = totals(c.student, d.dayId);
        List<Map<String, Object>> tasks = !withTasks ? null : d.tasks.stream()
                .sorted(Comparator.comparing((Store.Task t) -> t.from == null ? "99" : t.from)).map(PlanningApi::task).toList();
        return obj("id", d.id, "student_week_id", d.weekId, "day_id", d.dayId, "goal", d.goal,
                "total_studied", clock(totals[0]), "total_solved_question", (int) totals[1], "day_tasks", tasks);
    }

    static Map<String, Object> task(Store.Task t) {
        Store.Book b = t.bookId == null ? null : Store.book(t.bookId);
        List<Map<String, Object>> seasons = new ArrayList<>();
        for (long id : t.seasons) {
            Store.Named s = Store.season(b, id);
            seasons.add(obj("id", id, "name", s == null ? null : s.name, "season_id", id));
        }
        return obj("id", t.id, "from", t.from, "to", t.to, "time_length", t.time, "task", t.text, "is_done", t.done,
                "student_task_type_id", t.type, "study_type", TASK_TYPES[t.type],
                "book", b == null ? null : obj("id", b.id, "name", b.name), "seasons", seasons);
    }

    static Store.Task task(Call c) {
        long id = c.lng("id");
        return c.student.days.values().stream().flatMap(d -> d.tasks.stream()).filter(t -> t.id == id).findFirst()
                .orElseThrow(() -> notFound("task"));
    }

    static void notPast(Store.Day d) {
        if (d.dayId < Store.today()) throw new ApiError(403, obj("message", "This task is in the past.", "error", "past"));
    }

    /**
     * Checks, then sets type, book, seasons, times and text of a task from add_task / edit_task.
     * Without items (edit only) the seasons stay while the book stays.
     */
    static void fill(Call c, Store.Task t, boolean seasonsGiven) {
        long type = c.lng("id1");
        if (type < 1 || type > 7) throw invalid("id1 (task type) must be 1 to 7");
        Long bookId = c.optLong("id2");
        Store.Book b = bookId == null ? null : Store.book(bookId);
        if (bookId != null && b == null) throw invalid("id2 (book) is unknown");
        List<Long> seasons = new ArrayList<>(!seasonsGiven && bookId != null && bookId.equals(t.bookId) ? t.seasons : List.of());
        for (JsonElement e : seasonsGiven ? c.list("items") : new JsonArray()) {
            if (Store.season(b, e.getAsLong()) == null) throw invalid("items holds a season that is not in the book");
            seasons.add(e.getAsLong());
        }
        String from = time(c.optStr("from"), "from"), to = time(c.optStr("to"), "to"), text = c.str("task").trim();
        t.type = (int) type;
        t.bookId = bookId;
        t.seasons = seasons;
        t.from = from;
        t.to = to;
        t.time = c.has("time") ? c.str("time") : from != null && to != null ? hhmm(minutes(from, to)) : null;
        t.text = text;
    }

    static Object addTask(Call c) {
        Store.Day d = dayRow(access(c));
        notPast(d);
        Store.Task t = new Store.Task();
        fill(c, t, true);
        t.day = d;
        d.tasks.add(t);
        return created(t.id);
    }

    // ---- times ----

    static String time(String v, String key) {
        if (v != null && !v.matches("([01][0-9]|2[0-3]):[0-5][0-9](:[0-5][0-9])?")) throw invalid(key + " must be a time HH:mm");
        return v == null ? null : v.substring(0, 5);
    }

    static int minuteOfDay(String hhmm) { return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5)); }

    /** Minutes from one time to another; a "to" not after "from" runs past midnight. */
    static int minutes(String from, String to) {
        int f = minuteOfDay(from), t = minuteOfDay(to);
        return t <= f ? t + 1440 - f : t - f;
    }

    static String hhmm(int minutes) { return String.format("%02d:%02d", minutes / 60, minutes % 60); }
    static String clock(long seconds) { return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60); }

    // ---- today's sessions ----

    /** A new session of today from from/to/duration; it may not overlap another one of today. */
    static Store.Duration session(Call c, int type) {
        String from = time(c.str("from"), "from"), to = time(c.str("to"), "to"), duration = c.str("duration").trim();
        int f = minuteOfDay(from), len = minutes(from, to);
        for (Store.Duration d : c.student.durations) {
            int df = minuteOfDay(d.from), dlen = minutes(d.from, d.to);
            if (d.dayId == Store.today() && f < df + dlen && df < f + len) {
                throw new ApiError(422, obj("message", "Time Interference.", "error", "Time Interference."));
            }
        }
        Store.Duration d = new Store.Duration();
        d.dayId = Store.day(c.student, Store.today()).dayId;
        d.type = type;
        d.from = from + ":00";
        d.to = to + ":00";
        String[] hm = duration.split(":");
        boolean given = duration.matches("[0-9]{1,2}:[0-5][0-9]");
        d.seconds = 60L * (given ? Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]) : len);
        return d;
    }

    static int count(Call c, String key) {
        String v = c.str(key).trim();
        if (!v.matches("[0-9]{1,6}")) throw invalid(key + " must be a whole number");
        return Integer.parseInt(v);
    }

    static Store.Book book(Call c, String key) {
        Store.Book b = Store.book(c.lng(key));
        if (b == null) throw invalid(key + " is not a known book");
        return b;
    }

    static Object newStudy(Call c) {
        Store.Book b = book(access(c), "book");
        Store.Duration d = session(c, 1);
        for (Call item : c.objects("items")) {
            if (Store.season(b, item.lng("id1")) == null) throw invalid("items.id1 is not a season of the book");
            item.str("total");
            for (Call q : item.has("items") ? item.objects("items") : List.<Call>of()) d.questions += count(q, "count");
        }
        c.student.durations.add(d);
        return created(d.id);
    }

    static Object newQuiz(Call c) {
        Store.Book b = book(access(c), "book");
        Store.Quiz q = new Store.Quiz();
        q.bookId = b.id;
        q.source = (int) c.lng("id1");
        q.questionType = (int) c.lng("id2");
        for (Call item : c.objects("items")) {
            Store.Named s = Store.season(b, item.lng("id3"));
            if (s == null) throw invalid("items.id3 is not a season of the book");
            q.seasons.add(obj("id", Store.nextId(), "studyable_id", q.id, "season_id", s.id, "study_type_id", 3,
                    "study_source_id", q.source, "total_studied", item.str("total"), "description", null,
                    "season_solved_questions", new ArrayList<>(), "season", Store.item(s), "study_source", Store.source(q.source)));
        }
        q.duration = session(c, 2);
        q.duration.quiz = q;
        c.student.durations.add(q.duration);
        c.student.quizzes.add(q);
        return created(q.id);
    }

    static Object newExam(Call c) {
        access(c);
        Store.Exam e = new Store.Exam();
        e.one = c.has("one") ? (int) c.lng("one") : 1;
        e.content = (int) c.lng("content");
        e.type = (int) c.lng("type");
        e.source = (int) c.lng("id1");
        e.name = c.str("name").trim();
        for (Call item : c.objects("items")) {
            Store.Book b = book(item, "id2");
            e.books.add(obj("id", Store.nextId(), "exam_duration_id", e.id, "book_id", b.id, "count", null,
                    "correct_count", null, "wrong_count", null, "description", null, "book", obj("id", b.id, "name", b.name)));
        }
        e.duration = session(c, 3);
        e.duration.exam = e;
        c.student.durations.add(e.duration);
        c.student.exams.add(e);
        return created(e.id);
    }

    /** The list entry of a quiz or exam whose id field equals the id. */
    static Map<String, Object> entry(List<Map<String, Object>> list, String field, long id, String what) {
        return list.stream().filter(m -> ((Number) m.get(field)).longValue() == id).findFirst().orElseThrow(() -> invalid(what));
    }

    static Object quizAnalysis(Call c, boolean withItems) {
        Store.Quiz q = quiz(access(c).student, c.lng("quiz"));
        Store.Duration d = session(c, 4);
        for (Call item : withItems ? c.objects("items") : List.<Call>of()) {
            Map<String, Object> season = entry(q.seasons, "season_id", item.lng("id1"), "items.id1 is not a season of the quiz");
            season.put("description", item.str("description"));
            List<Map<String, Object>> solved = new ArrayList<>();
            for (Call x : item.objects("items")) {
                int n = count(x, "count");
                d.questions += n;
                solved.add(obj("id", Store.nextId(), "studied_season_id", season.get("id"), "question_type", solved.size() + 1,
                        "count", String.valueOf(n), "correct_count", String.valueOf(count(x, "correct")),
                        "wrong_count", String.valueOf(count(x, "wrong"))));
            }
            season.put("season_solved_questions", solved);
        }
        q.analysisCount++;
        q.updatedAt = Store.stamp();
        c.student.durations.add(d);
        return created(q.id);
    }

    static Object examAnalysis(Call c, boolean withItems) {
        Store.Exam e = exam(access(c).student, c.lng("exam"));
        String rotbe = c.str("rotbe"), taraz = c.str("taraz");
        Store.Duration d = session(c, 5);
        for (Call item : withItems ? c.objects("items") : List.<Call>of()) {
            Map<String, Object> row = entry(e.books, "book_id", item.lng("id1"), "items.id1 is not a book of the exam");
            int n = count(item, "count");
            d.questions += n;
            row.put("count", String.valueOf(n));
            row.put("correct_count", String.valueOf(count(item, "correct")));
            row.put("wrong_count", String.valueOf(count(item, "wrong")));
            row.put("description", item.str("description"));
        }
        e.rotbe = rotbe;
        e.taraz = taraz;
        e.analysisCount++;
        e.updatedAt = Store.stamp();
        c.student.durations.add(d);
        return created(e.id);
    }

    static Store.Quiz quiz(Store.Student s, long id) {
        return s.quizzes.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> notFound("quiz"));
    }

    static Store.Exam exam(Store.Student s, long id) {
        return s.exams.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> notFound("exam"));
    }

    /** QuizAnalysisRes */
    static Map<String, Object> quizJson(Store.Quiz q) {
        Store.Book b = Store.book(q.bookId);
        return obj("id", q.id, "student_day_duration_id", q.duration.id, "book_id", q.bookId, "analysis_count", q.analysisCount,
                "created_at", q.createdAt, "updated_at", q.updatedAt, "book", obj("id", b.id, "name", b.name),
                "studied_seasons", q.seasons);
    }

    /** ExamAnalysisRes */
    static Map<String, Object> examJson(Store.Exam e) {
        return obj("id", e.id, "student_day_duration_id", e.duration.id, "exam_type", e.type, "is_one_book", e.one,
                "exam_content_type", e.content, "study_source_id", e.source, "name", e.name, "rotbe", e.rotbe,
                "taraz", e.taraz, "analysis_count", e.analysisCount, "created_at", e.createdAt, "updated_at", e.updatedAt,
                "study_source", Store.source(e.source), "exam_books", e.books);
    }

    /** Quizzes and exams by week, newest week first. */
    static Object quizExamList(Call c) {
        Store.Student s = access(c).student;
        List<Map<String, Object>> weeks = new ArrayList<>();
        for (Store.Week w : s.weeks.descendingMap().values()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Duration d : s.durations) {
                if (d.quiz == null && d.exam == null || Store.firstDayOfWeek(d.dayId) != w.firstDay) continue;
                Store.Quiz q = d.quiz;
                Store.Exam e = d.exam;
                rows.add(obj("id", d.id, "student_week_day_id", Store.day(s, d.dayId).id, "day_duration_type_id", d.type,
                        "from", d.from, "to", d.to, "created_at", d.createdAt, "updated_at", d.createdAt,
                        "quiz_duration", q == null ? null : obj("id", q.id, "student_day_duration_id", d.id,
                                "analysis_count", q.analysisCount, "book_id", q.bookId, "book_name", Store.book(q.bookId).name,
                                "created_at", q.createdAt),
                        "exam_duration", e == null ? null : obj("id", e.id, "student_day_duration_id", d.id,
                                "analysis_count", e.analysisCount, "name", e.name, "created_at", e.createdAt)));
            }
            if (!rows.isEmpty()) weeks.add(obj("id", w.id, "day_durations", rows));
        }
        return Main.ok(obj("count", weeks.size(), "weeks", weeks));
    }

    // ---- reports ----

    /** Seconds spent and questions solved on a day, from its sessions. */
    static long[] totals(Store.Student s, long dayId) {
        long seconds = 0, questions = 0;
        for (Store.Duration d : s.durations) {
            if (d.dayId != dayId) continue;
            seconds += d.seconds;
            questions += d.questions;
        }
        return new long[] {seconds, questions};
    }

    static Map<String, Object> report(Store.Student s, Store.Day d) {
        long[] totals = totals(s, d.dayId);
        return obj("id", d.id, "day_id", d.dayId, "time", clock(totals[0]), "question", (int) totals[1], "day", Store.dayInfo(d.dayId));
    }

    private PlanningApi() {}
}
