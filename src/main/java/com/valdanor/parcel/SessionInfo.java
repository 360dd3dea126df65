/*
 * Holds one session snapshot (app identity, channel, user and device IDs, two flags stored as 0/1
 * ints, a type and a timestamp) and moves it between components as an Android Parcelable. create
 * gathers these values from the hub settings, the crash reporter's quota, the ad manager and the
 * current process name. writeToParcel and the Parcel constructor must write and read the fields in
 * the same order.
 */
package com.valdanor.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import config.Settings;

import core.AdManager;

import app.crash.CrashUploadUtils;

import memory.Compressor;

import observer.ObserverHub;

import quota.Quota;

import app.crash.CrashReporter;

public class SessionInfo implements Parcelable {

    /**
     * Stored as 1 for enabled and 0 otherwise so it can travel through writeInt; isPullLiveSign
     * treats only exactly 1 as true.
     */
    public int pullLiveSign;
    public int userActionSign;//是否能记录用户操作行为
    public long timestamp;
    /**
     * In create this comes from quota.getValue(1), and timestamp comes from quota.getStamp(1) of
     * the same quota.
     */
    public int type;
    public String bundleId;//包名
    public String platform;//平台
    public String version;//版本
    public String channel;//渠道
    public String userId;//用户ID
    public String deviceId;//设备ID


    /**
     * Android requires this static field named CREATOR; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<SessionInfo> CREATOR = new Creator<SessionInfo>() {
        @Override
        public SessionInfo createFromParcel(final Parcel source) {
            return new SessionInfo(source);
        }

        @Override
        public SessionInfo[] newArray(final int size) {
            return new SessionInfo[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: two flag ints, type, the long timestamp,
     * then six strings. Type comes before timestamp here even though the fields are declared the
     * other way round, and moving any read would shift every later value.
     */
    public SessionInfo(final Parcel in) {
        pullLiveSign = in.readInt();
        userActionSign = in.readInt();
        type = in.readInt();
        timestamp = in.readLong();
        bundleId = in.readString();
        platform = in.readString();
        version = in.readString();
        channel = in.readString();
        userId = in.readString();
        deviceId = in.readString();
    }

    public SessionInfo(final String bundleId, final String platform, final String version, final String channel, final String userId,
                       final String deviceId, final boolean pullLiveEnable, final boolean actionRecordEnable, final int type, final long timestamp) {
        // true maps to 1 and false to 0, which the is...Sign getters turn back into booleans.
        this.pullLiveSign = pullLiveEnable ? 1 : 0;
        this.userActionSign = actionRecordEnable ? 1 : 0;
        this.type = type;
        this.timestamp = timestamp;
        this.bundleId = bundleId;
        this.platform = platform;
        this.version = version;
        this.channel = channel;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    public static SessionInfo create(final String bundleId, final String version, final String platform) {
        final Settings settings = ObserverHub.getInstance().getSettings();
        final Quota quota = CrashReporter.getInstance().getQuota();
        // The device ID is derived from the current process name by compressing it and passing the
        // result to getThreadTag.
        final String deviceId = CrashUploadUtils.getThreadTag(Compressor.compress(ObserverHub.getInstance().getProcessName()));
        // create takes version before platform, but the constructor takes platform before version,
        // so the order here is deliberate.
        return new SessionInfo(bundleId, platform, version, settings.getChannel(), AdManager.getInstance().getUserId(), deviceId, settings.isPullLiveEnabled(), settings.isUserActionEnabled(), quota.getValue(1), quota.getStamp(1));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(pullLiveSign);
        dest.writeInt(userActionSign);
        dest.writeInt(type);
        dest.writeLong(timestamp);
        dest.writeString(bundleId);
        dest.writeString(platform);
        dest.writeString(version);
        dest.writeString(channel);
        dest.writeString(userId);
        dest.writeString(deviceId);
    }

    public String getChannel() {
        return channel;
    }

    public String getUserId() {
        return userId;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getType() {
        return type;
    }

    public boolean isPullLiveSign() {
        // Any stored value other than 1, including one read from a parcel, counts as false.
        return pullLiveSign == 1;
    }

    public boolean isUserActionSign() {
        return userActionSign == 1;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
