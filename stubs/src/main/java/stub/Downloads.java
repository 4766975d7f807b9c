// Stand-in for the app's backend, which cannot be had: the files the app downloads or opens, served
// from the small placeholders in stubs/files at the paths of the app's fixed URLs (host replaced by
// this server), and the page a purchase points at (payments are not rebuilt).
package stub;

import static stub.Main.obj;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

final class Downloads {
    record Content(byte[] bytes, String type) {}

    static final Map<String, String[]> FIXED = Map.of(
            "/dbdownload1405.php", new String[] {"words.zip", "application/zip"},
            "/app/App.apk", new String[] {"App.apk", "application/vnd.android.package-archive"},
            "/app/Release.apk", new String[] {"Release.apk", "application/vnd.android.package-archive"},
            "/app/help1.mp4", new String[] {"help1.mp4", "video/mp4"},
            "/app/help2.mp4", new String[] {"help2.mp4", "video/mp4"},
            "/app/help3.mp4", new String[] {"help3.mp4", "video/mp4"},
            "/app/book.png", new String[] {"book.png", "image/png"});

    /** The answer for a file path, or null when the path belongs to the API. */
    static Main.Reply serve(HttpExchange ex, String path) {
        String[] fixed = FIXED.get(path);
        if (fixed != null) return file(fixed[0], fixed[1]);
        // /v1/api/student/download/fe/{id}/{content}: every final exam gets the same placeholder PDF
        if (path.matches("/v1/api/student/download/fe/[0-9]+/[0-9]+")) {
            long content = Long.parseLong(path.substring(path.lastIndexOf('/') + 1));
            long id = Long.parseLong(path.split("/")[6]);
            if (Store.finalExam(content) == null && Store.finalExam(id) == null) throw Main.notFound("final exam");
            return file("final-exam.pdf", "application/pdf");
        }
        // /app/barom/{book id}.pdf: the answer key (barom) of a book, one placeholder PDF for every book
        if (path.matches("/app/barom/[0-9]+\\.pdf")) {
            if (Store.book(Long.parseLong(path.replaceAll("[^0-9]", ""))) == null) throw Main.notFound("book");
            return file("barom.pdf", "application/pdf");
        }
        if (path.equals("/v1/privacy/b1.php")) {
            Content page = read("b1.php", "text/html; charset=utf-8");
            String accept = ex.getRequestHeaders().getFirst("Accept");
            if (accept != null && accept.contains("application/json")) {
                // the app reads this page as a MyItem and shows its name as the text
                String text = new String(page.bytes(), StandardCharsets.UTF_8).replaceAll("(?s)<!--.*?-->", "")
                        .replaceAll("(?s)<(head|style)>.*?</\\1>", "").replaceAll("<[^>]+>", "")
                        .replaceAll("[ \\t]+", " ").replaceAll("\\s*\\n\\s*", "\n").trim();
                return new Main.Reply(200, obj("id", 1, "name", text));
            }
            return new Main.Reply(200, page);
        }
        if (path.matches("/pay/[0-9]+")) {
            String html = "<!doctype html><html lang=\"fa\" dir=\"rtl\"><meta charset=\"utf-8\"><title>پرداخت</title>"
                    + "<body><h1>پرداخت در دسترس نیست</h1><p>Payments are not rebuilt in this stand-in for the app's backend: "
                    + "nothing was charged and nothing was activated.</p></body></html>";
            return new Main.Reply(200, new Content(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
        }
        return null;
    }

    static Main.Reply file(String name, String type) {
        return new Main.Reply(200, read(name, type));
    }

    static Content read(String name, String type) {
        Path p = Main.filesDir().resolve(name);
        if (!Files.isRegularFile(p)) throw Main.notFound(name + " in " + Main.filesDir());
        try {
            return new Content(Files.readAllBytes(p), type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Downloads() {}
}
