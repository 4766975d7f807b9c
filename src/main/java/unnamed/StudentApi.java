/*
 * Declares the client's HTTP endpoints as a Retrofit service. Each method returns a Call that
 * sends nothing until execute or enqueue runs, and each path is relative to the base URL given
 * where the service is built. Every method sends JSON Content-Type and Accept headers. Most take
 * the Authorization header value as their first argument and send it exactly as given, so callers
 * supply any scheme prefix themselves. Bodies and replies pass through the converter configured on
 * the Retrofit instance.
 */
package unnamed;

import ir.privitra.app.DirectPaymentRes;
import ir.privitra.app.FinalExamRes;
import ir.privitra.app.MyItem;
import ir.privitra.app.StudentFinalExamRes;
import ir.privitra.app.model.req.ActivateProductReq;
import ir.privitra.app.model.req.AddExamAnalysisReq;
import ir.privitra.app.model.req.AddPlanningGoalReq;
import ir.privitra.app.model.req.AddPlanningTaskReq;
import ir.privitra.app.model.req.AddQuizAnalysisReq;
import ir.privitra.app.model.req.DonePlanningTaskReq;
import ir.privitra.app.model.req.EditPlanningTaskReq;
import ir.privitra.app.model.req.EditSupportMessageReq;
import ir.privitra.app.model.req.LoginCheckSmsReq;
import ir.privitra.app.model.req.LoginSmsReq;
import ir.privitra.app.model.req.NewExamAnalysisReq;
import ir.privitra.app.model.req.NewExamReq;
import ir.privitra.app.model.req.NewQuizAnalysisReq;
import ir.privitra.app.model.req.NewQuizReq;
import ir.privitra.app.model.req.NewStudyReq;
import ir.privitra.app.model.req.PlanningDiscountReq;
import ir.privitra.app.model.req.RemoveSupportMessageReq;
import ir.privitra.app.model.req.SaveStudentExamReq;
import ir.privitra.app.model.req.StudentProfileUpdateReq;
import ir.privitra.app.model.req.UpdateFcmReq;
import ir.privitra.app.model.res.ActivateProductRes;
import ir.privitra.app.model.res.ActiveProductsRes;
import ir.privitra.app.model.res.BooksRes;
import ir.privitra.app.model.res.CurrentWeekReportItem;
import ir.privitra.app.model.res.ExamAnalysisRes;
import ir.privitra.app.model.res.LoginCheckSmsRes;
import ir.privitra.app.model.res.LoginSmsRes;
import ir.privitra.app.model.res.NewStudyRes;
import ir.privitra.app.model.res.PaymentsRes;
import ir.privitra.app.model.res.PlanningAccessRes;
import ir.privitra.app.model.res.PlanningDayRes;
import ir.privitra.app.model.res.PlanningDiscountRes;
import ir.privitra.app.model.res.PlanningProductRes;
import ir.privitra.app.model.res.PlanningTrialActivationRes;
import ir.privitra.app.model.res.ProductRes;
import ir.privitra.app.model.res.ProvincesRes;
import ir.privitra.app.model.res.QuestionPointRes;
import ir.privitra.app.model.res.QuizAnalysisRes;
import ir.privitra.app.model.res.QuizExamListRes;
import ir.privitra.app.model.res.RemoveSupportMessageRes;
import ir.privitra.app.model.res.SeasonsRes;
import ir.privitra.app.model.res.StudentFinalExamReviewRes;
import ir.privitra.app.model.res.StudentProfileRes;
import ir.privitra.app.model.res.StudentTodayRes;
import ir.privitra.app.model.res.SupportMessageRes;
import ir.privitra.app.model.res.TodayDurationRes;
import ir.privitra.app.model.res.UpdateApplicationRes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create supplies the implementation; each Call can run only once, so a repeat request
 * needs clone().
 */
public interface StudentApi {

    /**
     * Unauthenticated; its reply type LoginSmsRes is reused by updateFcmToken and updateProfile.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/login")
    Call<LoginSmsRes> login(@Body LoginSmsReq param);

    /**
     * Also sends no Authorization header; posts LoginCheckSmsReq and parses LoginCheckSmsRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/login/check")
    Call<LoginCheckSmsRes> checkLoginSms(@Body LoginCheckSmsReq param);

    /**
     * Authenticated POST whose reply is parsed as LoginSmsRes, the same type login returns.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/update_fcm")
    Call<LoginSmsRes> updateFcmToken(@Header("Authorization") String token,@Body UpdateFcmReq param);

    /**
     * GET with only the Authorization header and no query parameters.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/active_products")
    Call<ActiveProductsRes> getActiveProducts(@Header("Authorization") String token);

    /**
     * Unauthenticated. Retrofit URL-encodes edus into the path and throws IllegalArgumentException
     * if it is null. The Java parameter examcount goes out under the query key ecount.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/books/{edus}")
    Call<BooksRes> getBooks(@Path("edus") String edus, @Query("type") int type, @Query("ecount") int examcount, @Query("page") int page);

    /**
     * Unauthenticated, paged by page; the int id fills the book_id segment.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/book/{book_id}/seasons")
    Call<SeasonsRes> getBookSeasons(@Path("book_id") int id, @Query("page") int page);

    /**
     * GET keyed by productId in the path, the same id that activateTrial takes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/check_sub/{product_id}")
    Call<PlanningAccessRes> checkPlanningAccess(@Header("Authorization") String token, @Path("product_id") int productId);

    /**
     * POST with no body, so only the token and the path id reach the server.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/trial_a/{product_id}")
    Call<PlanningTrialActivationRes> activateTrial(@Header("Authorization") String token, @Path("product_id") int productId);

    /**
     * Authenticated GET with no parameters beyond the token.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/today")
    Call<StudentTodayRes> getToday(@Header("Authorization") String token);

    /**
     * Parses a JSON array into a List; task is an int, so it can't be null and is always sent.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/planning/days")
    Call<List<PlanningDayRes>> getPlanningDays(@Header("Authorization") String token, @Query("task") int task);

    /**
     * Takes the same task parameter as getPlanningDays but returns one PlanningDayRes, not a list.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/planning/today")
    Call<PlanningDayRes> getTodayPlanning(@Header("Authorization") String token, @Query("task") int task);

    /**
     * student_week_id is a long and keeps its snake_case name as both the Java parameter and the
     * query key.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/planning/previousweek/days")
    Call<List<PlanningDayRes>> getPreviousWeekDays(@Header("Authorization") String token, @Query("student_week_id") long student_week_id, @Query("task") int task);

    /**
     * Mirrors getPreviousWeekDays on another path, with the same parameters and list reply.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/planning/nextweek/days")
    Call<List<PlanningDayRes>> getNextWeekDays(@Header("Authorization") String token, @Query("student_week_id") long student_week_id, @Query("task") int task);

    /**
     * Paged by page, with hpp sent alongside it as its own query parameter.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/product/planning")
    Call<PlanningProductRes> getPlanningProducts(@Header("Authorization") String token, @Query("page") int page, @Query("hpp") int hpp);

    /**
     * Posts DonePlanningTaskReq, the same request type that deleteTask sends.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/done_task")
    Call<NewStudyRes> markTaskDone(@Header("Authorization") String token, @Body DonePlanningTaskReq param);

    /**
     * Reply parsed as NewStudyRes, the type shared by the task, study, exam and quiz posts here.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/add_task")
    Call<NewStudyRes> addTask(@Header("Authorization") String token, @Body AddPlanningTaskReq param);

    /**
     * Has its own request type but the same NewStudyRes reply.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/edit_task")
    Call<NewStudyRes> editTask(@Header("Authorization") String token, @Body EditPlanningTaskReq param);

    /**
     * Deletes through a POST with a body, not HTTP DELETE, reusing DonePlanningTaskReq.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/delete_task")
    Call<NewStudyRes> deleteTask(@Header("Authorization") String token, @Body DonePlanningTaskReq param);

    /**
     * Unauthenticated and under the user path; ProvincesRes also serves getProvince and getCounty.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("user/provinces")
    Call<ProvincesRes> getProvinces();

    /**
     * A long id fills province_id, and no token is sent.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("user/province/{province_id}")
    Call<ProvincesRes> getProvince(@Path("province_id") long id);

    /**
     * Same reply type as getProvinces, keyed by a long county id.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("user/county/{county_id}")
    Call<ProvincesRes> getCounty(@Path("county_id") long id);

    /**
     * List of CurrentWeekReportItem, the element type getTodayReport also uses.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/planning/c_w_report")
    Call<List<CurrentWeekReportItem>> getCurrentWeekReport(@Header("Authorization") String token);

    /**
     * Same element type as getCurrentWeekReport, from a different path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/planning/today_report")
    Call<List<CurrentWeekReportItem>> getTodayReport(@Header("Authorization") String token);

    /**
     * Authenticated, no parameters; parsed as a list of TodayDurationRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/planning/today_durations_only")
    Call<List<TodayDurationRes>> getTodayDurations(@Header("Authorization") String token);

    /**
     * Declared as Call<Void>, so the body is discarded and only the status and headers reach the
     * caller.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/add_goal")
    Call<Void> addGoal(@Header("Authorization") String token, @Body AddPlanningGoalReq param);

    /**
     * Replies with NewStudyRes, unlike the final exam endpoints further down.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/new_exam")
    Call<NewStudyRes> createPlanningExam(@Header("Authorization") String token, @Body NewExamReq param);

    /**
     * Posts NewStudyReq and parses NewStudyRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/new_study")
    Call<NewStudyRes> createStudy(@Header("Authorization") String token, @Body NewStudyReq param);

    /**
     * The add and new analysis posts take different request types but share the NewStudyRes reply.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/add_exam_analysis")
    Call<NewStudyRes> addExamAnalysis(@Header("Authorization") String token, @Body AddExamAnalysisReq param);

    /**
     * Differs from addExamAnalysis only in path and request type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/new_exam_analysis")
    Call<NewStudyRes> createExamAnalysis(@Header("Authorization") String token, @Body NewExamAnalysisReq param);

    /**
     * Quiz counterpart of addExamAnalysis, posting AddQuizAnalysisReq.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/add_quiz_analysis")
    Call<NewStudyRes> addQuizAnalysis(@Header("Authorization") String token, @Body AddQuizAnalysisReq param);

    /**
     * Quiz counterpart of createExamAnalysis, posting NewQuizAnalysisReq.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/new_quiz_analysis")
    Call<NewStudyRes> createQuizAnalysis(@Header("Authorization") String token, @Body NewQuizAnalysisReq param);

    /**
     * Posts NewQuizReq; the reply is parsed as NewStudyRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/planning/new_quiz")
    Call<NewStudyRes> createQuiz(@Header("Authorization") String token, @Body NewQuizReq param);

    /**
     * Authenticated GET with no parameters, parsed as QuizExamListRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/planning/quizes_exams")
    Call<QuizExamListRes> getQuizExamList(@Header("Authorization") String token);

    /**
     * An int id fills exam_id; the reply is ExamAnalysisRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/planning/exam/{exam_id}")
    Call<ExamAnalysisRes> getExamAnalysis(@Header("Authorization") String token, @Path("exam_id") int id);

    /**
     * An int id fills quiz_id; the reply is QuizAnalysisRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/planning/quiz/{quiz_id}")
    Call<QuizAnalysisRes> getQuizAnalysis(@Header("Authorization") String token, @Path("quiz_id") int id);

    /**
     * Same path as updateProfile; only the HTTP method separates reading from writing.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/profile")
    Call<StudentProfileRes> getProfile(@Header("Authorization") String token);

    /**
     * POST to the profile path that replies with LoginSmsRes, not StudentProfileRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/profile")
    Call<LoginSmsRes> updateProfile(@Header("Authorization") String token, @Body StudentProfileUpdateReq param);

    /**
     * Paged by page only.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/payments")
    Call<PaymentsRes> getPayments(@Header("Authorization") String token, @Query("page") int page);

    /**
     * Book id in the path; month and page go as query parameters.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/finalexams/{book_id}")
    Call<FinalExamRes> getFinalExams(@Header("Authorization") String token, @Path("book_id") int bookid, @Query("month") int month, @Query("page") int page);

    /**
     * An int id fills final_exam_id.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/finalexam/{final_exam_id}/questions")
    Call<QuestionPointRes> getFinalExamQuestions(@Header("Authorization") String token, @Path("final_exam_id") int id);

    /**
     * Same book, month and page parameters as getFinalExams, on the history path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/finalexam/history/{book_id}")
    Call<StudentFinalExamRes> getFinalExamHistory(@Header("Authorization") String token, @Path("book_id") int bookid, @Query("month") int month, @Query("page") int page);

    /**
     * Takes a long fesId, unlike the int ids of the other final exam calls.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/finalexam/history/q/{fes_id}")
    Call<StudentFinalExamReviewRes> getFinalExamReview(@Header("Authorization") String token, @Path("fes_id") long fesId);

    /**
     * Posts SaveStudentExamReq and parses ActivateProductRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/finalexam/save_result")
    Call<ActivateProductRes> saveExamResult(@Header("Authorization") String token, @Body SaveStudentExamReq param);


    /**
     * bid is a String query value; when it is null, Retrofit leaves the book parameter out.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/finalexam/productdialog/{edus}")
    Call<ProductRes> getProductDialog(@Header("Authorization") String token, @Path("edus") String edus,@Query("book") String  bid);

    /**
     * Same parameters as getProductDialog, without the Authorization header and on another path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/finalexam/productdialog2/{edus}")
    Call<ProductRes> getProductDialog2(@Path("edus") String edus,@Query("book") String  bid);

    /**
     * POST with both a path id and an ActivateProductReq body; the reply is DirectPaymentRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/purchase/{purchasable_product_id}")
    Call<DirectPaymentRes> purchaseProduct(@Header("Authorization") String token,@Path("purchasable_product_id") int id, @Body ActivateProductReq param);

    /**
     * Takes the pp_id path id plus a PlanningDiscountReq body; the reply is PlanningDiscountRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/discount/{pp_id}")
    Call<PlanningDiscountRes> applyDiscount(@Header("Authorization") String token,@Path("pp_id") int id, @Body PlanningDiscountReq planningDiscountReq);

    /**
     * Paged GET; the reply is SupportMessageRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("student/support")
    Call<SupportMessageRes> getSupportMessages(@Header("Authorization") String token, @Query("page") int page);

    /**
     * Shares EditSupportMessageReq with editing, but puts no id in the path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/support")
    Call<RemoveSupportMessageRes> createSupportMessage(@Header("Authorization") String token, @Body EditSupportMessageReq param);

    /**
     * Same body as createSupportMessage, with a long path id that selects the message.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/support/{application_support_id}")
    Call<RemoveSupportMessageRes> editSupportMessage(@Header("Authorization") String token, @Path("application_support_id") long id, @Body EditSupportMessageReq param);

    /**
     * Deletes through a POST with a RemoveSupportMessageReq body; the reply type matches create
     * and edit.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("student/support/delete/{application_support_id}")
    Call<RemoveSupportMessageRes> deleteSupportMessage(@Header("Authorization") String token, @Path("application_support_id") long id, @Body RemoveSupportMessageReq param);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET
    Call<MyItem> fetchUrl(@Url String url);

    /**
     * Unauthenticated, with the int client value as the path segment; the reply is
     * UpdateApplicationRes.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("check_update/app/{client}")
    Call<UpdateApplicationRes> checkAppUpdate(@Path("client") int client);

}
