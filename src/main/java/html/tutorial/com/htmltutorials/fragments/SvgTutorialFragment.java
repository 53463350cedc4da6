/*
 * Shows the SVG section's tutorials as a scrollable list. getItems zips an ordered array of 18
 * drawables with the titles in the tut_svg string array, index by index, into TutorialItem
 * objects. onCreateView inflates the SVG layout, reads the card position from the fragment
 * arguments, and passes both the list and that position to a ListAdapter. It then makes the
 * layout's Toolbar the activity's action bar with home-as-up enabled.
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

public class SvgTutorialFragment extends Fragment {

    /**
     * Rebuilt on each call from resources, so the fragment must be attached when it runs.
     */
    public List<TutorialItem> getItems() {
        List<TutorialItem> dataSet = new ArrayList<>();
        // The order here must match the order of the tut_svg titles, because the loop below pairs
        // them purely by position.
        int[] tut_svg_image = new int[]{
                R.drawable.ic_tutorial_svg,
                R.drawable.ic_canvas_text,
                R.drawable.ic_canvas_rectangle,
                R.drawable.ic_svg_circle,
                R.drawable.ic_svg_ellipse,
                R.drawable.ic_svg_line,
                R.drawable.ic_svg_polygon,
                R.drawable.ic_svg_polyline,
                R.drawable.ic_svg_path,
                R.drawable.ic_svg_stroke,
                R.drawable.ic_svg_fill,
                R.drawable.ic_canvas_lineargradient,
                R.drawable.ic_canvas_radialgradient,
                R.drawable.ic_svg_pattern,
                R.drawable.ic_svg_translate,
                R.drawable.ic_svg_rotate,
                R.drawable.ic_svg_scale,
                R.drawable.ic_svg_skew};
        // Needs at least 18 strings; the loop runs to the icon count and would index past a
        // shorter array. Extra entries are never read.
        String[] tut_svg_title = getResources().getStringArray(R.array.tut_svg);

        for (int i = 0; i < tut_svg_image.length; i++) {
            TutorialItem item = new TutorialItem();
            // For example, i = 0 pairs ic_tutorial_svg with the first tut_svg title, and i = 17
            // pairs ic_svg_skew with the eighteenth.
            item.icon = tut_svg_image[i];
            item.title = tut_svg_title[i];
            dataSet.add(item);
        }
        return dataSet;

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container.
        View view = inflater.inflate(R.layout.fragment_tutorial__svg, container, false);

        // getArguments must be non-null here, so the creator has to set arguments; a missing key
        // reads as 0.
        int cardPositionNumber = getArguments().getInt("position_number_card");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The card position goes to the adapter unchanged; the list itself is built fresh by
        // getItems.
        recyclerView.setAdapter(new ListAdapter(getActivity(), getItems(), cardPositionNumber));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a divider between rows, with the orientation matching the vertical layout manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The host activity must be an AppCompatActivity, and the toolbar has to be set before
        // getSupportActionBar is used to enable the up button.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        return view;
    }
}
