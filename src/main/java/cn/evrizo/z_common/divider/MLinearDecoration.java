/*
 * Offsets the items of a single-row or single-column RecyclerView list by spacing. With
 * includeEdge each item gets spacing on both cross-axis sides and after itself, and the first item
 * also gets it before itself; without it only the gap after each item but the last is set.
 * Orientation values other than HORIZONTAL and VERTICAL leave the offsets untouched.
 */
package cn.evrizo.z_common.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MLinearDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private boolean includeEdge;
    private int spacing;
    private int orientation;

    public MLinearDecoration(int spacing, int orientation, boolean includeEdge) {
        this.spacing = spacing;
        this.orientation = orientation;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The parent must have an adapter, because its count identifies the last item, which gets
        // no trailing gap when includeEdge is off.
        int itemCount = parent.getAdapter().getItemCount();

        if (includeEdge){
            if (orientation==HORIZONTAL){
                outRect.right = spacing;
                outRect.bottom = spacing;
                outRect.top = spacing;
                // Only position 0 gets the leading gap, since every other item's leading gap is
                // the previous item's trailing spacing.
                if (position==0){
                    outRect.left = spacing;
                }
            }else if (orientation==VERTICAL){
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.bottom = spacing;
                if (position==0){
                    outRect.top = spacing;
                }
            }
        }else{
            if (orientation==HORIZONTAL){
                if (position != itemCount - 1) {
                    outRect.right = spacing;
                }
            }else if (orientation==VERTICAL){
                if (position != itemCount - 1) {
                    outRect.bottom = spacing;
                }
            }
        }
    }
}
