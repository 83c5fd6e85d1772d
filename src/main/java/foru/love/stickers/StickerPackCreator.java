/*
 * Parcelable creator that rebuilds a StickerPack from a Parcel and makes typed StickerPack arrays.
 */
package foru.love.stickers;

import android.os.Parcel;
import android.os.Parcelable;

final class StickerPackCreator implements Parcelable.Creator{
	
	StickerPackCreator(){
		
	}
	
	@Override
	public final Object createFromParcel(Parcel source) {
		return new StickerPack(source);
	}
	
	@Override
	public final Object[] newArray(int size){
		return new StickerPack[size];
	}
}
