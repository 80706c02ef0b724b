/*
 * Content entity whose constructor rejects any null argument by name before the shared base stores
 * the fields; images is reported as "i".
 */
package com.melriza.app.model.entity;

import java.util.List;

public final class Addon extends Toltal {

    public Addon(String id, List<Download> d, List<Image> images,
                 String text, String title) {
        super(checked(id, "id"), checked(d, "d"), checked(images, "i"), checked(text, "text"), checked(title, "title"));
    }

}
