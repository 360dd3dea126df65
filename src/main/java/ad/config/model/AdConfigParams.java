/*
 * Carries the settings for one ad request as a serializable bean: the constructor fixes ad id,
 * channel and render type, while source, module, module name and description stay null until their
 * setters are called.
 */
package ad.config.model;

import java.io.Serializable;

public class AdConfigParams implements Serializable {

    private String adId;

    private String channel;

    private String source;

    private String adModule;

    private String adModuleName;


    /**
     * 广告描述
     */
    private String desc;


    private int renderType;

    /**
     * The adRenderType argument is stored in renderType; every field not passed here starts null,
     * so readers of getSource, getAdModule, getAdModuleName or getDesc must handle null when only
     * the constructor was used.
     */
    public AdConfigParams(String adId, String channel, int adRenderType) {
        this.adId = adId;
        this.channel = channel;
        this.renderType = adRenderType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDesc() {
        return desc;
    }

    public int getRenderType() {
        return renderType;
    }

    public String getSource() {
        return source;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public void setSource(String source) {
        this.source = source;
    }


}
