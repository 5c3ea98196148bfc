package com.alrevio.aceoftennis.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import morelist.MoreListServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import tools.BaseString;

/**
 * Stand-in for the device (test scope). Builds MainActivity with Robolectric and does what a phone
 * does for it: the GL surface and a frame every 30 ms (the game's pace) with a no-op GL10, touches
 * at design coordinates (1280x800) on the game's view, the back key, due alarms, and the activities
 * the game starts and their results. It shows the screen as text. It runs in a GameTest, so the
 * game's clock is Robolectric's and a frame is 30 ms of it.
 */
public class Device {
	static final int FRAME_MS = 30;

	/** An activity on top of the game: one of the app's, built here, or another app's (ctl null). */
	static class Top {
		Intent intent;
		int request;
		ActivityController<? extends Activity> ctl;
	}

	public final ActivityController<MainActivity> ctl;
	public final MainActivity main;
	public final MainGame game;
	public final int screenW, screenH;
	public int frames;
	private boolean paused, closed;
	private final Deque<Top> tops = new ArrayDeque<>();
	private final MoreListServer moreList;
	/**
	 * Methods returning boolean give false, and those returning int give 0. All others return
	 * null, which ends draw calls that return nothing. A GL10 method with another primitive return
	 * type would throw when null is unboxed.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? Integer.valueOf(0) : null);

	/** Starts the game from MainActivity on a 1920x1200 screen in the given network country. */
	public Device(String country) {
		// moregames.CommonDL and netThread talk to this machine, on a port nothing listens on; the
		// more-games list comes from its stand-in on this machine, denying one game in this country.
		Context app = RuntimeEnvironment.getApplication();
		System.setProperty("commondl.host", "127.0.0.1");
		// Port 0 picks a free port. The socket is closed when the try ends, so nothing listens
		// there.
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("commondl.port", String.valueOf(s.getLocalPort()));
			moreList = new MoreListServer(app.getPackageName(), country);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		System.setProperty("moregames.url", moreList.url());
		long today = Instant.now().toEpochMilli();	// the clock shows today's date, as the game's Calendar does
		// in a zone where it is 10 o'clock: no event reward hour (12, 18) and no day's end within a test
		int utcHour = Instant.now().atZone(ZoneOffset.UTC).getHour();
		// Example: at 14:00 UTC the offset is floorMod(8, 24) - 12 = -4, giving 10:00. At 03:00
		// UTC it is 19 - 12 = +7, also 10:00.
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(22 - utcHour, 24) - 12)));
		// The clock is only moved forward, never back.
		if (System.currentTimeMillis() < today) SystemClock.setCurrentTimeMillis(today);
		GoogleSignIn.getClient(null, null).signOut();	// no one signed in to Play Games yet (its stand-in keeps the account in a static)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));	// every sound plays a minute
		RuntimeEnvironment.setQualifiers("w960dp-h600dp-land-xhdpi");
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(country);
		ctl = Robolectric.buildActivity(MainActivity.class).setup();
		main = ctl.get();
		game = MainGame.getTopParent();
		screenW = main.getResources().getDisplayMetrics().widthPixels;
		screenH = main.getResources().getDisplayMetrics().heightPixels;
		// Runs what setup posted to the main looper before the surface comes up.
		shadowOf(Looper.getMainLooper()).idle();
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, screenW, screenH);
		started();
	}

	/** One frame: 30 ms pass, due alarms ring, the game steps and draws, started activities come up. */
	public void frame() {
		ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
		alarms();
		// The game does not draw while an activity covers it or while it finishes.
		if (tops.isEmpty() && !main.isFinishing()) game.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
		started();
		frames++;
	}

	public void frames(int n) {
		for (int i = 0; i < n && !main.isFinishing(); i++) frame();
	}

	/** Runs until the screen waits for the player: nothing loads and the screen stays the same for 150 frames. */
	public void idle() {
		String last = null;
		// The screen is compared every 10th frame, so 150 frames means 15 equal looks. The loop
		// gives up after 6000 frames, 180 s of game time.
		for (int same = 0, n = 0; same < 150 && n < 6000 && !main.isFinishing(); n++) {
			frame();
			if (n % 10 != 0) continue;
			String now = screen(false);
			// A loading page resets the count even when the text is unchanged.
			same = now.equals(last) && !now.contains("LoadingPage") ? same + 10 : 0;
			last = now;
		}
	}

	/** Time passes (the game waits or is in the background); each alarm rings at its time. */
	public void later(long seconds) {
		long end = System.currentTimeMillis() + seconds * 1000;
		// next starts at 0, so the loop runs at least once. Each pass jumps to the earliest alarm
		// or to the end. Alarms set while others ring are found in the next pass.
		for (long next = 0; next < end; ) {
			next = end;
			for (ShadowAlarmManager.ScheduledAlarm a : alarmManager().getScheduledAlarms()) next = Math.min(next, due(a));
			ShadowLooper.idleMainLooper(Math.max(0, next - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
			alarms();
			shadowOf(Looper.getMainLooper()).idle();
			started();
		}
	}

	/** The home key: the game goes to the background until a notification, the widget or the launcher opens it. */
	public void home() {
		if (!paused) ctl.pause();
		paused = true;
	}

	public boolean inBackground() {
		return paused;
	}

	/** A tap at design coordinates. */
	public void touch(int x, int y) {
		drag(x, y, x, y);
	}

	/** A finger put down at (x, y), moved to (x2, y2) over 10 frames and lifted, in design coordinates. */
	public void drag(int x, int y, int x2, int y2) {
		long t = SystemClock.uptimeMillis();
		send(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx(x), sy(y), 0));
		frames(2);
		// A tap has no moves. The steps are integer tenths: from x 0 to 100, move i goes to 10 *
		// i.
		for (int i = 1; i <= 10 && (x != x2 || y != y2); i++) {
			send(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, sx(x + (x2 - x) * i / 10), sy(y + (y2 - y) * i / 10), 0));
			frame();
		}
		send(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, sx(x2), sy(y2), 0));
		frames(2);
	}

	/** Taps the middle of a game object. */
	public void touch(BaseObject o) {
		XYWHi r = o.GetScreenXYWHi();
		touch(r.X + r.W / 2, r.Y + r.H / 2);
	}

	/**
	 * Design to screen: on a 1920-wide screen x 640 becomes 960.
	 */
	private float sx(int x) { return x * (float) screenW / 1280; }
	private float sy(int y) { return y * (float) screenH / 800; }

	private void send(MotionEvent e) {
		main.GetBaseView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** The back key, to what is on top: an activity, a dialog, else the game. */
	public void back() {
		Dialog d = dialog();
		if (!tops.isEmpty()) {
			Top t = tops.peek();
			// Another app's activity has no controller, so back closes it as cancelled.
			if (t.ctl != null) t.ctl.get().onBackPressed();
			else close(Activity.RESULT_CANCELED, null);
		} else if (d != null) {
			d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else {
			main.onBackPressed();
		}
		frames(2);
	}

	/**
	 * Taps the middle of the Android view on top (activity or dialog) whose text or id name is the given one (ticked
	 * boxes passed over), through its window as a finger would, so a label's tap reaches the layout that holds it.
	 */
	public void click(String what) {
		View root = window(), v = find(root, what);
		if (v == null) throw new AssertionError("nothing to click: " + what + "\n" + screen());
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// The event goes to the window's root at the view's centre, so the hit test picks the
			// receiver as a real touch would.
			MotionEvent e = MotionEvent.obtain(t, t, a, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
			root.dispatchTouchEvent(e);
			e.recycle();
		}
		frames(2);
	}

	/** Fires every alarm whose time has come. */
	private void alarms() {
		ShadowAlarmManager s = alarmManager();
		// Iterates over a copy, because firing an alarm can change the scheduled list.
		for (ShadowAlarmManager.ScheduledAlarm a : new ArrayList<>(s.getScheduledAlarms())) {
			if (due(a) <= System.currentTimeMillis()) s.fireAlarm(a);
		}
	}

	private static ShadowAlarmManager alarmManager() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	/** When an alarm rings, on the wall clock. */
	private static long due(ShadowAlarmManager.ScheduledAlarm a) {
		boolean rtc = a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP;
		// Elapsed-time alarms are turned into wall-clock time by their distance from now.
		return rtc ? a.triggerAtTime : a.triggerAtTime - SystemClock.elapsedRealtime() + System.currentTimeMillis();
	}

	/** Brings up the activities started since the last look, and hands back the results of finished ones. */
	private void started() {
		ShadowActivity s = shadowOf(main);
		ShadowActivity.IntentForResult i;
		while ((i = s.getNextStartedActivityForResult()) != null) {
			Class<?> c = null;
			try {
				if (i.intent.getComponent() != null) c = Class.forName(i.intent.getComponent().getClassName());
			} catch (ClassNotFoundException e) {
			}
			// An intent for MainActivity goes to the running game as a new intent. The game
			// resumes only if nothing covers it.
			if (c == MainActivity.class) {
				ctl.newIntent(i.intent);
				if (paused && tops.isEmpty()) ctl.resume();
				paused = !tops.isEmpty();
				continue;
			}
			Top t = new Top();
			t.intent = i.intent;
			t.request = i.requestCode;
			if (!paused) ctl.pause();
			paused = true;
			tops.push(t);
			// Only classes on this classpath are built. Others keep a null ctl and wait for
			// answer() or back().
			if (c != null && Activity.class.isAssignableFrom(c)) t.ctl = Robolectric.buildActivity(c.asSubclass(Activity.class), i.intent).setup();
		}
		s.clearNextStartedActivities();
		// A finished top activity's result is handed back on the next look.
		if (!tops.isEmpty() && tops.peek().ctl != null && tops.peek().ctl.get().isFinishing()) {
			ShadowActivity a = shadowOf(tops.peek().ctl.get());
			close(a.getResultCode(), a.getResultIntent());
		}
	}

	/** The activity on top finishes with this result, which goes to the game. */
	public void answer(int code, Intent data) {
		close(code, data);
		frames(2);
	}

	/** Takes the top activity away and gives its result to the game. */
	private void close(int code, Intent data) {
		Top t = tops.pop();
		// A negative request code means it was started without asking for a result, so none is
		// delivered.
		if (t.request >= 0) shadowOf(main).callOnActivityResult(t.request, code, data);
		if (tops.isEmpty() && !main.isFinishing()) {
			ctl.resume();
			paused = false;
		}
		// The top activity is destroyed only after its result has reached the game.
		if (t.ctl != null) t.ctl.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		// Looks again, because handling the result can start another activity.
		started();
	}

	/** The topmost showing dialog, or null. */
	public Dialog dialog() {
		List<Dialog> l = ShadowDialog.getShownDialogs();
		// Searched from the end, so the most recently shown dialog still showing wins.
		for (int i = l.size() - 1; i >= 0; i--) if (l.get(i).isShowing()) return l.get(i);
		return null;
	}

	private View window() {
		if (!tops.isEmpty() && tops.peek().ctl != null) return tops.peek().ctl.get().getWindow().getDecorView();
		Dialog d = dialog();
		return d != null ? d.getWindow().getDecorView() : null;
	}

	private static View find(View v, String what) {
		if (v == null || v.getVisibility() != View.VISIBLE) return null;
		boolean ticked = v instanceof CompoundButton && ((CompoundButton) v).isChecked();
		// Ticked boxes are passed over, so clicking the same label twice reaches the next unticked
		// box.
		if (!ticked && (what.equals(name(v)) || v instanceof TextView && what.equals(((TextView) v).getText().toString()))) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), what);
				if (f != null) return f;
			}
		}
		return null;
	}

	private static String name(View v) {
		try {
			// An id of 0 or less is no id. Ids without a resource entry make the lookup throw,
			// which also gives null.
			return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** The first visible game object of the class with this simple name, or null. */
	public BaseObject find(String simpleName) {
		return find(game, simpleName);
	}

	private static BaseObject find(BaseObject o, String simpleName) {
		if (o == null || o.mIsBaseObjectReleased || !o.GetVisible()) return null;
		if (o.getClass().getSimpleName().equals(simpleName)) return o;
		for (int i = 0; o.GetChildByIdx(i) != null; i++) {	// by index: a released child stays listed until its parent steps again
			BaseObject f = find(o.GetChildByIdx(i), simpleName);
			if (f != null) return f;
		}
		return null;
	}

	/** The screen as text: the visible game objects (class, #user data, rectangle, text), then what is on top. */
	public String screen() {
		return screen(true);
	}

	private String screen(boolean rects) {
		StringBuilder b = new StringBuilder();
		if (main.isFinishing()) b.append("(the game has finished)\n");
		scene(b, game, "", rects);
		Dialog d = dialog();
		if (d != null) views(b.append("dialog ").append(d.getClass().getSimpleName()).append(':'), d.getWindow().getDecorView());
		for (Top t : tops) {
			b.append("\nactivity ").append(t.ctl != null ? t.ctl.get().getClass().getSimpleName() + ':' : t.intent.toUri(0));
			if (t.ctl != null) views(b, t.ctl.get().getWindow().getDecorView());
		}
		return b.toString();
	}

	public void print() {
		System.out.println("---- screen at frame " + frames + "\n" + screen());
	}

	private static void scene(StringBuilder b, BaseObject o, String indent, boolean rects) {
		if (o == null || o.mIsBaseObjectReleased || !o.GetVisible()) return;
		String n = o.getClass().getName();
		b.append(indent).append(n.substring(n.lastIndexOf('.') + 1));
		if (o.GetUserData() != 0) b.append(" #").append(o.GetUserData());
		if (rects) {
			XYWHi r = o.GetScreenXYWHi();
			b.append(" [").append(r.X).append(',').append(r.Y).append(' ').append(r.W).append('x').append(r.H).append(']');
		}
		for (String t : texts(o)) b.append(" \"").append(t).append('"');
		b.append('\n');
		for (int i = 0; o.GetChildByIdx(i) != null; i++) scene(b, o.GetChildByIdx(i), indent + "  ", rects);
	}

	/**
	 * Each class's fields are found by reflection once and then reused.
	 */
	private static final Map<Class<?>, List<Field>> TEXT_FIELDS = new HashMap<>();

	/** An object's text: its String and BaseString fields that hold something (constants such as LOG_TAG left out). */
	private static List<String> texts(Object o) {
		List<Field> fs = TEXT_FIELDS.get(o.getClass());
		if (fs == null) {
			fs = new ArrayList<>();
			// Stops at BaseObject, so its own fields are never listed.
			for (Class<?> c = o.getClass(); c != BaseObject.class && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					int m = f.getModifiers();
					// Static fields and all-caps names are taken as constants.
					if (Modifier.isStatic(m) || f.getName().equals(f.getName().toUpperCase())) continue;
					if (f.getType() != String.class && f.getType() != BaseString.class) continue;
					f.setAccessible(true);
					fs.add(f);
				}
			}
			TEXT_FIELDS.put(o.getClass(), fs);
		}
		List<String> l = new ArrayList<>();
		for (Field f : fs) {
			try {
				Object v = f.get(o);
				String s = v instanceof BaseString ? ((BaseString) v).get() : (String) v;
				if (s != null && !s.isEmpty()) l.add(s.replace("\n", "\\n"));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return l;
	}

	private static void views(StringBuilder b, View v) {
		if (v.getVisibility() != View.VISIBLE) return;
		String n = name(v);
		if (n != null) b.append(" #").append(n);
		if (v instanceof CompoundButton) b.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(" \"").append(((TextView) v).getText()).append('"');
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(b, ((ViewGroup) v).getChildAt(i));
	}

	/** Plays a list of steps: wait N (frames), idle, later S (seconds), touch X Y, drag X Y X2 Y2, back, click TEXT, signin ID (answers the sign-in screen on top), print. */
	public void play(List<String> steps) {
		for (String line : steps) {
			// Text after # is dropped. Splitting in two keeps a click's text whole, spaces
			// included.
			String[] w = line.replaceAll("#.*", "").trim().split("\\s+", 2);
			String[] a = w.length > 1 ? w[1].split("\\s+") : new String[0];
			switch (w[0]) {
			case "": break;
			case "wait": frames(Integer.parseInt(a[0])); break;
			case "idle": idle(); break;
			case "later": later(Long.parseLong(a[0])); break;
			case "touch": touch(Integer.parseInt(a[0]), Integer.parseInt(a[1])); break;
			case "drag": drag(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); break;
			case "back": back(); break;
			case "click": click(w[1]); break;
			// The id also serves as the display name.
			case "signin": answer(Activity.RESULT_OK, new Intent().putExtra(GoogleSignInAccount.EXTRA_ID, a[0]).putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, a[0])); break;
			case "print": print(); break;
			default: throw new IllegalArgumentException("unknown step: " + line);
			}
		}
	}

	/** Ends the run: the activities are destroyed, so the game's static state is let go for the next one. */
	public void close() {
		// Can be called twice, from start() and from end(), and only the first call acts.
		if (closed) return;
		closed = true;
		while (!tops.isEmpty()) {
			Top t = tops.pop();
			if (t.ctl != null) t.ctl.pause().stop().destroy();
		}
		// Order: finish, pause unless already paused, stop, destroy, then let posted work run.
		if (!main.isFinishing()) main.finish();
		if (!paused) ctl.pause();
		ctl.stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		moreList.stop();
	}
}
