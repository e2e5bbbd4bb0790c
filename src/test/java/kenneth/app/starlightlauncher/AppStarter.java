/*
 * Builds the starting screen in Robolectric from system properties and reports on it. start picks
 * the activity, optionally types a query, then prints the visible texts through printTexts and
 * draws the decor view into a bitmap. On the normal path it seeds preferences, included folders
 * and shortcuts through a first, unstarted LoadingActivity, then starts a second one and follows
 * the intent it fires. type and waitUntil alternate main-looper idling with short sleeps so that
 * background results reach the views.
 */
package kenneth.app.starlightlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import androidx.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLauncherApps;

import app.files.IncludedPaths;
import kenneth.app.cysania.prefs.SettingsActivity;
import kenneth.app.cysania.prefs.datetime.Hilt_WeatherLocationPickerFragment;
import nominatim.NominatimServer;
import okhttp3.HttpUrl;

/**
 * Starts the app in its host, Robolectric, as on a fresh install (or, with -DsetupFinished=true,
 * as after setup): launches LoadingActivity, follows the activity it opens, prints the texts that
 * show and writes a PNG of the screen to target/screen.png. Not a test: run it by name (README).
 * -Dsettings=true opens the weather picker instead, against the Nominatim stand-in;
 * -Dfolder=PATH includes that folder in file search; -Dquery=TEXT types TEXT into the screen's
 * search box and waits for the results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Activity activity;
        NominatimServer nominatim = null;
        if (Boolean.getBoolean("settings")) {
            nominatim = NominatimServer.start();
            // The picker has to see the server's URL before the activity is built, so this is set
            // first.
            Hilt_WeatherLocationPickerFragment.setNominatimBaseUrl(HttpUrl.get(nominatim.url()));
            activity = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        } else {
            // Built but not set up, this activity only serves as a Context for writing
            // preferences, paths and shortcuts before a LoadingActivity actually runs.
            Activity loading = Robolectric.buildActivity(LoadingActivity.class).get();
            if (Boolean.getBoolean("setupFinished")) {
                // commit writes synchronously, so the flag is in place before the second
                // LoadingActivity starts.
                PreferenceManager.getDefaultSharedPreferences(loading).edit()
                        .putBoolean(loading.getString(R.string.pref_key_setup_finished), true).commit();
            }
            if (System.getProperty("folder") != null) {
                IncludedPaths included = new IncludedPaths(loading.getApplicationContext());
                // The folder is stored as an absolute file URI string, so a relative PATH resolves
                // against the working directory.
                included.paths.add(Uri.fromFile(new File(System.getProperty("folder")).getAbsoluteFile()).toString());
                included.savePaths();
            }
            publishShortcuts(loading);
            // setup takes the activity through its start-up lifecycle; the activity
            // LoadingActivity starts during that is recorded by its shadow.
            loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            Intent next = shadowOf(loading).getNextStartedActivity();
            System.out.println("LoadingActivity opened " + next.getComponent().getClassName());
            // The class name comes from the recorded intent, so the cast is unchecked; that is
            // what the SuppressWarnings covers.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Passing the recorded intent keeps its extras and flags for the activity being
            // started.
            activity = Robolectric.buildActivity(type, next).setup().visible().get();
        }
        // Runs work the new activity posted to the main looper before anything is read from it.
        shadowOf(Looper.getMainLooper()).idle();
        if (System.getProperty("query") != null) {
            type(activity, System.getProperty("query"));
        }
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size; with native graphics mode the draw
        // produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream needs target to
        // exist already.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
        if (nominatim != null) {
            nominatim.stop();
        }
    }

    /**
     * Plays the host's part for app shortcuts, as a device where this launcher is the default home
     * app: other apps' shortcuts are published, and the launcher may read them.
     */
    private static void publishShortcuts(Context context) {
        ShadowLauncherApps apps = Shadow.extract(context.getSystemService(LauncherApps.class));
        apps.setHasShortcutHostPermission(true);
        // The wrapper changes only the package name, which the ShortcutInfo builder reads, so each
        // shortcut belongs to the named package.
        Context maps = app(context, "com.example.maps");
        apps.addDynamicShortcut(new ShortcutInfo.Builder(maps, "home").setShortLabel("Home").setLongLabel("Navigate home").build());
        // The work shortcut has only a short label, unlike home.
        apps.addDynamicShortcut(new ShortcutInfo.Builder(maps, "work").setShortLabel("Navigate to work").build());
        apps.addDynamicShortcut(new ShortcutInfo.Builder(app(context, "com.example.chat"), "write").setShortLabel("New message").build());
    }

    private static Context app(Context base, String packageName) {
        return new ContextWrapper(base) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    /**
     * Types query into the home search box, or into the place search box and runs its search,
     * then waits until the results show.
     */
    private static void type(Activity activity, String query) throws InterruptedException {
        EditText home = activity.findViewById(R.id.search_box_edit_text);
        EditText place = activity.findViewById(R.id.location_search_box_input);
        if (home != null) {
            ViewGroup results = activity.findViewById(R.id.search_result_view);
            home.setText(query);
            // The home search is done when there is one result child for each of MainActivity's
            // search modules.
            waitUntil(() -> results.getChildCount() == ((MainActivity) activity).searchModules.size());
        } else if (place != null) {
            View indicator = activity.findViewById(R.id.location_search_progress_indicator);
            place.setText(query);
            place.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The editor action starts the search; idling once lets the progress indicator show
            // before waiting for it to hide.
            shadowOf(Looper.getMainLooper()).idle();
            waitUntil(() -> indicator.getVisibility() != View.VISIBLE);
        } else {
            System.out.println("No search box on this screen");
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s; when time runs out it returns without failing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle delivers anything posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        // A view that is not shown hides its whole subtree, so returning here skips all of it.
        if (!view.isShown()) {
            return;
        }
        // Empty text views are printed by their hint; those with neither text nor hint are
        // skipped.
        if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println("Shows: " + (text.length() > 0 ? text.getText() : "[hint] " + text.getHint()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
