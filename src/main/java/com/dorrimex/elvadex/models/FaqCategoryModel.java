/*
 * Pairs a FAQ category id with its title, plus a preferanceNo that the constructor leaves null.
 * toString returns the title, so any code that renders the object as text shows the title, or null
 * when the title is null.
 */
package com.dorrimex.elvadex.models;

import androidx.databinding.BaseObservable;

public class FaqCategoryModel extends BaseObservable {
    public Integer categoryId;
    public String title;
    public String preferanceNo;

    public FaqCategoryModel(Integer categoryId, String title) {
        this.categoryId = categoryId;
        this.title = title;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getPreferanceNo() {
        return preferanceNo;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setPreferanceNo(String preferanceNo) {
        this.preferanceNo = preferanceNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
