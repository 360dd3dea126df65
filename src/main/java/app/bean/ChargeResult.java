package app.bean;

/**
 * Model of the charge/welcome reply: the recharge order with its title and amount, and the
 * popup's info (popup type, the code sent to charge/multipledo, and the button text).
 */
public class ChargeResult {
    public String orderId;
    public String title;
    public int amount;
    public Info info;

    public static class Info {
        public int type;
        public String code;
        public Button button;
    }

    public static class Button {
        public String text;
    }
}
