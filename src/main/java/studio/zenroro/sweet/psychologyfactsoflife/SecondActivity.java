/*
 * Shows the content items of one category as a vertical list loaded from ContentDatabase, and
 * opens ThirdActivity at the tapped position. The category id and title come from the launching
 * intent's "data_main" bundle and are passed on, together with the position and the item count. A
 * banner ad sized to the screen width starts hidden and is shown only once it loads. The options
 * menu opens a dialog whose button opens another app's store page.
 */
package studio.zenroro.sweet.psychologyfactsoflife;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.ContentItem;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.OnItemClickListener;
import unnamed.RecyclerItemClickListener;
import unnamed.FavoriteAdapter;
import unnamed.ContentDatabase;

public class SecondActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // add var for this
        context = this;
        setContentView(R.layout.activity_second);
        //get data passed in the intent
        Bundle data =getIntent().getBundleExtra("data_main");
        // The "data_main" bundle must exist or this call throws on null; a missing "category_id"
        // falls back to 1.
        categoryID =data.getInt("category_id",1);
        categoryTitle=data.getString("category_title");
        //1. For toolbar
        //1.1 Create Toolbar for AppCompatActivity
        final Toolbar toolbar = findViewById(R.id.toolbar_second);
        setSupportActionBar(toolbar);

        //1.2 Create new title
        TextView titleTv = (TextView) toolbar.findViewById(R.id.title_second);
        titleTv.setText(categoryTitle);
        //2. For RecycleView Components
            //2.1 Create a recyleView
        recyclerView=findViewById(R.id.second_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

            //2.2 Attach Adapter To RecyclerView
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration =new DividerItemDecoration(this,LinearLayoutManager.VERTICAL);
        Drawable mDivider = ContextCompat.getDrawable(this, R.drawable.divider_heigh);

        dividerItemDecoration.setDrawable(mDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        database = new ContentDatabase(this);
        // Items are read once here and the helper is closed right after, so the list is never
        // refreshed while this screen stays open.
        contentItems = database.getContentsByCategory(categoryID);
        //close database
        database.openHelper.close();


        FavoriteAdapter adapter = new FavoriteAdapter(this,contentItems);
        //fill data from adapter

        recyclerView.setAdapter(adapter);
        //set icon home and action
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

         //2.3 Add event onClickItem
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this,new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(SecondActivity.this,ThirdActivity.class);
                        Bundle data = new Bundle();
                        data.putInt("category_id",categoryID);
                        data.putString("category_title",categoryTitle);
                        data.putInt("content_position",position);
                        // Sending the count lets ThirdActivity know how many items the category
                        // holds without querying again.
                        data.putInt("content_count",contentItems.size());

                        intent.putExtra("data_second",data);
                        startActivity(intent);
                    }
                })
        );
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ads_banner));
        // get display adaptive banner
        Display display  = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // calculate adaptive banner
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the width from pixels to dp, which the adaptive size call expects; 1080 px at
        // density 2.625 gives 411.43, truncated to 411.
        int adWidth = (int) (widthPixels / density);
        // get ads
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSize(adSize);
        adContainer.addView(adView);

        // Kept hidden until onAdLoaded, so no empty banner space shows if the ad never loads.
        adContainer.setVisibility(View.GONE);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        //show ads
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * These fields are declared below onCreate but assigned inside it, before any listener can
     * read them.
     */
    public Context context;
    public RecyclerView recyclerView;
    //view ads
    public FrameLayout adContainer;
    public AdView adView;
    public int categoryID;
    public String categoryTitle;
    public ContentDatabase database;
    public ArrayList<ContentItem> contentItems;
    // for action bars
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.more_app, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.caption_app) {
            // Uses the context field set in onCreate, which is this activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setIcon(R.drawable.icon3);
            builder.setTitle("Everyday Wishes & Blessings");
            builder.setMessage("Just simply swipe left or right to navigate past Daily Wishes And Blessings app. Share your favorite Monday To Sunday Blessings images with friends through instagram, whatsapp, email or others social network!");
            DialogInterface.OnClickListener listener=new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // ACTION_VIEW hands the store URL to whatever app handles it, and the dialog
                    // is dismissed after the launch.
                    Intent storApp = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=studio.zenroro.sweet.everyday_whises_and_blessings"));
                    startActivity(storApp);
                    dialog.cancel();
                }
            };
            builder.setPositiveButton("Get App", listener);
            builder.create().show();
            return true;
        }

        // Any other item, including the home button, falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
