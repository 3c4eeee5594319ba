/*
 * Stores and reads the playlist through one SQLite table, which SQLiteOpenHelper creates the first
 * time getReadableDatabase or getWritableDatabase runs. GetPlayListData turns every row into a new
 * VideoItem. AddData, UpdateData and DeleteData each act on the row whose id matches the item's
 * id, and the two writers share GetValues for the column mapping. The fields image and isDownload
 * have no column, so items read back keep their defaults 0 and false.
 */
package com.ralvotra.videoplayer.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;

import java.util.ArrayList;

/**
 * The playlist table: one row for each downloaded song, kept in playlistPosition order.
 */
public class SQLiteDBHandler extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "videoplayer.db";
    /**
     * Raising this number makes the helper run onUpgrade on the next open, and that empties the
     * playlist.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_PLAYLIST = "playlist";

    public SQLiteDBHandler(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // id is an INTEGER PRIMARY KEY, so the caller's id becomes the row id and two items with
        // the same id cannot both be stored.
        db.execSQL("CREATE TABLE " + TABLE_PLAYLIST + " (id INTEGER PRIMARY KEY, title TEXT, kvcURL TEXT, "
                + "vimeoURL TEXT, imageSource TEXT, playlistPosition INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // The rows are dropped, not migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST);
        onCreate(db);
    }

    public ArrayList<VideoItem> GetPlayListData()
    {
        ArrayList<VideoItem> playList = new ArrayList<>();
        // The last argument is the ORDER BY clause, so items come back by ascending
        // playlistPosition.
        Cursor cursor = getReadableDatabase().query(TABLE_PLAYLIST, null, null, null, null, null, "playlistPosition");

        while (cursor.moveToNext())
        {
            VideoItem videoItem = new VideoItem();
            videoItem.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            videoItem.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            videoItem.kvcURL = cursor.getString(cursor.getColumnIndexOrThrow("kvcURL"));
            videoItem.vimeoURL = cursor.getString(cursor.getColumnIndexOrThrow("vimeoURL"));
            videoItem.imageSource = cursor.getString(cursor.getColumnIndexOrThrow("imageSource"));
            videoItem.playlistPosition = cursor.getInt(cursor.getColumnIndexOrThrow("playlistPosition"));
            playList.add(videoItem);
        }
        cursor.close();

        return playList;
    }

    public void AddData(VideoItem videoItem)
    {
        // CONFLICT_REPLACE turns a repeated id into an overwrite: adding id 3 twice leaves one row
        // that holds the second item's values.
        getWritableDatabase().insertWithOnConflict(TABLE_PLAYLIST, null, GetValues(videoItem), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void UpdateData(VideoItem videoItem)
    {
        getWritableDatabase().update(TABLE_PLAYLIST, GetValues(videoItem), "id = ?", new String[] { String.valueOf(videoItem.id) });
    }

    public void DeleteData(VideoItem videoItem)
    {
        // The other rows keep their positions: deleting position 1 of 0, 1, 2 leaves 0 and 2,
        // which still read back in order.
        getWritableDatabase().delete(TABLE_PLAYLIST, "id = ?", new String[] { String.valueOf(videoItem.id) });
    }

    private ContentValues GetValues(VideoItem videoItem)
    {
        ContentValues values = new ContentValues();
        values.put("id", videoItem.id);
        values.put("title", videoItem.title);
        values.put("kvcURL", videoItem.kvcURL);
        values.put("vimeoURL", videoItem.vimeoURL);
        values.put("imageSource", videoItem.imageSource);
        values.put("playlistPosition", videoItem.playlistPosition);
        return values;
    }
}
