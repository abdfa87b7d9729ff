/*
 * Stores recorded media playback entries in a local SQLite table and reads them back as maps keyed
 * by column name. The constructor opens the database at once, so table creation or upgrade runs
 * when the helper is built. The handle it holds serves every query and delete. onCreate defines
 * the table, and onUpgrade drops and recreates it, so any version change discards stored rows.
 * Reads go through queryAll with a caller-supplied where clause and _id order. Rows are removed by
 * userid, by current user and userid together, or all at once.
 */
package com.pelrerel.educationsapp.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBHelper extends SQLiteOpenHelper {



    private static final String TAG = "DBHelper";
    private static final String SQLITE_NAME = "zqcmysp.db";
    private static final int VERSION = 4;

    // 播放页录制视频表
    public static final String RECODE_Media_TABLE_NAME = "record_media";

    private static final String USERINFO_TABLE_NAME = "user_info";

    /**
     * Opened once in the constructor and reused by every query and delete. getReadableDatabase
     * normally returns a writable handle, which the delete methods depend on.
     */
    private SQLiteDatabase db;
    private final Context context;

    public DBHelper(Context context) {
        super(context, SQLITE_NAME, null, VERSION);
        this.context = context;
        db = getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // userid is UNIQUE and NOT NULL, so the table holds at most one row per userid, and an
        // insert that repeats a userid fails the constraint.
        String user_info = "create table " + RECODE_Media_TABLE_NAME +
                "(_id integer primary key autoincrement ," +
                "userid text  unique NOT NULL," +
                "currentuserid text," +
                "courseID TEXT NOT NULL," +
                "courseDoctorImgUrl text ," +
                "courseMediaUrl text," +
                "childCourseID text NOT NULL," +
                "childCourseName text NOT NULL," +
                "playTimer long NOT NULL," +
                "type text NOT NULL," +
                "courseMediaListStr text  NULL," +
                "coursePrice text NOT NULL)";// 课程价钱信息
        db.execSQL(user_info);

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored record, because the table is dropped before
        // onCreate rebuilds it empty. No downgrade handler is defined, so SQLiteOpenHelper's
        // default applies to a lower version.
        db.execSQL("drop table if exists " + RECODE_Media_TABLE_NAME);
        onCreate(db);

    }


    /**
     * 按条件查询记录表
     *
     * @param selection     查询条件
     * @param selectionArgs 查询条件参数
     * @param order         _id 的排序方式
     * @return 查询结果
     */
    public List<Map<String, Object>> queryAll(String selection, String[] selectionArgs, String order) {
        // order is appended after _id, so passing "desc" gives " _id desc" and the newest rows
        // come first.
        String orderBy = " _id " + order;

        Cursor cursor = db.query(RECODE_Media_TABLE_NAME, null, selection, selectionArgs, null, null,
                orderBy);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        while (cursor.moveToNext()) {
            Map<String, Object> map = new HashMap<String, Object>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                int columnType = cursor.getType(i);
                switch (columnType) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        // Integer columns such as _id and playTimer are read with getInt, so
                        // callers receive Integer values, not Long.
                        map.put(cursor.getColumnName(i), cursor.getInt(i));
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        map.put(cursor.getColumnName(i), cursor.getFloat(i));
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        map.put(cursor.getColumnName(i), cursor.getString(i));
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        break;
                    // NULL and BLOB columns put no key in the map, so map.get returns null for
                    // them, just as it does for an unknown column.
                    case Cursor.FIELD_TYPE_NULL:
                        break;
                    default:
                        break;
                }
            }
            list.add(map);
        }
        cursor.close();
        return list;
    }



    public int deleteMediaRecordByUserId(String[] userids) {
        // The where clause has a single placeholder, so userids must hold exactly one value.
        // Because userid is unique, the returned count is 0 or 1.
        int result = db.delete(RECODE_Media_TABLE_NAME, "userid = ? ", userids);
        return result;
    }



    /**
     * 按当前用户删除记录
     */
    public void deleteByCurrentUserId(String[] where) {
        // where must hold two values in this order: the current user id first, then the userid.
        db.delete(RECODE_Media_TABLE_NAME, "currentuserid= ? and userid= ? ", where);
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        db.delete(RECODE_Media_TABLE_NAME, null, null);
    }
}
