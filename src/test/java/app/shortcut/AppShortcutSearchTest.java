/*
 * Drives app-shortcut search end to end. It starts the main activity, publishes three dynamic
 * shortcuts from two package names through a shadowed LauncherApps, types into the search box and
 * reads the rows of the shortcut card. Clicking a row reaches startShortcut, which the shadow
 * records instead of starting anything. Without host permission the card still appears, but with
 * no rows.
 */
package app.shortcut;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLauncherApps;

import app.files.IncludedPaths;
import kenneth.app.starlightlauncher.MainActivity;
import kenneth.app.starlightlauncher.R;

/** App-shortcut results from the home screen's search box. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppShortcutSearchTest.RecordingLauncherApps.class)
public class AppShortcutSearchTest {
    /** Robolectric's LauncherApps, noting the shortcuts started (its own startShortcut throws). */
    @Implements(LauncherApps.class)
    public static class RecordingLauncherApps extends ShadowLauncherApps {
        /**
         * Holds "package/id" entries in the order startShortcut was called.
         */
        final List<String> started = new ArrayList<>();

        @Implementation
        protected void startShortcut(String packageName, String id, Rect bounds, Bundle options, UserHandle user) {
            started.add(packageName + "/" + id);
        }
    }

    private MainActivity launcher;
    private RecordingLauncherApps apps;

    /** Starts the home screen with shortcuts published by two apps; hostPermission as given. */
    private void start(boolean hostPermission) {
        IncludedPaths.instance = null;
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow behind the activity's own LauncherApps service, so the shortcuts added here
        // are the ones the search sees.
        apps = Shadow.extract(launcher.getSystemService(LauncherApps.class));
        apps.setHasShortcutHostPermission(hostPermission);
        // Only the maps shortcut has a long label; the two chat shortcuts have short labels only.
        apps.addDynamicShortcut(new ShortcutInfo.Builder(app(launcher, "com.example.maps"), "home")
                .setShortLabel("Home").setLongLabel("Navigate home").build());
        Context chat = app(launcher, "com.example.chat");
        apps.addDynamicShortcut(new ShortcutInfo.Builder(chat, "nav").setShortLabel("Nav").build());
        apps.addDynamicShortcut(new ShortcutInfo.Builder(chat, "write").setShortLabel("New message").build());
    }

    private static Context app(Context base, String packageName) {
        // ShortcutInfo.Builder takes the shortcut's package from its context, so this wrapper
        // makes a shortcut look published by packageName.
        return new ContextWrapper(base) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    /** Types query into the search box and returns the shortcut card's rows (the second card). */
    private LinearLayout type(String query) {
        ((EditText) launcher.findViewById(R.id.search_box_edit_text)).setText(query);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup results = launcher.findViewById(R.id.search_result_view);
        // Returns null when fewer than two cards show; the shortcut card is expected at index 1.
        return results.getChildCount() < 2 ? null : results.getChildAt(1).findViewById(R.id.app_shortcut_list_layout);
    }

    @Test
    public void typingShowsTheMatchingShortcutsAndAClickStartsOne() {
        start(true);
        LinearLayout rows = type("nav");
        assertEquals(2, rows.getChildCount());
        // The long label is shown when present, and "nav" matches it ignoring case; "New message"
        // does not match and gets no row.
        assertEquals("Navigate home", label(rows, 0));
        assertEquals("Nav", label(rows, 1));

        rows.getChildAt(1).performClick();
        // Row 1 is chat's "nav" shortcut, so startShortcut receives that package and id.
        assertEquals(Arrays.asList("com.example.chat/nav"), apps.started);

        type("");
        // An empty query removes every result card.
        assertEquals(0, ((ViewGroup) launcher.findViewById(R.id.search_result_view)).getChildCount());
    }

    @Test
    public void withoutHostPermissionTheCardHasNoRows() {
        start(false);
        // The card itself still appears, so type returns it, but it has no rows.
        assertEquals(0, type("nav").getChildCount());
    }

    private static String label(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.shortcut_item_label)).getText().toString();
    }
}
