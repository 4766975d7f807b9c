/*
 * Shows an exam PDF inside a fragment and, based on a mode read from the navigation arguments,
 * layers a countdown display, self-grading buttons or a review over it. onCreateView binds the
 * layout into a SearchFieldHolder. onViewCreated parses the content path, then opens an already
 * stored PDF through showPdf or starts a download dialog. showPdf launches a lifecycle-scoped job
 * and prepares the mode: 2 shows the timer, 3 loads questions and wires grading buttons, 4 loads a
 * review, 5 may start a DelayedUiRefresh thread. Loads and the exam save are registered under
 * getCacheKey(), and onDestroyView cancels them along with the job and the timer.
 */
package ir.privitra.app;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.pdfview.PDFView;

import ir.privitra.app.model.req.Item;
import ir.privitra.app.model.req.SaveStudentExamReq;
import ir.privitra.app.model.res.ActivateProductRes;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.DialogClickListener;
import unnamed.StringUtils;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.CallHandle;
import unnamed.ViewUtils;
import unnamed.Logger2;
import unnamed.SearchFieldHolder;
import unnamed.ActionClickListener2;
import unnamed.MultiActionClickListener;
import unnamed.AlertDialogBuilder;
import retrofit2.Call;
import unnamed.StringUtilsKt;
import unnamed.ScopeProvider;
import unnamed.CachedCall;
import unnamed.ViewModelOwnerSupplier;
import unnamed.ClickDispatcher;
import unnamed.CallRegistry;
import unnamed.FragmentSupplier;
import unnamed.CacheLoader;
import unnamed.QuestionPointResList;
import unnamed.FileDownloadDialog;
import unnamed.AppContainer;
import unnamed.ShowFinalExamRunnable;
import unnamed.StringUtils2;
import kotlinx.coroutines.Job;
import unnamed.FinalExamClickListener;
import unnamed.ExamClickListener;
import androidx.navigation.NavArgsLazy;
import unnamed.PdfListAdapter;
import unnamed.BaseBackPressedCallback;
import unnamed.ExamSaveClickListener;
import unnamed.BaseFragment;
import unnamed.ReviewClickListener;
import unnamed.ReviewTypeToken;
import unnamed.ImageSource;
import unnamed.DelayedUiRefresh;
import unnamed.StateCollector;
import unnamed.PlanningAlarmUtils;
import unnamed.Defaults;
import unnamed.ExamDialogClickHandler;
import unnamed.PdfViewStateProvider;
import unnamed.PdfStorage;
import unnamed.ViewFinder;
import unnamed.ExamCorrectionClickListener;
import unnamed.ShowExamCallback;
import unnamed.ApiClient;
import unnamed.MultiCallbackAdapter;
import unnamed.AppSettings;
import unnamed.ViewLongClickListener;
import unnamed.NeverFresh;
import unnamed.ExamArgs;
import unnamed.LazyValue;

/**
 * Every field is public, so any class can read or change it. Fields such as startMinutes,
 * countDownTimer, questions and studentGrades are read here but never assigned in this class, so
 * their values come only from that outside access or from the constructor.
 */
public final class ShowFinalExamFragment extends BaseFragment {
    /**
     * Set to true only in onClickButton, when the screen switches from the timed exam to grading.
     */
    public boolean examEnded;
    /**
     * Assigned once in onCreateView after every required view is found; read through getBinding(),
     * which throws while it is still null.
     */
    public SearchFieldHolder binding;
    /**
     * Set to true before each network load or save starts; nothing in this class clears it.
     */
    public boolean loading;
    /**
     * Cancelled in showCorrectionDialog, and in onDestroyView when mode is 2; it is never created
     * in this class.
     */
    public CountDownTimer countDownTimer;
    /**
     * Handle of the coroutine started in showPdf; any earlier job is cancelled before a new one is
     * launched, and onDestroyView cancels it and sets it to null.
     */
    public Job loadJob;
    /**
     * Boxed Long that stays null until showPdf parses it from contentPath in modes 3 and 4;
     * loadReview unboxes it, so it must run after that parse.
     */
    public Long reviewId;
    /**
     * Items summed by getTotalScore; accessed through getStudentGrades(), which throws while this
     * is null.
     */
    public ArrayList studentGrades;
    /**
     * Read through getQuestions(), which throws while this is still null.
     */
    public List questions;
    /**
     * Assigned only in mode 2, from the part of contentPath after the comma; the timer text and
     * showFinishDialog unbox it, so other modes must not reach them.
     */
    public Long examMinutes;
    /**
     * Lazily computed key, shared by every call registered in the call registry and by the cancel
     * in onDestroyView, so all of them refer to the same entry.
     */
    public final LazyValue cacheKey;
    /**
     * Set to true in onResume and to false in onDestroyView; showPdf starts the mode 1 thread only
     * while it is true.
     */
    public boolean active;
    /**
     * Both ids stay -1 until onViewCreated copies them from the navigation arguments.
     */
    public int examId;
    public int contentId;
    /**
     * Starts as the raw argument string; modes 5 and 2 replace it with only its first part after
     * splitting.
     */
    public String contentPath;
    public int lastStatus;
    public String filePath;
    /**
     * Selects the screen behaviour. It is -1 until onViewCreated reads the arguments, and
     * onClickButton changes it from the exam mode to 3.
     */
    public int mode;
    public boolean canAnswer;
    /**
     * Starts at -1; showFinishDialog subtracts it from examMinutes.
     */
    public long startMinutes;
    public long lastTick;

    /**
     * Sets the sentinel defaults: -1 for ids, mode and time values, and empty strings for paths
     * until the arguments are read.
     */
    public ShowFinalExamFragment() {
        FragmentSupplier keySupplier = new FragmentSupplier(this, 0);
        // The key supplier is wrapped so the key is computed only when getCacheKey() is first
        // called, not during construction.
        cacheKey = new LazyValue(keySupplier);
        active = true;
        examId = -1;
        contentId = -1;
        contentPath = "";
        lastStatus = -1;
        filePath = "";
        mode = -1;
        canAnswer = true;
        startMinutes = -1L;
        lastTick = -1L;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container; the fragment framework attaches the
        // returned root itself.
        View view = inflater.inflate(2131558511, container, false);
        // i always holds the id about to be looked up, so when a lookup returns null the error
        // message names exactly that missing view.
        int i = 2131362034;
        ImageButton imageButton = (ImageButton) ViewFinder.findViewById(view, 2131362034);
        if (imageButton != null) {
            i = 2131362046;
            Button button1 = (Button) ViewFinder.findViewById(view, 2131362046);
            if (button1 != null) {
                i = 2131362047;
                Button button2 = (Button) ViewFinder.findViewById(view, 2131362047);
                if (button2 != null) {
                    i = 2131362048;
                    Button button3 = (Button) ViewFinder.findViewById(view, 2131362048);
                    if (button3 != null) {
                        i = 2131362049;
                        Button button4 = (Button) ViewFinder.findViewById(view, 2131362049);
                        if (button4 != null) {
                            i = 2131362050;
                            Button button5 = (Button) ViewFinder.findViewById(view, 2131362050);
                            if (button5 != null) {
                                i = 2131362057;
                                Button button6 = (Button) ViewFinder.findViewById(view, 2131362057);
                                if (button6 != null) {
                                    i = 2131362070;
                                    Button button7 = (Button) ViewFinder.findViewById(view, 2131362070);
                                    if (button7 != null) {
                                        i = 2131362076;
                                        ImageButton imageButton2 = (ImageButton) ViewFinder.findViewById(view, 2131362076);
                                        if (imageButton2 != null) {
                                            i = 2131362085;
                                            Button button8 = (Button) ViewFinder.findViewById(view, 2131362085);
                                            if (button8 != null) {
                                                i = 2131362088;
                                                ImageButton imageButton3 = (ImageButton) ViewFinder.findViewById(view, 2131362088);
                                                if (imageButton3 != null) {
                                                    i = 2131362098;
                                                    Button button9 = (Button) ViewFinder.findViewById(view, 2131362098);
                                                    if (button9 != null) {
                                                        i = 2131362226;
                                                        LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findViewById(view, 2131362226);
                                                        if (linearLayout1 != null) {
                                                            i = 2131362450;
                                                            // This view and the TextView checked further down
                                                            // must exist, but neither is passed to the binding.
                                                            if ((LinearLayout) ViewFinder.findViewById(view, 2131362450) != null) {
                                                                i = 2131362489;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findViewById(view, 2131362489);
                                                                if (linearLayout2 != null) {
                                                                    i = 2131362491;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findViewById(view, 2131362491);
                                                                    if (linearLayout3 != null) {
                                                                        i = 2131362492;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findViewById(view, 2131362492);
                                                                        if (linearLayout4 != null) {
                                                                            i = 2131362502;
                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findViewById(view, 2131362502);
                                                                            if (linearLayout5 != null) {
                                                                                i = 2131362656;
                                                                                PDFView pdfView = (PDFView) ViewFinder.findViewById(view, 2131362656);
                                                                                if (pdfView != null) {
                                                                                    i = 2131363111;
                                                                                    TextView textView1 = (TextView) ViewFinder.findViewById(view, 2131363111);
                                                                                    if (textView1 != null) {
                                                                                        i = 2131363113;
                                                                                        if ((TextView) ViewFinder.findViewById(view, 2131363113) != null) {
                                                                                            i = 2131363132;
                                                                                            TextView textView2 = (TextView) ViewFinder.findViewById(view, 2131363132);
                                                                                            if (textView2 != null) {
                                                                                                i = 2131363153;
                                                                                                TextView textView3 = (TextView) ViewFinder.findViewById(view, 2131363153);
                                                                                                if (textView3 != null) {
                                                                                                    i = 2131363154;
                                                                                                    TextView textView4 = (TextView) ViewFinder.findViewById(view, 2131363154);
                                                                                                    if (textView4 != null) {
                                                                                                        i = 2131363172;
                                                                                                        TextView textView5 = (TextView) ViewFinder.findViewById(view, 2131363172);
                                                                                                        if (textView5 != null) {
                                                                                                            // Constructed only after all lookups succeed. The
                                                                                                            // argument order must match the SearchFieldHolder
                                                                                                            // constructor, because getBinding() callers use its
                                                                                                            // named fields such as option1 and timerText.
                                                                                                            binding = new SearchFieldHolder((FrameLayout) view, imageButton,
                                                                                                                    button1, button2, button3, button4,
                                                                                                                    button5, button6, button7, imageButton2,
                                                                                                                    button8, imageButton3, button9, linearLayout1,
                                                                                                                    linearLayout2, linearLayout3, linearLayout4, linearLayout5,
                                                                                                                    pdfView, textView1, textView2, textView3, textView4,
                                                                                                                    textView5);
                                                                                                            // Returns the same FrameLayout that was inflated, so
                                                                                                            // the layout root has to be a FrameLayout.
                                                                                                            return (FrameLayout) getBinding().root;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The fragment then returns no view and binding stays
        // null, so any later getBinding() call throws.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // The job is cancelled before super.onDestroyView() so the lifecycle-scoped collector
        // stops while this fragment still holds it.
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = null;
        super.onDestroyView();
        ((MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth).setVisibility(0);
        // Clearing active stops the mode 1 thread from starting if showPdf runs again before
        // onResume.
        active = false;
        // Cancels every call registered under this fragment's key by loadQuestions, loadReview or
        // the save in onClickButton, so their callbacks do not run against a destroyed view.
        AppContainer.getCallRegistry().cancel(getCacheKey());
        // Only the timed mode cancels the countdown here; in other modes it is cancelled only
        // through showCorrectionDialog.
        if (mode == 2) {
            CountDownTimer timer = this.countDownTimer;
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        active = true;
        // The callback is tied to the view lifecycle owner, so the dispatcher drops it when the
        // view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BaseBackPressedCallback(7, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Arguments are read lazily from the fragment's bundle through the navigation args holder;
        // each getValue() call below returns the same parsed ExamArgs.
        NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ExamArgs.class), new ViewModelOwnerSupplier(3, this));
        examId = ((ExamArgs) args.getValue()).getExamId();
        contentId = ((ExamArgs) args.getValue()).getContentId();
        contentPath = ((ExamArgs) args.getValue()).getContentPath();
        this.mode = ((ExamArgs) args.getValue()).getMode();
        ((MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth).setVisibility(8);
        // This close listener is a placeholder; setupListeners and showPdf later replace it
        // depending on the mode.
        getBinding().closeButton.setOnClickListener(new ActionClickListener2(11));
        // Mode 5 alone gets this fixed message in the message text view.
        if (this.mode == 5) {
            getBinding().messageText.setText("\u06cc\u06a9 \u0635\u0641\u062d\u0647 \u0639\u0642\u0628 \u0628\u0631\u0648\u06cc\u062f(\u0628\u0631\u06af\u0634\u062a \u0628\u0632\u0646\u06cc\u062f) \u0648 \u0627\u0632 \u0644\u06cc\u0633\u062a \u06a9\u062a\u0627\u0628\u200c\u0647\u0627\u060c \u0627\u0646\u06af\u0634\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u0646\u062f \u062b\u0627\u0646\u06cc\u0647 \u0631\u0648\u06cc \u062f\u06a9\u0645\u0647 \u00ab\u0628\u0627\u0631\u0645 \u0628\u0646\u062f\u06cc\u00bb \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0627\u06cc\u0646 \u06a9\u062a\u0627\u0628 \u0646\u06af\u0647 \u062f\u0627\u0631\u06cc\u062f \u062a\u0627 \u067e\u0646\u062c\u0631\u0647 \u00ab\u062f\u0627\u0646\u0644\u0648\u062f \u0645\u062c\u062f\u062f\u00bb \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0634\u0648\u062f. \u06af\u0632\u06cc\u0646\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0645\u062c\u062f\u062f \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f.");
        }
        int mode = this.mode;
        String path;
        String fileName;
        if (mode == 5) {
            // The content path holds "<name>*<download url>"
            path = (String) StringUtils.split(contentPath, new String[]{"*"}).get(1);
            // contentPath becomes the part before "*", and the stored file is that name plus
            // ".pdf", so "notes*remote" is saved as "notes.pdf".
            fileName = StringUtils2.concat(contentPath = (String) StringUtils.split(contentPath, new String[]{"*"}).get(0), ".pdf");
            Log.i("asas", "" + path);
        } else {
            if (mode == 2) {
                // The content path holds "<name>,<exam minutes>"
                examMinutes = Long.parseLong((String) StringUtils.split(contentPath, new String[]{","}).get(1));
                contentPath = (String) StringUtils.split(contentPath, new String[]{","}).get(0);
            }
            // Modes other than 5 build the download path from examId and contentId, and the stored
            // file is named after contentId alone, e.g. contentId 17 becomes "17.pdf".
            path = StringUtils2.formatIndexPair(examId, contentId, "https://exams.example/v1/api/student/download/fe/", "/");
            fileName = contentId + ".pdf";
        }
        // The same filePath is checked here and later opened by showPdf, so both the existence
        // test and the viewer use one location.
        filePath = StringUtils2.concat(PdfStorage.directory, fileName);
        // A file already on disk is shown at once with no network use; otherwise showPdf is not
        // called here and display depends on the download dialog's listener.
        if (new File(filePath).exists()) {
            showPdf();
        } else {
            FileDownloadDialog downloadDialog = new FileDownloadDialog(contentPath, "PDF", path, fileName);
            // The listener is set before show() so that it is present before the dialog can report
            // any result.
            downloadDialog.listener = new MultiCallbackAdapter(10, this);
            downloadDialog.show(getFragmentManager(), "FreeExam");
        }
        View helpView = getBinding().helpView;
        helpView.setOnClickListener(new ActionClickListener2(12));
        helpView.setOnLongClickListener(new ViewLongClickListener(this));
    }

    public final void showFinishDialog() {
        // The first, cancelable dialog appears when examMinutes minus startMinutes is below 15.
        // For example 90 and 80 give 10, which picks the first dialog; 90 and 60 give 30, which
        // picks the three-button dialog. examMinutes is unboxed, so this assumes mode 2 set it.
        if (examMinutes - startMinutes < 15L) {
            AlertDialogBuilder builder = new AlertDialogBuilder(requireContext(), 2132082692);
            builder.params.iconId = 2131231032;
            builder.setTitle("\u062e\u0631\u0648\u062c \u0627\u0632 \u0627\u0645\u062a\u062d\u0627\u0646\u061f")
                    .setMessage("\u062f\u0631 \u0635\u0648\u0631\u062a \u062e\u0631\u0648\u062c\u060c \u0627\u06cc\u0646 \u0627\u0645\u062a\u062d\u0627\u0646 \u062f\u0631 \u0646\u062a\u0627\u06cc\u062c \u0634\u0645\u0627 \u0630\u062e\u06cc\u0631\u0647 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u0627\u0645\u06a9\u0627\u0646 \u062a\u0635\u062d\u06cc\u062d \u0622\u0646 \u0641\u0631\u0627\u0647\u0645 \u0646\u06cc\u0633\u062a.\n\n\u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u0627\u0645\u062a\u062d\u0627\u0646 \u062f\u0631 \u0646\u062a\u0627\u06cc\u062c \u0634\u0645\u0627 \u0648 \u062a\u0635\u062d\u06cc\u062d \u0622\u0646\u060c \u062d\u062f\u0627\u0642\u0644 \u0628\u0627\u06cc\u062f 15 \u062f\u0642\u06cc\u0642\u0647 \u0627\u0632 \u0632\u0645\u0627\u0646 \u0627\u0645\u062a\u062d\u0627\u0646 \u0633\u067e\u0631\u06cc \u0634\u0648\u062f.\n(\u062d\u062f\u0627\u0642\u0644 15 \u062f\u0642\u06cc\u0642\u0647 \u0631\u0648\u06cc \u0633\u0648\u0627\u0644\u0627\u062a \u0641\u06a9\u0631 \u06a9\u0646\u06cc\u062f!)\n\n\u062e\u0627\u0631\u062c \u0645\u06cc\u200c\u0634\u0648\u06cc\u062f\u061f")
                    .setCancelable(true).setPositiveButton("\u062e\u0631\u0648\u062c!", new DialogClickListener(7))
                    .setNegativeButton("\u0627\u062f\u0627\u0645\u0647 \u0645\u06cc\u062f\u0645", new DialogClickListener(8)).show();
            return;
        }
        // This dialog has three choices: the positive and neutral buttons both go to
        // ExamDialogClickHandler on this fragment with actions 0 and 1, and the negative button
        // uses a plain DialogClickListener.
        new AlertDialogBuilder(requireContext(), 2132082692).setTitle("\u067e\u0627\u06cc\u0627\u0646 \u0627\u0645\u062a\u062d\u0627\u0646\u061f")
                .setMessage("\u0627\u0645\u062a\u062d\u0627\u0646 \u0631\u0627 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0645\u06cc\u200c\u0631\u0633\u0627\u0646\u06cc\u062f\u061f")
                .setCancelable(true).setPositiveButton("\u067e\u0627\u06cc\u0627\u0646 \u0627\u0645\u062a\u062d\u0627\u0646", new ExamDialogClickHandler(this, 0))
                .setNegativeButton("\u0627\u062f\u0627\u0645\u0647 \u0645\u06cc\u062f\u0645", new DialogClickListener(9))
                .setNeutralButton("\u062e\u0631\u0648\u062c", new ExamDialogClickHandler(this, 1)).show();
    }

    public final void setupListeners(boolean fromExam) {
        // The question load starts before the buttons are wired, so its loading overlay is already
        // visible when the listeners attach.
        loadQuestions();
        // One dispatcher instance handles all five option buttons, so it must work out which
        // button was pressed from the clicked view.
        ClickDispatcher clickListener = new ClickDispatcher(10, this);
        SearchFieldHolder binding = getBinding();
        binding.option1.setOnClickListener(clickListener);
        binding.option2.setOnClickListener(clickListener);
        binding.option3.setOnClickListener(clickListener);
        binding.option4.setOnClickListener(clickListener);
        binding.option5.setOnClickListener(clickListener);
        // fromExam travels into the submit and close listeners, so grading that follows a timed
        // exam can be told apart from grading opened directly in mode 3.
        binding.submitButton.setOnClickListener(new ExamSaveClickListener(binding, this, fromExam));
        binding.reviewButton.setOnClickListener(new ExamClickListener(3, binding, this));
        binding.skipButton.setOnClickListener(new ExamClickListener(4, binding, this));
        // Replaces the close listener set in onViewCreated.
        getBinding().closeButton.setOnClickListener(new FinalExamClickListener(this, fromExam));
    }

    public final void showPdf() {
        SearchFieldHolder binding = getBinding();
        PDFView pdfView = (PDFView) binding.pdfView;
        // The File is stored in the PDF view's H0 field and its path is used as the image source,
        // so both refer to the file named by filePath.
        ImageSource source = ImageSource.fromFile((pdfView.H0 = new File(filePath)).getPath());
        // The region decoder factory is installed before setImage so it is already in place when
        // the image is loaded.
        pdfView.setRegionDecoderFactory(new PdfViewStateProvider(pdfView));
        pdfView.setImage(source);
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // Any previous job was cancelled just above, so repeated showPdf calls leave only one
        // collector running, scoped to the view lifecycle.
        this.loadJob = PlanningAlarmUtils.launch(ScopeProvider.lifecycleScope(getViewLifecycleOwner()), null, new StateCollector(this, null), 3);
        int mode = this.mode;
        if (mode != 5) {
            if (mode == 1) {
                // A stored value of -1 (the default when the key is absent) means this preference
                // was never written; only then, and only while the fragment is active, does the
                // mode 1 thread start.
                if (AppSettings.getPrefs().getInt("final_exam_answer", -1) == -1 && active) {
                    new Thread(new ShowFinalExamRunnable(this, 1)).start();
                }
            }
            try {
                // FinalExamFragment.instance is a static reference that may not have been set; the
                // access helper throws in that case, and throw null is never reached.
                FinalExamFragment finalExamFragment = FinalExamFragment.instance;
                if (finalExamFragment == null) {
                    PlanningAlarmUtils.throwUninitializedPropertyAccessException("finalExamFragment");
                    throw null;
                }
                PdfListAdapter examAdapter = finalExamFragment.examAdapter;
                if (examAdapter != null) {
                    // Redraws the list row at the adapter's current selection.
                    examAdapter.refresh(examAdapter.selectedIndex);
                }
            } catch (Exception e) {
                // Refreshing the exam list is optional
            }
        }
        // Mode is read again because the first block may have changed nothing for modes 2 to 5;
        // mode 1 needs no further setup below.
        int currentMode = this.mode;
        if (currentMode != 2) {
            if (currentMode != 3) {
                if (currentMode != 4) {
                    if (currentMode == 5) {
                        if (AppSettings.getPrefs().getInt("final_exam_help", -1) == -1) {
                            new Thread(new DelayedUiRefresh(true)).start();
                        }
                    }
                } else {
                    // contentPath must contain ")" followed by a whole number, e.g. "name)42"
                    // gives reviewId 42; otherwise get(1) or Long.parseLong throws. The parse must
                    // come before loadReview, which unboxes reviewId.
                    reviewId = Long.parseLong((String) StringUtils.split(contentPath, new String[]{")"}).get(1));
                    ((LinearLayout) binding.infoLayout).setVisibility(8);
                    loadReview();
                    SearchFieldHolder binding2 = getBinding();
                    // Review mode reuses the submit, review and skip buttons with
                    // ExamClickListener actions 0 to 2 instead of 3 and 4 used by setupListeners.
                    binding2.submitButton.setOnClickListener(new ExamClickListener(0, binding2, this));
                    binding2.reviewButton.setOnClickListener(new ExamClickListener(1, binding2, this));
                    binding2.skipButton.setOnClickListener(new ExamClickListener(2, binding2, this));
                }
            } else {
                // Mode 3 parses the id the same way as mode 4 but does not load a review; it goes
                // straight to grading with fromExam false.
                reviewId = Long.parseLong((String) StringUtils.split(contentPath, new String[]{")"}).get(1));
                setupListeners(false);
            }
        } else {
            // 0 is View.VISIBLE; the timer text is shown only in mode 2 and hidden again in
            // onClickButton.
            if (getBinding().timerText.getVisibility() != 0) {
                getBinding().timerText.setVisibility(0);
            }
            // The timer runs one minute longer than the exam
            long totalMinutes = examMinutes + 1L;
            TimeUnit unit = TimeUnit.MINUTES;
            // Converting minutes to milliseconds and dividing by 60000 gives back totalMinutes,
            // and the seconds line gives 0 for whole minutes. For examMinutes 90 the text reads
            // "91:00".
            long minutes = unit.toMillis(totalMinutes) / 60000L;
            long seconds = unit.toMillis(examMinutes + 1L) / 1000L % 60L;
            getBinding().timerText.setText(String.format("%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2)));
            getBinding().timerText.setTextColor(requireContext().getColor(2131099794));
            // A stored -1 means the guide was never dismissed, so the non-cancelable guide dialog
            // appears. Otherwise ShowFinalExamRunnable action 4 runs on a new thread.
            if (AppSettings.getPrefs().getInt("hh2", -1) == -1) {
                new AlertDialogBuilder(requireContext(), 2132082692).setTitle("\u0631\u0627\u0647\u0646\u0645\u0627")
                        .setMessage("\u062a\u0627\u06cc\u0645\u0631(\u0632\u0645\u0627\u0646\u200c\u0633\u0646\u062c) \u06cc\u06a9 \u062f\u0642\u06cc\u0642\u0647 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u062f\u062a \u0627\u0645\u062a\u062d\u0627\u0646 \u0634\u0631\u0648\u0639 \u0628\u0647 \u06a9\u0627\u0631 \u0645\u06cc\u200c\u06a9\u0646\u062f.\n\u0627\u06af\u0631 \u062a\u0627\u06cc\u0645\u0631 \u0645\u0648\u062c\u0628 \u062d\u0648\u0627\u0633\u200c\u067e\u0631\u062a\u06cc \u06cc\u0627 \u0627\u0633\u062a\u0631\u0633 \u0645\u06cc\u200c\u0634\u0648\u062f\u060c \u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0631\u0648\u06cc \u0622\u0646\u060c \u0645\u062e\u0641\u06cc \u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0645\u062c\u062f\u062f\u060c \u0638\u0627\u0647\u0631 \u0645\u06cc\u200c\u0634\u0648\u062f.\n\n\u062c\u0648\u0627\u0628 \u0633\u0648\u0627\u0644\u0627\u062a \u0631\u0627 \u0631\u0648\u06cc \u06cc\u06a9 \u0628\u0631\u06af\u0647 (\u0645\u0639\u0627\u062f\u0644 \u067e\u0627\u0633\u062e\u200c\u0628\u0631\u06af \u062f\u0631 \u0627\u0645\u062a\u062d\u0627\u0646\u200c\u0646\u0647\u0627\u06cc\u06cc) \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f.\n\u062f\u0631 \u0627\u0646\u062a\u0647\u0627 \u0628\u0627 \u062f\u06a9\u0645\u0647 \u0628\u0631\u06af\u0634\u062a \u06cc\u0627 \u062f\u0631 \u0635\u0648\u0631\u062a \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u062f\u0646 \u062a\u0627\u06cc\u0645\u0631\u060c \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0645\u062a\u062d\u0627\u0646 \u0631\u0627 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0628\u0631\u0633\u0627\u0646\u06cc\u062f.\n\n\u0627\u0645\u06a9\u0627\u0646 \u0632\u0648\u0645 \u06a9\u0631\u062f\u0646 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f (\u0628\u0627 \u06a9\u0634\u06cc\u062f\u0646 \u062f\u0648 \u0627\u0646\u06af\u0634\u062a \u062e\u0648\u062f \u0631\u0648\u06cc \u0635\u0641\u062d\u0647)\n\n\u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0631\u0648\u06cc \u0622\u06cc\u06a9\u0648\u0646 \u0686\u0631\u062e\u0634 \u0645\u0648\u062c\u0648\u062f \u062f\u0631 \u0628\u0627\u0644\u0627 \u0648 \u0633\u0645\u062a \u0686\u067e \u0635\u0641\u062d\u0647\u060c \u0635\u0641\u062d\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0627\u0641\u0642\u06cc \u06a9\u0646\u06cc\u062f \u062a\u0627 \u062f\u06cc\u062f \u0628\u0647\u062a\u0631\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f.")
                        .setCancelable(false)
                        .setPositiveButton("\u0628\u0633\u06cc\u0627\u0631 \u062e\u0648\u0628\u060c \u062f\u06cc\u06af\u0631 \u0646\u0645\u0627\u06cc\u0634 \u0646\u062f\u0647!",
                        new ExamDialogClickHandler(this, 2)).show();
            } else {
                new Thread(new ShowFinalExamRunnable(this, 4)).start();
            }
            // binding is the one fetched at the start of showPdf, so these listeners land on the
            // same views as getBinding().
            binding.timerText.setOnClickListener(new ExamClickListener(5, binding, this));
            ((ImageButton) binding.helpIcon).setOnClickListener(new MultiActionClickListener(21, binding));
            binding.closeButton.setOnClickListener(new ReviewClickListener(this, 1));
        }
    }

    public final void showCorrectionDialog(boolean gradeButton) {
        // Stops the countdown before the dialog opens, so the timer cannot reach its end while the
        // user is still deciding.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // Only when gradeButton is true is this extra line added to the message; otherwise an
        // empty string is concatenated.
        String timeUp = gradeButton
                ? "\n\u0632\u0645\u0627\u0646 \u0627\u0645\u062a\u062d\u0627\u0646 \u062a\u0645\u0627\u0645 \u0634\u062f!"
                : "";
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext(), 2132082692);
        builder.params.iconId = 2131231212;
        // setCancelable(false) leaves only the two buttons, which send actions 3 and 4 to
        // ExamDialogClickHandler.
        builder.setTitle("\u062a\u0635\u062d\u06cc\u062d \u0627\u0645\u062a\u062d\u0627\u0646")
                .setMessage("\u062e\u0633\u062a\u0647 \u0646\u0628\u0627\u0634\u06cc\u062f!" + timeUp
                + "\n\u0627\u0645\u062a\u062d\u0627\u0646 \u0631\u0627 \u0627\u0644\u0627\u0646 \u062a\u0635\u062d\u06cc\u062d \u0645\u06cc\u200c\u06a9\u0646\u06cc\u062f\u061f\n\n\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0645\u0627 \u0627\u06cc\u0646 \u0627\u0633\u062a \u06a9\u0647 \u00ab\u0628\u0639\u062f\u0627\u064b\u00bb \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f \u062a\u0627 \u067e\u0633 \u0627\u0632 \u0627\u0633\u062a\u0631\u0627\u062d\u062a\u06cc \u06a9\u0648\u062a\u0627\u0647 \u0648 \u0631\u0641\u0639 \u062e\u0633\u062a\u06af\u06cc\u060c \u0627\u0645\u062a\u062d\u0627\u0646 \u0631\u0627 \u0627\u0632 \u0642\u0633\u0645\u062a \u00ab\u0646\u062a\u0627\u06cc\u062c \u0645\u0646\u00bb \u062a\u0635\u062d\u06cc\u062d \u0648 \u062a\u062d\u0644\u06cc\u0644 \u06a9\u0646\u06cc\u062f.")
                .setCancelable(false).setPositiveButton("\u0627\u0644\u0627\u0646", new ExamDialogClickHandler(this, 3))
                .setNegativeButton("\u0628\u0639\u062f\u0627\u064b", new ExamDialogClickHandler(this, 4)).show();
    }

    /**
     * saveMode is not used in the dialog itself; it is handed to the listener on the positive
     * button.
     */
    public final void showScoreDialog(boolean saveMode) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext(), 2132082692);
        builder.params.iconId = 2131231212;
        builder.setTitle("\u067e\u0627\u06cc\u0627\u0646 \u062a\u0635\u062d\u06cc\u062d\u061f")
                .setMessage("\u0646\u0645\u0631\u0647 \u06a9\u0644 (\u0645\u062c\u0645\u0648\u0639 \u0646\u0645\u0631\u0627\u062a) \u0634\u0645\u0627: "
                .concat(StringUtilsKt.replaceString(String.valueOf(getTotalScore()), ".0", ""))).setCancelable(true)
                .setPositiveButton("\u067e\u0627\u06cc\u0627\u0646 \u062a\u0635\u062d\u06cc\u062d", new ExamCorrectionClickListener(this, saveMode))
                .setNegativeButton("\u0628\u0633\u062a\u0646", new DialogClickListener(12)).show();
    }

    /**
     * The null check makes early use throw an UninitializedPropertyAccessException naming
     * "binding" instead of a NullPointerException; throw null is never reached.
     */
    public final SearchFieldHolder getBinding() {
        SearchFieldHolder binding = this.binding;
        if (binding == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final String getCacheKey() {
        // The lazy holder computes the key once and returns that same string on later calls, which
        // lets cancellation match registration.
        return (String) cacheKey.getValue();
    }

    /**
     * Throws when no question list has been stored yet.
     */
    public final List getQuestions() {
        List questions = this.questions;
        if (questions == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("questionsList");
            throw null;
        }
        return questions;
    }

    public final void loadQuestions() {
        // The loading state and overlay are set before the call is built, so the overlay is
        // visible even if a cached result returns right away.
        loading = true;
        ViewUtils.setVisible((LinearLayout) getBinding().loadingLayout, true);
        CallRegistry cache = AppContainer.getCallRegistry();
        String key = getCacheKey();
        ApiClient apiClient = AppContainer.getApiClient();
        String token = AppSettings.getAuthorizationHeader();
        int contentId = this.contentId;
        NeverFresh freshness = Defaults.DEFAULT_SPRING;
        // The request key combines the authorization header with the content id, so cached
        // question lists are kept apart per user token and per content.
        String requestKey = ApiClient.cacheKey(token, "questions:" + contentId);
        Type type = new QuestionPointResList().type;
        // The CacheLoader fetches the data when no usable cached entry exists;
        // Defaults.DEFAULT_SPRING sets how freshness is judged.
        CachedCall contents = apiClient.cachedCall(requestKey, type, freshness, new CacheLoader(apiClient, token, contentId, 3));
        // Registering under the fragment key before enqueueing lets onDestroyView cancel the
        // request even while it is still in flight.
        cache.register(key, contents);
        String callbackKey = getCacheKey();
        FragmentSupplier onLoaded = new FragmentSupplier(this, 3);
        // ShowExamCallback variant 0 receives the fragment key and the supplier for action 3,
        // which it can use to check the registration and continue after loading.
        contents.enqueue(new ShowExamCallback(this, callbackKey, onLoaded, 0));
    }

    /**
     * Adds up getId2() of every stored grade item. For items holding 2.5 and 3 the total is 5.5;
     * an empty list gives 0.0, and a null list throws through getStudentGrades.
     */
    public final double getTotalScore() {
        double total = 0.0;
        for (Item item : (ArrayList<Item>) getStudentGrades()) {
            total += item.getId2();
        }
        return total;
    }

    /**
     * Throws when no grade list has been stored yet.
     */
    public final List getStudentGrades() {
        ArrayList studentGrades = this.studentGrades;
        if (studentGrades == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("studentGradesList");
            throw null;
        }
        return studentGrades;
    }

    public final void loadReview() {
        loading = true;
        ViewUtils.setVisible((LinearLayout) getBinding().loadingLayout, true);
        CallRegistry cache = AppContainer.getCallRegistry();
        String key = getCacheKey();
        ApiClient apiClient = AppContainer.getApiClient();
        String token = AppSettings.getAuthorizationHeader();
        // Unboxing here throws if reviewId is still null, so this requires showPdf's parse in mode
        // 4 to run first.
        long reviewId = this.reviewId;
        NeverFresh freshness = Defaults.DEFAULT_SPRING;
        // Same keying scheme as loadQuestions, with a "review:" prefix so review and question
        // caches cannot collide.
        String requestKey = ApiClient.cacheKey(token, "review:" + reviewId);
        Type type = new ReviewTypeToken().type;
        CachedCall review = apiClient.cachedCall(requestKey, type, freshness, new CacheLoader(apiClient, token, reviewId, 0));
        cache.register(key, review);
        String callbackKey = getCacheKey();
        FragmentSupplier onLoaded = new FragmentSupplier(this, 2);
        // ShowExamCallback variant 1 with supplier action 2 handles the result, which keeps review
        // handling separate from the question load.
        review.enqueue(new ShowExamCallback(this, callbackKey, onLoaded, 1));
    }

    /**
     * Shows the first N of the four views option2 to option5 and hides the rest, with N set by the
     * fraction d: 1.0 or more gives 4, 0.75 gives 3, 0.5 gives 2, 0.25 gives 1, and less gives 0.
     * For example d = 0.6 shows option2 and option3 only.
     */
    public final void updateProgressStars(double d) {
        SearchFieldHolder binding = getBinding();
        View star1 = binding.option2;
        View star4 = binding.option5;
        View star3 = binding.option4;
        View star2 = binding.option3;
        // Each visibility is changed only when it differs from the target, so repeated calls with
        // the same d do not touch the views. The early returns only skip the end of the method.
        if (d >= 1.0) {
            if (star1.getVisibility() != 0) {
                star1.setVisibility(0);
            }
            if (star2.getVisibility() != 0) {
                star2.setVisibility(0);
            }
            if (star3.getVisibility() != 0) {
                star3.setVisibility(0);
            }
            if (star4.getVisibility() != 0) {
                star4.setVisibility(0);
                return;
            }
        } else if (d >= 0.75) {
            if (star1.getVisibility() != 0) {
                star1.setVisibility(0);
            }
            if (star2.getVisibility() != 0) {
                star2.setVisibility(0);
            }
            if (star3.getVisibility() != 0) {
                star3.setVisibility(0);
            }
            if (star4.getVisibility() == 0) {
                // 4 is View.INVISIBLE, which hides the view but keeps its space, so the other
                // views do not shift.
                star4.setVisibility(4);
                return;
            }
        } else if (d >= 0.5) {
            if (star1.getVisibility() != 0) {
                star1.setVisibility(0);
            }
            if (star2.getVisibility() != 0) {
                star2.setVisibility(0);
            }
            if (star3.getVisibility() == 0) {
                star3.setVisibility(4);
            }
            if (star4.getVisibility() == 0) {
                star4.setVisibility(4);
                return;
            }
        } else if (d >= 0.25) {
            if (star1.getVisibility() != 0) {
                star1.setVisibility(0);
            }
            if (star2.getVisibility() == 0) {
                star2.setVisibility(4);
            }
            if (star3.getVisibility() == 0) {
                star3.setVisibility(4);
            }
            if (star4.getVisibility() == 0) {
                star4.setVisibility(4);
                return;
            }
        } else {
            if (star1.getVisibility() == 0) {
                star1.setVisibility(4);
            }
            if (star2.getVisibility() == 0) {
                star2.setVisibility(4);
            }
            if (star3.getVisibility() == 0) {
                star3.setVisibility(4);
            }
            if (star4.getVisibility() == 0) {
                star4.setVisibility(4);
            }
        }
    }

    public final void showHelpDialog() {
        // Shown only while the "hh1" preference still holds the -1 default. The dialog is not
        // cancelable, so its single button decides what happens next.
        if (AppSettings.getPrefs().getInt("hh1", -1) == -1) {
            new AlertDialogBuilder(requireContext(), 2132082692).setTitle("\u0631\u0627\u0647\u0646\u0645\u0627")
                    .setMessage("\u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u0628\u0632\u0627\u0631 \u062a\u0635\u062d\u06cc\u062d \u06a9\u0647 \u062f\u0631 \u0628\u0627\u0644\u0627\u06cc \u0635\u0641\u062d\u0647 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a\u0647\u060c \u0633\u0648\u0627\u0644\u200c\u0628\u0647\u200c\u0633\u0648\u0627\u0644 \u0628\u0631 \u0627\u0633\u0627\u0633 \u067e\u0627\u0633\u062e\u0646\u0627\u0645\u0647\u060c \u0628\u0647 \u062e\u0648\u062f\u062a\u0627\u0646 \u0646\u0645\u0631\u0647 \u062f\u0647\u06cc\u062f.\n\u067e\u0627\u0633\u062e\u0646\u0627\u0645\u0647 (\u062c\u0648\u0627\u0628 \u0633\u0648\u0627\u0644\u0627\u062a)\u060c \u062f\u0631 \u0627\u0646\u062a\u0647\u0627\u06cc \u0633\u0648\u0627\u0644\u0627\u062a (\u0628\u0639\u062f \u0627\u0632 \u0622\u062e\u0631\u06cc\u0646 \u0633\u0648\u0627\u0644) \u0642\u0631\u0627\u0631 \u062f\u0627\u0631\u062f.\n\u062f\u0631\u0646\u0647\u0627\u06cc\u062a \u067e\u0633 \u0627\u0632 \u062a\u0635\u062d\u06cc\u062d\u060c \u0628\u0627 \u0641\u0634\u0631\u062f\u0646 \u062f\u06a9\u0645\u0647 \u0628\u0631\u06af\u0634\u062a (\u06cc\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0622\u062e\u0631\u06cc\u0646 \u0633\u0648\u0627\u0644)\u060c \u067e\u0646\u062c\u0631\u0647 \u067e\u0627\u06cc\u0627\u0646 \u062a\u0635\u062d\u06cc\u062d \u0628\u0627\u0632 \u0645\u06cc\u0634\u0648\u062f.\n\u062f\u0631 \u0627\u06cc\u0646 \u067e\u0646\u062c\u0631\u0647\u060c \u00ab\u067e\u0627\u06cc\u0627\u0646 \u062a\u0635\u062d\u06cc\u062d\u00bb \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f \u062a\u0627 \u0627\u06cc\u0646 \u0627\u0645\u062a\u062d\u0627\u0646 \u062f\u0631 \u00ab\u0646\u062a\u0627\u06cc\u062c \u0634\u0645\u0627\u00bb \u0630\u062e\u06cc\u0631\u0647 \u0634\u0648\u062f.\n\u062f\u0631 \u063a\u06cc\u0631 \u0627\u06cc\u0646\u0635\u0648\u0631\u062a \u0630\u062e\u06cc\u0631\u0647 \u0646\u062e\u0648\u0627\u0647\u062f \u0634\u062f.")
                    .setCancelable(false)
                    .setPositiveButton("\u0628\u0633\u06cc\u0627\u0631 \u062e\u0648\u0628\u060c \u062f\u06cc\u06af\u0631 \u0646\u0645\u0627\u06cc\u0634 \u0646\u062f\u0647!",
                    new DialogClickListener(13)).show();
        }
    }

    public final void showCompletedDialog(String buttonText) {
        // Uses the main activity as context rather than requireContext(), so building the dialog
        // does not depend on this fragment still being attached.
        MainActivity currentActivity = AppContainer.getMainActivity();
        new AlertDialogBuilder(currentActivity)
                .setTitle("\u06a9\u0627\u0645\u0644 \u0645\u0637\u0627\u0644\u0639\u0647 \u0634\u0648\u062f! (\u0645\u0647\u0645)")
                .setIcon(2131231027)
                .setMessage("\n\u2705 \u067e\u0627\u0633\u062e\u0646\u0627\u0645\u0647:\n\u062c\u0648\u0627\u0628 \u0633\u0648\u0627\u0644\u0627\u062a (\u067e\u0627\u0633\u062e\u0646\u0627\u0645\u0647)\u060c \u062f\u0631 \u0627\u0646\u062a\u0647\u0627\u06cc \u0633\u0648\u0627\u0644\u0627\u062a (\u0628\u0639\u062f \u0627\u0632 \u0622\u062e\u0631\u06cc\u0646 \u0633\u0648\u0627\u0644) \u0642\u0631\u0627\u0631 \u062f\u0627\u0631\u062f.\n\n\ud83d\udd04 \u0686\u0631\u062e\u0627\u0646\u062f\u0646 \u0635\u0641\u062d\u0647:\n\u0631\u0648\u06cc \u0622\u06cc\u06a9\u0648\u0646 \u0686\u0631\u062e\u0634\u060c \u062f\u0631 \u0628\u0627\u0644\u0627 \u0648 \u0633\u0645\u062a \u0686\u067e \u0635\u0641\u062d\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0635\u0641\u062d\u0647 \u0686\u0631\u062e\u0627\u0646\u062f\u0647 \u0648 \u0627\u0641\u0642\u06cc \u0634\u0648\u062f.\n\n\ud83d\udd0d \u0632\u0648\u0645 \u06a9\u0631\u062f\u0646:\n\u0628\u0627 \u06a9\u0634\u06cc\u062f\u0646 \u062f\u0648 \u0627\u0646\u06af\u0634\u062a \u062e\u0648\u062f \u0631\u0648\u06cc \u0635\u0641\u062d\u0647\u060c \u0632\u0648\u0645 \u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u0648\u0636\u0648\u062d \u0628\u0627\u0644\u0627\u062a\u0631 \u0645\u06cc\u200c\u0631\u0648\u062f.\n\n\ud83d\ude80 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0645\u06cc \u06a9\u0646\u06cc\u0645 \u0628\u0631\u0627\u06cc \u0627\u0645\u062a\u062d\u0627\u0646 \u062f\u0627\u062f\u0646\u060c \u0627\u0632 \u0642\u0627\u0628\u0644\u06cc\u062a \u00ab\u0628\u0631\u06af\u0632\u0627\u0631\u06cc \u0648 \u0634\u0631\u06a9\u062a \u062f\u0631 \u0627\u0645\u062a\u062d\u0627\u0646\u00bb \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f.\n\u0627\u0645\u0627 \u0627\u06af\u0631 \u0646\u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0622\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f\u060c \u0646\u06a9\u0627\u062a \u0632\u06cc\u0631 \u0631\u0627 \u062f\u0631 \u0646\u0638\u0631 \u0628\u06af\u06cc\u0631\u06cc\u062f:\n1\ufe0f\u20e3 \u0634\u0631\u0627\u06cc\u0637 \u0627\u0645\u062a\u062d\u0627\u0646 \u0631\u0627 \u0634\u0628\u06cc\u0647 \u0633\u0627\u0632\u06cc \u06a9\u0646\u06cc\u062f. \n2\ufe0f\u20e3 \u062c\u0648\u0627\u0628 \u0633\u0648\u0627\u0644\u0627\u062a \u0631\u0627 \u0631\u0648\u06cc \u06cc\u06a9 \u0628\u0631\u06af\u0647 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f.\n3\ufe0f\u20e3 \u0632\u0645\u0627\u0646 \u0628\u06af\u06cc\u0631\u06cc\u062f (\u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u0632\u0645\u0627\u0646 \u0622\u0632\u0645\u0648\u0646)\n4\ufe0f\u20e3 \u062f\u0631 \u0627\u0646\u062a\u0647\u0627 \u062e\u0648\u062f\u062a\u0627\u0646 \u0627\u0632 \u0631\u0648\u06cc \u067e\u0627\u0633\u062e\u0646\u0627\u0645\u0647\u060c \u0628\u0631\u06af\u0647 \u062e\u0648\u062f\u062a\u0627\u0646 \u0631\u0627 \u062a\u0635\u062d\u06cc\u062d \u06a9\u0646\u06cc\u062f!\n5\ufe0f\u20e3 \u0646\u062a\u06cc\u062c\u0647 \u0622\u0632\u0645\u0648\u0646 \u0647\u0631 \u0686\u0647 \u0634\u062f \u067e\u0633 \u0627\u0632 \u0627\u0633\u062a\u0631\u0627\u062d\u062a\u06cc \u06a9\u0648\u062a\u0627\u0647\u060c \u0622\u0632\u0645\u0648\u0646 \u0631\u0627 \u062a\u062d\u0644\u06cc\u0644 \u06a9\u0646\u06cc\u062f \u0648 \u0646\u06a9\u0627\u062a \u0631\u0627 \u0628\u0631\u0627\u06cc \u0622\u0632\u0645\u0648\u0646 \u0628\u0639\u062f\u06cc \u062f\u0631 \u0646\u0638\u0631 \u0628\u06af\u06cc\u0631\u06cc\u062f.\n\n\u267b \u0645\u0634\u0627\u0647\u062f\u0647 \u0645\u062c\u062f\u062f \u0631\u0627\u0647\u0646\u0645\u0627:\n\u0627\u0646\u06af\u0634\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u0646\u062f \u062b\u0627\u0646\u06cc\u0647 \u0631\u0648\u06cc \u0622\u06cc\u06a9\u0648\u0646 \u0686\u0631\u062e\u0634 (\u062f\u0631 \u0628\u0627\u0644\u0627 \u0648 \u0633\u0645\u062a \u0686\u067e \u0635\u0641\u062d\u0647) \u0646\u06af\u0647 \u062f\u0627\u0631\u06cc\u062f \u062a\u0627 \u0627\u06cc\u0646 \u0631\u0627\u0647\u0646\u0645\u0627 \u0638\u0627\u0647\u0631 \u0634\u0648\u062f.")
                .setPositiveButton(buttonText, new ExamDialogClickHandler(this, 5)).setCancelable(false).show();
    }

    public final void onClickButton(int action) {
        // Action 1 moves the screen from the timed exam to grading: mode becomes 3, the timer text
        // and help icon are hidden, and the grading listeners are wired with fromExam true.
        if (action == 1) {
            mode = 3;
            getBinding().timerText.setVisibility(8);
            ((ImageButton) getBinding().helpIcon).setVisibility(8);
            examEnded = true;
            setupListeners(true);
            return;
        }
        // When AppSettings.checkOnline() returns false, the exam is saved with an empty grade list.
        // Otherwise the correction dialog is shown with no time-up line.
        if (!AppSettings.checkOnline()) {
            loading = true;
            // The overlay here is shown on the root view, not on the loading layout that the load
            // methods use.
            FrameLayout root = (FrameLayout) getBinding().root;
            ViewUtils.setVisible(root, true);
            CallRegistry cache = AppContainer.getCallRegistry();
            String key = getCacheKey();
            ApiClient apiClient = AppContainer.getApiClient();
            String[] invalidatedKeys = new String[1];
            String token = AppSettings.getAuthorizationHeader();
            Integer exam = examId;
            Integer examType = 1;
            Long content = (long) contentId;
            // The request carries examType 1, the content id widened to long, null as its fourth
            // value and an empty grade list.
            ArrayList<Item> grades = new ArrayList<>(0);
            SaveStudentExamReq req = new SaveStudentExamReq(exam, examType, content, null, grades);
            Call<ActivateProductRes> call = apiClient.service.saveExamResult(token, req);
            // The "exam-history:" key for this token is passed to invalidateOnSuccess, so that
            // cache entry is tied to the save succeeding.
            invalidatedKeys[0] = ApiClient.cacheKey(token, "exam-history:");
            CallHandle studentExamReply = apiClient.invalidateOnSuccess(call, invalidatedKeys);
            // Registered under the fragment key like the loads, so leaving the screen cancels a
            // save that has not finished.
            cache.register(key, studentExamReply);
            String callbackKey = getCacheKey();
            FragmentSupplier onSaved = new FragmentSupplier(this, 4);
            // ShowExamCallback variant 2 with supplier action 4 handles the save result.
            studentExamReply.enqueue(new ShowExamCallback(this, callbackKey, onSaved, 2));
            return;
        }
        // Passing false leaves out the extra time-up line in the correction message.
        showCorrectionDialog(false);
    }
}
