/*
 * Runs the weekly plan end to end against AppHarness's server, with the plan routes backed by the
 * `tasks` map. Adds, edits and deletes that the app sends therefore change what the next
 * `/planning/days` answer lists. `answerThePlan` builds the week report and the day from today's
 * epoch day, so the plan always has a day dated today, and `forgetThePlan` removes those routes
 * afterwards. The helpers work the UI by text and raw view ids: `footer` finds today's add link,
 * `addTask` fills and submits the task form, and `rowMenu` picks an item from a task row's popup
 * menu.
 */
package ir.privitra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ir.privitra.app.AppHarness.find;
import static ir.privitra.app.AppHarness.requests;
import static ir.privitra.app.AppHarness.routes;
import static ir.privitra.app.AppHarness.shows;
import static ir.privitra.app.AppHarness.signedIn;
import static ir.privitra.app.AppHarness.start;
import static ir.privitra.app.AppHarness.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The weekly plan: a day from today on takes new tasks, and each task can be edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeeklyPlanTest {
    /** Today's tasks as the server holds them: id to text. */
    private final Map<Long, String> tasks = new TreeMap<>();

    /**
     * Runs once per class; the server and its `routes` map are static and shared with the other
     * test classes.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Before
    public void answerThePlan() {
        AppHarness.forgetRequests();
        // Today's epoch day serves as both `day_id` and the nested day's id, so the report and the
        // days answer name the same day.
        long today = java.time.LocalDate.now().toEpochDay();
        routes.put("/planning/c_w_report", body -> "[{\"id\":1,\"day_id\":" + today + ",\"day\":{\"id\":" + today
                + ",\"jalali_date\":\"1405/09/24\"}}]");
        routes.put("/planning/days", body -> {
            StringBuilder rows = new StringBuilder();
            // A comma goes before every row but the first, and an empty map gives an empty
            // `day_tasks` array. The TreeMap lists the rows by id.
            tasks.forEach((id, text) -> rows.append(rows.length() == 0 ? "" : ",").append("{\"id\":").append(id)
                    .append(",\"task\":\"").append(text).append("\",\"is_done\":0,\"student_task_type_id\":7}"));
            // The row id 9 is the day id that `addTask` expects to arrive as `studentWeekDayId`.
            return "[{\"id\":9,\"student_week_id\":3,\"day_id\":" + today + ",\"day_tasks\":[" + rows + "]}]";
        });
        routes.put("/planning/add_task", body -> {
            // A new id is 20 plus the current count, so the first add gets 20 and the second 21,
            // as the test asserts.
            tasks.put(20L + tasks.size(), JsonParser.parseString(body).getAsJsonObject().get("task").getAsString());
            return "{\"message\":\"successful\",\"data\":{\"id\":1}}";
        });
        routes.put("/planning/edit_task", body -> {
            JsonObject task = JsonParser.parseString(body).getAsJsonObject();
            // An edit overwrites the text under the id sent in the body.
            tasks.put(task.get("id").getAsLong(), task.get("task").getAsString());
            return "{\"message\":\"successful\",\"data\":{\"id\":1}}";
        });
        routes.put("/planning/delete_task", body -> {
            tasks.remove(JsonParser.parseString(body).getAsJsonObject().get("id").getAsLong());
            return "{\"message\":\"successful\",\"data\":{\"id\":1}}";
        });
    }

    @After
    public void forgetThePlan() {
        // Removes only this class's routes, leaving the shared map to the other test classes.
        routes.keySet().removeAll(java.util.List.of("/planning/c_w_report", "/planning/days", "/planning/add_task",
                "/planning/edit_task", "/planning/delete_task"));
    }

    @Test
    public void aStudentAddsTwoTasksToTodayEditsOneAndDeletesTheOther() throws Exception {
        // A phone's height, so that a day's list shows its two tasks and its footer.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        signedIn();
        // An account of its own, so that its cached answers and today's id stay apart from other tests'.
        AppHarness.prefs().edit().putString("student_token", "w").commit();
        MainActivity activity = start();
        activity.findViewById(2131362022).performClick();
        // The plan loads after the tab click, so the test polls until today's footer can be found.
        waitFor(() -> footer(activity) != null);

        addTask(activity, "Algebra");
        addTask(activity, "Physics");
        // Both adds reached the route, in order, with the ids 20 and 21.
        assertEquals(Map.of(20L, "Algebra", 21L, "Physics"), tasks);

        // Item 0 opens the form already filled with the row's text, which the next lines check and
        // replace.
        rowMenu(activity, "Algebra", 0);
        waitFor(() -> activity.findViewById(2131362200) != null);
        EditText description = activity.findViewById(2131362200);
        assertEquals("Algebra", description.getText().toString());
        description.setText("Algebra 2");
        activity.findViewById(2131362092).performClick();
        waitFor(() -> shows(activity, "Algebra 2") && shows(activity, "Physics"));

        rowMenu(activity, "Physics", 1);
        // Delete asks for confirmation in a dialog, whose button is found by its label in the
        // latest dialog's window.
        View delete = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u062d\u0630\u0641");
        delete.performClick();
        waitFor(() -> !shows(activity, "Physics"));
        // After the delete, the server holds only the edited task.
        assertEquals(Map.of(20L, "Algebra 2"), tasks);
        assertTrue(requests.contains("/v1/api/student/planning/delete_task"));
    }

    /** Today's footer opens the task form for the day; a non-study task with its text is sent. */
    private static void addTask(MainActivity activity, String text) throws InterruptedException {
        footer(activity).performClick();
        // The test waits for both the field and its adapter, because the item lookup below needs
        // the adapter.
        waitFor(() -> activity.findViewById(2131362914) != null
                && ((AutoCompleteTextView) activity.findViewById(2131362914)).getAdapter() != null);
        assertEquals(9L, activity.navController.getCurrentBackStackEntry().getArguments().getLong("studentWeekDayId"));
        AutoCompleteTextView type = activity.findViewById(2131362914);
        // `setText(…, false)` sets the text without filtering or opening the dropdown. Setting
        // text doesn't fire item selection, so the listener is called directly with position 7.
        type.setText(type.getAdapter().getItem(7).toString(), false);
        type.getOnItemClickListener().onItemClick(null, type, 7, 7);
        ((EditText) activity.findViewById(2131362200)).setText(text);
        activity.findViewById(2131362092).performClick();
        // After saving, the test waits for both the new text and the footer, because the list is
        // rebuilt before the next add.
        waitFor(() -> shows(activity, text) && footer(activity) != null);
    }

    /** Today's "add task" at the end of its list on the weekly plan. */
    private static View footer(MainActivity activity) {
        View days = activity.findViewById(2131362190);
        // Returns null while the days list isn't on screen, so callers can poll it with `waitFor`.
        return days == null ? null : find(days, "\u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u0627\u0631");
    }

    /** The row's action button, then the menu's edit (0) or delete (1). */
    private static void rowMenu(MainActivity activity, String text, int item) {
        View row = find(activity.getWindow().getDecorView(), text);
        // Climbs from the matched text up its parents until it reaches the view that holds the
        // row's action button.
        while (row.findViewById(2131362081) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(2131362081).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow's listener is called directly with the chosen item, rather than going through
        // a click on the popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
    }
}
