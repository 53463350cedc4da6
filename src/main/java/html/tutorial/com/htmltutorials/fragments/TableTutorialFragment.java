/*
 * Presents the table section's tutorials in a list. getItems turns eight drawables and the
 * matching entries of the tut_table_array strings into TutorialItem objects, pairing them by
 * index. onCreateView inflates the table layout and feeds that list, along with the card position
 * read from the fragment arguments, to a ListAdapter in a vertical, divided RecyclerView. It then
 * sets the layout's Toolbar as the host's support action bar and turns on the up button.
 */
package html.tutorial.com.htmltutorials.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import html.tutorial.com.htmltutorials.ListAdapter;
import html.tutorial.com.htmltutorials.R;
import html.tutorial.com.htmltutorials.TutorialItem;

public class TableTutorialFragment extends Fragment {

    /**
     * Returns a new list each call; getResources requires the fragment to be attached.
     */
    public List<TutorialItem> getItems() {
        List<TutorialItem> dataSet = new ArrayList<>();
        // The position of each icon decides which title it gets, so reordering this array without
        // reordering the string array mismatches them.
        int[] tut_table_image = new int[]{
                R.drawable.ic_tutorial_table,
                R.drawable.ic_table_border,
                R.drawable.ic_table_cellpadding,
                R.drawable.ic_table_heading,
                R.drawable.ic_table_caption,
                R.drawable.ic_table_colspan,
                R.drawable.ic_table_rowspan,
                R.drawable.ic_table_evenodd
        };
        // Must contain at least eight strings, one per icon; fewer throws
        // ArrayIndexOutOfBoundsException in the loop, while more are skipped.
        String[] tut_table_title = getResources().getStringArray(R.array.tut_table_array);

        for (int i = 0; i < tut_table_image.length; i++) {
            TutorialItem item = new TutorialItem();
            item.icon = tut_table_image[i];
            // Here i = 7 pairs ic_table_evenodd with the eighth title.
            item.title = tut_table_title[i];
            dataSet.add(item);
        }
        return dataSet;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot stays false, because the fragment manager adds this view to the container.
        View view = inflater.inflate(R.layout.fragment_tutorial__table, container, false);

       // Requires an arguments Bundle set by whoever created the fragment; if the key is absent
       // the position is 0.
       int cardPositionNumber = getArguments().getInt("position_number_card");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new ListAdapter(getActivity(), getItems(), cardPositionNumber));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Casting requires an AppCompatActivity host, and the toolbar must be installed before
        // getSupportActionBar is called, or the up-button calls would target a different bar.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        return view;
    }
}
