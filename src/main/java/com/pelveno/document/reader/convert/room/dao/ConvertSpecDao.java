package com.pelveno.document.reader.convert.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;
import androidx.work.WorkInfo;

import com.pelveno.document.reader.convert.room.entity.ConvertSpec;

import java.util.List;

@Dao
public interface ConvertSpecDao {

    @Insert
    void insert(ConvertSpec convertSpec);

    @Update
    void update(ConvertSpec convertSpec);

    @Delete
    void delete(ConvertSpec convertSpec);

    /** Every conversion, newest first. */
    @Query("SELECT * FROM convert_spec ORDER BY createAt DESC")
    LiveData<List<ConvertSpec>> getAllConvert();

    @Query("SELECT * FROM convert_spec WHERE uuid = :uuid")
    ConvertSpec findByUuid(String uuid);

    @Query("SELECT * FROM convert_spec WHERE state = :state ORDER BY createAt ASC LIMIT 1")
    ConvertSpec findOldestByState(WorkInfo.State state);
}
