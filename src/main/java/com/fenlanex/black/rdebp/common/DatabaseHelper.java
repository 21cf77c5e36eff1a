/*
 * Keeps the articles in one SQLite table and answers queries by type and by title. Every query
 * goes through the synchronized query method, which creates the single helper on first use. The
 * first getReadableDatabase call then runs onCreate, which builds the news table and fills it from
 * the bundled JSON, so no setup call has to come first.
 */
package com.fenlanex.black.rdebp.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenlanex.black.rdebp.App;
import com.fenlanex.black.rdebp.entity.DataModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The articles, in SQLite, filled on first use from assets/articles.json.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper() {
        super(App.getInstance(), "articles.db", null, 1);
    }

    public static List<DataModel> queryNewsByType(String type) {
        return query("type = ?", type);
    }

    /** The articles whose title contains the keyword. */
    public static List<DataModel> queryNewsByTitle(String keyword) {
        // The keyword is passed as a bound argument between % wildcards, so the keyword abc
        // matches with title LIKE '%abc%'.
        return query("title LIKE ?", "%" + keyword + "%");
    }

    private static synchronized List<DataModel> query(String selection, String value) {
        if (instance == null) instance = new DatabaseHelper();
        List<DataModel> list = new ArrayList<>();
        // Rows come back ordered by id, which is their insertion order; the cursor indexes below
        // follow the order of this column array.
        try (Cursor cursor = instance.getReadableDatabase().query("news", new String[]{"id", "title", "des", "img", "content"},
                selection, new String[]{value}, null, null, "id")) {
            while (cursor.moveToNext()) {
                DataModel model = new DataModel();
                model.id = cursor.getLong(0);
                model.title = cursor.getString(1);
                model.des = cursor.getString(2);
                model.img = cursor.getString(3);
                model.content = cursor.getString(4);
                list.add(model);
            }
        }
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE news (id INTEGER PRIMARY KEY, type TEXT, title TEXT, des TEXT, img TEXT, content TEXT)");
        try (Reader reader = new InputStreamReader(App.getInstance().getAssets().open("articles.json"), StandardCharsets.UTF_8)) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
                JsonObject article = element.getAsJsonObject();
                ContentValues values = new ContentValues();
                for (String column : new String[]{"type", "title", "des", "img", "content"}) {
                    // Every article object must carry all five keys, each read as a string; SQLite
                    // assigns the id.
                    values.put(column, article.get(column).getAsString());
                }
                db.insert("news", null, values);
            }
        } catch (IOException e) {
            // SQLiteOpenHelper runs onCreate inside a transaction, so this throw rolls back the
            // new table and the next open tries again.
            throw new IllegalStateException("assets/articles.json", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
