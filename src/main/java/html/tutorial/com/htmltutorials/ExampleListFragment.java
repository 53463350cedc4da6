/*
 * Builds one scrolling list of HTML examples grouped into titled sections, and filters it from a
 * search box in the options menu. onCreateView reads the section titles from a string array. For
 * each title it raises sectionIndex and calls createItems, which picks the icons and item titles
 * for that position. Each title and item list becomes an ExampleSectionAdapter added to a single
 * SectionedRecyclerViewAdapter. Tapping an item starts an activity with the section and item
 * titles as extras. Typing a query sends it to every section's filter and then refreshes the whole
 * adapter; the menu also opens the store page and the saved-files screen.
 */
package html.tutorial.com.htmltutorials;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import html.tutorial.com.htmltutorials.Examples.ExampleCodeWebAct;
import html.tutorial.com.htmltutorials.Examples.WebViewEditor;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows example codes of  HTML tags and there Result as well . Also a search for Example can be done here
 */

public class ExampleListFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Position of the section being built, counted from 1; onCreateView raises it before each
     * createItems call, and createItems reads it to choose that section's content.
     */
    int sectionIndex = 0;
    /**
     * Holds every section; created in onCreateView and read later by onQueryTextChange to reach
     * the sections.
     */
    private SectionedRecyclerViewAdapter adapter;

    /**
     * Lets onQueryTextChange hand the query to any section without knowing its class;
     * ExampleSectionAdapter is the implementer here.
     */
    interface Filterable {
        void filter(String query);
    }

    /**
     * Builds the sectioned list with one section per entry of the titles array, in array order, so
     * the first title gets the content for index 1, the second for index 2, and so on; it also
     * enables the options menu so the search view appears.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_example, container, false);

        //A sectioned adapter is used here to show the similar types of list items as sections in a
        // single RecyclerView
        adapter = new SectionedRecyclerViewAdapter();

        String[] exampleTitle = getResources().getStringArray(R.array.example_titles_array);
        // Counting starts again each time the view is made, e.g. when the pager attaches it anew.
        sectionIndex = 0;
     // With an eleventh title, createItems sees sectionIndex 11, matches no branch and returns an
     // empty item list for that section.
     for (int i = 0; i < exampleTitle.length; i++) {
            // Raised before createItems so the first section is built with index 1, not 0.
            sectionIndex++;
            List<TutorialItem> item = createItems();
            adapter.addSection(new ExampleSectionAdapter(
                    exampleTitle[i], item
            ));
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        //ItemDecorations can be used to draw some view around each item in a RecyclerView.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Turned off so the list does not dispatch nested scroll events to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Without this, onCreateOptionsMenu is never called and the search box never appears.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Returns a fresh list for the section named by sectionIndex. Each branch pairs the i-th
     * drawable with the i-th string of its own array, and the loop length comes from the
     * drawables: three icons take only the first three strings. So each string array must hold at
     * least as many entries as its drawable array, or Titles[i] throws; extra strings are ignored.
     * Any index outside 1 to 10 falls through and returns an empty list.
     */
    private List<TutorialItem> createItems() {
        List<TutorialItem> items = new ArrayList<>();
        if (sectionIndex == 1) {
            //First Section
            int[] thumbnails = {
                    R.drawable.ic_tutorial_document,
                    R.drawable.ic_introduction_css,
                    R.drawable.ic_introduction_script

            };
            String[] Titles = getResources().getStringArray(R.array.example_introduction_array);
            for (int i = 0; i < thumbnails.length; i++) {
                TutorialItem item = new TutorialItem();
                item.icon = thumbnails[i];
                item.title = Titles[i];
                items.add(item);
            }

        } else if (sectionIndex == 2) {
            //Second Section
            int[] thumbnails = {
                    R.drawable.ic_document_head,
                    R.drawable.ic_tag_paragraph,
                    R.drawable.ic_tag_div,
                    R.drawable.ic_tag_span,
                    R.drawable.ic_tag_phrase,
                    R.drawable.ic_tag_linebreak,
                    R.drawable.ic_tag_supersub,
                    R.drawable.ic_tag_progress,
                    R.drawable.ic_tag_meter,
                    R.drawable.ic_tag_dialog,
                    R.drawable.ic_tag_iframe,

            };
            String[] Titles = getResources().getStringArray(R.array.example_tags_array);
            for (int i = 0; i < thumbnails.length; i++) {
                TutorialItem item = new TutorialItem();
                item.icon = thumbnails[i];
                item.title = Titles[i];
                items.add(item);
            }

        } else if (sectionIndex == 3) {
            //Third Section
            int[] thumbnails = {
                    R.drawable.ic_tutorial_table,
                    R.drawable.ic_table_border,
                    R.drawable.ic_table_cellpadding,
                    R.drawable.ic_table_heading,
                    R.drawable.ic_table_caption,
                    R.drawable.ic_table_colspan,
                    R.drawable.ic_table_rowspan,
                    R.drawable.ic_table_evenodd
            };
            String[] Titles = getResources().getStringArray(R.array.example_tables_array);
            for (int i = 0; i < thumbnails.length; i++) {
                TutorialItem item = new TutorialItem();
                item.icon = thumbnails[i];
                item.title = Titles[i];
                items.add(item);
            }

        } else if (sectionIndex == 4) {
            //Fourth Section
            int[] thumbnails = {
                    R.drawable.ic_list_ordered,
                    R.drawable.ic_list_unordered,
                    R.drawable.ic_list_description,
                    R.drawable.ic_list_nested

            };
            String[] Titles = getResources().getStringArray(R.array.example_list_array);
            for (int i = 0; i < thumbnails.length; i++) {
                TutorialItem item = new TutorialItem();
                item.icon = thumbnails[i];
                item.title = Titles[i];
                items.add(item);
            }
        } else if (sectionIndex == 5) {

            //Fifth Section
            int[] thumbnails = {
                    R.drawable.ic_tutorial_link,
                    R.drawable.ic_link_target,
                    R.drawable.ic_link_basepath,
                    R.drawable.ic_link_top,
                    R.drawable.ic_links_withinpage,
                    R.drawable.ic_link_email,
                    R.drawable.ic_link_phone


            };
            String[] Titles = getResources().getStringArray(R.array.example_link_array);
            for (int i = 0; i < thumbnails.length; i++) {
                TutorialItem item = new TutorialItem();
                item.icon = thumbnails[i];
                item.title = Titles[i];
                items.add(item);
            }


        } else if (sectionIndex == 6) {
            //Sixth Section
            int[] thumbnails = {
                    R.drawable.ic_tutorial_image,
                    R.drawable.ic_image_dimensions,
                    R.drawable.ic_image_border,
                    R.drawable.ic_image_link,
                    R.drawable.ic_image_client,
                    R.drawable.ic_image_server,
                    R.drawable.ic_image_responsive


            };
            String[] Titles = getResources().getStringArray(R.array.example_image_array);
            for (int i = 0; i < thumbnails.length; i++) {
                TutorialItem item = new TutorialItem();
                item.icon = thumbnails[i];
                item.title = Titles[i];
                items.add(item);
            }
        } else if (sectionIndex == 7) {
            int[] thumbnails = {
                    R.drawable.ic_form_edittext,
                    R.drawable.ic_form_password,
                    R.drawable.ic_form_button,
                    R.drawable.ic_form_submit,
                    R.drawable.ic_form_reset,
                    R.drawable.ic_form_radiobutton,
                    R.drawable.ic_form_checkbox,
                    R.drawable.ic_form_colorpicker,
                    R.drawable.ic_form_datepicker,
                    R.drawable.ic_form_select,
                    R.drawable.ic_link_email,
                    R.drawable.ic_form_month,
                    R.drawable.ic_form_number,
                    R.drawable.ic_form_range,
                    R.drawable.ic_form_search,
                    R.drawable.ic_formtimepicker,
                    R.drawable.ic_form_url,
                    R.drawable.ic_form_week,
                    R.drawable.ic_form_fieldset

            };
            String[] Titles = getResources().getStringArray(R.array.example_form_array);
            for (int i = 0; i < thumbnails.length; i++) {
                TutorialItem item = new TutorialItem();
                item.icon = thumbnails[i];
                item.title = Titles[i];
                items.add(item);
            }
        } else if (sectionIndex == 8) {
            //Eight Section
            int[] thumbnails = {
                    R.drawable.ic_multimedia_audio,
                    R.drawable.ic_multimedia_video,
                    R.drawable.ic_multimedia_embed,
                    R.drawable.ic_multimedia_object,

            };
            String[] Titles = getResources().getStringArray(R.array.example_multimedia_array);
            for (int i = 0; i < thumbnails.length; i++) {
                TutorialItem item = new TutorialItem();
                item.icon = thumbnails[i];
                item.title = Titles[i];
                items.add(item);
            }

        }else if (sectionIndex==9) {
           //Nine Section
            int[] thumbnails = {
                    R.drawable.ic_storage_cookie,
                    R.drawable.ic_storage_localstorage,
                    R.drawable.ic_storage_sessionstorage,
                    R.drawable.ic_storage_websql,
                    R.drawable.ic_storage_indexdb

            };
            String[] Titles = getResources().getStringArray(R.array.example_storage_array);
            for (int i = 0; i < thumbnails.length; i++) {
                TutorialItem item = new TutorialItem();
                item.icon = thumbnails[i];
                item.title = Titles[i];
                items.add(item);
            }
        } else if (sectionIndex==10) {
            //Tenth Section
            int[] thumbnails = {
                    R.drawable.ic_tutorial_canvas,
                    R.drawable.ic_canvas_drawing,
                    R.drawable.ic_canvas_line,
                    R.drawable.ic_canvas_rectangle,
                    R.drawable.ic_canvas_quadratic,
                    R.drawable.ic_canvas_beizier,
                    R.drawable.ic_form_colorpicker,
                    R.drawable.ic_canvas_lineargradient,
                    R.drawable.ic_canvas_radialgradient,
                    R.drawable.ic_canvas_image,
                    R.drawable.ic_canvas_text,
                    R.drawable.ic_canvas_shadow
            };
            String[] Titles = getResources().getStringArray(R.array.example_canvas_array);
            for (int i = 0; i < thumbnails.length; i++) {
                TutorialItem item = new TutorialItem();
                item.icon = thumbnails[i];
                item.title = Titles[i];
                items.add(item);
            }
        }

        return items;
    }

    /**
     * One section of the list: it keeps the full items and a filtered copy, and the filtered copy
     * drives the item count and binding; the section title is the header text.
     */
    private class ExampleSectionAdapter extends StatelessSection implements Filterable {
        List<TutorialItem> items;
        List<TutorialItem> filteredItems;
        String title;

        private ExampleSectionAdapter(String title, List<TutorialItem> items) {
            // Header layout first, item layout second; the holders below look up their views
            // inside these layouts.
            super(R.layout.example_header, R.layout.list_examples);
            this.title = title;
            this.items = items;
            // A separate copy, so clearing filteredItems during a search never empties items,
            // which each later query rebuilds from.
            this.filteredItems = new ArrayList<>(items);
        }

        @Override
        public int getContentItemsTotal() {
            // Counts only the items that passed the last filter, so bound positions index
            // filteredItems, not items.
            return filteredItems.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ExampleViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.header.setText(title);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ExampleViewHolder exampleHolder = (ExampleViewHolder) holder;
            // position is relative to this section, so it is read from filteredItems to stay in
            // step with getContentItemsTotal.
            final TutorialItem item = filteredItems.get(position);

            exampleHolder.text.setText(item.title);
            exampleHolder.image.setImageResource(item.icon);
            //opens the clicked Example In Webview

            exampleHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The listener is set on every bind and captures this position's item, so a
                    // recycled holder opens the item it now shows; the section title and item
                    // title travel as extras to the started screen.
                    Intent i = new Intent(ExampleListFragment.this.getContext(), ExampleCodeWebAct.class);

                    i.putExtra("position_title_name", title);
                    i.putExtra("position_childItem_name", item.title);
                    ExampleListFragment.this.getContext().startActivity(i);
                }
            });


            // to open in webview


            exampleHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping the text does the same as tapping the image.
                    Intent i = new Intent(ExampleListFragment.this.getContext(), ExampleCodeWebAct.class);

                    i.putExtra("position_title_name", title);
                    i.putExtra("position_childItem_name", item.title);
                    ExampleListFragment.this.getContext().startActivity(i);
                }
            });
            // Passes the same two extras but opens WebViewEditor instead of ExampleCodeWebAct.
            exampleHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(ExampleListFragment.this.getContext(), WebViewEditor.class);

                    i.putExtra("position_title_name", title);
                    i.putExtra("position_childItem_name", item.title);
                    ExampleListFragment.this.getContext().startActivity(i);
                }
            });
        }

        /**
         * Lowercases the query and keeps each item whose trimmed, lowercased title contains it;
         * e.g. the query "LIST" keeps a title "Ordered List ". A section left with no matches is
         * hidden. An empty query restores all items and shows the section again. The query must
         * not be null.
         */
        @Override
        public void filter(String query) {
            query = query.toLowerCase();

            if (TextUtils.isEmpty(query)) {
                // A new copy rather than a refill, so items itself stays untouched.
                filteredItems = new ArrayList<>(items);
                setVisible(true);
            } else {
                // Cleared in place and refilled from items, so each query starts from the full
                // list rather than narrowing the previous result.
                filteredItems.clear();
                for (TutorialItem item : items) {
                    if (item.getTitle().toLowerCase().trim().contains(query)) {
                        filteredItems.add(item);
                    }
                }
                // Hides the section when nothing matched and shows it again once something does.
                setVisible(!filteredItems.isEmpty());
            }
        }
    }

    /**
     * Holds the header TextView so binding need not look it up again.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView header;

        private HeaderViewHolder(View view) {
            super(view);
            header = (TextView) view.findViewById(R.id.header);
        }
    }

    /**
     * Caches the image, title text and action button of one item row; all three get click
     * listeners in onBindItemViewHolder.
     */
    private class ExampleViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView text;
        private final FloatingActionButton actionButton;


        private ExampleViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imageView);
            text = (TextView) view.findViewById(R.id.textView);
            actionButton = (FloatingActionButton) view.findViewById(R.id.action_button);
        }
    }


    /**
     * The menu must contain action_search with a SearchView as its action view, or the cast fails
     * or setOnQueryTextListener is called on null.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.example_menu, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);
    }

    /**
     * Runs on every text change. Each Filterable section filters itself, then a single
     * notifyDataSetChanged redraws the list, since the counts and visibility of several sections
     * may change at once. Returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        // Walks a copy of the sections map rather than the adapter's own map.
        for (Section item : adapter.getCopyOfSectionsMap().values()) {
            if (item instanceof Filterable) {
                ((Filterable) item).filter(query);
            }
        }

        adapter.notifyDataSetChanged();

        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle options menu item clicks here.
        int id = item.getItemId();

        // The two checks are independent; whichever matched, the item is still passed to super and
        // its result returned.
        if (id == R.id.id_rate) {
            // A market URI needs an app that handles it; without one the user is told so.
            try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getActivity().getPackageName())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), "No app store found", Toast.LENGTH_SHORT).show();
            }
        }
        // Saved files live on external storage, so that screen opens only when the storage is
        // mounted.
        if (id == R.id.id_showSavedFilesMenu) {
            if (isStorageMounted()) {
                startActivity(new Intent(getContext(), SavedFiles.class));
            } else {
                Toast.makeText(getContext(),
                        "External Storage is  Unvailable", Toast.LENGTH_SHORT).show();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True only for MEDIA_MOUNTED, which means readable and writable; a read-only mount counts as
     * unavailable.
     */
    private static boolean isStorageMounted() {
        //Returns the current state of the primary shared/external storage media.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering has already
     * happened as the text changed.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
