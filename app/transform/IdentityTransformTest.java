package app.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import engine.Resource;
import java.security.MessageDigest;
import org.junit.Test;

public class IdentityTransformTest {
    @Test
    public void returnsResourceAndAddsNothingToDigest() throws Exception {
        Resource<String> resource = new Resource<String>() {};
        assertSame(resource, new IdentityTransform<String>().transform(null, resource, 10, 20));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        IdentityTransform.INSTANCE.updateDigest(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
    }
}
