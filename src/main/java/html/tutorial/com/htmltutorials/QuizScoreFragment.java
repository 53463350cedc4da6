/*
 * Shows the stored quiz score as a number and as stars, and starts a new quiz. The score is read
 * in onCreateView from the MyQuizScore preferences and drawn in onResume. The start button opens
 * the Quiz activity and finishes the current one.
 */
package html.tutorial.com.htmltutorials;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import html.tutorial.com.htmltutorials.Quiz.Quiz;

/*
* Shows Result of Quiz when user opens Quiz Fragment
*
* */

public class QuizScoreFragment extends Fragment {
    SharedPreferences prefs;
    RatingBar ratingBar;
    TextView scoreText;
    Button startButton;
    /**
     * Read only when the view is created, so onResume redraws that value rather than reading the
     * preferences again.
     */
    int score;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        scoreText = (TextView) view.findViewById(R.id.idtxtScore);
        startButton = (Button) view.findViewById(R.id.startQuiz);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), Quiz.class);
                startActivity(i);
                // Finishing the host activity takes it off the back stack, so going back from the
                // quiz does not return here.
                getActivity().finish();
            }
        });
        // Retrieve the MyQuizScore to show the score in Stars
        prefs = getActivity().getSharedPreferences("MyQuizScore", Context.MODE_PRIVATE);
        // 0 when no score has been stored yet, which shows as zero stars.
        score = prefs.getInt("Score", 0);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    //To increase or/and decrease the shown score in ratingBar.
        float rating= score*3/10.0f;
        ratingBar.setNumStars(3);
        ratingBar.setRating(rating);
        scoreText.setText("Score is: " + score);

    }


}
