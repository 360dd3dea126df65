/*
 * Passes a Drawable straight through the decoding interface: handles accepts every source, and
 * decode ignores width, height and options and wraps the same Drawable in a
 * SimpleDrawableResource.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import decoder.DecodeOptions;
import decoder.ResourceDecoder;

import resource.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable>
{

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull DecodeOptions options)
    {
        return SimpleDrawableResource.wrap(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull DecodeOptions options)
    {
        return true;
    }
}
