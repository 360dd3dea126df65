package resource;

import androidx.annotation.NonNull;

/**
 * A loaded resource held by the image cache: the object itself, its class and its size in bytes,
 * and a way to give back what it holds once nobody uses it.
 */
public interface Resource<Z> {

    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    /** Size in bytes, used to weigh the resource in the cache. */
    int getSize();

    /** Releases what the resource holds; it must not be used afterwards. */
    void recycle();
}
