/*
 * Wraps a list of OptionGroup filters as a Parcelable so it can be written to and rebuilt from an
 * Android Parcel; the constructor keeps the given list itself, not a copy.
 */
package app.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.farmaciasdelahorro.model.OptionGroup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterListParcel implements Parcelable {

	@SerializedName("filters")
	@Expose
	List<OptionGroup> filters;

	public FilterListParcel(List<OptionGroup> filters) {
		this.filters = filters;
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<FilterListParcel>  CREATOR =
			new Parcelable.Creator<FilterListParcel>() {
				@Override
				public FilterListParcel createFromParcel(Parcel in) {
					return new FilterListParcel(in);
				}

				@Override
				public FilterListParcel[] newArray(int size) {
					return new FilterListParcel[size];
				}
			};

	@Override
	public int describeContents() {
		return 0;
	}

	public List<OptionGroup> getFilters() {
		return filters;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must stay paired with createTypedArrayList in the Parcel constructor; a null list is
		// written as a marker and read back as null.
		dest.writeTypedList(this.filters);
	}

	protected FilterListParcel(Parcel in) {
		this.filters = in.createTypedArrayList(OptionGroup.CREATOR);
	}
}
