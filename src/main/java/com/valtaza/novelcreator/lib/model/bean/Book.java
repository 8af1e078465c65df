package com.valtaza.novelcreator.lib.model.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 书籍：types 保存所属书架的id，以逗号分隔
 */
@Entity(tableName = "tb_book")
public class Book {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String author;
    private String types;

    /**
     * Matches whole trimmed tokens only: types "1, 3" with type 3 gives true, "13" with type 1
     * gives false; null or empty types gives false.
     */
    public boolean isBelongType(int type) {
        if (types == null) return false;
        for (String typeId : types.split(",")) {
            if (typeId.trim().equals(String.valueOf(type))) return true;
        }
        return false;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
