/*
 * Hosts the topic-list fragment for one tutorial card. The int extra "position_number_card"
 * indexes CARD_FRAGMENTS, the chosen class is created with that same index in its arguments, and
 * the fragment is added to R.id.container once.
 */
package html.tutorial.com.htmltutorials;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import html.tutorial.com.htmltutorials.fragments.BasicTagsFragment;
import html.tutorial.com.htmltutorials.fragments.CanvasFragment;
import html.tutorial.com.htmltutorials.fragments.DocumentStructureFragment;
import html.tutorial.com.htmltutorials.fragments.FormFragment;
import html.tutorial.com.htmltutorials.fragments.ImageFragment;
import html.tutorial.com.htmltutorials.fragments.IntroductionFragment;
import html.tutorial.com.htmltutorials.fragments.LinkFragment;
import html.tutorial.com.htmltutorials.fragments.ListFragment;
import html.tutorial.com.htmltutorials.fragments.MultimediaFragment;
import html.tutorial.com.htmltutorials.fragments.StorageTutorialFragment;
import html.tutorial.com.htmltutorials.fragments.SvgTutorialFragment;
import html.tutorial.com.htmltutorials.fragments.TableTutorialFragment;

/**
 * Shows the topic list of the card tapped in the Tutorials grid. The card index, read from
 * "position_number_card", picks the fragment in TutorialFragment.createTutorials' order and is
 * handed on to it under the same key.
 */
public class ListTutorial extends AppCompatActivity {

    /**
     * The order must match the card order in the Tutorials grid. There are 12 entries, so valid
     * indexes are 0 to 11, and any other value throws ArrayIndexOutOfBoundsException in onCreate.
     */
    private static final Class<?>[] CARD_FRAGMENTS = {
            IntroductionFragment.class,
            DocumentStructureFragment.class,
            BasicTagsFragment.class,
            TableTutorialFragment.class,
            ListFragment.class,
            LinkFragment.class,
            FormFragment.class,
            ImageFragment.class,
            MultimediaFragment.class,
            StorageTutorialFragment.class,
            CanvasFragment.class,
            SvgTutorialFragment.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_tutorial);
        // After recreation, such as on rotation, the fragment manager restores the fragment it
        // already holds, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // A missing extra falls back to 0, which is IntroductionFragment.
            int card = getIntent().getIntExtra("position_number_card", 0);
            Bundle arguments = new Bundle();
            arguments.putInt("position_number_card", card);
            // instantiate builds the class through its public no-argument constructor and attaches
            // the arguments. For example, card 3 gives TableTutorialFragment with
            // position_number_card 3.
            Fragment fragment = Fragment.instantiate(this, CARD_FRAGMENTS[card].getName(), arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen and returns to the one below.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
