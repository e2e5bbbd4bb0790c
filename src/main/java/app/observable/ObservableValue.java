package app.observable;

import kotlin.reflect.KProperty;

public abstract class ObservableValue<V> {
   public V value;

   // Called before a new value is stored; does nothing unless overridden.
   public void beforeChange(KProperty property) {
   }

   public ObservableValue(V initialValue) {
      this.value = initialValue;
   }

   public final Object getValue(KProperty property) {
      return this.value;
   }

   /**
    * beforeChange runs before the store, so an override still sees the old value in the value
    * field.
    */
   public final void setValue(KProperty property, Object newValue) {
      this.beforeChange(property);
      this.value = (V) newValue;
   }
}
