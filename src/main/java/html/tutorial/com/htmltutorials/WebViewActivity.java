/*
 * Shows one bundled tutorial page in a WebView. The page is chosen by two integers from the
 * launching Intent, the card index and the row index, which ListAdapter puts there. onCreate sets
 * up the toolbar with an up arrow and turns on zoom controls and JavaScript. It then goes through
 * a nested if/else chain, outer on the card and inner on the row, and loads at most one asset URL.
 * onOptionsItemSelected closes the activity when the up arrow is tapped, which returns to the
 * screen that started it.
 */
package html.tutorial.com.htmltutorials;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Held as a field, and assigned only in onCreate after the layout has been inflated.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or the toolbar and WebView lookups
        // below find nothing.
        setContentView(R.layout.activity_web_view);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // This must run before the two getSupportActionBar calls below, because without it the
        // activity may have no support action bar to configure.
        setSupportActionBar(mToolbar);

        // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Intent intent = getIntent();
        // These extras are the two values ListAdapter puts on the Intent when a row is tapped.
        Bundle extra = intent.getExtras();

        // Bundle.getInt returns 0 for an absent key. So if both keys are missing, the code goes to
        // card 0 and row 0 and loads HTML_Introduction.html.
        int position_number_list = extra.getInt("position_number_list");
        int position_number_card = extra.getInt("position_number_card");

        /**
        The tutorial pages are bundled in the app's "assets" folder
        and are loaded through "file:///android_asset/" paths.
        */

        webView = (WebView) findViewById(R.id.idWebviewHTML);

        // Lets the reader pinch or use on-screen controls to scale the page.
        webView.getSettings().setBuiltInZoomControls(true);
        // A WebView with no WebChromeClient does not show browser UI such as JavaScript alert
        // dialogs. The default client fills that role.
        webView.setWebChromeClient(new WebChromeClient());
        // JavaScript is off by default in a WebView, so any script in the tutorial pages runs only
        // because of this setting.
        webView.getSettings().setJavaScriptEnabled(true);

        /********* 1st Card HTML Topic will load with this *****/
        if (position_number_card == 0) {
            // Card 0 has rows 0 to 8, all in the HTML Introduction folder. A row index outside a
            // card's range matches no branch, so nothing is loaded and the WebView stays blank.
            if (position_number_list == 0) {
                webView.loadUrl("file:///android_asset/HTML/HTML Introduction/HTML_Introduction.html");
            } else if (position_number_list == 1) {
                webView.loadUrl("file:///android_asset/HTML/HTML Introduction/Basic_HTML_Document.html");
            } else if (position_number_list == 2) {
                webView.loadUrl("file:///android_asset/HTML/HTML Introduction/Creating_WebPage.html");
            } else if (position_number_list == 3) {
                webView.loadUrl("file:///android_asset/HTML/HTML Introduction/Styling_HTML.html");
            } else if (position_number_list == 4) {
                webView.loadUrl("file:///android_asset/HTML/HTML Introduction/Scripting_HTML.html");
            } else if (position_number_list == 5) {
                webView.loadUrl("file:///android_asset/HTML/HTML Introduction/Browser_Rendering.html");
            } else if (position_number_list == 6) {
                webView.loadUrl("file:///android_asset/HTML/HTML Introduction/HTML_Elements.html");
            } else if (position_number_list == 7) {
                webView.loadUrl("file:///android_asset/HTML/HTML Introduction/HTML_Attributes.html");
            } else if (position_number_list == 8) {
                webView.loadUrl("file:///android_asset/HTML/HTML Introduction/HTML_Comments.html");
            }
        }
        /********* 2nd Card HTML Topic will load with this *****/
        else if (position_number_card == 1) {
            // Card 1 has only three rows, 0 to 2, so row 3 or higher here loads nothing.
            if (position_number_list == 0) {
                webView.loadUrl("file:///android_asset/HTML/HTML Structure/HTML_Document_Structure.html");
            } else if (position_number_list == 1) {
                webView.loadUrl("file:///android_asset/HTML/HTML Structure/HTML_Head.html");
            } else if (position_number_list == 2) {
                webView.loadUrl("file:///android_asset/HTML/HTML Structure/HTML_Body.html");
            }
        } else if (position_number_card == 2) {
            // Card 2 covers twelve rows, 0 to 11, in the HTML Tags folder. For example, row 5
            // loads HTML_LineBreak.html.
            if (position_number_list == 0) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_Heading.html");

            } else if (position_number_list == 1) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_Paragraph.html");
            } else if (position_number_list == 2) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_Div.html");
            } else if (position_number_list == 3) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_Span.html");
            } else if (position_number_list == 4) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_Phrase.html");
            } else if (position_number_list == 5) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_LineBreak.html");
            } else if (position_number_list == 6) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_SubscriptSuperscript.html");
            } else if (position_number_list == 7) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_Progress.html");
            } else if (position_number_list == 8) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_Meter.html");
            } else if (position_number_list == 9) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_Dialog.html");
            } else if (position_number_list == 10) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_Iframe.html");
            } else if (position_number_list == 11) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tags/HTML_Entity.html");
            }
        } else if (position_number_card == 3) {
            // Card 3 maps rows 0 to 7 to the HTML Tables folder. The row index is the tapped row's
            // adapter position, so each inner branch has to follow the order in which the list
            // showed its rows.
            if (position_number_list == 0) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tables/TableIntroduction.html");
            } else if (position_number_list == 1) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tables/TableBorder.html");
            } else if (position_number_list == 2) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tables/TableCellPadding.html");
            } else if (position_number_list == 3) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tables/TableHeader.html");
            } else if (position_number_list == 4) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tables/TableCaption.html");
            } else if (position_number_list == 5) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tables/TableColspan.html");
            } else if (position_number_list == 6) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tables/TableRowspan.html");
            } else if (position_number_list == 7) {
                webView.loadUrl("file:///android_asset/HTML/HTML Tables/TableEvenOdd.html");
            }
        } else if (position_number_card == 4) {
            // Card 4 maps rows 0 to 4 to the HTML List folder, from the introduction through
            // nested lists.
            if (position_number_list == 0) {
                webView.loadUrl("file:///android_asset/HTML/HTML List/ListIntroduction.html");
            } else if (position_number_list == 1) {
                webView.loadUrl("file:///android_asset/HTML/HTML List/UnorderedList.html");
            } else if (position_number_list == 2) {
                webView.loadUrl("file:///android_asset/HTML/HTML List/OrderedList.html");
            } else if (position_number_list == 3) {
                webView.loadUrl("file:///android_asset/HTML/HTML List/DescriptionList.html");
            } else if (position_number_list == 4) {
                webView.loadUrl("file:///android_asset/HTML/HTML List/NestedList.html");
            }
        } else if (position_number_card == 5) {
            // Card 5 maps rows 0 to 8 to link pages. For example, row 5 loads LinkEmail.html.
            if (position_number_list == 0) {
                webView.loadUrl("file:///android_asset/HTML/HTML Links/LinksIntroduction.html");
            } else if (position_number_list == 1) {
                webView.loadUrl("file:///android_asset/HTML/HTML Links/LinkTarget.html");
            } else if (position_number_list == 2) {
                webView.loadUrl("file:///android_asset/HTML/HTML Links/LinkBasePath.html");
            } else if (position_number_list == 3) {
                webView.loadUrl("file:///android_asset/HTML/HTML Links/LinkTop.html");
            } else if (position_number_list == 4) {
                webView.loadUrl("file:///android_asset/HTML/HTML Links/LinkWithinPage.html");
            } else if (position_number_list == 5) {
                webView.loadUrl("file:///android_asset/HTML/HTML Links/LinkEmail.html");
            } else if (position_number_list == 6) {
                // This row loads ImageLink.html from the HTML Image folder, the same file that
                // card 7 row 3 opens. Editing that file changes both entries.
                webView.loadUrl("file:///android_asset/HTML/HTML Image/ImageLink.html");
            } else if (position_number_list == 7) {
                webView.loadUrl("file:///android_asset/HTML/HTML Links/PhoneLink.html");
            } else if (position_number_list == 8) {
                webView.loadUrl("file:///android_asset/HTML/HTML Links/DownloadLink.html");
            }
        } else if (position_number_card == 6) {
            // Card 6 is the longest branch, with nineteen rows, 0 to 18, all in the HTML Forms
            // folder. Row 9 loads Select.html and row 18 loads FieldsetLegend.html.
            if (position_number_list == 0) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/FormIntroduction.html");
            } else if (position_number_list == 1) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/TextInput.html");
            } else if (position_number_list == 2) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/PasswordInput.html");
            } else if (position_number_list == 3) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/ButtonInput.html");
            } else if (position_number_list == 4) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/SubmitInput.html");
            } else if (position_number_list == 5) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/RadioInput.html");
            } else if (position_number_list == 6) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/CheckboxInput.html");
            } else if (position_number_list == 7) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/ColorInput.html");
            } else if (position_number_list == 8) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/DateInput.html");
            } else if (position_number_list == 9) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/Select.html");
            } else if (position_number_list == 10) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/EmailInput.html");
            } else if (position_number_list == 11) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/MonthInput.html");
            } else if (position_number_list == 12) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/NumberInput.html");
            } else if (position_number_list == 13) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/RangeInput.html");
            } else if (position_number_list == 14) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/SearchInput.html");
            } else if (position_number_list == 15) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/TimeInput.html");
            } else if (position_number_list == 16) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/UrlInput.html");
            } else if (position_number_list == 17) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/WeekInput.html");
            } else if (position_number_list == 18) {
                webView.loadUrl("file:///android_asset/HTML/HTML Forms/FieldsetLegend.html");
            }
        } else if (position_number_card == 7) {
            // Card 7 maps rows 0 to 6 to the HTML Image folder.
            if (position_number_list == 0) {
                webView.loadUrl("file:///android_asset/HTML/HTML Image/ImageIntroduction.html");
            } else if (position_number_list == 1) {
                webView.loadUrl("file:///android_asset/HTML/HTML Image/ImageDimensions.html");
            } else if (position_number_list == 2) {
                webView.loadUrl("file:///android_asset/HTML/HTML Image/ImageBorder.html");
            } else if (position_number_list == 3) {
                webView.loadUrl("file:///android_asset/HTML/HTML Image/ImageLink.html");
            } else if (position_number_list == 4) {
                webView.loadUrl("file:///android_asset/HTML/HTML Image/ClientSideImageMap.html");
            } else if (position_number_list == 5) {
                webView.loadUrl("file:///android_asset/HTML/HTML Image/ImageServerSideMap.html");
            } else if (position_number_list == 6) {
                webView.loadUrl("file:///android_asset/HTML/HTML Image/ResponsiveImage.html");
            }
        } else if(position_number_card==8){
            // Card 8 has four rows, 0 to 3, in the HTML Multimedia folder: audio, video, embed and
            // object.
            if(position_number_list==0){
                webView.loadUrl("file:///android_asset/HTML/HTML Multimedia/Audio.html");
            }
            else if(position_number_list==1){
                webView.loadUrl("file:///android_asset/HTML/HTML Multimedia/Video.html");
            }
            else if(position_number_list==2){
                webView.loadUrl("file:///android_asset/HTML/HTML Multimedia/Embed.html");
            }
            else if(position_number_list==3){
                webView.loadUrl("file:///android_asset/HTML/HTML Multimedia/Object.html");
            }
        } else if(position_number_card==9){
            // Card 9 maps rows 0 to 4 to the HTML Storage folder. These pages run only with the
            // JavaScript setting made above.
            if(position_number_list==0){
                webView.loadUrl("file:///android_asset/HTML/HTML Storage/Cookies.html");
            }
            else if(position_number_list==1){
                webView.loadUrl("file:///android_asset/HTML/HTML Storage/localStorage.html");
            }
            else if(position_number_list==2){
                webView.loadUrl("file:///android_asset/HTML/HTML Storage/sessionStorage.html");
            }
            else if(position_number_list==3){
                webView.loadUrl("file:///android_asset/HTML/HTML Storage/WebSQLDataBase.html");
            }
            else if(position_number_list==4){
                webView.loadUrl("file:///android_asset/HTML/HTML Storage/IndexDb.html");
            }
        } else if(position_number_card==10){
            // Card 10 maps rows 0 to 11 to the HTML Canvas folder. For example, row 7 loads
            // CanvasLinearGradient.html.
            if(position_number_list==0){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasIntroduction.html");
            } else if(position_number_list==1){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/DrawingPath.html");
            } else if(position_number_list==2){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasLine.html");
            } else if(position_number_list==3){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasRectangle.html");
            } else if(position_number_list==4){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasQuadratic.html");
            } else if(position_number_list==5){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasBezierCurve.html");
            } else if(position_number_list==6){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasColor.html");
            } else if(position_number_list==7){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasLinearGradient.html");
            } else if(position_number_list==8){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasRadialGradient.html");
            } else if(position_number_list==9){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasImage.html");
            } else if(position_number_list==10){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasText.html");
            } else if(position_number_list==11){
                webView.loadUrl("file:///android_asset/HTML/HTML Canvas/CanvasShadow.html");
            }
        }else if(position_number_card==11){
            // Card 11 is the last card handled, with rows 0 to 17 in the HTML SVG folder. A card
            // index of 12 or more matches no outer branch, so nothing loads.
            if(position_number_list==0){
                // The file names in this folder contain spaces, and the URL is passed to loadUrl
                // exactly as written.
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Introduction.html");
            } else if(position_number_list==1){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Text.html");
            } else if(position_number_list==2){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Rectangle.html");
            } else if(position_number_list==3){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Circle.html");
            } else if(position_number_list==4){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Ellipse.html");
            } else if(position_number_list==5){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Line.html");
            } else if(position_number_list==6){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Polygon.html");
            } else if(position_number_list==7){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG PolyLine.html");
            } else if(position_number_list==8){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Path.html");
            } else if(position_number_list==9){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Stroke.html");
            } else if(position_number_list==10){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Fill.html");
            } else if(position_number_list==11){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG LinearGradient.html");
            } else if(position_number_list==12){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG RadialGradient.html");
            } else if(position_number_list==13){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Patterns.html");
            } else if(position_number_list==14){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Translation.html");
            } else if(position_number_list==15){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Rotation.html");
            } else if(position_number_list==16){
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Scaling.html");
            } else if(position_number_list==17){
                // Row 17 is the last SVG entry. Adding a page to any card means adding another
                // else-if with the next row number in that card's branch.
                webView.loadUrl("file:///android_asset/HTML/HTML SVG/SVG Skew.html");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as false, and each path through the switch sets it before the return.
        boolean flag = false;
        switch (item.getItemId()) {
            // This is the up arrow enabled in onCreate. finish() ends this activity and shows the
            // screen beneath it on the back stack.
            case android.R.id.home:
                finish();
                // Returning true marks the tap as handled, so no other handler processes it.
                flag = true;
                break;

            default:
                // Any other menu item gets the default handling and returns whatever result that
                // produces.
                flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }
}
