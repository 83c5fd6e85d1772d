package foru.love.stickers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A list of beauty tips from a string array; opened by MainAdListener (target 22).
 */
public class Beautytipslist extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beautytipslist);
        ListView tips = (ListView) findViewById(R.id.tips);
        tips.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.beauty_tips)));
    }
}
