/*
 * Shows the tutorial topics as a grid of cards and offers a menu action that opens saved files.
 * createTutorials pairs each drawable with its title in a TutorialItem list for CardAdapter to
 * display. onCreateView wires that adapter to a two-column GridLayoutManager, and
 * onConfigurationChanged switches the manager between two and three columns by orientation. The
 * saved-files action opens SavedFiles only when external storage is mounted.
 */
package html.tutorial.com.htmltutorials;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class TutorialFragment extends Fragment {
    private RecyclerView recyclerView;
    private CardAdapter cardAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Column count; it starts at 2 whatever the orientation at creation, and only
     * onConfigurationChanged changes it.
     */
    int spanCount=2;


    /**
     * Static, and builds a new list of twelve items on each call; entry i gets icons[i] and
     * tutorialTitle[i].
     */
    public static List<TutorialItem> createTutorials() {
        List<TutorialItem> tutorials = new ArrayList<>();

        int icons[] = {
                R.drawable.ic_html_tutorial,
                R.drawable.ic_tutorial_document,
                R.drawable.ic_tutorial_tag,
                R.drawable.ic_tutorial_table,
                R.drawable.ic_tutorial_list,
                R.drawable.ic_tutorial_link,
                R.drawable.ic_tutorial_form,
                R.drawable.ic_tutorial_image,
                R.drawable.ic_tutorial_multimedia,
                R.drawable.ic_tutorial_storage,
                R.drawable.ic_tutorial_canvas,
                R.drawable.ic_tutorial_svg
        };
        // Must keep the same length and order as icons: the loop is bounded by icons.length, so a
        // shorter title array throws ArrayIndexOutOfBoundsException and extra titles are ignored.
        // The \n splits the first title over two lines.
        String[] tutorialTitle = {"HTML \nIntroduction", "Document Structure", "Tags", "Tables", "Lists", "Links",
                "Forms","Images","Multimedia","Storage","Canvas","SVG"};


        for (int i=0;i<icons.length;i++) {
            TutorialItem item = new TutorialItem();
            item.icon = icons[i];
            item.title = tutorialTitle[i];
            tutorials.add(item);
        }
        return tutorials;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View tutorialView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        recyclerView = (RecyclerView) tutorialView.findViewById(R.id.recyclerView);

        cardAdapter = new CardAdapter(getActivity(), createTutorials());
        recyclerView.setAdapter(cardAdapter);
        gridLayoutManager=new GridLayoutManager(getActivity(),spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Without this call, this fragment's onCreateOptionsMenu and onOptionsItemSelected would
        // not be invoked.
        setHasOptionsMenu(true);
        recyclerView.setNestedScrollingEnabled(false);

        return tutorialView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tutorial_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_showSavedFilesMenu) {
            //gets the status of the memory card
            String storageStatus = Environment.getExternalStorageState();

            // Storage counts as available only when the state equals MEDIA_MOUNTED exactly;
            // read-only or removed media shows the toast instead.
            String storageState = Environment.MEDIA_MOUNTED;
            //Checks whether the state is mounted
            if (storageState.equals(storageStatus)) {
                startActivity(new Intent(getContext(), SavedFiles.class));
            } else {
                Toast.makeText(getContext(), "External Storage is  Unavailable", Toast.LENGTH_SHORT).show();
            }

        }
        // Even after handling the saved-files item, this returns the superclass result rather than
        // true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount=3;
            gridLayoutManager.setSpanCount(spanCount);
        }
        else
        {
            spanCount=2;
            gridLayoutManager.setSpanCount(spanCount);

        }
    }

}
