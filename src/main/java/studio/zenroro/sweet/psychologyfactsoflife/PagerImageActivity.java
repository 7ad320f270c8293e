/*
 * Shows a swipeable pager of fact images that opens at the position passed in the launching
 * intent, and lets the user set the current image as wallpaper, share it, or save it to the
 * Pictures folder. Each action builds an image URL from the pager's current item plus one, shows
 * the shared progress dialog, and runs an AsyncTask. The task fetches the bitmap with
 * downloadBitmap in the background, then acts on it on the main thread and cancels the dialog.
 * Below Android R, share and save first need write-storage permission, and pandingAction tells
 * onRequestPermissionsResult which of the two to resume. Back and toolbar navigation show an
 * interstitial instead of leaving whenever one is held.
 */
package studio.zenroro.sweet.psychologyfactsoflife;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import unnamed.AdRequest;
import unnamed.ImagePagerAdapter;
import unnamed.ImageStripAdapter;
import unnamed.InterstitialAd;
import unnamed.InterstitialLoadCallback;

public class PagerImageActivity extends AppCompatActivity {
    //publib variables
    public static ViewPager viewPager;
    /**
     * One dialog field is reused by every action: each start replaces it, and each task cancels
     * whatever dialog the field holds at the moment the task finishes.
     */
    public ProgressDialog progressDialog;
    /**
     * While this is null, back and toolbar navigation close the screen directly; once it is set,
     * they show the ad and do not leave from here.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set to false by the first onPageScrolled callback and stays false after that.
     */
    public boolean awaitingFirstScroll =true;
        //button

    public ImageView saveButton,shareButton,wallpaperButton;
    /**
     * 1 means share and 0 means save. It is set just before the permission request so the result
     * handler can start the matching task; any value other than 1 starts a save.
     */
    public int pandingAction;

    @Override
    public void onBackPressed() {
        // With an ad held, back only shows the ad; the dispatcher's normal back handling runs only
        // when there is none.
        if (interstitialAd != null){
            interstitialAd.show(this);
        }else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Status and navigation bar colours can only be set from API 21 (LOLLIPOP) on, so older
        // devices keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorGray));
            window.setNavigationBarColor(getResources().getColor(R.color.colorGray));
        }
        setContentView(R.layout.activity_page_image);
        //get data
            //get bunlde from intent
         Bundle dataPagerImageActivity= getIntent().getBundleExtra("data");

        // The launching intent must carry a "data" bundle, or this getInt throws on null. A
        // missing "img_position" key yields 0, the first page.
        int imgPosition =dataPagerImageActivity.getInt("img_position");

        final FragmentManager fgm = getSupportFragmentManager();
        //2. Form toolbar
        final Toolbar toolbar = findViewById(R.id.toolbar_page_image);
        setSupportActionBar(toolbar);
        TextView titleTv = (TextView) toolbar.findViewById(R.id.title_page_image);
        titleTv.setText("Picture Facts");
        //show back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //change icon
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //3. ViewPager
        viewPager = findViewById(R.id.view_pager);
            //dinh nghia
        saveButton=findViewById(R.id.save);
        shareButton=findViewById(R.id.share2);
        wallpaperButton=findViewById(R.id.set_wall);
        // The page count is ImageStripAdapter.IMAGE_COUNT, so valid positions run from 0 to
        // IMAGE_COUNT - 1.
        final ImagePagerAdapter adapter = new ImagePagerAdapter(fgm, ImageStripAdapter.IMAGE_COUNT);
        viewPager.setAdapter(adapter);
        //4. For ads
        viewPager.setCurrentItem(imgPosition,false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // only the first scroll callback is consumed
                if (awaitingFirstScroll) {
                    awaitingFirstScroll = false;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Same rule as onBackPressed, except that with no ad it calls finish() directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show full page ads
                if (interstitialAd != null) {
                    interstitialAd.show(PagerImageActivity.this);
                } else {
                    finish();
                }
            }
        });
        //add click wallpaper buttons
        wallpaperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PagerImageActivity.this);
                builder.setTitle("Set Image as Wallpaper?");
                builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        progressDialog = new ProgressDialog(PagerImageActivity.this);

                        progressDialog.setMessage("Waiting HD Image...");
                        progressDialog.show();

                        // Pages are 0-based but image URLs are 1-based, so page index 4 fetches
                        // image5.jpg.
                        int currentPosition=viewPager.getCurrentItem()+1;
                        // Setting the wallpaper needs no storage permission, because it goes
                        // through WallpaperManager rather than a file.
                        new SetWallpaperTask().execute("https://images.example/psychology-facts/image"+currentPosition+".jpg");
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
        //add click share buttons
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int currentPosition=viewPager.getCurrentItem();
                // From API R (30) on, the image is written through MediaStore without
                // WRITE_EXTERNAL_STORAGE, so the task starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    progressDialog = new ProgressDialog(PagerImageActivity.this);

                    progressDialog.setMessage("Waiting HD Image...");
                    progressDialog.show();

                    int pageNumber = viewPager.getCurrentItem() + 1;
                    new ShareImageTask()
                            .execute("https://images.example/psychology-facts/image" + pageNumber + ".jpg");
                } else {
                    // Below R the permission is required. If it is missing, request code 1 is sent
                    // and the share starts only in onRequestPermissionsResult, once the permission
                    // is granted.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        pandingAction = 1;
                        ActivityCompat.requestPermissions(PagerImageActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                    }
                    else {
                        progressDialog = new ProgressDialog(PagerImageActivity.this);

                        progressDialog.setMessage("Waiting HD Image...");
                        progressDialog.show();

                        int pageNumber = viewPager.getCurrentItem() + 1;
                        new ShareImageTask()
                                .execute("https://images.example/psychology-facts/image" + pageNumber + ".jpg");
                    }
                }
            }
        });
        //add click save buttons
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int currentPosition=viewPager.getCurrentItem();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    progressDialog = new ProgressDialog(PagerImageActivity.this);

                    progressDialog.setMessage("Saving HD Image...");
                    progressDialog.show();

                    int pageNumber = viewPager.getCurrentItem() + 1;
                    new SaveImageTask()
                            .execute("https://images.example/psychology-facts/image" + pageNumber + ".jpg");
                } else {

                    // Same permission gate as share, but pandingAction is 0 so a grant resumes a
                    // save.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        pandingAction=0;
                        ActivityCompat.requestPermissions(PagerImageActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);

                    } else {
                        progressDialog = new ProgressDialog(PagerImageActivity.this);

                        progressDialog.setMessage("Saving HD Image...");
                        progressDialog.show();

                        int pageNumber = viewPager.getCurrentItem() + 1;
                        new SaveImageTask()
                                .execute("https://images.example/psychology-facts/image" + pageNumber + ".jpg");
                    }
                }
            }
        });

        //5.for intersetitial
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        // build request
        AdRequest adRequest = adBuilder.build();
        //setup ads
        InterstitialAd.load(this, getResources().getString(R.string.ads_interstitial), adRequest, new InterstitialLoadCallback(this));

    }
    /**
     * Opens an HTTP connection to the URL and decodes the body into a Bitmap. It returns null on
     * IOException, and decodeStream also gives null if the body is not a decodable image. Each
     * task calls it from doInBackground, since network access on the main thread throws. The
     * finally block disconnects on every path, including after the return.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection urlConnection = null;
        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream input = urlConnection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 1: {
                // An empty grantResults array comes back when the request is interrupted, and it
                // is treated the same as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pandingAction ==1){
                        progressDialog = new ProgressDialog(PagerImageActivity.this);

                        progressDialog.setMessage("Waiting HD Image...");
                        progressDialog.show();

                        // The pager is read again here, so the image fetched is the page showing
                        // when the permission is granted.
                        int pageNumber = viewPager.getCurrentItem() + 1;
                        new ShareImageTask()
                                .execute("https://images.example/psychology-facts/image" + pageNumber + ".jpg");
                    }else {
                        progressDialog = new ProgressDialog(PagerImageActivity.this);

                        progressDialog.setMessage("Saving HD Image...");
                        progressDialog.show();

                        int pageNumber = viewPager.getCurrentItem() + 1;
                        new SaveImageTask()
                                .execute("https://images.example/psychology-facts/image" + pageNumber + ".jpg");
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied!",Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Downloads off the main thread, then installs the bitmap as the system wallpaper in
     * onPostExecute.
     */
    public class SetWallpaperTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(String... args) {
            Bitmap bitmap = downloadBitmap(args[0]);
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Null means the download or the decode failed, and the message blames the connection.
            if (bitmap == null) {
                Toast.makeText(getApplicationContext(), "Set Wallpaper error! Please connect internet", Toast.LENGTH_LONG).show();
            } else {
                try {
                    // setBitmap replaces the home wallpaper; an IOException from it gets a
                    // separate error toast.
                    WallpaperManager.getInstance(PagerImageActivity.this).setBitmap(bitmap);
                    Toast.makeText(getApplicationContext(), "Set Wallpaper successful!",Toast.LENGTH_SHORT).show();
                } catch (IOException e1) {
                    Toast.makeText(getApplicationContext(), "Set Wallpaper error!", Toast.LENGTH_LONG).show();
                }
            }

            // Reached on both branches, so the dialog closes whether or not setting the wallpaper
            // worked.
            progressDialog.cancel();
        }
    }


    public class ShareImageTask extends AsyncTask<String,Object,Object> {
        public ShareImageTask(){

        }

        @Override
        public Object doInBackground(String... args) {
            return downloadBitmap(args[0]);

        }
        @SuppressLint("WrongThread")
        @Override
        public void onPostExecute(Object object) {
            // The bitmap is null after a failed download; that is reported as a share error
            // before anything goes into the MediaStore.
            Bitmap bitmap = (Bitmap) object;
            if (bitmap == null) {
                Toast.makeText(getApplicationContext(),"Share error!",Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
                return;
            }

            // Shares through a content URI that MediaStore owns, so receiving apps can read the
            // image without file access.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            //convert bitmap to Uri

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "Fact");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try {
                // Each share inserts a new image row titled "Fact", so every share leaves another
                // copy in the device's image collection. Any exception from the insert, the stream
                // or the chooser lands in the catch below.
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream outstream = getContentResolver().openOutputStream(uri);
                // Quality 100 writes the JPEG at the highest quality setting; the stream is closed
                // before the URI is handed out, so the data is complete when receivers open it.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                outstream.close();
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }catch (Exception e){
                Log.e("PagerImage",e.getMessage());
                Toast.makeText(getApplicationContext(),"Share error!",Toast.LENGTH_SHORT).show();
            }
            // Runs after both success and a caught failure; only the early null return cancels the
            // dialog itself.
            progressDialog.cancel();




        }
    }
    public class SaveImageTask extends AsyncTask<String,Object,Object> {
        public SaveImageTask(){

        }

        @Override
        public Object doInBackground(String... args) {
            return downloadBitmap(args[0]);

        }
        @SuppressLint("WrongThread")
        @Override
        public void onPostExecute(Object object) {
            Bitmap bitmap = (Bitmap) object;
            // A failed download leaves no entry or file behind.
            if (bitmap == null) {
                Toast.makeText(getApplicationContext(), "Save error! Please connect internet", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
                return;
            }
            // From R on, the image is saved as a MediaStore entry placed under Pictures by
            // RELATIVE_PATH, with no direct file access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {


                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, buildFileName());
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                try {
                    OutputStream fos = null;
                    // requireNonNull turns a failed insert (null URI) into an exception, which the
                    // catch below reports as a save error.
                    fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    Objects.requireNonNull(fos);
                    fos.close();

                    Toast.makeText(getApplicationContext(), "Image is saved on Picture folder", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Save error! Please connect internet", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Before R, the JPEG is written straight into the Pictures directory of external
                // storage, which relies on the permission checked before the task was started.
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard.getAbsolutePath() + "/Pictures");
                // The result of mkdirs is ignored; it returns false when the directory already
                // exists, and the write below still goes ahead.
                dir.mkdirs();
                //Create unique file name by using current time
                String fileName = buildFileName();
                File file = new File(dir, fileName);
                FileOutputStream f;
                try {
                    f = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, f);
                    f.flush();
                    f.close();
                    // The toast shows the exact file name written, with a line break before the
                    // path.
                    Toast.makeText(getApplicationContext(), "Image is saved in \nsdCard/Pictures/" + fileName, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Save error! Please connect internet", Toast.LENGTH_SHORT).show();
                }
            }
            progressDialog.cancel();

        }
    }
    /**
     * Builds a name from the current time, with month, day, year and then hours, minutes, seconds
     * joined without separators, giving psychology_fact_MMddyyyyhHHmmss.jpg. Two saves within the
     * same second get the same name, and on the pre-R path the second file overwrites the first.
     */
    public String buildFileName(){
        // get time current
        Calendar calendar = Calendar.getInstance();
        String date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(calendar.getTime());
        String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        // Splitting on "/" and ":" and joining the pieces drops the separators, which cannot
        // appear in a file name; it relies on the pattern always producing exactly three pieces.
        String []datePieces = date.split("/");
        String []timePieces =time.split(":");
        String d = datePieces[0]+datePieces[1]+datePieces[2];
        String t = timePieces[0]+timePieces[1]+timePieces[2];
        String fileName ="psychology_fact_"+d+"h"+t+".jpg";


        return fileName;
    }

}
