/*
 * Concrete DrawableResource with a null-tolerant factory: wrap returns null for a null Drawable,
 * and the size is estimated from the intrinsic dimensions.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resource.Resource;

public final class SimpleDrawableResource extends DrawableResource<Drawable>
{
    private SimpleDrawableResource(Drawable drawable)
    {
        super(drawable);
    }

    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable)
    {
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    @Override
    public int getSize() {
        // Counts four bytes per pixel: 100 by 50 gives 20000, while a drawable reporting -1 by 10
        // gives -40, which is raised to 1.
        return Math.max(1, (drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4));
    }

    @Override
    public void recycle() {

    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass()
    {
        return (Class<Drawable>) drawable.getClass();
    }
}
