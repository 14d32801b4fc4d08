package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueQuadCreator implements Parcelable.Creator {
	public ValueQuadCreator(){}

	@Override
	public final Object createFromParcel(Parcel parcel){
		int end = SafeParcelReader.validateObjectHeader(parcel);
		Integer integerPixel = null;
		Integer integerOffset = null;
		Float floatOffset = null;
		Float floatOffsetPixel = null;
		while (parcel.dataPosition() < end){
			int index = parcel.readInt();
			char c = (char)index;
			if(c != '\u0001'){
				if(c != '\u0002'){
					if(c != '\u0003'){
						if(c != '\u0004'){
							SafeParcelReader.skipUnknownField(parcel, index);
							continue;
						}
						floatOffsetPixel = SafeParcelReader.readFloatObject(parcel, index);
						continue;
					}
					floatOffset = SafeParcelReader.readFloatObject(parcel, index);
					continue;
				}
				integerOffset = SafeParcelReader.readIntegerObject(parcel, index);
				continue;
			}	
			integerPixel = SafeParcelReader.readIntegerObject(parcel, index);
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new StyleResult(integerPixel, integerOffset, floatOffset, floatOffsetPixel);

	}

	@Override
	public final Object[] newArray(int i){
		return new StyleResult[i];
	}

	public ValueQuadCreator(int i){}
}
