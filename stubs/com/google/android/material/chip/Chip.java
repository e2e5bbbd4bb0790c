// Stand-in for Material's Chip: a check box that tells its internal listener, then the user's, and takes its outline from its chip drawable.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import app.chip.ChipCheckedListener;
import app.chip.ChipOutlineProvider;

public class Chip extends CheckBox {
    /** Told first of a checked change (the chip's group, say). */
    public interface OnCheckedChangeListenerInternal {
        void onCheckedChanged();
    }

    public OnCheckedChangeListenerInternal onCheckedChangeListenerInternal;
    public OnCheckedChangeListener onCheckedChangeListener;
    public Drawable chipDrawable;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
        setOutlineProvider(new ChipOutlineProvider(this));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
