/*
 * Each call builds a new, freely mutable list of the four fixed categories. The list order is the
 * tab order, and each id is a news channel id.
 */
package com.quatatec.unitionadaction.lock.utils;

import com.quatatec.unitionadaction.lock.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class LockUtils {

    public static List<CategoryModel> buildCategoryModels() {
        List<CategoryModel> categoryModels = new ArrayList<>();
        categoryModels.add(new CategoryModel(1022, "推荐"));
        categoryModels.add(new CategoryModel(1001, "娱乐"));
        categoryModels.add(new CategoryModel(1002, "体育"));
        categoryModels.add(new CategoryModel(1006, "财经"));
        return categoryModels;
    }
}
