package com.pelveno.document.reader.convert.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelveno.document.reader.convert.room.dao.ConvertSpecDao;
import com.pelveno.document.reader.convert.room.entity.ConvertSpec;

@Database(entities = {ConvertSpec.class}, version = 1, exportSchema = false)
public abstract class ConvertDatabase extends RoomDatabase {

    private static ConvertDatabase sInstance;
    private static Context sContext;

    public abstract ConvertSpecDao convertSpecDao();

    public static synchronized ConvertDatabase getInstance(Context context) {
        // one per application object (a test run makes a new one per test)
        if (sInstance == null || sContext != context.getApplicationContext()) {
            sContext = context.getApplicationContext();
            // ConvertManager and ConvertActivity query on the main thread
            sInstance = Room.databaseBuilder(sContext, ConvertDatabase.class, "convert_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }
}
