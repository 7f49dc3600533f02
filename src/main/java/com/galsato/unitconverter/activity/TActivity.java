/*
 * Full-screen WebView that shows one of two remote documents, chosen by the int extra "flg": 1 for
 * the privacy policy and 2 for the user agreement. onCreate configures JavaScript, zoom, storage
 * and cache settings, loads the page and installs a WebViewClient. That client keeps http(s) links
 * inside the view and hands any other scheme to the system. onKeyDown steps back through the page
 * history before leaving. onDestroy clears all cookies and tears down the WebView.
 */
package com.galsato.unitconverter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class TActivity extends Activity implements View.OnClickListener {
    private WebView webView;
    /**
     * Copy of the "flg" extra. Only 1 and 2 load a page.
     */
    private int flag;
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which matches neither branch below, so the WebView stays blank.
        flag = getIntent().getIntExtra("flg", 0);
        LinearLayout main = new LinearLayout(this);
        main.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        main.setLayoutParams(mainParams);
        setContentView(main);
        webView = new WebView(this);
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        main.addView(webView, webViewParams);
        WebSettings webSettings= webView.getSettings();
        // Remote debugging of WebView content is turned on for API 19 and higher.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){ WebView.setWebContentsDebuggingEnabled(true);}
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许脚本自动打开弹出窗口
        webSettings.setUseWideViewPort(true);// 大视图模式
        // The NARROW_COLUMNS call further down replaces this value, because the last
        // setLayoutAlgorithm call wins.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);// 不显示webview缩放按钮
        webSettings.setJavaScriptEnabled(true);// 设置是否允许JavaScript运行，默认为false。设置true时，会提醒可能造成XSS漏洞
        webSettings.setAllowFileAccess(true);// 设置是否允许webview使用File协议
        webSettings.setBuiltInZoomControls(true);// 启用内置缩放
        webSettings.setSupportZoom(true);// 设置是否支持缩放
        webSettings.setLoadWithOverviewMode(true);
        //按屏幕密度选择默认缩放
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Picks the default zoom from screen density: FAR for xhigh, high and tv, CLOSE for low,
        // and MEDIUM for medium and any other density, such as xxhigh.
        switch (dm.densityDpi) {
            case DisplayMetrics.DENSITY_XHIGH:
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            case DisplayMetrics.DENSITY_LOW:
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
            case DisplayMetrics.DENSITY_TV:
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            default:
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //自适应屏幕
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());//缓存数据的存储地址
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // The two checks are independent ifs, but flag holds a single value, so at most one of the
        // two URLs is loaded.
        if (flag == 1) {
            webView.loadUrl("https://storage.example/private/privacy.html");
        }
        if(flag == 2){
            webView.loadUrl("https://storage.example/private/agreement.html");
        }
       
       
        // Installed after loadUrl in the same onCreate call. The two error and finish overrides
        // only delegate to the default behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //非http协议的链接交给系统处理
                try {
                    // contains("http") matches both http and https, which reload in this WebView.
                    // A URL with no scheme makes getScheme return null, and the resulting
                    // exception reaches the catch block.
                    if (Uri.parse(url).getScheme().contains("http")) {
                        view.loadUrl(url);
                    } else {
                        // NEW_TASK is added before the non-http link is handed to whatever app
                        // handles that scheme.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                    return true;
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    e.printStackTrace();
                    finish();
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        //本地的Cookie都被清空
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();//清空Cookie后立马同步数据，cookie立马失效
        // The clients are detached and JavaScript turned off before destroy, and the field is
        // nulled so nothing touches the destroyed view afterwards.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history navigates the WebView and consumes the key. Back without history
        // calls onBackPressed and then still passes the key to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) {
            //返回上一个页面
            webView.goBack();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
            }
            return super.onKeyDown(keyCode, event);
        }
    }
}
