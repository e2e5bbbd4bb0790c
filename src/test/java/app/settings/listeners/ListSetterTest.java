/*
 * Checks that each of the four setters writes its array into the ListSettings wrapped by its
 * owner: First and Second into primary's first and second, Third and Fourth into secondary's.
 * assertSame shows that the array itself is stored, not a copy.
 */
package app.settings.listeners;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ListSetterTest {
    @Test
    public void settersWriteThroughTheirOwnersOuterObject() {
        ListSettings one = new ListSettings();
        ListSettings two = new ListSettings();
        ListSettings.PrimaryOwner primary = new ListSettings.PrimaryOwner(one);
        ListSettings.SecondaryOwner secondary = new ListSettings.SecondaryOwner(two);
        String[] a = {"a"}, b = {"b"}, c = {"c"}, d = {"d"};
        new FirstListSetter(primary).assign(a);
        new SecondListSetter(primary).assign(b);
        new ThirdListSetter(secondary).assign(c);
        new FourthListSetter(secondary).assign(d);
        assertSame(a, one.first);
        assertSame(b, one.second);
        assertSame(c, two.first);
        assertSame(d, two.second);
    }
}
