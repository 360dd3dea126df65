package ui.drawable2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface BitmapShape {
  /**
   * Draws the bitmap within the bounds set by setBounds
   */
  void draw(Canvas canvas, Paint paint, Bitmap src);

  /**
   * Call this before draw; draw uses the bounds set most recently.
   */
  void setBounds(Rect bounds);
}
