/*
 * Holds one queued document conversion as a Room row in table convert_spec, keyed by a random UUID
 * string. The no-argument constructor fills the defaults (status INIT, work state ENQUEUED,
 * creation time now), and the convenience constructor runs it first and then adds the request
 * details. ConvertManager inserts a row when a conversion is scheduled, then rewrites progress,
 * work state and output path as the WorkManager job reports back.
 */
package com.pelveno.document.reader.convert.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.work.WorkInfo;

import com.pelveno.document.reader.convert.task.ConvertType;

import java.util.UUID;

@Entity(tableName = "convert_spec")
public class ConvertSpec {

    /**
     * Generated in the constructor, so each new spec gets its own key; when Room loads a stored
     * row it replaces it through setUuid.
     */
    @PrimaryKey
    @NonNull
    private String uuid;

    private Status status;

    private String uri;
    private String pathConverted;
    private ConvertType convertType;
    /**
     * Milliseconds; ConvertManager passes 30 minutes (1,800,000) unless a caller supplies its own
     * value.
     */
    private long convertTimeout;
    private long createAt;
    /**
     * Mirrors the WorkManager state of the job that runs this spec; ConvertManager compares
     * against it so it writes the row only when the state changes.
     */
    private WorkInfo.State state;
    private String fileNameInput;
    private String fileNameOutPut;
    /**
     * Percent written by ConvertManager from worker progress, in steps of 20 from 0 to 80.
     */
    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public enum Status {
        INIT,
        PROCESS,
        UPLOADING,
        CONVERTING,
        DOWNLOADING
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFileNameInput() {
        return fileNameInput;
    }

    public void setFileNameInput(String fileNameInput) {
        this.fileNameInput = fileNameInput;
    }

    public String getFileNameOutPut() {
        return fileNameOutPut;
    }

    public void setFileNameOutPut(String fileNameOutPut) {
        this.fileNameOutPut = fileNameOutPut;
    }

    public String getPathConverted() {
        return pathConverted;
    }

    public void setPathConverted(String pathConverted) {
        this.pathConverted = pathConverted;
    }

    /**
     * Marked ignored so Room builds rows through the no-argument constructor; calling this() first
     * keeps the generated UUID, timestamp and default states.
     */
    @Ignore
    public ConvertSpec(String uri, ConvertType convertType, long convertTimeout, String fileNameInput) {
        this();
        this.uri = uri;
        this.convertType = convertType;
        this.convertTimeout = convertTimeout;
        this.fileNameInput = fileNameInput;

    }

    public ConvertSpec() {
        this.status = Status.INIT;
        this.uuid = UUID.randomUUID().toString();
        this.createAt = System.currentTimeMillis();
        this.state = WorkInfo.State.ENQUEUED;

    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setState(WorkInfo.State state) {
        this.state = state;
    }

    public WorkInfo.State getState() {
        return state;
    }

    /**
     * True for SUCCEEDED, FAILED or CANCELLED, as defined by WorkInfo.State.
     */
    public boolean isFinished() {
        return state.isFinished();
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public ConvertType getConvertType() {
        return convertType;
    }

    public void setConvertType(ConvertType convertType) {
        this.convertType = convertType;
    }

    public long getConvertTimeout() {
        return convertTimeout;
    }

    public void setConvertTimeout(long convertTimeout) {
        this.convertTimeout = convertTimeout;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }
}
