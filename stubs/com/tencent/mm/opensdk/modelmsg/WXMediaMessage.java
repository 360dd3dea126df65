// Stand-in for the WeChat Open SDK's media message (com.tencent.mm.opensdk.modelmsg.WXMediaMessage).
// The real SDK's classes fail verification on Java 17; this keeps the fields a share sets.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    /** What a message carries (text, image, web page…). */
    public interface IMediaObject {
        boolean checkArgs();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
