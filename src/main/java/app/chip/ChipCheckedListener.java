/*
 * Forwards a compound button's checked-state change to the chip's two listener fields: the
 * internal one takes no arguments, and the other receives the button and the new state.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * This is read on every change, so listeners assigned to the chip after this object is built
     * are still reached.
     */
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The internal listener is notified before the user's, and each is skipped while null.
        if (chip.onCheckedChangeListenerInternal != null) {
            chip.onCheckedChangeListenerInternal.onCheckedChanged();
        }

        if (chip.onCheckedChangeListener != null) {
            chip.onCheckedChangeListener.onCheckedChanged(button, isChecked);
        }
    }
}
