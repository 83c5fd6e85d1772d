/*
 * Holds a pack's metadata and sticker list so the pack can travel between activities in an Intent.
 * The Parcel constructor reads ten strings, then the typed sticker list through Sticker.CREATOR,
 * then one byte for added, mirroring writeToParcel field for field. Any field that is added or
 * reordered must change in both. The main constructor leaves the two store links null and added
 * false until they are assigned.
 */
package foru.love.stickers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A sticker pack as contents.json and the provider describe it, with its stickers and whether the
 * messenger has added it.
 */
public class StickerPack implements Parcelable {

    public static final Parcelable.Creator CREATOR = new StickerPackCreator();

    final String identifier;
    final String name;
    final String publisher;
    final String trayImageFile;
    final String publisherEmail;
    final String publisherWebsite;
    final String privacyPolicyWebsite;
    final String licenseAgreementWebsite;
    /**
     * Not final and not set by the main constructor, so it is null until assigned and is then
     * written to the parcel as null.
     */
    String androidPlayStoreLink;
    String iosAppStoreLink;
    private final List<Sticker> stickers;
    private boolean added;

    StickerPack(String identifier, String name, String publisher, String trayImageFile, String publisherEmail,
            String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.stickers = stickers;
    }

    StickerPack(Parcel source) {
        this.identifier = source.readString();
        this.name = source.readString();
        this.publisher = source.readString();
        this.trayImageFile = source.readString();
        this.publisherEmail = source.readString();
        this.publisherWebsite = source.readString();
        this.privacyPolicyWebsite = source.readString();
        this.licenseAgreementWebsite = source.readString();
        this.androidPlayStoreLink = source.readString();
        this.iosAppStoreLink = source.readString();
        // The raw CREATOR has to be cast to the typed creator, and createTypedArrayList builds a
        // new list from it.
        this.stickers = source.createTypedArrayList((Parcelable.Creator<Sticker>)Sticker.CREATOR);
        // Any non-zero byte counts as added; writeToParcel only ever writes 1 or 0.
        this.added = source.readByte() != 0;
    }

    public List<Sticker> getStickers() {
        // Returns the live list, not a copy, so callers that change it change the pack.
        return this.stickers;
    }

    /**
     * The sum of the stickers' file sizes, in bytes.
     */
    public long getTotalSize() {
        // The total starts at 0, so an empty pack reports 0 bytes. For example, stickers of 10240
        // and 20480 bytes add up to 30720.
        long total = 0;
        for (Sticker sticker : this.stickers) {
            total += sticker.size;
        }
        return total;
    }

    public boolean isAdded() {
        return this.added;
    }

    /**
     * Changes only this instance; a copy that was unparcelled in another activity keeps its own
     * value.
     */
    public void setAdded(boolean added) {
        this.added = added;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeString(this.name);
        dest.writeString(this.publisher);
        dest.writeString(this.trayImageFile);
        dest.writeString(this.publisherEmail);
        dest.writeString(this.publisherWebsite);
        dest.writeString(this.privacyPolicyWebsite);
        dest.writeString(this.licenseAgreementWebsite);
        dest.writeString(this.androidPlayStoreLink);
        dest.writeString(this.iosAppStoreLink);
        // writeTypedList calls each Sticker's writeToParcel in list order, which is the order
        // createTypedArrayList reads them back.
        dest.writeTypedList(this.stickers);
        dest.writeByte((byte)(this.added ? 1 : 0));
    }
}
