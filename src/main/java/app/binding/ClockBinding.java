/*
 * Declares the data-binding base for the clock layout, exposing six view references and a nullable
 * clockVisible variable. A subclass passes the views to the constructor, which hands NO_FLAGS to
 * ViewDataBinding, and setClockVisible is left to that subclass to store the value and schedule a
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kenneth.app.starlightlauncher.api.view.IconButton;

public abstract class ClockBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public final TextView clockView;

  public final TextView dateView;

  public final TextView titleView;

  public final IconButton settingsButton;

  public final TextView subtitleView;

  public final ImageView iconView;

  /**
   * Nullable. Written only through setClockVisible in the subclass, which reads it on the next
   * bind pass.
   */
  public Boolean clockVisible;

  public ClockBinding(Object _bindingComponent, View _root, TextView clockView,
      TextView dateView, TextView titleView, IconButton settingsButton, TextView subtitleView,
      ImageView iconView) {
    super(_bindingComponent, _root, NO_FLAGS);
    this.clockView = clockView;
    this.dateView = dateView;
    this.titleView = titleView;
    this.settingsButton = settingsButton;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  public abstract void setClockVisible(Boolean clockVisible);
}
