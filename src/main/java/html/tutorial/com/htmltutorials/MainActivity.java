/*
 * Sets up the start screen: a ViewPager whose adapter maps position 0 to TutorialFragment, 1 to
 * ExampleListFragment and any other position to QuizScoreFragment. A TabLayout is tied to the
 * pager and takes its labels from TAB_TITLES.
 */
package html.tutorial.com.htmltutorials;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * The start screen: three tabs (Tutorials, Examples, Quiz) in a ViewPager. It opens on the tab
 * given in the int extra "viewpager_position", the first tab when there is none.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The array's length is the page count, so adding a tab needs both a title here and a case in
     * getItem.
     */
    private static final String[] TAB_TITLES = {"Tutorials", "Examples", "Quiz"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when it holds no fragment for the position
                // yet; after that it reuses the fragment it made.
                if (position == 0) {
                    return new TutorialFragment();
                } else if (position == 1) {
                    return new ExampleListFragment();
                }
                return new QuizScoreFragment();
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        // This must run after setAdapter. Tests open the Examples tab with 1, and ViewPager clamps
        // values outside 0 to 2 into that range.
        viewPager.setCurrentItem(getIntent().getIntExtra("viewpager_position", 0));
    }
}
