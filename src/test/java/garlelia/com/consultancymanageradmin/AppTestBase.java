package garlelia.com.consultancymanageradmin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.NavigationView;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import garlelia.com.consultancymanageradmin.Activity.JdGroupActivity;
import garlelia.com.consultancymanageradmin.Activity.LoginActivity;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import standin.ConsultancyServer;

/** Starts the server stand-in and gives the tests the app's own entry points. */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {

    /** Loads the server stand-in outside Robolectric's sandboxes, so that all tests share one. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("standin").build();
        }
    }

    @Before
    public void startServer() throws Exception {
        ConsultancyServer.start();
        ConsultancyServer.reset();
        // FileProvider keeps the roots it found first in a static cache, but every test has new directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Robolectric.setupContentProvider(PicassoProvider.class, "garlelia.com.consultancymanageradmin.com.squareup.picasso");
    }

    /** Runs the main looper (and so Retrofit's and Glide's callbacks) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            settle(50);
        }
    }

    public static void settle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The controller of the activity launched last, for steps such as going to the background. */
    public static ActivityController<? extends Activity> launched;

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched = controller;
        settle(100);
        return controller.get();
    }

    /** The next activity that the given one started, launched with the intent it was given. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            return launch((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** First start: MainActivity sends the user to the branch chooser, where the branch is tapped. */
    public static MainActivity startWithBranch(int layoutId) {
        MainActivity first = launch(MainActivity.class, new Intent());
        JdGroupActivity chooser = (JdGroupActivity) follow(first);
        chooser.findViewById(layoutId).performClick();
        return (MainActivity) follow(chooser);
    }

    /** A fresh start on the main branch, then LoginActivity with these credentials: the MainActivity it opens. */
    public static MainActivity signIn(String email, String password) {
        MainActivity main = startWithBranch(R.id.jd_global);
        openDrawerItem(main, R.id.profile);
        LoginActivity login = (LoginActivity) follow(main);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity signedIn = (MainActivity) follow(login);
        settle(200);
        return signedIn;
    }

    /** Taps the home's category tile at this position. */
    public static void tapTile(MainActivity main, int position) {
        RecyclerView tiles = (RecyclerView) main.findViewById(R.id.categoriesRV);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(100);
    }

    /** Selects this drawer item, as a tap on it does. */
    public static void openDrawerItem(MainActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
        settle(100);
    }

    /** The text of every visible TextView under the view, one per line. */
    public static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
