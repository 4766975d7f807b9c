/*
 * Routes the results of several Retrofit calls back to the screen that started them. Each
 * constructor fixes a mode, a target and an argument: the target is the fragment, view or binding
 * to update, and the argument is the extra value that mode's handling needs. onResponse and
 * onFailure both switch on the mode, first clear the loading state the caller set, and then update
 * views, preferences or navigation. The login flow chains instances: mode 5 handles the SMS
 * request and opens the code-check screen, and mode 3 stores the token and enqueues a profile
 * request whose callback is a new instance in mode 4. Any mode not listed in a switch gets the
 * support-message handling, where an HTTP error response is handed to onFailure.
 */
package unnamed;

import kotlin.Result;

import kotlin.ResultKt;

import kotlin.jvm.internal.Ref;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.DirectPaymentData;
import ir.privitra.app.DirectPaymentRes;
import ir.privitra.app.FillProfileFragment;
import ir.privitra.app.FinalExamBooksFragment;
import ir.privitra.app.LoginCheckFragment;
import ir.privitra.app.LoginFragment;
import ir.privitra.app.NewExamOrQuizFragment;
import ir.privitra.app.R;
import ir.privitra.app.SupportFragment;
import ir.privitra.app.model.res.BlockedStudentData;
import ir.privitra.app.model.res.Book;
import ir.privitra.app.model.res.BookData;
import ir.privitra.app.model.res.BooksRes;
import ir.privitra.app.model.res.DataId;
import ir.privitra.app.model.res.LoginCheckSmsRes;
import ir.privitra.app.model.res.LoginSmsRes;
import ir.privitra.app.model.res.RemoveSupportMessageRes;
import ir.privitra.app.model.res.Student;
import ir.privitra.app.model.res.StudentProfileRes;
import ir.privitra.app.model.res.SupportMessage;
import ir.privitra.app.model.res.TokenData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Shared callback for several API requests; {@code mode} selects which screen's result handling runs.
 */
public final class ApiCallback2 extends BaseCallback {
    /**
     * Chooses the branch in both switches. It is fixed at construction and never changes, so one
     * instance serves one kind of request.
     */
    public final int mode;
    /**
     * Per-mode extra value, cast on use to the type that mode expects. Mode 0 takes a Long product
     * id, 1 a Ref.IntRef profile count, 2 an Integer for the adapters, 3 and 5 a phone String, 4
     * the LoginCheckFragment, 6 a String for the retry listener, and the default a MessageBinding.
     */
    public final Object argument;
    /**
     * Object the result is applied to, cast per mode. This is a fragment in most modes, a View in
     * mode 0 and a FragmentBinding in mode 4.
     */
    public final Object target;

    /**
     * Builds a mode 0 callback. The given view is the one whose loading state is cleared, and l
     * becomes the product id appended to the payment URL. The tag and callback are passed to
     * BaseCallback with true.
     */
    public ApiCallback2(View view, DiscountCodeDialog discountCodeDialog, Long l, String str, ResultCallback callback) {
        super(str, callback, true);
        this.mode = 0;
        this.target = view;
        this.argument = l;
    }

    private final void skipFailureG(Call call, Throwable th) {
    }

    private final void skipFailureE(Call call, Throwable th) {
    }

    private final void skipFailureD(Call call, Throwable th) {
    }

    private final void skipFailureF(Call call, Throwable th) {
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Modes 0, 1, 3 and 4 take no action on a network failure in this method.
        switch (this.mode) {
            case 0:
            case 1:
                return;
            // Stops both book lists loading and hides them as INVISIBLE, so they keep their layout
            // space. The deselect-grade button is then shown in their place.
            case 2: {
                FinalExamBooksFragment finalExamBooksFragment = (FinalExamBooksFragment) this.target;
                ExamTypeBinding binding = finalExamBooksFragment.getBinding();
                Object obj = binding.zeroRecyclerView;
                ViewUtils.setLoading((RecyclerView) obj, false);
                Object obj2 = binding.secondaryRecyclerView;
                ViewUtils.setLoading((RecyclerView) obj2, false);
                ((RecyclerView) obj).setVisibility(4);
                ((RecyclerView) obj2).setVisibility(4);
                // The click listener receives both the fragment and its binding, so a tap can act
                // on the same views this branch has just hidden.
                Object obj3 = binding.deselectGradeButton;
                ((MaterialButton) obj3).setVisibility(0);
                ((MaterialButton) obj3).setOnClickListener(new ClickListenerFactory(3, finalExamBooksFragment, binding));
                return;
            }
            case 3:
            case 4:
                return;
            // A failed login-SMS request only refreshes the attempt view, and the button's loading
            // state is left untouched here.
            case 5:
                ((LoginFragment) this.target).updateAttemptView();
                return;
            // Swaps both recyclers for a retry button and hands the retry listener the same String
            // argument, so a retry can repeat the request this callback was made for.
            case 6: {
                NewExamOrQuizFragment newExamOrQuizFragment = (NewExamOrQuizFragment) this.target;
                PaymentItemBinding paymentItemBinding = newExamOrQuizFragment.binding;
                // The binding must exist while the callback runs. A null binding goes to
                // throwUninitialized, and the throw after it means execution never continues past
                // this point.
                if (paymentItemBinding == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                View retryButton = (MaterialButton) paymentItemBinding.retryButton;
                View secondRecycler = (RecyclerView) paymentItemBinding.secondRecycler;
                View firstRecycler = (RecyclerView) paymentItemBinding.firstRecycler;
                String str = (String) this.argument;
                ViewUtils.setLoading(firstRecycler, false);
                ViewUtils.setLoading(secondRecycler, false);
                firstRecycler.setVisibility(4);
                secondRecycler.setVisibility(4);
                retryButton.setVisibility(0);
                retryButton.setOnClickListener(new RetryClickListener(newExamOrQuizFragment, str, paymentItemBinding, 6));
                EduCodeFragment sheet = newExamOrQuizFragment.activeDialog;
                // An open sheet is refreshed with sections built from filteredOutItems, passing
                // true, so it does not keep showing stale content after the load failed.
                if (sheet != null && sheet.isAdded()) {
                    sheet.setItems(NewExamOrQuizFragment.buildSections(newExamOrQuizFragment.filteredOutItems, true));
                }
                return;
            }
            // Any other mode is the support-message request. The last entry in the messages list
            // is marked with status 40 and redrawn, which expects the list to hold at least one
            // message.
            default: {
                SupportFragment supportFragment = (SupportFragment) this.target;
                ViewUtils.setLoading(supportFragment.getBinding().actionButton, false);
                ((SupportMessage) supportFragment.getMessages().get(supportFragment.getMessages().size() - 1)).setStatus(40);
                SupportMessageAdapter supportMessageAdapter = supportFragment.adapter;
                supportMessageAdapter.notifyItemChanged(supportFragment.getMessages().size() - 1);
                ((MessageBinding) this.argument).input.setEnabled(true);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Each branch checks response.raw().isSuccessful(), meaning HTTP 2xx, before reading
        // body(). Error details come only from errorBody(), which is parsed as JSON with Gson
        // where a branch needs them.
        switch (this.mode) {
            case 0: {
                ViewUtils.setLoading((View) this.target, false);
                // A non-2xx response ends here with only the loading indicator cleared.
                if (response.raw().isSuccessful()) {
                    DirectPaymentRes res = (DirectPaymentRes) response.body();
                    DirectPaymentData data = res != null ? res.getData() : null;
                    Long productId = (Long) this.argument;
                    // When the response already carries a product, nothing needs to be paid. A
                    // long toast is shown and the payment page is not opened.
                    if ((data != null ? data.getProduct() : null) != null) {
                        Toast.makeText(AppContainer.getMainActivity().getApplicationContext(),
                                "\u0646\u06cc\u0627\u0632\u06cc \u0628\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u06cc\u0633\u062a!\n(\u0634\u0645\u0627 \u0628\u0647 \u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0631\u06cc\u062f!)",
                                1).show();
                        return;
                    }
                    // Otherwise a short toast is shown and the payment URL from the response is
                    // opened in a browser tab.
                    Toast.makeText(AppContainer.getMainActivity().getApplicationContext(),
                            "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a ...",
                            0).show();
                    String url = data != null ? data.getUrl() : null;
                    Uri.Builder buildUpon = Uri.parse(url).buildUpon();
                    if (productId != null) {
                        buildUpon.appendQueryParameter("id", String.valueOf(productId.longValue()));
                    }
                    String uri = buildUpon.build().toString();
                    // The toolbar takes the dark color in dark mode and white otherwise. OR-ing
                    // with 0xff000000 forces the alpha byte to fully opaque.
                    int parseColor = Color.parseColor("#FFFFFF");
                    int parseColor2 = Color.parseColor("#0D1928");
                    int toolbarColor = AppSettings.isDarkMode() ? parseColor2 : parseColor;
                    Request2 request2 = new Request2(8);
                    Bundle defaultParams = new Bundle();
                    // The default parameters set the toolbar color to match the current mode, and
                    // the per-scheme bundles below override it for the browser's own light or dark
                    // scheme.
                    defaultParams.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor | 0xff000000);
                    request2.defaultColorParams = defaultParams;
                    // Color scheme 2 is dark, 1 is light
                    int darkColor = parseColor2 | 0xff000000;
                    // The SparseArray is created on first use. The second lookup then finds the
                    // one created here, so both scheme bundles share a single map.
                    SparseArray darkSchemes = (SparseArray) request2.colorSchemeParams;
                    if (darkSchemes == null) {
                        darkSchemes = new SparseArray<>();
                        request2.colorSchemeParams = darkSchemes;
                    }
                    Bundle darkParams = new Bundle();
                    darkParams.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", darkColor);
                    darkSchemes.put(2, darkParams);
                    int lightColor = parseColor | 0xff000000;
                    SparseArray lightSchemes = (SparseArray) request2.colorSchemeParams;
                    if (lightSchemes == null) {
                        lightSchemes = new SparseArray<>();
                        request2.colorSchemeParams = lightSchemes;
                    }
                    Bundle lightParams = new Bundle();
                    lightParams.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", lightColor);
                    lightSchemes.put(1, lightParams);
                    ((Intent) request2.intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    AppContext tabIntent = request2.build();
                    // The tab is started from the main activity with the final URI set as the
                    // intent data, and the options bundle from the built intent is passed along
                    // with it.
                    Context context = AppContainer.getMainActivity();
                    Uri parse = Uri.parse(uri);
                    Intent intent = (Intent) tabIntent.intent;
                    intent.setData(parse);
                    context.startActivity(intent, (Bundle) tabIntent.options);
                }
                return;
            }
            case 1: {
                okhttp3.Response meta = response.raw();
                // Mode 1 saves the profile form. The target is the profile fragment, and its
                // binding must be set before the response arrives.
                FillProfileBinding binding2 = ((FillProfileFragment) this.target).binding;
                if (binding2 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ViewUtils.setLoading((MaterialButton) binding2.submitButton, false);
                if (meta.isSuccessful()) {
                    // On success the count held in the IntRef is stored as completed_p_count. The
                    // screen then navigates up once and a green message is shown.
                    AppSettings.saveInt(((Ref.IntRef) this.argument).element, "completed_p_count");
                    AppContainer.getMainActivity().navController.navigateUp();
                    AppContainer.showMessage(Color.rgb(0, 195, 0), 16,
                            "\u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f!",
                            "");
                } else {
                    // The error body is read and parsed as LoginSmsRes. An IOException while
                    // reading is rethrown as UncheckedIOException, and a missing body leaves the
                    // parse result null.
                    ResponseBody body = response.errorBody();
                    String p;
                    LoginSmsRes loginSmsRes;
                    try {
                    if (body != null && (p = body.string()) != null) {
                        loginSmsRes = (LoginSmsRes) new Gson().fromJson(p, LoginSmsRes.class);
                    } else {
                        loginSmsRes = null;
                    }
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                    // Only HTTP 422 produces a message in this branch; any other error code ends
                    // with just the loading indicator cleared.
                    if (meta.code() == 422) {
                        String str2 = "\u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639 \u062f\u0647\u06cc\u062f!";
                        String str3 = "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!";
                        String error = loginSmsRes != null ? loginSmsRes.getError() : null;
                        // The server error text "Input Parameters Are Invalid." selects its own
                        // title. Any other text, including null, gets the generic title, and both
                        // cases share the same second line.
                        if (PlanningAlarmUtils.areEqual(error, "Input Parameters Are Invalid.")) {
                            AppContainer.showMessage(0, 28, "\u0645\u0634\u06a9\u0644\u06cc \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f!", str2);
                        } else {
                            AppContainer.showMessage(0, 28, str3, str2);
                        }
                    }
                }
                return;
            }
            case 2: {
                FinalExamBooksFragment finalExamBooksFragment = (FinalExamBooksFragment) this.target;
                // Both lists stop loading before the status check, so a failed HTTP response also
                // clears the indicators.
                ViewUtils.setLoading((RecyclerView) finalExamBooksFragment.getBinding().zeroRecyclerView, false);
                ViewUtils.setLoading((RecyclerView) finalExamBooksFragment.getBinding().secondaryRecyclerView, false);
                // A 2xx response with a null body leaves the lists as they were.
                if (response.raw().isSuccessful()) {
                    BooksRes booksRes = (BooksRes) response.body();
                    if (booksRes != null) {
                        Integer num = (Integer) this.argument;
                        ArrayList primaryItems = finalExamBooksFragment.primaryItems;
                        ArrayList secondaryItems = finalExamBooksFragment.secondaryItems;
                        // Both lists are cleared before refilling, so a repeated load replaces the
                        // previous books instead of appending to them.
                        primaryItems.clear();
                        secondaryItems.clear();
                        BookData data4 = booksRes.getData();
                        List<Book> books = data4.getBooks();
                        for (Book book : books) {
                            ExamBook examBook = new ExamBook();
                            examBook.title = book.getName();
                            examBook.imageUrl = book.getImage_url();
                            examBook.baromImageUrl = book.getBarom_image_url();
                            // sum_q_count arrives as a String and is parsed here, so a value that
                            // is not numeric throws NumberFormatException out of the callback.
                            examBook.questionCount = Integer.parseInt(book.getSum_q_count());
                            examBook.examCount = book.getExam_count();
                            Long id = book.getId();
                            // The Long id is narrowed to int, which keeps only the low 32 bits of
                            // larger ids.
                            examBook.id = (int) id.longValue();
                            Integer num2 = book.is_general();
                            // Books with is_general equal to 1 go to the primary list; any other
                            // value, or null, sends them to the secondary list.
                            if (num2 != null && num2.intValue() == 1) {
                                primaryItems.add(examBook);
                            } else {
                                secondaryItems.add(examBook);
                            }
                        }
                        ((RecyclerView) finalExamBooksFragment.getBinding().zeroRecyclerView).setLayoutManager(new LinearLayoutManager(finalExamBooksFragment.requireContext(), 1, false));
                        // Each list gets a fresh vertical LinearLayoutManager and a new
                        // PurchaseAdapter that shares the Integer argument, and the fragment keeps
                        // references to both adapters.
                        finalExamBooksFragment.primaryAdapter = new PurchaseAdapter(finalExamBooksFragment, primaryItems, num);
                        ((RecyclerView) finalExamBooksFragment.getBinding().zeroRecyclerView).setAdapter(finalExamBooksFragment.primaryAdapter);
                        ((RecyclerView) finalExamBooksFragment.getBinding().secondaryRecyclerView).setLayoutManager(new LinearLayoutManager(finalExamBooksFragment.requireContext(), 1, false));
                        finalExamBooksFragment.secondaryAdapter = new PurchaseAdapter(finalExamBooksFragment, secondaryItems, num);
                        ((RecyclerView) finalExamBooksFragment.getBinding().secondaryRecyclerView).setAdapter(finalExamBooksFragment.secondaryAdapter);
                        // The FreeFE key is scoped to the current user by userSuffix. The first
                        // successful load for that user stores "A" and starts StartupRunnable(4)
                        // on a new thread, and later loads skip this step because the key is then
                        // set.
                        if (AppSettings.getPrefs().getString("FreeFE" + AppSettings.userSuffix(), null) == null) {
                            AppSettings.getPrefs().edit().putString("FreeFE" + AppSettings.userSuffix(), "A").apply();
                            new Thread(new StartupRunnable(4)).start();
                        }
                    }
                }
                return;
            }
            case 3: {
                Object obj2 = response.body();
                LoginCheckFragment loginCheckFragment = (LoginCheckFragment) this.target;
                LazyValue lazy2 = loginCheckFragment.topicValue;
                // Mode 3 checks the SMS code. The button stops loading here and is set loading
                // again below if a profile request follows.
                ViewUtils.setLoading((MaterialButton) loginCheckFragment.getBinding().button, false);
                okhttp3.Response a2 = response.raw();
                // On success the body is cast without a null check and its data is read, so a 2xx
                // response with an empty body would throw here.
                if (a2.isSuccessful()) {
                    // The stored fcm_token becomes "1" followed by the current token value.
                    AppSettings.saveString("fcm_token", "1" + AppSettings.getFcmToken());
                    LoginCheckSmsRes loginCheckSmsRes = (LoginCheckSmsRes) obj2;
                    TokenData data5 = loginCheckSmsRes.getData();
                    String token = data5.getToken();
                    String phone = (String) this.argument;
                    TokenData data6 = loginCheckSmsRes.getData();
                    String stuId = data6.getStuId();
                    AppSettings.saveString("student_token", token);
                    AppSettings.saveString("student_phone", phone);
                    // The token, the phone from the argument and the student id are all stored.
                    // stuId arrives as a String and is parsed to a long, and a value that is not
                    // numeric throws NumberFormatException.
                    long parseLong = Long.parseLong(stuId);
                    SharedPreferences.Editor edit = AppSettings.getPrefs().edit();
                    edit.putLong("student_id", parseLong);
                    edit.apply();
                    FragmentBinding binding3 = loginCheckFragment.getBinding();
                    // The same button shows loading again while the follow-up profile request
                    // runs.
                    ViewUtils.setLoading((MaterialButton) binding3.button, true);
                    CallRegistry registry = AppContainer.getCallRegistry();
                    String tag = (String) lazy2.getValue();
                    // The profile call is registered under the fragment's lazily computed tag, and
                    // the same tag is given to the new callback. Its result is handled by this
                    // class in mode 4, with the binding as target and the fragment as argument.
                    Call profileCall = ApiClient.createCachedCall(AppContainer.getApiClient(), AppSettings.getAuthToken(), 6);
                    registry.register(tag, profileCall);
                    String callbackTag = (String) lazy2.getValue();
                    FragmentAction action = new FragmentAction(loginCheckFragment, 0);
                    profileCall.enqueue(new ApiCallback2(binding3, loginCheckFragment, callbackTag, action, 4));
                } else {
                    ResponseBody body2 = response.errorBody();
                    String p2;
                    LoginCheckSmsRes loginCheckSmsRes2;
                    try {
                    // The error body is parsed as LoginCheckSmsRes with the same null and
                    // IOException handling as the profile branch.
                    if (body2 != null && (p2 = body2.string()) != null) {
                        loginCheckSmsRes2 = (LoginCheckSmsRes) new Gson().fromJson(p2, LoginCheckSmsRes.class);
                    } else {
                        loginCheckSmsRes2 = null;
                    }
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                    // Only HTTP 422 is examined in detail; every other failing code shows the
                    // generic error pair at the end of this branch.
                    if (a2.code() == 422) {
                        String str4 = "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!";
                        String str5 = "\u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639 \u062f\u0647\u06cc\u062f!";
                        // A non-null message field picks the text. "WRONG", "INVALID1" and
                        // "INVALID2" each have their own title and hint and return at once.
                        if ((loginCheckSmsRes2 != null ? loginCheckSmsRes2.getMessage() : null) != null) {
                            String message = loginCheckSmsRes2.getMessage();
                            if (message != null) {
                                switch (message) {
                                    case "WRONG":
                                        AppContainer.showMessage(0, 28,
                                                "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a!",
                                                "\u067e\u06cc\u0627\u0645\u06a9 \u0648 \u06a9\u062f \u0631\u0627 \u0628\u0627 \u062f\u0642\u062a \u0645\u0634\u0627\u0647\u062f\u0647 \u0648 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                        return;
                                    case "INVALID1":
                                        AppContainer.showMessage(0, 28,
                                                "\u06a9\u062f \u0645\u0646\u0642\u0636\u06cc \u0634\u062f\u0647 \u0627\u0633\u062a!",
                                                "\u0645\u062c\u062f\u062f\u0627\u064b \u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0628\u062f\u0647\u06cc\u062f.");
                                        return;
                                    case "INVALID2":
                                        AppContainer.showMessage(0, 28,
                                                "\u0627\u06cc\u0646 \u06a9\u062f \u0642\u0628\u0644\u0627\u064b \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0634\u062f\u0647 \u0648 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a!",
                                                "\u0645\u062c\u062f\u062f\u0627\u064b \u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0628\u062f\u0647\u06cc\u062f.");
                                        return;
                                    default:
                                        break;
                                }
                            }
                            // An unrecognised message falls through the switch to the generic
                            // error pair.
                            AppContainer.showMessage(0, 28, str4, str5);
                        } else {
                            // With no message field, the error field decides instead. "not found"
                            // and "Input Parameters Are Invalid." have their own titles, and
                            // anything else gets the generic pair.
                            String error = loginCheckSmsRes2 != null ? loginCheckSmsRes2.getError() : null;
                            if (PlanningAlarmUtils.areEqual(error, "not found")) {
                                AppContainer.showMessage(0, 28,
                                        "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a!",
                                        "\u062a\u0644\u0627\u0634 \u063a\u06cc\u0631\u0645\u062c\u0627\u0632 \u067e\u06cc\u06af\u0631\u062f \u0642\u0627\u0646\u0648\u0646\u06cc \u062f\u0627\u0631\u062f!");
                            } else if (PlanningAlarmUtils.areEqual(error, "Input Parameters Are Invalid.")) {
                                AppContainer.showMessage(0, 28, "\u0645\u0634\u06a9\u0644\u06cc \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f!", str5);
                            } else {
                                AppContainer.showMessage(0, 28, str4, str5);
                            }
                        }
                    } else {
                        AppContainer.showMessage(0, 28, "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!",
                                "\u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639 \u062f\u0647\u06cc\u062f!");
                    }
                }
                return;
            }
            case 4: {
                // In mode 4 the target is the binding from the code-check screen, so its button,
                // which was set loading in mode 3, is cleared here.
                ViewUtils.setLoading((MaterialButton) ((FragmentBinding) this.target).button, false);
                if (response.raw().isSuccessful()) {
                    StudentProfileRes studentProfileRes = (StudentProfileRes) response.body();
                    String greeting;
                    // A 2xx response with a null body skips all profile storage but still greets
                    // the user with an empty name and navigates back.
                    if (studentProfileRes != null) {
                        ((LoginCheckFragment) this.argument).getBinding();
                        Student student = studentProfileRes.getStudent();
                        Long user_id = student.getUser_id();
                        long longValue = user_id.longValue();
                        SharedPreferences.Editor edit2 = AppSettings.getPrefs().edit();
                        edit2.putLong("user_id", longValue);
                        edit2.apply();
                        Integer edu_id = studentProfileRes.getStudent().getEdu_id();
                        // The education id is stored as studentEdu and is then looked up again
                        // below to find the stage, grade and field.
                        AppSettings.saveInt(edu_id.intValue(), "studentEdu");
                        Integer edu_id2 = studentProfileRes.getStudent().getEdu_id();
                        // Find the stage/grade/field entry that maps to the student's education id
                        Iterator it = GradeSelectionDialog.GRADE_CODE_MAP.entrySet().iterator();
                        GradeStageScore gradeInfo;
                        while (true) {
                            if (!it.hasNext()) {
                                gradeInfo = null;
                                break;
                            }
                            Map.Entry next = (Map.Entry) it.next();
                            // Integer.equals compares by value, so the entry whose mapped code
                            // matches edu_id is found. If no entry matches, gradeInfo stays null.
                            if (((Integer) next.getValue()).equals(edu_id2)) {
                                gradeInfo = (GradeStageScore) next.getKey();
                                break;
                            }
                        }
                        // The stage, grade and school field from the matched key are saved under
                        // separate keys before applyGradeSettings runs.
                        AppSettings.saveInt(gradeInfo.stage, "UserStage");
                        AppSettings.saveInt(gradeInfo.grade, "UserGrade");
                        AppSettings.saveInt(gradeInfo.schoolField, "SchoolField");
                        AppSettings.applyGradeSettings();
                        // Count the filled profile fields
                        int i;
                        // A present first name both counts toward the total and builds the
                        // greeting text; without one the greeting stays empty.
                        if (studentProfileRes.getFirst_name() != null) {
                            greeting = StringUtils2.concat(studentProfileRes.getFirst_name(), " \u062c\u0627\u0646");
                            i = 1;
                        } else {
                            greeting = "";
                            i = 0;
                        }
                        if (studentProfileRes.getLast_name() != null) {
                            i++;
                        }
                        if (studentProfileRes.getGender() != null) {
                            Integer gender = studentProfileRes.getGender();
                            // Gender counts only when its value is 1 or 2; any other number adds
                            // nothing.
                            if (gender != null && (gender.intValue() == 1 || gender.intValue() == 2)) {
                                i++;
                            }
                        }
                        if (studentProfileRes.getBirthday() != null) {
                            i++;
                        }
                        // The address fields count in sequence. The county is counted only if a
                        // province is set, and the district only if a county is set as well. For
                        // example, first name, gender 2, province and county without district give
                        // 4, and all seven fields give 7.
                        if (studentProfileRes.getProvince_id() != null) {
                            i++;
                            if (studentProfileRes.getCounty_id() != null) {
                                i++;
                                if (studentProfileRes.getDistrict_id() != null) {
                                    i++;
                                }
                            }
                        }
                        // This count shares the completed_p_count key that the profile-save branch
                        // in mode 1 writes.
                        AppSettings.saveInt(i, "completed_p_count");
                    } else {
                        greeting = "";
                    }
                    AppContainer.showMessage(Color.rgb(0, 195, 0), 16, greeting + " \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f!", "");
                    // navigateUp is called twice, once for the code-check screen and once for the
                    // login screen, so the user returns to where the login flow began.
                    AppContainer.getMainActivity().navController.navigateUp();
                    AppContainer.getMainActivity().navController.navigateUp();
                    return;
                }
                AppContainer.showMessage(0, 28, "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!",
                        "\u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639 \u062f\u0647\u06cc\u062f!");
                return;
            }
            case 5: {
                LoginFragment loginFragment2 = (LoginFragment) this.target;
                ViewUtils.setLoading((MaterialButton) loginFragment2.getBinding().button, false);
                okhttp3.Response a3 = response.raw();
                // Mode 5 requests the SMS code. On success it opens the code-check screen with the
                // phone number in the "phone" bundle entry.
                if (a3.isSuccessful()) {
                    String str7 = (String) this.argument;
                    try {
                        // An IllegalArgumentException from finding the controller or from navigate
                        // is caught and shown as a short toast instead of crashing.
                        NavController navigator = ViewUtils.findNavController(loginFragment2);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone", str7);
                        Bundle bundle = new Bundle();
                        if (map.containsKey("phone")) {
                            bundle.putString("phone", map.get("phone"));
                        }
                        navigator.navigate(R.id.action_loginFragment_to_loginCheckFragment, bundle, null);
                        // After a successful navigation the attempt flag is reset and the attempt
                        // text is removed from the layout as GONE.
                        loginFragment2.hasAttemptedLogin = false;
                        ((TextView) loginFragment2.getBinding().attemptText).setVisibility(8);
                    } catch (IllegalArgumentException e0) {
                        Toast.makeText(loginFragment2.requireContext(), "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!", 0).show();
                    }
                } else {
                    // Any non-2xx response first updates the attempt view, and then parses the
                    // error body to choose a message.
                    loginFragment2.updateAttemptView();
                    Object parsed;
                    try {
                        ResponseBody body3 = response.errorBody();
                        if (body3 != null) {
                            String p3 = body3.string();
                            if (p3 != null) {
                                parsed = (LoginSmsRes) new Gson().fromJson(p3, LoginSmsRes.class);
                            } else {
                                parsed = null;
                            }
                        } else {
                            parsed = null;
                        }
                    } catch (Throwable th) {
                        // Any Throwable while reading or parsing becomes a Result failure, which
                        // the next line turns into a null response, so parse errors never escape
                        // this branch.
                        parsed = ResultKt.createFailure(th);
                    }
                    LoginSmsRes loginSmsRes = (LoginSmsRes) (parsed instanceof Result.Failure ? null : parsed);
                    // HTTP 403 shows the ban dialog only when the body carries data. The phone
                    // number is prefixed with "0", and a 403 without data shows nothing.
                    if (a3.code() == 403) {
                        BlockedStudentData data7 = loginSmsRes != null ? loginSmsRes.getData() : null;
                        if (data7 != null) {
                            AppContainer.showBanDialog(data7.getBanCode(), StringUtils2.concat("0", data7.getYourPhoneNumber()), data7.getYourIp());
                        }
                    } else {
                        String str8 = "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!";
                        String str9 = "\u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639 \u062f\u0647\u06cc\u062f!";
                        // Three known error texts each show their own message and return; any
                        // other text, or a null body, falls to the generic pair after the switch.
                        String error2 = loginSmsRes != null ? loginSmsRes.getError() : null;
                        if (error2 != null) {
                            switch (error2) {
                                case "there is an error.":
                                    AppContainer.showMessage(0, 28,
                                            "\u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!",
                                            "");
                                    return;
                                case "Input Parameters Are Invalid.":
                                    AppContainer.showMessage(0, 28, "\u0645\u0634\u06a9\u0644\u06cc \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f!", str9);
                                    return;
                                case "sms was not send.":
                                    AppContainer.showMessage(0, 28,
                                            "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0646\u0634\u062f!",
                                            "");
                                    return;
                                default:
                                    break;
                            }
                        }
                        AppContainer.showMessage(0, 28, str8, str9);
                    }
                }
                return;
            }
            case 6: {
                NewExamOrQuizFragment newExamOrQuizFragment2 = (NewExamOrQuizFragment) this.target;
                PaymentItemBinding paymentItemBinding3 = newExamOrQuizFragment2.binding;
                if (paymentItemBinding3 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                // Both recyclers stop loading before the status check, and each binding read
                // repeats the null guard.
                ViewUtils.setLoading((RecyclerView) paymentItemBinding3.firstRecycler, false);
                PaymentItemBinding paymentItemBinding4 = newExamOrQuizFragment2.binding;
                if (paymentItemBinding4 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ViewUtils.setLoading((RecyclerView) paymentItemBinding4.secondRecycler, false);
                if (response.raw().isSuccessful()) {
                    BooksRes booksRes2 = (BooksRes) response.body();
                    if (booksRes2 != null) {
                        BookData data8 = booksRes2.getData();
                        if (data8 != null) {
                            List<Book> books = data8.getBooks();
                            if (books != null) {
                                // The fragment's allItems list is cleared and refilled from a
                                // mutable copy of the books, so earlier entries are replaced
                                // rather than kept.
                                ArrayList bookList = CollectionUtils.toMutableList(books);
                                ArrayList arrayList2 = newExamOrQuizFragment2.allItems;
                                arrayList2.clear();
                                for (Book book2 : (ArrayList<Book>) bookList) {
                                    ExamBook examBook2 = new ExamBook();
                                    Long l2 = book2.getId();
                                    // Every field is read null-safe: a missing id or edu id
                                    // becomes 0, and a missing name or image becomes an empty
                                    // string.
                                    examBook2.id = l2 != null ? (int) l2.longValue() : 0;
                                    Long l3 = book2.getEdu_id();
                                    int levelId2;
                                    if (l3 != null) {
                                        levelId2 = (int) l3.longValue();
                                    } else {
                                        levelId2 = 0;
                                    }
                                    // A book with id 31 whose edu id is 10 is stored with edu 9;
                                    // every other book keeps its own edu value.
                                    if (examBook2.id == 31 && levelId2 == 10) {
                                        levelId2 = 9;
                                    }
                                    examBook2.edu = levelId2;
                                    String bookName = book2.getName();
                                    if (bookName == null) {
                                        bookName = "";
                                    }
                                    examBook2.title = bookName;
                                    String imageReportUrl2 = book2.getImage_url();
                                    if (imageReportUrl2 == null) {
                                        imageReportUrl2 = "";
                                    }
                                    examBook2.imageUrl = imageReportUrl2;
                                    Integer isGeneral2 = book2.is_general();
                                    // type takes the raw is_general value, or 0 when it is null,
                                    // and unlike mode 2 the books are not split into two lists
                                    // here.
                                    examBook2.type = isGeneral2 != null ? isGeneral2.intValue() : 0;
                                    arrayList2.add(examBook2);
                                }
                                // rebuildLists runs only once the book list has been read; a
                                // missing body, data or book list leaves allItems untouched.
                                newExamOrQuizFragment2.rebuildLists();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                SupportFragment supportFragment = (SupportFragment) this.target;
                ViewUtils.setLoading(supportFragment.getBinding().actionButton, false);
                // The button stops loading in both outcomes. A non-2xx response goes to the else
                // branch, and a 2xx response with a null body does nothing more.
                if (response.raw().isSuccessful()) {
                    RemoveSupportMessageRes removeSupportMessageRes = (RemoveSupportMessageRes) response.body();
                    if (removeSupportMessageRes != null) {
                        MessageBinding messageBinding = (MessageBinding) this.argument;
                        View input = messageBinding.input;
                        View deleteButton = messageBinding.deleteButton;
                        // The input is re-enabled before the message text is checked, so it
                        // becomes usable whether the server reports success or not.
                        input.setEnabled(true);
                        // Only the exact message "successful" counts as success; any other text
                        // marks the last message with status 40, as onFailure does.
                        if (PlanningAlarmUtils.areEqual(removeSupportMessageRes.getMessage(), "successful")) {
                            SupportMessageAdapter supportMessageAdapter = supportFragment.adapter;
                            ArrayList arrayList3 = supportMessageAdapter.messages;
                            // The fragment's messages field now refers to the adapter's own list,
                            // so the status and id changes below are made on the entries the
                            // adapter draws.
                            supportFragment.messages = arrayList3;
                            int lastIndex = supportFragment.getMessages().size() - 1;
                            SupportMessage supportMessage = (SupportMessage) supportFragment.getMessages().get(lastIndex);
                            // The last message gets status 50 and the id from the response data,
                            // or null when the data is missing, before its row is redrawn.
                            if (supportMessage != null) {
                                supportMessage.setStatus(50);
                            }
                            SupportMessage supportMessage2 = (SupportMessage) supportFragment.getMessages().get(lastIndex);
                            if (supportMessage2 != null) {
                                DataId data9 = removeSupportMessageRes.getData();
                                supportMessage2.setId(data9 != null ? data9.getId() : null);
                            }
                            SupportMessageAdapter supportMessageAdapter2 = supportFragment.adapter;
                            supportMessageAdapter2.notifyItemChanged(lastIndex);
                            // The status text is hidden once it is visible and at least five
                            // messages exist; with four or fewer it stays visible.
                            if (supportFragment.getBinding().statusText.getVisibility() == 0 && supportFragment.getMessages().size() >= 5) {
                                supportFragment.getBinding().statusText.setVisibility(8);
                            }
                            // The input turns INVISIBLE and the delete button is shown with a
                            // listener that receives the fragment and this binding.
                            input.setVisibility(4);
                            deleteButton.setOnClickListener(new DeleteClickListener(supportFragment, messageBinding, 1));
                            deleteButton.setVisibility(0);
                            Handler handler = new Handler();
                            // The counter shows requiredLength, and a ScrollRunnable is posted 100
                            // ms later on a new Handler, which the runnable also receives.
                            messageBinding.counterText.setText("" + supportFragment.requiredLength);
                            handler.postDelayed(new ScrollRunnable(supportFragment, messageBinding, handler, 8, false), 100L);
                            return;
                        }
                        ((SupportMessage) supportFragment.getMessages().get(supportFragment.getMessages().size() - 1)).setStatus(40);
                        SupportMessageAdapter supportMessageAdapter3 = supportFragment.adapter;
                        supportMessageAdapter3.notifyItemChanged(supportFragment.getMessages().size() - 1);
                    }
                } else {
                    // An HTTP error fails the message as a failed call does.
                    onFailure(call, new HttpException(response));
                }
                return;
            }
        }
    }

    /**
     * General constructor used for modes 1 to 4, 6 and the support mode. The mode comes from i,
     * the tag and action go to BaseCallback with true, and obj and obj2 become target and
     * argument; mode 3 calls it with 4 to handle the profile request.
     */
    public ApiCallback2(Object obj, Object obj2, String str, Action action, int i) {
        super(str, action, true);
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Builds the mode 5 login-SMS callback. The fragment is the target and str, the phone number,
     * is the argument forwarded to the code-check screen, while str2 and the dialog callback go to
     * BaseCallback with false.
     */
    public ApiCallback2(LoginFragment loginFragment, String str, String str2, SupportDialogCallback supportDialogCallback) {
        super(str2, supportDialogCallback, false);
        this.mode = 5;
        this.target = loginFragment;
        this.argument = str;
    }
}
