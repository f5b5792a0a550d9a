/*
 * Full-screen activity that shows the URL from the "WEB" extra. If the URL's path ends in a known
 * video extension, it plays in a VideoView added to the layout; otherwise it loads in a
 * JavaScript-enabled WebView. Tracking and notification handling are inherited from
 * TrackingActivity. The close button, a back press with no WebView history, and navigation to
 * URL_CLOSE all go through finishNotification. That method passes the tracker's current
 * notification to the close-listener context before finishing. Navigation to any other URL is
 * reported to the tracker's web-notification context.
 */
package com.daltetra.mcmsdk.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.INotificationClosed;
import com.daltetra.mcmsdk.interfaces.IWebNotification;
import com.daltetra.mcmsdk.utils.Utils;

@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends TrackingActivity {

	private WebView mWebView;
	private String mURL;
	private Button closeButton;
	/**
	 * Compared with equals, so the URL must match exactly; a trailing slash or query string is not
	 * a match.
	 */
	private final String URL_CLOSE = "mo2o://closewebview";

	private class HelloWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.equals(URL_CLOSE)) {
				finishNotification();
				return true;
			} else {
				// Avisa a la app de cualquier URL distinta de la inicial
				if (!url.equals(mURL)) {
					Context context = Tracker.getInstance(WebActivity.this).getWebNotifContext();
					if (context instanceof IWebNotification) {
						((IWebNotification) context).onOpenUrl(url);
					}
				}
				// False lets the WebView load the URL itself after the listener has been told
				// about it.
				return false;
			}
		}
	}

	/**
	 * The close listener runs only when the tracker's close context implements
	 * INotificationClosed, and it runs before finish.
	 */
	private void finishNotification() {

		final Tracker tracker = Tracker.getInstance(this);
		final Context context = Tracker.getInstance(this).getNotifCloseContext();
		if (context != null && context instanceof INotificationClosed) {
			((INotificationClosed) context).onNotificationClosed(tracker.getmMCMNotification());
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			final Context context = getBaseContext();

			// The no-title feature must be requested before setContentView; the platform rejects
			// it afterwards.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Layout and view ids are resolved at runtime from resource names and type strings,
			// not from R constants.
			setContentView(Utils.getResourceIdentifier(context, "mt_web_layout", "layout"));
			mWebView = (WebView) findViewById(Utils.getResourceIdentifier(context, "vista1", "id"));
			closeButton = (Button) findViewById(Utils.getResourceIdentifier(context, "buttonClose", "id"));
			// JavaScript is enabled, but file access from loaded pages stays off.
			mWebView.getSettings().setJavaScriptEnabled(true);
			mWebView.getSettings().setAllowFileAccess(false);
			mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
			mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				mURL = bundle.getString("WEB");
			}
			if (TextUtils.isEmpty(mURL)) {
				finishNotification();
			}

			if (isVideo(mURL)) {
				plaVideoView(mURL);
			} else {
				openUrl(mURL);
			}
			if (closeButton != null) {
				closeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finishNotification();
					}
				});
			}
		} catch (Exception e) {
			finish();
			e.printStackTrace();
		}
	}

	private boolean isVideo(String mURL) {

		boolean is_video = false;
		// Only the URL path is checked, and it must end with one of the video extensions.
		String path = Uri.parse(mURL).getPath();
		if (path != null && (path.endsWith(".mp4") || path.endsWith(".avi") || path.endsWith(".3gp") || path.endsWith(".mpg") || path.endsWith(".mpeg")
				|| path.endsWith(".webm"))) {
			is_video = true;
		}
		return is_video;
	}

	private void openUrl(String mURL) {
		mWebView.loadUrl(mURL);
		mWebView.setWebViewClient(new HelloWebViewClient());
		mWebView.getSettings().setBuiltInZoomControls(true);
		// The compatibility mode lets an HTTPS page load some HTTP subresources.
		mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	}

	private void plaVideoView(String mURL) {

		mWebView.setVisibility(View.GONE);
		VideoView videoView = new VideoView(this);
		FrameLayout parentLayout = (FrameLayout) findViewById(android.R.id.content);
		((LinearLayout) parentLayout.getChildAt(0)).addView(videoView);

		videoView.setVideoURI(Uri.parse(mURL));
		MediaController mediaController = new MediaController(this);

		videoView.setMediaController(mediaController);

		videoView.requestFocus();
		videoView.start();
	}

	@Override
	public void onBackPressed() {
		// After following two links, two back presses step back through the pages and the third
		// closes. In video mode the WebView has no history, so the first press closes.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			finishNotification();
			super.onBackPressed();
		}
	}

}
