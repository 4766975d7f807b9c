/*
 * Shows a student's final-exam history for one selected tab, with a horizontal tab strip above a
 * vertical exam list. onViewCreated builds the tab entries and picks tab 1 when none is set. It
 * then either shows the empty message for a logged-out user or calls loadExams. loadExams
 * redisplays the held adapter when items is non-empty; otherwise it shows the spinner and enqueues
 * a cached history request, registered in the shared call registry under userKey so onDestroyView
 * can cancel it by the same key. onResume reloads only after the first resume and only when
 * refreshList is set.
 */
package ir.privitra.app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.FragmentBinding;
import unnamed.CachedCall;
import unnamed.CallRegistry;
import unnamed.AppContainer;
import unnamed.ExamLoadCallback;
import unnamed.ExamHistoryListType;
import unnamed.FinalExamAction;
import unnamed.IntentConsumer;
import unnamed.BaseFragment;
import unnamed.ExamHistoryRequest;
import unnamed.PlanningAlarmUtils;
import unnamed.Defaults;
import unnamed.ExamAdapter;
import unnamed.AdapterBase;
import unnamed.EduAdapter;
import unnamed.ApiClient;
import unnamed.AppSettings;
import unnamed.NeverFresh;
import unnamed.LazyValue;

public final class StudentFinalExamFragment extends BaseFragment {
   /**
    * Assigned to this fragment each time its view is created in onViewCreated.
    */
   public static StudentFinalExamFragment instance;
   public FragmentBinding binding;
   /**
    * Lazily computed key under which loadExams registers its request and onDestroyView cancels it;
    * both read the same LazyValue, so the two keys match.
    */
   public final LazyValue userKey = new LazyValue(new FinalExamAction(this, 0));
   /**
    * False from onDestroyView until the next onResume.
    */
   public boolean isActive = true;
   /**
    * -1 means no tab chosen yet; onViewCreated turns it into 1. Values 1 to 4 match the tab
    * entries, and 4 gets its own empty-state text.
    */
   public int selectedTab = -1;
   /**
    * Copied from FinalExamTabsFragment.finalExamId in onViewCreated and sent as the grade in both
    * the request and its cache key.
    */
   public int examGrade = -1;
   public final String emptyText = "";
   /**
    * Reused by loadExams when items is non-empty; if it is null there, loadExams only hides the
    * message text.
    */
   public ExamAdapter adapter;
   /**
    * A non-empty list makes loadExams skip the network and redisplay the adapter.
    */
   public ArrayList items = new ArrayList();
   /**
    * The first resume follows onViewCreated, which has already started a load, so nothing is
    * reloaded then.
    */
   public boolean isFirstOnResume = true;
   /**
    * When true at a later resume, the list is cleared and reloaded once, and the flag is reset.
    */
   public boolean refreshList;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // getBinding fails until this assignment has run.
      this.binding = FragmentBinding.inflate(inflater, container);
      return (ConstraintLayout) this.getBinding().root;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Marks the fragment inactive, then cancels whatever call is registered under userKey, such
      // as a pending history request from loadExams.
      this.isActive = false;
      MainActivity activity = MainActivity.instance;
      AppContainer.getCallRegistry().cancel((String) this.userKey.getValue());
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.isActive = true;
      if (this.isFirstOnResume) {
         Log.i("Restored!!!!", "onResume: isFragmentActive=true - isFirstOnResume=" + this.isFirstOnResume + " [FirstTime]");
         this.isFirstOnResume = false;
      } else {
         Log.i(
            "Restored!!!!",
            "onResume: isFragmentActive=true - isFirstOnResume=" + this.isFirstOnResume + " refreshList:" + this.refreshList + "[NOT FirstTime]"
         );
         if (this.refreshList) {
            this.refreshList = false;
            // Clearing items forces loadExams onto its network path, because it reuses the adapter
            // only when items is non-empty.
            this.items.clear();
            this.loadExams(this.selectedTab);
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      instance = this;
      // Read on every view creation, so a recreated view picks up the current exam id.
      this.examGrade = FinalExamTabsFragment.finalExamId;
      if (this.selectedTab == -1) {
         this.selectedTab = 1;
      }

      // Entries go in the order 4, 1, 2, 3, and the one whose id equals selectedTab is marked
      // selected; with the default tab 1, the second entry is selected. Each label matches
      // getMonthName for the same id.
      ArrayList<EduModel> eduModels = new ArrayList<>();
      boolean selected = this.selectedTab == 4;
      eduModels.add(new EduModel("\u0647\u0645\u0647", 4, selected, false, 8, null));
      selected = this.selectedTab == 1;
      eduModels.add(new EduModel("\u062e\u0631\u062f\u0627\u062f", 1, selected, false, 8, null));
      selected = this.selectedTab == 2;
      eduModels.add(new EduModel("\u0634\u0647\u0631\u06cc\u0648\u0631", 2, selected, false, 8, null));
      selected = this.selectedTab == 3;
      eduModels.add(new EduModel("\u062f\u06cc", 3, selected, false, 8, null));
      RecyclerView monthList = (RecyclerView) this.getBinding().monthList;
      this.requireContext();
      // Orientation 0 is horizontal, so the tabs scroll sideways.
      monthList.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));
      Context context = this.requireContext();
      IntentConsumer onMonthSelected = new IntentConsumer(16, this);
      monthList.setAdapter(new EduAdapter(eduModels, context, onMonthSelected));
      RecyclerView.Adapter tabAdapter = monthList.getAdapter();
      // Scrolls to the adapter's selected position so the selected tab is visible even when it
      // starts off-screen.
      monthList.scrollToPosition(((EduAdapter) tabAdapter).selectedPosition);
      Base app = Base.instance;
      // A logged-out user gets the empty message and no request is made.
      if (!AppSettings.isLoggedIn()) {
         this.showEmptyMessage();
         return;
      }
      this.loadExams(this.selectedTab);
   }

   /**
    * Returns the view binding, failing through PlanningAlarmUtils.throwUninitialized when
    * onCreateView has not set it.
    */
   public final FragmentBinding getBinding() {
      FragmentBinding binding = this.binding;
      if (binding == null) {
         PlanningAlarmUtils.throwUninitialized("binding");
         throw null;
      }
      return binding;
   }

   /**
    * Maps tab ids 1 to 4 to their label text; any other value, including -1, gets a separate
    * fallback string. The empty-state messages use it.
    */
   public final String getMonthName(int month) {
      String name;
      switch (month) {
         case 1:
            name = "\u062e\u0631\u062f\u0627\u062f";
            break;
         case 2:
            name = "\u0634\u0647\u0631\u06cc\u0648\u0631";
            break;
         case 3:
            name = "\u062f\u06cc";
            break;
         case 4:
            name = "\u0647\u0645\u0647";
            break;
         default:
            name = "\u0645\u0627\u0647 \u062a\u0639\u0631\u06cc\u0641 \u0646\u0634\u062f\u0647";
      }

      return name;
   }

   /**
    * With items empty, shows the spinner and enqueues a request for this month; with items
    * present, hides the spinner, reattaches the existing adapter to a vertical list and updates
    * the message text.
    */
   public final void loadExams(int month) {
      if (this.items.size() != 0) {
         this.showLoading(false);
         ((RecyclerView) this.getBinding().examList).setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
         ((RecyclerView) this.getBinding().examList).setAdapter(this.adapter);
         ExamAdapter examAdapter = this.adapter;
         if (examAdapter != null) {
            ArrayList exams = examAdapter.exams;
            // An adapter with no exams shows the message: tab 4 gets a fixed text, and every other
            // tab gets a text built around getMonthName(month).
            if (exams != null && exams.size() == 0) {
               // Visibility 0 is VISIBLE and 8 is GONE; each is set only when the view is not
               // already in that state.
               if (((TextView) this.getBinding().messageText).getVisibility() != 0) {
                  ((TextView) this.getBinding().messageText).setVisibility(0);
               }
               if (this.selectedTab == 4) {
                  ((TextView) this.getBinding().messageText)
                     .setText("\u062d\u062f\u0627\u0642\u0644 \u062f\u0631 \u06cc\u06a9 \u0627\u0645\u062a\u062d\u0627\u0646 \u0634\u0631\u06a9\u062a \u06a9\u0646\u06cc\u062f!");
                  return;
               }
               ((TextView) this.getBinding().messageText)
                  .setText("\u062f\u0631 \u0647\u06cc\u0686 \u0627\u0645\u062a\u062d\u0627\u0646\u06cc \u0627\u0632 \u0627\u0645\u062a\u062d\u0627\u0646\u0627\u062a "
                     + this.getMonthName(month)
                     + " \u0645\u0627\u0647 \u0634\u0631\u06a9\u062a \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f!");
               return;
            }
         }

         // Reached when the adapter is null, its exam list is null, or it holds exams.
         if (((TextView) this.getBinding().messageText).getVisibility() != 8) {
            ((TextView) this.getBinding().messageText).setVisibility(8);
         }
         return;
      }

      // Network path: the spinner stays up until the callback handles the result.
      this.showLoading(true);
      MainActivity activity = MainActivity.instance;
      CallRegistry calls = AppContainer.getCallRegistry();
      String key = (String) this.userKey.getValue();
      ApiClient client = AppContainer.getApiClient();
      Base app = Base.instance;
      String authorization = AppSettings.getAuthorizationHeader();
      int grade = this.examGrade;
      NeverFresh policy = Defaults.DEFAULT_SPRING;
      // The cache key joins the authorization header with a string such as "exam-history:3:2:1"
      // for grade 3 and month 2, so each user, grade and month is cached separately.
      String cacheKey = ApiClient.cacheKey(authorization, "exam-history:" + grade + ":" + month + ":1");
      Type type = new ExamHistoryListType().type;
      CachedCall call = client.cachedCall(cacheKey, type, policy, new ExamHistoryRequest(client, authorization, grade, month, 0));
      // Registered before enqueue so that a cancel from onDestroyView can already find the call.
      calls.register(key, call);
      String callKey = (String) this.userKey.getValue();
      FinalExamAction onLoaded = new FinalExamAction(this, 1);
      // The callback receives the month and the same registry key, plus the FinalExamAction built
      // just above.
      call.enqueue(new ExamLoadCallback(this, month, callKey, onLoaded, 2));
   }

   /**
    * The spinner is VISIBLE while loading and GONE otherwise. The list is made INVISIBLE (4), not
    * GONE, so it keeps its layout space. After loading, the list is made visible again only when
    * actionButton is not VISIBLE.
    */
   public final void showLoading(boolean isLoading) {
      ((ProgressBar) this.getBinding().progressBar).setVisibility(isLoading ? 0 : 8);
      if (isLoading) {
         ((RecyclerView) this.getBinding().examList).setVisibility(4);
         return;
      }
      if (((MaterialButton) this.getBinding().actionButton).getVisibility() != 0) {
         ((RecyclerView) this.getBinding().examList).setVisibility(0);
      }
   }

   /**
    * Same texts as the empty case in loadExams, but the month comes from selectedTab rather than a
    * parameter.
    */
   public final void showEmptyMessage() {
      this.showLoading(false);
      if (((TextView) this.getBinding().messageText).getVisibility() != 0) {
         ((TextView) this.getBinding().messageText).setVisibility(0);
      }
      if (this.selectedTab == 4) {
         ((TextView) this.getBinding().messageText)
            .setText("\u062d\u062f\u0627\u0642\u0644 \u062f\u0631 \u06cc\u06a9 \u0627\u0645\u062a\u062d\u0627\u0646 \u0634\u0631\u06a9\u062a \u06a9\u0646\u06cc\u062f!");
         return;
      }
      ((TextView) this.getBinding().messageText)
         .setText("\u062f\u0631 \u0647\u06cc\u0686 \u0627\u0645\u062a\u062d\u0627\u0646\u06cc \u0627\u0632 \u0627\u0645\u062a\u062d\u0627\u0646\u0627\u062a "
            + this.getMonthName(this.selectedTab)
            + " \u0645\u0627\u0647 \u0634\u0631\u06a9\u062a \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f!");
   }
}
