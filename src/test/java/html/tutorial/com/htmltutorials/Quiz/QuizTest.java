/*
 * Robolectric tests of the Quiz activity and its entry from MainActivity's quiz tab. Before each
 * test, a fresh Quiz is started. The tests then drive it by clicking options, firing
 * bottom-navigation items, pressing back or Up, advancing the looper clock for the timer,
 * recreating the activity and sharing. They read the package-visible fields optionGroup,
 * correctAnswer, score, questionOrder and screenshotFile. Outcomes are checked through option
 * background colours, the int stored under "Score" in the "MyQuizScore" preferences, and the
 * intent that returns to MainActivity on tab 2.
 */
package html.tutorial.com.htmltutorials.Quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import html.tutorial.com.htmltutorials.MainActivity;
import html.tutorial.com.htmltutorials.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Expected option backgrounds, compared as packed ARGB ints: green marks the right answer and
     * red a wrong choice.
     */
    private static final int GREEN = Color.parseColor("#00c853");
    private static final int RED = Color.parseColor("#FF0000");

    private ActivityController<Quiz> controller;
    private Quiz quiz;

    @Before
    public void startQuiz() {
        // Idling after setup runs posted start-up work, such as the timer's first tick and the
        // question display, before each test body. The quiz field is reassigned where a test
        // recreates the activity.
        controller = Robolectric.buildActivity(Quiz.class).setup();
        quiz = controller.get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * With right true, returns the first option whose text equals correctAnswer; with false, the
     * first whose text differs. All children of optionGroup are assumed to be RadioButtons.
     */
    private RadioButton option(boolean right) {
        for (int i = 0; i < quiz.optionGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) quiz.optionGroup.getChildAt(i);
            if (button.getText().toString().equals(quiz.correctAnswer) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option");
    }

    private static int color(View view) {
        // Assumes the background was set as a plain colour (a ColorDrawable); any other drawable
        // type throws ClassCastException here.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Fires the menu item with that id through the bottom navigation's menu, as a tap would,
     * without touching the view.
     */
    private void navigate(int id) {
        ((BottomNavigationView) quiz.findViewById(R.id.bottom_navigation)).getMenu().performIdentifierAction(id, 0);
    }

    private String shown(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private int savedScore() {
        // The default of -1 tells "nothing saved" apart from a saved score of 0.
        return quiz.getSharedPreferences("MyQuizScore", Context.MODE_PRIVATE).getInt("Score", -1);
    }

    private void assertBackOnQuizTab() {
        // getNextStartedActivity removes the intent it returns from the queue, so a later call
        // only sees activities started after this one.
        Intent intent = shadowOf(quiz).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Tab 2 is the quiz tab; finishing as well means back from MainActivity does not return
        // into the quiz.
        assertEquals(2, intent.getIntExtra("viewpager_position", -1));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void quizTabShowsTheSavedScoreAndStartsTheQuiz() {
        // commit() writes synchronously, so the score is stored before MainActivity reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyQuizScore", Context.MODE_PRIVATE)
                .edit().putInt("Score", 7).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("viewpager_position", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Score is: 7", ((TextView) main.findViewById(R.id.idtxtScore)).getText().toString());
        RatingBar stars = (RatingBar) main.findViewById(R.id.ratingBar);
        assertEquals(3, stars.getNumStars());
        // 7 of the quiz's 10 questions on a three-star bar gives 7 / 10 × 3 = 2.1 stars; the 0.05
        // tolerance absorbs float rounding.
        assertEquals(2.1f, stars.getRating(), 0.05f);

        main.findViewById(R.id.startQuiz).performClick();
        assertEquals(Quiz.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void questionComesFromTheQuizDataWithItsHint() throws Exception {
        // The "\\A" delimiter makes Scanner return the whole stream as one token, which is the
        // full JSON text.
        try (InputStream in = quiz.getAssets().open("DATA/quiz.json")) {
            JSONArray questions = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getJSONArray("rootnode");
            assertEquals(23, questions.length());
            // questionOrder maps the shown position to an index in rootnode, so the first shown
            // question is rootnode[questionOrder.get(0)], not rootnode[0].
            JSONObject first = questions.getJSONObject(quiz.questionOrder.get(0));
            assertEquals(first.getString("question"), shown(R.id.id_question));
            assertEquals(first.getString("option1"), shown(R.id.radioButton_a));
            assertEquals(first.getString("option4"), shown(R.id.radioButton_d));
            assertEquals(first.getString("hint"), shown(R.id.bottom_sheet_text));
        }
        // The question number shown is 1-based.
        assertEquals("1", shown(R.id.question_no));
    }

    @Test
    public void rightAnswerTurnsGreenCountsAndLocksTheOptions() {
        RadioButton right = option(true);
        right.performClick();
        assertEquals(GREEN, color(right));
        assertEquals(1, quiz.score);
        // The loop assumes exactly four options, and all of them, not just the clicked one, are
        // disabled, so only one answer per question counts.
        for (int i = 0; i < 4; i++) {
            assertFalse(quiz.optionGroup.getChildAt(i).isEnabled());
        }
    }

    @Test
    public void wrongAnswerTurnsRedAndShowsTheRightOne() {
        RadioButton wrong = option(false);
        wrong.performClick();
        assertEquals(RED, color(wrong));
        // A wrong pick also reveals the right option in green.
        assertEquals(GREEN, color(option(true)));
        assertEquals(0, quiz.score);
        // The group is locked after a wrong answer too.
        assertFalse(option(true).isEnabled());
    }

    @Test
    public void goingNextAndBackLeavesTheScore() {
        option(true).performClick();
        navigate(R.id.idNext);
        assertEquals("2", shown(R.id.question_no));
        // A question not yet answered starts unlocked.
        assertTrue(option(true).isEnabled());
        navigate(R.id.idPrevious);
        assertEquals("1", shown(R.id.question_no));
        // Returning to an answered question restores its colour and lock, and the score stays at 1
        // rather than being counted again.
        assertEquals(GREEN, color(option(true)));
        assertFalse(option(false).isEnabled());
        assertEquals(1, quiz.score);
        // Previous on the first question keeps its answer locked.
        navigate(R.id.idPrevious);
        assertEquals(GREEN, color(option(true)));
        assertFalse(option(true).isEnabled());
    }

    @Test
    public void afterTheTenthQuestionSubmitSavesAndReturnsToTheQuizTab() {
        option(true).performClick();
        // Nine Next moves take the quiz from question 1 to question 10.
        for (int i = 0; i < 9; i++) {
            navigate(R.id.idNext);
        }
        assertEquals("10", shown(R.id.question_no));
        // Submit stays hidden on question 10 and appears only after one more Next.
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.idSubmit).getVisibility());
        navigate(R.id.idNext);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.idSubmit).getVisibility());
        // The score is already saved when Submit appears, before Submit is clicked.
        assertEquals(1, savedScore());
        quiz.findViewById(R.id.idSubmit).performClick();
        assertBackOnQuizTab();
        // Once the quiz is closed its timer no longer runs out.
        controller.pause().stop().destroy();
        // 21 minutes is past the timer's deadline, which runningOutOfTime places between 19
        // minutes and 20 minutes 1 second.
        ShadowLooper.idleMainLooper(21, TimeUnit.MINUTES);
        // The Submit intent was already taken from the queue by assertBackOnQuizTab, so null means
        // the timer started nothing more.
        assertEquals(null, shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void backAsksFirstAndOkSavesAndReturnsToTheQuizTab() {
        option(true).performClick();
        // Back does not leave at once; it shows a confirmation dialog first.
        quiz.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handling and any posted work finish before saving and
        // navigation are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, savedScore());
        assertBackOnQuizTab();
    }

    @Test
    public void upAsksFirstAndCancelStays() {
        // Up in the action bar takes the same confirm-first path as back.
        shadowOf(quiz).clickMenuItem(android.R.id.home);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel closes the dialog only: the activity stays and no intent is sent.
        assertFalse(dialog.isShowing());
        assertFalse(quiz.isFinishing());
        assertEquals(null, shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void runningOutOfTimeSavesAndReturnsToTheQuizTab() {
        option(true).performClick();
        // At 19 minutes the quiz is still running; 61 more seconds crosses the deadline.
        ShadowLooper.idleMainLooper(19, TimeUnit.MINUTES);
        assertFalse(quiz.isFinishing());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // On expiry, the timer text reads "done!", the score is saved and the quiz returns to the
        // tab just as Submit does.
        assertEquals("done!", shown(R.id.idTimer));
        assertEquals(1, savedScore());
        assertBackOnQuizTab();
    }

    @Test
    public void rotationKeepsTheQuestionTheAnswersAndTheScore() {
        option(true).performClick();
        navigate(R.id.idNext);
        String question = shown(R.id.id_question);
        // recreate() destroys the activity and builds a new instance from saved state, so quiz
        // must be fetched again from the controller.
        controller.recreate();
        quiz = controller.get();
        assertEquals("2", shown(R.id.question_no));
        assertEquals(question, shown(R.id.id_question));
        assertEquals(1, quiz.score);
        navigate(R.id.idPrevious);
        // The first question's answer survives recreation: going back shows it green, and the
        // score is not counted twice.
        assertEquals(GREEN, color(option(true)));
        assertEquals(1, quiz.score);
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real bitmaps, so the screenshot written to disk
     * has content.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsAScreenshotThroughTheFileProvider() {
        shadowOf(quiz).clickMenuItem(R.id.idShare);
        Intent share = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // A content URI under this authority is how a FileProvider exposes the file to the
        // receiving app.
        assertEquals("html.tutorial.com.htmltutorials.provider", uri.getAuthority());
        // No spaces or colons, which shared storage may refuse in a file name.
        assertTrue(uri.getLastPathSegment(), uri.getLastPathSegment().matches("[\\w.-]+"));
        // The file is looked up by the URI's last segment in the app's external files directory; a
        // length above 0 shows the image was actually written.
        File screenshot = new File(quiz.getExternalFilesDir(null), uri.getLastPathSegment());
        assertTrue(screenshot.length() > 0);
        assertNotEquals(null, quiz.screenshotFile);
    }
}
