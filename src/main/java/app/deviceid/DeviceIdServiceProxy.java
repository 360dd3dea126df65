/*
 * Client-side proxy that asks a remote device-ID service over Binder for the OAID string. It wraps
 * the IBinder handed over when the service is bound. getOaid writes the interface token, sends
 * transaction code 1, checks the reply for a remote exception and reads back one string.
 */
package app.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * <p>description：三星设备IdServiceProxy</p>
 */
public class DeviceIdServiceProxy implements IInterface {

    /**
     * Binder from the bound service; every call goes through it, and asBinder returns it
     * unchanged.
     */
    private IBinder remote;

    /**
     * Constructor
     * @param remote 服务端实现返回的Binder对象
     */
    public DeviceIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * 实现了IInterface中唯一的函数asBinder,只需要把自己持有的remote变
     * 量返回即可。
     * @return remote
     */
    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * 其中的remote.transact函数就相当于发送远程命令的"动作"，它有4个参数，
     * 第一个为远程服务端中提供的方法对应的代号，在这里为1。而第2、3
     * 个参数则分别对应传输到服务端以及从服务端得到的数据，而第4个参数最
     * 常用的值为0，即默认为双向传输，如果选用FLAG_ONEWAY就为单向传
     * 输，即只允许客户端向服务端传输数据，而不允许服务端向客户端传递数据
     * @return OAID
     */
    public String getOaid() {
        Parcel _data = Parcel.obtain();
        // 得到应答, Parcel对象
        Parcel _reply = Parcel.obtain();
        String _result = null;
        try {
            _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
            //通过remote binder对象发送远程方法指令
            remote.transact(1, _data, _reply, 0);
            // readException rethrows an exception the service wrote into the reply; that and any
            // transact failure land in the catch, so the method returns null.
            _reply.readException();
            //读取结果
            _result = _reply.readString();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // 释放资源
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

}
