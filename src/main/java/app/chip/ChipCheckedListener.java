package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // chip.n is notified before chip.m, and each is skipped while null.
        if (chip.n != null) {
            chip.n.onCheckedChanged();
        }

        if (chip.m != null) {
            chip.m.onCheckedChanged(button, isChecked);
        }
    }
}
