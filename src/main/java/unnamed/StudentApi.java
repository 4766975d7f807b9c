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

/**
 * Each method declares one server call. Names in braces in a path match the argument annotated
 * with the same name. Methods with no Authorization argument send no token: login, checkLoginSms,
 * getBooks, getBookSeasons, the province and county lookups, getProductDialog2, fetchUrl and
 * checkAppUpdate.
 */
public interface StudentApi {

    /**
     * Every method repeats the same two JSON headers. A new method needs them added by hand.
     */
    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/login")
    Call<LoginSmsRes> login(@no LoginSmsReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/login/check")
    Call<LoginCheckSmsRes> checkLoginSms(@no LoginCheckSmsReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/update_fcm")
    Call<LoginSmsRes> updateFcmToken(@dk1("Authorization") String token,@no UpdateFcmReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/active_products")
    Call<ActiveProductsRes> getActiveProducts(@dk1("Authorization") String token);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/books/{edus}")
    Call<BooksRes> getBooks(@hu2("edus") String edus, @j33("type") int type, @j33("ecount") int examcount, @j33("page") int page);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/book/{book_id}/seasons")
    Call<SeasonsRes> getBookSeasons(@hu2("book_id") int id, @j33("page") int page);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/check_sub/{product_id}")
    Call<PlanningAccessRes> checkPlanningAccess(@dk1("Authorization") String token, @hu2("product_id") int productId);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/trial_a/{product_id}")
    Call<PlanningTrialActivationRes> activateTrial(@dk1("Authorization") String token, @hu2("product_id") int productId);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/today")
    Call<StudentTodayRes> getToday(@dk1("Authorization") String token);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/planning/days")
    Call<List<PlanningDayRes>> getPlanningDays(@dk1("Authorization") String token, @j33("task") int task);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/planning/today")
    Call<PlanningDayRes> getTodayPlanning(@dk1("Authorization") String token, @j33("task") int task);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/planning/previousweek/days")
    Call<List<PlanningDayRes>> getPreviousWeekDays(@dk1("Authorization") String token, @j33("student_week_id") long student_week_id, @j33("task") int task);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/planning/nextweek/days")
    Call<List<PlanningDayRes>> getNextWeekDays(@dk1("Authorization") String token, @j33("student_week_id") long student_week_id, @j33("task") int task);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/product/planning")
    Call<PlanningProductRes> getPlanningProducts(@dk1("Authorization") String token, @j33("page") int page, @j33("hpp") int hpp);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/done_task")
    Call<NewStudyRes> markTaskDone(@dk1("Authorization") String token, @no DonePlanningTaskReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/add_task")
    Call<NewStudyRes> addTask(@dk1("Authorization") String token, @no AddPlanningTaskReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/edit_task")
    Call<NewStudyRes> editTask(@dk1("Authorization") String token, @no EditPlanningTaskReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/delete_task")
    Call<NewStudyRes> deleteTask(@dk1("Authorization") String token, @no DonePlanningTaskReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("user/provinces")
    Call<ProvincesRes> getProvinces();

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("user/province/{province_id}")
    Call<ProvincesRes> getProvince(@hu2("province_id") long id);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("user/county/{county_id}")
    Call<ProvincesRes> getCounty(@hu2("county_id") long id);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/planning/c_w_report")
    Call<List<CurrentWeekReportItem>> getCurrentWeekReport(@dk1("Authorization") String token);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/planning/today_report")
    Call<List<CurrentWeekReportItem>> getTodayReport(@dk1("Authorization") String token);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/planning/today_durations_only")
    Call<List<TodayDurationRes>> getTodayDurations(@dk1("Authorization") String token);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/add_goal")
    Call<Void> addGoal(@dk1("Authorization") String token, @no AddPlanningGoalReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/new_exam")
    Call<NewStudyRes> createPlanningExam(@dk1("Authorization") String token, @no NewExamReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/new_study")
    Call<NewStudyRes> createStudy(@dk1("Authorization") String token, @no NewStudyReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/add_exam_analysis")
    Call<NewStudyRes> addExamAnalysis(@dk1("Authorization") String token, @no AddExamAnalysisReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/new_exam_analysis")
    Call<NewStudyRes> createExamAnalysis(@dk1("Authorization") String token, @no NewExamAnalysisReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/add_quiz_analysis")
    Call<NewStudyRes> addQuizAnalysis(@dk1("Authorization") String token, @no AddQuizAnalysisReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/new_quiz_analysis")
    Call<NewStudyRes> createQuizAnalysis(@dk1("Authorization") String token, @no NewQuizAnalysisReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/planning/new_quiz")
    Call<NewStudyRes> createQuiz(@dk1("Authorization") String token, @no NewQuizReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/planning/quizes_exams")
    Call<QuizExamListRes> getQuizExamList(@dk1("Authorization") String token);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/planning/exam/{exam_id}")
    Call<ExamAnalysisRes> getExamAnalysis(@dk1("Authorization") String token, @hu2("exam_id") int id);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/planning/quiz/{quiz_id}")
    Call<QuizAnalysisRes> getQuizAnalysis(@dk1("Authorization") String token, @hu2("quiz_id") int id);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/profile")
    Call<StudentProfileRes> getProfile(@dk1("Authorization") String token);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/profile")
    Call<LoginSmsRes> updateProfile(@dk1("Authorization") String token, @no StudentProfileUpdateReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/payments")
    Call<PaymentsRes> getPayments(@dk1("Authorization") String token, @j33("page") int page);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/finalexams/{book_id}")
    Call<FinalExamRes> getFinalExams(@dk1("Authorization") String token, @hu2("book_id") int bookid, @j33("month") int month, @j33("page") int page);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/finalexam/{final_exam_id}/questions")
    Call<QuestionPointRes> getFinalExamQuestions(@dk1("Authorization") String token, @hu2("final_exam_id") int id);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/finalexam/history/{book_id}")
    Call<StudentFinalExamRes> getFinalExamHistory(@dk1("Authorization") String token, @hu2("book_id") int bookid, @j33("month") int month, @j33("page") int page);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/finalexam/history/q/{fes_id}")
    Call<StudentFinalExamReviewRes> getFinalExamReview(@dk1("Authorization") String token, @hu2("fes_id") long fesId);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/finalexam/save_result")
    Call<ActivateProductRes> saveExamResult(@dk1("Authorization") String token, @no SaveStudentExamReq param);


    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/finalexam/productdialog/{edus}")
    Call<ProductRes> getProductDialog(@dk1("Authorization") String token, @hu2("edus") String edus,@j33("book") String  bid);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/finalexam/productdialog2/{edus}")
    Call<ProductRes> getProductDialog2(@hu2("edus") String edus,@j33("book") String  bid);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/purchase/{purchasable_product_id}")
    Call<DirectPaymentRes> purchaseProduct(@dk1("Authorization") String token,@hu2("purchasable_product_id") int id, @no ActivateProductReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/discount/{pp_id}")
    Call<PlanningDiscountRes> applyDiscount(@dk1("Authorization") String token,@hu2("pp_id") int id, @no PlanningDiscountReq planningDiscountReq);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("student/support")
    Call<SupportMessageRes> getSupportMessages(@dk1("Authorization") String token, @j33("page") int page);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/support")
    Call<RemoveSupportMessageRes> createSupportMessage(@dk1("Authorization") String token, @no EditSupportMessageReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/support/{application_support_id}")
    Call<RemoveSupportMessageRes> editSupportMessage(@dk1("Authorization") String token, @hu2("application_support_id") long id, @no EditSupportMessageReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @us2("student/support/delete/{application_support_id}")
    Call<RemoveSupportMessageRes> deleteSupportMessage(@dk1("Authorization") String token, @hu2("application_support_id") long id, @no RemoveSupportMessageReq param);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1
    Call<MyItem> fetchUrl(@o84 String url);

    @jk1({"Content-Type: application/json", "Accept: application/json"})
    @of1("check_update/app/{client}")
    Call<UpdateApplicationRes> checkAppUpdate(@hu2("client") int client);

}
