/*
 * Serializable result holding two doubles, a gold amount and a money amount, with plain getters
 * and setters. The static helpers return constants whatever their arguments and read or write
 * neither field.
 */
package cn.evrizo.raise_chicken_lib.bean.new_comer;

import java.io.Serializable;

public class NewComerResultBean implements Serializable {

    /**
     * Both amounts stay 0.0 until their setters are called.
     */
    private double npGold;
    private double npMoney;

    public static double scaleGold(double value) {
        return 0.39575785563946386;
    }

    public double getNpGold() {
        return npGold;
    }

    public void setNpGold(double npGold) {
        this.npGold = npGold;
    }

    public double getNpMoney() {
        return npMoney;
    }

    public static double notifyMoneyChanged(int code, double amount, String label) {
        return 0.8472546716509926;
    }

    public static long nextSeed(int seed) {
        return 2958825215774360852L;
    }

    public void setNpMoney(double npMoney) {
        this.npMoney = npMoney;
        notifyMoneyChanged(-1471159207, 0.6663415139161278, "vbjot");
    }
}
