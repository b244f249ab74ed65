/*
 * Media scanner completion callback that deletes the scanned file's content uri through the
 * application's ContentResolver. It then broadcasts a media refresh for that uri:
 * ACTION_MEDIA_SCANNER_SCAN_FILE on KitKat and later, ACTION_MEDIA_MOUNTED before that. Each step
 * is wrapped so that failures are logged or printed rather than thrown back to the scanner.
 */
package com.norvabex.zombiebooth.Activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class GalleryScanRefresher implements MediaScannerConnection.OnScanCompletedListener {

	@Override
	public void onScanCompleted(String path, Uri uri) {

		 System.out.println("GirlFriend PhotoEditorGallery Refreshed Successfully");
		try {
			if(path!=null)
				 System.out.println("GirlFriend PhotoEditorGallery Refreshed path:"+path);
			// Without a uri there is nothing to delete or broadcast, so the callback stops once
			// the path is logged.
			if(uri==null)
				return;
			
			System.out.println("GirlFriend PhotoEditorGallery Refreshed uri:"+uri);
			try
			{
				// Delete comes first, and if it throws, the surrounding catch skips both
				// broadcasts.
				application.getApplicationContext().getContentResolver().delete(uri, null, null);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					try
					{
						Intent intent3 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						intent3.setData(uri);
						application.getApplicationContext().sendBroadcast(intent3);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				else {
					try {
						application.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			catch (Exception e) {
				 ErrorLogger.log(e);
			}
		}
		catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	GalleryScanRefresher(MyApplication application) {
		this.application = application;
	}

	final MyApplication application;
}
