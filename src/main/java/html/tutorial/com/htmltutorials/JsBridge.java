/*
 * Lets JavaScript in a WebView save or share a block of code text. processContent shows a dialog
 * asking for a file name. On SAVE it writes the text as an .html file in a subfolder of the app's
 * external files directory and reports the outcome in a toast. shareContent sends the text to a
 * share chooser. Both rely on the Context given at construction, which shows the dialog and starts
 * activities.
 */
package html.tutorial.com.htmltutorials;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * Implements a JavaScript interface using @JavascriptInterface
 */

public class JsBridge {
    /**
     * Appended after a dot to the typed name.
     */
    private String extension = "html";
    /**
     * Subfolder passed to getExternalFilesDir, so files land in app-specific external storage
     * under this name.
     */
    private String folderName = "HTMLCodeHub";
    /**
     * Set by the SAVE listener on each save.
     */
    File outputFile;
    String fileName = "";
    /**
     * Reassigned on each processContent call and read when SAVE is pressed.
     */
    EditText nameInput;
    private Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    private static boolean isStorageMounted() {
        //Returns the current state of the primary shared/external storage media.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Callable from page JavaScript through the object added to the WebView; nothing is written
     * until the user presses SAVE.
     */
    @JavascriptInterface
    public void processContent(final String content) {
      //Gets the content from JavaScript code in WebView
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        LayoutInflater inflater = (LayoutInflater) this.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog, null);
        nameInput = (EditText) dialogView.findViewById(R.id.idFileName);
        builder.setView(dialogView);
        builder.setPositiveButton("SAVE", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The name is used as typed: an empty field gives a file named just ".html", and
                // an existing file of the same name is overwritten.
                fileName = nameInput.getText().toString();
                if (!isStorageMounted()) {
                    Toast.makeText(context, "External Storage is  Unvailable", Toast.LENGTH_SHORT).show();

                } else {
                    String fullFileName = fileName + "." + extension;
                    outputFile = new File(context.getExternalFilesDir(folderName), fullFileName);

                    try {
                        // The success toast shows only once the write went through.
                        FileOutputStream outputStream = new FileOutputStream(outputFile);

                        try {
                            // getBytes encodes with the platform default charset.
                            outputStream.write(content.getBytes());
                        } finally {
                            // Closed in finally so the stream is released even when write throws;
                            // a failure while opening, writing or closing ends in the catch below.
                            outputStream.close();
                        }
                        Toast.makeText(context, "File Saved Successfully", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "File Not Saved", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        });

        //Create Dialog Box
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Only closes the dialog; nothing is saved.
                dialog.cancel();
            }
        });

        builder.show();


    }

    /**
     * Also callable from JavaScript; hands the text as plain text to whichever app the user picks
     * in the chooser.
     */
    @JavascriptInterface
    public void shareContent(String content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, "Share Code"));

    }
}
