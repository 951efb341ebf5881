package com.evtato.ecomm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Runs the app under Robolectric the way Android does: the Application comes from the manifest,
 * the launcher activity from the package manager, activities the app starts are started, finished
 * ones go and hand their result back, and the main looper's clock moves on while the network
 * threads answer.
 */
public final class AppDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> requests = new ArrayDeque<>();

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity and lets the app settle. */
    public Activity launch() {
        return launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    public Activity launch(Intent intent) {
        if (stack.isEmpty()) {
            installProviders();
        }
        start(intent);
        return settle();
    }

    /** Android creates the manifest's content providers before the first component runs; Robolectric leaves that to the test. */
    @SuppressWarnings("unchecked")
    private void installProviders() {
        try {
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Android builds the screen on top again, as after a rotation: its fragments come back from their saved state. */
    public Activity rotate() {
        stack.peek().recreate();
        return settle();
    }

    /** Lets the main looper run, its clock advancing, until the app has been quiet for a while. */
    public Activity settle() {
        return settle(8000);
    }

    public Activity settle(long clockMillis) {
        long quiet = 0;
        for (long t = 0; t < clockMillis && quiet < 1500; t += 100) {
            boolean busy = step();
            quiet = busy ? 0 : quiet + 100;
        }
        return current();
    }

    /** One round: run what is due, advance the clock, wait a moment for network threads, follow navigation. */
    public boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean busy = follow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(40);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Duration due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        boolean soon = due.toMillis() > 0 && due.toMillis() - android.os.SystemClock.uptimeMillis() < 3500;
        return follow() || busy || soon;
    }

    private boolean follow() {
        boolean moved = false;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || next.getComponent().getPackageName() == null
                    || !next.getComponent().getPackageName().equals(app().getPackageName())) {
                continue; // outside the app (dialer, browser, settings): recorded, not run
            }
            start(next);
            moved = true;
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Intent request = requests.pop();
            Activity gone = done.get();
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                Activity back = stack.peek().get();
                if (!back.isFinishing()) {
                    // As Android brings a stopped screen back: onRestart, onStart, the result, onResume.
                    stack.peek().restart();
                    shadowOf(back).receiveResult(request, shadowOf(gone).getResultCode(), shadowOf(gone).getResultIntent());
                    stack.peek().resume();
                }
            }
            moved = true;
        }
        return moved;
    }

    private void start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            int flags = intent.getFlags();
            boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            boolean cleared = false;
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    drop();
                }
            } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && holds(type)) {
                // The screens above the existing one go; without SINGLE_TOP it goes too and is made anew.
                while (stack.peek().get().getClass() != type) {
                    drop();
                    cleared = true;
                }
                if (!singleTop) {
                    drop();
                }
            }
            if (singleTop && !stack.isEmpty() && stack.peek().get().getClass() == type) {
                // The existing screen takes the intent: onNewIntent, then it comes back to the front.
                if (cleared) {
                    stack.peek().newIntent(intent).restart().resume();
                } else {
                    stack.peek().pause().newIntent(intent).resume();
                }
                return;
            }
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            requests.push(intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean holds(Class<? extends Activity> type) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass() == type) {
                return true;
            }
        }
        return false;
    }

    /** Finishes and destroys the screen on top. */
    private void drop() {
        stack.peek().get().finish();
        requests.pop();
        stack.pop().pause().stop().destroy();
    }

    /** Records the activities started from now on; those outside the app (dialer, browser) are seen only here, as AppDriver does not run them. */
    public static List<Intent> startsOutsideTheApp() {
        final List<Intent> started = new ArrayList<>();
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                started.add(intent);
                return null;
            }
        });
        return started;
    }

    /** The texts a person sees: the current activity's visible text views and an open dialog's. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        if (current() != null) {
            collect(current().getWindow().getDecorView(), out);
        }
        return out;
    }

    /** The first shown text view at or below v that shows exactly this text, or null. */
    public static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a finger would: the nearest view around it that takes clicks. */
    public static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text);
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps a view as a finger would: only one that is shown and enabled. */
    public static void tap(View v) {
        if (!v.isShown() || !v.isEnabled()) {
            throw new AssertionError("not tappable: " + v);
        }
        v.performClick();
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
