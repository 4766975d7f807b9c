/*
 * Drives the screen for adding a planning task to a day or editing an existing one, chosen by
 * whether the arguments carry an editTaskId. onViewCreated fills the bound views, restores an
 * edited task's values from the arguments and wires listeners that change the shared selection
 * fields (task type, book, seasons, start and end minutes). The update* methods redraw dependent
 * views from those fields after each change. submitTask validates the fields, checks the alarm
 * permissions when a reminder is wanted, then sends an add or edit request that is registered
 * under the fragment's request key so onDestroyView can cancel it.
 */
package ir.privitra.app;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.privitra.app.model.req.AddPlanningTaskReq;
import ir.privitra.app.model.req.EditPlanningTaskReq;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

import unnamed.AddPlanningTaskCallback;
import unnamed.AlertDialogBuilder;
import unnamed.ApiClient;
import unnamed.AppContainer;
import unnamed.AppSettings;
import unnamed.CollectionUtils;
import unnamed.BaseFragment;
import unnamed.CallHandle;
import androidx.core.content.ContextCompat;
import unnamed.DialogButtonListener;
import unnamed.DialogClickAction;
import unnamed.DialogDismissListener;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import unnamed.Logger2;
import unnamed.FillProfileBinding;
import unnamed.FontLoader;
import unnamed.LazyFragmentValue;
import unnamed.LazyValue;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.NotificationManagerCompat;
import kotlin.ranges.IntRange;
import unnamed.DropdownAdapter;
import unnamed.PermissionDialogClickListener;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.PlanningAlarmUtils;
import unnamed.QuestionCountListener;
import unnamed.CallRegistry;
import unnamed.ResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.SeasonPickerDialog;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.StringUtilsKt;
import unnamed.TaskClickListener;
import unnamed.TaskRunnable;
import unnamed.PlanningItemClickListener;
import unnamed.ThemedDialog;
import unnamed.ClickDispatcher2;
import unnamed.TwoDigitFormatter;
import unnamed.ViewFinder;

public final class AddPlanningTaskFragment extends BaseFragment {

	/**
	 * Holds the views found in onCreateView; it is set to null in onDestroyView, so every method
	 * that reads it must only run while the view exists.
	 */
	public FillProfileBinding binding;

	/**
	 * Lazily built key under which the in-flight request is registered in the CallRegistry and
	 * later cancelled; the same value is read in submitTask and onDestroyView, so both refer to
	 * one request.
	 */
	public final LazyValue requestKeyProvider;

	/**
	 * Dropdown adapter over taskTypes, created in onViewCreated; selectTaskType and onViewCreated
	 * throw through throwUninitialized if it is read before then.
	 */
	public DropdownAdapter taskTypeAdapter;

	/**
	 * Fixed list of task types whose ids match their positions 0 to 7, with id 0 as the
	 * placeholder entry that is never selected as a real type.
	 */
	public final List taskTypes;

	/**
	 * Id of the chosen task type, or null until the user picks one; submitTask refuses to send
	 * while it is null.
	 */
	public Integer taskTypeId;

	/**
	 * Selected book id, or null when none is chosen; only sent for study task types.
	 */
	public Long bookId;

	public String bookName;

	/**
	 * Selected season ids sent for study types; replaced as a whole rather than edited in place.
	 */
	public int[] seasonIds = new int[0];

	/**
	 * Season names shown as chips by refreshSeasonChips; an empty list shows the hint text
	 * instead.
	 */
	public ArrayList seasonNames = new ArrayList();

	/**
	 * Start time as minutes of the day (0 to 1439 when set through parseTimeToMinutes), or null
	 * when no start time is chosen; it controls whether the end-time row and reminder checkbox are
	 * shown.
	 */
	public Integer fromMinutes;

	/**
	 * End time as minutes of the day, or null; together with fromMinutes it gives the duration.
	 */
	public Integer toMinutes;

	/**
	 * Whether the reminder should also appear on the lock screen; when false the lock-screen
	 * checks in submitTask are skipped and the reminder label gains the sound-only suffix.
	 */
	public boolean showOnLockScreen = true;

	/**
	 * Set true while the view exists and false in onDestroyView.
	 */
	public boolean isViewActive = true;

	/**
	 * Season ids as loaded for an edited task, compared in submitTask to decide whether the season
	 * list must be sent again.
	 */
	public Set originalSeasonIds = EmptySet.INSTANCE;

	/**
	 * Trimmed, non-empty season names as loaded for an edited task, preferred over the ids for
	 * that comparison when both name sets are non-empty.
	 */
	public Set originalSeasonNames = EmptySet.INSTANCE;

	/**
	 * Book id as loaded for an edited task; a changed book forces the season list to be resent.
	 */
	public Long originalBookId;

	/**
	 * Launcher for a single runtime permission request, handled by ResultCallback mode 0.
	 */
	public final ActivityResultLauncher permissionLauncher;

	/**
	 * Launcher for an activity started for a result, handled by ResultCallback mode 1.
	 */
	public final ActivityResultLauncher settingsLauncher;

	/**
	 * Formats a count of minutes as zero-padded hours and minutes with English digits, without
	 * wrapping at 24 hours: 165 gives "02:45" and 1500 gives "25:00".
	 */
	public static String formatMinutesAsClock(int i) {
		Locale locale = Locale.ENGLISH;
		int i2 = i / 60;
		int i3 = i % 60;
		Object[] objArr = {Integer.valueOf(i2), Integer.valueOf(i3)};
		return String.format(locale, "%02d:%02d", Arrays.copyOf(objArr, 2));
	}

	/**
	 * Formats a minute-of-day value as "HH:mm" with English digits, for example 510 gives "08:30";
	 * the result is sent to the server as is and localized only for display.
	 */
	public static String formatMinutesAsTime(int i) {
		Locale locale = Locale.ENGLISH;
		int i2 = i / 60;
		int i3 = i % 60;
		Object[] objArr = {Integer.valueOf(i2), Integer.valueOf(i3)};
		return String.format(locale, "%02d:%02d", Arrays.copyOf(objArr, 2));
	}

	/** Parses "HH:mm" into minutes of the day, or null when the text is not a valid time. */
	public static Integer parseTimeToMinutes(String str) {
		// Splits the trimmed text on ':' and reads only the first two parts, so "08:30:15" still
		// yields 510 and null or empty input falls through to null.
		int minuteValue;
		List parts = str != null ? StringUtils.split(StringUtils.trim(str).toString(), new char[]{':'}) : null;
		if (parts == null) {
			parts = EmptyList.INSTANCE;
		}
		String str2 = (String) CollectionUtils.getOrNull(0, parts);
		Integer hours = str2 != null ? StringUtilsKt.parseIntOrNull(str2) : null;
		if (hours != null) {
			int intValue = hours.intValue();
			String str3 = (String) CollectionUtils.getOrNull(1, parts);
			Integer minutes = str3 != null ? StringUtilsKt.parseIntOrNull(str3) : null;
			// Rejects a missing or non-numeric minute part and any minute outside 0 to 59 before
			// the hour is checked.
			if (minutes == null || (minuteValue = minutes.intValue()) < 0 || minuteValue >= 60) {
				return null;
			}
			// Hours must lie in 0 to 23, so "24:00" returns null while "23:59" returns 1439.
			if (intValue >= 0 && intValue < 24) {
				return Integer.valueOf((intValue * 60) + minuteValue);
			}
			return null;
		}
		return null;
	}


	/**
	 * Both activity-result launchers are registered here in the constructor because the framework
	 * accepts registerForActivityResult only before the fragment is created.
	 */
	public AddPlanningTaskFragment() {
		LazyFragmentValue lazyFragmentValue = new LazyFragmentValue(this, 0);
		this.requestKeyProvider = new LazyValue(lazyFragmentValue);
		ActivityResultContracts.RequestPermission resultContract = new ActivityResultContracts.RequestPermission();
		this.permissionLauncher = registerForActivityResult(resultContract, new ResultCallback(this, 0));
		ActivityResultContracts.StartActivityForResult resultContract2 = new ActivityResultContracts.StartActivityForResult();
		this.settingsLauncher = registerForActivityResult(resultContract2, new ResultCallback(this, 1));
		// The order of this list defines adapter positions; onViewCreated looks an id up by its
		// position, so ids must stay equal to their indices for selectTaskType to get matching
		// arguments.
		this.taskTypes = CollectionUtils.listOf(new MyItem[]{new MyItem(Long.valueOf(0L), "انتخاب کنید", false), new MyItem(Long.valueOf(1L), "یادگیری", false), new MyItem(Long.valueOf(2L), "مرور", false), new MyItem(Long.valueOf(3L), "آزمونک", false), new MyItem(Long.valueOf(4L), "آزمون", false), new MyItem(Long.valueOf(5L), "تحلیل آزمونک", false), new MyItem(Long.valueOf(6L), "تحلیل آزمون", false), new MyItem(Long.valueOf(7L), "غیر درسی", false)});
	}

	/**
	 * True only for type ids 1, 2 and 3, the range's bounds; these types may carry a book and
	 * seasons, and null returns false.
	 */
	public final boolean isStudyTaskType() {
		IntRange range = new IntRange(1, 3);
		Integer num = this.taskTypeId;
		int value;
		return num != null && 1 <= (value = num.intValue()) && value <= range.getLast();
	}

	/**
	 * Inflates the layout and looks up each required child in turn, keeping in i the id currently
	 * being looked up; the first missing view stops the chain, so i names exactly that view in the
	 * failure message.
	 */
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		// Passing false keeps the inflated view unattached, leaving it to the caller to add the
		// returned root.
		View inflate = layoutInflater.inflate(2131558482, viewGroup, false);
		int i = 2131361809;
		LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131361809);
		if (linearLayout4 != null) {
			i = 2131361969;
			TextInputEditText textInputEditText3 = (TextInputEditText) ViewFinder.findChildViewById(inflate, 2131361969);
			if (textInputEditText3 != null) {
				i = 2131361970;
				TextInputLayout textInputLayout3 = (TextInputLayout) ViewFinder.findChildViewById(inflate, 2131361970);
				if (textInputLayout3 != null) {
					i = 2131362092;
					MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(inflate, 2131362092);
					if (materialButton2 != null) {
						i = 2131362095;
						LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131362095);
						if (linearLayout5 != null) {
							i = 2131362096;
							LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131362096);
							if (linearLayout6 != null) {
								i = 2131362136;
								MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) ViewFinder.findChildViewById(inflate, 2131362136);
								if (materialCheckBox2 != null) {
									i = 2131362199;
									LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131362199);
									if (linearLayout7 != null) {
										i = 2131362200;
										TextInputEditText textInputEditText4 = (TextInputEditText) ViewFinder.findChildViewById(inflate, 2131362200);
										if (textInputEditText4 != null) {
											i = 2131362201;
											TextInputLayout textInputLayout4 = (TextInputLayout) ViewFinder.findChildViewById(inflate, 2131362201);
											if (textInputLayout4 != null) {
												i = 2131362358;
												NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(inflate, 2131362358);
												if (nestedScrollView != null) {
													i = 2131362514;
													MaterialCardView materialCardView3 = (MaterialCardView) ViewFinder.findChildViewById(inflate, 2131362514);
													if (materialCardView3 != null) {
														i = 2131362809;
														TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, 2131362809);
														if (textView4 != null) {
															i = 2131362810;
															ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, 2131362810);
															if (imageView2 != null) {
																i = 2131362811;
																MaterialCardView materialCardView4 = (MaterialCardView) ViewFinder.findChildViewById(inflate, 2131362811);
																if (materialCardView4 != null) {
																	i = 2131362812;
																	TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, 2131362812);
																	if (textView5 != null) {
																		i = 2131362813;
																		HorizontalScrollView horizontalScrollView2 = (HorizontalScrollView) ViewFinder.findChildViewById(inflate, 2131362813);
																		if (horizontalScrollView2 != null) {
																			i = 2131362823;
																			ChipGroup chipGroup2 = (ChipGroup) ViewFinder.findChildViewById(inflate, 2131362823);
																			if (chipGroup2 != null) {
																				i = 2131362882;
																				ProgressBar progressBar2 = (ProgressBar) ViewFinder.findChildViewById(inflate, 2131362882);
																				if (progressBar2 != null) {
																					i = 2131362914;
																					AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) ViewFinder.findChildViewById(inflate, 2131362914);
																					if (autoCompleteTextView2 != null) {
																						i = 2131362915;
																						TextInputLayout textInputLayout5 = (TextInputLayout) ViewFinder.findChildViewById(inflate, 2131362915);
																						if (textInputLayout5 != null) {
																							i = 2131362972;
																							LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131362972);
																							if (linearLayout8 != null) {
																								i = 2131362973;
																								TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, 2131362973);
																								if (textView6 != null) {
																									i = 2131362983;
																									LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131362983);
																									if (linearLayout9 != null) {
																										i = 2131363054;
																										TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, 2131363054);
																										if (textView7 != null) {
																											i = 2131363056;
																											TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, 2131363056);
																											if (textView8 != null) {
																												i = 2131363057;
																												TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate, 2131363057);
																												if (textView9 != null) {
																													i = 2131363068;
																													TextView textView10 = (TextView) ViewFinder.findChildViewById(inflate, 2131363068);
																													if (textView10 != null) {
																														i = 2131363069;
																														TextView textView11 = (TextView) ViewFinder.findChildViewById(inflate, 2131363069);
																														if (textView11 != null) {
																															i = 2131363071;
																															TextView textView12 = (TextView) ViewFinder.findChildViewById(inflate, 2131363071);
																															if (textView12 != null) {
																																i = 2131363072;
																																TextView textView13 = (TextView) ViewFinder.findChildViewById(inflate, 2131363072);
																																if (textView13 != null) {
																																	ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
																																	FillProfileBinding fillProfileBinding = new FillProfileBinding();
																																	fillProfileBinding.root = constraintLayout;
																																	fillProfileBinding.bookSection = linearLayout4;
																																	fillProfileBinding.bookInput = textInputEditText3;
																																	fillProfileBinding.bookInputLayout = textInputLayout3;
																																	fillProfileBinding.submitButton = materialButton2;
																																	fillProfileBinding.endTimeRow = linearLayout5;
																																	fillProfileBinding.startTimeRow = linearLayout6;
																																	fillProfileBinding.reminderCheckBox = materialCheckBox2;
																																	fillProfileBinding.descriptionSection = linearLayout7;
																																	fillProfileBinding.descriptionInput = textInputEditText4;
																																	fillProfileBinding.detailsCard = materialCardView3;
																																	fillProfileBinding.seasonsHint = textView4;
																																	fillProfileBinding.seasonsIcon = imageView2;
																																	fillProfileBinding.seasonsCard = materialCardView4;
																																	fillProfileBinding.seasonsTitle = textView5;
																																	fillProfileBinding.seasonsScroll = horizontalScrollView2;
																																	fillProfileBinding.seasonChips = chipGroup2;
																																	fillProfileBinding.progressBar = progressBar2;
																																	fillProfileBinding.taskTypeInput = autoCompleteTextView2;
																																	fillProfileBinding.taskTypeInputLayout = textInputLayout5;
																																	fillProfileBinding.endTimeLabel = textView6;
																																	fillProfileBinding.durationRow = linearLayout9;
																																	fillProfileBinding.titleText = textView7;
																																	fillProfileBinding.descriptionLabel = textView8;
																																	fillProfileBinding.durationText = textView9;
																																	fillProfileBinding.endTimeText = textView10;
																																	fillProfileBinding.startTimeText = textView12;
																																	this.binding = fillProfileBinding;
																																	return constraintLayout;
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
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null; it reports the resource name of that id and
		// the method returns no view.
		Logger2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
		return null;
	}

	/**
	 * Tears down in an order that lets pending work notice the fragment is gone: the flag is
	 * cleared, the registered request is cancelled by its key, and only then is the binding
	 * released.
	 */
	@Override
	public final void onDestroyView() {
		this.isViewActive = false;
		MainActivity mainActivity = MainActivity.instance;
		CallRegistry requestTracker = AppContainer.getCallRegistry();
		String str = (String) this.requestKeyProvider.getValue();
		requestTracker.cancel(str);
		// Releasing the binding lets the view tree be collected; any method that later touches
		// binding fails, so such callers must check the view is active first.
		this.binding = null;
		super.onDestroyView();
	}

	/**
	 * Builds the screen in either add or edit mode; edit mode is detected from the editTaskId
	 * argument, and the title and submit label differ between the two modes.
	 */
	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		this.isViewActive = true;
		// Edit mode is keyed off getEditTaskId, which treats Long.MIN_VALUE as absent, so a task
		// id of that exact value would be taken as add mode.
		boolean z2 = getEditTaskId() != null;
		TextView textView = (TextView) this.binding.titleText;
		CharSequence title;
		if (z2) {
			String string = requireArguments().getString("dayName");
			String str4 = string;
			if (string == null) {
				str4 = "";
			}
			title = "ویرایش کار ".concat(str4);
		} else {
			String string2 = requireArguments().getString("dayName");
			String str5 = string2;
			if (string2 == null) {
				str5 = "";
			}
			title = "کار جدید برای ".concat(str5);
		}
		textView.setText(title);
		// Results from the book and season pickers arrive through these listeners on the parent
		// fragment manager; tying them to the view lifecycle owner drops them once the view is
		// destroyed.
		getParentFragmentManager().setFragmentResultListener("planningBookSelected", getViewLifecycleOwner(), new ResultCallback(this, 2));
		getParentFragmentManager().setFragmentResultListener("planningSeasonsSelected", getViewLifecycleOwner(), new ResultCallback(this, 3));
		this.taskTypeAdapter = new DropdownAdapter(requireContext(), this.taskTypes);
		AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.binding.taskTypeInput;
		DropdownAdapter optionAdapter = this.taskTypeAdapter;
		if (optionAdapter == null) {
			PlanningAlarmUtils.throwUninitialized("taskTypeAdapter");
			throw null;
		}
		autoCompleteTextView.setAdapter(optionAdapter);
		((AutoCompleteTextView) this.binding.taskTypeInput).setOnItemClickListener(new PlanningItemClickListener(0, this));
		((AutoCompleteTextView) this.binding.taskTypeInput).setOnClickListener(new TaskClickListener(this, 4));
		((TextInputLayout) this.binding.taskTypeInputLayout).setEndIconOnClickListener(new TaskClickListener(this, 5));
		((TextInputEditText) this.binding.bookInput).setOnClickListener(new TaskClickListener(this, 9));
		((TextInputLayout) this.binding.bookInputLayout).setEndIconOnClickListener(new TaskClickListener(this, 10));
		((MaterialCardView) this.binding.seasonsCard).setOnClickListener(new TaskClickListener(this, 11));
		((HorizontalScrollView) this.binding.seasonsScroll).setOnClickListener(new TaskClickListener(this, 0));
		((ChipGroup) this.binding.seasonChips).setOnClickListener(new TaskClickListener(this, 1));
		((TextView) this.binding.seasonsHint).setOnClickListener(new TaskClickListener(this, 2));
		((ImageView) this.binding.seasonsIcon).setOnClickListener(new TaskClickListener(this, 3));
		((LinearLayout) this.binding.startTimeRow).setOnClickListener(new TaskClickListener(this, 6));
		((LinearLayout) this.binding.endTimeRow).setOnClickListener(new TaskClickListener(this, 7));
		// Everything in this block runs only in edit mode and seeds both the current fields and
		// the original* snapshot used by submitTask's change detection.
		if (z2) {
			// Restore the task being edited from the arguments
			int i2 = requireArguments().getInt("taskTypeId", 0);
			// Linear search for the position whose item id equals the stored type id; i3 ends at
			// -1 when no item matches.
			Iterator it = this.taskTypes.iterator();
			int i3 = 0;
			while (true) {
				if (!it.hasNext()) {
					i3 = -1;
					break;
				}
				Long id = ((MyItem) it.next()).getId();
				if (id != null && ((int) id.longValue()) == i2) {
					break;
				}
				i3++;
			}
			// Position 0 is the placeholder and -1 means not found, so only a real type from
			// position 1 upward is selected; a stored type id of 0 leaves the dropdown empty.
			if (i3 > 0) {
				selectTaskType(i2, i3);
			}
			// Long.MIN_VALUE is the missing-value sentinel, turning an absent bookId argument into
			// null rather than 0.
			long j = requireArguments().getLong("bookId", Long.MIN_VALUE);
			Long valueOf = Long.valueOf(j);
			Long bookId;
			if (j == Long.MIN_VALUE) {
				bookId = null;
			} else {
				bookId = valueOf;
			}
			this.bookId = bookId;
			String string3 = requireArguments().getString("bookName");
			this.bookName = string3 != null ? StringUtils.trim(string3).toString() : null;
			TextInputEditText textInputEditText = (TextInputEditText) this.binding.bookInput;
			String str6 = this.bookName;
			textInputEditText.setText(str6 == null ? "" : str6);
			int[] intArray = requireArguments().getIntArray("seasonIds");
			if (intArray == null) {
				intArray = new int[0];
			}
			this.seasonIds = intArray;
			ArrayList<String> stringArrayList = requireArguments().getStringArrayList("seasonNames");
			if (stringArrayList == null) {
				stringArrayList = new ArrayList<>();
			}
			this.seasonNames = stringArrayList;
			// Snapshot taken after the arguments are read and before any user change, so
			// submitTask can tell whether the book or seasons were edited.
			this.originalBookId = this.bookId;
			this.originalSeasonIds = CollectionUtils.toSet(this.seasonIds);
			Iterable<String> iterable2 = this.seasonNames;
			ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));
			for (String name : iterable2) {
				arrayList2.add(StringUtils.trim(name).toString());
			}
			ArrayList arrayList3 = new ArrayList();
			for (Object next : arrayList2) {
				if (((String) next).length() > 0) {
					arrayList3.add(next);
				}
			}
			// Names are trimmed and blanks dropped before becoming a set, matching the
			// normalization submitTask applies to the current names so the two sets compare
			// fairly.
			this.originalSeasonNames = CollectionUtils.toSet(arrayList3);
			refreshSeasonChips();
			updateBookSection();
			this.fromMinutes = parseTimeToMinutes(requireArguments().getString("from"));
			this.toMinutes = parseTimeToMinutes(requireArguments().getString("to"));
			Integer num3 = this.fromMinutes;
			if (num3 != null) {
				int intValue = num3.intValue();
				((TextView) this.binding.startTimeText).setText(StringUtils2.localizeDigits(formatMinutesAsTime(intValue)));
			}
			// The end-time label and row are revealed only once a start time exists, mirroring the
			// add flow where the end time is picked after the start.
			if (this.fromMinutes != null) {
				((TextView) this.binding.endTimeLabel).setVisibility(0);
				((LinearLayout) this.binding.endTimeRow).setVisibility(0);
			}
			Integer num4 = this.toMinutes;
			if (num4 != null) {
				int intValue2 = num4.intValue();
				((TextView) this.binding.endTimeText).setText(StringUtils2.localizeDigits(formatMinutesAsTime(intValue2)));
			}
			MaterialCheckBox materialCheckBox = (MaterialCheckBox) this.binding.reminderCheckBox;
			Long editTaskId = getEditTaskId();
			boolean z;
			// For an edited task, the alarm record stored under the task id in planning_alarm_v1
			// decides the box; a missing or unparsable record leaves it unchecked.
			if (editTaskId != null) {
				// Reminder stays checked only if a stored alarm belongs to the current account
				long longValue2 = editTaskId.longValue();
				Context context = requireContext();
				JSONObject jSONObject;
				try {
					String string4 = context.getSharedPreferences("planning_alarm_v1", 0).getString(String.valueOf(longValue2), null);
					jSONObject = string4 != null ? new JSONObject(string4) : null;
				} catch (Exception unused) {
					jSONObject = null;
				}
				// The stored account field must equal the hash code of the current authorization
				// header, so a record saved under another login does not count as an active
				// reminder.
				if (jSONObject != null) {
					int optInt = jSONObject.optInt("account");
					Base base = Base.instance;
					z = optInt == AppSettings.getAuthorizationHeader().hashCode();
				} else {
					z = false;
				}
			} else {
				z = true;
			}
			materialCheckBox.setChecked(z);
			// Reads the same alarm record a second time for its showOnLockScreen flag; a missing
			// record, bad JSON or a missing key all fall back to true.
			Long editTaskId2 = getEditTaskId();
			boolean z3 = true;
			if (editTaskId2 != null) {
				long longValue3 = editTaskId2.longValue();
				Context context2 = requireContext();
				JSONObject jSONObject2 = null;
				try {
					String string5 = context2.getSharedPreferences("planning_alarm_v1", 0).getString(String.valueOf(longValue3), null);
					if (string5 != null) {
						jSONObject2 = new JSONObject(string5);
					}
				} catch (Exception unused2) {
				}
				if (jSONObject2 != null) {
					// optBoolean returns the default true when the key is absent, so older records
					// without the flag keep lock-screen display on.
					z3 = jSONObject2.optBoolean("showOnLockScreen", true);
				}
			}
			this.showOnLockScreen = z3;
			updateReminderCheckbox();
			updateDurationView();
			TextInputEditText textInputEditText2 = (TextInputEditText) this.binding.descriptionInput;
			String string6 = requireArguments().getString("description");
			textInputEditText2.setText(string6 != null ? string6 : "");
			updateDescriptionLabel();
		}
		((MaterialButton) this.binding.submitButton).setText(z2 ? "ثبت تغییرات" : "ثبت و افزودن کار");
		((MaterialButton) this.binding.submitButton).setOnClickListener(new TaskClickListener(this, 8));
		if (!z2) {
			// In add mode a TaskRunnable is posted with a delay equal to the platform's medium
			// animation time instead of running at once.
			long delay = getResources().getInteger(android.R.integer.config_mediumAnimTime);
			view.postDelayed(new TaskRunnable(1, this), delay);
		}
	}


	/**
	 * Takes the type id i and its adapter position i2; callers must pass a matching pair because
	 * the id is stored while the label comes from the position.
	 */
	public final void selectTaskType(int i, int i2) {
		DropdownAdapter optionAdapter = this.taskTypeAdapter;
		if (optionAdapter == null) {
			PlanningAlarmUtils.throwUninitialized("taskTypeAdapter");
			throw null;
		}
		// The adapter is told the position before the text is set so its selected state matches
		// what the field shows.
		optionAdapter.selectPosition(i2);
		this.taskTypeId = Integer.valueOf(i);
		((AutoCompleteTextView) this.binding.taskTypeInput).setText(((MyItem) this.taskTypes.get(i2)).getName(), false);
		((TextInputLayout) this.binding.taskTypeInputLayout).setError(null);
		updateBookSection();
		((MaterialCardView) this.binding.detailsCard).setVisibility(0);
		((LinearLayout) this.binding.descriptionSection).setVisibility(0);
		updateDescriptionLabel();
	}

	/** Minutes between start and end time, wrapping past midnight. */
	public final Integer computeDurationMinutes() {
		Integer num = this.fromMinutes;
		if (num != null) {
			int intValue = num.intValue();
			Integer num2 = this.toMinutes;
			if (num2 != null) {
				int intValue2 = num2.intValue();
				// When the end is before the start the span crosses midnight: from 1350 (22:30) to
				// 75 (01:15) gives 1440 − 1350 + 75 = 165; equal times give 0, not a full day.
				return intValue2 >= intValue ? Integer.valueOf(intValue2 - intValue) : Integer.valueOf((1440 - intValue) + intValue2);
			}
		}
		return null;
	}

	/**
	 * Reads editTaskId from the arguments, returning null both when there are no arguments and
	 * when the key is absent, since the absent default is Long.MIN_VALUE.
	 */
	public final Long getEditTaskId() {
		BaseBundle arguments = getArguments();
		if (arguments != null) {
			Long valueOf = Long.valueOf(arguments.getLong("editTaskId", Long.MIN_VALUE));
			if (valueOf.longValue() != Long.MIN_VALUE) {
				return valueOf;
			}
			return null;
		}
		return null;
	}

	/**
	 * True when reminders cannot be delivered as notifications: on API 33 or later without
	 * POST_NOTIFICATIONS granted, or with notifications turned off for the app.
	 */
	public final boolean needsNotificationPermission() {
		// The enabled check runs only when the permission is granted or not required, so a missing
		// runtime permission on API 33+ returns true without asking whether notifications are
		// enabled.
		if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
			Context context = requireContext();
			if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Opens the season picker only for a study task type with a book chosen; otherwise the call
	 * does nothing, which keeps every season-related click listener harmless.
	 */
	public final void openSeasonPicker() {
		Long l;
		if (isStudyTaskType() && (l = this.bookId) != null) {
			long longValue = l.longValue();
			int[] iArr = this.seasonIds;
			ArrayList arrayList = this.seasonNames;
			SeasonPickerDialog seasonPickerDialog = new SeasonPickerDialog();
			Bundle bundle = new Bundle();
			bundle.putLong("bookId", longValue);
			bundle.putIntArray("selectedIds", iArr);
			// The names are passed as a new list so the dialog's arguments do not share the
			// fragment's seasonNames list.
			bundle.putStringArrayList("selectedNames", new ArrayList(arrayList));
			seasonPickerDialog.setArguments(bundle);
			seasonPickerDialog.show(getParentFragmentManager(), "planningSeasonPicker");
		}
	}

	/**
	 * Rebuilds all chips from seasonNames on every call, so it must run again after seasonNames is
	 * replaced.
	 */
	public final void refreshSeasonChips() {
		((ChipGroup) this.binding.seasonChips).removeAllViews();
		((TextView) this.binding.seasonsHint).setVisibility(this.seasonNames.isEmpty() ? 0 : 8);
		for (String next : (ArrayList<String>) this.seasonNames) {
			ChipGroup chipGroup = (ChipGroup) this.binding.seasonChips;
			Chip chip = new Chip(requireContext(), null);
			chip.setText(next);
			chip.setMaxLines(1);
			chip.setEllipsize(TextUtils.TruncateAt.END);
			// Sizes are given in dp and converted by the screen density: at density 2.0 the width
			// cap of 148 dp becomes 296 px and the 32 dp minimum height becomes 64 px.
			chip.setMaxWidth((int) (148 * chip.getResources().getDisplayMetrics().density));
			chip.setClickable(false);
			chip.setCheckable(false);
			chip.setTextSize(12.0f);
			Typeface b = FontLoader.getFont(chip.getContext(), 2131296260);
			if (b == null) {
				b = Typeface.DEFAULT;
			}
			chip.setTypeface(b);
			chip.setTextColor(chip.getContext().getColor(2131099778));
			chip.setChipBackgroundColor(ColorStateList.valueOf(chip.getContext().getColor(2131099768)));
			chip.setChipStrokeColor(ColorStateList.valueOf(chip.getContext().getColor(2131099769)));
			chip.setChipStrokeWidth(chip.getResources().getDisplayMetrics().density);
			chip.setChipMinHeight(32 * chip.getResources().getDisplayMetrics().density);
			chip.setMinHeight(0);
			// Dropping the minimum touch-target padding and the minimum height lets the chips keep
			// the 32 dp height set above.
			chip.setEnsureMinTouchTargetSize(false);
			chipGroup.addView(chip);
		}
	}

	/**
	 * While loading, the submit button is disabled and its text blanked so the progress bar is
	 * visible in its place; afterwards the text is restored for the current add or edit mode.
	 */
	public final void setLoading(boolean z) {
		((MaterialButton) this.binding.submitButton).setEnabled(!z);
		((MaterialButton) this.binding.submitButton).setText(z ? "" : getEditTaskId() != null ? "ثبت تغییرات" : "ثبت و افزودن کار");
		((ProgressBar) this.binding.progressBar).setVisibility(z ? 0 : 8);
	}

	/**
	 * Works out which reminder requirement is missing and shows a dialog whose text and buttons
	 * fit that case. The checks form a cascade: notifications first, then exact alarms (API 31+),
	 * then the full-screen intent (API 34+), then lock-screen display, and each later flag is
	 * computed only when all earlier ones passed.
	 */
	public final void showReminderPermissionDialog() {
		boolean needsNotification = needsNotificationPermission();
		boolean missingExactAlarm;
		// canScheduleExactAlarms exists only from API 31, so lower versions are treated as able to
		// schedule exact alarms.
		if (!needsNotification) {
			AlarmManager alarmManager = requireContext().getSystemService(AlarmManager.class);
			missingExactAlarm = Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms();
		} else {
			missingExactAlarm = false;
		}
		boolean missingFullScreen;
		// canUseFullScreenIntent exists only from API 34; earlier versions count as allowed.
		if (!needsNotification && !missingExactAlarm) {
			Context context = requireContext();
			missingFullScreen = Build.VERSION.SDK_INT >= 34
					&& !context.getSystemService(NotificationManager.class).canUseFullScreenIntent();
		} else {
			missingFullScreen = false;
		}
		int lockScreenIssue;
		// A lock-screen issue is reported only when notifications and exact alarms are fine but
		// the full-screen intent or the lock-screen display check fails; it switches the dialog
		// title and reveals the sound-only button.
		if (!needsNotification && !missingExactAlarm && (missingFullScreen || !PlanningAlarmUtils.canShowOnLockScreen(requireContext()))) {
			lockScreenIssue = 1;
		} else {
			lockScreenIssue = 0;
		}
		// True when the permission can only be granted from the system settings
		boolean openSettings;
		// With the runtime permission missing on API 33+, settings are needed only if it was
		// already requested once and the system no longer offers a rationale, meaning the request
		// prompt would not appear; if it was never requested, the in-app request is used.
		if (needsNotification) {
			int sdkInt = Build.VERSION.SDK_INT;
			if (sdkInt >= 33 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
				if (requireContext().getSharedPreferences("planning_reminder_permissions", 0)
						.getBoolean("post_notifications_requested", false)) {
					Activity fragmentHost = getActivity();
					boolean showRationale;
					if (fragmentHost != null) {
						Activity activity = fragmentHost;
						if (sdkInt >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS",
								"android.permission.POST_NOTIFICATIONS")) {
							if (sdkInt >= 32) {
								showRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
							} else if (sdkInt == 31) {
								try {
									PackageManager packageManager = activity.getApplication().getPackageManager();
									showRationale = (Boolean) PackageManager.class
											.getMethod("shouldShowRequestPermissionRationale", String.class)
											.invoke(packageManager, "android.permission.POST_NOTIFICATIONS");
								} catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
									showRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
								}
							} else {
								showRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
							}
						} else {
							showRationale = false;
						}
					} else {
						showRationale = false;
					}
					// After an earlier request, showRationale false means the prompt is
					// suppressed, so the user is sent to settings.
					openSettings = !showRationale;
				} else {
					openSettings = false;
				}
			} else {
				// Notifications are needed yet the runtime permission is granted or not
				// applicable, so they must have been disabled and only the settings screen can
				// turn them back on.
				openSettings = true;
			}
		} else {
			// The remaining issues (exact alarm, full screen, lock screen) can only be granted
			// from system settings.
			openSettings = true;
		}
		// The message follows a fixed priority: the exact-alarm text, then the full-screen text,
		// then the lock-screen text when notifications are fine, then the settings-only
		// notification text, and finally the text for a notification permission that can still be
		// requested.
		String message = missingExactAlarm
				? "برای یادآوری، دسترسی آلارم دقیق لازم است. لطفا\u064b آن را در تنظیمات ویژه\u0654 برنامه فعال کنید. همچنین می\u200cتوانید تیک یادآوری را بردارید و کار را بدون آلارم ثبت کنید."
				: missingFullScreen
				? "برای نمایش صفحه\u0654 آلارم روی قفل، دسترسی نمایش تمام\u200cصفحه لازم است. می\u200cتوانید آن را از تنظیمات فعال کنید، یا کار را با آلارم صوتی و بدون نمایش خودکار صفحه ثبت کنید."
				: !needsNotification
				? "برای نمایش صفحه\u0654 آلارم روی قفل گوشی Xiaomi، مجوز «نمایش روی صفحه\u0654 قفل» لازم است. می\u200cتوانید آن را از تنظیمات فعال کنید، یا کار را با آلارم صوتی و بدون نمایش خودکار صفحه ثبت کنید."
				: openSettings
				? "برای یادآوری، مجوز اعلان\u200cها لازم است. پنجره\u0654 درخواست مجوز دیگر نمایش داده نمی\u200cشود؛ لطفا\u064b مجوز را از تنظیمات برنامه فعال کنید. همچنین می\u200cتوانید تیک یادآوری را بردارید و کار را بدون آلارم ثبت کنید."
				: "برای یادآوری (آلارم)، برنامه به مجوز اعلان\u200cها نیاز دارد. می\u200cتوانید مجوز را بدهید تا آلارم کار کند، یا تیک یادآوری را بردارید و کار را بدون آلارم ثبت کنید.";
		ThemedDialog themedDialog = new ThemedDialog(requireContext());
		View view = getLayoutInflater().inflate(2131558438, null);
		themedDialog.setContentView(view);
		((TextView) view.findViewById(2131363061))
				.setText(lockScreenIssue != 0 ? "نمایش آلارم روی صفحه\u0654 قفل" : "مجوز یادآوری");
		((TextView) view.findViewById(2131363060)).setText(message);
		MaterialButton confirmButton = (MaterialButton) view.findViewById(2131362064);
		confirmButton.setText(openSettings ? "رفتن به تنظیمات" : "مجوز می\u200cدهم");
		// The confirm listener receives all the computed flags, so it can start the permission
		// request or open the matching settings screen through the launchers.
		confirmButton.setOnClickListener(new PermissionDialogClickListener(themedDialog, needsNotification, openSettings, this, missingExactAlarm, missingFullScreen));
		View soundOnlyButton = (MaterialButton) view.findViewById(2131362089);
		// The sound-only choice is offered only for lock-screen problems, where the alarm can
		// still ring without showing its screen.
		soundOnlyButton.setVisibility(lockScreenIssue != 0 ? 0 : 8);
		soundOnlyButton.setOnClickListener(new DialogButtonListener(themedDialog, this, 0));
		((MaterialButton) view.findViewById(2131362059)).setOnClickListener(new DialogButtonListener(themedDialog, this, 1));
		((MaterialButton) view.findViewById(2131362031)).setOnClickListener(new DialogDismissListener(themedDialog, 0));
		themedDialog.show();
	}

	/**
	 * Shows a short Snackbar on the root view, anchored to the submit button so the message
	 * appears above it rather than covering it.
	 */
	public final void showError(String str) {
		Snackbar messageBar = Snackbar.make(null, (ConstraintLayout) this.binding.root, str, -1);
		messageBar.setAnchorView((MaterialButton) this.binding.submitButton);
		messageBar.show();
	}

	/**
	 * Shows a dialog with hour and minute pickers preset to num, or to the current time when num
	 * is null, and hands the picked values to questionCountListener when the confirm button is
	 * pressed.
	 */
	public final void showTimePickerDialog(String str, Integer num, QuestionCountListener questionCountListener) {
		ThemedDialog themedDialog = new ThemedDialog(requireContext());
		LayoutInflater inflater = getLayoutInflater();
		View inflate = inflater.inflate(2131558546, (ViewGroup) ((ConstraintLayout) this.binding.root), false);
		themedDialog.setContentView(inflate);
		// Dragging is turned off on the dialog's behavior, leaving vertical swipes inside the
		// dialog to the number pickers.
		themedDialog.getBehavior().setDraggable(false);
		((TextView) inflate.findViewById(2131363046)).setText(str);
		((ImageButton) inflate.findViewById(2131361991)).setOnClickListener(new DialogDismissListener(themedDialog, 1));
		((MaterialButton) inflate.findViewById(2131362011)).setVisibility(8);
		inflate.findViewById(2131362776).setVisibility(8);
		MaterialButton materialButton = (MaterialButton) inflate.findViewById(2131361992);
		ViewGroup.LayoutParams layoutParams = materialButton.getLayoutParams();
		ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
		// The confirm button is re-anchored below another view of the layout because the views
		// above it were hidden, with a 16 dp gap converted to pixels.
		constraintParams.topToBottom = 2131362487;
		constraintParams.topMargin = (int) (16 * getResources().getDisplayMetrics().density);
		materialButton.setLayoutParams(constraintParams);
		Calendar calendar = Calendar.getInstance();
		int intValue;
		// Fields 11 and 12 of Calendar are HOUR_OF_DAY and MINUTE, so at 14:35 the default becomes
		// 14 × 60 + 35 = 875.
		if (num != null) {
			intValue = num.intValue();
		} else {
			int hourMinutes = calendar.get(11) * 60;
			intValue = calendar.get(12) + hourMinutes;
		}
		NumberPicker numberPicker3 = (NumberPicker) inflate.findViewById(2131362617);
		numberPicker3.setMinValue(0);
		numberPicker3.setMaxValue(23);
		// The minute-of-day value is split back into pickers: 875 / 60 = 14 hours and 875 % 60 =
		// 35 minutes.
		numberPicker3.setValue(intValue / 60);
		numberPicker3.setFormatter(new TwoDigitFormatter(0));
		NumberPicker numberPicker4 = (NumberPicker) inflate.findViewById(2131362618);
		numberPicker4.setMinValue(0);
		numberPicker4.setMaxValue(59);
		numberPicker4.setValue(intValue % 60);
		numberPicker4.setFormatter(new TwoDigitFormatter(1));
		materialButton.setText("تأیید زمان");
		materialButton.setOnClickListener(new ClickDispatcher2(questionCountListener, numberPicker3, numberPicker4, themedDialog, 0));
		themedDialog.show();
	}

	/**
	 * Validates the form, checks the alarm prerequisites when a reminder is requested, and then
	 * builds and sends an add or edit request; any failed check returns early with a message or
	 * dialog and sends nothing.
	 */
	public final void submitTask() {
		if (this.taskTypeId == null) {
			showError("لطفا\u064b نوع کار را تعیین نمایید.");
			return;
		}
		boolean isStudy = isStudyTaskType();
		Editable text = ((TextInputEditText) this.binding.descriptionInput).getText();
		String rawText;
		String trimmed;
		if (text != null && (rawText = text.toString()) != null) {
			trimmed = StringUtils.trim(rawText).toString();
		} else {
			trimmed = null;
		}
		String description = "";
		if (trimmed == null) {
			trimmed = "";
		}
		// Non-study types require a description, whereas study types may rely on the chosen book
		// instead.
		if (!isStudy && trimmed.length() == 0) {
			showError("لطفا\u064b توضیحات را وارد نمایید.");
			return;
		}
		// A study task needs at least a book or a description; this matches the required marker
		// shown by updateDescriptionLabel.
		if (isStudy && this.bookId == null && trimmed.length() == 0) {
			showError("لطفا\u064b کتابی را انتخاب یا توضیحات کار را وارد نمایید.");
			return;
		}
		// The labelled block lets a passing reminder check break out to the send step, while every
		// failure path inside shows a dialog and returns.
		reminderCheck: {
			// Reminder checks apply only when a start time exists and the reminder box is ticked;
			// otherwise control skips straight to sending.
			if (this.fromMinutes != null) {
				if (((MaterialCheckBox) this.binding.reminderCheckBox).isChecked()) {
					String dayDate = requireArguments().getString("dayDate");
					Integer from = this.fromMinutes;
					if (dayDate != null && from != null) {
						// The alarm time comes from the start minutes and the dayDate argument; a
						// null result counts as 0, so it fails the future-time check and shows the
						// reschedule dialog.
						Long triggerTime = PlanningAlarmUtils.getTriggerTimeMillis(from, dayDate);
						if ((triggerTime != null ? triggerTime.longValue() : 0L) > System.currentTimeMillis()) {
							// Notification permission and, on API 31+, exact-alarm permission are
							// required for any reminder.
							if (!needsNotificationPermission()) {
								AlarmManager alarmManager = requireContext().getSystemService(AlarmManager.class);
								int sdkInt = Build.VERSION.SDK_INT;
								if (sdkInt < 31 || alarmManager.canScheduleExactAlarms()) {
									// With lock-screen display off, the full-screen and
									// lock-screen checks are skipped and the task is sent as a
									// sound-only reminder.
									if (!this.showOnLockScreen) {
										break reminderCheck;
									}
									Context context = requireContext();
									if ((sdkInt < 34 || context.getSystemService(NotificationManager.class)
											.canUseFullScreenIntent()) && PlanningAlarmUtils.canShowOnLockScreen(requireContext())) {
										break reminderCheck;
									}
								}
							}
							// Any missing requirement opens the permission dialog, which tailors
							// its message to the first missing one, and the task is not sent.
							showReminderPermissionDialog();
							return;
						}
					}
					// Reached when dayDate is missing or the trigger time is not in the future;
					// the positive button offers to submit without a reminder through
					// DialogClickAction.
					new AlertDialogBuilder(requireContext(), 2132082692)
							.setTitle("زمان شروع کار را جلوتر تعیین کنید!")
							.setMessage("زمان شروع کار باید حداقل 2 دقیقه جلو تر از لحظه فعلی باشد!\nمی\u200cتوانید زمان شروع را جلوتر تعیین کنید یا کار را بدون آلارم ثبت کنید.")
							.setPositiveButton("بدون یادآوری ثبت کن", new DialogClickAction(0, this))
							.setNegativeButton("بازگشت", null)
							.show();
					return;
				}
			}
		}
		// From here the request is built; the description is read and trimmed again so this step
		// stands on its own after the checks.
		Integer taskType = this.taskTypeId;
		if (taskType != null) {
			int intValue = taskType.intValue();
			boolean study = isStudyTaskType();
			Editable text1 = ((TextInputEditText) this.binding.descriptionInput).getText();
			String rawText1;
			String trimmed1;
			if (text1 != null && (rawText1 = text1.toString()) != null) {
				trimmed1 = StringUtils.trim(rawText1).toString();
			} else {
				trimmed1 = null;
			}
			if (trimmed1 != null) {
				description = trimmed1;
			}
			Number duration = computeDurationMinutes();
			Long editTaskId = getEditTaskId();
			List seasonList = EmptyList.INSTANCE;
			CallHandle call;
			if (editTaskId == null) {
				MainActivity mainActivity = MainActivity.instance;
				ApiClient apiClient = AppContainer.getApiClient();
				Base base = Base.instance;
				String account = AppSettings.getAuthorizationHeader();
				// getLong returns 0 if studentWeekDayId is absent from the arguments.
				Long studentWeekDayId = requireArguments().getLong("studentWeekDayId");
				Long selectedBookId = study ? this.bookId : null;
				// Non-study types send no book and an empty season list, so switching a task away
				// from a study type discards its book and seasons.
				List ids = study ? CollectionUtils.toList(this.seasonIds) : seasonList;
				Number from = this.fromMinutes;
				String fromText = from != null ? formatMinutesAsTime(from.intValue()) : null;
				Number to = this.toMinutes;
				String toText = to != null ? formatMinutesAsTime(to.intValue()) : null;
				// The duration uses the clock format and is null when either time is missing.
				String durationText = duration != null ? formatMinutesAsClock(duration.intValue()) : null;
				AddPlanningTaskReq req = new AddPlanningTaskReq(0, studentWeekDayId, taskType, selectedBookId, ids, fromText, toText, durationText, description);
				// The add call is wrapped so that on success the account's cached planning-days
				// data, keyed by the authorization header, is invalidated.
				call = apiClient.invalidateOnSuccess(apiClient.service.addTask(account, req), ApiClient.cacheKey(account, "planning-days:"));
			} else {
				MainActivity mainActivity = MainActivity.instance;
				ApiClient apiClient = AppContainer.getApiClient();
				Base base = Base.instance;
				String account = AppSettings.getAuthorizationHeader();
				long longValue = editTaskId.longValue();
				Long selectedBookId = study ? this.bookId : null;
				Number from = this.fromMinutes;
				String fromText = from != null ? formatMinutesAsTime(from.intValue()) : null;
				Number to = this.toMinutes;
				String toText = to != null ? formatMinutesAsTime(to.intValue()) : null;
				String durationText = duration != null ? formatMinutesAsClock(duration.intValue()) : null;
				Set originalIds = this.originalSeasonIds;
				Set originalNames = this.originalSeasonNames;
				List ids = study ? CollectionUtils.toList(this.seasonIds) : seasonList;
				Iterable names;
				if (study) {
					names = this.seasonNames;
				} else {
					names = seasonList;
				}
				// The book counts as unchanged only when the original id equals the id that will
				// be sent, which is null for non-study types.
				boolean sameBook = PlanningAlarmUtils.areEqual(this.originalBookId, study ? this.bookId : null);
				Set idSet = CollectionUtils.toSet(ids);
				ArrayList trimmedNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(names, 10));
				for (String name : (Iterable<String>) names) {
					trimmedNames.add(StringUtils.trim(name).toString());
				}
				ArrayList nonEmptyNames = new ArrayList<>();
				for (Object name : trimmedNames) {
					if (((String) name).length() > 0) {
						nonEmptyNames.add(name);
					}
				}
				Collection nameSet = CollectionUtils.toSet(nonEmptyNames);
				// Send the season ids only when they differ from the original ones
				if (!originalIds.isEmpty() || !originalNames.isEmpty() || !idSet.isEmpty()) {
					// When originals exist but the new ids are empty, seasonList keeps its empty
					// value and an empty list is sent.
					if (!idSet.isEmpty()) {
						// With a changed book the sorted, de-duplicated ids are always sent;
						// otherwise names are compared when both name sets are non-empty, else
						// ids. Example: original {4, 7} with the same book and the same names
						// sends null, leaving seasons untouched.
						if (!sameBook || (!originalNames.isEmpty() && !nameSet.isEmpty() ? !originalNames.equals(nameSet) : !originalIds.equals(idSet))) {
							seasonList = CollectionUtils.sorted(CollectionUtils.toMutableSet(ids));
						} else {
							seasonList = null;
						}
					}
				} else {
					// No original and no new seasons, so null is sent and the seasons field is
					// left out of the change.
					seasonList = null;
				}
				EditPlanningTaskReq req = new EditPlanningTaskReq(longValue, taskType, selectedBookId, fromText, toText, durationText, description, seasonList);
				call = apiClient.invalidateOnSuccess(apiClient.service.editTask(account, req), ApiClient.cacheKey(account, "planning-days:"));
			}
			// Loading starts only after the request object exists, so validation failures above
			// leave the button enabled.
			setLoading(true);
			MainActivity mainActivity = MainActivity.instance;
			CallRegistry requestTracker = AppContainer.getCallRegistry();
			LazyValue keyProvider = this.requestKeyProvider;
			// Registering under the lazy request key lets onDestroyView cancel this call if the
			// view goes away before the response.
			requestTracker.register((String) keyProvider.getValue(), call);
			String requestKey = (String) keyProvider.getValue();
			LazyFragmentValue onFinished = new LazyFragmentValue(this, 1);
			// The callback gets the task type id, the trimmed description, whether the task is a
			// study type and the edit id (null for add), plus the request key and a completion
			// hook built from LazyFragmentValue mode 1.
			call.enqueue(new AddPlanningTaskCallback(this, editTaskId, study, description, intValue, requestKey, onFinished));
		}
	}

	/**
	 * The book field is shown only for study types, and the seasons card only once a book is also
	 * chosen, since seasons are picked per book.
	 */
	public final void updateBookSection() {
		boolean isStudyTaskType = isStudyTaskType();
		((LinearLayout) this.binding.bookSection).setVisibility(isStudyTaskType ? 0 : 8);
		((MaterialCardView) this.binding.seasonsCard).setVisibility(isStudyTaskType && this.bookId != null ? 0 : 8);
	}

	/**
	 * Marks the description as required exactly when submitTask would demand it: a type is chosen
	 * and it is either a non-study type or a study type without a book; with no type chosen it
	 * reads as optional.
	 */
	public final void updateDescriptionLabel() {
		String str;
		boolean z = this.taskTypeId != null && (!isStudyTaskType() || this.bookId == null);
		TextView textView2 = (TextView) this.binding.descriptionLabel;
		if (z) {
			str = "توضیحات *";
		} else {
			str = "توضیحات (اختیاری)";
		}
		textView2.setText(str);
	}

	/**
	 * Shows the duration row only when both times are set, with digits localized for display; the
	 * value comes from computeDurationMinutes, so an overnight span shows the wrapped length.
	 */
	public final void updateDurationView() {
		Integer computeDurationMinutes = computeDurationMinutes();
		((LinearLayout) this.binding.durationRow).setVisibility(computeDurationMinutes == null ? 8 : 0);
		if (computeDurationMinutes != null) {
			((TextView) this.binding.durationText).setText(StringUtils2.localizeDigits(formatMinutesAsClock(computeDurationMinutes.intValue())));
		}
	}

	/**
	 * Hides the reminder checkbox until a start time exists; otherwise its label shows the
	 * localized start time and, when showOnLockScreen is false, a sound-only suffix.
	 */
	public final void updateReminderCheckbox() {
		String str;
		Integer num = this.fromMinutes;
		((MaterialCheckBox) this.binding.reminderCheckBox).setVisibility(num == null ? 8 : 0);
		if (num != null) {
			int intValue = num.intValue();
			MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) this.binding.reminderCheckBox;
			String formatMinutesAsTime = formatMinutesAsTime(intValue);
			if (this.showOnLockScreen) {
				str = "";
			} else {
				str = " (فقط صدا)";
			}
			materialCheckBox2.setText("یک دقیقه قبل از " + StringUtils2.localizeDigits(formatMinutesAsTime) + " یادآوری کن" + str);
		}
	}
}
