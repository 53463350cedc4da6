/*
 * Feeds a RecyclerView with one card per TutorialItem and shows each item's title and icon.
 * RecyclerView asks getItemCount for the size, inflates a card in onCreateViewHolder and fills it
 * in onBindViewHolder. Tapping a card's text or image starts ListTutorial and passes the card's
 * adapter position under the extra "position_number_card".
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

/**
 * Populating Cards Using RecyclerView
 */
class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {

private LayoutInflater inflater;
/**
 * The constructor replaces this with the caller's list itself, not a copy, so each bind reads
 * whatever that list holds at that moment.
 */
List<TutorialItem> items = Collections.emptyList();

public CardAdapter(Context context, List<TutorialItem> items) {

    inflater = LayoutInflater.from(context);
    this.items = items;
}

    @Override
public int getItemCount() {
        return items.size();
        }

@Override
public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, parent only supplies the card's layout parameters, and
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.card_view_tutorials, parent, false);
        CardAdapter.CardHolder holder = new CardAdapter.CardHolder(view);
        return holder;
        }

@Override
public void onBindViewHolder(CardHolder holder, final int position) {

        TutorialItem current = items.get(position);
        holder.descriptionView.setText(current.getTitle());
        holder.imageView.setImageResource(current.getIcon());
        }

        class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView descriptionView;
    ImageView imageView;

    public CardHolder(View view) {

        super(view);

        descriptionView = (TextView) view.findViewById(R.id.item_description);
        descriptionView.setOnClickListener(this);
        imageView = (ImageView) view.findViewById(R.id.item_image);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // click listener, that will start the next activity

        Intent intent = new Intent(v.getContext(), ListTutorial.class);
        // The position is read when the card is tapped, so it is the card's current place in the
        // list, for example 2 for the third card.
        intent.putExtra("position_number_card", getAdapterPosition());
        v.getContext().startActivity(intent);
    }
}
}
