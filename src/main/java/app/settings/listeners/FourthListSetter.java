/*
 * Stores a string array into the second field of the object reached through the SecondaryOwner's
 * outer reference, replacing the previous array.
 */
package app.settings.listeners;

public final class FourthListSetter extends ListSettings.ListSetter {
   public final ListSettings.SecondaryOwner owner;

   public FourthListSetter(ListSettings.SecondaryOwner owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void assign(String[] second) {
      this.owner.outer.second = second;
   }

}
