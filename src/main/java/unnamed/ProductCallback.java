/*
 * Handles the result of a product-list network request by filling in the four purchase cards of
 * the owning DiscountCodeDialog. On a successful response it hides the loading view and builds
 * numbered text lists and running totals from the static FinalExamBooksFragment.instance (its
 * primaryItems, then its secondaryItems). It then walks the returned products, routing each one by
 * its sku to the special, public, all-books or exams card. For each card it stores the original
 * price on a dialog field, tags the card view with "sku-pp_id-direct" and sets the description
 * text and the info click listener. Afterwards it fills the prices, shows or hides the period rows
 * by grade id, and calls clickFirstVisibleCard. The kind field picks one of two nearly identical
 * flows; on failure both flows only dismiss the dialog.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import retrofit2.Call;
import retrofit2.Response;

import ir.privitra.app.FinalExamBooksFragment;
import ir.privitra.app.FinalExamTabsFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.res.Product;
import ir.privitra.app.model.res.ProductData;
import ir.privitra.app.model.res.ProductRes;

import java.util.Iterator;
import java.util.List;

/**
 * Callback whose two overrides both branch on kind. The case 0 flow and the default flow differ in
 * three ways: where prices are written, how all-books products are handled when count is 3, and
 * what happens when examsTag is null.
 */
public final class ProductCallback extends BaseCallback {
    /**
     * Selects the flow in both callbacks. Only 0 is tested explicitly, so every other value takes
     * the default flow.
     */
    public final int kind;
    /**
     * Dialog whose binding, price tag fields, ids and category the response handler reads and
     * writes. It is also the object dismissed on failure.
     */
    public final DiscountCodeDialog owner;

    /**
     * Forwards the string and the action to BaseCallback with a fixed true flag, then keeps kind
     * and the dialog for later use by onFailure and onResponse.
     */
    public ProductCallback(DiscountCodeDialog discountCodeDialog, String str, Action action, int i) {
        super(str, action, true);
        this.kind = i;
        this.owner = discountCodeDialog;
    }

    /**
     * Any exception thrown while dismissing the dialog is caught and dropped, so a failed request
     * never lets an exception escape this callback.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        // Both arms run the same dismiss-and-swallow code, so kind has no effect on failure
        // handling.
        switch (this.kind) {
            case 0:
                try {
                    this.owner.dismiss();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                try {
                    this.owner.dismiss();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

    /**
     * Runs one of two flows chosen by kind. For a non-successful response, each flow only hides
     * the loading view and returns. For a successful one, it assumes the body has non-null data
     * and a non-null product list, and that FinalExamBooksFragment.instance is set; otherwise it
     * throws.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                // Dereferencing call makes a null call fail at once with NullPointerException,
                // before any view is touched.
                call.getClass();
                DiscountCodeDialog dialog = this.owner;
                // The category, course id and semester id are read once here. Every later use in
                // this flow sees these values even though the dialog's fields are not re-read.
                String category = dialog.categoryKey;
                int courseId = dialog.courseId;
                int semesterId = dialog.semesterId;
                ProductFragmentBinding binding = dialog.binding;
                // Each access to dialog.binding is guarded the same way. A null binding goes to
                // throwUninitialized, and the explicit throw null ends the branch even if that
                // helper were to return.
                if (binding == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                // The loading view is hidden before the success check, so it also disappears for
                // error responses, which then skip the rest of this flow.
                ViewUtils.setVisible(binding.loadingView, false);
                if (response.isSuccessful()) {
                    ProductRes productRes = (ProductRes) response.body();
                    // A null body gives null data. That null is only detected later, when data is
                    // dereferenced after both book lists have been built.
                    ProductData data = productRes != null ? productRes.getData() : null;
                    // The text is kept in a Ref.ObjectRef so the same holder can be passed to a
                    // click listener. By the time any listener is created, the text in the holder
                    // is already final.
                    Ref.ObjectRef<String> primaryList = new Ref.ObjectRef<>();
                    primaryList.element = "";
                    // The books come from a static fragment instance rather than from the
                    // response. If that instance is null, the flow throws before reading any
                    // product.
                    FinalExamBooksFragment booksFragment = FinalExamBooksFragment.instance;
                    if (booksFragment == null) {
                        PlanningAlarmUtils.throwUninitialized("finalExamBooksFragment");
                        throw null;
                    }
                    Iterator it = booksFragment.primaryItems.iterator();
                    it.getClass();
                    int primaryBooks = 0;
                    int primaryQuestions = 0;
                    int primaryExams = 0;
                    // index is shared by the primary and secondary loops. This lets the combined
                    // list keep counting across both groups, while primaryBooks counts only this
                    // group.
                    int index = 0;
                    while (it.hasNext()) {
                        ExamBook examBook = (ExamBook) it.next();
                        index++;
                        primaryBooks++;
                        examBook.getClass();
                        int questions = examBook.questionCount;
                        int exams = examBook.examCount;
                        // Each book adds one line made of its position, title, exam count and
                        // question count. For example, the first book, titled A with 3 exams and
                        // 40 questions, yields "1- A👈[3 … 40 …]" plus a newline.
                        primaryList.element = "" + primaryList.element + index + "- " + examBook.title + "👈[" + exams + " امتحان و " + questions + " سوال]\n";
                        primaryQuestions += questions;
                        primaryExams += exams;
                    }
                    // The combined list is copied from the primary lines before the primary
                    // summary is appended below. Because of this order, the combined list holds
                    // only book lines and one overall summary at its end.
                    Ref.ObjectRef<String> allList = new Ref.ObjectRef<>();
                    allList.element = primaryList.element;
                    // Appends the primary group's summary of book, exam and question totals. With
                    // an empty primaryItems, the text is just the summary with three zeros.
                    primaryList.element = primaryList.element + "\nمجموعاً " + primaryBooks + " کتاب شامل👇\n[ " + primaryExams + " امتحان و " + primaryQuestions + " سوال]";
                    Ref.ObjectRef<String> secondaryList = new Ref.ObjectRef<>();
                    secondaryList.element = "";
                    // The static instance is read and null-checked again before the second group
                    // is iterated.
                    booksFragment = FinalExamBooksFragment.instance;
                    if (booksFragment == null) {
                        PlanningAlarmUtils.throwUninitialized("finalExamBooksFragment");
                        throw null;
                    }
                    Iterator it2 = booksFragment.secondaryItems.iterator();
                    it2.getClass();
                    int secondaryExams = 0;
                    int secondaryQuestions = 0;
                    int secondaryBooks = 0;
                    int secondaryIndex = 0;
                    while (it2.hasNext()) {
                        ExamBook examBook = (ExamBook) it2.next();
                        secondaryIndex++;
                        index++;
                        secondaryBooks++;
                        examBook.getClass();
                        int questions = examBook.questionCount;
                        secondaryQuestions += questions;
                        int exams = examBook.examCount;
                        secondaryList.element = "" + secondaryList.element + secondaryIndex + "- " + examBook.title + "👈[" + exams + " امتحان و " + questions + " سوال]\n";
                        // The combined list gets the same book line, but numbered with the running
                        // index instead of secondaryIndex.
                        allList.element = "" + allList.element + index + "- " + examBook.title + "👈[" + examBook.examCount + " امتحان و " + examBook.questionCount + " سوال]\n";
                        secondaryExams += exams;
                    }
                    // Appends the secondary group's summary, built from its own totals only.
                    secondaryList.element = secondaryList.element + "\nمجموعاً " + secondaryBooks + " کتاب شامل👇\n[ " + secondaryExams + " امتحان و " + secondaryQuestions + " سوال]";
                    // These grand totals feed the all-books card description. totalBooks always
                    // equals the final index, since both count every book in both groups once.
                    int totalExams = primaryExams + secondaryExams;
                    int totalQuestions = primaryQuestions + secondaryQuestions;
                    int totalBooks = primaryBooks + secondaryBooks;
                    // The overall summary uses index for the book count. For 2 primary and 3
                    // secondary books, that is 5, the same as totalBooks.
                    allList.element = allList.element + "\nمجموعاً " + index + " کتاب شامل👇\n[ " + totalExams + " امتحان و " + totalQuestions + " سوال]";
                    // A null data, from a null body or a body without data, throws
                    // NullPointerException here, after the lists are built and before any card is
                    // changed.
                    data.getClass();
                    Integer count = data.getCount();
                    // A count of exactly 3 takes the else branch, which hides cards. A null count
                    // or any other value takes this branch, which fills every matched card without
                    // hiding any.
                    if (count == null || count.intValue() != 3) {
                        List<Product> products = data.getProducts();
                        products.getClass();
                        // Products are handled in response order. Each one is routed by the first
                        // sku test that passes: "ted", then "ral", then "ull", and otherwise the
                        // exams card. A sku that passes several tests only reaches the first.
                        for (Product product : products) {
                            product.getClass();
                            String sku = product.getSku();
                            sku.getClass();
                            if (StringUtils.contains(sku, "ted", false)) {
                                // The original price is kept as a string on the dialog. It is
                                // parsed with Integer.parseInt only after the loop, in this flow.
                                dialog.specialBooksTag = product.getOriginal_price();
                                product.is_direct_gateway();
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                // The card tag joins sku, pp_id and the direct-gateway flag with
                                // hyphens. For example, sku s-ted, pp_id 7 and true give
                                // "s-ted-7-true".
                                binding.specialBooksItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                // The special card describes the secondary group, using its exam,
                                // question and book totals computed above.
                                binding.specialBooksDescription.setText(secondaryExams + " امتحان و " + secondaryQuestions + " سوال با پاسخنامه از " + secondaryBooks + " کتاب ");
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                // The listener gets the holder of the finished secondary list and
                                // the code 2. Other listeners in this flow get 3 and 4, and the
                                // count-3 branch uses 0 and 1.
                                binding.specialBooksInfo.setOnClickListener(new ClickListener2(dialog, secondaryList, 2));
                            } else {
                                String sku2 = product.getSku();
                                sku2.getClass();
                                // Only reached when the sku failed the first test. A sku passing
                                // this test fills the public card with the primary group's totals
                                // and its list.
                                if (StringUtils.contains(sku2, "ral", false)) {
                                    dialog.publicBooksTag = product.getOriginal_price();
                                    product.is_direct_gateway();
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksDescription.setText(primaryExams + " امتحان و " + primaryQuestions + " سوال با پاسخنامه از " + primaryBooks + " کتاب ");
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksInfo.setOnClickListener(new ClickListener2(dialog, primaryList, 3));
                                } else {
                                    String sku3 = product.getSku();
                                    sku3.getClass();
                                    // A sku passing only this third test fills the all-books card
                                    // with the grand totals and the combined list.
                                    if (StringUtils.contains(sku3, "ull", false)) {
                                        dialog.allBooksTag = product.getOriginal_price();
                                        product.is_direct_gateway();
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.allBooksItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.allBooksDescription.setText(totalExams + " امتحان و " + totalQuestions + " سوال با پاسخنامه از " + totalBooks + " کتاب ");
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.allBooksInfo.setOnClickListener(new ClickListener2(dialog, allList, 4));
                                    } else {
                                        // A product whose sku fails all three tests is treated as
                                        // the exams card. If several such products arrive, the
                                        // last one's price and tag remain.
                                        dialog.examsTag = product.getOriginal_price();
                                        product.is_direct_gateway();
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        // The exams description is built from the semesterId and
                                        // courseId read at the start of this flow, followed by the
                                        // static FinalExamTabsFragment.toolbarTitle.
                                        binding.examsDescription.setText(semesterId + " امتحان و " + courseId + " سوال با پاسخنامه از " + FinalExamTabsFragment.toolbarTitle);
                                    }
                                }
                            }
                        }
                    } else {
                        // When count is 3, a matched special or public product hides the other
                        // book cards. If both a "ted" and a "ral" product arrive, all three book
                        // cards end up hidden, since each match hides the card the other one
                        // filled.
                        List<Product> products = data.getProducts();
                        products.getClass();
                        for (Product product : products) {
                            product.getClass();
                            String sku = product.getSku();
                            sku.getClass();
                            if (StringUtils.contains(sku, "ted", false)) {
                                dialog.specialBooksTag = product.getOriginal_price();
                                product.is_direct_gateway();
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                // 8 is View.GONE, so the card is removed from layout, not just
                                // made invisible.
                                binding.allBooksItem.setVisibility(8);
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.publicBooksItem.setVisibility(8);
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                // Apart from the hiding above, the special card is tagged and
                                // described as in the other branch, but its listener gets code 0.
                                binding.specialBooksItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.specialBooksDescription.setText(secondaryExams + " امتحان و " + secondaryQuestions + " سوال با پاسخنامه از " + secondaryBooks + " کتاب ");
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.specialBooksInfo.setOnClickListener(new ClickListener2(dialog, secondaryList, 0));
                            } else {
                                String sku2 = product.getSku();
                                sku2.getClass();
                                if (StringUtils.contains(sku2, "ral", false)) {
                                    dialog.publicBooksTag = product.getOriginal_price();
                                    product.is_direct_gateway();
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    // A public match hides the all-books and special cards, then
                                    // fills the public card with the primary totals and list under
                                    // listener code 1.
                                    binding.allBooksItem.setVisibility(8);
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.specialBooksItem.setVisibility(8);
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksDescription.setText(primaryExams + " امتحان و " + primaryQuestions + " سوال با پاسخنامه از " + primaryBooks + " کتاب ");
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksInfo.setOnClickListener(new ClickListener2(dialog, primaryList, 1));
                                } else {
                                    String sku3 = product.getSku();
                                    sku3.getClass();
                                    // In this flow, an all-books product under count 3 leaves
                                    // allBooksTag and the all-books card untouched. The all-books
                                    // price line after the loop then parses whatever allBooksTag
                                    // already held.
                                    if (StringUtils.contains(sku3, "ull", false)) {
                                        product.is_direct_gateway();
                                    } else {
                                        // The exams card is filled as in the other branch, with
                                        // the price stored after the tag. Only the final field
                                        // values matter to the code after the loop.
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsDescription.setText(semesterId + " امتحان و " + courseId + " سوال با پاسخنامه از " + FinalExamTabsFragment.toolbarTitle);
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                        dialog.examsTag = product.getOriginal_price();
                                        product.is_direct_gateway();
                                    }
                                }
                            }
                        }
                    }
                    // From here on, the code runs once after every product has been routed,
                    // whichever count branch was taken.
                    binding = dialog.binding;
                    if (binding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    // The title shows the category read at the start of this flow.
                    binding.titleText.setText(category);
                    // All four prices are parsed from the stored strings here. A null or
                    // non-numeric tag makes Integer.parseInt throw NumberFormatException, which
                    // this method does not catch, and the remaining lines are then skipped.
                    binding.examsPrice.setText(ViewUtils2.formatPrice(Integer.parseInt(dialog.examsTag)).concat(" تومان"));
                    binding.publicBooksPrice.setText(ViewUtils2.formatPrice(Integer.parseInt(dialog.publicBooksTag)).concat(" تومان"));
                    binding.specialBooksPrice.setText(ViewUtils2.formatPrice(Integer.parseInt(dialog.specialBooksTag)).concat(" تومان"));
                    binding.allBooksPrice.setText(ViewUtils2.formatPrice(Integer.parseInt(dialog.allBooksTag)).concat(" تومان"));
                    binding = dialog.binding;
                    if (binding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    // The first period row gets the fixed period text for every grade, unless the
                    // last branch below hides it.
                    binding.firstPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                    // Grade ids 10, 13 and 16 also fill the second and third period rows. Every
                    // other id hides all four period views.
                    int gradeId = dialog.getGradeId();
                    if (gradeId == 10) {
                        binding = dialog.binding;
                        if (binding == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        binding.secondPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                        binding = dialog.binding;
                        if (binding == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        binding.thirdPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                        // Only for grade 10, a category equal to this fixed label also hides the
                        // exams period row.
                        if (PlanningAlarmUtils.areEqual(category, "زمین شناسی")) {
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.examsPeriod.setVisibility(8);
                        }
                    } else if (gradeId != 13) {
                        // For any grade id other than 10, 13 and 16, all period rows are hidden,
                        // including examsPeriod, which may have received text during the product
                        // loop.
                        if (gradeId != 16) {
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.thirdPeriod.setVisibility(8);
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.secondPeriod.setVisibility(8);
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.firstPeriod.setVisibility(8);
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.examsPeriod.setVisibility(8);
                        } else {
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.secondPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.thirdPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                        }
                    } else {
                        binding = dialog.binding;
                        if (binding == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        binding.secondPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                        binding = dialog.binding;
                        if (binding == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        binding.thirdPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                    }
                    // Called last, after every card's visibility, tag and price has been set, and
                    // only on the successful path.
                    dialog.clickFirstVisibleCard();
                }
                return;
            }
            // Default flow. Unlike kind 0, it writes the special and public prices inside the
            // product loop. It stores allBooksTag even when count is 3, and it dismisses and
            // navigates up when no exams price was stored.
            default: {
                call.getClass();
                DiscountCodeDialog dialog = this.owner;
                String category = dialog.categoryKey;
                int courseId = dialog.courseId;
                int semesterId = dialog.semesterId;
                ProductFragmentBinding binding = dialog.binding;
                if (binding == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                // As in the kind 0 flow, the loading view is hidden whether or not the response
                // succeeded.
                ViewUtils.setVisible(binding.loadingView, false);
                if (response.isSuccessful()) {
                    ProductRes productRes = (ProductRes) response.body();
                    ProductData data = productRes != null ? productRes.getData() : null;
                    Ref.ObjectRef<String> primaryList = new Ref.ObjectRef<>();
                    primaryList.element = "";
                    FinalExamBooksFragment booksFragment = FinalExamBooksFragment.instance;
                    if (booksFragment == null) {
                        PlanningAlarmUtils.throwUninitialized("finalExamBooksFragment");
                        throw null;
                    }
                    Iterator it = booksFragment.primaryItems.iterator();
                    it.getClass();
                    int primaryBooks = 0;
                    int primaryQuestions = 0;
                    int primaryExams = 0;
                    // Same list building as in kind 0: index continues across both groups for the
                    // combined list, and each group keeps its own totals.
                    int index = 0;
                    while (it.hasNext()) {
                        ExamBook examBook = (ExamBook) it.next();
                        index++;
                        primaryBooks++;
                        examBook.getClass();
                        int questions = examBook.questionCount;
                        int exams = examBook.examCount;
                        primaryList.element = "" + primaryList.element + index + "- " + examBook.title + "👈[" + exams + " امتحان و " + questions + " سوال]\n";
                        primaryQuestions += questions;
                        primaryExams += exams;
                    }
                    Ref.ObjectRef<String> allList = new Ref.ObjectRef<>();
                    allList.element = primaryList.element;
                    // The combined list copies the primary lines before the primary summary is
                    // appended, so that summary stays out of it.
                    primaryList.element = primaryList.element + "\nمجموعاً " + primaryBooks + " کتاب شامل👇\n[ " + primaryExams + " امتحان و " + primaryQuestions + " سوال]";
                    Ref.ObjectRef<String> secondaryList = new Ref.ObjectRef<>();
                    secondaryList.element = "";
                    booksFragment = FinalExamBooksFragment.instance;
                    if (booksFragment == null) {
                        PlanningAlarmUtils.throwUninitialized("finalExamBooksFragment");
                        throw null;
                    }
                    Iterator it2 = booksFragment.secondaryItems.iterator();
                    it2.getClass();
                    int secondaryExams = 0;
                    int secondaryQuestions = 0;
                    int secondaryBooks = 0;
                    // With 2 primary and 3 secondary books, the secondary list is numbered 1 to 3,
                    // the combined list 1 to 5, and the overall summary reports 5 books.
                    int secondaryIndex = 0;
                    while (it2.hasNext()) {
                        ExamBook examBook = (ExamBook) it2.next();
                        secondaryIndex++;
                        index++;
                        secondaryBooks++;
                        examBook.getClass();
                        int questions = examBook.questionCount;
                        int exams = examBook.examCount;
                        secondaryList.element = "" + secondaryList.element + secondaryIndex + "- " + examBook.title + "👈[" + exams + " امتحان و " + questions + " سوال]\n";
                        allList.element = "" + allList.element + index + "- " + examBook.title + "👈[" + examBook.examCount + " امتحان و " + examBook.questionCount + " سوال]\n";
                        secondaryQuestions += questions;
                        secondaryExams += exams;
                    }
                    secondaryList.element = secondaryList.element + "\nمجموعاً " + secondaryBooks + " کتاب شامل👇\n[ " + secondaryExams + " امتحان و " + secondaryQuestions + " سوال]";
                    int totalExams = primaryExams + secondaryExams;
                    int totalQuestions = primaryQuestions + secondaryQuestions;
                    int totalBooks = primaryBooks + secondaryBooks;
                    allList.element = allList.element + "\nمجموعاً " + index + " کتاب شامل👇\n[ " + totalExams + " امتحان و " + totalQuestions + " سوال]";
                    // Throws NullPointerException if data is null, before any card is changed.
                    data.getClass();
                    Integer count = data.getCount();
                    // Null or non-3 counts fill the matched cards. A count of exactly 3 hides
                    // cards, as in the kind 0 flow.
                    if (count == null || count.intValue() != 3) {
                        List<Product> products = data.getProducts();
                        products.getClass();
                        for (Product product : products) {
                            product.getClass();
                            String sku = product.getSku();
                            sku.getClass();
                            // Product routing uses the same order of sku tests. Here the listener
                            // codes are 7, 8 and 9, and the special and public prices are written
                            // right after their tags are stored.
                            if (StringUtils.contains(sku, "ted", false)) {
                                dialog.specialBooksTag = product.getOriginal_price();
                                product.is_direct_gateway();
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.specialBooksItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.specialBooksDescription.setText(secondaryExams + " امتحان و " + secondaryQuestions + " سوال با پاسخنامه از " + secondaryBooks + " کتاب ");
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.specialBooksInfo.setOnClickListener(new ClickListener2(dialog, secondaryList, 7));
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                // The special price is parsed from the string stored above on this
                                // same product. A non-numeric original price throws
                                // NumberFormatException out of the loop, so later products are not
                                // handled.
                                binding.specialBooksPrice.setText(ViewUtils2.formatPrice(Integer.parseInt(dialog.specialBooksTag)).concat(" تومان"));
                            } else {
                                String sku2 = product.getSku();
                                sku2.getClass();
                                if (StringUtils.contains(sku2, "ral", false)) {
                                    dialog.publicBooksTag = product.getOriginal_price();
                                    product.is_direct_gateway();
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksDescription.setText(primaryExams + " امتحان و " + primaryQuestions + " سوال با پاسخنامه از " + primaryBooks + " کتاب ");
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksInfo.setOnClickListener(new ClickListener2(dialog, primaryList, 8));
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    // The public price is likewise parsed right away from the tag
                                    // just stored.
                                    binding.publicBooksPrice.setText(ViewUtils2.formatPrice(Integer.parseInt(dialog.publicBooksTag)).concat(" تومان"));
                                } else {
                                    String sku3 = product.getSku();
                                    sku3.getClass();
                                    // The all-books tag is stored here, but its price is only
                                    // written after the loop, and only if an exams price exists.
                                    if (StringUtils.contains(sku3, "ull", false)) {
                                        dialog.allBooksTag = product.getOriginal_price();
                                        product.is_direct_gateway();
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.allBooksItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.allBooksDescription.setText(totalExams + " امتحان و " + totalQuestions + " سوال با پاسخنامه از " + totalBooks + " کتاب ");
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.allBooksInfo.setOnClickListener(new ClickListener2(dialog, allList, 9));
                                    } else {
                                        // Products matching no fragment fill the exams card. The
                                        // exams price is written after the loop, and only when
                                        // examsTag is non-null.
                                        dialog.examsTag = product.getOriginal_price();
                                        product.is_direct_gateway();
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsDescription.setText(semesterId + " امتحان و " + courseId + " سوال با پاسخنامه از " + FinalExamTabsFragment.toolbarTitle);
                                    }
                                }
                            }
                        }
                    } else {
                        // Count-3 handling in this flow. Special and public matches hide the other
                        // book cards and write their price at once, under listener codes 5 and 6.
                        List<Product> products = data.getProducts();
                        products.getClass();
                        for (Product product : products) {
                            product.getClass();
                            String sku = product.getSku();
                            sku.getClass();
                            if (StringUtils.contains(sku, "ted", false)) {
                                dialog.specialBooksTag = product.getOriginal_price();
                                product.is_direct_gateway();
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.allBooksItem.setVisibility(8);
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.publicBooksItem.setVisibility(8);
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.specialBooksItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                // The price is written before the description here. Order does not
                                // matter, as both read values already fixed.
                                binding.specialBooksPrice.setText(ViewUtils2.formatPrice(Integer.parseInt(dialog.specialBooksTag)).concat(" تومان"));
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.specialBooksDescription.setText(secondaryExams + " امتحان و " + secondaryQuestions + " سوال با پاسخنامه از " + secondaryBooks + " کتاب ");
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.specialBooksInfo.setOnClickListener(new ClickListener2(dialog, secondaryList, 5));
                            } else {
                                String sku2 = product.getSku();
                                sku2.getClass();
                                if (StringUtils.contains(sku2, "ral", false)) {
                                    dialog.publicBooksTag = product.getOriginal_price();
                                    product.is_direct_gateway();
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.allBooksItem.setVisibility(8);
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.specialBooksItem.setVisibility(8);
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksPrice.setText(ViewUtils2.formatPrice(Integer.parseInt(dialog.publicBooksTag)).concat(" تومان"));
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksDescription.setText(primaryExams + " امتحان و " + primaryQuestions + " سوال با پاسخنامه از " + primaryBooks + " کتاب ");
                                    binding = dialog.binding;
                                    if (binding == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    binding.publicBooksInfo.setOnClickListener(new ClickListener2(dialog, primaryList, 6));
                                } else {
                                    String sku3 = product.getSku();
                                    sku3.getClass();
                                    if (StringUtils.contains(sku3, "ull", false)) {
                                        // Unlike the kind 0 flow, an all-books product under count
                                        // 3 still stores its price, though its card and tag are
                                        // left alone.
                                        dialog.allBooksTag = product.getOriginal_price();
                                        product.is_direct_gateway();
                                    } else {
                                        // The exams card is filled with the same texts as
                                        // elsewhere, and its price string is stored for the check
                                        // after the loop.
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsDescription.setText(semesterId + " امتحان و " + courseId + " سوال با پاسخنامه از " + FinalExamTabsFragment.toolbarTitle);
                                        binding = dialog.binding;
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        binding.examsItem.setTag(product.getSku() + "-" + product.getPp_id() + "-" + product.is_direct_gateway());
                                        dialog.examsTag = product.getOriginal_price();
                                        product.is_direct_gateway();
                                    }
                                }
                            }
                        }
                    }
                    // Runs once after the product loop, whichever count branch was taken.
                    binding = dialog.binding;
                    if (binding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    binding.titleText.setText(category);
                    // examsTag is only assigned in the branches for products matching no sku
                    // fragment, so a response with no such product can leave it null. Whether it
                    // is null at that point also depends on any value the dialog already held.
                    String price = dialog.examsTag;
                    if (price == null) {
                        // No exam product came back: close the dialog and go back
                        dialog.dismiss();
                        MainActivity mainActivity = MainActivity.instance;
                        // The navigation goes through AppContainer's main activity, not the
                        // MainActivity.instance just read. Neither the prices nor the period rows
                        // are set on this path.
                        AppContainer.getMainActivity().navController.navigateUp();
                    } else {
                        // Only the exams and all-books prices are written here, because the loop
                        // already wrote the special and public prices. Both parses throw
                        // NumberFormatException on a null or non-numeric string.
                        binding.examsPrice.setText(ViewUtils2.formatPrice(Integer.parseInt(price)).concat(" تومان"));
                        binding.allBooksPrice.setText(ViewUtils2.formatPrice(Integer.parseInt(dialog.allBooksTag)).concat(" تومان"));
                        binding = dialog.binding;
                        if (binding == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        // The period-row handling matches the kind 0 flow. The first row always
                        // gets text, then the rows are filled or hidden by grade id.
                        binding.firstPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                        int gradeId = dialog.getGradeId();
                        // Grade 10 fills the second and third rows, and also hides examsPeriod
                        // when the category equals the fixed label.
                        if (gradeId == 10) {
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.secondPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.thirdPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                            if (PlanningAlarmUtils.areEqual(category, "زمین شناسی")) {
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.examsPeriod.setVisibility(8);
                            }
                        } else if (gradeId != 13) {
                            // Grade ids other than 10, 13 and 16 hide all four period views. Grade
                            // 16 and grade 13 both fill the second and third rows.
                            if (gradeId != 16) {
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.thirdPeriod.setVisibility(8);
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.secondPeriod.setVisibility(8);
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.firstPeriod.setVisibility(8);
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.examsPeriod.setVisibility(8);
                            } else {
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.secondPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                                binding = dialog.binding;
                                if (binding == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                }
                                binding.thirdPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                            }
                        } else {
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.secondPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                            binding = dialog.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.thirdPeriod.setText("در نوبت‌های خرداد، شهریور، دی از سال 1398 تا اکنون");
                        }
                        // Reached only when an exams price exists. It runs after all card
                        // visibility, tags, prices and period rows are final.
                        dialog.clickFirstVisibleCard();
                    }
                }
                return;
            }
        }
    }
}
