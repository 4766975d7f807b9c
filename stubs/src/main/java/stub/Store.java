// Stand-in for the app's backend, which cannot be had: the seed data (read from seed.json) and the
// state kept in memory while the server runs (students, tokens, planning, studies, results, ...).
package stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the seed data parsed once from seed.json on the class path, plus each student's state,
 * looked up by bearer token or by phone and kept only in memory while the process runs; every
 * stored row takes its id from one shared counter, and a day id is an epoch day counted in the
 * Tehran zone, with weeks starting on Saturday.
 */
final class Store {
    static final Object LOCK = new Object();
    static final ZoneId ZONE = ZoneId.of("Asia/Tehran");
    static final SecureRandom RANDOM = new SecureRandom();
    static final Seed SEED = loadSeed();

    // ---- seed (shapes of seed.json) ----

    static final class Seed {
        App app;
        List<Named> edus, study_sources;
        List<Province> provinces;
        List<Book> books;
        List<FinalExam> final_exams;
        PlanningProduct planning_product;
        List<FeProduct> final_exam_products;
        List<Discount> discount_codes;
    }

    static final class App { int latest_version; int min_version; String changes; }
    static class Named { long id; String name; }
    static final class Province extends Named { List<County> counties = List.of(); }
    static final class County extends Named { List<Named> districts = List.of(); }

    static final class Book {
        long id; int edu_id; String name; int is_general; String book_group_id; List<Named> seasons = List.of();
    }

    static final class FinalExam {
        long id; long book_id; int month; String year; int is_free; int duration; String description;
        List<Question> questions = List.of();
    }

    static final class Question { long id; String question_number; double point; }

    static final class PlanningProduct {
        long product_id; int trial_days; Map<String, Object> information; List<Subscription> subscriptions = List.of();
    }

    static final class Subscription {
        long pp_id; String name; String sku; int days; long original_price; Long discount_price; int is_direct_gateway;
    }

    static final class FeProduct {
        long p_id; long pp_id; String sku; String name; String original_price; String discount_price; int is_direct_gateway;
    }

    static final class Discount { long id; String code; Integer percent; Long amount; List<Long> pp_ids = List.of(); }

    static Seed loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is missing from the class path");
            return Main.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Book book(long id) { return SEED.books.stream().filter(b -> b.id == id).findFirst().orElse(null); }

    static Named season(Book b, long id) {
        return b == null ? null : b.seasons.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    static FinalExam finalExam(long id) { return SEED.final_exams.stream().filter(f -> f.id == id).findFirst().orElse(null); }
    static Named edu(long id) { return SEED.edus.stream().filter(e -> e.id == id).findFirst().orElse(null); }

    /** The numbers in a text such as "7" or "7,10" ({edus} in paths). */
    static List<Long> numbers(String text) {
        return java.util.Arrays.stream(text.split("[^0-9]+")).filter(x -> !x.isEmpty()).map(Long::valueOf).toList();
    }

    static Map<String, Object> item(Named n) { return n == null ? null : Main.obj("id", n.id, "name", n.name); }

    static Map<String, Object> source(int id) {
        Named n = SEED.study_sources.stream().filter(s -> s.id == id).findFirst().orElse(null);
        return Main.obj("id", id, "name", n != null ? n.name : null);
    }

    // ---- state ----

    static long lastId = 1000;
    static long nextId() { return ++lastId; }
    static final Map<String, Student> BY_TOKEN = new HashMap<>();
    static final Map<String, Student> BY_PHONE = new HashMap<>();
    static final Map<String, LoginCode> CODES = new HashMap<>();
    static final class LoginCode { String code; long madeAt; boolean used; }

    /** Every stored thing has an id (one counter for all) and a creation time. */
    static class Row { final long id = nextId(); final String createdAt = stamp(); String updatedAt = createdAt; }

    static final class Student extends Row {
        String phone, firstName, lastName, birthday, imageUrl;
        Integer edu, gender;
        Long provinceId, countyId, districtId;
        final Map<String, Object> device = new LinkedHashMap<>();
        Long planningActiveTo; // the last day (day id) planning access covers
        String planningSince;
        boolean trialUsed;
        final Map<Long, String> ownedProducts = new LinkedHashMap<>(); // p_id -> created_at; no payment fills it
        final List<Map<String, Object>> payments = new ArrayList<>(), purchaseAttempts = new ArrayList<>(); // none is ever paid
        final TreeMap<Long, Week> weeks = new TreeMap<>(); // by first day id (a Saturday)
        final TreeMap<Long, Day> days = new TreeMap<>();   // by day id
        final List<Duration> durations = new ArrayList<>();
        final List<Quiz> quizzes = new ArrayList<>();
        final List<Exam> exams = new ArrayList<>();
        final List<Support> support = new ArrayList<>();
        final List<Result> results = new ArrayList<>();

        boolean hasPlanning() { return planningActiveTo != null && today() <= planningActiveTo; }
    }

    static final class Week extends Row { long firstDay; }
    static final class Day extends Row { long weekId, dayId; String goal; final List<Task> tasks = new ArrayList<>(); }

    static final class Task extends Row {
        Day day;
        int type, done;
        Long bookId;
        List<Long> seasons = new ArrayList<>();
        String from, to, time, text;
    }

    /** A timed session of today: 1 study, 2 quiz, 3 exam, 4 quiz analysis, 5 exam analysis. */
    static final class Duration extends Row {
        long dayId, seconds;
        int type, questions;
        String from, to;
        Quiz quiz;
        Exam exam;
    }

    static final class Quiz extends Row {
        Duration duration;
        long bookId;
        int source, questionType, analysisCount;
        final List<Map<String, Object>> seasons = new ArrayList<>();
    }

    static final class Exam extends Row {
        Duration duration;
        int one, content, type, source, analysisCount;
        String name, rotbe, taraz;
        final List<Map<String, Object>> books = new ArrayList<>();
    }

    static final class Support extends Row { String message; Long parentId, userId; int roleId; }

    static final class Result extends Row {
        long finalExam, book;
        Double point;
        final Map<Long, Double> items = new LinkedHashMap<>();
    }

    static Student byAuthorization(String header) {
        return header == null || !header.startsWith("Bearer ") ? null : BY_TOKEN.get(header.substring(7).trim());
    }

    static String newToken() {
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        return java.util.HexFormat.of().formatHex(b);
    }

    /** The planning day of a student for a day id, made on first use together with its week. */
    static Day day(Student s, long dayId) {
        Day d = s.days.get(dayId);
        if (d == null) {
            Week w = s.weeks.computeIfAbsent(firstDayOfWeek(dayId), k -> new Week());
            w.firstDay = firstDayOfWeek(dayId);
            d = new Day();
            d.weekId = w.id;
            d.dayId = dayId;
            s.days.put(dayId, d);
        }
        return d;
    }

    static List<Day> week(Student s, long firstDay) {
        List<Day> out = new ArrayList<>();
        for (int i = 0; i < 7; i++) out.add(day(s, firstDay + i));
        return out;
    }

    static Week weekById(Student s, long weekId) {
        return s.weeks.values().stream().filter(w -> w.id == weekId).findFirst().orElse(null);
    }

    // ---- calendar: a day id is the number of days since 1970-01-01; weeks start on Saturday ----

    static long today() { return LocalDate.now(ZONE).toEpochDay(); }

    static long firstDayOfWeek(long dayId) {
        int dow = LocalDate.ofEpochDay(dayId).getDayOfWeek().getValue(); // Mon=1 .. Sat=6, Sun=7
        return dayId - (dow + 1) % 7;
    }

    static final String[] FA_DAYS = {"دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه", "یکشنبه"};
    static String faName(long dayId) { return FA_DAYS[LocalDate.ofEpochDay(dayId).getDayOfWeek().getValue() - 1]; }

    /** Solar Hijri date as yyyy/MM/dd (the usual arithmetic conversion). */
    static String jalali(long dayId) {
        LocalDate g = LocalDate.ofEpochDay(dayId);
        int gy = g.getYear(), gm = g.getMonthValue(), gd = g.getDayOfMonth();
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }

    static Map<String, Object> dayInfo(long dayId) {
        return Main.obj("id", dayId, "jalali_date", jalali(dayId), "fa_name", faName(dayId));
    }

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** created_at / updated_at as the app parses them: UTC with milliseconds and a trailing Z. */
    static String stamp() { return STAMP.format(Instant.now()); }
    private Store() {}
}
