package html.tutorial.com.htmltutorials.Examples;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import html.tutorial.com.htmltutorials.JsBridge;
import html.tutorial.com.htmltutorials.R;

/**
 * Shows an example's code, as ExampleCodeWebAct picks it, with the page made editable. Save and
 * Share hand the code, as edited, from the page's JavaScript to JsBridge.
 */
public class WebViewEditor extends ExampleCodeWebAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent loads the code page and sets webView, so webView is not null from here on.
        super.onCreate(savedInstanceState);
        // Replaces the client the parent set. onPageFinished runs after every load, including the
        // reload below, so each load of the page comes up editable.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Lets the user type into the shown code. Save and Share later read what was
                // typed.
                view.loadUrl("javascript:document.body.contentEditable='true';");
            }
        });
        // JavaScript calls arrive on a background thread; the save dialog has to be built on the
        // UI thread.
        webView.addJavascriptInterface(new JsBridge(this) {
            @JavascriptInterface
            @Override
            public void processContent(final String content) {
                runOnUiThread(() -> super.processContent(content));
            }
        }, "JsBridge");
        // An interface added after a load shows to the page only once it is loaded again.
        webView.reload();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The editor menu holds only Save and Share. The tests expect no play item here.
        getMenuInflater().inflate(R.menu.editor_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.idSave) {
            // innerText is the text as displayed, so the code goes out as the user sees and edited
            // it, not as the page's own markup.
            webView.loadUrl("javascript:JsBridge.processContent(document.body.innerText);");
            return true;
        } else if (item.getItemId() == R.id.idShare) {
            webView.loadUrl("javascript:JsBridge.shareContent(document.body.innerText);");
            return true;
        }
        // Any other item, the up arrow included, falls through to ExampleCodeWebAct.
        return super.onOptionsItemSelected(item);
    }
}
