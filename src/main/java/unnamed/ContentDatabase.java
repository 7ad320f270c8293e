package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Scanner;

import studio.zenroro.sweet.psychologyfactsoflife.R;

/**
 * The facts database: table "categories" (id, title) and table "contents" (id, category_id, text,
 * type), made on first open from res/raw/content.sql. Lists come back in id order, so a position
 * means the same fact on every screen that loads the same list.
 */
public class ContentDatabase {
    public static final String DATABASE_NAME = "content.db";
    public final SQLiteOpenHelper openHelper;
    public final SQLiteDatabase database;

    public ContentDatabase(Context context) {
        openHelper = new OpenHelper(context);
        // Opening here runs OpenHelper.onCreate on the very first open, so this constructor may
        // read the whole SQL file on the calling thread.
        database = openHelper.getWritableDatabase();
    }

    public ArrayList<ContentItem> getContentsByCategory(int categoryId) {
        return getContents("category_id = ?", categoryId);
    }

    /** Type 1 gives the favourites. */
    public ArrayList<ContentItem> getContentsByType(int type) {
        return getContents("type = ?", type);
    }

    /** Marks a fact as a favourite (type 1) or not (type 0). */
    public void updateContentType(int contentId, int type) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        // A contentId with no row updates nothing and reports nothing.
        database.update("contents", values, "id = ?", new String[]{String.valueOf(contentId)});
    }

    /**
     * selection must hold exactly one "?", which is bound to value as text. No match gives an
     * empty list, never null.
     */
    public ArrayList<ContentItem> getContents(String selection, int value) {
        ArrayList<ContentItem> items = new ArrayList<>();
        Cursor cursor = database.query("contents", new String[]{"id", "category_id", "text", "type"},
                selection, new String[]{String.valueOf(value)}, null, null, "id");
        while (cursor.moveToNext()) {
            items.add(new ContentItem(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getInt(3)));
        }
        cursor.close();
        return items;
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        public final Context context;

        public OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper runs onCreate inside a transaction, so a failing statement rolls
            // back the whole file and creation is tried again on the next open.
            Scanner statements = new Scanner(context.getResources().openRawResource(R.raw.content), "UTF-8")
                    .useDelimiter(";\\s*");
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
            statements.close();
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
