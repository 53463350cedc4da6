/*
 * Feeds a RecyclerView with one row per TutorialItem for the topics of a single card, and shows
 * each row's title and icon. The constructor keeps the card index. When a row's text or image is
 * tapped, that index goes to WebViewActivity together with the row's adapter position. Together
 * the two numbers pick the page to open.
 */
package html.tutorial.com.htmltutorials;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListHolder> {

    public LayoutInflater inflater;
    public List<TutorialItem> items = Collections.emptyList();
    /**
     * Index of the card that opened this list. It is set once in the constructor and sent
     * unchanged with every click.
     */
    public int cardPosition;

    public ListAdapter(Context context, List<TutorialItem> items, int cardPosition) {

        inflater = LayoutInflater.from(context);
        this.items = items;
        this.cardPosition = cardPosition;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ListAdapter.ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_structure, parent, false);
        ListHolder holder = new ListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {

        // RecyclerView passes a position from 0 to getItemCount() minus one, and the title and
        // icon are read straight from the item's fields.
        TutorialItem current = items.get(position);
        holder.titleView.setText(current.title);
        holder.imageView.setImageResource(current.icon);
    }

    class ListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        ImageView imageView;

        public ListHolder(View view) {

            super(view);

            titleView = (TextView) view.findViewById(R.id.textView);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            imageView.setOnClickListener(this);
            titleView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // click listener, that will start the next activity

            Intent intent = new Intent(v.getContext(), WebViewActivity.class);
            intent.putExtra("position_number_list", getAdapterPosition());
            // For example, card 2 with tapped row 3 makes WebViewActivity load the HTML_Span page.
            intent.putExtra("position_number_card", cardPosition);
            v.getContext().startActivity(intent);
        }
    }
}
