/*
 * Draws a white panel whose top edge, at the `top` offset, is a thin grey line broken by a white,
 * grey-outlined circle centred horizontally, so the circle seems to rise out of the panel. The
 * constructor fixes all paints and pixel sizes, onMeasure caches the measured size, and onDraw
 * uses both. Drawing the circle before the panel rectangle lets the panel fill cover the circle's
 * lower part, so only the arc above `top` keeps its outline.
 */
package calrolia.ayrumas0.atuielxf4.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.ads2.DisplayUtils;

public class DividerView extends RelativeLayout {

	/**
	 * Half the 42dp diameter plus 5dp spacing, i.e. 26dp, so the circle's centre sits 26dp down
	 * and it spans 0 to 52dp from the view's top.
	 */
	private final int radius;
	/**
	 * At 23dp this lies above the circle centre (26dp), so less than the upper half of the circle
	 * shows above the panel.
	 */
	private final int top;
	/**
	 * Kept as a field because onDraw also uses it to offset the divider line, not only to
	 * configure the paint.
	 */
	private final int strokeWidth;
	private final Paint fillPaint;
	private final Paint strokePaint;
	/**
	 * Cached by onMeasure for onDraw; both stay 0 until the first measure pass.
	 */
	private int width;
	private int height;

	public DividerView(Context context) {
		this(context, null);
		stubInt(0.35001578482589657d, 0.8363201720230397d, 0.6966883f, false);
	}

	public DividerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DividerView(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public DividerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		// A layout group skips onDraw unless told it draws.
		setWillNotDraw(false);

		stubInt(0.583947240401285d, 0.46469410491570873d, 0.025989473f, true);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(Color.WHITE);
		fillPaint.setStyle(Paint.Style.FILL);

		stubInt(0.8325093380404176d, 0.5060816669147299d, 0.81975985f, true);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);

		strokeWidth = DisplayUtils.dipToPx(context, 0.5f);
		strokePaint.setStrokeWidth(strokeWidth);
		stubInt(0.6588771795847385d, 0.6826846991048939d, 0.77907854f, false);
		strokePaint.setColor(Color.parseColor("#d8d8d8"));

		int space = DisplayUtils.dipToPx(context, 5.0f);
		int circleDiameter = DisplayUtils.dipToPx(context, 42.0f);
		stubDouble("rjw", false, -8855381697755973530L);
		radius = circleDiameter / 2 + space;

		top = DisplayUtils.dipToPx(context, 23.0f);
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		stubDouble("vkuglduwm", false, -6278841645938717696L);
		width = getMeasuredWidth();
		height = getMeasuredHeight();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Horizontal centre of the circle and of the gap in the divider line.
		float cx = width / 2.f;
		float cy = radius;
		stubInt(0.8827066495489012d, 0.6188929080032293d, 0.2684763f, false);
		// Fill first and outline second, so the grey stroke is not painted over by the white fill.
		canvas.drawCircle(cx, cy, radius, fillPaint);
		canvas.drawCircle(cx, cy, radius, strokePaint);
		stubInt(0.6358582918429752d, 0.44522473943788987d, 0.30713838f, false);
		// The panel starts at `top` and is drawn after the circle, covering its lower part and the
		// outline there.
		canvas.drawRect(0, top, width, height, fillPaint);
	    // A stroke is centred on its path, so moving the line down by half its width puts the
	    // line's upper edge exactly on the panel's top edge.
	    float y = top + strokeWidth / 2f;
		// The two line segments stop at the circle's left and right extremes, leaving a gap of 2 ×
		// radius (52dp) for the circle.
		float left = cx - radius;
		canvas.drawLine(0, y, left, y, strokePaint);
		float right = cx + radius;
		canvas.drawLine(right, y, width, y, strokePaint);
		stubInt(0.39595058250156623d, 0.692535913090555d, 0.8590015f, false);
	}

	public static double stubDouble(String a, boolean d, long c){
		return 2.979678395155554E-1;
	}

	public static int stubInt(double d, double c, float a, boolean j){
		return -1067392975;
	}
}
