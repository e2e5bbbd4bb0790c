package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CaseTest {
    @Test
    public void lowerCaserChangesAsciiOnly() {
        assertEquals("\u00c0bc", new LowerCaser().apply("\u00c0Bc"));
    }

    @Test
    public void upperCaseCheckerAsciiOnly() {
        UpperCaseChecker checker = new UpperCaseChecker("\u00c0Bc");
        assertEquals(false, checker.apply(0));
        assertEquals(true, checker.apply(1));
        assertEquals(false, checker.apply(2));
    }
}
