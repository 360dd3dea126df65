/*
 * Serializable tree of data. IndexDataBean holds a ChickBean and a list of DrawlistBean entries.
 * ChickBean holds weight, feed and award figures plus an AddtiondrawBean and its own nested
 * AnswerBean. AddtiondrawBean holds a MinidrawBean, which in turn holds an AdditionalBean and a
 * DrawtypesupportBean. Data moves only through getters and setters. Many setters also call a
 * static helper that returns a constant or does nothing, so the helpers never alter the tree.
 * toString output covers chick and drawlist.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class IndexDataBean implements Serializable {

    /**
     * Returns the same constant for any key.
     */
    public static float computeChickWeight(long key) {
        return 0.59705687F;
    }

    public static long computeDrawKey(String prefix, float postfix) {
        return 8041760510907816932L;
    }

    private ChickBean chick;
    private List<DrawlistBean> drawlist;

    public ChickBean getChick() {
        return chick;
    }

    public List<DrawlistBean> getDrawlist() {
        return drawlist;
    }

    public void setChick(ChickBean chick) {
        this.chick = chick;
        // The float from computeChickWeight is discarded, and the chick's own weight field is not
        // touched.
        computeChickWeight(7419630961978410506L);
    }

    public void setDrawlist(List<DrawlistBean> drawlist) {
        this.drawlist = drawlist;
        computeDrawKey("tbnhehb", 0.9786938F);
    }

    /**
     * Concatenation calls chick.toString() and the list's toString, which for the usual List
     * implementations calls DrawlistBean.toString on each element. A null chick or drawlist prints
     * as null.
     */
    @Override
    public String toString() {
        return "IndexDataBean{" +
                "chick=" + chick +
                ", drawlist=" + drawlist +
                '}';
    }

    /**
     * One draw-list entry made of an int money amount and three strings: nickname, pic and text,
     * all independent of each other.
     */
    public static class DrawlistBean implements Serializable {

        /**
         * Ignores all four arguments and returns a fixed long. The three string setters each call
         * it with different arguments and discard the result.
         */
        public static long computeDrawSeed(boolean state, String type, float rate, int count) {
            return -6708387946000834726L;
        }

        private int money;
        private String nickname;
        private String pic;
        private String text;

        public int getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPic() {
            return pic;
        }

        public String getText() {
            return text;
        }

        /**
         * money is stored without a range check, as is every field set in this class.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
            computeDrawSeed(true, "xkjhovvdql", 0.17871034F, 1638439700);
        }

        public void setPic(String pic) {
            this.pic = pic;
            computeDrawSeed(true, "erxoveo", 0.52093023F, 42334454);
        }

        public void setText(String text) {
            this.text = text;
            computeDrawSeed(true, "nlguo", 0.5531063F, 1045617516);
        }

        /**
         * Prints pic, money, text and nickname in that order, wrapping strings in single quotes,
         * so a null string shows as 'null'.
         */
        @Override
        public String toString() {
            return "DrawlistBean{" +
                    "pic='" + pic + '\'' +
                    ", money=" + money +
                    ", text='" + text + '\'' +
                    ", nickname='" + nickname + '\'' +
                    '}';
        }
    }

    /**
     * Chick state: weight as a double, awardweight and feed as ints, an isaward flag, plus nested
     * addtiondraw and answer objects.
     */
    public static class ChickBean implements Serializable {

        /**
         * Empty body, so the four setters that call it only store their field.
         */
        public static void notifyChickChange(double rate, String pattern, float level) {}

        public static String formatChickState(boolean level, float seed, long position) {
            return "gguvpr";
        }

        private AddtiondrawBean addtiondraw;
        /**
         * Inside ChickBean, the simple name AnswerBean resolves to the nested ChickBean.AnswerBean
         * holding remain and freezeseconds, not the top-level bean.AnswerBean with its question
         * list.
         */
        private AnswerBean answer;
        private int awardweight;
        private int feed;
        private boolean isaward;
        private double weight;

        public AddtiondrawBean getAddtiondraw() {
            return addtiondraw;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        public int getAwardweight() {
            return awardweight;
        }

        public int getFeed() {
            return feed;
        }

        public double getWeight() {
            return weight;
        }

        public boolean isIsaward() {
            return isaward;
        }

        public void setAddtiondraw(AddtiondrawBean addtiondraw) {
            this.addtiondraw = addtiondraw;
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
            notifyChickChange(0.02287750792445975, "ikbybw", 0.8286947F);
        }

        public void setAwardweight(int awardweight) {
            this.awardweight = awardweight;
            notifyChickChange(0.4465585274951256, "wqyn", 0.9043686F);
        }

        public void setFeed(int feed) {
            this.feed = feed;
            // formatChickState returns a fixed string that is dropped, so setFeed only stores the
            // value.
            formatChickState(true, 0.28459495F, -2685540501866601756L);
        }

        public void setIsaward(boolean isaward) {
            this.isaward = isaward;
            notifyChickChange(0.7405556557257157, "ofjwenqnno", 0.31927508F);
        }

        public void setWeight(double weight) {
            this.weight = weight;
            notifyChickChange(0.26345830654950575, "wtqgy", 0.67902344F);
        }

        /**
         * Lists weight, isaward, awardweight and feed but leaves out addtiondraw and answer, so
         * two chicks differing only in those print the same.
         */
        @Override
        public String toString() {
            return "ChickBean{" +
                    "weight=" + weight +
                    ", isaward=" + isaward +
                    ", awardweight=" + awardweight +
                    ", feed=" + feed +
                    '}';
        }

        /**
         * Holds a remain count and a MinidrawBean. No setter links this remain to the
         * MinidrawBean's own remain field, so the two counts can differ.
         */
        public static class AddtiondrawBean implements Serializable {

            public static int computeAddtionCode(String type) {
                return -361466344;
            }

            public static float computeAddRatio(float percent, long randYear) {
                return 0.35786605F;
            }

            private MinidrawBean minidraw;
            private int remain;

            public MinidrawBean getMinidraw() {
                return minidraw;
            }

            public int getRemain() {
                return remain;
            }

            public void setMinidraw(MinidrawBean minidraw) {
                this.minidraw = minidraw;
            }

            public void setRemain(int remain) {
                this.remain = remain;
                // computeAddRatio returns a constant that is not kept, so remain is stored exactly
                // as passed, including zero or negative values.
                computeAddRatio(0.10120839F, -281591558350382095L);
            }

            /**
             * Holds coin, locked, remain and text values plus AdditionalBean and
             * DrawtypesupportBean children. The coin, drawtypesupport, locked and remain setters
             * also call markMiniDirty.
             */
            public static class MinidrawBean implements Serializable {

                /**
                 * Ignores rate and always returns false. The four setters that call it discard the
                 * result, so calling it changes no field.
                 */
                public static boolean markMiniDirty(float rate) {
                    return false;
                }

                public static String formatMiniLabel(boolean flag) {
                    return "vybp";
                }

                public static int computeMiniCode(double rate, String label, long seed, boolean flag) {
                    return -1393090210;
                }

                public static double computeMiniRatio(double base, double scale, float seed) {
                    return 0.2527410660556825;
                }

                public static boolean checkMiniState(long seed, boolean first, boolean second, String label) {
                    return false;
                }

                private AdditionalBean additional;
                private int coin;
                private DrawtypesupportBean drawtypesupport;
                private int locked;
                private int remain;
                private String text;

                public AdditionalBean getAdditional() {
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

                public void setAdditional(AdditionalBean additional) {
                    this.additional = additional;
                }

                public void setCoin(int coin) {
                    this.coin = coin;
                    markMiniDirty(0.26505697F);
                }

                public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
                    this.drawtypesupport = drawtypesupport;
                    markMiniDirty(0.7453468F);
                }

                public void setLocked(int locked) {
                    this.locked = locked;
                    markMiniDirty(0.6912852F);
                }

                public void setRemain(int remain) {
                    this.remain = remain;
                    markMiniDirty(0.4573562F);
                }

                public void setText(String text) {
                    this.text = text;
                }

                /**
                 * Single int flag with a plain getter and setter. computeAdditionalKey ignores its
                 * arguments and returns a constant.
                 */
                public static class AdditionalBean implements Serializable {

                    public static long computeAdditionalKey(double v1, long v2, boolean flag, String base) {
                        return -2481170514892864299L;
                    }

                    private int flag;

                    public int getFlag() {
                        return flag;
                    }

                    public void setFlag(int flag) {
                        this.flag = flag;
                    }
                }

                /**
                 * Two boolean flags, weixin and zhifubao, both false until set.
                 */
                public static class DrawtypesupportBean implements Serializable {

                    public static boolean checkSupportEnabled(int num, double rate, String type) {
                        return false;
                    }

                    public static String formatSupportLabel(int num, String incr, int hashCode) {
                        return "lxvr";
                    }

                    public static double computeSupportRatio(long a, double v2, int seed, boolean flag) {
                        return 0.5299397692569159;
                    }

                    private boolean weixin;
                    private boolean zhifubao;

                    public boolean isWeixin() {
                        return weixin;
                    }

                    public boolean isZhifubao() {
                        return zhifubao;
                    }

                    /**
                     * formatSupportLabel returns a fixed string that is discarded, so the weixin
                     * flag is stored as passed.
                     */
                    public void setWeixin(boolean weixin) {
                        this.weixin = weixin;
                        formatSupportLabel(248010018, "ywqyeags", -1130168689);
                    }

                    public void setZhifubao(boolean zhifubao) {
                        this.zhifubao = zhifubao;
                        // computeSupportRatio likewise returns a constant that is dropped.
                        computeSupportRatio(913724794485552215L, 0.3516905666382063, -1717830824, false);
                    }
                }
            }
        }

        /**
         * Carries remain and freezeseconds counts. Its five static helpers return constants or do
         * nothing, and none of them writes to these fields.
         */
        public static class AnswerBean implements Serializable {

            public static String formatRemainLabel(String refStr, int uniqueDigit, boolean isCache) {
                return "mqy";
            }

            public static long computeAnswerToken(String token, int position, float baseBits) {
                return -2866719541798364457L;
            }

            public static void logAnswerEvent(String local) {}

            public static void clearAnswerFlag(boolean isReset) {}

            public static int computeAnswerScore(String base, boolean flag, float seed) {
                return -1424418568;
            }

            private int freezeseconds;
            private int remain;

            public int getFreezeseconds() {
                return freezeseconds;
            }

            public int getRemain() {
                return remain;
            }

            public void setFreezeseconds(int freezeseconds) {
                this.freezeseconds = freezeseconds;
            }

            /**
             * formatRemainLabel ignores its arguments. remain is stored as passed, with no check
             * against freezeseconds.
             */
            public void setRemain(int remain) {
                this.remain = remain;
                formatRemainLabel("iqgjx", 636702778, false);
            }
        }
    }
}
