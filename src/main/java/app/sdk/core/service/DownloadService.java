package app.sdk.core.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;

import app.ads2.AppHelper;

/**
 * Downloads the new app version whose address UpdateDialog passes as the "appurl" extra, with the
 * system DownloadManager into the app's own Downloads folder, and opens the installer when the
 * download has finished. The service stops itself once no download is pending.
 */
public class DownloadService extends Service {

	public static final String EXTRA_APP_URL = "appurl";

	private DownloadManager downloadManager;
	private long downloadId = -1;
	private File apkFile;
	private BroadcastReceiver completeReceiver;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String url = intent == null ? null : intent.getStringExtra(EXTRA_APP_URL);
		// A second request while a download runs is ignored, so one tap gives one download.
		if (TextUtils.isEmpty(url) || downloadId != -1 || !startDownload(url)) {
			if (downloadId == -1) {
				stopSelf(startId);
			}
		}
		return START_NOT_STICKY;
	}

	private boolean startDownload(String url) {
		try {
			Uri uri = Uri.parse(url);
			String fileName = uri.getLastPathSegment();
			if (TextUtils.isEmpty(fileName) || !fileName.equals(new File(fileName).getName())
					|| ".".equals(fileName) || "..".equals(fileName)) {
				fileName = "update.apk";
			} else if (!fileName.endsWith(".apk")) {
				fileName = fileName + ".apk";
			}
			File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
			if (dir == null) {
				return false;
			}
			apkFile = new File(dir, fileName);
			// An old copy is removed so the new one takes this exact name.
			if (apkFile.exists() && !apkFile.delete()) {
				return false;
			}
			downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
			if (downloadManager == null) {
				return false;
			}
			DownloadManager.Request request = new DownloadManager.Request(uri);
			request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
			request.setMimeType("application/vnd.android.package-archive");
			request.setTitle(fileName);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			registerCompleteReceiver();
			downloadId = downloadManager.enqueue(request);
			return true;
		} catch (Exception e) {
			downloadId = -1;
			return false;
		}
	}

	private void registerCompleteReceiver() {
		if (completeReceiver != null) {
			return;
		}
		completeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				if (id != downloadId) {
					return;
				}
				if (isSuccessful(id)) {
					AppHelper.installApk(context, apkFile.getAbsolutePath(), null);
				}
				downloadId = -1;
				stopSelf();
			}
		};
		IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(completeReceiver, filter, Context.RECEIVER_EXPORTED);
		} else {
			registerReceiver(completeReceiver, filter);
		}
	}

	private boolean isSuccessful(long id) {
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
			if (cursor != null && cursor.moveToFirst()) {
				int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
				return status == DownloadManager.STATUS_SUCCESSFUL && apkFile != null && apkFile.exists();
			}
		} catch (Exception ignored) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	@Override
	public void onDestroy() {
		if (completeReceiver != null) {
			try {
				unregisterReceiver(completeReceiver);
			} catch (Exception ignored) {
			}
			completeReceiver = null;
		}
		super.onDestroy();
	}
}
