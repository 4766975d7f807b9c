/*
 * Handles a Retrofit response in one of two modes chosen by kind. Kind 0 refills a
 * ChaptersFragment's chapter list from the books in a SeasonsRes body, marks each as selected by
 * name or id, and shows an empty or retry message. Any other kind completes a planning-task
 * deletion in a WeeklyPlanningFragment. The fields first and second carry values for each mode:
 * the selected id set and name set for chapters, or the planning id and a QuestionCountListener
 * for deletion. In deletion mode the listener is invoked with true or false on every outcome.
 */
package unnamed

import retrofit2.Call
import retrofit2.Response

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import ir.privitra.app.MainActivity
import ir.privitra.app.WeeklyPlanningFragment
import ir.privitra.app.model.res.PlanningDayRes
import ir.privitra.app.model.res.SeasonsRes
import java.util.ArrayList

// kind 0 loads the chapters of a book; any other kind deletes a planning task.
class DeleteTaskCallback(
    val fragment: BaseFragment,
    val first: Any?,
    val second: Any?,
    tag: String,
    owner: Any?,
    val kind: Int
) : BaseCallback(tag, owner, true) {
    override fun onSuccess(call: Call<*>, response: Response<*>) {
        when (this.kind) {
            0 -> {
                val fragment = this.fragment as ChaptersFragment
                val binding = fragment.binding
                (binding.progressBar as ProgressBar).visibility = View.GONE
                val chapters = fragment.chapters
                // The list is cleared first, so a repeated response replaces the chapters instead
                // of appending to them.
                chapters.clear()
                // A null body, data or books list gives an empty list, which leads to the
                // empty-text message below.
                val books = (response.body() as SeasonsRes?)?.data?.books ?: emptyList()
                val partialNames = this.second as Set<*>
                val selectedIds = this.first as Set<*>
                val mapped = ArrayList<ChapterItem>()
                for (book in books) {
                    val id = book?.id
                    val name = book?.name
                    // Books without an id or a name, or with a blank name such as "  ", are
                    // dropped.
                    if (id != null && name != null && !name.isBlank()) {
                        val normalizedName = name.trim()
                        // Names take precedence over ids when any are given
                        val selected = if (partialNames.isNotEmpty()) {
                            // Matching uses the trimmed name, so a book named " Algebra " is
                            // selected when the set holds "Algebra". In this case the id set is
                            // not consulted, even if it contains this id.
                            partialNames.contains(name.trim())
                        } else {
                            selectedIds.contains(id)
                        }
                        mapped.add(ChapterItem(id, 8, normalizedName, selected))
                    }
                }
                chapters.addAll(mapped)
                (binding.recyclerView as RecyclerView).adapter?.notifyDataSetChanged()
                // This check runs after addAll, so the message appears only when no book passed
                // the filter.
                if (chapters.isEmpty()) {
                    (binding.emptyText as TextView).visibility = View.VISIBLE
                    (binding.emptyText as TextView).setText("فصلی برای این کتاب یافت نشد.")
                }
                fragment.onChaptersLoaded()
            }
            else -> {
                val callback = this.second as QuestionCountListener
                val planningId = this.first as Long
                val questionsFragment = this.fragment as WeeklyPlanningFragment
                val raw = response.raw()
                // Retrofit calls onSuccess for non-2xx statuses as well, so server refusals are
                // handled here.
                if (!raw.isSuccessful) {
                    val errText = response.errorBody()
                    val body = errText?.string() ?: ""
                    // Only a 403 whose error body contains "past", in any letter case, gets the
                    // dialog. Every other failure status gets a long toast.
                    if (raw.code == 403 && body.contains("past", true)) {
                        val activity = MainActivity.instance
                        AppContainer.showMessage(
                            0,
                            28,
                            "امکان حذف کار وجود ندارد",
                            "این کار مربوط به گذشته است و امکان ویرایش یا حذف آن وجود ندارد."
                        )
                    } else {
                        Toast.makeText(
                            questionsFragment.requireContext(),
                            "حذف کار انجام نشد؛ دوباره تلاش کنید.",
                            1
                        ).show()
                    }
                    // Returns after reporting false, so neither the alarm utility nor the local
                    // day list is touched.
                    callback.invoke(false)
                    return
                }
                PlanningAlarmUtils.onTaskDeleted(questionsFragment.requireContext(), planningId)
                // Builds copies of the days with the deleted task filtered out by studentTaskId
                // through idsEqual. A null planningDays stays null, and a day with null dayTasks
                // keeps null.
                @Suppress("UNCHECKED_CAST")
                val days = (questionsFragment.planningDays as List<PlanningDayRes>?)?.map { day ->
                    day.copy(
                        dayTasks = day.dayTasks?.filter { task ->
                            !PlanningAlarmUtils.idsEqual(task.studentTaskId, planningId)
                        }
                    )
                }
                // The list is assigned before loadDayTasks(false) and the listener call, so both
                // run after the task is gone from planningDays.
                questionsFragment.planningDays = days
                questionsFragment.loadDayTasks(false)
                callback.invoke(true)
                Toast.makeText(questionsFragment.requireContext(), "کار حذف شد.", 0).show()
            }
        }
    }

    override fun onFailure(call: Call<*>, t: Throwable) {
        when (this.kind) {
            0 -> {
                // A failed chapter load hides the progress bar and turns the empty text into a tap
                // target that runs RetryClick for this fragment.
                val fragment = this.fragment as ChaptersFragment
                val binding = fragment.binding
                (binding.progressBar as ProgressBar).visibility = View.GONE
                (binding.emptyText as TextView).visibility = View.VISIBLE
                (binding.emptyText as TextView).setText("دریافت فصل\u200cها ناموفق بود؛ برای تلاش دوباره لمس کنید.")
                (binding.emptyText as TextView).setOnClickListener(RetryClick(fragment, 2))
            }
            else -> {
                val callback = this.second as QuestionCountListener
                // The listener gets false, as on the non-2xx path in onSuccess.
                callback.invoke(false)
                Toast.makeText(
                    (this.fragment as WeeklyPlanningFragment).requireContext(),
                    "حذف کار انجام نشد؛ اتصال اینترنت را بررسی کنید.",
                    1
                ).show()
            }
        }
    }
}
