/*
 * Kotlin multi-file facade (metadata kind 4) exposing FacadeBaseA's members; cannot be
 * instantiated.
 */
package app.facades;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0997/\u3e48", "\u0997/\u1137"},
   d2 = {},
   k = 4,
   mv = {1, 4, 0}
)
public final class KotlinFacadeA extends FacadeBaseA {
   private KotlinFacadeA() {
   }
}
