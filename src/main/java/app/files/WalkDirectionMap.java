/*
 * Maps each Kotlin FileWalkDirection ordinal to a case number, TOP_DOWN to 1 and BOTTOM_UP to 2,
 * so a switch can branch on a stable int. Ordinals that are not listed stay 0.
 */
package app.files;

import kotlin.Metadata;

import kotlin.io.FileWalkDirection;

@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 4, 0}
)
public final class WalkDirectionMap {
    public static final int[] $SwitchMap$kotlin$io$FileWalkDirection = new int[FileWalkDirection.values().length];

    static {
        $SwitchMap$kotlin$io$FileWalkDirection[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
        $SwitchMap$kotlin$io$FileWalkDirection[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
    }
}
