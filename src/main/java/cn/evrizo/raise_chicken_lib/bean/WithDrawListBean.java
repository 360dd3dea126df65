/*
 * Holds a withdrawal listing. list carries the options, each with text, coin, remain and locked
 * counts, a flag holder and supported draw types. bind holds two int account fields, and
 * memberinfomation holds an image string and a nickname. first is an int, and additional groups
 * coin, feed, weight, award, answer and a nested per-withdrawal option. Every nested type is a
 * static Serializable holder filled through setters, and nothing is derived or checked, so ints
 * may be negative and references null. Setters that call a static helper afterwards keep only the
 * assigned value, because each helper shown returns a constant or has an empty body.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class WithDrawListBean implements Serializable {

    private AdditionalBean additional;
    private BindBean bind;
    /**
     * first is an int, not a boolean. No value has a special meaning in this class, and an unset
     * first reads as 0.
     */
    private int first;
    /**
     * The list is stored by reference as given, so edits through the caller's list are visible
     * through getList.
     */
    private List<ListBean> list;
    private MemberinfomationBean memberinfomation;

    public AdditionalBean getAdditional() {
        return additional;
    }

    public BindBean getBind() {
        return bind;
    }

    public int getFirst() {
        return first;
    }

    public List<ListBean> getList() {
        return list;
    }

    public MemberinfomationBean getMemberinfomation() {
        return memberinfomation;
    }

    public void setAdditional(AdditionalBean additional) {
        this.additional = additional;
        // computeWithdrawRatio ignores both seeds and returns one constant. The four setters that
        // call it therefore differ only in the field they assign.
        computeWithdrawRatio(-1572866796892152085L, 1586723386611120391L);
    }

    public void setBind(BindBean bind) {
        this.bind = bind;
        computeWithdrawRatio(7626848328302584353L, -4651674237037969997L);
    }

    public void setFirst(int first) {
        this.first = first;
        computeWithdrawRatio(-6863980323098388937L, -5376343784569514554L);
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMemberinfomation(MemberinfomationBean memberinfomation) {
        this.memberinfomation = memberinfomation;
        computeWithdrawRatio(5165497948808978110L, -7413209286845304332L);
    }

    /**
     * One withdrawal option. Its four ints default to 0, and its two references default to null,
     * until set.
     */
    public static class ListBean implements Serializable {

        private String text;
        private int coin;
        /**
         * AdditionalBeanX carries only a flag string. It is a separate type from the outer
         * AdditionalBean, so an AdditionalBean cannot be stored here.
         */
        private AdditionalBeanX additional;
        /**
         * This is ListBean.DrawtypesupportBean. PerWithDrawBean.DrawtypesupportBean is a different
         * class with the same fields, and values of one type cannot be assigned to the other.
         */
        private DrawtypesupportBean drawtypesupport;
        private int remain;
        private int locked;

        public AdditionalBeanX getAdditional() {
            return additional;
        }

        public int getCoin() {
            return coin;
        }

        public DrawtypesupportBean getDrawtypesupport() {
            return drawtypesupport;
        }

        public int getLocked() {
            return locked;
        }

        public int getRemain() {
            return remain;
        }

        public String getText() {
            return text;
        }

        public void setAdditional(AdditionalBeanX additional) {
            this.additional = additional;
            computeRemainRatio(7340001582241253047L, 0.8649849501555625);
        }

        public void setCoin(int coin) {
            this.coin = coin;
            // coin keeps the value passed in. defaultCoinValue reads and writes no field and
            // returns the same negative constant each time.
            defaultCoinValue();
        }

        public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
            this.drawtypesupport = drawtypesupport;
            computeRemainRatio(-7680717998038573243L, 0.030108051141433112);
        }

        public void setLocked(int locked) {
            this.locked = locked;
            computeRemainRatio(-2605520282236132104L, 0.9713898070417699);
        }

        public void setRemain(int remain) {
            this.remain = remain;
            // computeRemainRatio is called from four setters with different seeds and ratios. It
            // returns the same double for all of them, so none of these setters changes anything
            // but its own field.
            computeRemainRatio(-8959919958561027644L, 0.8433016665743563);
        }

        public void setText(String text) {
            this.text = text;
            defaultCoinValue();
        }

        /**
         * Holds a single flag string that may be null, with no format enforced.
         */
        public static class AdditionalBeanX implements Serializable {

            private String flag;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
                // buildFlagCode returns one fixed int whatever its four arguments are, so flag is
                // stored exactly as passed.
                buildFlagCode(true, 0.00337757545232642, true, 0.6548967f);
            }

            /**
             * No argument is read, and the answer is false even for a non-null key.
             */
            public static boolean isFlagValid(String key, float scale, boolean enabled) {
                return false;
            }

            public static int buildFlagCode(boolean enabled, double ratio, boolean enabled2, float scale) {
                return -577412312;
            }

            public static double computeFlagWeight(boolean enabled) {
                return 0.7162143794855644;
            }

            public static String buildFlagText(boolean enabled, int count, String key, double ratio) {
                return "msdkrds";
            }

            public static float defaultFlagScore() {
                return 0.9549791f;
            }
        }

        /**
         * The two booleans are independent and both start false. Neither setter clears the other,
         * so both can be true at once.
         */
        public static class DrawtypesupportBean implements Serializable {

            private boolean zhifubao;
            private boolean weixin;

            public boolean isWeixin() {
                return weixin;
            }

            public boolean isZhifubao() {
                return zhifubao;
            }

            public void setWeixin(boolean weixin) {
                this.weixin = weixin;
            }

            public void setZhifubao(boolean zhifubao) {
                this.zhifubao = zhifubao;
                // supportFlagCode takes no input and returns a fixed int. setWeixin has no such
                // call, and both setters store their flag the same way.
                supportFlagCode();
            }

            public static int defaultSupportCode() {
                return 1883666387;
            }

            public static int supportFlagCode() {
                return 840058667;
            }
        }

        /**
         * scale and ratio are ignored, so the same positive int comes back for any input.
         */
        public static int computeCoinLimit(float scale, double ratio) {
            return 29082846;
        }

        public static double computeRemainRatio(long seed, double ratio) {
            return 0.9033307700966627;
        }

        public static int defaultCoinValue() {
            return -356735;
        }

        /**
         * None of the four arguments is read, so the result is false even when both counts are
         * nonzero.
         */
        public static boolean isLockedState(double ratio, float scale, int count, int count2) {
            return false;
        }
    }

    /**
     * Pairs an image string with a nickname. Both stay null until set, and neither is checked for
     * format or emptiness.
     */
    public static class MemberinfomationBean implements Serializable {

        private String img;
        private String nickname;

        public String getImg() {
            return img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setImg(String img) {
            this.img = img;
            // computeAvatarScale reads none of its four arguments and returns a constant, so img
            // is stored unchanged.
            computeAvatarScale(0.5117136482851824, 0.43784808698438116, "qvvnarqbp", 0.9109107562057753);
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
            // refreshNicknameState has an empty body, so assigning nickname is this setter's whole
            // effect.
            refreshNicknameState(false);
        }

        public static void refreshNicknameState(boolean enabled) {
        }

        public static float computeAvatarScale(double scale, double ratio, String key, double ratio2) {
            return 0.21617246f;
        }
    }

    /**
     * alipay and wechat are ints, not booleans, and both read as 0 until set. setAlipay calls
     * defaultAlipayScale, which returns a constant; setWechat calls nothing.
     */
    public static class BindBean implements Serializable {

        private int alipay;
        private int wechat;

        public int getAlipay() {
            return alipay;
        }

        public int getWechat() {
            return wechat;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
            defaultAlipayScale();
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }

        public static float defaultAlipayScale() {
            return 0.34213018f;
        }

        /**
         * Both seeds and the flag are ignored, so every call gives the same ratio.
         */
        public static double computeBindRatio(long seed, long seed2, boolean enabled) {
            return 0.2734116549337928;
        }
    }

    /**
     * weight is a double while coin, feed and awardweight are ints. answer and perwithdraw stay
     * null until set, and the two booleans stay false.
     */
    public static class AdditionalBean implements Serializable {

        private AnswerBean answer;
        private PerWithDrawBean perwithdraw;
        private boolean isnewmember;
        private int coin;
        private int feed;
        private double weight;
        private boolean isaward;
        private int awardweight;

        public AnswerBean getAnswer() {
            return answer;
        }

        public int getAwardweight() {
            return awardweight;
        }

        public int getCoin() {
            return coin;
        }

        public int getFeed() {
            return feed;
        }

        public PerWithDrawBean getPerwithdraw() {
            return perwithdraw;
        }

        public double getWeight() {
            return weight;
        }

        public boolean isIsaward() {
            return isaward;
        }

        public boolean isIsnewmember() {
            return isnewmember;
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
        }

        public void setAwardweight(int awardweight) {
            this.awardweight = awardweight;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setFeed(int feed) {
            this.feed = feed;
        }

        public void setIsaward(boolean isaward) {
            this.isaward = isaward;
            // computeAwardSeed returns one fixed long for any seed and scale. setIsaward,
            // setIsnewmember, setPerwithdraw and setWeight therefore only store their value.
            computeAwardSeed(-4179103463174477295L, 0.5720079F);
        }

        public void setIsnewmember(boolean isnewmember) {
            this.isnewmember = isnewmember;
            computeAwardSeed(-8449731304357392915L, 0.05571121F);
        }

        public void setPerwithdraw(PerWithDrawBean perwithdraw) {
            this.perwithdraw = perwithdraw;
            computeAwardSeed(-9011427296414456978L, 0.90170866F);
        }

        public void setWeight(double weight) {
            this.weight = weight;
            computeAwardSeed(728359542771598200L, 0.85353935F);
        }

        /**
         * Holds one int seconds value, which defaults to 0. No sign or range is enforced.
         */
        public static class AnswerBean implements Serializable {

            private int seconds;

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
                // isAnswerCorrect returns true for any arguments, and seconds keeps the value
                // given.
                isAnswerCorrect(0.2548453173181826, false, 0.23602102597778474, -4620439856078791300L);
            }

            public static boolean isAnswerCorrect(double ratio, boolean enabled, double ratio2, long seed) {
                return true;
            }

            public static void resetAnswerState() {
            }

            public static double defaultAnswerWeight() {
                return 0.7525141699967829;
            }
        }

        /**
         * Has the same shape as ListBean except that text is an Object and additional is a
         * PerAdditionalBean. Its drawtypesupport also uses this class's own DrawtypesupportBean.
         */
        public static class PerWithDrawBean implements Serializable {

            /**
             * Typed as Object, so any value, such as a String or a number, may be stored. Callers
             * must check the runtime type before casting the result of getText.
             */
            private Object text;
            private int coin;
            private int remain;
            private PerAdditionalBean additional;
            private int locked;
            private DrawtypesupportBean drawtypesupport;

            public PerAdditionalBean getAdditional() {
                return additional;
            }

            public int getCoin() {
                return coin;
            }

            public DrawtypesupportBean getDrawtypesupport() {
                return drawtypesupport;
            }

            public int getLocked() {
                return locked;
            }

            public int getRemain() {
                return remain;
            }

            public Object getText() {
                return text;
            }

            public void setAdditional(PerAdditionalBean additional) {
                this.additional = additional;
                // validatePerValue returns true for any ratio, so neither additional nor coin is
                // rejected here.
                validatePerValue(0.3350236919702707);
            }

            public void setCoin(int coin) {
                this.coin = coin;
                validatePerValue(0.5654624011505287);
            }

            public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
                this.drawtypesupport = drawtypesupport;
                // isPerChanged takes no input and returns false each time. setRemain and setText
                // call it too, and all three fields are stored as passed.
                isPerChanged();
            }

            public void setLocked(int locked) {
                this.locked = locked;
                // computeLockedRatio returns a constant, so locked keeps whatever int was passed,
                // including negative values.
                computeLockedRatio();
            }

            public void setRemain(int remain) {
                this.remain = remain;
                isPerChanged();
            }

            public void setText(Object text) {
                this.text = text;
                isPerChanged();
            }

            /**
             * Unlike AdditionalBeanX, this type adds an int endseconds to the flag string. Both
             * fields are set independently.
             */
            public static class PerAdditionalBean implements Serializable {

                private String flag;
                private int endseconds;

                public int getEndseconds() {
                    return endseconds;
                }

                public String getFlag() {
                    return flag;
                }

                public void setEndseconds(int endseconds) {
                    this.endseconds = endseconds;
                    // buildEndLabel returns a fixed string and takes no input, so endseconds is
                    // stored unchanged.
                    buildEndLabel();
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public static String buildEndLabel() {
                    return "mdfr";
                }

                public static void recordFlagState(String key, boolean enabled, double ratio) {
                }

                /**
                 * The seed and ratio are not read, so the result is true for any input.
                 */
                public static boolean isEndReached(long seed, double ratio) {
                    return true;
                }

                /**
                 * None of the three arguments is read, and the result is false in every case.
                 */
                public static boolean isFlagMatched(int count, float scale, double ratio) {
                    return false;
                }

                public static int defaultEndCode() {
                    return -213224014;
                }
            }

            /**
             * This is a separate class from ListBean.DrawtypesupportBean despite its identical
             * fields. Neither of its setters calls a helper.
             */
            public static class DrawtypesupportBean implements Serializable {

                private boolean zhifubao;
                private boolean weixin;

                public boolean isWeixin() {
                    return weixin;
                }

                public boolean isZhifubao() {
                    return zhifubao;
                }

                public void setWeixin(boolean weixin) {
                    this.weixin = weixin;
                }

                public void setZhifubao(boolean zhifubao) {
                    this.zhifubao = zhifubao;
                }

                /**
                 * None of scale, seed or count is read, so one constant ratio is returned for any
                 * arguments.
                 */
                public static double computeSupportRatio(float scale, long seed, int count) {
                    return 0.12227021623369827;
                }
            }

            public static float defaultPerRatio() {
                return 0.7113516f;
            }

            public static float computeLockedRatio() {
                return 0.4610229f;
            }

            public static boolean isPerChanged() {
                return false;
            }

            public static boolean validatePerValue(double ratio) {
                return true;
            }

            /**
             * Both arguments are ignored, and the same string is returned on every call.
             */
            public static String buildPerTag(int count, long seed) {
                return "whacstixjb";
            }
        }

        /**
         * Used by four AdditionalBean setters; the returned long is the same for every seed and
         * scale.
         */
        public static long computeAwardSeed(long seed, float scale) {
            return 285349873061739703L;
        }
    }

    /**
     * Neither seed is read; each of the four callers in the outer class gets the same double.
     */
    public static double computeWithdrawRatio(long seed, long seed2) {
        return 0.9907449786870374;
    }
}
