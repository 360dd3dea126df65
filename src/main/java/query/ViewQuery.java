package query;

import android.content.Context;

/**
 * The plain view query.
 */
public class ViewQuery extends BaseViewQuery<ViewQuery> {

    public ViewQuery(Context context) {
        super(context);
    }
}
