/*
 * Favorite entity that can also act as a floating-search suggestion, showing its title as the
 * suggestion body. It carries an extra free-form type string. It can be rebuilt from a Parcel
 * through CREATOR, which reads id, downloads, images, text, title and type in that order.
 */
package com.melriza.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Favorite extends Toltal implements SearchSuggestion {
    /**
     * Unlike the base fields, type is checked for null neither in the constructor nor in its
     * setter.
     */
    private String type;

    public Favorite(String id, List<Download> d, List<Image> images,
                    String text, String title,String type) {
        super(id,d, images, text, title);
        this.type=type;
    }

    @Override
    public String getBody() {
        return getTitle();
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    public static final CREATOR CREATOR =
            new CREATOR();

    /**
     * Each string read must be non-null or Objects.requireNonNull throws, and the base constructor
     * then rejects null lists. The read order must match the order in which the parcel's values
     * were placed.
     */
    public Favorite(Parcel in) {
        this(Objects.requireNonNull(checked(in, "parcel").readString()),
                readList(in, Download.class.getClassLoader()),
                readList(in, Image.class.getClassLoader()),
                Objects.requireNonNull(in.readString()),
                Objects.requireNonNull(in.readString()),
                Objects.requireNonNull(in.readString()));
    }

    // Reads a list from the parcel and hands it back in a new list.
    private static <T> ArrayList<T> readList(Parcel in, ClassLoader loader) {
        ArrayList<T> list = new ArrayList<>();
        list.addAll(in.readArrayList(loader));
        return list;
    }

    public static final class CREATOR implements
            Parcelable.Creator<Favorite> {
        @Override
        public Favorite createFromParcel(Parcel source) {
            // A null source fails here, reported under the name "parcel", before any field is
            // read.
            Intrinsics.checkParameterIsNotNull(source, "parcel");
            return new Favorite(source);
        }

        @Override
        public Favorite[] newArray(int size) {
            return new Favorite[size];
        }

        private CREATOR() {
        }

    }
}
