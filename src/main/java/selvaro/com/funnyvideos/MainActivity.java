/*
 * Shows ten video ids as one vertical list and toasts the id of whichever row is clicked. onCreate
 * builds the list in code, hands the ids to the adapter and registers this activity as its click
 * listener, and onItemClick looks the id up again by adapter position.
 */
package selvaro.com.funnyvideos;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

public class MainActivity extends Activity implements MyRecyclerViewAdapter.ItemClickListener {

    private MyRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // one video a row
        String[] videoIds = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10"};

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field so onItemClick can map a position back to its id.
        adapter = new MyRecyclerViewAdapter(this, videoIds);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    // shows the id of the clicked video
    @Override
    public void onItemClick(View view, int position) {
        // A click that lands while an update is pending reports NO_POSITION (-1), so it is dropped
        // before getItem sees it.
        if (position == RecyclerView.NO_POSITION) return;
        Toast.makeText(this, adapter.getItem(position), Toast.LENGTH_SHORT).show();
    }
}
