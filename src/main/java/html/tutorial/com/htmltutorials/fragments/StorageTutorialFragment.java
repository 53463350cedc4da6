/*
 * Builds the storage section's tutorial list and shows it. getItems pairs each drawable in a fixed
 * icon array with the string at the same index of a title resource array. onCreateView hands that
 * list, plus the card position taken from the fragment arguments, to a ListAdapter in a vertical
 * RecyclerView with dividers. It also installs the layout's Toolbar as the host activity's action
 * bar with an up button.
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

public class StorageTutorialFragment extends Fragment {

    /**
     * Builds a new list on every call, so each created view gets its own items. Needs an attached
     * fragment, since getResources is used.
     */
    public List<TutorialItem> getItems() {
        List<TutorialItem> dataSet = new ArrayList<>();
        int[] tut_storage_image = new int[]{
                R.drawable.ic_storage_cookie,
                R.drawable.ic_storage_localstorage,
                R.drawable.ic_storage_sessionstorage,
                R.drawable.ic_storage_websql,
                R.drawable.ic_storage_indexdb};

        // The five-entry icon array sets the count, so this array needs at least five titles or
        // the loop throws; extra titles are ignored.
        String[] tut_storage_title = getResources().getStringArray(R.array.tut_storage);

        for (int i = 0; i < tut_storage_image.length; i++) {
            TutorialItem item = new TutorialItem();
            // Items pair by index: i = 2 takes the third icon and the third title.
            item.icon = tut_storage_image[i];
            item.title = tut_storage_title[i];
            dataSet.add(item);
        }
        return dataSet;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_tutorial__storage, container, false);

        // The fragment must have an arguments Bundle before it is displayed; a Bundle without this
        // key yields 0.
        int cardPositionNumber = getArguments().getInt("position_number_card");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new ListAdapter(getActivity(), getItems(), cardPositionNumber));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The casts require an AppCompatActivity host, and setSupportActionBar must run first so
        // getSupportActionBar returns the bar backed by this toolbar.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        return view;
    }
}
