package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator{
	public StringPairCreator(){}

	@Override
	public final Object createFromParcel(Parcel parcel){
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String str1 = null;
		String str2 = null;
		while(parcel.dataPosition() < end){
			int index = parcel.readInt();
			char c = (char)index;
			if(c != '\u0001'){
				if (c != '\u0002'){
					SafeParcelReader.skipUnknownField(parcel, index);
					continue;
				}
				str2 = SafeParcelReader.createString(parcel, index);
				continue;
			}
			str1 = SafeParcelReader.createString(parcel, index);
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new StringPair(str1, str2);
	}

	@Override
	public final Object[] newArray(int i){
		return new StringPair[i];
	}

	public StringPairCreator(int i){}
}
