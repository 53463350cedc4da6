package html.tutorial.com.htmltutorials;

/**
 * POJO,used in the CardAdapter class for storing data
 */
public class TutorialItem {

    /**
     * Public fields filled directly by TutorialFragment.createTutorials. The getters return them
     * unchanged.
     */
    public int icon;
    public String title;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
