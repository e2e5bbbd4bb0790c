// Stand-in for Glide's Transformation: changes a resource and adds itself to the cache key digest.
package load;

import android.content.Context;

import engine.Resource;

import java.security.MessageDigest;

public interface Transformation<T> {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

    void updateDigest(MessageDigest messageDigest);
}
