/*
 * Shared base for the content entities, holding an id, a text, a title and lists of downloads and
 * images. The constructor and every setter require each of these to be non-null. As a JsonModel
 * with Gson annotations, the lists map to the "downloads" and "images" JSON keys, while the other
 * fields keep their own names. Subclasses call checked inline inside their super calls.
 */
package com.melriza.app.model.entity;

import com.google.gson.annotations.SerializedName;

import app.model.base.JsonModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class Toltal extends JsonModel {
    @SerializedName("downloads")
    private List<Download> downloads;
    @SerializedName("images")
    private List<Image> images;
    private String id;
    private String text;
    private String title;

    public Toltal(String id, List<Download> d, List<Image> images,
                  String text, String title) {
        checked(id, "id");
        checked(d, "d");
        checked(images, "i");
        checked(text, "text");
        checked(title, "title");

        this.id = id;
        this.downloads = d;
        this.images = images;
        this.text=text;
        this.title=title;
    }

    /**
     * Returns the value unchanged after the null check, so it can wrap arguments inside a
     * super(...) call. A null throws with the given name in its message.
     */
    static  <T> T checked(T value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
        return value;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this entity.
     */
    public final List<Download> getD() {
        return downloads;
    }

    public final List<Image> getI() {
        return images;
    }


    public final String getId() {
        return id;
    }

    public final String getText() {
        return text;
    }

    public final String getTitle() {
        return title;
    }

    public final void setD(List<Download> downloads) {
        // "<set-?>" is only the name reported when a null is passed in.
        Intrinsics.checkParameterIsNotNull(downloads, "<set-?>");
        this.downloads = downloads;
    }

    public final void setI(List<Image> images) {
        Intrinsics.checkParameterIsNotNull(images, "<set-?>");
        this.images = images;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        this.text = text;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    @Override
    public String toString() {
        // For id "7", empty lists, text "a" and title "b", this gives Toltal(id='7', d=[], i=[],
        // text='a', title='b'). The class name is fixed text, so subclasses print as Toltal too.
        return "Toltal(id='" + this.id + "', d=" + this.downloads + ", i=" + this.images + ", text='" + this.text + "', title='" + this.title + "')";
    }
}
