/*
 * Plain holder pairing a channel id with its display name.
 */
package com.quatatec.unitionadaction.lock.model;

public class CategoryModel {
    public int id;
    public String name;

    public CategoryModel(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
