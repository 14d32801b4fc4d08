/*
 * Gives the app's activities a shared lifecycle. onCreate chooses a theme style and system bar
 * styling from the stored theme type and the subclass's transparency, then inflates the subclass
 * layout and sets the task switcher entry. onResume and onStop keep a preference recording whether
 * the drive screen was last visible, reopen that screen when another activity resumes, and switch
 * the keep-screen-on flag. Fragment swapping and back handling share one container id, and a
 * BaseFragment can consume a back press. The main-thread handler is created in onCreate, while the
 * background handler thread is created on the first getHandlerAsync call and quit in onDestroy.
 */
package cz.lorrolin.netmonster.activity.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.DriveActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.fragment.base.BaseFragment;
import cz.lorrolin.netmonster.utils.Preferences;
import cz.lorrolin.netmonster.utils.WindowX;

/**
 * Base class for activities implementing several basic functions such as theme
 */
@SuppressWarnings("Convert2MethodRef")
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Background thread behind mHandlerAsync; it is null until getHandlerAsync is first called and
     * again after onDestroy, and the two fields are always set and cleared together.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandlerUi;
    private Handler mHandlerAsync;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate and setContentView so the chosen style applies
        // to the window and the inflated layout; the theme type comes from getThemeType, so the
        // drive screen can use a different one.
        switch (getThemeType()) {
            case LIGHT:

                switch (getTransparency()) {
                    case NONE:
                        setTheme(R.style.NetMonster_Light);

                        // For an opaque light theme, content is laid out under the status bar,
                        // dark icons are requested for both bars, and the navigation bar gets the
                        // theme's bottom bar colour.
                        setStatusBarFlags();
                        WindowX.setDarkStatusBarIcons(this, true);
                        WindowX.setDarkNavigationBarIcons(this, true);
                        WindowX.setNavigationBarColorOreo(getWindow(), Theme.getColors().getColorBottomBar());
                        break;

                    // The same as NONE except that no dark status bar icons are requested.
                    case PARTIAL:
                        setTheme(R.style.NetMonster_Light_TranslucentTop);

                        setStatusBarFlags();
                        WindowX.setDarkNavigationBarIcons(this, true);
                        WindowX.setNavigationBarColorOreo(getWindow(), Theme.getColors().getColorBottomBar());
                        break;

                    // A fully translucent style gets no layout flags or bar colours; all of that
                    // is left to the style itself.
                    case FULL:
                        setTheme(R.style.NetMonster_Light_TranslucentAll);

                        break;

                }
                break;

            case DARK:

                // Dark variants request no dark icons and use setNavigationBarColor rather than
                // the Oreo helper.
                switch (getTransparency()) {
                    case NONE:
                        setTheme(R.style.NetMonster_Dark);

                        setStatusBarFlags();
                        WindowX.setNavigationBarColor(getWindow(), Theme.getColors().getColorBottomBar());
                        break;

                    case PARTIAL:
                        setTheme(R.style.NetMonster_Dark_TranslucentTop);

                        setStatusBarFlags();
                        WindowX.setNavigationBarColor(getWindow(), Theme.getColors().getColorBottomBar());
                        break;

                    case FULL:
                        setTheme(R.style.NetMonster_Dark_TranslucentAll);

                        break;

                }
                break;
        }

        super.onCreate(savedInstanceState);
        setContentView(getContentView());

        // Bound to the main looper, so anything posted through getHandlerUi runs on the UI thread;
        // it stays null until onCreate reaches this line.
        mHandlerUi = new Handler(Looper.getMainLooper());
        // Sets the recents entry to the app name and the ntm_green colour; this runs on every
        // create, including recreation after a configuration change.
        setTaskDescription(getString(R.string.app_name), getResources().getColor(R.color.ntm_green));

        // getInstance is called only for its side effect; the returned instance is discarded.
        FirebaseAnalytics.getInstance(this);
    }

    /**
     * Called only for the NONE and PARTIAL transparencies; on releases before API 21 it does
     * nothing.
     */
    private void setStatusBarFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(		// Layout is drawn behind the status bar
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with App.onActivityStop in onStop, which also learns whether this activity is
        // finishing.
        App.onActivityStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every BaseActivity writes this flag in onStop, so it is true only when the last stopped
        // activity was DriveActivity. For example, if the app is left from the drive screen, the
        // next resume of any other activity starts DriveActivity on top of it; DriveActivity
        // itself is excluded so it does not relaunch itself.
        if (Preferences.getLastActivityDrive() && !(this instanceof DriveActivity)) {
            // Drive activity was the last one shown, reopen it
            Intent driveActivity = new Intent(this, DriveActivity.class);
            startActivity(driveActivity);
        }

        // The flag is added only while the preference is set, and onStop clears it so it never
        // outlives the visible activity.
        if (Preferences.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Overridable, so a subclass can change what is recorded here.
        saveLastActivity();
        App.onActivityStop(isFinishing());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only present if getHandlerAsync was ever called; quitting the looper drops messages
        // still queued on that thread.
        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
            mHandlerAsync = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment currently in the container gets the first chance to handle back; a
        // BaseFragment returns true to consume it, and anything else falls through to the default
        // behaviour.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment) {
            boolean handled = ((BaseFragment) fragment).onBackPressed();
            if (!handled) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * On API 21 and later, rasterises vector_splash into a square ARGB_8888 bitmap whose side is
     * the space_48 dimension and passes it to the framework TaskDescription with the given label
     * and colour; on older releases it does nothing. The cast requires that drawable to be a
     * VectorDrawable.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("deprecation")
    public void setTaskDescription(String applicationName, int colorPrimary) {
        // If the user is currently looking at your activity, this task
        // description is shown in the task switcher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager.TaskDescription desc;

            VectorDrawable drawableVec = (VectorDrawable)getDrawable(R.drawable.vector_splash);
            Bitmap bitmap = Bitmap.createBitmap(
                    getResources().getDimensionPixelSize(R.dimen.space_48),
                    getResources().getDimensionPixelSize(R.dimen.space_48),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable would render into an empty rectangle
            // instead of filling the bitmap.
            drawableVec.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawableVec.draw(canvas);

            desc = new ActivityManager.TaskDescription(applicationName, bitmap, colorPrimary);
            setTaskDescription(desc);
        }
    }

    /**
     * Remembers whether drive activity was the last one shown
     */
    protected void saveLastActivity() {
        // Called from onStop, so the stored flag always reflects the activity that stopped most
        // recently.
        Preferences.setLastActivityDrive(this instanceof DriveActivity);
    }

    /**
     * Replaces current fragment in this activity
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        // Uses the fragment's class name as the back stack name and animates the change.
        replaceFragment(fragment, addToBackStack, fragment.getClass().getName(), true);
    }

    /**
     * Replaces current fragment in this activity
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean anim) {
        replaceFragment(fragment, addToBackStack, fragment.getClass().getName(), anim);
    }

    /**
     * Replaces current fragment in this activity
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, String tag, boolean anim) {
        // The fragment tag is always the class name; the tag parameter only names the back stack
        // entry.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(getFragmentContainerId(), fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        if (anim) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        // If commit throws, the replacement is simply not applied; the caller receives no signal.
        try {
            transaction.commit();
        } catch (IllegalStateException ignored) {
            // Called commit method after onSaveInstanceState
        }
    }

    @Nullable
    protected Fragment getCurrentFragment() {
        // Null when the container holds no fragment.
        return getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    /**
     * Returns from which side background of activity will be transparent when transparency option
     * is used.
     *
     * @return NONE by default
     */
    protected Theme.Transparency getTransparency() {
        // Subclasses override this to return PARTIAL or FULL, which selects the translucent styles
        // in onCreate.
        return Theme.Transparency.NONE;
    }


    /**
     * @return ID of the view that holds fragments
     */
    protected int getFragmentContainerId() {
        // Shared by replaceFragment and getCurrentFragment, so an override moves both to the new
        // container.
        return R.id.container;
    }

    /**
     * @return Current layout ID which should be inflated for activity
     */
    protected abstract int getContentView();


    /**
     * @return UI handler supplied by default (it's for UI interaction only!)
     */
    public Handler getHandlerUi() {
        return mHandlerUi;
    }

    /**
     * @return Async handler supplied by default. Calling this method will force to create
     * background thread.
     */
    public Handler getHandlerAsync() {
        // Each activity has at most one background thread at a time; after onDestroy a later call
        // starts a fresh one.
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread("asyncThread");
            mHandlerThread.start();
            mHandlerAsync = new Handler(mHandlerThread.getLooper());
        }

        return mHandlerAsync;
    }


    /**
     * DriveActivity reads its own theme preference, and every other activity reads the general
     * one.
     */
    private Theme.Type getThemeType() {
        if (this instanceof DriveActivity) {
            return Preferences.getDriveTheme();
        } else {
            return Preferences.getTheme();
        }
    }
}
