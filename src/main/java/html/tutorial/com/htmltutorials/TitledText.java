/*
 * Holds a title paired with a body text.
 */
package html.tutorial.com.htmltutorials;

public class TitledText {

    String title;
    String body;

}
