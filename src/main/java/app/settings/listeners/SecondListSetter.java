/*
 * Stores a string array into the second field of the object reached through the PrimaryOwner's
 * outer reference, replacing the previous array.
 */
package app.settings.listeners;

public final class SecondListSetter extends ListSettings.ListSetter {
   public final ListSettings.PrimaryOwner owner;

   public SecondListSetter(ListSettings.PrimaryOwner owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void assign(String[] second) {
      this.owner.outer.second = second;
   }

}
