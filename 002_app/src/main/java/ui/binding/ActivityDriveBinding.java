/*
 * Holds typed references to the views of the drive activity layout, so callers avoid repeated id
 * lookups. inflate builds the layout and hands its root to bind, which looks up each child by id
 * and then calls the constructor. Callers that already have an inflated view can call bind
 * directly. Every field except provider must be found, and bind throws a NullPointerException
 * naming the first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import cz.lorrolin.netmonster.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances never change: all eighteen references are final and are set once by the constructor,
 * normally through bind.
 */
public final class ActivityDriveBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView battery;

   @NonNull
   public final LinearLayout bottomBar;

   @NonNull
   public final TextView error;

   @NonNull
   public final ImageView gpsIcon;

   @NonNull
   public final TextView gpsState;

   @NonNull
   public final LinearLayout layoutGps;

   @NonNull
   public final LinearLayout layoutSim;

   @NonNull
   public final LinearLayout layoutTheme;

   @NonNull
   public final ViewPager2 pager;

   /**
    * The only optional view: bind does not check it, so it is null whenever the inflated layout
    * has no view with this id, and code using it must test for null first.
    */
   @Nullable
   public final TextView provider;

   @NonNull
   public final ImageView signal;

   @NonNull
   public final ImageView simIcon;

   @NonNull
   public final TextView simState;

   @NonNull
   public final ImageView themeIcon;

   @NonNull
   public final TextView themeText;

   @NonNull
   public final TextView time;

   @NonNull
   public final ConstraintLayout topBar;

   /**
    * Stores the references as given without checking them; bind is the path that makes sure the
    * non-null fields really are non-null.
    */
   public ActivityDriveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView battery,
         @NonNull LinearLayout bottomBar, @NonNull TextView error, @NonNull ImageView gpsIcon,
         @NonNull TextView gpsState, @NonNull LinearLayout layoutGps,
         @NonNull LinearLayout layoutSim, @NonNull LinearLayout layoutTheme,
         @NonNull ViewPager2 pager, @Nullable TextView provider, @NonNull ImageView signal,
         @NonNull ImageView simIcon, @NonNull TextView simState, @NonNull ImageView themeIcon,
         @NonNull TextView themeText, @NonNull TextView time, @NonNull ConstraintLayout topBar) {
      this.rootView = rootView;
      this.battery = battery;
      this.bottomBar = bottomBar;
      this.error = error;
      this.gpsIcon = gpsIcon;
      this.gpsState = gpsState;
      this.layoutGps = layoutGps;
      this.layoutSim = layoutSim;
      this.layoutTheme = layoutTheme;
      this.pager = pager;
      this.provider = provider;
      this.signal = signal;
      this.simIcon = simIcon;
      this.simState = simState;
      this.themeIcon = themeIcon;
      this.themeText = themeText;
      this.time = time;
      this.topBar = topBar;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityDriveBinding bind(@NonNull View rootView) {
      // Set only on the failure path, just before breaking out of the labelled block; the
      // successful path returns from inside the block, so the code after the block runs only when
      // a view is missing.
      int missingId;

      // A missing required child view is reported by its resource name at runtime
      missingId: {
         // Lookups run in a fixed order and stop at the first failure, so if both gps_icon and
         // time are absent, the exception names gps_icon and the later views are never searched.
         TextView battery = ViewBindings.findChildViewById(rootView, R.id.battery);
         
         if (battery == null) {
            missingId = R.id.battery;
            break missingId;
         }
         
         LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
         
         if (bottomBar == null) {
            missingId = R.id.bottom_bar;
            break missingId;
         }
         
         TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
         
         if (error == null) {
            missingId = R.id.error;
            break missingId;
         }
         
         ImageView gpsIcon = ViewBindings.findChildViewById(rootView, R.id.gps_icon);
         
         if (gpsIcon == null) {
            missingId = R.id.gps_icon;
            break missingId;
         }
         
         TextView gpsState = ViewBindings.findChildViewById(rootView, R.id.gps_state);
         
         if (gpsState == null) {
            missingId = R.id.gps_state;
            break missingId;
         }
         
         LinearLayout layoutGps = ViewBindings.findChildViewById(rootView, R.id.layout_gps);
         
         if (layoutGps == null) {
            missingId = R.id.layout_gps;
            break missingId;
         }
         
         LinearLayout layoutSim = ViewBindings.findChildViewById(rootView, R.id.layout_sim);
         
         if (layoutSim == null) {
            missingId = R.id.layout_sim;
            break missingId;
         }
         
         LinearLayout layoutTheme = ViewBindings.findChildViewById(rootView, R.id.layout_theme);
         
         if (layoutTheme == null) {
            missingId = R.id.layout_theme;
            break missingId;
         }
         
         ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
         
         if (pager == null) {
            missingId = R.id.pager;
            break missingId;
         }
         
         // There is no null check here, unlike every other child, and that is what makes provider
         // optional.
         TextView provider = ViewBindings.findChildViewById(rootView, R.id.provider);
         
         ImageView signal = ViewBindings.findChildViewById(rootView, R.id.signal);
         
         if (signal == null) {
            missingId = R.id.signal;
            break missingId;
         }
         
         ImageView simIcon = ViewBindings.findChildViewById(rootView, R.id.sim_icon);
         
         if (simIcon == null) {
            missingId = R.id.sim_icon;
            break missingId;
         }
         
         TextView simState = ViewBindings.findChildViewById(rootView, R.id.sim_state);
         
         if (simState == null) {
            missingId = R.id.sim_state;
            break missingId;
         }
         
         ImageView themeIcon = ViewBindings.findChildViewById(rootView, R.id.theme_icon);
         
         if (themeIcon == null) {
            missingId = R.id.theme_icon;
            break missingId;
         }
         
         TextView themeText = ViewBindings.findChildViewById(rootView, R.id.theme_text);
         
         if (themeText == null) {
            missingId = R.id.theme_text;
            break missingId;
         }
         
         TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
         
         if (time == null) {
            missingId = R.id.time;
            break missingId;
         }
         
         ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
         
         if (topBar == null) {
            missingId = R.id.top_bar;
            break missingId;
         }
         
         // The cast of rootView assumes the layout's top element is a ConstraintLayout; any other
         // root type raises ClassCastException here, after all children were found.
         return new ActivityDriveBinding((ConstraintLayout) rootView, battery, bottomBar, error,
             gpsIcon, gpsState, layoutGps, layoutSim, layoutTheme, pager, provider, signal, simIcon,
             simState, themeIcon, themeText, time, topBar);
      }

      // getResourceName turns the integer id back into a readable name of the form
      // package:id/entry, so the message points at the layout entry rather than a raw number.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityDriveBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root gets no layout params from a container and is returned
      // unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityDriveBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build matching layout params for the root;
      // attaching is always declined here and done with addView below, so the same call serves
      // both values of attachToParent.
      View root = inflater.inflate(R.layout.activity_drive, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
