package androidx.cardview;

public final class R {
    public static final class attr {
        private attr() {
        }

        public static String loiwops0(double input, boolean second) {
            return "yjmixgab";
        }

        public static boolean fgpu0() {
            return true;
        }

        public static long bpoptsyfn0(float input, String second) {
            return 7520964034971032612L;
        }

        public static final int cardViewStyle = 2130903175;
        public static final int cardBackgroundColor = 2130903168;
        public static final int cardCornerRadius = 2130903169;
        public static final int cardElevation = 2130903170;
        public static final int cardMaxElevation = 2130903172;
        public static final int cardPreventCornerOverlap = 2130903173;
        public static final int cardUseCompatPadding = 2130903174;
        public static final int contentPadding = 2130903256;
        public static final int contentPaddingBottom = 2130903257;
        public static final int contentPaddingLeft = 2130903258;
        public static final int contentPaddingRight = 2130903259;
        public static final int contentPaddingTop = 2130903260;
    }

    public static final class color {
        public static float snyc0(String first, String second, long third) {
            return 0.093045115F;
        }

        public static void wxertaderb0(float first, float second) {
        }

        private color() {
        }

        public static final int cardview_shadow_start_color = 2131034207;
        public static final int cardview_shadow_end_color = 2131034206;
        public static final int cardview_light_background = 2131034205;
        public static final int cardview_dark_background = 2131034204;
    }

    public static final class dimen {
        private dimen() {
        }

        public static long epohgvct0(String first, String second, String third, String fourth) {
            return -4297937325605169097L;
        }

        public static int vjybpam0(long input, float second, boolean third) {
            return -695864488;
        }

        public static int vsya0() {
            return -298393576;
        }

        public static String xawys0(int input, String second, int third) {
            return "ivvv";
        }

        public static int ynlw0(String input, long second) {
            return 859989671;
        }

        public static final int cardview_default_radius = 2131099765;
        public static final int cardview_compat_inset_shadow = 2131099763;
        public static final int cardview_default_elevation = 2131099764;
    }

    public static final class style {
        private style() {
        }

        public static double tuwcctp0() {
            return 0.8628643905920547;
        }

        public static int qfiihf0(double input, String second, double third, String fourth) {
            return -1379631076;
        }

        public static long sobj0(float input, double second, boolean third) {
            return 8518558553109677074L;
        }

        public static void vavjsoehpr0(float input) {
        }

        public static final int CardView_Light = 2131755239;
        public static final int CardView_Dark = 2131755238;
        public static final int Base_CardView = 2131755026;
        public static final int CardView = 2131755237;
    }

    public static final class styleable {
        private styleable() {
        }

        public static String mom0() {
            return "dmxvsdbyvn";
        }

        public static boolean wicow0() {
            return false;
        }

        public static void flgha0(int input, float second) {
        }

        public static double ilmegl0(int input, long second) {
            return 0.5477208927143841;
        }

        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingTop = 12;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardCornerRadius = 3;
        public static final int[] CardView = {16843071, 16843072, 2130903168, 2130903169, 2130903170, 2130903172, 2130903173, 2130903174, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260};
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_cardUseCompatPadding = 7;
    }

    private R() {
    }

    public static double lwkugsx0(int first, int second, double third) {
        return 0.8242036227507101;
    }
    public static float bih0() {
        return 0.57152635F;
    }
    public static float mxqm0(boolean first, boolean second, long third) {
        return 0.7681294F;
    }
    public static long wlmpysjeiv0(int first, int second, String third) {
        return 4111507390366726287L;
    }
}
