/*
 * Tests the editable example screen and the saved-files list under Robolectric. Each test starts
 * from WebViewEditor opened on the HTML Span example, with external storage marked mounted. The
 * test WebView does not run JavaScript, so save and share are driven in two steps. First the menu
 * item is clicked and the script URL it loads is checked. Then the registered JsBridge object is
 * called directly with the code, as the page's script would call it. Files are read and written in
 * the activity's HTMLCodeHub external files folder.
 */
package html.tutorial.com.htmltutorials;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import html.tutorial.com.htmltutorials.Examples.WebViewEditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Text handed to the bridge as if read from document.body.innerText; after saving, its exact
     * UTF-8 bytes are compared.
     */
    private static final String CODE = "<p>My mother has <span>blue</span> eyes.</p>";

    private WebViewEditor editor;
    private WebView webView;

    @Before
    public void openEditor() {
        // Storage is marked mounted before the activity is built, so saving can reach the external
        // files folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Uses ExamplesTest's intent builder, so the editor reads the same extras as the code
        // screen.
        Intent intent = ExamplesTest.example(WebViewEditor.class, "HTML TAGS", "HTML Span");
        editor = Robolectric.buildActivity(WebViewEditor.class, intent).setup().get();
        webView = (WebView) editor.findViewById(R.id.idExampleCodeWebview);
    }

    /** Save as the page's script does it: the menu item, then the page hands its text to the bridge. */
    private AlertDialog save(String code) {
        // clickMenuItem returns false when the item is not handled, so this also checks that Save
        // exists and is consumed.
        assertTrue(shadowOf(editor).clickMenuItem(R.id.idSave));
        assertEquals("javascript:JsBridge.processContent(document.body.innerText);",
                shadowOf(webView).getLastLoadedUrl());
        ((JsBridge) shadowOf(webView).getJavascriptInterface("JsBridge")).processContent(code);
        // The editor's bridge passes the content on through runOnUiThread. Idling the main looper
        // runs anything posted, so the dialog exists before it is fetched.
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns the last dialog shown, so each call returns the dialog that this
        // save opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private File saved(String name) {
        // The same folder the editor saves into and SavedFiles lists.
        return new File(editor.getExternalFilesDir("HTMLCodeHub"), name);
    }

    @Test
    public void editorShowsTheExampleCodeWithSaveAndShare() {
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The editor loads the code page under CODES/, not the output page.
        assertEquals("file:///android_asset/CODES/Tags/Span.html", shadowOf(webView).getLastLoadedUrl());
        // Menu creation is posted, so the looper is idled before the toolbar menu is read.
        ShadowLooper.idleMainLooper();
        android.view.Menu menu = ((android.support.v7.widget.Toolbar) editor.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.idSave) != null && menu.findItem(R.id.idShare) != null);
        // The code screen's Play item is absent because the editor inflates only its own menu.
        assertTrue(menu.findItem(R.id.idplay) == null);
    }

    @Test
    public void saveWritesTheNamedFileAndReportsAFailedWrite() throws Exception {
        AlertDialog dialog = save(CODE);
        ((EditText) dialog.findViewById(R.id.idFileName)).setText("mine");
        // The name typed as "mine" is expected to come out as mine.html, holding the code byte for
        // byte.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CODE, new String(Files.readAllBytes(saved("mine.html").toPath()), "UTF-8"));
        assertEquals("File Saved Successfully", ShadowToast.getTextOfLatestToast());

        // A name that cannot be written is not reported as saved.
        dialog = save(CODE);
        ((EditText) dialog.findViewById(R.id.idFileName)).setText("no/such");
        // There is no folder "no" under HTMLCodeHub, so the write fails. The screen must then show
        // the failure toast and leave no file behind.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(saved("no/such.html").exists());
        assertEquals("File Not Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelWritesNothing() {
        AlertDialog dialog = save(CODE);
        ((EditText) dialog.findViewById(R.id.idFileName)).setText("other");
        // The negative button closes the dialog without writing other.html.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(((Dialog) dialog).isShowing());
        assertFalse(saved("other.html").exists());
    }

    @Test
    public void shareSendsTheCodeThroughAChooser() {
        assertTrue(shadowOf(editor).clickMenuItem(R.id.idShare));
        assertEquals("javascript:JsBridge.shareContent(document.body.innerText);",
                shadowOf(webView).getLastLoadedUrl());
        ((JsBridge) shadowOf(webView).getJavascriptInterface("JsBridge")).shareContent(CODE);
        // The started intent is read with no looper idle, so shareContent is expected to start the
        // chooser without posting.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Code", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The ACTION_SEND intent that carries the code travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(CODE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void savedFilesListsTheFilesAndOpensTheOneTapped() throws Exception {
        // The files are written straight into the folder, without going through the editor, so the
        // list screen is tested on its own.
        for (String name : new String[]{"first.html", "second.html"}) {
            try (FileOutputStream out = new FileOutputStream(saved(name))) {
                out.write(CODE.getBytes("UTF-8"));
            }
        }
        SavedFiles screen = Robolectric.buildActivity(SavedFiles.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.savedFilesList);
        String[] names = new String[list.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String) list.getAdapter().getItem(i);
        }
        // File.list gives no fixed order, so the names are sorted before they are compared.
        java.util.Arrays.sort(names);
        assertArrayEquals(new String[]{"first.html", "second.html"}, names);

        // Finds which row holds second.html, since the unsorted adapter can put it first or
        // second.
        int second = ((String) list.getAdapter().getItem(0)).equals("second.html") ? 0 : 1;
        shadowOf(list).performItemClick(second);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/html", view.getType());
        // The expected content URI is the provider authority followed by the path the provider
        // maps the file to.
        assertEquals(Uri.parse("content://html.tutorial.com.htmltutorials.provider/files/HTMLCodeHub/second.html"),
                view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
