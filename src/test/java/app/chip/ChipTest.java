/*
 * Checks two behaviours of the Material Chip: the order in which its two checked-change listeners
 * fire, and where its outline comes from. JUnit builds a new test instance per test, so each test
 * gets a fresh chip.
 */
package app.chip;

import static org.junit.Assert.assertEquals;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipTest {
    private final Chip chip = new Chip(RuntimeEnvironment.getApplication(), null);

    @Test
    public void internalListenerHearsBeforeTheUsersAndEachIsSkippedWhileNull() {
        List<String> calls = new ArrayList<>();
        // The state changes before any listener is set, so this records nothing.
        chip.setChecked(true);
        chip.onCheckedChangeListenerInternal = () -> calls.add("n");
        chip.setChecked(false);
        chip.setOnCheckedChangeListener((button, checked) -> calls.add("m " + checked));
        chip.setChecked(true);
        chip.onCheckedChangeListenerInternal = null;
        chip.setChecked(false);

        // On each change the internal listener runs before the user's, and nulling the internal
        // one skips it without stopping the user's.
        assertEquals(Arrays.asList("n", "n", "m true", "m false"), calls);
    }

    @Test
    public void outlineComesFromTheChipDrawableElseIsTransparent() {
        Outline outline = new Outline();
        // Alpha starts at 1, so reading 0 afterwards proves the provider set it.
        outline.setAlpha(1f);
        chip.getOutlineProvider().getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);

        ColorDrawable drawable = new ColorDrawable(0xFF3366CC);
        drawable.setBounds(0, 0, 40, 20);
        chip.chipDrawable = drawable;
        outline = new Outline();
        chip.getOutlineProvider().getOutline(chip, outline);
        Rect rect = new Rect();
        outline.getRect(rect);
        // With a drawable, the outline takes its bounds (40 by 20) and the full alpha of the
        // opaque colour.
        assertEquals(new Rect(0, 0, 40, 20), rect);
        assertEquals(1f, outline.getAlpha(), 0f);
    }
}
