/*
 * Handles clicks on a settings screen, with the behaviour chosen by an action code fixed at
 * construction. It reads and changes state owned by the SettingFragment (its binding, themeState,
 * rootView and hideRunnable), so the binding must be set before the theme and update actions run,
 * or throwUninitialized is called. The theme actions save the choice under "app_theme" and pass it
 * to the fragment's start method. Action 6 registers and enqueues an update request. Action 7 and
 * all other codes open a SupportContactsFragment dialog under different tags.
 */
package unnamed;

import retrofit2.Call;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.SettingFragment;

public final class SettingClickListener implements View.OnClickListener {

    /**
     * This picks the branch in onClick: 0 to 7 have their own cases, and any other value, negative
     * included, opens the socialMedias dialog.
     */
    public final int action;
    /**
     * The fragment supplies the views, theme state and request helpers that onClick reads and
     * changes.
     */
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Removing the runnable before posting it means repeated clicks restart the 300 ms
                // delay instead of queueing it several times. Nothing is posted when rootView is
                // null.
                DeferredAction runnable = this.fragment.hideRunnable;
                View it = this.fragment.rootView;
                if (it != null) {
                    it.removeCallbacks(runnable);
                    it.postDelayed(runnable, 300L);
                }
                break;

            case 1:
                // Navigation happens only when checkOnline returns false. When it returns true,
                // the click does nothing.
                if (!AppSettings.checkOnline()) {
                    ViewUtils.findNavController(this.fragment).navigate(2131361900, null, null);
                }
                break;

            case 2:
                SearchFieldHolder binding = this.fragment.binding;
                if (binding != null) {
                    // The auto panel is shown and the theme button hidden (visibility 0 is
                    // VISIBLE, 4 is INVISIBLE) before the theme is cycled.
                    binding.autoPanel.setVisibility(0);
                    binding = this.fragment.binding;
                    if (binding != null) {
                        binding.themeButton.setVisibility(4);
                        // themeState 1 becomes 2 and 2 becomes 1. Any other value, such as -1,
                        // becomes 1 in system night mode and 2 otherwise. State 2 always shows
                        // icon 2131231232 with the first label, and state 1 shows icon 2131231106
                        // with the second.
                        if (this.fragment.themeState == 1) {
                            this.fragment.themeState = 2;
                            // getClass() throws NullPointerException if view is null, before the
                            // cast to ImageButton.
                            view.getClass();
                            ((ImageButton) view).setImageResource(2131231232);
                            binding = this.fragment.binding;
                            if (binding != null) {
                                ((TextView) binding.themeLabel).setText("روشن");
                            } else {
                                // throwUninitialized reports the missing binding, and the
                                // following throw null ends the method even if that call returns
                                // normally. The same pattern follows each null binding check
                                // below.
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                        } else if (this.fragment.themeState == 2) {
                            this.fragment.themeState = 1;
                            view.getClass();
                            ((ImageButton) view).setImageResource(2131231106);
                            binding = this.fragment.binding;
                            if (binding != null) {
                                ((TextView) binding.themeLabel).setText("تیره");
                            } else {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                        } else if (AppSettings.isSystemNightMode()) {
                            this.fragment.themeState = 1;
                            view.getClass();
                            ((ImageButton) view).setImageResource(2131231106);
                            binding = this.fragment.binding;
                            if (binding != null) {
                                ((TextView) binding.themeLabel).setText("تیره");
                            } else {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            this.fragment.themeState = 2;
                            view.getClass();
                            ((ImageButton) view).setImageResource(2131231232);
                            binding = this.fragment.binding;
                            if (binding != null) {
                                ((TextView) binding.themeLabel).setText("روشن");
                            } else {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                        }

                        // The new state is saved with apply(), which writes asynchronously, and is
                        // then passed to the fragment's start method.
                        SharedPreferences.Editor edit = AppSettings.getPrefs().edit();
                        edit.putInt("app_theme", this.fragment.themeState);
                        edit.apply();
                        this.fragment.start(view, this.fragment.themeState);
                        // The icon and label are set again from themeState as it stands after
                        // start has run.
                        if (this.fragment.themeState == 2) {
                            ((ImageButton) view).setImageResource(2131231232);
                            binding = this.fragment.binding;
                            if (binding != null) {
                                ((TextView) binding.themeLabel).setText("روشن");
                            } else {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            ((ImageButton) view).setImageResource(2131231106);
                            binding = this.fragment.binding;
                            if (binding != null) {
                                ((TextView) binding.themeLabel).setText("تیره");
                            } else {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                        }
                    } else {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                break;

            case 3:
                binding = this.fragment.binding;
                if (binding != null) {
                    // The click is delegated to the auto panel button's own handler.
                    binding.autoPanelButton.callOnClick();
                    break;
                } else {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }

            case 4:
                binding = this.fragment.binding;
                if (binding != null) {
                    // The click is delegated to the theme icon's handler, which can be a listener
                    // built with action 2.
                    binding.themeIcon.callOnClick();
                    break;
                } else {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }

            case 5:
                // Nothing happens when themeState is already -1. Otherwise, state 1 in night mode
                // becomes 2 and state 2 outside night mode becomes 1, and other combinations keep
                // their icon and label.
                if (this.fragment.themeState != -1) {
                    boolean nightMode = AppSettings.isSystemNightMode();
                    if (nightMode && this.fragment.themeState == 1) {
                        this.fragment.themeState = 2;
                        binding = this.fragment.binding;
                        if (binding != null) {
                            binding.themeIcon.setImageResource(2131231232);
                            binding = this.fragment.binding;
                            if (binding != null) {
                                ((TextView) binding.themeLabel).setText("روشن");
                            } else {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                    } else if (!nightMode && this.fragment.themeState == 2) {
                        this.fragment.themeState = 1;
                        binding = this.fragment.binding;
                        if (binding != null) {
                            binding.themeIcon.setImageResource(2131231106);
                            binding = this.fragment.binding;
                            if (binding != null) {
                                ((TextView) binding.themeLabel).setText("تیره");
                            } else {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                    }

                    // This reverses case 2's visibility swap: the auto panel is hidden and the
                    // theme button shown again.
                    binding = this.fragment.binding;
                    if (binding != null) {
                        binding.autoPanel.setVisibility(4);
                        binding = this.fragment.binding;
                        if (binding != null) {
                            binding.themeButton.setVisibility(0);
                            SharedPreferences.Editor edit = AppSettings.getPrefs().edit();
                            // 0xffffffff is the int -1, the value case 5's guard checks. It is
                            // stored under app_theme and passed to start.
                            edit.putInt("app_theme", 0xffffffff);
                            edit.apply();
                            view.getClass();
                            this.fragment.start(view, 0xffffffff);
                        } else {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                }
                break;

            case 6:
                binding = this.fragment.binding;
                if (binding != null) {

                    // button8 enters its loading state before the request is sent.
                    ViewUtils.setLoading((MaterialButton) binding.button8, true);
                    CallRegistry recorder = AppContainer.getCallRegistry();
                    String value = (String) this.fragment.savedValue.getValue();
                    Call call = ApiClient.fetchAppUpdate(AppContainer.getApiClient());
                    // The call is registered in the CallRegistry under the fragment's saved value
                    // before it is enqueued.
                    recorder.register(value, call);
                    String requestValue = (String) this.fragment.savedValue.getValue();
                    FragmentCallback callback = new FragmentCallback(this.fragment, 1);
                    // Retrofit's enqueue runs the request asynchronously. ApiCallback receives the
                    // fragment, the saved value, a FragmentCallback built with 1, and the argument
                    // 9.
                    call.enqueue(new ApiCallback(this.fragment, requestValue, callback, 9));
                } else {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                break;

            case 7:
                // The contacts dialog is shown on the parent fragment manager, tagged
                // loginSupport.
                new SupportContactsFragment().show(this.fragment.getParentFragmentManager(), "loginSupport");
                break;

            default:
                // Every other action code shows the same dialog type, tagged socialMedias.
                new SupportContactsFragment().show(this.fragment.getParentFragmentManager(), "socialMedias");
        }

    }
}
