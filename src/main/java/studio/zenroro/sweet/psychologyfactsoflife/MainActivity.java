/*
 * Shows the home screen: a horizontal strip of images and a vertical list of categories read from
 * the local database, each with a randomly chosen entry as its subtitle. onCreate builds both
 * lists and wires their tap handlers. It then starts the ads SDK under a shared lock and requests
 * an interstitial ad. AdLoadCallback stores the loaded ad in interstitialAd, and the category tap
 * handler reads that field to choose between showing the ad on every second tap and opening
 * SecondActivity directly. An "is_rate" flag in the "my_data" preferences decides whether the
 * strip starts at a random image and whether pressing back exits or may offer a rating dialog,
 * while isNetworkAvailable gates the strip and the image pager.
 */
package studio.zenroro.sweet.psychologyfactsoflife;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AdDismissCallback;
import unnamed.AdFlags;
import unnamed.AdInitializer;
import unnamed.AdRequest;
import unnamed.AdapterCreator;
import unnamed.CategoryAdapter;
import unnamed.CategoryItem;
import unnamed.ContentDatabase;
import unnamed.ContentItem;
import unnamed.FallbackTask;
import unnamed.FlagsRepository;
import unnamed.ImageStripAdapter;
import unnamed.InitListener;
import unnamed.InitRunnable;
import unnamed.InitializationStatus;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.LaterClickListener;
import unnamed.LoadAdError;
import unnamed.Logger;
import unnamed.OnInitializationCompleteListener;
import unnamed.OnItemClickListener;
import unnamed.RatingChangeListener;
import unnamed.RecyclerItemClickListener;
import unnamed.SdkPreloader;
import unnamed.ThreadUtil;
import unnamed.ValueWrapper;

public class MainActivity extends AppCompatActivity {


    public static final int DEFAULT_POSITION = 0;
    public ContentDatabase dbHelper;
    public RecyclerView horizontalRecycler, recycler;
    public ArrayList<CategoryItem> categories;
    public Context context;
    public SearchView searchView;

    public AlertDialog ratingDialog = null;
    public Random random = new Random();
    /**
     * Picked once when the activity object is built, in the range 0 to IMAGE_COUNT - 1, and used
     * to scroll the image strip for users who have rated.
     */
    public int randomPosition = random.nextInt(ImageStripAdapter.IMAGE_COUNT);
    public boolean isRated = false;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public InterstitialAd interstitialAd;

    /**
     * Counts category taps over this activity's life; only even counts may show the interstitial
     * ad.
     */
    public int clickCount = 0;
    /**
     * Written just before the interstitial is shown, and holds the tapped category position that
     * this tap did not open.
     */
    public int pendingPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Status and navigation bars are painted white from API 21, and from API 23 the light
        // status bar flag makes the status icons dark so they stay visible on white.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            window.setNavigationBarColor(getResources().getColor(android.R.color.white));
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        prefs = getSharedPreferences("my_data", Context.MODE_PRIVATE);
        editor = prefs.edit();
        TextView title = (TextView) toolbar.findViewById(R.id.title_main);
        title.setText(getResources().getString(R.string.app_name));
        searchView = findViewById(R.id.search_main);
        searchView.setQueryHint("Search");
        searchView.setVisibility(View.GONE);

        horizontalRecycler = (RecyclerView) findViewById(R.id.main_recycler_hori);

        recycler = (RecyclerView) findViewById(R.id.main_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
        horizontalRecycler.setLayoutManager(linearLayoutManager);
        horizontalRecycler.setHasFixedSize(true);
        DividerItemDecoration dividerDecorationHori = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerDecorationHori.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_heigh));
        horizontalRecycler.addItemDecoration(dividerDecorationHori);

        ImageStripAdapter imageStripAdapter = new ImageStripAdapter(MainActivity.this);
        horizontalRecycler.setAdapter(imageStripAdapter);

        // Read before the strip is scrolled; a user who has rated starts the strip at
        // randomPosition instead of the first image.
        isRated = prefs.getBoolean("is_rate", false);

        if (isRated) {
            horizontalRecycler.scrollToPosition(randomPosition);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_heigh));
        recycler.addItemDecoration(dividerDecoration);

        //-- query categories --//
        dbHelper = new ContentDatabase(MainActivity.this);
        categories = new ArrayList<>();
        // Passing null for the columns and the selection reads every column of every row in
        // categories; column 0 is used as the id and column 1 as the title.
        Cursor cursor = dbHelper.database.query("categories", null, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CategoryItem item;
                int id = cursor.getInt(0);
                ArrayList<ContentItem> list = dbHelper.getContentsByCategory(id);
                int size = list.size();
                // Each category must hold at least one entry, since nextInt(0) throws; this local
                // randomPosition hides the field of the same name. Example: with 12 entries and a
                // draw of 4, the subtitle becomes "#5 " followed by the fifth entry's text, and
                // the count passed on is 12.
                int randomPosition = new Random().nextInt(size);
                int rand = randomPosition + 1;
                ContentItem content = list.get(randomPosition);
                String content_title = content.text;
                String sub_title = "#" + rand + " " + content_title;
                String title_text = cursor.getString(1);
                item = new CategoryItem(id, title_text, sub_title, size);
                categories.add(item);
            }
            cursor.close();
        }
        // The helper is closed once every category row has been read, so the list handed to the
        // adapter is already complete.
        dbHelper.openHelper.close();
        CategoryAdapter mCategoryAdapter = new CategoryAdapter(MainActivity.this, categories);
        recycler.setAdapter(mCategoryAdapter);

        //-- listener action --//
        horizontalRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Connectivity is checked at tap time, so the pager opens only while mobile or
                // Wi-Fi is connected; the tapped index travels under "img_position" in the "data"
                // bundle.
                if (!isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "Please connect internet!", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(MainActivity.this, PagerImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("img_position", position);
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                }
            }
        }));
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The first tap opens its category at once, the second shows the interstitial if
                // one is loaded, the third opens directly, and so on; while no ad is loaded every
                // tap opens its category, although clickCount still advances.
                clickCount++;
                // Kiểm tra điều kiện hiển thị quảng cáo
                if (clickCount % 2 == 0 && interstitialAd != null) {
                    // This branch does not start SecondActivity itself; the tapped position is
                    // kept in pendingPosition before the ad is shown.
                    pendingPosition = position;
                    interstitialAd.show(MainActivity.this);
                } else {
                    // Không hiển thị quảng cáo -> đi thẳng
                    CategoryItem item = categories.get(position);
                    Intent intent = new Intent(MainActivity.this, SecondActivity.class);
                    Bundle bundle = new Bundle();
                    // SecondActivity receives the category id and title in a bundle keyed
                    // "data_main".
                    bundle.putInt("category_id", item.id);
                    bundle.putString("category_title", item.title);
                    intent.putExtra("data_main", bundle);
                    startActivity(intent);
                }
            }
        }));
        // The completion listener does nothing, so nothing here waits for initialization before
        // the interstitial request at the end of onCreate.
        OnInitializationCompleteListener initializationCompleteCallback =
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                };
        // Starts the ads SDK once; later calls only queue the listener or read the status
        AdInitializer initializer = AdInitializer.getInstance();
        // Holding the initializer's lock keeps the three cases exclusive: during a start the
        // listener is queued, after a finished start only the status is read, and otherwise this
        // call marks the start and runs it.
        synchronized (initializer.lock) {
            if (initializer.isInitializing) {
                initializer.listeners.add(initializationCompleteCallback);
            } else if (initializer.isInitialized) {
                initializer.getInitializationStatus();
            } else {
                // Set before the setup steps so that another caller taking the same lock queues
                // its listener instead of starting the SDK a second time.
                initializer.isInitializing = true;
                initializer.listeners.add(initializationCompleteCallback);
                try {
                    if (SdkPreloader.instance == null) {
                        SdkPreloader.instance = new SdkPreloader();
                    }
                    // Preloading, service binding, the init listener and the adapter factory are
                    // all set up before initialize and start are called, in this order.
                    SdkPreloader.instance.preload(this, null);
                    initializer.ensureService(this);
                    initializer.service.setInitListener(new InitListener(initializer));
                    initializer.service.setAdapterCreator(new AdapterCreator());
                    initializer.service.initialize();
                    initializer.service.start(null, new ValueWrapper<>(null));
                    AdFlags.init(this);
                    // When the init feature flag reads false and the version string does not end
                    // in "0", a fallback task is created and the listener is posted to the main
                    // thread through InitRunnable.
                    if (!FlagsRepository.instance.flagReader.read(AdFlags.initFeatureFlag) && !initializer.getVersionString().endsWith("0")) {
                        Logger.log("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        initializer.fallbackTask = new FallbackTask(initializer);
                        ThreadUtil.mainHandler.post(new InitRunnable(initializer, initializationCompleteCallback));
                    }
                } catch (RemoteException e) {
                    // The RemoteException is logged and not rethrown, so onCreate still goes on to
                    // request the interstitial ad.
                    Logger.logError("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // One interstitial request is made per onCreate, and its result arrives only through
        // AdLoadCallback.
        loadInterstitialAd();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menu_item_id = item.getItemId();

        // The info dialog offers a store link and a share chooser; each button cancels the dialog
        // after starting its intent.
        if (menu_item_id == R.id.action_more_infor) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.drawable.icon)
                    .setTitle("Psychology Facts")
                    .setMessage("Check out the best collection of Psychological Facts for Better Life Hacks!")
                    .setPositiveButton("More Apps", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent viewIntent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+App+Maker"));
                            startActivity(viewIntent);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("Share App", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // The shared text ends with a store details link built from this app's
                            // package name, so it follows the installed package id.
                            String content = "Check out the best Psychology Facts app on Play Store: " + "http://play.google.com/store/apps/details?id=" + getPackageName();
                            sendIntent.putExtra(Intent.EXTRA_TEXT, content);
                            startActivity(Intent.createChooser(sendIntent, "Share app via"));
                            dialog.cancel();
                        }
                    })
                    .create()
                    .show();
            return true;
        }

        if (menu_item_id == R.id.action_favorite) {
            Intent intent = new Intent(MainActivity.this, FavoriteActivity.class);
            startActivity(intent);
            return true;
        }
        // Menu ids other than the two handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        //-- recycler --//
        if (!isNetworkAvailable(getApplicationContext())) {
            horizontalRecycler.setVisibility(View.GONE);
        } else {
            horizontalRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Re-read on each press so that a rating saved while this activity is open is honoured.
        isRated = prefs.getBoolean("is_rate", false);
        if (isRated) {
            super.onBackPressed();
        } else {
            Random random = new Random();
            // nextInt(2) yields 0 or 1, so the rating dialog appears on about half of the presses;
            // on the other half the press does nothing and the activity stays open.
            int i = random.nextInt(2);
            if (i % 2 == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                LayoutInflater li = getLayoutInflater();
                View dialogLayout = li.inflate(R.layout.rate_app_dailog, null);
                builder.setView(dialogLayout);
                TextView maybe_later = (TextView) dialogLayout.findViewById(R.id.tv_later);
                RatingBar ratingBar = (RatingBar) dialogLayout.findViewById(R.id.rating_bar);
                maybe_later.setOnClickListener(new LaterClickListener(this));
                ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
                // The created dialog is kept in ratingDialog as well as shown.
                ratingDialog = builder.create();
                ratingDialog.show();
            }
        }
    }

    /**
     * Returns true when the mobile network is connected and otherwise checks Wi-Fi. No other
     * network type is considered, and any exception, such as a null connectivity service, yields
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            boolean mobile = false;
            boolean wifi = false;
            ConnectivityManager ConnectionManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileNetwork = ConnectionManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null)
                mobile = mobileNetwork.getState() == NetworkInfo.State.CONNECTED;

            if (!mobile) {
                NetworkInfo wifiNetwork = ConnectionManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiNetwork != null)
                    wifi = wifiNetwork.getState() == NetworkInfo.State.CONNECTED;
            }
            return (mobile || wifi);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a default request for the interstitial unit id from resources; the outcome reaches
     * interstitialAd only through AdLoadCallback.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.ads_interstitial), adRequest,
                new AdLoadCallback());
    }

    /** The load callback of loadInterstitialAd; AdDismissCallback continues from its activity. */
    public class AdLoadCallback extends InterstitialAdLoadCallback {
        public final MainActivity activity = MainActivity.this;

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // Storing the ad here is what lets every second category tap show it.
            interstitialAd = ad;
            ad.setFullScreenContentCallback(new AdDismissCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Clearing the field makes every later category tap open SecondActivity directly.
            interstitialAd = null;
        }
    }
}
