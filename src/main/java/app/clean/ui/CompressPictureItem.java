/*
 * A serializable tree node for a picture listing. Each item holds file data and display state, and
 * a parent item also holds its children in childData plus totals in selectSize and selectCount.
 * The accessors only read or write fields, with no checks and no recalculation. Keeping a parent's
 * totals in line with its children's isSelect flags is left to the caller. @Keep stops the
 * shrinker from removing or renaming the class and its members.
 */
package app.clean.ui;

import androidx.annotation.Keep;

import com.quatano.floatwindow.FileNode;

import java.io.Serializable;
import java.util.List;

/**
 * If FileNode is not Serializable, Java deserialization rebuilds its fields through its
 * no-argument constructor instead of restoring them.
 */
@Keep
public class CompressPictureItem  extends FileNode implements Serializable {
    /**
     * Exposed through getBeanPath and setBeanPath, not through accessors named after the field.
     */
    public String mPath;
    public String thumPath;  // 原图本地地址
    public long createDate;  // 创建日期
    public long fileSize;    // 文件大小
    public int fileId;
    public String sizeStr;   // 文件大小展示文字
    public int state;      // 检测文件压缩之后的压缩状态
    public int stateResId;      // 文件压缩之后的压缩图标
    public int openChild;      // 是否展开子节点
    public int openChildResId;      // 是否展开子节点箭头图标
    public int parentPosition;      // 该节点所在的父节点下标
    /**
     * Null until setChildData is called. A child points back to its parent only through the
     * parentPosition index.
     */
    public List<CompressPictureItem> childData;  // 所有子节点
    public String flage;      // 文件标识
    /**
     * The public field and the isSelect() method share a name, which Java allows. Both read the
     * same value.
     */
    public boolean isSelect = false;      // 该节点是否为选择
    public long selectSize;      // 父节点下所有选择的数据
    public int selectCount;      // 父节点下所有的节点选择数
    /**
     * Has no accessor, so it is read and written only as a field.
     */
    public boolean isBest=false ;


    public String getBeanPath(){
        return mPath;
    }
    /**
     * Stores the path as given. Null and empty strings are accepted.
     */
    public void setBeanPath(String path){
        mPath=path;
    }

    public String getThumPath() {
        return thumPath;
    }
    public void setThumPath(String thumPath) {
        this.thumPath = thumPath;
    }
    public long getCreateDate(){
        return createDate;
    }
    public void setCreateDate(long d){
        this.createDate=d;
    }
    public long getFileSize(){
        return  fileSize;
    }
    public void setFileSize(long fileSize){
        this.fileSize=fileSize;
    }
    public String getSizeStr() {
        return sizeStr;
    }
    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }
    public int getFileId(){
        return fileId;
    }
    public void setFileId(int id){
        fileId=id;
    }
    public int getState(){
       return  state;
    }
    public void setState(int s){
        state=s;
    }
    public int getStateResId(){
        return stateResId;
    }
    public void setStateResId(int id){
        stateResId=id;
    }
    public int getOpenChild(){
        return openChild;
    }
    public void setOpenChild(int c){
        openChild=c;
    }
    public int getOpenChildResId() {
        return openChildResId;
    }
    public void setOpenChildResId(int id) {
        openChildResId = id;
    }
    public int getParentPosition() {
        return parentPosition;
    }
    public void setParentPosition(int p) {
        parentPosition = p;
    }
    /**
     * Returns the stored list itself, so changes made through it change this node's children.
     */
    public List<CompressPictureItem> getChildData() {
        return childData;
    }
    public void setChildData(List<CompressPictureItem> c) {
        childData = c;
    }
    public String getFlage(){
        return  flage;
    }
    public void setFlage(String flage){
        this.flage=flage;
    }
    public boolean isSelect(){
        return  isSelect;
    }
    public void setSelect(boolean isSelect){
        this.isSelect=isSelect;
    }
    public long getSelectSize(){
        return  selectSize;
    }
    /**
     * Stored as given. Nothing recalculates it when a child's isSelect changes.
     */
    public void setSelectSize(long selectSize){
        this.selectSize=selectSize;
    }
    public int getSelectCount(){
        return  selectCount;
    }
    public void setSelectCount(int selectCount){
        this.selectCount=selectCount;
    }
}
