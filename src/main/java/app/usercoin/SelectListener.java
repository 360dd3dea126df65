package app.usercoin;

/**
 * The signed-in user's profile as the backend sends it (v1/login, v1/getuser), held by
 * CoinViewModel.
 */
public class SelectListener {
    public String userId;
    public String nickname;
    public String name;
    public String avatar;
    public String avatarUrl;
    public int level;
    public double revenue;
    public String email;
    public String phone;
    public String token;
    public int gender;
    public String region;
    public long createdAt;
    /** 1 once a WeChat account is bound. */
    public int bindState;
    public String shareCode;
    public boolean shareCodeEnabled;

    public boolean isBound() {
        return bindState == 1;
    }

    public boolean isLoggedIn() {
        return token != null && !token.isEmpty();
    }
}
