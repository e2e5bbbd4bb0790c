package app.observable;

import static org.junit.Assert.assertEquals;

import kotlin.reflect.KProperty;
import org.junit.Test;

public class ObservableValueTest {
    @Test
    public void beforeChangeSeesOldValue() {
        Object[] seen = new Object[1];
        ObservableValue<String> observable = new ObservableValue<String>("old") {
            @Override
            public void beforeChange(KProperty property) {
                seen[0] = value;
            }
        };
        observable.setValue(null, "new");
        assertEquals("old", seen[0]);
        assertEquals("new", observable.getValue(null));
    }
}
