/*
 * Reads a category's object id and Name from a Parse object; a null argument leaves both null.
 * TabPagerAdapter uses getName for page titles.
 */
package com.belvazo.suwen.mvp.model.parse;

import com.parse.ParseObject;

public class Category extends UrlBuilder {
    private String id;
    private String name;

    public void fromParse(ParseObject parseObject) {
        if (parseObject != null) {
            id = parseObject.getObjectId();
            name = parseObject.getString("Name");
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
