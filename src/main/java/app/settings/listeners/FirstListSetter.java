/*
 * Stores a string array into the first field of the object reached through the PrimaryOwner's
 * outer reference.
 */
package app.settings.listeners;

public final class FirstListSetter extends ListSettings.ListSetter {
   public final ListSettings.PrimaryOwner owner;

   public FirstListSetter(ListSettings.PrimaryOwner owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void assign(String[] first) {
      this.owner.outer.first = first;
   }

}
