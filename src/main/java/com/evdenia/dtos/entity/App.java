/*
 * Data record for an app's content settings. Gson fills it from JSON with one-letter keys,
 * ObjectBox stores it with uuid as a unique key, and Parcelable lets Android pass it between
 * components. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, with a presence byte before each of the three nullable numbers. getBgImageSections turns
 * imgUuids into its list of section entries.
 */
package com.evdenia.dtos.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.ConflictStrategy;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

import java.util.List;

/**
 * id and uuid are not same
 *
 */

@Entity
public class App implements Parcelable {

    /**
     * Never written to the parcel, so a copy rebuilt through CREATOR has id 0.
     */
    @Id
    public long id;

    /**
     * Putting an App whose uuid is already stored replaces that stored object instead of failing.
     */
    @Unique(onConflict = ConflictStrategy.REPLACE)
    @SerializedName("a")
    public String uuid;
    @SerializedName("b")
    public String title;
    @SerializedName("c")
    public String logo;
    /**
     * This and the next two numbers are boxed, so a key absent from the JSON stays null; the
     * parcel code preserves that null state through a presence byte.
     */
    @SerializedName("d")
    public Long homeLayoutType;
    @SerializedName("e")
    public Integer itemCount;
    @SerializedName("f")
    public Long themeType;
    @SerializedName("h")
    public String bgImageUrl;

    @SerializedName("i")
    public String tinyUrl;
    @SerializedName("k")
    public List<String> tags;
    @SerializedName("l")
    public String appFeatures;

    @SerializedName("m")
    public String likeEnabledSectionTypes;

    @SerializedName("n")
    public String quoteUuids;

    @SerializedName("o")
    public String imgUuids;

    /**
     * No-argument constructor, used when Gson or ObjectBox creates an instance.
     */
    public App() {
    }

    protected App(Parcel in) {
        uuid = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        logo = (String) in.readValue(String.class.getClassLoader());
        // Presence byte 0 means writeToParcel found null and wrote no value after it, so nothing
        // more is read for this field.
        if (in.readByte() == 0) {
            homeLayoutType = null;
        } else {
            homeLayoutType = (Long) in.readValue(Long.class.getClassLoader());
        }
        if (in.readByte() == 0) {
            itemCount = null;
        } else {
            // itemCount is read with readInt to match writeInt, while the Long fields use
            // readValue to match writeValue.
            itemCount = in.readInt();
        }
        if (in.readByte() == 0) {
            themeType = null;
        } else {
            themeType = (Long) in.readValue(Long.class.getClassLoader());
        }
        bgImageUrl = (String) in.readValue(String.class.getClassLoader());
        tinyUrl = (String) in.readValue(String.class.getClassLoader());
        // A null list written by writeStringList reads back here as null, so tags keeps its null
        // state.
        tags = in.createStringArrayList();
        appFeatures = (String) in.readValue(String.class.getClassLoader());
        likeEnabledSectionTypes = (String) in.readValue(String.class.getClassLoader());
        quoteUuids = (String) in.readValue(String.class.getClassLoader());
        imgUuids = (String) in.readValue(String.class.getClassLoader());
    }


    /**
     * Android uses this to rebuild App objects, and arrays of them, from a Parcel.
     */
    public static final Creator<App> CREATOR = new Creator<App>() {
        @Override
        public App createFromParcel(Parcel in) {
            return new App(in);
        }

        @Override
        public App[] newArray(int size) {
            return new App[size];
        }
    };

    public String getAppFeatures() {
        return appFeatures;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public Long getHomeLayoutType() {
        return homeLayoutType;
    }

    public String getImgUuids() {
        return imgUuids;
    }

    /**
     * The sections whose logos serve as background images: imgUuids split on "<>", each entry
     * "sectionUuid;x;y". Null when there are none.
     */
    public String[] getBgImageSections() {
        // Example: "s1;0;5<>s2;3;1" gives ["s1;0;5", "s2;3;1"], and a blank string gives null. A
        // string without "<>" gives a one-element array, and entries are not trimmed.
        return imgUuids == null || imgUuids.trim().isEmpty() ? null : imgUuids.split("<>");
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public String getLikeEnabledSectionTypes() {
        return likeEnabledSectionTypes;
    }

    public String getLogo() {
        return logo;
    }


    public String getQuoteUuids() {
        return quoteUuids;
    }

    public List<String> getTags() {
        return tags;
    }

    public Long getThemeType() {
        return themeType;
    }


    public String getTinyUrl() {
        return tinyUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAppFeatures(String appFeatures) {
        this.appFeatures = appFeatures;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setHomeLayoutType(Long homeLayoutType) {
        this.homeLayoutType = homeLayoutType;
    }

    public void setImgUuids(String imgUuids) {
        this.imgUuids = imgUuids;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setLikeEnabledSectionTypes(String likeEnabledSectionTypes) {
        this.likeEnabledSectionTypes = likeEnabledSectionTypes;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setQuoteUuids(String quoteUuids) {
        this.quoteUuids = quoteUuids;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setThemeType(Long themeType) {
        this.themeType = themeType;
    }

    public void setTinyUrl(String tinyUrl) {
        this.tinyUrl = tinyUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so readValue restores null strings as
        // null.
        dest.writeValue(uuid);
        dest.writeValue(title);
        dest.writeValue(logo);
        if (homeLayoutType == null) {
            // Byte 0 with no value after it marks null; the constructor reads this byte before
            // deciding whether to read a value.
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeValue(homeLayoutType);
        }
        if (itemCount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(itemCount);
        }
        if (themeType == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeValue(themeType);
        }
        dest.writeValue(bgImageUrl);
        dest.writeValue(tinyUrl);
        // Must stay between tinyUrl and appFeatures, the position where the constructor calls
        // createStringArrayList.
        dest.writeStringList(tags);
        dest.writeValue(appFeatures);
        dest.writeValue(likeEnabledSectionTypes);
        dest.writeValue(quoteUuids);
        dest.writeValue(imgUuids);
    }
}
