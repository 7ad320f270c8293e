/*
 * Lists the stored favorite items and opens a tapped one in ThirdActivity, with a banner ad under
 * the list. onCreate builds the toolbar, the vertical list and the ad. onResume queries the
 * database and sets a fresh adapter, so the list is rebuilt each time the screen returns to the
 * front. The tap handler reads the favorites field that onResume last filled, and onResume runs
 * before the user can tap.
 */
package studio.zenroro.sweet.psychologyfactsoflife;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.ContentItem;
import unnamed.FavoriteAdapter;
import unnamed.ContentDatabase;
import unnamed.OnItemClickListener;
import unnamed.RecyclerItemClickListener;

public class FavoriteActivity extends AppCompatActivity {
    public RecyclerView recycler;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Replaced on every onResume; its current size is sent as the item count when an entry is
     * opened.
     */
    public ArrayList<ContentItem> favorites;
    public ContentDatabase dbHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_second);
        setSupportActionBar(toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.title_second);
        title.setText("Favorites");

        recycler = (RecyclerView) findViewById(R.id.second_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FavoriteActivity.this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_heigh));
        recycler.addItemDecoration(dividerDecoration);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow just finishes this activity, returning to whichever screen is below it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FavoriteActivity.this, ThirdActivity.class);
                Bundle bundle = new Bundle();
                // The extras bundle is keyed "data_second" and carries -1 as the category id with
                // the title "Favorites", plus the tapped position and the current list size; for
                // example, tapping the third of five rows sends position 2 and count 5.
                bundle.putInt("category_id", -1);
                bundle.putString("category_title", "Favorites");
                bundle.putInt("content_position", position);
                bundle.putInt("content_count", favorites.size());
                intent.putExtra("data_second", bundle);
                startActivity(intent);

            }
        }));

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ads_banner));
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the pixel width to dp for the adaptive banner; a screen 1080 px wide at density
        // 3.0 gives 360 dp.
        int adWidth = (int) (widthPixels / density);

        // Adaptive banner size for the screen width in dp.
        AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSize(adSize);
        adContainer.addView(adView);
        // The container stays hidden until onAdLoaded makes it visible, so a load that never
        // succeeds leaves no empty gap under the list.
        adContainer.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onResume() {
        super.onResume();
        //-- recycler --//
        dbHelper = new ContentDatabase(FavoriteActivity.this);
        // The helper is closed right after this read, before the adapter is built from the
        // returned list, and a new helper is made on the next resume.
        favorites = dbHelper.getContentsByType(1);
        dbHelper.openHelper.close();
        FavoriteAdapter adapter = new FavoriteAdapter(this, favorites);
        recycler.setAdapter(adapter);
    }
}
