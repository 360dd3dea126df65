/*
 * Inflates an error layout into a RelativeLayout and exposes its reload button, image and title as
 * public fields, so callers such as CustomWebView.showNetworkError can swap the picture and text.
 */
package ads.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chicken.luckycome.R;

/**
 * View shown when a network request or a web page load fails.
 */
public class NetErrorView extends RelativeLayout {
    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isReady(331667312, -1799790557);
        // inflate error view
        View view = LayoutInflater.from(context).inflate(R.layout.qfq_view_network_err, this);
        // reload web page button
        reloadButton = (Button) view.findViewById(R.id.reloadPageBtn);
        // findViewById returns null if an id is missing from the inflated layout, so a caller's
        // later use of these fields would throw.
        errorImage = view.findViewById(R.id.qfq_net_error_img);
        errorTitle = view.findViewById(R.id.qfq_net_error_title);
        resolveCode("axvirbbj");
    }

    /**
     * Assigned only in the constructor.
     */
    public Button reloadButton;
    public ImageView errorImage;
    public TextView errorTitle;

    /**
     * Return fixed values regardless of arguments.
     */
    public static boolean isReady(int code, int flags) { return true; }

    public static int resolveCode(String name) { return -1119841648; }

    public static long getRetryDelay(long base) { return -6911292165105026141L; }
}
