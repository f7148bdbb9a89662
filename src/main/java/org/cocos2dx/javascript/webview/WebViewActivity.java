package org.cocos2dx.javascript.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.linkrummy.gp.R;

import java.net.URISyntaxException;
import java.util.List;

import org.cocos2dx.javascript.RunJsHelper;

/**
 * Handles its own back-button click through onClick, so the activity itself is registered as the
 * listener in onCreate.
 */
public class WebViewActivity extends Activity implements View.OnClickListener {

    public static final String TAG = WebViewActivity.class.getSimpleName();

    private WebView webView;
    private TextView tvTitle;
    private ProgressBar progressbar;
    private ImageView ivBack;


    /**
     * 上传文件监听器（标准）
     */
    private ValueCallback<Uri> mFileUploadCallbackFirst;

    /**
     * 上传文件监听器（>=5.0）
     */
    private ValueCallback<Uri[]> mFileUploadCallbackSecond;

    /**
     * Request code shared by openFilePicker and onActivityResult; only results carrying this code
     * are routed to the upload callbacks.
     */
    protected static final int REQUEST_CODE_FILE_PICKER = 51426;

    protected String mUploadableFileTypes = "image/*";

    /**
     * Hides the keyboard only if some view holds focus, because the window token is taken from
     * that view; with no focused view it does nothing.
     */
    private void closeSoftInput() {
        //设置隐藏键盘
        View v = getCurrentFocus();
        if (null != v) {
            InputMethodManager inputMethodManager =(InputMethodManager)
                    getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏状态栏和导航栏（沉浸模式）
     */
    private void setStatusBar() {
        // The flags are OR-ed into one mask. With IMMERSIVE, bars revealed by a swipe stay until
        // the system hides them again, instead of clearing the flags on the first touch.
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results from other request codes are ignored here.
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            if (resultCode == RESULT_OK && intent != null) {
                // First we check which request we are responding to
                if (mFileUploadCallbackFirst != null) {
                    // Single-callback path: getData() may be null, and the page then receives null
                    // as if nothing was picked. The field is cleared so a later result is not
                    // delivered to a callback already answered.
                    mFileUploadCallbackFirst.onReceiveValue(intent.getData());
                    mFileUploadCallbackFirst = null;
                    // Next check for revised method
                } else if (mFileUploadCallbackSecond != null) {
                    // Stays null if neither a data string nor clip data is present, and the page
                    // then receives null.
                    Uri[] dataUris = null;
                    try {
                        // A single pick arrives as the data string. A multiple pick arrives as
                        // clip data, so that is only tried when no data string is set.
                        if (intent.getDataString() != null) {
                            dataUris = new Uri[]{Uri.parse(intent.getDataString())};
                        } else if (intent.getClipData() != null) {
                            // Example: three selected files give a three-element array filled in
                            // clip order.
                            final int numSelectedFiles = intent.getClipData().getItemCount();

                            dataUris = new Uri[numSelectedFiles];

                            for (int i = 0; i < numSelectedFiles; i++) {
                                dataUris[i] = intent.getClipData().getItemAt(i).getUri();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // The array callback is answered once, then cleared so the next openFilePicker
                    // call starts without a pending request.
                    mFileUploadCallbackSecond.onReceiveValue(dataUris);
                    mFileUploadCallbackSecond = null;
                }
            } else {
                // Cancel or a missing intent answers whichever callback is pending with null, so
                // the page sees the request as completed with no file.
                if (mFileUploadCallbackFirst != null) {
                    mFileUploadCallbackFirst.onReceiveValue(null);
                    mFileUploadCallbackFirst = null;
                } else if (mFileUploadCallbackSecond != null) {
                    mFileUploadCallbackSecond.onReceiveValue(null);
                    mFileUploadCallbackSecond = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        closeSoftInput();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The header back icon closes the whole activity rather than stepping back through WebView
        // history, unlike the hardware back key in onKeyDown.
        if (id == R.id.iv_back) {
            closeSoftInput();
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is first shown with the status and navigation
        // bars already hidden.
        setStatusBar();
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webview);
        tvTitle = findViewById(R.id.tv_title);
        progressbar = findViewById(R.id.progressbar);
        ivBack = findViewById(R.id.iv_back);

        ivBack.setOnClickListener(this);

        // Reads key_title, key_method and key_url from the launching intent. A missing or empty
        // title leaves the layout's own text in place.
        String title = getIntent().getStringExtra("key_title");
        String method = getIntent().getStringExtra("key_method");
        String originalUrl = getIntent().getStringExtra("key_url");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Log.d(TAG, url);
                    //拦截app schemes
                    if (url.startsWith("intent://")) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            intent.setSelector(null);
                            PackageManager packageManager = getPackageManager();
                            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
                            if (list.size() > 0) {
                                startActivity(intent);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    // Schemes such as tel: or mailto: are handed to ACTION_VIEW. "https" also
                    // starts with "http", so secure pages skip this block.
                    if (!url.startsWith("http")) {
                        Log.e(TAG, "scheme-->" + url);
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            // If no app can handle the URI, startActivity throws. The exception is
                            // logged and true is still returned, so the page stays where it was.
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "no app " + url);
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets the WebView load http and https URLs itself.
                return false;
            }

        });
        // Progress reporting and file-chooser requests both go through this client.
        webView.setWebChromeClient(new OpenFileChromeClient());

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);

        setting.setDomStorageEnabled(true);
        setting.setBlockNetworkImage(false);
        // App cache off and LOAD_NO_CACHE mean every load goes to the network instead of reusing
        // stored responses.
        setting.setAppCacheEnabled(false);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        setting.setSupportZoom(true);
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setDisplayZoomControls(true);
        // Only the exact lowercase "post" selects POST; any other value, or none, loads with GET.
        if ("post".equals(method)) {
            String params = getIntent().getStringExtra("key_params");
            // The body is the key_params string encoded with the platform default charset by
            // getBytes().
            webView.postUrl(originalUrl, params.getBytes());
        } else {
            webView.loadUrl(originalUrl);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The order matters: history and cache (including disk files, because of true) are cleared
        // and a blank page loaded before destroy() releases the WebView.
        if (webView != null) {
            webView.clearHistory();

            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.destroy();
        }
        // Called on every destroy, even when webView is null, so the script side always hears that
        // this screen closed.
        RunJsHelper.RunJS(RunJsHelper.ON_ADD_PAY_CLOSED, null);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first and finishes the activity only when there is no
        // earlier page. Both cases consume the key by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        // Other keys return false here without being passed to the superclass.
        return false;
    }

    /**
     * 打开文件选择器
     *
     * @param uploadMsg        回调（标准）
     * @param uploadMsgForAndroid5  回调（>=5.0）
     * @param allowMultiple    是否选择多个文件
     */
    @SuppressLint("NewApi")
    protected void openFilePicker(final ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadMsgForAndroid5, boolean allowMultiple) {
        // Any earlier pending callback is answered with null before it is replaced, so that
        // request ends as cancelled. Callers pass exactly one non-null callback, which leaves the
        // other field null.
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst.onReceiveValue(null);
        }
        mFileUploadCallbackFirst = uploadMsg;
        if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond.onReceiveValue(null);
        }
        mFileUploadCallbackSecond = uploadMsgForAndroid5;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (allowMultiple) {
            // EXTRA_ALLOW_MULTIPLE exists only from API 18, so on older devices the picker allows
            // one item even when multiple is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }

        i.setType(mUploadableFileTypes);

        // The system chooser lets the user pick which app supplies the content; its result comes
        // back to onActivityResult under REQUEST_CODE_FILE_PICKER.
        Intent chooserIntent = Intent.createChooser(i, "Choose File");

        startActivityForResult(chooserIntent, REQUEST_CODE_FILE_PICKER);
    }


    private class OpenFileChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.e(TAG, newProgress + "");
            // The bar may not exist yet if progress arrives early; in that case the update is
            // skipped.
            if (progressbar == null) return;
            // Example: 45 shows the bar at 45; 100 hides it. Negative or larger values also hide
            // it.
            if (newProgress >= 0 && newProgress < 100) {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            } else {
                progressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFile, FileChooserParams fileChooserParams) {
            // Returning false leaves the chooser to the WebView's default handling; returning true
            // below means this activity must answer uploadFile.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return false;
            // Multiple selection is requested only when the page's input asked for
            // MODE_OPEN_MULTIPLE.
            boolean allowMultiple = (fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
            openFilePicker(null, uploadFile, allowMultiple);
            return true;
        }

        /**
         * Not an override of the public WebChromeClient API. It routes a single-Uri callback into
         * openFilePicker with multiple selection off, and acceptType and capture are ignored.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFilePicker(uploadMsg, null, false);
        }
    }
}
