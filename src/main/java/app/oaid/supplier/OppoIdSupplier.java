package app.oaid.supplier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import java.security.MessageDigest;

import app.openid.OpenIdService;

/**
 * OPPO / realme / OnePlus: the OAID ("OUID") from the HeyTap OpenID service, asked with the app's
 * package name and the SHA-1 of its signing certificate.
 */
class OppoIdSupplier extends BinderIdSupplier {
    @Override
    Intent serviceIntent() {
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        intent.setClassName("com.heytap.openid", "com.heytap.openid.IdentifyService");
        return intent;
    }

    @Override
    String readId(Context context, IBinder binder) throws Exception {
        OpenIdService service = OpenIdService.OpenIdStub.asInterface(binder);
        if (!(service instanceof OpenIdService.OpenIdStub.OpenIdProxy)) {
            return null;
        }
        String pkg = context.getPackageName();
        return ((OpenIdService.OpenIdStub.OpenIdProxy) service).getOpenId(pkg, signatureSha1(context, pkg), "OUID");
    }

    @SuppressLint("PackageManagerGetSignatures")
    private static String signatureSha1(Context context, String pkg) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
        Signature[] signatures = info.signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
        }
        return sb.toString();
    }
}
