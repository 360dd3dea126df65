/*
 * Base resource that holds a non-null Drawable. get builds a new Drawable from the constant state
 * when one exists, so each caller gets its own instance, and returns the held one otherwise.
 */
package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import frames.FrameDrawable;

import resource.Preparable;
import resource.Resource;

import util.Checks;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Preparable
{
    public final T drawable;
    public DrawableResource(T drawable)
    {
        this.drawable = Checks.checkNotNull(drawable);
    }

    @NonNull
    @Override
    public final T get()
    {
        Drawable.ConstantState state = drawable.getConstantState();
        if(state == null) return drawable;
        return (T) state.newDrawable();
    }

    @Override
    public void prepareForDraw()
    {
        // Only bitmap-backed and frame drawables get their bitmap prepared; other types are left
        // alone.
        if(drawable instanceof BitmapDrawable)
        {
            ((BitmapDrawable)drawable).getBitmap().prepareToDraw();
        }
        else if(drawable instanceof FrameDrawable)
        {
            ((FrameDrawable)drawable).getFrameBitmap().prepareToDraw();
        }
    }
}
