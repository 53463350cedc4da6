/*
 * Robolectric tests for the Examples tab, its code and output screens, and the toolbar items Rate
 * and Saved Files. Static helpers build the intent both example screens read, start a screen and
 * return the URL its WebView last loaded, and press toolbar items; EditorTest reuses the intent
 * helper. The tests walk from a list row to the code page and then, with Play, to the output page.
 * They also check that every listed example has code and output pages at matching paths, and they
 * exercise search filtering.
 */
package html.tutorial.com.htmltutorials;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import html.tutorial.com.htmltutorials.Examples.ExampleCodeWebAct;
import html.tutorial.com.htmltutorials.Examples.ExampleOutputWebAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamplesTest {

    /**
     * Launching with viewpager_position 1 makes the Examples tab current.
     */
    static MainActivity examplesTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("viewpager_position", 1);
        return MainActivityTest.launch(intent).get();
    }

    /**
     * Both example screens and the editor read these two extras, and the strings must match their
     * lookup tables exactly.
     */
    static Intent example(Class<?> screen, String title, String item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("position_title_name", title);
        intent.putExtra("position_childItem_name", item);
        return intent;
    }

    /**
     * Builds and fully starts the screen, then reads the last URL its WebView was asked to load.
     */
    static String loadedUrl(Class<? extends android.app.Activity> screen, Intent intent) {
        android.app.Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.idExampleCodeWebview)).getLastLoadedUrl();
    }

    static void clickMenu(MainActivity activity, int id) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Runs the item with the given id as if it had been tapped.
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void itemOpensItsCodePageAndPlayOpensItsOutput() {
        MainActivity main = examplesTab();
        List<RecyclerView.ViewHolder> rows = MainActivityTest.bindAll(
                MainActivityTest.recycler(MainActivityTest.fragment(main, ExampleListFragment.class)));
        // Row 13 is HTML TAGS' item "HTML Span": 1 + 3 items, 1 header + 3 more items.
        TextView span = (TextView) rows.get(8).itemView.findViewById(R.id.textView);
        // Confirms row 8 is the expected item before clicking it.
        assertEquals("HTML Span", span.getText().toString());
        span.performClick();
        Intent codeIntent = shadowOf(main).getNextStartedActivity();
        // Tapping an item starts the code screen, not the output screen.
        assertEquals(ExampleCodeWebAct.class.getName(), codeIntent.getComponent().getClassName());

        ExampleCodeWebAct code = Robolectric.buildActivity(ExampleCodeWebAct.class, codeIntent).setup().get();
        assertEquals("file:///android_asset/CODES/Tags/Span.html",
                shadowOf((WebView) code.findViewById(R.id.idExampleCodeWebview)).getLastLoadedUrl());
        // Play starts the output screen for the same example and finishes the code screen, so Back
        // from the output skips it.
        shadowOf(code).clickMenuItem(R.id.idplay);
        Intent outputIntent = shadowOf(code).getNextStartedActivity();
        assertEquals(ExampleOutputWebAct.class.getName(), outputIntent.getComponent().getClassName());
        assertTrue(code.isFinishing());
        assertEquals("file:///android_asset/OUTPUT/Tags/Span.html", loadedUrl(ExampleOutputWebAct.class, outputIntent));
    }

    @Test
    public void everyExampleHasACodePageAndAnOutputPage() throws IOException {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        // Section titles, in the same order as the item arrays below: index 0 pairs with the
        // introduction items and 9 with the canvas items.
        String[] titles = res.getStringArray(R.array.example_titles_array);
        int[] arrays = {R.array.example_introduction_array, R.array.example_tags_array, R.array.example_tables_array,
                R.array.example_list_array, R.array.example_link_array, R.array.example_image_array,
                R.array.example_form_array, R.array.example_multimedia_array, R.array.example_storage_array,
                R.array.example_canvas_array};
        // Counts list items only. The 80 expected below, plus the Download Link pair, make 81, one
        // for each row of ExampleOutputWebAct.OUTPUT_PAGES.
        int pages = 0;
        for (int section = 0; section < titles.length; section++) {
            for (String item : res.getStringArray(arrays[section])) {
                assertPagePair(titles[section], item);
                pages++;
            }
        }
        // The one code page no list item leads to.
        assertPagePair("HTML LINKS", "Download Link");
        assertEquals(80, pages);
    }

    private static void assertPagePair(String title, String item) throws IOException {
        String code = loadedUrl(ExampleCodeWebAct.class, example(ExampleCodeWebAct.class, title, item));
        TutorialsTest.assertAsset(code);
        String output = loadedUrl(ExampleOutputWebAct.class, example(ExampleOutputWebAct.class, title, item));
        // The output page must sit at the code page's path with /CODES/ swapped for /OUTPUT/. For
        // example, .../CODES/Tags/Span.html pairs with .../OUTPUT/Tags/Span.html. The assertion
        // message names the pair that fails.
        assertEquals(title + " / " + item, code.replace("/CODES/", "/OUTPUT/"), output);
        TutorialsTest.assertAsset(output);
    }

    @Test
    public void searchFiltersEverySectionAndAnEmptyQueryBringsAllBack() {
        MainActivity main = examplesTab();
        RecyclerView list = MainActivityTest.recycler(MainActivityTest.fragment(main, ExampleListFragment.class));
        int all = list.getAdapter().getItemCount();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));

        // setQuery with submit false still fires the query-text listener, which filters the list.
        search.setQuery("TABLE", false);
        List<RecyclerView.ViewHolder> rows = MainActivityTest.bindAll(list);
        // With "TABLE", only the HTML TABLES header and the 7 of its 8 items that contain "table"
        // remain, since Cell Padding drops out, giving 8 rows. The lowercase check below shows
        // that matching ignores case.
        assertEquals(8, rows.size());
        assertEquals("HTML TABLES", ((TextView) rows.get(0).itemView.findViewById(R.id.header)).getText().toString());
        for (RecyclerView.ViewHolder row : rows.subList(1, rows.size())) {
            String item = ((TextView) row.itemView.findViewById(R.id.textView)).getText().toString();
            assertTrue(item, item.toLowerCase().contains("table"));
        }

        search.setQuery("", false);
        assertEquals(all, list.getAdapter().getItemCount());
        // The unfiltered list has 90 rows: 80 items and 10 section headers.
        assertEquals(90, all);
    }

    @Test
    public void rateOpensTheMarketPage() {
        MainActivity main = examplesTab();
        clickMenu(main, R.id.id_rate);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store URI is built from the app's package name.
        assertEquals(Uri.parse("market://details?id=html.tutorial.com.htmltutorials"), intent.getData());
    }

    @Test
    public void savedFilesItemOpensSavedFilesOnlyWithStorageMounted() {
        // First case: storage is mounted and the item is pressed on the Tutorials tab, which shows
        // the item works from that tab too.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity tutorials = MainActivityTest.launch().get();
        clickMenu(tutorials, R.id.id_showSavedFilesMenu);
        assertEquals(SavedFiles.class.getName(),
                shadowOf(tutorials).getNextStartedActivity().getComponent().getClassName());

        // Second case: storage is unmounted and the item is pressed on the Examples tab. No screen
        // starts and a toast is shown instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        MainActivity examples = examplesTab();
        clickMenu(examples, R.id.id_showSavedFilesMenu);
        // Lets posted work run before checking that nothing was started and reading the latest
        // toast.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(examples).getNextStartedActivity());
        assertEquals("External Storage is  Unvailable", ShadowToast.getTextOfLatestToast());
    }
}
