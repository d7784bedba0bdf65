/*
 * Shows the list of galleries and, when an entry is tapped, starts Gallery with the tapped
 * position passed as the int extra "id".
 */
package com.braderio.unaspasoapaso;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class MainActivity extends ActionBarActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Entry n of the list is gallery n: Gallery reads it from the extra "id"
        ListView list = (ListView) findViewById(R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		// Position is zero-based, so tapping the tenth entry sends 9, and the list's order
        		// must match Gallery's numbering.
        		startActivity(new Intent(MainActivity.this, Gallery.class).putExtra("id", position));
        	}
        });
    }
}
