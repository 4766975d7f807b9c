/*
 * Adapter that shows planning tasks from an ItemDiffer's current list, plus an optional trailing
 * footer row. onCreateViewHolder inflates either the footer, whose root is a TextView, or a task
 * card whose child views are gathered into a PlanningDayItemBinding. onBindViewHolder fills a card
 * from one PlanningDayTask: book and type labels, check button, task text, reusable season chips,
 * a date range and duration in Persian digits, an alarm icon read from SharedPreferences, and the
 * done button. Behavior flags are fixed at construction, and every instance shares one static diff
 * executor. onViewRecycled cancels the season animation and drops the per-row references that
 * binding set.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ir.privitra.app.model.res.PlanningDayTask;
import ir.privitra.app.model.res.PlanningTaskBook;
import ir.privitra.app.model.res.PlanningTaskSeason;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/** @noinspection unchecked, rawtypes */
public final class ViewModelHolder extends AdapterBase {

	/**
	 * Task rows use view type 0; only the footer uses 1.
	 */
	private static final int VIEW_TYPE_FOOTER = 1;

	public static final Companion Companion = new Companion(0);
	
	public final Action loader;
	public final BiFunctionOperator callback;
	public final QuestionCountListener factory;
	public final BiFunctionOperator listener;

	/**
	 * Read through the holder's owner during binding, so they apply to every row and cannot change
	 * after construction.
	 */
	public final boolean showFooter;
	public final boolean showCheckbox;
	public final boolean isPaused;
	public final boolean showActionButton;

	public final ItemDiffer differ;

	public final LinkedHashSet expandedKeys = new LinkedHashSet();

	public ViewModelHolder(List items, boolean isPaused, boolean showActionButton, BiFunctionOperator callback) {
		// Convenience form: no footer and no checkbox, with fresh default loader, factory and
		// listener objects; only the callback comes from the caller.
		this(items, false, isPaused, showActionButton, false, new LoaderAction(18), callback, new FactoryCallback(27), new ContextOperation(6));
	}

    public ViewModelHolder(List items, boolean showFooter, boolean isPaused, boolean showActionButton, boolean showCheckbox, Action loader, BiFunctionOperator callback, QuestionCountListener factory, BiFunctionOperator listener) {
        super();
        this.showFooter = showFooter;
        this.isPaused = isPaused;
        this.showActionButton = showActionButton;
        this.showCheckbox = showCheckbox;
        this.loader = loader;
        this.callback = callback;
        this.factory = factory;
        this.listener = listener;
        // Shared background executor for list diffing, created lazily once
        ExecutorService executor;
        // The lock makes concurrent constructors agree on one pool of two threads instead of each
        // creating its own.
        synchronized (DiffExecutorHolder.LOCK) {
            executor = DiffExecutorHolder.executor;
            if (executor == null) {
                executor = Executors.newFixedThreadPool(2);
                DiffExecutorHolder.executor = executor;
            }
        }
        // The differ owns the displayed list; getItemCount and binding read differ.currentList
        // rather than the items argument, so later updates must go through it.
        differ = new ItemDiffer(new DiffCallback(7, this), new DispatchHolder(12, executor, Companion));
        differ.submitList(items, null);
    }

    @Override
	public int getItemCount() {
		List items = differ.currentList;
		// The footer adds one row after the tasks; for example, five tasks with showFooter give a
		// count of 6, and position 5 is the footer.
		return items.size() + (showFooter ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		// Only the position just past the last task is the footer, so this matches getItemCount.
		return showFooter && position == differ.currentList.size() ? VIEW_TYPE_FOOTER : 0;
	}

	@Override
	public void onBindViewHolder(ViewHolderBase holder, int position) {
		if (holder instanceof PlanningTaskViewHolder) {
            PlanningTaskViewHolder viewHolder = (PlanningTaskViewHolder) holder;
			ViewModelHolder owner = viewHolder.owner;
            // Every non-footer position is cast to PlanningDayTask, so the list must hold only
            // that type.
            PlanningDayTask item = (PlanningDayTask) differ.currentList.get(position);
			String bookName;
			String typeLabel;
			PlanningDayItemBinding binding = viewHolder.binding;
			boolean showCheckbox = owner.showCheckbox;
			viewHolder.boundTask = item;
			PlanningTaskBook book = item.getBook();
			// Yields the trimmed book name, or null when the book, its name or the trimmed text is
			// missing or empty.
			String bookLabel = (book == null || (bookName = book.getName()) == null || (bookName = StringUtils.trim(bookName).toString()) == null || bookName.length() <= 0) ? null : bookName;
			View root = binding.root;

            // An absent book uses INVISIBLE (4) rather than GONE (8), so the label keeps its space
            // in the header row.
            binding.bookText.setVisibility(bookLabel == null ? 4 : 0);
            binding.bookText.setText(bookLabel);
            Integer studentTaskTypeId = item.getStudentTaskTypeId();
            String studyType = item.getStudyType();

            // Type ids 1 to 7 each map to a fixed Persian label. A null id or any other value
            // leaves typeLabel null, which triggers the studyType fallback below.
            if (studentTaskTypeId == null || studentTaskTypeId.intValue() != 1) {
                if (studentTaskTypeId == null || studentTaskTypeId.intValue() != 2) {
                    if (studentTaskTypeId == null || studentTaskTypeId.intValue() != 3) {
                        if (studentTaskTypeId == null || studentTaskTypeId.intValue() != 4) {
                            if (studentTaskTypeId == null || studentTaskTypeId.intValue() != 5) {
                                if (studentTaskTypeId == null || studentTaskTypeId.intValue() != 6) {
                                    typeLabel = (studentTaskTypeId == null || studentTaskTypeId.intValue() != 7) ? null : "غیر درسی";
                                } else {
                                    typeLabel = "تحلیل آزمون";
                                }
                            } else {
                                typeLabel = "تحلیل آزمونک";
                            }
                        } else {
                            typeLabel = "آزمون";
                        }
                    } else {
                        typeLabel = "آزمونک";
                    }
                } else {
                    typeLabel = "مرور";
                }
            } else {
                typeLabel = "یادگیری";
            }
            if (typeLabel == null) {
                String lowerCase;
                String trimmedType;
                if (studyType != null && (trimmedType = StringUtils.trim(studyType).toString()) != null) {
                    lowerCase = trimmedType.toLowerCase(Locale.ROOT);
                } else {
                    lowerCase = null;
                }
                if (lowerCase != null) {
                    // Dispatches on the lowercased hash and confirms each branch with equals, so
                    // an unmatched value or a hash collision falls back to the trimmed raw
                    // studyType. An empty trimmed value (hash 0 and equal to "") leaves typeLabel
                    // null, hiding the type text.
                    int hashCode = lowerCase.hashCode();
                    String testLabel = "تست";
                    if (hashCode != -934348968) {
                        if (hashCode != 0) {
                            if (hashCode != 3482197) {
                                if (hashCode != 3556498) {
                                    if (hashCode == 109776329 && lowerCase.equals("study")) {
                                        typeLabel = "مطالعه";
                                    } else {
                                        typeLabel = StringUtils.trim(studyType).toString();
                                    }
                                } else if (lowerCase.equals("test")) {
                                    // Both "test" and "quiz" share the same label.
                                    typeLabel = testLabel;
                                } else {
                                    typeLabel = StringUtils.trim(studyType).toString();
                                }
                            } else if (lowerCase.equals("quiz")) {
                                typeLabel = testLabel;
                            } else {
                                typeLabel = StringUtils.trim(studyType).toString();
                            }
                        } else if (!lowerCase.equals("")) {
                            typeLabel = StringUtils.trim(studyType).toString();
                        }
                    } else if (lowerCase.equals("review")) {
                        typeLabel = "مرور";
                    } else {
                        typeLabel = StringUtils.trim(studyType).toString();
                    }
                }
            }
            binding.typeText.setVisibility(typeLabel == null ? 8 : 0);
            binding.typeText.setText(typeLabel);
            // The header row stays visible whenever any of the book, type or checkbox is shown.
            binding.headerRow.setVisibility(!(bookLabel == null && typeLabel == null && !showCheckbox) ? 0 : 8);
            boolean isPaused = owner.isPaused;
            binding.checkButton.setVisibility(showCheckbox ? 0 : 8);
            // Passing null when the checkbox is hidden clears a listener left on a recycled view
            // from an earlier binding.
            binding.checkButton.setOnClickListener(showCheckbox ? new ClickListenerFactory(9, viewHolder, item) : null);
            String task = item.getTask();
            // A null task becomes an empty string, so the text view is hidden rather than showing
            // null.
            String trimmedTask = task != null ? StringUtils.trim(task).toString() : null;
            String taskText = "";
            if (trimmedTask != null) {
                taskText = trimmedTask;
            }
            binding.taskText.setVisibility(taskText.length() == 0 ? 8 : 0);
            binding.taskText.setText(taskText);
            Iterable seasons = item.getSeasons();
            List emptyList = EmptyListHolder.INSTANCE;
            Iterable seasonItems = seasons == null ? emptyList : seasons;

            ArrayList seasonNames = new ArrayList<>();
            for (PlanningTaskSeason season : (Iterable<PlanningTaskSeason>) seasonItems) {
                String name = season.getName();
                String seasonName;
                // Blank or missing season names are skipped. For example, seasons named " A ", ""
                // and null yield the single chip "A".
                if (name == null || (seasonName = StringUtils.trim(name).toString()) == null || seasonName.length() <= 0) {
                    seasonName = null;
                }
                if (seasonName != null) {
                    seasonNames.add(seasonName);
                }
            }
            binding.seasonsRow.setVisibility(seasonNames.isEmpty() ? 8 : 0);

            ViewGroup chipGroup = binding.seasonChips;
            // Surplus chips from an earlier, longer binding are removed from the end, so the child
            // count never exceeds the number of names.
            while (chipGroup.getChildCount() > seasonNames.size()) {
                chipGroup.removeViewAt(chipGroup.getChildCount() - 1);
            }
            int index = 0;
            for (Object seasonName : seasonNames) {
                int nextIndex = index + 1;
                // Guards the running index against int overflow before it is used as a child
                // position.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                String label = (String) seasonName;
                View child = chipGroup.getChildAt(index);
                // Existing Chip children are reused by position; only a missing or non-Chip child
                // causes a new styled chip to be created and appended.
                Chip chip = child instanceof Chip ? (Chip) child : null;
                if (chip == null) {
                    chip = new Chip(root.getContext(), null);
                    chip.setClickable(false);
                    chip.setCheckable(false);
                    chip.setTextSize(10.0F);
                    Typeface typeface = FontLoader.getFont(chip.getContext(), 2131296260);
                    if (typeface == null) {
                        typeface = Typeface.DEFAULT;
                    }
                    chip.setTypeface(typeface);
                    chip.setTextColor(chip.getContext().getColor(2131099778));
                    chip.setChipBackgroundColor(ColorStateList.valueOf(chip.getContext().getColor(2131099768)));
                    chip.setChipStrokeColor(ColorStateList.valueOf(chip.getContext().getColor(2131099769)));
                    // Display density is pixels per dp, so the stroke is 1dp wide and the minimum
                    // chip height is 28dp.
                    chip.setChipStrokeWidth(chip.getResources().getDisplayMetrics().density);
                    chip.setChipMinHeight(chip.getResources().getDisplayMetrics().density * 28.0F);
                    chip.setMinHeight(0);
                    chip.setEnsureMinTouchTargetSize(false);
                    chipGroup.addView(chip);
                }
                // Text is set only when it differs, so rebinding the same names leaves the chip
                // text untouched.
                if (!PlanningAlarmUtils.areEqual(chip.getText().toString(), label)) {
                    chip.setText(label);
                }
                index = nextIndex;
            }
            boolean noSeasons = seasonNames.isEmpty();
            ValueAnimator animator = viewHolder.animator;
            // An animation still running from the previous binding is cancelled before the expand
            // controls are reset below.
            if (animator != null) {
                animator.cancel();
            }
            View seasonsContainer = binding.seasonsContainer;
            View seasonsFade = binding.seasonsFade;
            View expandButton = binding.expandButton;
            binding.seasonsRow.setOnClickListener(null);
            expandButton.setOnClickListener(null);
            expandButton.setVisibility(8);
            seasonsFade.setVisibility(8);
            seasonsFade.setAlpha(1.0F);
            ViewGroup.LayoutParams layoutParams = seasonsContainer.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which undoes any height an earlier expand
            // or collapse left on a recycled container.
            layoutParams.height = -2;
            seasonsContainer.setLayoutParams(layoutParams);
            binding.seasonsRow.setTag(null);
            if (!noSeasons) {
                Long studentTaskId = item.getStudentTaskId();
                // Items without an id get a key derived from their position
                long key = studentTaskId != null ? studentTaskId : position + Long.MIN_VALUE;
                // The key is both stored as the row's tag and handed to the runnable posted to run
                // later on the container's queue; onViewRecycled clears the tag.
                binding.seasonsRow.setTag(Long.valueOf(key));
                seasonsContainer.post(new DeferredTagRunnable(binding, key, viewHolder, owner));
            }

            String individualDate = item.getFrom();

            String fromDateLabel = null;
            // Each date is trimmed, blank values become null, and the rest are shortened with
            // StringUtils.take(5, …).
            if (individualDate != null) {
                CharSequence dateChars = StringUtils.trim(individualDate);
                String trimmedDate = dateChars != null ? dateChars.toString() : null;
                if (trimmedDate != null) {
                    if (trimmedDate.length() <= 0) {
                        trimmedDate = null;
                    }
                    fromDateLabel = trimmedDate != null ? StringUtils.take(5, trimmedDate) : null;
                }
            }
            String toDateValue = item.getTo();
            String toDateLabel = null;
            if (toDateValue != null) {
                CharSequence dateChars = StringUtils.trim(toDateValue);
                String trimmedDate = dateChars != null ? dateChars.toString() : null;
                if (trimmedDate != null) {
                    if (trimmedDate.length() <= 0) {
                        trimmedDate = null;
                    }
                    toDateLabel = trimmedDate != null ? StringUtils.take(5, trimmedDate) : null;
                }
            }

            String finalDateTextValue;
            // With both dates, they are joined with the Persian word between them. With one date,
            // it gets a single prefix word, and with neither, the date text is hidden.
            if (fromDateLabel == null || toDateLabel == null) {
                finalDateTextValue = fromDateLabel != null ? "از " + fromDateLabel : toDateLabel != null ? "تا " + toDateLabel : null;
            } else {
                finalDateTextValue = StringUtils2.concat(fromDateLabel, " تا ", toDateLabel);
            }
            binding.dateText.setVisibility(finalDateTextValue == null ? 8 : 0);
            binding.dateText.setText(finalDateTextValue != null ? ir.privitra.app.DarslogFragment.toPersianDigits(finalDateTextValue) : null);

            // Hidden unless an alarm stored for this task belongs to the current account
            int iconVisibility = 8;

            // Checked only when a start date and a task id both exist. The stored JSON is looked
            // up under the id's decimal string in the planning_alarm_v1 preferences.
            if (fromDateLabel != null) {

                Number taskIdValue = item.getStudentTaskId();
                if (taskIdValue != null) {
                    long taskId = taskIdValue.longValue();
                    Context itemContext = root.getContext();
                    JSONObject alarmData;
                    try {
                        SharedPreferences alarmPrefs = itemContext.getSharedPreferences("planning_alarm_v1", 0);
                        String storedAlarmValue = alarmPrefs.getString(String.valueOf(taskId), null);
                        if (storedAlarmValue != null) {
                            alarmData = new JSONObject(storedAlarmValue);
                        } else {
                            alarmData = null;
                        }
                    } catch (Exception alarmException) {
                        alarmData = null;
                    }
                    if (alarmData != null) {
                        // optInt gives 0 when "account" is absent. The icon shows only when the
                        // stored value equals the hash of the current authorization header.
                        int storedAccountHash = alarmData.optInt("account");
                        String currentAccountIdentifier = AppSettings.getAuthorizationHeader();
                        int currentAccountHash = currentAccountIdentifier.hashCode();

                        if (storedAccountHash == currentAccountHash) {
                            iconVisibility = 0;
                        }
                    }
                }
            }
            binding.alarmIcon.setVisibility(iconVisibility);

            String timeLengthString = item.getTimeLength();

            // The duration is read as hours and minutes separated by ':'. A value with fewer than
            // two parts hides the duration entirely.
            List lengthParts = timeLengthString != null ? StringUtils.split(timeLengthString, new char[]{':'}) : null;
            if (lengthParts == null) {
                lengthParts = emptyList;
            }
            String formattedLength;
            if (lengthParts.size() < 2) {
                formattedLength = null;
            } else {
                Integer hoursInteger = StringUtilsKt.parseIntOrNull((String) lengthParts.get(0));
                // Unparseable parts count as zero. For example, "01:30" gives 1 hour and 30
                // minutes, which are joined with the Persian conjunction, while "2:xx" shows only
                // the hours part.
                int hoursValue = hoursInteger != null ? hoursInteger : 0;
                Integer minutesInteger = StringUtilsKt.parseIntOrNull((String) lengthParts.get(1));
                int minutesValue = minutesInteger != null ? minutesInteger : 0;

                BuilderList formattedParts = SingletonUtils.createListBuilder();
                if (hoursValue > 0) {
                    String hourString = ir.privitra.app.DarslogFragment.toPersianDigits(String.valueOf(hoursValue)).concat(" ساعت");
                    formattedParts.add(hourString);
                }
                if (minutesValue > 0) {
                    String minuteString = ir.privitra.app.DarslogFragment.toPersianDigits(String.valueOf(minutesValue)).concat(" دقیقه");
                    formattedParts.add(minuteString);
                }

                List finalList = SingletonUtils.build(formattedParts);
                String lengthText = CollectionUtils.joinToString(finalList, " و ", null, null, null, 62);

                // When both parts are zero, as in "00:00", the joined text is empty and becomes
                // null, so the duration view is hidden.
                if (lengthText.length() <= 0) {
                    lengthText = null;
                }
                formattedLength = lengthText;
            }
            binding.durationText.setVisibility(formattedLength == null ? 8 : 0);
            binding.durationText.setText(formattedLength);

            int timeRowVisibility;
            if (finalDateTextValue == null && formattedLength == null) {
                timeRowVisibility = 8;
            } else {
                timeRowVisibility = 0;
            }
            binding.timeRow.setVisibility(timeRowVisibility);

            // The divider shows only when at least one detail row is visible
            int footerVisibility;
            // This reads back the visibilities set above, so it must stay after every row has been
            // configured.
            if (binding.headerRow.getVisibility() != 0 && binding.seasonsRow.getVisibility() != 0
                    && binding.taskText.getVisibility() != 0 && binding.timeRow.getVisibility() != 0) {
                footerVisibility = 8;
            } else {
                footerVisibility = 0;
            }
            binding.detailsDivider.setVisibility(footerVisibility);

            // Without a task id the button is still shown but disabled, so the click listener set
            // below cannot fire.
            binding.doneButton.setEnabled(item.getStudentTaskId() != null);
            binding.doneButton.setVisibility(owner.showActionButton ? 0 : 8);
            // A paused list turns the action into a restore button with its own text and icon.
            binding.doneButton.setText(isPaused ? "بازیابی" : "انجام شد");
            binding.doneButton.setIconResource(isPaused ? 2131231007 : 2131231214);
            binding.doneButton.setOnClickListener(new ClickDispatcher2(binding, owner, item, viewHolder, 4));
            // Clears any long-click listener a recycled root may carry, since none is used here.
            root.setOnLongClickListener(null);
            return;
        }
		// Every holder that is not a task row is treated as the footer, whose binding's first
		// element is the clickable TextView.
		FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
		((TextView) footerViewHolder.binding.getFirst()).setOnClickListener(new MultiActionClickListener(13, footerViewHolder.owner));
	}

	@Override
	public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		if (viewType == VIEW_TYPE_FOOTER) {
			// The footer layout's root view is itself the TextView, and it is passed twice to the
			// binding holder.
			View inflate = inflater.inflate(2131558541, parent, false);
			if (inflate != null) {
				TextView button2 = (TextView) inflate;
				return new FooterViewHolder(this, new ArrayPoolHolder(21, button2, button2));
			}
			Logger2.e("rootView");
			return null;
		} else {
			View inflate2 = inflater.inflate(2131558543, parent, false);
			// i always holds the id being looked up, so the error below names the first child that
			// is missing.
			int i = 2131362081;

			ImageButton button = (ImageButton)ViewFinder.findChildViewById(inflate2, 2131362081);

			if (button != null) {
				i = 2131362094;

				ImageButton button3 = (ImageButton)ViewFinder.findChildViewById(inflate2, 2131362094);

				if (button3 != null) {
					i = 2131362097;

					MaterialButton button5 = (MaterialButton)ViewFinder.findChildViewById(inflate2, 2131362097);

					if (button5 != null) {
						i = 2131362436;

						ImageView button7 = (ImageView)ViewFinder.findChildViewById(inflate2, 2131362436);

						if (button7 != null) {
							i = 2131362805;

							ChipGroup button1 = (ChipGroup)ViewFinder.findChildViewById(inflate2, 2131362805);

							if (button1 != null) {
								i = 2131362806;

								View button6 = (View)ViewFinder.findChildViewById(inflate2, 2131362806);

								if (button6 != null) {
									i = 2131362807;

									LinearLayout button8 = (LinearLayout)ViewFinder.findChildViewById(inflate2, 2131362807);

									if (button8 != null) {
										i = 2131362808;

										FrameLayout button4 = (FrameLayout)ViewFinder.findChildViewById(inflate2, 2131362808);

										if (button4 != null) {
											i = 2131362911;

											View button9 = (View)ViewFinder.findChildViewById(inflate2, 2131362911);

											if (button9 != null) {
												i = 2131362912;

												LinearLayout button10 = (LinearLayout)ViewFinder.findChildViewById(inflate2, 2131362912);

												if (button10 != null) {
													i = 2131362913;

													LinearLayout button11 = (LinearLayout)ViewFinder.findChildViewById(inflate2, 2131362913);

													if (button11 != null) {
														i = 2131363049;

														TextView button16 = (TextView)ViewFinder.findChildViewById(inflate2, 2131363049);

														if (button16 != null) {
															i = 2131363055;

															TextView button13 = (TextView)ViewFinder.findChildViewById(inflate2, 2131363055);

															if (button13 != null) {
																i = 2131363057;

																TextView button15 = (TextView)ViewFinder.findChildViewById(inflate2, 2131363057);

																if (button15 != null) {
																	i = 2131363067;

																	TextView button12 = (TextView)ViewFinder.findChildViewById(inflate2, 2131363067);

																	if (button12 != null) {
																		i = 2131363070;

																		TextView button14 = (TextView)ViewFinder.findChildViewById(inflate2, 2131363070);

																		if (button14 != null) {
																			// Every required child was found; the root is a
																			// LinearLayout and becomes the binding's root.
																			LinearLayout root = (LinearLayout)inflate2;
																			PlanningDayItemBinding itemBinding = new PlanningDayItemBinding(root, button, button3, button5, button7, button1, button6, button8, button4, button9, button10, button11, button16, button13, button15, button12, button14);
																			return new PlanningTaskViewHolder(this, itemBinding);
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

            // A missing child is logged by resource name and null is returned instead of a holder.
            Logger2.e("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i)));
            return null;
        }
    }

	@Override
	public void onViewRecycled(ViewHolderBase holder) {
		// Footer holders keep no per-bind state, so only task rows are cleaned up.
		if (holder instanceof PlanningTaskViewHolder) {
			PlanningTaskViewHolder viewHolder1 = (PlanningTaskViewHolder) holder;
			ValueAnimator anim = viewHolder1.animator;
			if (anim != null) {
				anim.cancel();
			}
			// Dropping the animator, the tag and the bound task keeps a recycled holder from
			// referring to its previous item.
			viewHolder1.animator = null;
			viewHolder1.binding.seasonsRow.setTag(null);
			viewHolder1.boundTask = null;
		}
	}
}
