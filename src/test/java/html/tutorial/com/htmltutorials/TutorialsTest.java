/*
 * Robolectric tests that follow the tutorial path. A grid card in MainActivity opens ListTutorial
 * with the card index, ListTutorial places that card's topic list in its container, and a topic
 * opens WebViewActivity with the card and topic indexes, which loads an asset page. assertAsset
 * checks that a loaded URL names an asset that exists and is not empty. The last test walks every
 * card and topic, so a missing or renamed page surfaces here.
 */
package html.tutorial.com.htmltutorials;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import html.tutorial.com.htmltutorials.fragments.TableTutorialFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {

    /**
     * Starts ListTutorial directly with the card index, skipping the grid click.
     */
    static ListTutorial openCard(int card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListTutorial.class);
        intent.putExtra("position_number_card", card);
        return Robolectric.buildActivity(ListTutorial.class, intent).setup().get();
    }

    static Fragment topicList(ListTutorial activity) {
        // The card index decides which fragment ListTutorial puts in the container; card 3 gives
        // TableTutorialFragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static String loadedPage(Intent intent) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Reads the last URL the shadow WebView was asked to load; no page is rendered.
        return shadowOf((WebView) page.findViewById(R.id.idWebviewHTML)).getLastLoadedUrl();
    }

    /** Asserts that a file:///android_asset/ URL names an asset that exists. */
    static void assertAsset(String url) throws IOException {
        assertNotNull("no page loaded", url);
        assertTrue(url, url.startsWith("file:///android_asset/"));
        // Strips the prefix and URL-decodes, so "%20" in a URL maps to a space in the asset name.
        // URLDecoder also turns "+" into a space; a URL with raw spaces passes through unchanged.
        String path = URLDecoder.decode(url.substring("file:///android_asset/".length()), "UTF-8");
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            // open() throws for a missing asset; reading one byte also rules out an empty file.
            assertTrue(url, in.read() != -1);
        }
    }

    @Test
    public void cardOpensItsTopicListAndATopicOpensItsPage() throws IOException {
        MainActivity main = MainActivityTest.launch().get();
        RecyclerView grid = MainActivityTest.recycler(MainActivityTest.fragment(main, TutorialFragment.class));
        // Adapter position 3 is the fourth card, Tables. findViewHolderForAdapterPosition only
        // returns rows already laid out, which this card is after setup. The click goes to the
        // description text view.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_description).performClick();
        Intent cardIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ListTutorial.class.getName(), cardIntent.getComponent().getClassName());

        // Built from the exact intent the card click produced, so the extras under test are the
        // real ones.
        ListTutorial list = Robolectric.buildActivity(ListTutorial.class, cardIntent).setup().get();
        Fragment tables = topicList(list);
        assertTrue(tables instanceof TableTutorialFragment);
        RecyclerView topics = MainActivityTest.recycler(tables);
        assertEquals(8, topics.getAdapter().getItemCount());
        // Position 2 is the third of Tables' 8 topics.
        RecyclerView.ViewHolder cellPadding = topics.findViewHolderForAdapterPosition(2);
        assertEquals("Cell Padding", ((TextView) cellPadding.itemView.findViewById(R.id.textView)).getText().toString());

        cellPadding.itemView.findViewById(R.id.imageView).performClick();
        Intent topicIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), topicIntent.getComponent().getClassName());
        // The card and topic indexes are forwarded as extras, and the page file is chosen from
        // these two numbers.
        assertEquals(3, topicIntent.getIntExtra("position_number_card", -1));
        assertEquals(2, topicIntent.getIntExtra("position_number_list", -1));
        String url = loadedPage(topicIntent);
        // The expected URL holds raw spaces; assertAsset's decoding leaves them as they are.
        assertEquals("file:///android_asset/HTML/HTML Tables/TableCellPadding.html", url);
        assertAsset(url);
    }

    @Test
    public void upClosesTheTopicListAndThePage() {
        ListTutorial list = openCard(0);
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());

        // The page gets only the card extra, which is enough to exercise Up.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("position_number_card", 0)).setup().get();
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    @Test
    public void everyTopicOfEveryCardLoadsAnExistingPage() throws IOException {
        // Topic counts per card, in grid order: 9+3+12+8+5+9+19+7+4+5+12+18 = 111 pages checked in
        // all.
        int[] expectedTopics = {9, 3, 12, 8, 5, 9, 19, 7, 4, 5, 12, 18};
        for (int card = 0; card < 12; card++) {
            int topics = MainActivityTest.recycler(topicList(openCard(card))).getAdapter().getItemCount();
            assertEquals("card " + card, expectedTopics[card], topics);
            for (int topic = 0; topic < topics; topic++) {
                // Intents carry the same extras a topic click sends, which avoids clicking each of
                // the 111 rows.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
                intent.putExtra("position_number_card", card);
                intent.putExtra("position_number_list", topic);
                assertAsset(loadedPage(intent));
            }
        }
    }
}
