package com.galvimex.andturf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import com.foxykeep.datadroid.service.MultiThreadService;

import server.StubServer;

/**
 * The host's part under Robolectric: the server stand-in on this machine with the proxy setting
 * pointing the app at it, started services run as Android would run them, and the main looper
 * worked until the app is quiet.
 */
public final class Host {
    static StubServer server;
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static Application application;

    private Host() {
    }

    /** Starts a fresh server stand-in for this test and points the app's HTTP at it. */
    public static StubServer server() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.getPort()));
        return server;
    }

    /** Runs the services the app has started, each in one instance that stays created. */
    @SuppressWarnings("unchecked")
    static boolean runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (app != application) {
            application = app;
            services.clear();
            stack.clear();
        }
        boolean ran = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            if (name == null) {
                ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
                name = info.serviceInfo.name;
            }
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, 0);
            ran = true;
        }
        return ran;
    }

    /** Whether a started service still works on a request on its own threads (MultiThreadService's futures). */
    @SuppressWarnings("unchecked")
    private static boolean working() throws Exception {
        Field futures = MultiThreadService.class.getDeclaredField("futures");
        futures.setAccessible(true);
        for (ServiceController<? extends Service> controller : services.values()) {
            if (controller.get() instanceof MultiThreadService) {
                for (Future<?> future : (List<Future<?>>) futures.get(controller.get())) {
                    if (!future.isDone()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Works the main looper and the started services until nothing has happened for a while. */
    public static void settle() throws Exception {
        long quietSince = System.nanoTime();
        long end = quietSince + Duration.ofSeconds(20).toNanos();
        while (System.nanoTime() < end && System.nanoTime() - quietSince < Duration.ofMillis(400).toNanos()) {
            boolean busy = runServices() | runActivities() | working();
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                busy = true;
            }
            if (busy) {
                quietSince = System.nanoTime();
            }
            Thread.sleep(10);
        }
    }

    /** Lets the main looper's clock run on by the given time, then settles. */
    public static void runFor(Duration duration) throws Exception {
        long steps = Math.max(1, duration.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            runServices();
            runActivities();
        }
        settle();
    }

    /** Launches the activities the app has started and closes those it has finished, as Android would. */
    @SuppressWarnings("unchecked")
    static boolean runActivities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean ran = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                stack.remove(i);
                controller.pause().stop().destroy();
                ran = true;
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().resume();
                }
            }
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            ActivityController<? extends Activity> existing = null;
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (ActivityController<? extends Activity> controller : stack) {
                    if (controller.get().getClass().getName().equals(name)) {
                        existing = controller;
                    }
                }
            }
            if (existing != null) {
                while (stack.get(stack.size() - 1) != existing) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                existing.newIntent(intent);
            } else {
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).pause().stop();
                }
                stack.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup());
            }
            ran = true;
        }
        return ran;
    }

    /** Launches an activity as the launcher would. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) throws Exception {
        RuntimeEnvironment.getApplication().startActivity(intent.setClass(RuntimeEnvironment.getApplication(), type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return type.cast(top());
    }

    /** The activity on top, or null. */
    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
