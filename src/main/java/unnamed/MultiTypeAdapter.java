/*
 * Backs a RecyclerView in one of five modes chosen by type, with data holding either a payment
 * list (type 1) or the fragment whose lists are shown. getItemCount, onCreateViewHolder and
 * onBindViewHolder switch on the same type, so the holder made in one must match the cast in
 * another. Types 0, 2 and any other value show range pairs as text rows, type 1 fills payment
 * cards, and type 3 shows three pages, each a nested list or an empty message.
 */
package unnamed;

import kotlin.Result;

import kotlin.ResultKt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ir.privitra.app.AddStudyFragment;
import ir.privitra.app.QuizAnalysisFragment;
import ir.privitra.app.QuizExamAnalysisListFragment;
import ir.privitra.app.SingleBookExamFragment;
import ir.privitra.app.model.res.Payment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

public final class MultiTypeAdapter extends AdapterBase {
   /**
    * Set once at construction; every switch reads it, so it decides both the row layout and how
    * data is cast.
    */
   public final int type;
   /**
    * The fragment's lists are read again on each call, so counts follow their current sizes.
    */
   public final Object data;

   /**
    * Builds the payment mode: type is forced to 1 and the list itself is kept, not copied, so
    * later changes to it reach counting and binding.
    */
   public MultiTypeAdapter(ArrayList payments) {
      super();
      this.type = 1;
      // Calling getClass on a null list throws NullPointerException before null can be stored.
      payments.getClass();
      this.data = payments;
   }

   @Override
   public final int getItemCount() {
      // Each count comes from the same source that binding indexes; type 3 has exactly three
      // pages, matching positions 0 to 2.
      switch (this.type) {
         case 0:
            return ((AddStudyFragment)this.data).timeBlocks.size();
         case 1:
            return ((List)this.data).size();
         case 2:
            return ((QuizAnalysisFragment)this.data).restrictedRanges.size();
         case 3:
            return 3;
         default:
            return ((SingleBookExamFragment)this.data).blockedRanges.size();
      }
   }

   @Override
   public final void onBindViewHolder(ViewHolderBase holder, int position) {
      // Each cast below relies on onCreateViewHolder having built the matching holder class for
      // the same type.
      switch (this.type) {
         case 0: {
            TextViewHolder studyHolder = (TextViewHolder)holder;
            ArrayList timeBlocks = ((AddStudyFragment)this.data).timeBlocks;
            // With first 8 and second 10, the row reads '8 تـا 10': the Persian word for 'to',
            // written with a tatweel between its letters.
            Object first = ((LabelPair)timeBlocks.get(position)).first;
            Object second = ((LabelPair)timeBlocks.get(position)).second;
            studyHolder.textView.setText(first + " ت" + 'ـ' + "ا " + second);
            return;
         }
         case 1: {
            PaymentViewHolder paymentHolder = (PaymentViewHolder)holder;
            Payment payment = (Payment)((List)this.data).get(position);
            PaymentItemBinding binding = paymentHolder.binding;
            TextView titleView = (TextView)binding.titleView;
            TextView statusView = (TextView)binding.statusView;
            TextView discountView = (TextView)binding.discountView;
            ImageButton actionButton = (ImageButton)binding.actionButton;
            String name = payment.getName();
            // Collapse whitespace in the name; fall back to a generic title when it is missing or empty
            String title = "پرداخت";
            if (name != null) {
                // For '  Gold   plan ' this yields 'Gold plan'; a name made only of spaces
                // collapses to empty and keeps the generic title.
                String collapsed = Pattern.compile("\\s+").matcher(StringUtils.trim(name).toString()).replaceAll(" ");
                if (collapsed.length() > 0) {
                    title = collapsed;
                }
            }
            titleView.setText(title);
            TextView amountView = (TextView)binding.amountView;
            long amount = payment.getAmount();
            // '#,###' groups digits with the default locale's symbols, so 1500000 shows as
            // 1,500,000 in an English locale, followed by the toman unit.
            String amountText = new DecimalFormat("#,###").format(amount);
            amountText.getClass();
            amountView.setText(amountText + " تومان");

            Long discountAmount = payment.getDiscount_amount();
            // A null discount counts as zero. The text is still set, but the view shows only when
            // the discount is positive.
            long discount = discountAmount != null ? discountAmount : 0L;
            discountView.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
            String discountText = new DecimalFormat("#,###").format(discount);
            discountText.getClass();
            discountView.setText("تخفیف: " + discountText + " تومان");

            TextView gatewayView = (TextView)binding.gatewayView;
            int gateway = payment.getPayment_gateway();
            String gatewayName;
            // Codes 1, 2 and 3 get fixed labels; any other value, including 0, gets the
            // unknown-gateway label.
            switch (gateway) {
                case 1:
                    gatewayName = "پرداخت از طریق: بازار";
                    break;
                case 2:
                    gatewayName = "پرداخت از طریق: مایکت";
                    break;
                case 3:
                    gatewayName = "پرداخت از طریق: درگاه پرداخت اپ نمونه";
                    break;
                default:
                    gatewayName = "پرداخت از طریق: نامشخص";
                    break;
            }
            gatewayView.setText(gatewayName);
            // Only gateway 3 shows a tracking code; every other gateway shows the purchase token.
            // The label and the status message below follow the same choice.
            boolean isOwnGateway = payment.getPayment_gateway() == 3;
            String code = isOwnGateway ? payment.getTracking_code() : payment.getPurchase_token();
            // Null becomes empty first, so isBlank always gets a string; a blank code is then
            // replaced by the not-registered placeholder.
            if (code == null) {
                code = "";
            }
            if (StringUtils.isBlank(code)) {
                code = "ثبت نشده";
            }

            TextView codeView = (TextView)binding.codeView;
            String label;
            if (isOwnGateway) {
                statusView.setText("کد رهگیری کپی شد!");
                label = "کد رهگیری: " + code;
            } else {
                statusView.setText("شماره تراکنش کپی شد!");
                label = "شماره تراکنش: " + code;
            }
            codeView.setText(label);

            // The holder may come from another row with its hideRunnable still queued on the
            // button. Removing it and resetting both views keeps that earlier row's timer from
            // changing this row.
            actionButton.removeCallbacks(paymentHolder.hideRunnable);
            actionButton.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            // The code is compared with the placeholder text, so a missing code leaves the button
            // disabled and dimmed to 40% alpha.
            boolean validCode = !code.equals("ثبت نشده");
            actionButton.setEnabled(validCode);
            actionButton.setAlpha(validCode ? 1f : 0.4f);

            String finalCode = code;
            // A new listener replaces the one from any earlier binding and gets the code as
            // displayed, so it gets the placeholder when the raw code was blank.
            actionButton.setOnClickListener(new ClickHandler(binding, this, finalCode, paymentHolder));

            TextView dateView = (TextView)binding.dateView;
            // When the parser returns null, the unknown-date text is shown instead.
            DateParts parts = PlanningAlarmUtils.parseDateTime(payment.getCreated_at());
            String persianDate;
            if (parts == null) {
                persianDate = "نامشخص";
            } else {
                String date = parts.date;
                String time = parts.time;
                List dateFields = StringUtils.split(date, new String[]{"-"});
                // Only a date that splits on '-' into exactly three fields is converted to the
                // Jalali calendar; any other shape is shown as parsed, dashes kept.
                if (dateFields.size() == 3) {
                    Object converted;
                    try {
                        int[] ymd = CalendarConverter.gregorianToJalali(Integer.parseInt((String) dateFields.get(0)),
                                Integer.parseInt((String) dateFields.get(1)), Integer.parseInt((String) dateFields.get(2)));
                        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, and
                        // the pattern pads year, month and day to 4, 2 and 2 digits.
                        converted = String.format(Locale.ENGLISH, "%04d/%02d/%02d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(ymd[0]), Integer.valueOf(ymd[1]),
                                Integer.valueOf(ymd[2])}, 3));
                    } catch (Throwable e) {
                        // Any throwable, such as the NumberFormatException from a field like 'ab',
                        // becomes a Kotlin Result failure instead of escaping the bind.
                        converted = ResultKt.createFailure(e);
                    }
                    // On conversion failure keep the original date with slashes
                    String fallback = date.replace('-', '/');
                    date = (String) (converted instanceof Result.Failure ? fallback : converted);
                }
                persianDate = !StringUtils.isBlank(time) ? date + " - " + time : date;
            }
            dateView.setText("تاریخ پرداخت: " + persianDate);
            return;
         }
         case 2: {
            TextViewHolder rangeHolder = (TextViewHolder)holder;
            LabelPair range = (LabelPair)((QuizAnalysisFragment)this.data).restrictedRanges.get(position);
            TextView textView = (TextView)rangeHolder.textView;
            Object first = range.first;
            Object second = range.second;
            textView.setText(first + " ت" + 'ـ' + "ا " + second);
            return;
         }
         case 3: {
            AnalysisRowHolder rowHolder = (AnalysisRowHolder)holder;
            QuizListBinding rowBinding = (QuizListBinding)rowHolder.binding;
            QuizExamAnalysisListFragment fragment = (QuizExamAnalysisListFragment)this.data;
            RecyclerView recyclerView = (RecyclerView)rowBinding.recyclerView;
            TextView emptyView = (TextView)rowBinding.emptyView;
            fragment.S();
            ArrayList tabTwoItems = fragment.tabTwoItems;
            ArrayList tabThreeItems = fragment.tabThreeItems;
            // Orientation 1 is vertical and not reversed; each bind installs a fresh layout
            // manager.
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 1, false));
            // Visibility 8 is GONE and 0 is VISIBLE: an empty list hides the nested RecyclerView
            // and shows the message, and a non-empty list does the reverse.
            switch (position) {
               case 0:
                  if (fragment.tabOneItems.isEmpty()) {
                     recyclerView.setVisibility(8);
                     emptyView.setVisibility(0);
                     // The first page has two messages: one when all three lists are empty, and
                     // another when only this page's list is empty.
                     emptyView.setText(tabTwoItems.isEmpty() && tabThreeItems.isEmpty() ? "هیچ موردی یافت نشد! یک آزمون/آزمونک جدید ثبت کنید تا بتوانید آن را تحلیل کنید!" : "هیچ آزمون یا آزمونکی برای تحلیل یافت نشد. می\u200cتوانید آزمون/آزمونک\u200cهایی که قبلا تحلیل کرده\u200cاید را دوباره تحلیل کنید، یا آزمون/آزمونک جدید ثبت نمایید!");
                     return;
                  }

                  recyclerView.setVisibility(0);
                  emptyView.setVisibility(8);
                  ContentAdapter tabOneAdapter = fragment.tabOneAdapter;
                  // If the helper returns instead of throwing, throw null still raises
                  // NullPointerException, so setAdapter never receives a null adapter.
                  if (tabOneAdapter == null) {
                     PlanningAlarmUtils.throwUninitialized("pendingAdapter");
                     throw null;
                  }

                  recyclerView.setAdapter(tabOneAdapter);
                  return;
               case 1:
                  if (tabTwoItems.isEmpty()) {
                     recyclerView.setVisibility(8);
                     emptyView.setVisibility(0);
                     emptyView.setText("هیچ آزمونی یافت نشد!");
                     return;
                  }

                  recyclerView.setVisibility(0);
                  emptyView.setVisibility(8);
                  ContentAdapter tabTwoAdapter = fragment.tabTwoAdapter;
                  if (tabTwoAdapter == null) {
                     PlanningAlarmUtils.throwUninitialized("examsAdapter");
                     throw null;
                  }

                  recyclerView.setAdapter(tabTwoAdapter);
                  return;
               case 2:
                  if (tabThreeItems.isEmpty()) {
                     recyclerView.setVisibility(8);
                     emptyView.setVisibility(0);
                     emptyView.setText("هیچ آزمونکی یافت نشد!");
                     return;
                  }

                  recyclerView.setVisibility(0);
                  emptyView.setVisibility(8);
                  ContentAdapter tabThreeAdapter = fragment.tabThreeAdapter;
                  if (tabThreeAdapter == null) {
                     PlanningAlarmUtils.throwUninitialized("quizzesAdapter");
                     throw null;
                  }

                  recyclerView.setAdapter(tabThreeAdapter);
                  return;
               default:
                  return;
            }
         }
         default: {
            // Any type other than 0 to 3 lands here and reads the SingleBookExamFragment's blocked
            // ranges.
            TextViewHolder bookHolder = (TextViewHolder)holder;
            ArrayList blockedRanges = ((SingleBookExamFragment)this.data).blockedRanges;
            Object first = ((LabelPair)blockedRanges.get(position)).first;
            Object second = ((LabelPair)blockedRanges.get(position)).second;
            bookHolder.textView.setText(first + " ت" + 'ـ' + "ا " + second);
         }
      }
   }

   @Override
   public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.type) {
         case 0: {
            // The row is inflated through the fragment's inflater without attaching it to parent,
            // because RecyclerView attaches item views itself.
            View itemView = ((AddStudyFragment)this.data).getLayoutInflater().inflate(2131558538, parent, false);
            return new TextViewHolder(Objects.<View>requireNonNull(itemView));
         }
         case 1: {
            View view = StringUtils2.inflate(parent, 2131558534, parent, false);
            // Tracks the id of the view being looked up, for the error message
            int missingId = 2131361996;
            // missingId moves forward just before each lookup, so the first absent child decides
            // which resource name is logged before null is returned.
            ImageButton actionButton = (ImageButton) ViewFinder.findChildViewById(view, 2131361996);
            if (actionButton != null) {
                missingId = 2131363083;
                TextView titleView = (TextView) ViewFinder.findChildViewById(view, 2131363083);
                if (titleView != null) {
                    missingId = 2131363084;
                    TextView amountView = (TextView) ViewFinder.findChildViewById(view, 2131363084);
                    if (amountView != null) {
                        missingId = 2131363085;
                        TextView codeView = (TextView) ViewFinder.findChildViewById(view, 2131363085);
                        if (codeView != null) {
                            missingId = 2131363086;
                            TextView dateView = (TextView) ViewFinder.findChildViewById(view, 2131363086);
                            if (dateView != null) {
                                missingId = 2131363087;
                                TextView statusView = (TextView) ViewFinder.findChildViewById(view, 2131363087);
                                if (statusView != null) {
                                    missingId = 2131363088;
                                    TextView discountView = (TextView) ViewFinder.findChildViewById(view, 2131363088);
                                    if (discountView != null) {
                                        missingId = 2131363089;
                                        TextView gatewayView = (TextView) ViewFinder.findChildViewById(view, 2131363089);
                                        if (gatewayView != null) {
                                            PaymentItemBinding binding = new PaymentItemBinding((MaterialCardView) view,
                                                    actionButton, titleView, amountView, codeView,
                                                    dateView, statusView, discountView, gatewayView);
                                            return new PaymentViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Logger2.error("Missing required view with ID: "
                    + view.getResources().getResourceName(missingId));
            return null;
         }
         case 2: {
            View itemView = ((QuizAnalysisFragment)this.data).getLayoutInflater().inflate(2131558538, parent, false);
            return new TextViewHolder(Objects.<View>requireNonNull(itemView));
         }
         case 3: {
            View view = StringUtils2.inflate(parent, 2131558615, parent, false);
            // Tracks the id of the view being looked up, for the error message
            int missingId = 2131362742;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362742);
            if (recyclerView != null) {
                missingId = 2131363082;
                TextView emptyView = (TextView) ViewFinder.findChildViewById(view, 2131363082);
                if (emptyView != null) {
                    QuizListBinding binding = new QuizListBinding((FrameLayout) view,
                            recyclerView, emptyView, 28);
                    return new AnalysisRowHolder(binding);
                }
            }
            Logger2.error("Missing required view with ID: "
                    + view.getResources().getResourceName(missingId));
            return null;
         }
         default: {
            View itemView = ((SingleBookExamFragment)this.data).getLayoutInflater().inflate(2131558538, parent, false);
            return new TextViewHolder(Objects.<View>requireNonNull(itemView));
         }
      }
   }

   @Override
   public void onViewRecycled(ViewHolderBase holder) {
      // Only type 1 has a callback to cancel: the holder's hideRunnable is removed from the button
      // so it cannot run once the holder is recycled.
      switch (this.type) {
         case 1:
            PaymentViewHolder paymentHolder = (PaymentViewHolder)holder;
            ((ImageButton)paymentHolder.binding.actionButton).removeCallbacks(paymentHolder.hideRunnable);
            return;
         default:
      }
   }

   /**
    * The fragment must be the class its type casts to (AddStudyFragment for 0,
    * QuizAnalysisFragment for 2, QuizExamAnalysisListFragment for 3, SingleBookExamFragment
    * otherwise), or the first count or bind throws ClassCastException.
    */
   public MultiTypeAdapter(int type, androidx.fragment.app.Fragment fragment) {
      super();
      this.type = type;
      this.data = fragment;
   }
}
