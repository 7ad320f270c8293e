/*
 * Takes the category id, starting position, fact count and title from the caller's bundle and
 * reloads that same list from the database. It then shows one fact at a time through the shared
 * position field. Previous and next move position within 0 to count - 1. Every change, including a
 * favourite toggle, is redrawn by showContent, which reads the item at the current position. The
 * database connection opened in onCreate is closed again in onDestroy.
 */
package studio.zenroro.sweet.psychologyfactsoflife;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import unnamed.ContentDatabase;
import unnamed.ContentItem;

/**
 * Shows one fact of the list its caller showed (a category, or the favourites for category id -1)
 * with its place in that list, pages to the previous and next fact within content_count, and marks
 * or unmarks the fact as a favourite.
 */
public class ThirdActivity extends AppCompatActivity {
    public ContentDatabase database;
    public ArrayList<ContentItem> contentItems;
    public int position;
    public int count;
    public TextView placeTv, textTv;
    public Button favoriteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        Bundle data = getIntent().getBundleExtra("data_second");
        int categoryID = data.getInt("category_id");
        position = data.getInt("content_position");
        // count bounds the paging and the place label. It comes from the caller, not from the size
        // of the reloaded list.
        count = data.getInt("content_count");

        Toolbar toolbar = findViewById(R.id.toolbar_third);
        setSupportActionBar(toolbar);
        TextView titleTv = (TextView) toolbar.findViewById(R.id.title_third);
        titleTv.setText(data.getString("category_title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow only finishes, which returns to whichever list started this
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The same list, in the same order, as the caller's rows.
        database = new ContentDatabase(this);
        // Category id -1 selects every fact with type 1, and any other id selects that category's
        // facts. Both lists are ordered by id.
        contentItems = categoryID == -1 ? database.getContentsByType(1) : database.getContentsByCategory(categoryID);

        placeTv = findViewById(R.id.content_place);
        textTv = findViewById(R.id.content_text);
        favoriteButton = findViewById(R.id.favorite);
        findViewById(R.id.previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the first fact a tap does nothing, so a label of "1/3" stays "1/3".
                if (position > 0) {
                    position--;
                    showContent();
                }
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With count 3, position stops at 2 and the label reads "3/3". Further taps are
                // ignored.
                if (position < count - 1) {
                    position++;
                    showContent();
                }
            }
        });
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentItem item = contentItems.get(position);
                // Type 1 becomes 0 and any other value becomes 1. The in-memory item changes
                // first, so showContent picks up the new label without querying again.
                item.type = item.type == 1 ? 0 : 1;
                // The change is written by row id, so any screen that queries the table later sees
                // the new mark.
                database.updateContentType(item.id, item.type);
                showContent();
            }
        });
        showContent();
    }

    public void showContent() {
        ContentItem item = contentItems.get(position);
        // position is zero-based, so position 1 with count 3 shows "2/3".
        placeTv.setText((position + 1) + "/" + count);
        textTv.setText(item.text);
        // The label names the action a tap would take, not the current state.
        favoriteButton.setText(item.type == 1 ? "Unfavorite" : "Favorite");
    }

    @Override
    public void onDestroy() {
        // Closes the helper that owns the connection opened in onCreate, before the superclass
        // teardown runs.
        database.openHelper.close();
        super.onDestroy();
    }
}
