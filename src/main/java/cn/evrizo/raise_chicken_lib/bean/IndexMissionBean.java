/*
 * Serializable mission record whose getStatus derives a status code from type, minCoin,
 * awardWeight, currentCoin, currentWeight, remain and freezeseconds, overwriting the stored status
 * field as it goes. Callers should set those inputs before reading the status. setStatus only
 * supplies the value returned when type is neither 1 nor 2. The other setters just store values
 * and call static helpers that return constants or do nothing.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class IndexMissionBean implements Serializable {

    public static float computeMissionRatio(float rate, boolean isEnd, boolean isFlag, boolean status) {
        return 0.15952754F;
    }

    public static int computeMissionRemain(boolean isRef, int isCons) {
        return 1478429162;
    }

    public static float computeMissionWeight(long key, int fres) {
        return 0.9846537F;
    }

    public static long computeMissionKey(int time, int key, double tmp, String level) {
        return 1676924184317101509L;
    }

    public static void logMissionProgress(double step, long id) {}

    private int awardWeight;
    private int currentCoin;
    private double currentWeight;
    private int freezeseconds;
    private int minCoin;
    private int remain;
    private int resIcon;
    private int status;
    private int type;

    public int getAwardWeight() {
        return awardWeight;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getMinCoin() {
        return minCoin;
    }

    public int getRemain() {
        return remain;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getStatus() {
        // Type 1 uses a coin goal when minCoin is positive, otherwise a weight goal when
        // awardWeight is positive, otherwise status 3.
        if(type == 1){
            if(minCoin > 0){
                logMissionProgress(0.688452214342645,-2171305003845658204L);
                // remain first sets 1 or 3, then reaching the coin goal overrides it with 4. For
                // example, minCoin 50, currentCoin 60 and remain 0 gives 3, then 4.
                if((remain) > 0){
                    status = 1;
                }else{
                    status = 3;
                }
                logMissionProgress(0.7639469234922007,8052847946664355730L);
                if(currentCoin>=minCoin){
                    status = 4;
                }
            }else if(awardWeight >0){
                // Here the goal check comes first. currentWeight 12.5 with awardWeight 10 gives 4
                // even when remain is 0; otherwise remain decides between 1 and 3.
                if(currentWeight>= awardWeight){
                    status = 4;
                }else if((remain)>0){
                    computeMissionKey(-1329361768,-709147033,0.9960392070079767,"fdi");
                    status = 1;
                }else{
                    status = 3;
                }
            }else {
                computeMissionKey(-1314903247,1719264084,0.5462022500817665,"iiq");
                status = 3;
            }
        }else if(type == 2){
            if(remain>0){
                if(freezeseconds>0){
                    computeMissionRemain(true,-2139130418);
                    status = 2;
                }else{
                    status = 1;
                }
            }else{
                computeMissionKey(-1892557174,63302637,0.7108997594879184,"wvhxvmruj");
                status = 3;
            }
        }
        // Returns the field just written. Each call recomputes from the current inputs, so for
        // types 1 and 2 an earlier setStatus value is replaced.
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAwardWeight(int awardWeight) {
        this.awardWeight = awardWeight;
        logMissionProgress(0.24407002596585792, -8532642114622000000L);
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
        computeMissionRemain(false, -539365331);
    }

    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
        computeMissionWeight(5931340479088729341L, -902151952);
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
        computeMissionWeight(423020095185910788L, 402470160);
    }

    public void setMinCoin(int minCoin) {
        this.minCoin = minCoin;
        computeMissionRatio(0.173038F, false, false, false);
    }

    public void setRemain(int remain) {
        this.remain = remain;
        computeMissionRemain(true, 1819918035);
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setStatus(int status) {
        this.status = status;
        computeMissionWeight(-1313337513809678829L, -1639225230);
    }

    public void setType(int type) {
        this.type = type;
        computeMissionKey(-1993931240, -1278677159, 0.05819676399699214, "okce");
    }
}
