/*
 * A WebView for ad pages that routes each navigation by URL scheme, reports user interactions to a
 * list of monitor URLs, and sends page-load and error events to an optional AdEventTracker. A
 * download started by the page is turned into an AdDownloadDialog instead of being loaded.
 * Configuration arrives through setters. The WebViewClientDelegate must be set before any page
 * loads, because the chrome and view clients call it without checking for null. The monitorUrls
 * list is read on every overridden navigation and on every download, and setMonitorUrls replaces
 * its contents.
 */
package com.tapsdk.tapad.internal.ui.views.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tapsdk.tapad.ActivityLauncher;
import com.tapsdk.tapad.AdDownloadDialog;
import com.tapsdk.tapad.AdDownloadInfo;
import com.tapsdk.tapad.AdEventTracker;
import com.tapsdk.tapad.AnalyticsClient;
import com.tapsdk.tapad.ErrorCode;
import com.tapsdk.tapad.ErrorReporter;
import com.tapsdk.tapad.MonitorReporter;
import com.tapsdk.tapad.UrlErrorFormatter;
import com.tapsdk.tapad.log.TapADLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ADWebView extends WebView {
    /**
     * The field is final, so setMonitorUrls refills this same list; while the list is empty, no
     * interaction reports are sent.
     */
    public final ArrayList<String> monitorUrls = new ArrayList<>();
    public AdEventTracker eventTracker;
    public WebViewClientDelegate webViewClientDelegate;
    /**
     * The trackId is only passed on to the download dialog.
     */
    public String trackId = "";

    public ADWebView(Context context) {
        this(context, null);
    }

    public ADWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The delegate is told only about the final progress value of 100, not about the
                // steps before it.
                if (newProgress == 100) {
                    webViewClientDelegate.onProgressComplete();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title that is a substring of the current URL is not passed to the delegate.
                if (!getUrl().contains(title)) {
                    webViewClientDelegate.onTitleReceived(title);
                }
            }
        });

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if (!monitorUrls.isEmpty()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    map.put("inner_browser_action_url", url);
                    // 交互类型：网页链接为3，微信为4，其他为2
                    map.put("interaction_type", String.valueOf(
                            url.startsWith("https://") || url.startsWith("http://") ?
                                    3 :
                                    url.startsWith("weixin") ? 4 : 2
                    ));
                    MonitorReporter.Holder.INSTANCE.reportUrls(monitorUrls, map, null);
                }

                // Web links load in this same view; returning true stops the WebView from also
                // handling the URL on its own.
                if (url.startsWith("https://") || url.startsWith("http://")) {
                    view.loadUrl(url);
                    webViewClientDelegate.onUrlOpened(url);
                    return true;
                } else if (url.startsWith("taptap") || url.startsWith("weixin")) {
                    try {
                        // The URL is parsed as an intent URI. Adding BROWSABLE and clearing the
                        // component and selector mean that any explicit target named inside the
                        // URI is dropped, and resolution goes through the intent's action and data
                        // instead.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                        // Only weixin links notify onUrlOpened; taptap links open without a
                        // callback.
                        ActivityLauncher.from(getContext())
                                .startActivityForResult(intent, 100);

                        if (url.startsWith("weixin")) {
                            webViewClientDelegate.onUrlOpened(url);
                        }

                        return true;
                    } catch (Exception e) {
                        // A parse or launch failure is turned into an error URL built from the
                        // original URL and the exception message, when there is one. Any throwable
                        // while building it is swallowed, and the navigation is still consumed.
                        try {
                            HashMap<String, Object> meta = new HashMap<>();
                            if (e.getMessage() != null && e.getMessage().length() > 0) {
                                meta.put("exception", e.getMessage());
                            }

                            String errorUrl = UrlErrorFormatter.format(url, meta);
                            webViewClientDelegate.onLoadError(errorUrl);
                        } catch (Throwable throwable) {

                        }
                        return true;
                    }
                } else {
                    try {
                        // Any other scheme is handed to the system as ACTION_VIEW. A failure is
                        // reported under FAIL_TO_START_ACTION_VIEW and then falls through.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getContext().startActivity(intent);
                        return true;
                    } catch (Exception se) {
                        ErrorReporter.report(
                                ErrorCode.FAIL_TO_START_ACTION_VIEW,
                                se,
                                Collections.<String, Object>emptyMap()
                        );
                    }
                }

                // Only a scheme that no app could open falls through to the default result.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (eventTracker != null) {
                    eventTracker.trackPageStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (eventTracker != null) {
                    try {
                        // The duration is counted from the tracker's startTime. For example, a
                        // start of 1000 ms and a finish at 3500 ms give 2500. Failures while
                        // tracking are only logged.
                        long loadDuration = System.currentTimeMillis() - eventTracker.startTime;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("request_id", eventTracker.requestId);
                        map.put("track_id", eventTracker.trackId);
                        map.put("ad_type", eventTracker.adType);
                        map.put("page_url", url);
                        map.put("load_duration", loadDuration);
                        AnalyticsClient.getInstance().trackEvent("ba1ac2ea", map);
                    } catch (Exception e) {
                        TapADLogger.e("H5MraidEventTracker: Error tracking webview_page_finished", e);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Integer.MIN_VALUE and an empty description mark an error that arrives with no
                // details, or one on an API level below M.
                int errorCode = Integer.MIN_VALUE;
                String description = "";
                if (error != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    errorCode = error.getErrorCode();
                    description = String.valueOf(error.getDescription());
                }

                // The tracker hears errors from every frame. Only main-frame errors blank the page
                // and reach the delegate.
                final String failingUrl = request != null ? String.valueOf(request.getUrl()) : "";
                if (eventTracker != null) {
                    eventTracker.trackError(description, errorCode, failingUrl);
                }

                if (request == null || !request.isForMainFrame()) {
                    return;
                }

                // The failed page is replaced by a blank page before the delegate is told.
                view.loadUrl("about:blank");

                Uri failingUri = request.getUrl();
                // The delegate can receive null here when the request has no URL.
                webViewClientDelegate.onLoadError(failingUri != null ? failingUri.toString() : null);
            }

            // This is the legacy error callback. On M and later, the request-based overload
            // handles the blank page and the delegate, so this one then only reports to the
            // tracker.
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                if (eventTracker != null) {
                    eventTracker.trackError(description, errorCode, failingUrl);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }

                webView.loadUrl("about:blank");
                webViewClientDelegate.onLoadError(failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                final Uri failingUri = request != null ? request.getUrl() : null;
                final String failingUrl = failingUri != null ? failingUri.toString() : "";
                // As in onReceivedError, only a main-frame HTTP error reaches the delegate. The
                // tracker hears every one, with "" when the URL is unknown.
                if (request != null && request.isForMainFrame()) {
                    webViewClientDelegate.onLoadError(failingUri != null ? failingUri.toString() : null);
                }

                // Integer.MIN_VALUE and an empty reason mark a response that has no details, or
                // one on an API level below M.
                int statusCode = Integer.MIN_VALUE;
                String reasonPhrase = "";
                if (errorResponse != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    statusCode = errorResponse.getStatusCode();
                    reasonPhrase = String.valueOf(errorResponse.getReasonPhrase());
                }

                if (eventTracker != null) {
                    eventTracker.trackError(reasonPhrase, statusCode, failingUrl);
                }
            }
        };

        // Each download the page starts goes to showDownloadDialog instead of being fetched by the
        // WebView.
        setDownloadListener(this::showDownloadDialog);

        setWebViewClient(webViewClient);

        WebSettings settings = getSettings();
        // Pages get JavaScript, DOM storage, and the ability to open windows without a user
        // gesture.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Removes any JavaScript interfaces bound under these two names, so page scripts cannot
        // reach objects registered under them.
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 下载弹窗逻辑
     *
     * @param url                广告下载链接
     * @param uaString           ua
     * @param contentDisposition contentDisposition
     * @param mimetype           mimetype
     * @param contentLength      contentLength
     */
    private void showDownloadDialog(String url, String uaString, String contentDisposition, String mimetype, long contentLength) {
        // A download is reported to the monitor URLs with interaction type 1, using the same keys
        // as the navigation reports.
        if (!monitorUrls.isEmpty()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("timestamp", String.valueOf(System.currentTimeMillis()));
            map.put("inner_browser_action_url", url);
            // 交互类型：下载为1
            map.put("interaction_type", String.valueOf(1));
            MonitorReporter.Holder.INSTANCE.reportUrls(monitorUrls, map, null);
        }

        AdDownloadInfo info = new AdDownloadInfo(url, contentDisposition, mimetype, contentLength);
        // The dialog gets a null request id when no tracker is set.
        String requestId = null;
        if (eventTracker != null) {
            requestId = eventTracker.requestId;
        }
        new AdDownloadDialog(getContext(), info, monitorUrls, requestId, trackId).show();
    }

    @Override
    public final void destroy() {
        // Child views are removed from the layout before the WebView is destroyed.
        removeAllViewsInLayout();
        super.destroy();
    }

    public void setMonitorUrls(List<String> monitorUrls) {
        // A null argument leaves the current list untouched; otherwise its contents are replaced.
        if (monitorUrls != null) {
            this.monitorUrls.clear();
            this.monitorUrls.addAll(monitorUrls);
        }
    }

    public void setSampleRatio(int sampleRatio) {
    }

    public void setEventTracker(AdEventTracker tracker) {
        this.eventTracker = tracker;
    }

    public void setWebViewClientDelegate(WebViewClientDelegate delegate) {
        this.webViewClientDelegate = delegate;
    }

    public void setWebChromeClientDelegate(WebChromeClientDelegate delegate) {
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    /**
     * The clients call these methods from WebView callbacks. onLoadError may receive either a
     * formatted error URL or null.
     */
    public interface WebViewClientDelegate {
        /**
         * WebView加载出现异常的情况
         *
         * @param failingUrl 加载失败的链接
         */
        void onLoadError(String failingUrl);

        /**
         * 网页加载完毕的回调
         */
        void onProgressComplete();

        /**
         * 网页初始化的标题返回
         *
         * @param title 对应页面的标题
         */
        void onTitleReceived(String title);

        /**
         * 页面跳转逻辑
         *
         * @param url 被打开的链接
         */
        void onUrlOpened(String url);
    }

    public interface WebChromeClientDelegate {
    }
}
