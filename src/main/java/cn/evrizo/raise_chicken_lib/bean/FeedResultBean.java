/*
 * Serializable pair of weight values, weight and addweight. Each setter stores its value and then
 * calls logWeightRatio, whose body is empty, so nothing else happens.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class FeedResultBean implements Serializable {

    public static void logWeightRatio(float ratio) {}

    private double addweight;
    private double weight;

    public double getAddweight() {
        return addweight;
    }

    public double getWeight() {
        return weight;
    }

    public void setAddweight(double addweight) {
        this.addweight = addweight;
        logWeightRatio(0.74441373F);
    }

    public void setWeight(double weight) {
        this.weight = weight;
        logWeightRatio(0.51358104F);
    }
}
