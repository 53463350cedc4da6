/*
 * Opens one example's rendered output in a WebView. The section title and item name from the
 * launching intent are matched against OUTPUT_PAGES, and the matching row's path is loaded from
 * the app's assets under OUTPUT/. The screen reuses the code screen's layout, so the WebView is
 * found under the same id. JavaScript and DOM storage are switched on before the load so the
 * example pages can run their scripts. The toolbar's up arrow closes the screen.
 */
package html.tutorial.com.htmltutorials.Examples;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import html.tutorial.com.htmltutorials.R;

/**
 * Shows an example rendered, picked by the same section title and item name that
 * ExampleCodeWebAct reads. The pages stand under OUTPUT/ with the sub-paths of their code pages.
 */
public class ExampleOutputWebAct extends AppCompatActivity {

    /** Section title, item name, and the page's path under OUTPUT/. */
    static final String[][] OUTPUT_PAGES = {
            {"INTRODUCTION", "Basic Structure", "Introduction/Basic.html"},
            {"INTRODUCTION", "Scripting in HTML", "Introduction/ScriptExample.html"},
            {"INTRODUCTION", "Styling in HTML", "Introduction/StyleExample.html"},
            {"HTML TAGS", "HTML Headings", "Tags/Headings.html"},
            {"HTML TAGS", "HTML Paragraph", "Tags/Paragraph.html"},
            {"HTML TAGS", "HTML Div", "Tags/Div.html"},
            {"HTML TAGS", "HTML Span", "Tags/Span.html"},
            {"HTML TAGS", "HTML Phrase Tags", "Tags/Phrase.html"},
            {"HTML TAGS", "HTML Line Breaks", "Tags/LineBreak.html"},
            {"HTML TAGS", "HTML SuperScript And Subscript", "Tags/SubscriptSuperscript.html"},
            {"HTML TAGS", "HTML Progress", "Tags/ProgressBar.html"},
            {"HTML TAGS", "HTML Meter", "Tags/Meter.html"},
            {"HTML TAGS", "HTML Dialog", "Tags/Dialog.html"},
            {"HTML TAGS", "HTML Iframe", "Tags/Iframe.html"},
            {"HTML TABLES", "Table Introduction", "Table/TableIntroduction.html"},
            {"HTML TABLES", "Table Border", "Table/TableBorder.html"},
            {"HTML TABLES", "Cell Padding", "Table/TableCellPadding.html"},
            {"HTML TABLES", "Table Head", "Table/TableHeader.html"},
            {"HTML TABLES", "Table Caption", "Table/TableCaption.html"},
            {"HTML TABLES", "Table Colspan", "Table/TableColspan.html"},
            {"HTML TABLES", "Table Rowspan", "Table/TableRowSpan.html"},
            {"HTML TABLES", "Table EvenOddCells", "Table/TableEvenOdd.html"},
            {"HTML LISTS", "Ordered List", "Lists/ListOrdered.html"},
            {"HTML LISTS", "UnOrdered List", "Lists/ListUnordered.html"},
            {"HTML LISTS", "Description List", "Lists/ListDescription.html"},
            {"HTML LISTS", "Nested List", "Lists/NestedList.html"},
            {"HTML LINKS", "Link Introduction", "Links/LinkIntroduction.html"},
            {"HTML LINKS", "Link Target Attribute", "Links/LinkTarget.html"},
            {"HTML LINKS", "Link Base Path", "Links/LinkBasePath.html"},
            {"HTML LINKS", "Link Navigation to Top", "Links/LinkTopNavigation.html"},
            {"HTML LINKS", "Link within Page", "Links/LinksWithinPage.html"},
            {"HTML LINKS", "Email Link", "Links/EmailLink.html"},
            {"HTML LINKS", "Phone Link", "Links/PhoneLink.html"},
            {"HTML LINKS", "Download Link", "Links/DownloadLinks.html"},
            {"HTML IMAGE", "Image Introduction", "Image/ImageIntroduction.html"},
            {"HTML IMAGE", "Image Dimensions", "Image/ImageDimension.html"},
            {"HTML IMAGE", "Image Border", "Image/ImageBorder.html"},
            {"HTML IMAGE", "Image Link", "Image/ImageLink.html"},
            {"HTML IMAGE", "ClientSide Image Map", "Image/ClientSideImageMap.html"},
            {"HTML IMAGE", "ServerSide Image Map", "Image/ServerSideImageMap.html"},
            {"HTML IMAGE", "Responsive Image", "Image/ImageSrcset.html"},
            {"HTML FORM", "Text Input", "Form/TextInput.html"},
            {"HTML FORM", "Password Input", "Form/PasswordInput.html"},
            {"HTML FORM", "Button", "Form/Button.html"},
            {"HTML FORM", "Submit Button", "Form/SubmitButton.html"},
            {"HTML FORM", "ResetButton", "Form/ResetButton.html"},
            {"HTML FORM", "RadioButton", "Form/RadioButton.html"},
            {"HTML FORM", "CheckBox", "Form/CheckBoxInput.html"},
            {"HTML FORM", "ColorPicker", "Form/ColorInput.html"},
            {"HTML FORM", "DatePicker", "Form/DateInput.html"},
            {"HTML FORM", "Select", "Form/Select.html"},
            {"HTML FORM", "Email", "Form/EmailInput.html"},
            {"HTML FORM", "Month", "Form/MonthInput.html"},
            {"HTML FORM", "Number", "Form/NumberInput.html"},
            {"HTML FORM", "Range", "Form/RangeInput.html"},
            {"HTML FORM", "Search", "Form/SearchInput.html"},
            {"HTML FORM", "Time", "Form/TimeInput.html"},
            {"HTML FORM", "Uri", "Form/UrlInput.html"},
            {"HTML FORM", "Week", "Form/WeekInput.html"},
            {"HTML FORM", "Fieldset", "Form/FieldSet.html"},
            {"HTML MULTIMEDIA", "Audio", "Multimedia/Audio.html"},
            {"HTML MULTIMEDIA", "Video", "Multimedia/Video.html"},
            {"HTML MULTIMEDIA", "Embed", "Multimedia/Embed.html"},
            {"HTML MULTIMEDIA", "Object", "Multimedia/ObjectEg.html"},
            {"HTML STORAGE", "Cookies", "Storage/cookies.html"},
            {"HTML STORAGE", "Local Storage", "Storage/localStorageEg.html"},
            {"HTML STORAGE", "Session Storage", "Storage/sessionStorage.html"},
            {"HTML STORAGE", "Web SQL Database", "Storage/webSQL.html"},
            {"HTML STORAGE", "Index Db", "Storage/indexDB.html"},
            {"HTML CANVAS", "Canvas Introduction", "Canvas/CanvasIntroduction.html"},
            {"HTML CANVAS", "Canvas DrawingPath", "Canvas/CanvasDrawingPath.html"},
            {"HTML CANVAS", "Canvas Line", "Canvas/CanvasLine.html"},
            {"HTML CANVAS", "Canvas Rectangle", "Canvas/CanvasRectangle.html"},
            {"HTML CANVAS", "Canvas Quadratic", "Canvas/CanvasQuadratic.html"},
            {"HTML CANVAS", "Canvas BezierCurve", "Canvas/CanvasBezierCurve.html"},
            {"HTML CANVAS", "Canvas Color", "Canvas/CanvasColor.html"},
            {"HTML CANVAS", "Canvas LinearGradient", "Canvas/CanvasLinearGradient.html"},
            {"HTML CANVAS", "Canvas RadialGradient", "Canvas/CanvasRadialGradient.html"},
            {"HTML CANVAS", "Canvas Image", "Canvas/CanvasImage.html"},
            {"HTML CANVAS", "Canvas Text", "Canvas/CanvasText.html"},
            {"HTML CANVAS", "Canvas Shadow", "Canvas/CanvasShadow.html"}
    };

    /**
     * Assigned in onCreate before any page is loaded; the shared layout supplies it under
     * R.id.idExampleCodeWebview.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code screen's layout is reused; it provides the toolbar and the WebView ids looked
        // up below.
        setContentView(R.layout.activity_example_code_web);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above.
        // The up arrow it shows comes back as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The launching intent must carry extras, because the two lookups below read from them
        // directly.
        Bundle bundle = getIntent().getExtras();
        String titleName = bundle.getString("position_title_name");
        String childItemName = bundle.getString("position_childItem_name");

        webView = (WebView) findViewById(R.id.idExampleCodeWebview);
        // With a WebViewClient set, links that an example page follows load inside this WebView
        // instead of being handed to a browser app.
        webView.setWebViewClient(new WebViewClient());
        // With a WebChromeClient set, the page's JavaScript alert, confirm and prompt dialogs can
        // be shown.
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // WebView keeps DOM storage off by default, and the Local Storage and Session Storage
        // examples need it.
        webView.getSettings().setDomStorageEnabled(true);

        // There is no break, so every matching row triggers a load and the last one wins. The
        // table has 81 rows and no repeated title and item pair, so at most one row matches.
        for (String[] page : OUTPUT_PAGES) {
            if (page[0].equals(titleName) && page[1].equals(childItemName)) {
                // The android_asset URLs point into the APK's assets. OUTPUT/ uses the same
                // sub-paths as the code pages under CODES/, so the third column is shared by both
                // screens.
                webView.loadUrl("file:///android_asset/OUTPUT/" + page[2]);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here. It finishes this screen, which returns to the screen
        // that started it; other items get the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
