package html.tutorial.com.htmltutorials.Examples;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import html.tutorial.com.htmltutorials.R;

/**
 * Each launch loads at most one asset page; the launching intent is the screen's only input for
 * choosing what to show.
 */
public class ExampleCodeWebAct extends AppCompatActivity {

    /**
     * Held as a field so onCreate can configure it once before loading the chosen asset page into
     * it.
     */
    WebView webView;
    /**
     * Section title and item name of the clicked entry; onCreate compares them and
     * onOptionsItemSelected passes them on to the output screen.
     */
    String titleName, childItemName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example_code_web);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns the toolbar's home icon into an up button; its click arrives as android.R.id.home
        // in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);   //show back button in ActionBar
        getSupportActionBar().setHomeButtonEnabled(true);
        //getting the title and child item names of the clicked item
        Bundle bundle = getIntent().getExtras();
        // If the intent has no extras, bundle is null and this call throws; if a key is absent the
        // field is null and the first equals call below throws. The keys must match the ones the
        // launching screen uses and the ones forwarded again in onOptionsItemSelected.
        titleName = bundle.getString("position_title_name");
        childItemName = bundle.getString("position_childItem_name");


        webView=(WebView) findViewById(R.id.idExampleCodeWebview);
        // With a WebViewClient installed, pages reached from a loaded example open inside this
        // WebView rather than in a separate browser app.
        webView.setWebViewClient(new WebViewClient());
        // Gives the WebView a handler for browser UI such as JavaScript alert() dialogs, which a
        // WebView without a WebChromeClient does not display.
        webView.setWebChromeClient(new WebChromeClient());
        // JavaScript is off by default in WebView; the scripted examples, such as the Scripting
        // and Canvas pages, only run because it is enabled here.
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is also off by default; window.localStorage and window.sessionStorage, used
        // by the Storage section's pages, need it enabled before the page loads.
        webView.getSettings().setDomStorageEnabled(true);


        //Title:INTRODUCTION,ChildItem:Basic Structure

        if(titleName.equals("INTRODUCTION"))
        {
            // Matching is exact and case-sensitive on both strings. For example, title "HTML
            // TABLES" with item "Cell Padding" fails the INTRODUCTION test, matches the third
            // outer test and loads CODES/Table/TableCellPadding.html. A pair that matches no
            // branch loads nothing and leaves the WebView blank.
            if (childItemName.equals("Basic Structure")){
                webView.loadUrl("file:///android_asset/CODES/Introduction/Basic.html");
            }else if (childItemName.equals("Scripting in HTML")){
                webView.loadUrl("file:///android_asset/CODES/Introduction/ScriptExample.html");
            }else if (childItemName.equals("Styling in HTML")){
                webView.loadUrl("file:///android_asset/CODES/Introduction/StyleExample.html");
            }
        }else if(titleName.equals("HTML TAGS")){
            if(childItemName.equals("HTML Headings")){
                // Item names are only compared inside their own section, so the same item string
                // sent under a different title never reaches these pages.
                webView.loadUrl("file:///android_asset/CODES/Tags/Headings.html");
            }else if(childItemName.equals("HTML Paragraph")){
                webView.loadUrl("file:///android_asset/CODES/Tags/Paragraph.html");
            }else if(childItemName.equals("HTML Div")){
                webView.loadUrl("file:///android_asset/CODES/Tags/Div.html");
            }else if(childItemName.equals("HTML Span")){
                webView.loadUrl("file:///android_asset/CODES/Tags/Span.html");
            }else if(childItemName.equals("HTML Phrase Tags")){
                webView.loadUrl("file:///android_asset/CODES/Tags/Phrase.html");
            }else if(childItemName.equals("HTML Line Breaks")){
                webView.loadUrl("file:///android_asset/CODES/Tags/LineBreak.html");
            }else if(childItemName.equals("HTML SuperScript And Subscript")){
                webView.loadUrl("file:///android_asset/CODES/Tags/SubscriptSuperscript.html");
            }else if(childItemName.equals("HTML Progress")){
                webView.loadUrl("file:///android_asset/CODES/Tags/ProgressBar.html");
            }else if(childItemName.equals("HTML Meter")){
                webView.loadUrl("file:///android_asset/CODES/Tags/Meter.html");
            }else if(childItemName.equals("HTML Dialog")){
                webView.loadUrl("file:///android_asset/CODES/Tags/Dialog.html");
            }else if(childItemName.equals("HTML Iframe")){
                webView.loadUrl("file:///android_asset/CODES/Tags/Iframe.html");
            }

        }else if(titleName.equals("HTML TABLES")){
            if(childItemName.equals("Table Introduction")){
                webView.loadUrl("file:///android_asset/CODES/Table/TableIntroduction.html");
            }else if(childItemName.equals("Table Border")){
                webView.loadUrl("file:///android_asset/CODES/Table/TableBorder.html");
            }else if(childItemName.equals("Cell Padding")){
                webView.loadUrl("file:///android_asset/CODES/Table/TableCellPadding.html");
            }else if(childItemName.equals("Table Head")){
                webView.loadUrl("file:///android_asset/CODES/Table/TableHeader.html");
            }else if(childItemName.equals("Table Caption")){
                webView.loadUrl("file:///android_asset/CODES/Table/TableCaption.html");
            }else if(childItemName.equals("Table Colspan")){
                webView.loadUrl("file:///android_asset/CODES/Table/TableColspan.html");
            }else if(childItemName.equals("Table Rowspan")){
                webView.loadUrl("file:///android_asset/CODES/Table/TableRowSpan.html");
            }else if(childItemName.equals("Table EvenOddCells")){
                webView.loadUrl("file:///android_asset/CODES/Table/TableEvenOdd.html");
            }
        }else if(titleName.equals("HTML LISTS")){
                if(childItemName.equals("Ordered List")){
                    webView.loadUrl("file:///android_asset/CODES/Lists/ListOrdered.html");
                }else if(childItemName.equals("UnOrdered List")){
                    webView.loadUrl("file:///android_asset/CODES/Lists/ListUnordered.html");
                }else if(childItemName.equals("Description List")){
                    webView.loadUrl("file:///android_asset/CODES/Lists/ListDescription.html");
                }else if(childItemName.equals("Nested List")){
                    webView.loadUrl("file:///android_asset/CODES/Lists/NestedList.html");
                }

        }else if (titleName.equals("HTML LINKS")){
            if(childItemName.equals("Link Introduction")){
                webView.loadUrl("file:///android_asset/CODES/Links/LinkIntroduction.html");
            }else if(childItemName.equals("Link Target Attribute")){
                webView.loadUrl("file:///android_asset/CODES/Links/LinkTarget.html");
            }else if(childItemName.equals("Link Base Path")){
                webView.loadUrl("file:///android_asset/CODES/Links/LinkBasePath.html");
            }else if(childItemName.equals("Link Navigation to Top")){
                webView.loadUrl("file:///android_asset/CODES/Links/LinkTopNavigation.html");
            }else if(childItemName.equals("Link within Page")){
                webView.loadUrl("file:///android_asset/CODES/Links/LinksWithinPage.html");
            }else if(childItemName.equals("Email Link")){
                webView.loadUrl("file:///android_asset/CODES/Links/EmailLink.html");
            }else if(childItemName.equals("Phone Link")){
                webView.loadUrl("file:///android_asset/CODES/Links/PhoneLink.html");
            }else if(childItemName.equals("Download Link")){
                webView.loadUrl("file:///android_asset/CODES/Links/DownloadLinks.html");
            }

        }else if (titleName.equals("HTML IMAGE")){
            if(childItemName.equals("Image Introduction")){
                webView.loadUrl("file:///android_asset/CODES/Image/ImageIntroduction.html");
            }else if(childItemName.equals("Image Dimensions")){
                webView.loadUrl("file:///android_asset/CODES/Image/ImageDimension.html");
            }else if(childItemName.equals("Image Border")){
                webView.loadUrl("file:///android_asset/CODES/Image/ImageBorder.html");
            }else if(childItemName.equals("Image Link")){
                webView.loadUrl("file:///android_asset/CODES/Image/ImageLink.html");
            }else if(childItemName.equals("ClientSide Image Map")){
                webView.loadUrl("file:///android_asset/CODES/Image/ClientSideImageMap.html");
            }else if(childItemName.equals("ServerSide Image Map")){
                webView.loadUrl("file:///android_asset/CODES/Image/ServerSideImageMap.html");
            }else if(childItemName.equals("Responsive Image")){
                // The label and file name differ here: the item "Responsive Image" opens the
                // srcset example page.
                webView.loadUrl("file:///android_asset/CODES/Image/ImageSrcset.html");
            }

        }else if(titleName.equals("HTML FORM")){
            if(childItemName.equals("Text Input")){
                webView.loadUrl("file:///android_asset/CODES/Form/TextInput.html");
            }else if(childItemName.equals("Password Input")){
                webView.loadUrl("file:///android_asset/CODES/Form/PasswordInput.html");
            }else if(childItemName.equals("Button")){
                webView.loadUrl("file:///android_asset/CODES/Form/Button.html");
            }else if(childItemName.equals("Submit Button")){
                // Labels must be sent exactly as written: "Submit Button" has a space, while
                // "ResetButton" and "RadioButton" below have none.
                webView.loadUrl("file:///android_asset/CODES/Form/SubmitButton.html");
            }else if(childItemName.equals("ResetButton")){
                webView.loadUrl("file:///android_asset/CODES/Form/ResetButton.html");
            }else if(childItemName.equals("RadioButton")){
                webView.loadUrl("file:///android_asset/CODES/Form/RadioButton.html");
            }else if(childItemName.equals("CheckBox")){
                webView.loadUrl("file:///android_asset/CODES/Form/CheckBoxInput.html");
            }else if(childItemName.equals("ColorPicker")){
                webView.loadUrl("file:///android_asset/CODES/Form/ColorInput.html");
            }else if(childItemName.equals("DatePicker")){
                webView.loadUrl("file:///android_asset/CODES/Form/DateInput.html");
            }else if(childItemName.equals("Select")){
                webView.loadUrl("file:///android_asset/CODES/Form/Select.html");
            }else if(childItemName.equals("Email")){
                webView.loadUrl("file:///android_asset/CODES/Form/EmailInput.html");
            }else if(childItemName.equals("Month")){
                webView.loadUrl("file:///android_asset/CODES/Form/MonthInput.html");
            }else if(childItemName.equals("Number")){
                webView.loadUrl("file:///android_asset/CODES/Form/NumberInput.html");
            }else if(childItemName.equals("Range")){
                webView.loadUrl("file:///android_asset/CODES/Form/RangeInput.html");
            }else if(childItemName.equals("Search")){
                webView.loadUrl("file:///android_asset/CODES/Form/SearchInput.html");
            }else if(childItemName.equals("Time")){
                webView.loadUrl("file:///android_asset/CODES/Form/TimeInput.html");
            }else if(childItemName.equals("Uri")){
                // The label checked is "Uri", but the page loaded is UrlInput.html; the launching
                // screen must send exactly "Uri" for this page to open.
                webView.loadUrl("file:///android_asset/CODES/Form/UrlInput.html");
            }else if(childItemName.equals("Week")){
                webView.loadUrl("file:///android_asset/CODES/Form/WeekInput.html");
            }else if(childItemName.equals("Fieldset")){
                webView.loadUrl("file:///android_asset/CODES/Form/FieldSet.html");
            }

        }else if(titleName.equals("HTML MULTIMEDIA")){
            if(childItemName.equals("Audio")){
                webView.loadUrl("file:///android_asset/CODES/Multimedia/Audio.html");
            }else if(childItemName.equals("Video")){
                webView.loadUrl("file:///android_asset/CODES/Multimedia/Video.html");
            }else if(childItemName.equals("Embed")){
                webView.loadUrl("file:///android_asset/CODES/Multimedia/Embed.html");
            }else if(childItemName.equals("Object")){
                webView.loadUrl("file:///android_asset/CODES/Multimedia/ObjectEg.html");
            }

        }else if(titleName.equals("HTML STORAGE")){
            if(childItemName.equals("Cookies")){
                // These pages load with the JavaScript and DOM storage settings made above;
                // localStorage and sessionStorage access in a page depends on them.
                webView.loadUrl("file:///android_asset/CODES/Storage/cookies.html");
            }else if(childItemName.equals("Local Storage")){
                webView.loadUrl("file:///android_asset/CODES/Storage/localStorageEg.html");
            }else if(childItemName.equals("Session Storage")){
                webView.loadUrl("file:///android_asset/CODES/Storage/sessionStorage.html");
            }else if(childItemName.equals("Web SQL Database")){
                webView.loadUrl("file:///android_asset/CODES/Storage/webSQL.html");
            }else if(childItemName.equals("Index Db")){
                webView.loadUrl("file:///android_asset/CODES/Storage/indexDB.html");
            }

        }else if (titleName.equals("HTML CANVAS")){
            if(childItemName.equals("Canvas Introduction")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasIntroduction.html");
            }else if(childItemName.equals("Canvas DrawingPath")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasDrawingPath.html");
            }else if(childItemName.equals("Canvas Line")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasLine.html");
            }else if(childItemName.equals("Canvas Rectangle")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasRectangle.html");
            }else if(childItemName.equals("Canvas Quadratic")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasQuadratic.html");
            }else if(childItemName.equals("Canvas BezierCurve")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasBezierCurve.html");
            }else if(childItemName.equals("Canvas Color")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasColor.html");
            }else if(childItemName.equals("Canvas LinearGradient")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasLinearGradient.html");
            }else if(childItemName.equals("Canvas RadialGradient")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasRadialGradient.html");
            }else if(childItemName.equals("Canvas Image")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasImage.html");
            }else if(childItemName.equals("Canvas Text")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasText.html");
            }else if(childItemName.equals("Canvas Shadow")){
                webView.loadUrl("file:///android_asset/CODES/Canvas/CanvasShadow.html");
            }

        }

    }
    /**
     * Inflates the play menu into the toolbar that was set as the action bar; returning true lets
     * the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.play, menu);
        return true;
    }

    /**
     * Both handled cases return true to consume the click; any other item falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up simply closes this screen and returns to the activity that started it,
                // without passing anything back.
                finish();
                return true;
            case R.id.idplay:
                // The context here only resolves the target class's package; startActivity is
                // called on this activity itself, so no new-task flag is needed.
                Intent intent=new Intent(getApplicationContext(),ExampleOutputWebAct.class);
                // Forwards the same two strings under the same keys this activity read, so the
                // output screen can select its page from the same title and item pair.
                intent.putExtra("position_title_name",titleName);
                intent.putExtra("position_childItem_name",childItemName);
                startActivity(intent);
                // Finishing right after the start removes the code screen from the back stack, so
                // pressing back from the output screen skips it.
                finish();
                return true;

            // Items not handled above get the default handling from the superclass.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
