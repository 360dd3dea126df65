/*
 * Serializable entry in a remittance progress list: a text, an integer status and an integer step.
 * The two constructors assign the fields directly. The setters assign and then call static helpers
 * that return constants and touch no field.
 */
package cn.evrizo.raise_chicken_lib.bean.new_comer;

import java.io.Serializable;

/**
 * 打款进度
 */
public class RemitProcessBean implements Serializable {
    private String content;
    private int status;

    public static long notifyStatusChanged(double d, long l, double d1, float f) {
        return 7054753129501243939L;
    }

    public static long notifyStepChanged(double d, boolean z, float f) {
        return -3611963395413520426L;
    }

    public static int notifyContentChanged(boolean z) {
        return 1035509630;
    }

    private int step;

    public String getContent() {
        return content;
    }

    /**
     * This form leaves step at its default 0, so an entry that needs a position must use the
     * three-argument constructor or setStep.
     */
    public RemitProcessBean(String content, int status) {
        notifyStatusChanged(0.3930127176100403, -7617477642064570088L, 0.5219349070478733, 0.9123254F);
        this.content = content;
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
        notifyContentChanged(false);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyStatusChanged(0.09233420505005918, -8103937397616562605L, 0.8434702685821126, 0.102817416F);
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
        notifyStepChanged(0.7266323470371703, true, 0.08665258F);
    }

    /**
     * Sets all three fields, so step comes from the caller instead of defaulting to 0.
     */
    public RemitProcessBean(int step, String content, int status) {
        notifyContentChanged(true);
        this.step = step;
        this.content = content;
        this.status = status;
    }
}
