/*
 * Shows the string array R.array.sms_messages as a plain list. ShareItemClickListener calls
 * shareText with the tapped message, which goes out as plain text through a chooser.
 */
package foru.love.stickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A list of ready messages from a string array; a tap shares the tapped message as text
 * (ShareItemClickListener).
 */
public class SMSAndroidListViewActivity extends Activity {

    ListView listView;
    String selectedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_list);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.sms_messages)));
        listView.setOnItemClickListener(new ShareItemClickListener(SMSAndroidListViewActivity.this));
    }

    /**
     * Sends the text through the system chooser.
     */
    void shareText(String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser asks every time instead of using a default app, and the "text/plain" type
        // limits it to apps that take text.
        startActivity(Intent.createChooser(share, "Share via"));
    }
}
