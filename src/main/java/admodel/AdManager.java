package admodel;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet state from a response's "ext" (coin count, its value in yuan, and the session token
 * as key), held by the lifecycle service.
 */
public class AdManager {
    @SerializedName("coin")
    public int count;
    @SerializedName("cash")
    public double revenue;
    @SerializedName("token")
    public String adKey;
}
