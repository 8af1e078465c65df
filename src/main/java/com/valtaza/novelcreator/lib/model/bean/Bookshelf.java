/*
 * Room entity for table tb_bookshelf holding a name plus two ways to show a picture.
 */
package com.valtaza.novelcreator.lib.model.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 书架：默认书架带图片资源id，自定义书架的imgId为0
 */
@Entity(tableName = "tb_bookshelf")
public class Bookshelf {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private int imgId;
    /**
     * Image file path, set by createBookShelf; it stays null unless something sets it.
     */
    private String imgPath;

    /**
     * Leaves id and imgId at 0; with autoGenerate, Room treats id 0 as unset and assigns one on
     * insert.
     */
    public static Bookshelf createBookShelf(String name, String imgPath) {
        Bookshelf bookshelf = new Bookshelf();
        bookshelf.name = name;
        bookshelf.imgPath = imgPath;
        return bookshelf;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
