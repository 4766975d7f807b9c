/*
 * Drives a profile form. onCreateView finds every required view and packs them into a
 * FillProfileBinding. onViewCreated then colors and wires the form, starts the first request and
 * fills the status texts, and the three load methods fetch location lists through cache-first
 * calls. Each request is registered in the shared call registry under the one request key from
 * getRequestKey, and onPause passes that key to the registry's cancel. The binding field is set
 * only by onCreateView, so onViewCreated, setLoading and the loaders depend on it having returned
 * a view.
 */
package ir.privitra.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Type;

import unnamed.ApiClient;
import unnamed.AppContainer;
import unnamed.AppSettings;
import unnamed.BaseFragment;
import unnamed.CachedCall;
import unnamed.DatePickerClickListener;
import unnamed.EndIconClickListener;
import unnamed.FillProfileBinding;
import unnamed.FillProfileCallback;
import unnamed.FragmentAction;
import unnamed.IntHolder;
import unnamed.LazyValue;
import unnamed.LocationLoader;
import unnamed.Logger2;
import unnamed.CallRegistry;
import unnamed.MethodReference;
import unnamed.DropdownAdapter;
import unnamed.PlanningAlarmUtils;
import unnamed.ProvincesLoader;
import unnamed.StudentApi;
import unnamed.CacheFirst;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class FillProfileFragment extends BaseFragment {
   public FillProfileBinding binding;
   /**
    * Read through getRequestKey by every call this fragment registers and by the cancel in
    * onPause.
    */
   public final LazyValue requestKeyLazy;
   public final int requestCode = 1384;
   public final int requestLimit = 6;
   public final int requestRetry = 17;
   /**
    * Starts true; onResume sets it and onPause clears it.
    */
   public boolean resumed = true;
   public DropdownAdapter provinceSource;
   public DropdownAdapter cityAdapter;
   public DropdownAdapter countyAdapter;
   /**
    * Boxed so null can mean not chosen. loadCities unboxes provinceId and loadCounties unboxes
    * countyId, so each throws NullPointerException if called while its id is null.
    */
   public Long provinceId;
   public Long countyId;
   public Long districtId;
   public Long cityId;
   public boolean provinceLoaded;
   public boolean cityLoaded;

   public FillProfileFragment() {
      // The key is produced through FragmentAction with variant 0, the same class the load methods
      // pass to their callbacks with other numbers.
      this.requestKeyLazy = new LazyValue(new FragmentAction(this, 0));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // Inflated without attaching, because the fragment framework adds the returned view to the
      // container itself.
      View root = inflater.inflate(2131558491, container, false);
      // viewId always holds the id currently being looked up, so when a lookup fails the log line
      // can name exactly that view.
      int viewId = 2131362077;
      // Each lookup must succeed before the next is tried. The first missing view skips the rest
      // of the nest and goes to the error path.
      View found = ViewFinder.findChildViewById(root, 2131362077);
      if (found != null) {
         // Each found view is cast to the type its binding field expects. A view of another class
         // under that id throws ClassCastException here instead of being logged.
         MaterialButton submitButton = (MaterialButton)found;
         viewId = 2131362174;
         found = ViewFinder.findChildViewById(root, 2131362174);
         if (found != null) {
            LinearLayout sectionOne = (LinearLayout)found;
            viewId = 2131362224;
            found = ViewFinder.findChildViewById(root, 2131362224);
            if (found != null) {
               LinearLayout sectionTwo = (LinearLayout)found;
               viewId = 2131362248;
               found = ViewFinder.findChildViewById(root, 2131362248);
               if (found != null) {
                  EditText firstEditText = (EditText)found;
                  viewId = 2131362249;
                  found = ViewFinder.findChildViewById(root, 2131362249);
                  if (found != null) {
                     EditText secondEditText = (EditText)found;
                     viewId = 2131362250;
                     found = ViewFinder.findChildViewById(root, 2131362250);
                     if (found != null) {
                        EditText thirdEditText = (EditText)found;
                        viewId = 2131362460;
                        found = ViewFinder.findChildViewById(root, 2131362460);
                        if (found != null) {
                           LinearLayout sectionThree = (LinearLayout)found;
                           viewId = 2131362462;
                           // This view is only checked for presence and not kept. The layout must
                           // still contain it even though the binding never refers to it.
                           found = ViewFinder.findChildViewById(root, 2131362462);
                           if (found != null) {
                              viewId = 2131362463;
                              found = ViewFinder.findChildViewById(root, 2131362463);
                              if (found != null) {
                                 LinearLayout sectionFour = (LinearLayout)found;
                                 viewId = 2131362464;
                                 found = ViewFinder.findChildViewById(root, 2131362464);
                                 if (found != null) {
                                    viewId = 2131362465;
                                    found = ViewFinder.findChildViewById(root, 2131362465);
                                    if (found != null) {
                                       LinearLayout sectionFive = (LinearLayout)found;
                                       viewId = 2131362587;
                                       found = ViewFinder.findChildViewById(root, 2131362587);
                                       if (found != null) {
                                          AutoCompleteTextView birthDateInput = (AutoCompleteTextView)found;
                                          viewId = 2131362588;
                                          found = ViewFinder.findChildViewById(root, 2131362588);
                                          if (found != null) {
                                             AutoCompleteTextView provinceInput = (AutoCompleteTextView)found;
                                             viewId = 2131362589;
                                             found = ViewFinder.findChildViewById(root, 2131362589);
                                             if (found != null) {
                                                AutoCompleteTextView cityInput = (AutoCompleteTextView)found;
                                                viewId = 2131362590;
                                                found = ViewFinder.findChildViewById(root, 2131362590);
                                                if (found != null) {
                                                   AutoCompleteTextView countyInput = (AutoCompleteTextView)found;
                                                   viewId = 2131362700;
                                                   // Required but not stored: missing it fails the
                                                   // whole method just as a missing stored view would.
                                                   found = ViewFinder.findChildViewById(root, 2131362700);
                                                   if (found != null) {
                                                      viewId = 2131362724;
                                                      found = ViewFinder.findChildViewById(root, 2131362724);
                                                      if (found != null) {
                                                         RadioButton firstRadioButton = (RadioButton)found;
                                                         viewId = 2131362725;
                                                         found = ViewFinder.findChildViewById(root, 2131362725);
                                                         if (found != null) {
                                                            viewId = 2131362727;
                                                            found = ViewFinder.findChildViewById(root, 2131362727);
                                                            if (found != null) {
                                                               RadioButton secondRadioButton = (RadioButton)found;
                                                               viewId = 2131362789;
                                                               found = ViewFinder.findChildViewById(root, 2131362789);
                                                               if (found != null) {
                                                                  ScrollView scrollView = (ScrollView)found;
                                                                  viewId = 2131362794;
                                                                  // Another presence-only lookup; the result is
                                                                  // dropped once it is known to exist.
                                                                  found = ViewFinder.findChildViewById(root, 2131362794);
                                                                  if (found != null) {
                                                                     viewId = 2131362921;
                                                                     found = ViewFinder.findChildViewById(root, 2131362921);
                                                                     if (found != null) {
                                                                        TextInputLayout birthDateLayout = (TextInputLayout)found;
                                                                        viewId = 2131362922;
                                                                        found = ViewFinder.findChildViewById(root, 2131362922);
                                                                        if (found != null) {
                                                                           TextInputLayout provinceLayout = (TextInputLayout)found;
                                                                           viewId = 2131362923;
                                                                           found = ViewFinder.findChildViewById(root, 2131362923);
                                                                           if (found != null) {
                                                                              TextInputLayout cityLayout = (TextInputLayout)found;
                                                                              viewId = 2131362924;
                                                                              found = ViewFinder.findChildViewById(root, 2131362924);
                                                                              if (found != null) {
                                                                                 TextInputLayout countyLayout = (TextInputLayout)found;
                                                                                 viewId = 2131362925;
                                                                                 // Three presence-only lookups in a row start here,
                                                                                 // and none of them reaches the binding.
                                                                                 found = ViewFinder.findChildViewById(root, 2131362925);
                                                                                 if (found != null) {
                                                                                    viewId = 2131362926;
                                                                                    found = ViewFinder.findChildViewById(root, 2131362926);
                                                                                    if (found != null) {
                                                                                       viewId = 2131362928;
                                                                                       found = ViewFinder.findChildViewById(root, 2131362928);
                                                                                       if (found != null) {
                                                                                          viewId = 2131363096;
                                                                                          found = ViewFinder.findChildViewById(root, 2131363096);
                                                                                          if (found != null) {
                                                                                             TextView firstLabel = (TextView)found;
                                                                                             viewId = 2131363109;
                                                                                             found = ViewFinder.findChildViewById(root, 2131363109);
                                                                                             if (found != null) {
                                                                                                TextView hintText = (TextView)found;
                                                                                                viewId = 2131363118;
                                                                                                found = ViewFinder.findChildViewById(root, 2131363118);
                                                                                                if (found != null) {
                                                                                                   TextView secondLabel = (TextView)found;
                                                                                                   viewId = 2131363142;
                                                                                                   found = ViewFinder.findChildViewById(root, 2131363142);
                                                                                                   if (found != null) {
                                                                                                      TextView thirdLabel = (TextView)found;
                                                                                                      viewId = 2131363145;
                                                                                                      found = ViewFinder.findChildViewById(root, 2131363145);
                                                                                                      if (found != null) {
                                                                                                         TextView statusText = (TextView)found;
                                                                                                         viewId = 2131363146;
                                                                                                         found = ViewFinder.findChildViewById(root, 2131363146);
                                                                                                         if (found != null) {
                                                                                                            TextView countText = (TextView)found;
                                                                                                            // The inflated root itself must be a
                                                                                                            // ConstraintLayout. It becomes binding.root and is
                                                                                                            // the returned view.
                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout)root;
                                                                                                            // The binding is built only after every lookup has
                                                                                                            // passed, so a half-filled binding is never stored.
                                                                                                            FillProfileBinding binding = new FillProfileBinding();
                                                                                                            binding.root = rootLayout;
                                                                                                            binding.submitButton = submitButton;
                                                                                                            binding.sectionOne = sectionOne;
                                                                                                            binding.sectionTwo = sectionTwo;
                                                                                                            binding.firstEditText = firstEditText;
                                                                                                            binding.secondEditText = secondEditText;
                                                                                                            binding.thirdEditText = thirdEditText;
                                                                                                            binding.sectionThree = sectionThree;
                                                                                                            binding.sectionFour = sectionFour;
                                                                                                            binding.sectionFive = sectionFive;
                                                                                                            binding.birthDateInput = birthDateInput;
                                                                                                            binding.provinceInput = provinceInput;
                                                                                                            binding.cityInput = cityInput;
                                                                                                            binding.countyInput = countyInput;
                                                                                                            binding.firstRadioButton = firstRadioButton;
                                                                                                            binding.secondRadioButton = secondRadioButton;
                                                                                                            binding.scrollView = scrollView;
                                                                                                            binding.birthDateLayout = birthDateLayout;
                                                                                                            binding.provinceLayout = provinceLayout;
                                                                                                            binding.cityLayout = cityLayout;
                                                                                                            binding.countyLayout = countyLayout;
                                                                                                            binding.firstLabel = firstLabel;
                                                                                                            binding.hintText = hintText;
                                                                                                            binding.secondLabel = secondLabel;
                                                                                                            binding.thirdLabel = thirdLabel;
                                                                                                            binding.statusText = statusText;
                                                                                                            binding.countText = countText;
                                                                                                            // Stored before returning because onViewCreated,
                                                                                                            // which runs afterwards, reads the views from this
                                                                                                            // field.
                                                                                                            this.binding = binding;
                                                                                                            return rootLayout;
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
            }
         }
      }

      // viewId is the first id that was not found, turned into its resource name for the log.
      // Returning null leaves the binding field as it was.
      Logger2.error("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return null;
   }

   @Override
   public final void onPause() {
      super.onPause();
      this.resumed = false;
      MainActivity activity = MainActivity.instance;
      // Passes the cancel the same key that onViewCreated and each load method register their
      // calls under.
      AppContainer.getCallRegistry().cancel(this.getRequestKey());
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.resumed = true;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // The four holders are given to DatePickerClickListener as objects, not as plain ints. The
      // theme branch below fills them before that listener is built.
      IntHolder textColor = new IntHolder();
      IntHolder buttonColor = new IntHolder();
      IntHolder backgroundColor = new IntHolder();
      IntHolder cardColor = new IntHolder();
      // The three section rows each get an EndIconClickListener over this binding, told apart only
      // by the number passed with it.
      FillProfileBinding binding = this.binding;
      ((LinearLayout)binding.sectionFive).setOnClickListener(new EndIconClickListener(binding, 1));
      ((LinearLayout)binding.sectionThree).setOnClickListener(new EndIconClickListener(binding, 3));
      ((LinearLayout)binding.sectionFour).setOnClickListener(new EndIconClickListener(binding, 4));
      binding = this.binding;
      TextView hintText = (TextView)binding.hintText;
      TextView countText = (TextView)binding.countText;
      TextView statusText = (TextView)binding.statusText;
      AutoCompleteTextView birthDateInput = (AutoCompleteTextView)binding.birthDateInput;
      Base app = Base.instance;
      // Theme -1 follows the system setting.
      if (AppSettings.getAppTheme() == -1) {
         // When AppSettings.isSystemNightMode() reports true, the 248/240 palette is used;
         // otherwise the 33/40 one is used. These are the same two palettes the fixed-theme
         // branches set.
         if (AppSettings.isSystemNightMode()) {
            backgroundColor.value = Color.rgb(248, 248, 248);
            cardColor.value = Color.rgb(240, 240, 240);
            textColor.value = Color.rgb(33, 33, 33);
            buttonColor.value = Color.rgb(33, 33, 33);
         } else {
            backgroundColor.value = Color.rgb(33, 33, 33);
            cardColor.value = Color.rgb(40, 40, 40);
            textColor.value = Color.rgb(248, 248, 248);
            buttonColor.value = Color.rgb(248, 248, 248);
         }
      } else if (AppSettings.getAppTheme() == 2) {
         // Theme 2 fixes the 248/240 palette. Every other value except -1 falls to the 33/40
         // palette in the else branch.
         backgroundColor.value = Color.rgb(248, 248, 248);
         cardColor.value = Color.rgb(240, 240, 240);
         textColor.value = Color.rgb(33, 33, 33);
         buttonColor.value = Color.rgb(33, 33, 33);
      } else {
         backgroundColor.value = Color.rgb(33, 33, 33);
         cardColor.value = Color.rgb(40, 40, 40);
         textColor.value = Color.rgb(248, 248, 248);
         buttonColor.value = Color.rgb(248, 248, 248);
      }

      // Loading is turned on before the profile request is created and sent.
      this.setLoading(true);
      MainActivity activity = MainActivity.instance;
      CallRegistry requestStore = AppContainer.getCallRegistry();
      String requestKey = this.getRequestKey();
      // The call is built from the API client with the authorization header from AppSettings and
      // the argument 4.
      CachedCall call = ApiClient.createCachedCall(AppContainer.getApiClient(), AppSettings.getAuthorizationHeader(), 4);
      // Registering before enqueue means a pause that arrives between the two already finds this
      // call under the key.
      requestStore.register(requestKey, call);
      String callbackKey = this.getRequestKey();
      FragmentAction handler = new FragmentAction(this, 5);
      // The callback gets the request key, handler variant 5 and callback variant 0. The three
      // loaders pass other pairs to the same FillProfileCallback class.
      call.enqueue(new FillProfileCallback(this, callbackKey, handler, 0));
      ((MaterialButton)binding.submitButton).setOnClickListener(new ViewClickListener(this, binding, 0));
      // Text direction 4 is View.TEXT_DIRECTION_RTL. It is set only while the birth date field is
      // null or empty; a filled field keeps its current direction.
      if (birthDateInput.getText() == null || PlanningAlarmUtils.safeEquals(birthDateInput.getText().toString(), "")) {
         birthDateInput.setTextDirection(4);
      }

      // The date picker listener receives the palette chosen above, held in the four holders,
      // together with the binding.
      birthDateInput.setOnClickListener(new DatePickerClickListener(this, textColor, backgroundColor, cardColor, buttonColor, binding));
      ((TextInputLayout)binding.birthDateLayout).setEndIconOnClickListener(new EndIconClickListener(binding, 5));
      ((AutoCompleteTextView)binding.provinceInput).setOnClickListener(new ViewClickListener(binding, this));
      ((TextInputLayout)binding.provinceLayout).setEndIconOnClickListener(new ViewClickListener(this, binding, 2));
      // Seven is the threshold. Below it, countText shows 7 minus the count, so a count of 4 shows
      // 3 and a negative count would show more than 7. The early return keeps the hint visible in
      // this case.
      int completedCount = AppSettings.getCompletedPCount();
      if (completedCount < 7) {
         countText.setText("(" + (7 - completedCount)
               + " \u0645\u0648\u0631\u062f \u0645\u0646\u062a\u0638\u0631 \u062a\u06a9\u0645\u06cc\u0644)");
         statusText.setText("\u0645\u0646\u062a\u0638\u0631 \u062a\u06a9\u0645\u06cc\u0644");
         statusText.setTextColor(this.getResources().getColor(2131100525));
         hintText.setText("\u067e\u0633 \u0627\u0632 \u062a\u06a9\u0645\u06cc\u0644\u060c \u0630\u062e\u06cc\u0631\u0647 \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f!");
         return;
      }

      // At a count of 7 or more, the status and count texts switch to their other wording and a
      // different color resource.
      statusText.setText("\u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f\u0647");
      countText.setText("(\u0627\u0645\u06a9\u0627\u0646 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0628\u0631\u062e\u06cc \u0627\u0632 \u0645\u0648\u0627\u0631\u062f \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f)");
      statusText.setTextColor(this.getResources().getColor(2131100538));
      // Visibility 8 is View.GONE, so the hint also stops taking layout space.
      hintText.setVisibility(8);
   }

   /**
    * Enables the city field, then builds a cache-first call keyed by the province id. For example,
    * provinceId 12 gives "locations:province:12", so each province id maps to its own cache key.
    */
   public final void loadCities() {
      FillProfileBinding binding = this.binding;
      ViewUtils.setEnabled((AutoCompleteTextView)binding.cityInput, true);
      MainActivity activity = MainActivity.instance;
      CallRegistry requestStore = AppContainer.getCallRegistry();
      String requestKey = this.getRequestKey();
      ApiClient apiClient = AppContainer.getApiClient();
      // Unboxing happens after cityInput has already been enabled. A null provinceId therefore
      // throws with the field left enabled and no call registered.
      long id = this.provinceId;
      String cacheKey = "locations:province:" + id;
      // All three loaders take their type token from ProvincesLoader, so province, city and county
      // responses are read as the same type.
      Type type = new ProvincesLoader().getType();
      // Uses the same LocationLoader class as loadCounties, but with variant 1 where loadCounties
      // passes 0.
      LocationLoader loader = new LocationLoader(apiClient, id, 1);
      CachedCall call = apiClient.cachedCall(cacheKey, type, CacheFirst.INSTANCE, loader);
      requestStore.register(requestKey, call);
      String callbackKey = this.getRequestKey();
      FragmentAction handler = new FragmentAction(this, 4);
      // The callback gets handler variant 4 and callback variant 1.
      call.enqueue(new FillProfileCallback(this, callbackKey, handler, 1));
   }

   /**
    * Mirrors loadCities, with countyId, the "locations:county:" prefix, loader variant 0, handler
    * 4's neighbour 3 and callback variant 2. For example, countyId 7 gives "locations:county:7".
    */
   public final void loadCounties() {
      FillProfileBinding binding = this.binding;
      ViewUtils.setEnabled((AutoCompleteTextView)binding.countyInput, true);
      MainActivity activity = MainActivity.instance;
      CallRegistry requestStore = AppContainer.getCallRegistry();
      String requestKey = this.getRequestKey();
      ApiClient apiClient = AppContainer.getApiClient();
      // As in loadCities, countyInput is enabled before this unboxing, so a null countyId throws
      // after the field is already on.
      long id = this.countyId;
      String cacheKey = "locations:county:" + id;
      Type type = new ProvincesLoader().getType();
      LocationLoader loader = new LocationLoader(apiClient, id, 0);
      CachedCall call = apiClient.cachedCall(cacheKey, type, CacheFirst.INSTANCE, loader);
      requestStore.register(requestKey, call);
      String callbackKey = this.getRequestKey();
      FragmentAction handler = new FragmentAction(this, 3);
      call.enqueue(new FillProfileCallback(this, callbackKey, handler, 2));
   }

   /**
    * Each loader reads the key twice, once to register its call and once for its callback.
    */
   public final String getRequestKey() {
      return (String)this.requestKeyLazy.getValue();
   }

   /**
    * Unlike the other two loaders, the cache key is fixed because no id goes into it. The loader
    * is a MethodReference to StudentApi.getProvinces on the client's service instead of a
    * LocationLoader.
    */
   public final void loadProvinces() {
      FillProfileBinding binding = this.binding;
      ViewUtils.setEnabled((AutoCompleteTextView)binding.provinceInput, true);
      MainActivity activity = MainActivity.instance;
      CallRegistry requestStore = AppContainer.getCallRegistry();
      String requestKey = this.getRequestKey();
      ApiClient apiClient = AppContainer.getApiClient();
      Type type = new ProvincesLoader().getType();
      // The descriptor string names getProvinces as taking no arguments and returning a retrofit2
      // Call.
      MethodReference loader = new MethodReference(0, apiClient.service, StudentApi.class, "getProvinces", "getProvinces()Lretrofit2/Call;", 0, 11);
      CachedCall call = apiClient.cachedCall("locations:provinces", type, CacheFirst.INSTANCE, loader);
      requestStore.register(requestKey, call);
      String callbackKey = this.getRequestKey();
      FragmentAction handler = new FragmentAction(this, 1);
      // The callback gets handler variant 1 and callback variant 3.
      call.enqueue(new FillProfileCallback(this, callbackKey, handler, 3));
   }

   /**
    * Turning loading on disables the submit button so it cannot be pressed during a request. The
    * scroll view's enabled state is then set from the flag exactly as given.
    */
   public final void setLoading(boolean loading) {
      FillProfileBinding binding = this.binding;
      ((MaterialButton)binding.submitButton).setEnabled(!loading);
      binding = this.binding;
      ViewUtils.setEnabled((ScrollView)binding.scrollView, loading);
   }
}
