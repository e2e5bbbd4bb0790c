package app.settings.listeners;

/**
 * Holds two string lists. Its owners hand it to the list setters, and each setter replaces one of
 * the lists.
 */
public final class ListSettings {
   public String[] first;
   public String[] second;

   public abstract static class ListSetter {
      public abstract void assign(String[] values);
   }

   public static final class PrimaryOwner {
      public final ListSettings outer;

      public PrimaryOwner(ListSettings outer) {
         this.outer = outer;
      }
   }

   public static final class SecondaryOwner {
      public final ListSettings outer;

      public SecondaryOwner(ListSettings outer) {
         this.outer = outer;
      }
   }
}
