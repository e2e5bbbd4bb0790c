/*
 * A transformation that returns the given resource unchanged whatever size is requested, and adds
 * no bytes to the digest; one shared instance is used for every type.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import engine.Resource;

import load.Transformation;

public final class IdentityTransform<T> implements Transformation<T> {

    public static final IdentityTransform INSTANCE = new IdentityTransform<>();

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {}

}
