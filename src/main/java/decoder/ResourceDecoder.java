package decoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import resource.Resource;

/**
 * Turns a source of type T into a resource of type Z at the wanted size.
 */
public interface ResourceDecoder<T, Z> {

    /** Whether this decoder can decode the source with these options. */
    boolean handles(@NonNull T source, @NonNull DecodeOptions options) throws IOException;

    /** The decoded resource, or null when the source could not be decoded. */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull DecodeOptions options) throws IOException;
}
