/*
 * Robolectric tests that launch MainActivity and check its three-tab pager: the tutorial grid of
 * twelve cards, the sectioned examples list, opening a tab from an intent extra, and the grid's
 * column count after rotation. The static helpers (launch, fragment, recycler, bindAll) are
 * package-visible and TutorialsTest reuses them. Tests read views and fragments straight from the
 * live activity, so each test first launches and then inspects.
 */
package html.tutorial.com.htmltutorials;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() drives the activity through create, start, resume and visible. Idling the main
     * looper then runs any work those steps posted, so pager pages and adapters exist before the
     * caller asserts.
     */
    static ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static ActivityController<MainActivity> launch() {
        // A plain launcher intent with no extras, so the pager keeps its default tab; the first
        // test checks that this is tab 0.
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * Only the activity's own fragment manager is searched, not child managers, and the first
     * instance of the class wins. No match fails the test with an AssertionError that names the
     * class.
     */
    static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView recycler(Fragment fragment) {
        // Needs a fragment whose view is already created; getView() is null before that and the
        // call would throw NullPointerException.
        return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
    }

    /** Binds every row of the list as RecyclerView would and returns it with its view type. */
    static List<RecyclerView.ViewHolder> bindAll(RecyclerView recyclerView) {
        // Rows are built by calling the adapter directly rather than through layout, so off-screen
        // rows are included and every row gets its own fresh holder with nothing recycled.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder =
                    adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder);
        }
        return rows;
    }

    @Test
    public void launcherOpensTutorialsTabWithTwelveCards() {
        MainActivity activity = launch().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Tab order matters: the extra viewpager_position 2 used elsewhere relies on Quiz being
        // third.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Tutorials", tabs.getTabAt(0).getText());
        assertEquals("Examples", tabs.getTabAt(1).getText());
        assertEquals("Quiz", tabs.getTabAt(2).getText());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());

        List<RecyclerView.ViewHolder> cards = bindAll(recycler(fragment(activity, TutorialFragment.class)));
        assertEquals(12, cards.size());
        // The first title holds a space and a newline, and the comparison is exact.
        String[] titles = {"HTML \nIntroduction", "Document Structure", "Tags", "Tables", "Lists", "Links",
                "Forms", "Images", "Multimedia", "Storage", "Canvas", "SVG"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) cards.get(i).itemView.findViewById(R.id.item_description)).getText().toString());
        }
    }

    @Test
    public void viewpagerPositionOpensThatTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Position 2 selects the Quiz tab. With no score saved in preferences, its text reads 0.
        intent.putExtra("viewpager_position", 2);
        MainActivity activity = launch(intent).get();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        QuizScoreFragment quiz = fragment(activity, QuizScoreFragment.class);
        assertEquals("Score is: 0", ((TextView) quiz.getView().findViewById(R.id.idtxtScore)).getText().toString());
    }

    @Test
    public void examplesTabShowsTenSectionsEachWithItsItems() {
        MainActivity activity = launch().get();
        String[] titles = activity.getResources().getStringArray(R.array.example_titles_array);
        // Item counts per section in list order. Each section takes one header row plus its items,
        // so the total is 10 + (3+11+8+4+7+7+19+4+5+12) = 10 + 80 = 90 rows.
        int[] counts = {3, 11, 8, 4, 7, 7, 19, 4, 5, 12};
        List<RecyclerView.ViewHolder> rows = bindAll(recycler(fragment(activity, ExampleListFragment.class)));
        int row = 0;
        for (int section = 0; section < 10; section++) {
            TextView header = (TextView) rows.get(row).itemView.findViewById(R.id.header);
            assertEquals(titles[section], header.getText().toString());
            // Jumps to the next header. Section 0's header is row 0 and its 3 items are rows 1 to
            // 3, so section 1's header is row 4.
            row += 1 + counts[section];
        }
        // After the loop, row is 90; any extra or missing row in the adapter breaks this equality.
        assertEquals(row, rows.size());
        // Row 1 is the first item of the first section. Row 89 (row - 1) is the last item of the
        // last section.
        assertEquals("Basic Structure", ((TextView) rows.get(1).itemView.findViewById(R.id.textView)).getText().toString());
        assertEquals("Canvas Shadow", ((TextView) rows.get(row - 1).itemView.findViewById(R.id.textView)).getText().toString());

        // Detached and attached again, as a pager does, the same fragment builds the same list.
        ExampleListFragment examples = fragment(activity, ExampleListFragment.class);
        // commitNow runs each transaction at once, so the view is torn down and rebuilt before the
        // next line. A list that appended its sections again on rebuild would show more than 90
        // rows.
        activity.getSupportFragmentManager().beginTransaction().detach(examples).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(examples).commitNow();
        assertEquals(row, bindAll(recycler(examples)).size());
    }

    @Test
    public void landscapeGivesTheGridThreeColumns() {
        ActivityController<MainActivity> controller = launch();
        RecyclerView grid = recycler(fragment(controller.get(), TutorialFragment.class));
        // Portrait gives two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Both changes are needed: the qualifiers make resource lookups resolve as landscape, and
        // the Configuration passed to configurationChange is what the activity receives. The grid
        // object captured before the change is reused afterwards.
        RuntimeEnvironment.setQualifiers("+land");
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The activity handles the change itself, so the same grid is kept and reflowed.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }
}
