package app.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.UserHandle;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import cysania.search.SearchResultAdapter;
import kenneth.app.starlightlauncher.MainActivity;
import kenneth.app.starlightlauncher.R;
import kenneth.app.starlightlauncher.appshortcutsearchmodule.AppShortcutSearchModule;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppShortcutAdapterTest.RecordingLauncherApps.class)
public class AppShortcutAdapterTest {
    /** Robolectric's LauncherApps, noting the shortcuts started (its own startShortcut throws). */
    @Implements(LauncherApps.class)
    public static class RecordingLauncherApps extends ShadowLauncherApps {
        final List<String> started = new ArrayList<>();

        @Implementation
        protected void startShortcut(String packageName, String id, Rect bounds, Bundle options, UserHandle user) {
            started.add(packageName + "/" + id);
        }
    }

    @Test
    public void showsOneRowPerShortcutAndAClickStartsIt() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordingLauncherApps apps = Shadow.extract(launcher.getSystemService(LauncherApps.class));
        ShortcutInfo call = new ShortcutInfo.Builder(launcher, "call").setShortLabel("Call").setLongLabel("Call home")
                .setIcon(Icon.createWithBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))).build();
        ShortcutInfo mail = new ShortcutInfo.Builder(launcher, "mail").setShortLabel("Mail").build();
        apps.addDynamicShortcut(call);
        apps.addDynamicShortcut(mail);
        AppShortcutAdapter adapter = new AppShortcutAdapter(launcher, launcher);
        AppShortcutSearchModule.ShortcutSearchResult result = new AppShortcutSearchModule.ShortcutSearchResult("c",
                Arrays.asList(new ShortcutEntry(call, null), new ShortcutEntry(mail, null)));

        SearchResultAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(launcher));
        adapter.bindViewHolder(holder, result);
        adapter.bindViewHolder(holder, result);

        assertEquals(launcher.getColorScheme().getSurface(), ((ColorDrawable) holder.getRoot().getBackground()).getColor());
        LinearLayout rows = ((ShortcutViewHolder) holder).getBinding().getLayout();
        assertEquals(2, rows.getChildCount());
        assertEquals("Call home", label(rows, 0));
        assertEquals("Mail", label(rows, 1));
        assertNotNull(((ImageView) rows.getChildAt(0).findViewById(R.id.shortcut_item_icon)).getDrawable());
        assertNull(((ImageView) rows.getChildAt(1).findViewById(R.id.shortcut_item_icon)).getDrawable());

        rows.getChildAt(1).performClick();
        assertEquals(Arrays.asList(launcher.getPackageName() + "/mail"), apps.started);
    }

    private static String label(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.shortcut_item_label)).getText().toString();
    }
}
