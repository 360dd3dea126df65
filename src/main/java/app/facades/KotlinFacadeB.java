/*
 * Kotlin multi-file facade (metadata kind 4) that exposes StringUtils2's members under this class
 * name; the private constructor blocks instantiation.
 */
package app.facades;

import app.util.StringUtils2;
import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0997/\u0a24", "\u0997/\u19b9", "\u0997/\u1188", "\u0997/\u0794"},
   d2 = {},
   k = 4,
   mv = {1, 4, 0}
)
public final class KotlinFacadeB extends StringUtils2 {
   private KotlinFacadeB() {
   }
}
