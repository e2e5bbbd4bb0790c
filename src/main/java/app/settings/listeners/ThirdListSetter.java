/*
 * Stores a string array into the first field of the object reached through the SecondaryOwner's
 * outer reference, replacing the previous array.
 */
package app.settings.listeners;

public final class ThirdListSetter extends ListSettings.ListSetter {
   public final ListSettings.SecondaryOwner owner;

   public ThirdListSetter(ListSettings.SecondaryOwner owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void assign(String[] first) {
      this.owner.outer.first = first;
   }

}
