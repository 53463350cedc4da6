/*
 * Lists the files in the app's external files folder "HTMLCodeHub", where saved code is written.
 * Tapping a name opens that file as text/html in another app through the app's FileProvider, with
 * read access granted.
 */
package html.tutorial.com.htmltutorials;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;

/**
 * Lists the code files JsBridge saved in the app's external files folder "HTMLCodeHub"; a tap
 * opens the file for viewing through the app's FileProvider.
 */
public class SavedFiles extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_files);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExternalFilesDir returns null when external storage is unavailable. The Saved Files
        // menu item opens this screen only with storage mounted, as ExamplesTest checks.
        final File folder = getExternalFilesDir("HTMLCodeHub");
        // File.list returns null rather than an empty array when the folder cannot be listed, and
        // that case shows an empty list. Names come in whatever order the file system gives.
        String[] names = folder.list();
        ListView list = (ListView) findViewById(R.id.savedFilesList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                names == null ? new String[0] : names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's text is the file name, so it resolves back to the file in the same
                // folder.
                File file = new File(folder, (String) parent.getItemAtPosition(position));
                // getUriForFile throws IllegalArgumentException unless this authority matches the
                // app's declared provider and the file lies within the provider's configured
                // paths.
                Uri uri = FileProvider.getUriForFile(SavedFiles.this,
                        "html.tutorial.com.htmltutorials.provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "text/html");
                // Without this grant, the receiving app could not read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
