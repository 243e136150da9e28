/*
 * Holds a product category that Gson reads from JSON and Android passes between components as a
 * Parcel. The protected constructor and writeToParcel must handle the fields in the same order,
 * because a Parcel gives values back by position. CREATOR is what Android calls to rebuild
 * instances.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.farmaciasdelahorro.model.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Modelo de categoría de productos.
 * Incluye jerarquía (parentId), imagen, estado activo y lista de registros relacionados.
 * Es parcelable; la lista de registros no se escribe en el Parcel.
 */
public class Category implements Parcelable {
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("parentId")
    @Expose
    private String parentId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("categoryImageUrl")
    @Expose
    private String categoryImageUrl;
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("count")
    @Expose
    private long count;
    @SerializedName("records")
    @Expose
    private List<Product> records;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. records is not read, so an
     * unparceled copy has records null. A new field must be added at the same position in both
     * methods.
     */
    protected Category(Parcel in) {
        categoryId = in.readString();
        parentId = in.readString();
        categoryName = in.readString();
        categoryImageUrl = in.readString();
        // active travels as one byte: 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        active = in.readByte() != 0;
        count = in.readLong();
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(parentId);
        dest.writeString(categoryName);
        dest.writeString(categoryImageUrl);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeLong(count);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild Category objects. newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
