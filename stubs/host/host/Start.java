// Stand-in for the host runner: starts the app as a phone's launcher would, under Robolectric,
// prints the texts on screen and saves a PNG of it, then plays optional steps.
// Run by ./start (mvn test -Dtest=host.Start ...); a plain `mvn test` does not pick this class up.
// System properties: device=<input json> (default: empty phone), open=<activity class | deep link URI>,
// steps="click:<id>; click:\"text\"; click:\"marker@<lat>,<lon>\"; longclick:<id | \"text\">; pan:<lat>,<lon>; type:<id | label>=<text>; grant; wait:<ms>; back; device:<json>"
// (or "steps" array in the input), png=<path>.
// Views and Compose nodes (through the semantics tree) are found alike; `grant` allows what the app last asked for;
// device:<json> hands the phone a new state (e.g. other signal values for the next scans).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi") // a 1080x2340 px phone
public class Start {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private final List<String> failed = new ArrayList<>();
  private Application app;
  private Object lastToast, lastPermissionRequest;
  private final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>(); // running, by class

  @Test
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication(); // the manifest's Application, made by Robolectric
    ShadowChoreographer.setPaused(true); // frames follow the clock, so endless Compose animations can't spin settle()
    app.registerActivityLifecycleCallbacks(new Recreation());
    JSONObject in = Device.load(System.getProperty("device"));
    Device.apply(in);
    bindableServices();
    launch(openIntent(System.getProperty("open", "")));
    settle();
    top(); // fails if no activity of the app started
    Device.deliverLocation();
    settle();
    String png = System.getProperty("png", "target/screen.png");
    show(png, "start");

    List<String> steps = new ArrayList<>();
    String prop = System.getProperty("steps", "");
    if (!prop.isBlank()) {
      for (String s : prop.split("[;\n]")) if (!s.isBlank()) steps.add(s.trim());
    } else if (in.optJSONArray("steps") != null) {
      JSONArray a = in.getJSONArray("steps");
      for (int i = 0; i < a.length(); i++) steps.add(a.getString(i));
    }
    String base = png.endsWith(".png") ? png.substring(0, png.length() - 4) : png;
    for (int n = 1; n <= steps.size(); n++) {
      String error = step(steps.get(n - 1));
      settle();
      show(base + "-" + n + ".png", "step " + n + ": " + steps.get(n - 1));
      if (error != null) System.out.println("!! step failed: " + error);
    }
    if (!failed.isEmpty()) throw new AssertionError("steps failed: " + failed);
  }

  /**
   * A recreated activity (e.g. after a theme change): Robolectric's recreate() waits, without moving the clock, for the
   * new window's first frame, so the clock moves on by one frame.
   */
  private static class Recreation implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity a, android.os.Bundle saved) {
      if (saved != null) new android.os.Handler(Looper.getMainLooper()).post(() -> org.robolectric.shadows.ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay()));
    }
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle out) {}
    @Override public void onActivityDestroyed(Activity a) {}
  }

  /** Launcher intent, or the activity class / deep link given by -Dopen. */
  private Intent openIntent(String open) {
    String pkg = app.getPackageName();
    if (open.isEmpty()) return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
    if (open.contains(":")) return new Intent(Intent.ACTION_VIEW, Uri.parse(open)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(pkg);
    return new Intent().setClassName(pkg, open.startsWith(".") ? pkg + open : open.contains(".") ? open : pkg + "." + open);
  }

  /** Starts an activity of the app on top of the stack; intents for other apps are only printed. */
  private void launch(Intent i) throws Exception {
    ComponentName c = i.getComponent();
    if (c == null) {
      ResolveInfo r = app.getPackageManager().resolveActivity(i, 0);
      ActivityInfo a = r == null ? null : r.activityInfo;
      if (a != null) c = new ComponentName(a.packageName, a.targetActivity != null ? a.targetActivity : a.name);
    }
    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) return; // printed by show()
    if (c == null || !c.getPackageName().equals(app.getPackageName())) {
      System.out.println("-> leaves the app: " + i);
      return;
    }
    if ((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (ActivityController<?> a : stack) a.get().finish();
    Class<? extends Activity> k = Class.forName(c.getClassName()).asSubclass(Activity.class);
    ActivityController<? extends Activity> prev = stack.peek(); // the resumed one
    if (prev != null) prev.pause();
    stack.push(Robolectric.buildActivity(k, new Intent(i).setComponent(c)).setup());
    if (prev != null) prev.stop();
  }

  /** The app's services may be bound by name: the first call on the binder creates the service (one instance, shared with starts) and asks its onBind. */
  private void bindableServices() throws Exception {
    android.content.pm.ServiceInfo[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
    for (android.content.pm.ServiceInfo info : declared == null ? new android.content.pm.ServiceInfo[0] : declared) {
      Intent bind = new Intent().setClassName(app, info.name);
      shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), new android.os.Binder() {
        @Override public android.os.IInterface queryLocalInterface(String descriptor) {
          try {
            if (!services.containsKey(info.name)) services.put(info.name, Robolectric.buildService(Class.forName(info.name).asSubclass(android.app.Service.class), bind).create());
            android.os.IBinder real = services.get(info.name).get().onBind(bind);
            return real == null ? null : real.queryLocalInterface(descriptor);
          } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        }
      });
    }
  }

  /** Runs the main looper (3+ virtual seconds) until the app is still; follows started/finished activities. */
  private void settle() throws Exception {
    for (int round = 0; round < 20; round++) {
      for (int k = 0; k < 6; k++) {
        Device.deliverLocation(); // the phone keeps its fix, for requests the app made meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screenshot(); // a frame drawn, as the display would: view animations (fragment fades) run and end by the clock
        Thread.sleep(50); // real time for background threads to post back
      }
      boolean changed = false;
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) launch(next);
      for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; changed = true) { // the app's services run, one instance each
        String k = next.getComponent().getClassName();
        if (!services.containsKey(k)) services.put(k, Robolectric.buildService(Class.forName(k).asSubclass(android.app.Service.class), next).create());
        services.get(k).withIntent(next).startCommand(0, 1);
      }
      for (Intent next; (next = shadowOf(app).getNextStoppedService()) != null; changed = true) { // and stop when the app stops them
        org.robolectric.android.controller.ServiceController<?> sc = services.remove(next.getComponent().getClassName());
        if (sc != null) sc.destroy();
      }
      for (ActivityController<? extends Activity> a : new ArrayList<>(stack)) {
        if (!a.get().isFinishing()) continue;
        boolean top = a == stack.peek();
        (top ? a.pause().stop() : a).destroy();
        stack.remove(a);
        if (top && !stack.isEmpty()) stack.peek().restart().resume();
        changed = true;
      }
      if (!changed) return;
    }
  }

  private Activity top() {
    if (stack.isEmpty()) throw new IllegalStateException("no activity of the app is showing");
    return stack.peek().get();
  }

  /** Shown windows, bottom first: the top activity and any dialogs/popups above it. */
  private List<View> roots() {
    List<View> out = new ArrayList<>();
    for (View r : WindowManagerGlobal.getInstance().getWindowViews()) {
      boolean hidden = !r.isShown();
      for (ActivityController<?> a : stack) if (a != stack.peek() && a.get().getWindow().peekDecorView() == r) hidden = true;
      if (!hidden) out.add(r);
    }
    return out;
  }

  /** Prints the visible texts (one line each) and saves the PNG. */
  private void show(String png, String title) throws Exception {
    StringBuilder sb = new StringBuilder("=== " + title + " | " + (stack.isEmpty() ? "app closed (home screen)" : top().getClass().getName()) + "\n");
    Bitmap shot = screenshot(); // drawing first lays out what a window's own frames haven't yet, so texts and PNG agree
    List<View> roots = roots();
    for (int w = 0; w < roots.size(); w++) {
      if (w > 0) sb.append("--- window ").append(w + 1).append('\n');
      dump(roots.get(w), sb);
    }
    ShadowActivity.PermissionsRequest ask = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
    if (ask != null && ask != lastPermissionRequest) sb.append("(system asks for permissions: ").append(String.join(", ", ask.requestedPermissions)).append(")\n");
    if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) sb.append("(toast: ").append(ShadowToast.getTextOfLatestToast()).append(")\n");
    java.util.List<android.app.Notification> posted = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
    for (android.app.Notification n : posted) {
      // a group's summary is drawn from its children while it has any
      if ((n.flags & android.app.Notification.FLAG_GROUP_SUMMARY) != 0 && posted.stream().anyMatch(c -> c != n && n.getGroup().equals(c.getGroup()))) continue;
      sb.append("(notification: ").append(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)).append(" | ").append(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
      for (android.app.Notification.Action act : n.actions == null ? new android.app.Notification.Action[0] : n.actions) sb.append(" [").append(act.title).append(']');
      sb.append(")\n");
    }
    if (!stack.isEmpty() && top() instanceof androidx.fragment.app.FragmentActivity) markers(((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager(), sb);
    lastPermissionRequest = ask;
    lastToast = ShadowToast.getLatestToast();
    System.out.print(sb);
    File f = new File(png).getAbsoluteFile();
    f.getParentFile().mkdirs();
    try (FileOutputStream o = new FileOutputStream(f)) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, o);
    }
    System.out.println("=== png " + f);
  }

  /** The markers that the shown maps (the Maps stand-in) hold: title and position. */
  private static void markers(androidx.fragment.app.FragmentManager fm, StringBuilder sb) {
    shownMaps(fm, map -> {
      for (com.google.android.gms.maps.model.Marker m : map.markers) sb.append("(marker: ").append(m.getTitle()).append(" @ ").append(m.getPosition().latitude).append(", ").append(m.getPosition().longitude).append(")\n");
    });
  }

  /** Hands each shown map (the Maps stand-in) to use; false if none is shown. */
  private static boolean shownMaps(androidx.fragment.app.FragmentManager fm, com.google.android.gms.maps.OnMapReadyCallback use) {
    boolean any = false;
    for (androidx.fragment.app.Fragment f : fm.getFragments()) {
      if (f instanceof com.google.android.gms.maps.SupportMapFragment && f.isVisible()) { ((com.google.android.gms.maps.SupportMapFragment) f).getMapAsync(use); any = true; }
      if (f.isAdded()) any |= shownMaps(f.getChildFragmentManager(), use);
    }
    return any;
  }

  private void dump(View v, StringBuilder sb) {
    if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) return;
    CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
    if (v instanceof EditText && text.length() == 0 && ((EditText) v).getHint() != null) text = "(hint) " + ((EditText) v).getHint();
    if ((text == null || text.length() == 0) && v.getContentDescription() != null) text = "[" + v.getContentDescription() + "]";
    if (text != null && text.length() > 0) {
      sb.append(v.getClass().getSimpleName()).append(idName(v));
      if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
      if (!v.getGlobalVisibleRect(new Rect())) sb.append(" (scrolled off screen)");
      sb.append(": ").append(text.toString().replace("\n", "\n    ")).append('\n');
    }
    if (v instanceof ViewRootForTest) dump(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), sb);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb);
  }

  /** Texts of a Compose screen, from its semantics tree. */
  private static void dump(SemanticsNode n, StringBuilder sb) {
    List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
    if (texts != null) for (AnnotatedString s : texts) sb.append("Compose: ").append(s.getText().replace("\n", "\n    ")).append('\n');
    for (SemanticsNode c : n.getChildren()) dump(c, sb);
  }

  private static String idName(View v) {
    try {
      return v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return "";
    }
  }

  /** The shown windows drawn as on the display, bottom first (dialogs dim what is behind them). */
  private Bitmap screenshot() {
    int w = app.getResources().getDisplayMetrics().widthPixels, h = app.getResources().getDisplayMetrics().heightPixels;
    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(b);
    canvas.drawColor(Color.BLACK);
    for (View r : roots()) {
      if (r.getWidth() == 0) { // never laid out by its window: give it the whole display
        r.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, w, h);
      }
      Rect at = new Rect(0, 0, w, h);
      if (r.getLayoutParams() instanceof WindowManager.LayoutParams) { // place the window as its gravity says
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
        Gravity.apply(lp.gravity, r.getWidth(), r.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, at);
      }
      Object info = ReflectionHelpers.getField(r, "mAttachInfo"); // the frame's time, which view animations follow
      if (info != null) ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis());
      canvas.save();
      canvas.translate(at.left, at.top);
      r.draw(canvas);
      canvas.restore();
    }
    return b;
  }

  private android.app.Notification.Action notificationAction(String title) {
    for (android.app.Notification n : shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications())
      for (android.app.Notification.Action a : n.actions == null ? new android.app.Notification.Action[0] : n.actions) if (title.contentEquals(a.title)) return a;
    return null;
  }

  /** Plays one step; returns the error, or null. */
  private String step(String s) {
    try {
      if (s.equals("back")) {
        back();
      } else if (s.equals("grant")) {
        grant();
      } else if (s.startsWith("click:\"") && notificationAction(s.substring(7).replaceAll("\"$", "")) != null) { // an action of a posted notification
        notificationAction(s.substring(7).replaceAll("\"$", "")).actionIntent.send();
      } else if (s.startsWith("click:\"marker@")) { // the user's tap on the shown map's marker nearest to lat,lon
        String[] at = s.substring(14).replaceAll("\"$", "").split(",");
        double lat = Double.parseDouble(at[0].trim()), lon = Double.parseDouble(at[1].trim());
        shownMaps(((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager(), map -> map.markers.stream()
            .min(java.util.Comparator.comparingDouble(m -> Math.hypot(m.getPosition().latitude - lat, m.getPosition().longitude - lon)))
            .ifPresent(map::tap));
      } else if (s.startsWith("pan:")) { // the user drags the shown map until its camera is on lat,lon
        String[] at = s.substring(4).split(",");
        com.google.android.gms.maps.model.LatLng to = new com.google.android.gms.maps.model.LatLng(Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim()));
        if (!shownMaps(((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager(), map -> map.pan(to))) throw new IllegalStateException("no shown map");
      } else if (s.startsWith("longclick:")) { // a long press on the view (or its long-clickable ancestor) or Compose node
        Object o = s.startsWith("longclick:\"") ? find(s.substring(11).replaceAll("\"$", "")) : byId(s.substring(10));
        if (o instanceof SemanticsNode) {
          action((SemanticsNode) o, SemanticsActions.INSTANCE.getOnLongClick()).invoke();
          return null;
        }
        View c = (View) o;
        while (c != null && !c.isLongClickable()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
        (c != null ? c : (View) o).performLongClick();
      } else if (s.startsWith("click:")) {
        Object o = s.startsWith("click:\"") ? find(s.substring(7).replaceAll("\"$", "")) : byId(s.substring(6));
        if (o instanceof SemanticsNode) {
          action((SemanticsNode) o, SemanticsActions.INSTANCE.getOnClick()).invoke();
          return null;
        }
        View v = (View) o, c = v;
        while (c != null && !c.isClickable() && !(c.getParent() instanceof android.widget.AdapterView)) c = c.getParent() instanceof View ? (View) c.getParent() : null;
        if (c != null && c.getParent() instanceof android.widget.AdapterView) { // a list item (e.g. a list preference's choice)
          android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) c.getParent();
          int at = list.getPositionForView(c);
          list.performItemClick(c, at, list.getItemIdAtPosition(at));
        } else (c != null ? c : v).performClick();
      } else if (s.startsWith("wait:")) { // real milliseconds, for work on background threads and real-time delays
        for (long end = System.currentTimeMillis() + Long.parseLong(s.substring(5).trim()); System.currentTimeMillis() < end; ) {
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
          java.util.concurrent.locks.LockSupport.parkNanos(100_000_000L);
        }
      } else if (s.startsWith("type:") && s.contains("=")) {
        String name = s.substring(5, s.indexOf('=')), text = s.substring(s.indexOf('=') + 1);
        Object o = name.startsWith("\"") ? null : search(x -> x.getId() != View.NO_ID && idName(x).equals("#" + name), n -> false);
        if (o == null) o = find(name.replaceAll("^\"|\"$", "")); // a Compose text field by its label
        if (o instanceof SemanticsNode) {
          action((SemanticsNode) o, SemanticsActions.INSTANCE.getSetText()).invoke(new AnnotatedString(text, List.of(), List.of()));
          return null;
        }
        TextView v = (TextView) o;
        v.requestFocus();
        v.setText(text);
      } else if (s.startsWith("device:")) {
        Device.apply(Device.load(s.substring(7).trim()));
      } else {
        throw new IllegalArgumentException("unknown step (use click:<id>, click:\"text\", longclick:<id | \"text\">, pan:<lat>,<lon>, type:<id | label>=<text>, grant, wait:<ms>, back, device:<json>)");
      }
      return null;
    } catch (Exception e) {
      failed.add(s);
      return e.getMessage() != null ? e.getMessage() : e.toString();
    }
  }

  /** The action of this Compose node or of its nearest ancestor that has it (a button around its text, a field around its label). */
  private static <T extends kotlin.Function<? extends Boolean>> T action(SemanticsNode n, SemanticsPropertyKey<AccessibilityAction<T>> key) {
    for (SemanticsNode a = n; a != null; a = a.getParent()) {
      AccessibilityAction<T> act = SemanticsConfigurationKt.getOrNull(a.getConfig(), key);
      if (act == null || act.getAction() == null) continue;
      if (a.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) throw new IllegalStateException("\"" + label(n) + "\" is disabled");
      return act.getAction();
    }
    throw new IllegalArgumentException("\"" + label(n) + "\" has no " + key.getName() + " action");
  }

  /** The user allows every permission that the app last asked for; the app gets the answer as from the system. */
  private void grant() {
    ShadowActivity.PermissionsRequest ask = shadowOf(top()).getLastRequestedPermission();
    if (ask == null) throw new IllegalStateException("the app asked for no permission");
    JSONArray granted = new JSONArray(Arrays.asList(ask.requestedPermissions));
    for (String p : Device.PERMISSIONS) if (app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) granted.put(p);
    try {
      Device.permissions(granted);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    int[] results = new int[ask.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
    top().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, results);
    try {
      Thread.sleep(2500); // the user's moment on the system dialog: background work that waits in real time (the scan loop) sees the grant
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  private void back() {
    List<View> roots = roots();
    if (roots.isEmpty()) throw new IllegalStateException("app closed");
    View w = roots.get(roots.size() - 1);
    if (w == top().getWindow().peekDecorView()) {
      top().onBackPressed();
    } else { // a dialog or popup on top: the back key goes to it
      w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
  }

  private View byId(String name) {
    Object v = search(x -> x.getId() != View.NO_ID && idName(x).equals("#" + name), n -> false);
    if (v == null) throw new IllegalArgumentException("no shown view with id " + name);
    return (View) v;
  }

  /** A shown view or Compose node with this text or content description (exact first, then contained, ignoring case). */
  private Object find(String text) {
    Predicate<String> exact = text::equals, contains = l -> l.toLowerCase().contains(text.toLowerCase());
    for (Predicate<String> p : List.of(exact, contains)) {
      Object o = search(x -> label(x) != null && p.test(label(x)), n -> label(n) != null && p.test(label(n)));
      if (o != null) return o;
    }
    throw new IllegalArgumentException("no shown view or Compose node with text \"" + text + "\"");
  }

  private static String label(View v) {
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
    return v.getContentDescription() == null ? null : v.getContentDescription().toString();
  }

  private static String label(SemanticsNode n) {
    List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
    if (texts != null && !texts.isEmpty()) return texts.stream().map(AnnotatedString::getText).collect(java.util.stream.Collectors.joining(" "));
    List<String> descriptions = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
    return descriptions == null || descriptions.isEmpty() ? null : String.join(" ", descriptions);
  }

  /** Searches the windows from the top one down: views, and the Compose nodes inside a Compose view. */
  private Object search(Predicate<View> p, Predicate<SemanticsNode> q) {
    List<View> roots = roots();
    for (int i = roots.size() - 1; i >= 0; i--) {
      Object v = search(roots.get(i), p, q);
      if (v != null) return v;
    }
    return null;
  }

  private static Object search(View v, Predicate<View> p, Predicate<SemanticsNode> q) {
    if (!v.isShown()) return null;
    if (p.test(v)) return v;
    if (v instanceof ViewRootForTest) {
      SemanticsNode n = search(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), q);
      if (n != null) return n;
    }
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      Object r = search(((ViewGroup) v).getChildAt(i), p, q);
      if (r != null) return r;
    }
    return null;
  }

  private static SemanticsNode search(SemanticsNode n, Predicate<SemanticsNode> q) {
    if (q.test(n)) return n;
    for (SemanticsNode c : n.getChildren()) {
      SemanticsNode r = search(c, q);
      if (r != null) return r;
    }
    return null;
  }
}
