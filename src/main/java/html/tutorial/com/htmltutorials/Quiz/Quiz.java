/*
 * Runs a timed ten-question quiz whose questions are drawn, in shuffled order, from a JSON asset,
 * marks each chosen option right or wrong, and keeps the running score in shared preferences.
 * onCreate shuffles 23 question indices, starts a 20-minute timer, parses the asset and shows the
 * first slot. The bottom navigation then moves questionIndex, reloads the question, resets the
 * options and replays any saved answer. questionIndex, questionOrder, selectedAnswers and score
 * are shared by every handler and go into the Bundle when the activity is recreated. Timeout, a
 * confirmed quit and Next on the last slot each commit the score under "Score".
 */
package html.tutorial.com.htmltutorials.Quiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import html.tutorial.com.htmltutorials.MainActivity;
import html.tutorial.com.htmltutorials.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Quiz extends AppCompatActivity {

    TextView questionNoText,questionText, timerText,hintText;
    String timeText = null;
    JSONObject jsonRoot;
    RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD;
    RadioGroup optionGroup;
    /**
     * Current slot, 0 to 9; it indexes questionOrder and selectedAnswers, not the JSON array
     * directly.
     */
    int questionIndex = 0;
    JSONArray questions;
    /**
     * correctAnswer is set by loadQuestion for the shown question and selectedAnswer by
     * checkAnswer, so checkAnswer must run after loadQuestion.
     */
    String correctAnswer, selectedAnswer, jsonText;
    /**
     * Incremented only in RadioButtonClick, and written to preferences and the Bundle from several
     * places.
     */
    int score=0;
    FloatingActionButton submitButton;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    // checked radio button id per question, 0 when unanswered
    int selectedAnswers[]=new int[11];
    /**
     * Slot-to-JSON-index mapping; slot i shows questions[questionOrder.get(i)].
     */
    ArrayList<Integer> questionOrder;
    /**
     * Last value seen by onTick, saved on rotation and used to restart the timer.
     */
    long remainingMillis;
    BottomNavigationView bottomNavigation;
    BottomSheetBehavior sheetBehavior;
    View bottomSheetView;
    /**
     * Written by the share action and then read by shareBitmap to build the content URI.
     */
    File screenshotFile;
    // The running timer, stopped when the screen goes so that a closed quiz cannot time out later.
    CountDownTimer timer;
    /**
     * Sends an ACTION_SEND intent carrying a FileProvider content URI for screenshotFile, so the
     * file must already be written before this is called.
     */
    private void shareBitmap(Bitmap bitmap) {
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile(this, "html.tutorial.com.htmltutorials.provider", screenshotFile);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(share);
    }

    /**
     * Marks the chosen option green if its trimmed text equals correctAnswer, otherwise red with
     * the matching option also turned green. It then disables every option so the choice stays
     * fixed until resetOptions runs. As a side effect it sets selectedAnswer, which
     * RadioButtonClick reads right after.
     */
    private void checkAnswer(int buttonId) {

        selectedAnswer = ((RadioButton) findViewById(buttonId)).getText().toString().trim();


        if (selectedAnswer.equals(correctAnswer)) {

            findViewById(buttonId).setBackgroundColor(Color.parseColor("#00c853"));

        } else {
            findViewById(buttonId).setBackgroundColor(Color.parseColor("#FF0000"));

            for (int i = 0; i < optionGroup.getChildCount(); i++) {
                if(((RadioButton)optionGroup.getChildAt(i)).getText().toString().equals(correctAnswer))
                {
                  optionGroup.getChildAt(i).setBackgroundColor(Color.parseColor("#00c853"));

                }

            }

        }
        for (int i = 0; i < optionGroup.getChildCount(); i++) {

            optionGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Shows a one-based number, so slot 0 is displayed as "1".
     */
    private void showQuestionNumber(int index) {
        questionNoText.setText(String.valueOf(index + 1));
    }

    /**
     * Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and takes the
     * "rootnode" array. On an IO or parse error it only prints the trace, leaving questions null.
     * optJSONArray also gives null if the key is missing or not an array.
     */
    private void loadQuestions() {

        try {
            InputStream is = getAssets().open("DATA/quiz.json");

            int size = is.available();


            byte[] buffer = new byte[size];

             is.read(buffer);

            is.close();

            jsonText = new String(buffer, "UTF-8");


            try {


                jsonRoot = new JSONObject(jsonText);

            questions = jsonRoot.optJSONArray("rootnode");


            }
            catch (JSONException e)
            {
                e.printStackTrace();

            }

        } catch (IOException ex) {
            ex.printStackTrace();

        }

    }

    /**
     * Undoes checkAnswer: clears the checked button, re-enables every option and restores the
     * border drawable over the red or green colour.
     */
    private void resetOptions() {
        optionGroup.clearCheck();
        for (int i = 0; i < optionGroup.getChildCount(); i++) {

            optionGroup.getChildAt(i).setEnabled(true);
            optionGroup.getChildAt(i).setBackgroundResource(R.drawable.my_border);

        }

    }

    /**
     * A peek height of 0 with the collapsed state hides the hint sheet fully, so a new question
     * never opens with its hint showing.
     */
    private void setupBottomSheet() {

        sheetBehavior = BottomSheetBehavior.from(bottomSheetView);


        sheetBehavior.setPeekHeight(0);

        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    /**
     * The checked id is stored before checkAnswer, so Previous, Next and a restore can replay this
     * choice later.
     */
    public void RadioButtonClick(View v) {
        int checkedId = optionGroup.getCheckedRadioButtonId();
        selectedAnswers[questionIndex] = optionGroup.getCheckedRadioButtonId();

            checkAnswer(checkedId);
        // Only a new answer counts; the replays on Previous, Next and restore leave the score.
        if (selectedAnswer.equals(correctAnswer)) score++;



    }

    /**
     * Ticks once a second and keeps the timer in a field so onDestroy can cancel it. The text is
     * minutes within the hour and seconds within the minute. For 754000 ms, toMinutes gives 12 and
     * toHours gives 0, so 12 minutes; toSeconds gives 754 minus 720, so 34 seconds, shown as
     * "12:34".
     */
    public void startTimer(long millis) {

        timer = new CountDownTimer(millis, 1000) {

            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;

                timeText = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(remainingMillis) -
                                TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(remainingMillis)
                                ),
                        TimeUnit.MILLISECONDS.toSeconds(remainingMillis) -
                                TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(remainingMillis))
                );
                timerText.setText(timeText);

                // The display turns red for the last ten seconds.
                if (remainingMillis <= 10000) {
                    timerText.setTextColor(Color.parseColor("#FF0000"));
                }
            }

            public void onFinish() {
                timerText.setText("done!");
                // On timeout the score is saved and the quiz returns to the Quiz tab.
                prefsEditor.putInt("Score", score);
                prefsEditor.commit();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("viewpager_position", 2);
                startActivity(intent);
                finish();
            }
        }.start();

    }

    public void loadQuestion(int index) {

        JSONObject object;
        try {
            // questionIndex, not the parameter index, picks the slot. The slot is mapped through
            // questionOrder to the JSON array index. If the JSON failed to load, questions is null
            // and this throws.
            object = questions.getJSONObject(questionOrder.get(questionIndex));


        String question = object.optString("question");

        String optionA = object.optString("option1");

        String optionB = object.optString("option2");

        String optionC = object.optString("option3");

        String optionD = object.optString("option4");

        String hintMsg = object.optString("hint");
        // Trimmed so it can match the trimmed option text that checkAnswer compares.
        correctAnswer = object.optString("ans").trim();


        questionText.setText(question);
        radioButtonA.setText(optionA);
        radioButtonB.setText(optionB);
        radioButtonC.setText(optionC);
        radioButtonD.setText(optionD);
        hintText.setText(hintMsg);
    }
    catch (JSONException e)
    {
        e.printStackTrace();
    }

    }


    /**
     * super is not called, so Back opens the quit dialog instead of closing the screen. The score
     * is committed before the dialog, so it is stored even if the user cancels.
     */
    @Override
    public void onBackPressed() {

        prefsEditor.putInt("Score", score);
        prefsEditor.commit();


        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);

        alert.setTitle("QUIZ");
        alert.setMessage("Are you sure you want to Quit?");


        alert.setPositiveButton("OK!!!", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                prefsEditor.putInt("Score", score);
                prefsEditor.commit();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("viewpager_position", 2);
                startActivity(intent);
                finish();

            }

        }).setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = alert.create();

        // Showing Alert Message
        alertDialog.show();
        // The toast appears together with the dialog and shows the score as it stands.
        Toast.makeText(getApplicationContext(),"Score is: "+score,Toast.LENGTH_SHORT).show();
    }

    /**
     * The navigation listener is registered before the other views are looked up. It only uses
     * them when an item is tapped, which happens after onCreate has finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        bottomNavigation = (BottomNavigationView)findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId())
                {
                    case R.id.idPrevious:
                        // There is nothing before the first question, so this only clears the
                        // options and replays its saved answer, which locks them again.
                        if(questionIndex == 0)
                        {
                            bottomNavigation.setEnabled(false);
                            resetOptions();
                            if(selectedAnswers[questionIndex] != 0)
                                checkAnswer(selectedAnswers[questionIndex]);

                        }
                        else {
                            questionIndex--;
                            loadQuestion(questionIndex);
                            showQuestionNumber(questionIndex);
                            resetOptions();
                            // Options are reset before replaying the saved answer, so checkAnswer
                            // colours and disables the buttons again for this question.
                            if(selectedAnswers[questionIndex] != 0)
                                checkAnswer(selectedAnswers[questionIndex]);
                        }
                       // Hides the hint sheet again after each move.
                       setupBottomSheet();
                        break;
                    case R.id.idNext:
                        // Slot 9 is the tenth and last, so only the first ten of the shuffled
                        // indices are asked. Here Next commits the score and swaps the navigation
                        // for the submit button. The button itself only returns to MainActivity.
                        if (questionIndex == 9) {
                            bottomNavigation.setVisibility(View.INVISIBLE);
                            submitButton.setVisibility(View.VISIBLE);
                            prefsEditor.putInt("Score", score);
                            prefsEditor.commit();


                            submitButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    intent.putExtra("viewpager_position", 2);
                                    startActivity(intent);
                                    finish();
                                }
                            });


                        } else {
                            // loadQuestion runs before checkAnswer because the replay compares the
                            // button text with the new correctAnswer.
                            questionIndex++;
                            loadQuestion(questionIndex);
                            showQuestionNumber(questionIndex);
                            resetOptions();
                            if(selectedAnswers[questionIndex] != 0)
                                checkAnswer(selectedAnswers[questionIndex]);

                        }

                        setupBottomSheet();
                }

            return true;
            }

        });






        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        hintText = (TextView)findViewById(R.id.bottom_sheet_text);
        timerText = (TextView) findViewById(R.id.idTimer);
        submitButton = (FloatingActionButton) findViewById(R.id.idSubmit);
        questionNoText = (TextView) findViewById(R.id.question_no);
        questionText = (TextView) findViewById(R.id.id_question);
        radioButtonA = (RadioButton) findViewById(R.id.radioButton_a);
        radioButtonB = (RadioButton) findViewById(R.id.radioButton_b);
        radioButtonC = (RadioButton) findViewById(R.id.radioButton_c);
        radioButtonD = (RadioButton) findViewById(R.id.radioButton_d);
        optionGroup = (RadioGroup) findViewById(R.id.radiogrp);
        bottomSheetView = findViewById(R.id.bottom_sheet);

        // Private preference file holding the score under the key "Score". commit writes it
        // synchronously before the screen is left.
        prefs = getSharedPreferences("MyQuizScore", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Restore path for a recreated activity. The timer resumes from the saved remaining time,
        // not from 20 minutes.
        if (savedInstanceState != null) {

            startTimer(savedInstanceState.getLong("KEY_TEXT_VALUE"));
            questionIndex = savedInstanceState.getInt("KEY_TEXT_QUESTION_NO");
            showQuestionNumber(questionIndex);
            // The Bundle restores the shuffled order, the saved answers and the score, so a rotated
            // screen keeps the same question mapping, the same marked choices and the same score.
            questionOrder = savedInstanceState.getIntegerArrayList("Array_List");
            selectedAnswers = savedInstanceState.getIntArray("Array_List_Answers");
            score = savedInstanceState.getInt("KEY_SCORE");

            // The order matters. The JSON must be parsed before loadQuestion reads it, and
            // loadQuestion must set correctAnswer before the saved answer is replayed.
            loadQuestions();
            loadQuestion(questionIndex);
            if(selectedAnswers[questionIndex] != 0)
                checkAnswer(selectedAnswers[questionIndex]);


        } else {
            questionOrder = new ArrayList<Integer>();

            // add all numbers into the ArrayList
            for (int i = 0; i < 23; i++) {
                questionOrder.add(i);
            }

            // call Collections.shuffle() Method
            Collections.shuffle(questionOrder);

            // 1200000 ms is 20 minutes.
            startTimer(1200000);
            showQuestionNumber(questionIndex);
            loadQuestions();
            loadQuestion(questionIndex);



        }
        // Runs on both paths so the hint sheet starts hidden.
        setupBottomSheet();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.quiz_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // The Up button shows the same quit dialog as Back. Unlike Back, it commits the score
            // only when OK is pressed.
            case android.R.id.home: {

                final AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setCancelable(false);

                alert.setTitle("QUIZ");
                alert.setMessage("Are you sure you want to Quit?");


                alert.setPositiveButton("OK!!!", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        prefsEditor.putInt("Score", score);
                        prefsEditor.commit();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("viewpager_position", 2);
                        startActivity(intent);
                        finish();

                    }

                }).setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alertDialog = alert.create();

                // Showing Alert Message
                alertDialog.show();

                break;
            }
            case R.id.idShare: {

                Date now = new Date();
                // The file name has no spaces or colons, which shared storage may refuse.
                CharSequence stamp = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

                // create bitmap screen capture

                String fileName = stamp+".jpg";
                // The root view's drawing cache captures the whole window, including the toolbar
                // and the timer.
                View rootView = findViewById(android.R.id.content).getRootView();
                rootView.setDrawingCacheEnabled(true);
                Bitmap bitmap = rootView.getDrawingCache();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // JPEG at quality 40 keeps the shared file small.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

                // The file goes in the app's own external files directory, which is where the
                // FileProvider URI in shareBitmap points.
                screenshotFile = new File(getExternalFilesDir(null),fileName);

                try {
                    screenshotFile.createNewFile();
                    FileOutputStream fo = new FileOutputStream(screenshotFile);
                    try {
                    fo.write(bytes.toByteArray());
                    } finally {
                    fo.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Screenshot Not Saved", Toast.LENGTH_SHORT).show();
                    // On a write failure the break skips sharing, so no intent is sent for a
                    // missing or partial file.
                    break;
                }

                // The bitmap argument is not used. Sharing relies on screenshotFile, which holds
                // the just-written bytes.
                shareBitmap(bitmap);

                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
        // True marks the home and share items as handled.
        return true;
    }


    /**
     * onDestroy also runs when the screen is rotated. The old timer stops here, and onCreate
     * starts a new one from the saved remaining time.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * The keys must match those read in the restore branch of onCreate. remainingMillis is the
     * last tick's value, so up to about a second can be given back on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong("KEY_TEXT_VALUE", remainingMillis);
        outState.putInt("KEY_TEXT_QUESTION_NO", questionIndex);
        outState.putIntegerArrayList("Array_List", questionOrder);
        outState.putIntArray("Array_List_Answers", selectedAnswers);
        outState.putInt("KEY_SCORE", score);
    }
}
