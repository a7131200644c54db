/*
 * Passes a title and an integer type between Android components as a Parcelable.
 */
package com.common.viewmodel.entities

import android.os.Parcel
import android.os.Parcelable

data class CommonRecycleParam(
    var title: String?,
    var type: Int
) : Parcelable {
    /**
     * Reads the string before the int, the same order writeToParcel writes them; a null title
     * comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(type)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonRecycleParam> =
            object : Parcelable.Creator<CommonRecycleParam> {
                override fun createFromParcel(source: Parcel): CommonRecycleParam =
                    CommonRecycleParam(source)

                override fun newArray(size: Int): Array<CommonRecycleParam?> = arrayOfNulls(size)
            }
    }
}
