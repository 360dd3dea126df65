/*
 * Kotlin multi-file facade (metadata kind 4) exposing ModelBinder's members; cannot be
 * instantiated.
 */
package app.facades;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0997/\u37a5", "\u0997/\u0494"},
   d2 = {},
   k = 4,
   mv = {1, 4, 0}
)
public final class KotlinFacadeC extends ModelBinder {
   private KotlinFacadeC() {
   }
}
