package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // Without a chip drawable the outline is fully transparent, so the view casts no shadow.
        if (chip.chipDrawable != null) {
            chip.chipDrawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0F);
        }

    }
}
