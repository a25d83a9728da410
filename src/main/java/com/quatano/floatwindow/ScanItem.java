/*
 * A Room entity row in table ScanItems, one per found file or entry. cleanType records which scan
 * type produced it, fileType and updateDataTime are stored beside it, and plain getters and
 * setters wrap the public fields. Two fields are kept only in memory for the screens and are never
 * written to the table.
 */
package com.quatano.floatwindow;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A file or entry the scan engine found, stored by scan type ({@code cleanType}, see {@link ScanTypes}). */
@Entity(tableName = "ScanItems", indices = {@Index("cleanType"), @Index("path")})
public class ScanItem {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String path;
    public String name;
    public long size;
    public long lastModified;
    // Indexed, along with path, for the DAO's lookups by type and by path.
    public int cleanType;
    public int fileType;
    public long updateDataTime;
    // Not a column, so an item read back from the table always has select false and similarData
    // null.
    @Ignore
    public boolean select;
    @Ignore
    public SimilarityData similarData;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public int getCleanType() {
        return cleanType;
    }

    public void setCleanType(int cleanType) {
        this.cleanType = cleanType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getUpdateDataTime() {
        return updateDataTime;
    }

    public void setUpdateDataTime(long updateDataTime) {
        this.updateDataTime = updateDataTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public SimilarityData getSimilarData() {
        return similarData;
    }

    public void setSimilarData(SimilarityData similarData) {
        this.similarData = similarData;
    }
}
