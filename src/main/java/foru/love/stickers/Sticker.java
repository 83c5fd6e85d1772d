/*
 * Carries one sticker between screens as a Parcelable. The Parcel constructor reads the name, the
 * emoji list and the size in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package foru.love.stickers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One sticker of a pack: its file under assets/<pack identifier>/, its emojis and its file size.
 */
public class Sticker implements Parcelable {

    /**
     * This is a raw Creator, so StickerPack casts it to the typed creator before reading a list of
     * stickers.
     */
    public static final Parcelable.Creator CREATOR = new StickerCreator();

    final String imageFileName;
    final List<String> emojis;
    /**
     * The two-argument constructor does not set size, so it stays 0 until assigned elsewhere;
     * StickerPack.getTotalSize sums it.
     */
    long size;

    Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    Sticker(Parcel source) {
        this.imageFileName = source.readString();
        this.emojis = source.createStringArrayList();
        this.size = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageFileName);
        dest.writeStringList(this.emojis);
        dest.writeLong(this.size);
    }
}
