/*
 * Entity that adds a timestamp and a type string to the shared fields. Both are required non-null
 * at construction, but their setters accept any value, including null.
 */
package com.melriza.app.model.entity;

import java.util.Date;
import java.util.List;

public final class Recent extends Toltal {

    public final Date getTime() {
        return time;
    }

    public final String getType() {
        return type;
    }

    public final void setTime(Date time) {
        this.time = time;
    }

    public final void setType(String type) {
        this.type = type;
    }

    private  Date time ;
    private  String type ;
    public Recent(String id, List<Download> d, List<Image> images,
               String text, String title, Date t,String type) {
        super(checked(id, "id"), checked(d, "d"), checked(images, "i"), checked(text, "text"), checked(title, "title"));
        this.time=checked(t, "time");
        this.type=checked(type, "type");
    }

}
