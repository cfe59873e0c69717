/*
 * Shows a server report page in a WebView. A progress bar and a status text are shown instead of
 * the page until it finishes loading. When the launching intent has the "THISURL" extra,
 * REFERER_URL is built from WebServiceHelper.SERVERURL, and it is loaded in onCreate and again on
 * each onResume. BKVWebViewClient drives the status text: each page start arms a five-second
 * runnable on the shared Handler h, and that runnable raises a timeout alert unless onPageFinished
 * has cleared the timeout flag. Load errors retry REFERER_URL until a third error switches to a
 * bundled error page, and SSL errors cancel the load and name the error kind.
 */
package in.valsanix.bih.sjysurvey.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.db.WebServiceHelper;
import in.valsanix.bih.sjysurvey.util.Utiilties;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.TrustManagerFactory;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class GalleryWebActivity extends Activity {
    String _searchPageURL;
    /**
     * Stays the empty string unless the extra is present. FINISHED_URL copies it and is otherwise
     * only logged in onResume.
     */
    String REFERER_URL="";
    String FINISHED_URL="";
    private WebView mWebView;
    ProgressBar progressBar;
    TextView LoadingText;
    /**
     * Counts errors reported through the four-argument onReceivedError over the activity's whole
     * life. It is never reset, so once it reaches three, every later error goes straight to the
     * error page.
     */
    int countload=0;
    Certificate certificate;
    TrustManagerFactory tmf=null;
    String TAG="WEBVIEW";
    private X509Certificate[] mCertificates;
    private PrivateKey mPrivateKey;
    final Map<String, String> extraHeaders = new HashMap<String, String>();
    boolean isHandlerProceed=false;
    /** Runs the page timeouts; what is still waiting is dropped when the screen is destroyed. */
    final Handler h = new Handler(Looper.myLooper());

    String MEMBER_ID="0",MEMBER_Name="0",CREATED_BY="0",SHGCode="0",STATUS="Not Valid";
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_web);
        mWebView= findViewById(R.id.activity_main_webview);
        progressBar = findViewById(R.id.progressBar1);
        LoadingText=findViewById(R.id.LoadingText);
        // Starting state: the progress bar and status text are visible and the WebView is hidden
        // until onPageFinished reveals it.
        progressBar.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        LoadingText.setVisibility(View.VISIBLE);
        FINISHED_URL=REFERER_URL;
        // Only the presence of the extra is checked; its value is not read.
        if(getIntent().hasExtra("THISURL")) {
            REFERER_URL=WebServiceHelper.SERVERURL + "/SJYSurvey/rptLSDistWise.aspx";
        }
        FINISHED_URL=REFERER_URL;
        mWebView.getSettings().setJavaScriptEnabled(true);
        // This INVISIBLE replaces the earlier GONE, so the WebView keeps its layout space but is
        // not drawn until a page finishes.
        mWebView.setVisibility(View.INVISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The target URL is kept under "Referer" in extraHeaders.
        extraHeaders.put("Referer",REFERER_URL);
        // Offline, no client is attached and onCreate loads nothing. It shows only the status text
        // and a dialog whose button opens the wireless settings.
        if(!Utiilties.isOnline(this)){
            LoadingText.setText("We cannot detect any internet connectivity. Please check your internet connection and try again.");
            android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(GalleryWebActivity.this);
            alert.setIcon(R.drawable.wifi);
            alert.setTitle("No Internet Connection");
            alert.setMessage("We cannot detect any internet connectivity. Please check your internet connection and try again.");
            alert.setPositiveButton("[ Turn On ]", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Intent wirelessSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(wirelessSettingsIntent);
                        }
                    }
            );
            android.app.AlertDialog alertDialog = alert.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        }
        else {
            LoadingText.setText("Connecting...");
            mWebView.loadUrl(REFERER_URL);
            // Feeds the 0–100 load progress to the bar and hides the bar when it reaches 100.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    progressBar.setProgress(progress);
                    if(progress==100){
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            // The second loadUrl of the same address runs with BKVWebViewClient attached. That
            // load arms the timeout in onPageStarted and reveals the WebView in onPageFinished.
            BKVWebViewClient bKVWebViewClient = new BKVWebViewClient(GalleryWebActivity.this);
            mWebView.setWebViewClient(bKVWebViewClient);
            mWebView.loadUrl(REFERER_URL);
        }
    }
    /**
     * onResume also runs right after onCreate, so on first launch REFERER_URL is requested here
     * again. It also runs on each return to the screen, such as coming back from the wireless
     * settings, where it repeats the offline dialog and reloads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Resume","buton close click");
        Log.e("FINISHED_URL",FINISHED_URL);
        if(!Utiilties.isOnline(this)){
            LoadingText.setText("We cannot detect any internet connectivity. Please check your internet connection and try again.");
            android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(GalleryWebActivity.this);
            alert.setIcon(R.drawable.wifi);
            alert.setTitle("No Internet Connection");
            alert.setMessage("We cannot detect any internet connectivity. Please check your internet connection and try again.");
            alert.setPositiveButton("[ Turn On ]", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Intent wirelessSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(wirelessSettingsIntent);
                        }
                    }
            );

            android.app.AlertDialog alertDialog = alert.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        }
        mWebView.loadUrl(REFERER_URL);
    }

    /**
     * The alert the timeout runnable uses. It always carries the wifi icon, whatever the title.
     */
    public void showAlert(String title, String msg){
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(GalleryWebActivity.this);
        alert.setIcon(R.drawable.wifi);
        alert.setTitle(title);
        alert.setMessage(msg);
        alert.setPositiveButton("[ OK ]", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }
        );
        android.app.AlertDialog alertDialog = alert.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        alertDialog.show();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message still queued on h before the activity is
        // torn down.
        h.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Keeps the screen's status text, progress bar and visibility in step with page loads. It
     * shares the timeout flag between onPageStarted, the posted runnable and onPageFinished.
     */
    private class BKVWebViewClient extends WebViewClient {
        private Activity activity = null;
        public BKVWebViewClient(Activity activity) {
            this.activity = activity;
        }
      /**
       * Set to true on each page start and to false on each page finish. Every pending runnable
       * reads this one flag when it fires, not a value of its own.
       */
      boolean timeout = true;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            timeout = true;
            progressBar.setVisibility(View.VISIBLE);
            final Runnable r = new Runnable() {
                public void run() {
                    if (timeout) {
                        LoadingText.setText("Connection Timed out. Please try again later.");
                        showAlert("Connection Timed out","Whoops! Something went wrong. Please try again later.");
                    }
                }
            };
            // 5000 ms is five seconds after the page start. h was created on the looper of the
            // thread building the activity, so the runnable runs there and may update views and
            // show the alert.
            h.postDelayed(r, 5000l);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("shouldOverrideUrl",url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // This only clears the flag. Runnables already posted stay queued and do nothing when
            // they fire.
            timeout = false; // cancel all ongoing executions.
            // Both calls target the WebView that raised the event, which here is mWebView.
            view.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            LoadingText.setText("Connected ...");

            Log.e("onPageFinished",url);
            LoadingText.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            progressBar.setVisibility(View.GONE);
            // Each error increments the counter. The first two errors reload REFERER_URL, and from
            // the third on the bundled asset page is loaded: 0→1 retry, 1→2 retry, 2→3 error page.
            countload++;
            if(countload>=3) {
                view.loadUrl("file:///android_asset/myerrorpage.htm");
            }
            else {
                view.loadUrl(REFERER_URL);
            }
        }

        /**
         * This override and the others below that only call super keep WebViewClient's default
         * behaviour. A few add a log line, and onReceivedSslError is the one override with its own
         * handling.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            return super.onRenderProcessGone(view, detail);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Log.e("onLoadResource",url);
            // Runs for every sub-resource, so the status text is rewritten repeatedly during a
            // load and is hidden only in onPageFinished.
            LoadingText.setText("Please wait. Loading...");
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            Log.e("onPageCommitVisible",url);
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
            Log.e("ClientCertRequest",request.toString());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            Log.e("dHttpAuthRequest",realm.toString());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedLoginRequest(WebView view, String realm, @Nullable String account, String args) {
            super.onReceivedLoginRequest(view, realm, account, args);
        }


        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            Log.d(TAG, "onReceivedSslError");
            String message="SSL certificate invalid";
            switch (error.getPrimaryError()) {
                case SslError.SSL_DATE_INVALID:
                    message="SSL date invalid";
                    break;
                case SslError.SSL_EXPIRED:
                    message="SSL expired";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message="SSL id mismatch";
                    break;
                case SslError.SSL_INVALID:
                    message="SSL invalid";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message="SSL not yet valid";
                    break;
                case SslError.SSL_UNTRUSTED:
                    message="SSL untrusted";
                    break;
                default:
                    message="SSL certificate invalid";

            }
            handler.cancel();
            // The status text also shows the error kind, since the WebView may still be hidden at
            // this point.
            LoadingText.setText(message);
            AlertDialog.Builder alert = new AlertDialog.Builder(GalleryWebActivity.this);
            alert.setIcon(R.drawable.ic_launcher_background);
            alert.setTitle("SSL Certificate");
            alert.setTitle(message);
            alert.setMessage("The secure connection to the server could not be established. Please try again later.");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }
            );
            android.app.AlertDialog alertDialog = alert.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }

        @Override
        public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }

        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            super.onUnhandledKeyEvent(view, event);
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    }





}
