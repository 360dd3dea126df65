/*
 * Kotlin multi-file facade (metadata kind 4) exposing FacadeBaseB's members; cannot be
 * instantiated.
 */
package app.facades;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0997/\u1c19", "\u0997/\u1151"},
   d2 = {},
   k = 4,
   mv = {1, 4, 0}
)
public final class KotlinFacadeD extends FacadeBaseB {
   private KotlinFacadeD() {
   }
}
