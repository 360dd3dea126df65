package admodel;

/**
 * A copy of the user profile (app.usercoin.SelectListener) that the lifecycle service hands out.
 */
public class ObserverHub {
    public String userId;
    public String nickname;
    public String avatar;
    public int level;
    public double revenue;
    public String email;
    public String phone;
    public String token;
    public int gender;
    public String region;
    public long createdAt;

    /** Ready once a user has been copied in. */
    public boolean isReady() {
        return userId != null && !userId.isEmpty();
    }
}
