/*
 * Media scanner completion callback that only writes to standard output: a success line, then the
 * uri and the path, each printed only when non-null.
 */
package com.norvabex.zombiebooth.Activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.norvabex.zombiebooth.utils.ErrorLogger;

class GalleryScanLogger implements MediaScannerConnection.OnScanCompletedListener {

	@Override
	public void onScanCompleted(String path, Uri uri) {

		System.out.println("GirlFriend PhotoEditorGallery Refreshed Successfully");
		// Errors while printing go to ErrorLogger, so the scanner callback does not throw.
		try {
			if(uri!=null)
				System.out.println("GirlFriend PhotoEditorGallery Refreshed uri:"+uri);
			if(path!=null)
				System.out.println("GirlFriend PhotoEditorGallery Refreshed path:"+path);
		}
		catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	GalleryScanLogger(MyApplication application) {
		this.application = application;
	}

	final MyApplication application;
}
