/*
 * Parcelable creator that rebuilds a Sticker from a Parcel and makes typed Sticker arrays.
 */
package foru.love.stickers;

import android.os.Parcel;
import android.os.Parcelable;

final class StickerCreator implements Parcelable.Creator {
	
	StickerCreator(){
	}
	
	 public final Object createFromParcel(Parcel data){
         return new Sticker(data);
    }   
    public final Object[] newArray(int size){
         return new Sticker[size];
    }
}
