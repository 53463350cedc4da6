package html.tutorial.com.htmltutorials.fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the links tutorial as a vertical list of cards, each pairing one icon with one title.
 */
public class LinkFragment extends android.support.v4.app.Fragment {

   /**
     * Create items: basically create list of items
     * @return  list of all items
     */
    public List<html.tutorial.com.htmltutorials.TutorialItem> createItems(){

        List<html.tutorial.com.htmltutorials.TutorialItem> items = new ArrayList<>();
        // These 9 icons fix the number and order of the items. The titles in tut_link_array must
        // follow the same order.
        int[] icons = {
                html.tutorial.com.htmltutorials.R.drawable.ic_tutorial_link,
                html.tutorial.com.htmltutorials.R.drawable.ic_link_target,
                html.tutorial.com.htmltutorials.R.drawable.ic_link_basepath,
                html.tutorial.com.htmltutorials.R.drawable.ic_link_top,
                html.tutorial.com.htmltutorials.R.drawable.ic_links_withinpage,
                html.tutorial.com.htmltutorials.R.drawable.ic_link_email,
                html.tutorial.com.htmltutorials.R.drawable.ic_link_image,
                html.tutorial.com.htmltutorials.R.drawable.ic_link_phone,
                html.tutorial.com.htmltutorials.R.drawable.ic_link_download
        };
        // This array needs at least 9 entries or the loop throws ArrayIndexOutOfBoundsException.
        // Extra titles are not shown.
        String[] linkItems = getResources().getStringArray(html.tutorial.com.htmltutorials.R.array.tut_link_array);

        //Create items with icon and title, and store it to the list of items
        for (int i = 0; i < icons.length; i++) {

            //Add icon and title to the item
            html.tutorial.com.htmltutorials.TutorialItem item = new html.tutorial.com.htmltutorials.TutorialItem();
            // Card i is built from icon i and title i. Reordering only one of the arrays
            // mismatches them.
            item.icon = icons[i];
            item.title = linkItems[i];

            //Add item to the list
            items.add(item);
        }

        //Return all items
        return items;
    }


    /**
     * The host must pass arguments holding "position_number_card". Null arguments throw; a missing
     * key reads as 0. The host must be an AppCompatActivity for the casts below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Receive the layout from the inflater which is going to be shown on the screen.
        View view = inflater.inflate(html.tutorial.com.htmltutorials.R.layout.fragment_tutorial__link, container, false);

        //Get data. For create the cards, it needs the position number of the card.
        int cardPositionNumber = getArguments().getInt("position_number_card");

        //Setup RecyclerView. The RecyclerView is like a list.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(html.tutorial.com.htmltutorials.R.id.recyclerView);
        //In order to fill the recyclerView, the custom Adapter is needed.
        //The custom Adapter is given the data and position number of the card as parameter.
        recyclerView.setAdapter(new html.tutorial.com.htmltutorials.ListAdapter(getActivity(), createItems(), cardPositionNumber));
        //The LayoutManager is the way in which the recyclerView will be presented on the screen.
        //In this case, it will be presented as a linear list of elements.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //Android itself offers a divider is between the items of the list. Even more custom
        //dividers can be made.
        recyclerView.addItemDecoration(
                //The ItemDecoration decorates the complete list with a divider, divider between each
                //item in this example.
                new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL)
        );

        //Setup the toolbar in order to show the arrow Up button on the actionBar of the Fragment.
        //The arrow Up button is that arrow in the actionBar which forwards you to the previous
        //Fragment/Activity.
        Toolbar mToolbar = (Toolbar) view.findViewById(html.tutorial.com.htmltutorials.R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        //Set the arrow Up button on the actionBar. If the user selects the arrow button, it forwards
        //the user to the previous Fragment/Activity.
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Enables button if this view is child and allows up navigation.
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);

        //Return and show the layout on the screen
        return view;
    }

}
