/*
 * Makes a JSON entity with title, url and desc strings passable as a Parcelable. writeToParcel and
 * the Creator published as CREATOR must agree on field order: title, url, then desc.
 */
package com.template.common.data.json

import android.os.Parcel
import android.os.Parcelable

/**
 * 文件说明：json实体类
 */

data class Data1(var title: String, var url: String, var desc:String):Parcelable {

    /**
     * Changing this order without changing createFromParcel would swap fields on the way back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Data1> {
        override fun createFromParcel(parcel: Parcel): Data1 {
            // Reads follow the write order. The non-null assertion throws on a null string.
            val title = parcel.readString()!!
            val url = parcel.readString()!!
            val desc = parcel.readString()!!
            return Data1(title, url, desc)
        }

        /**
         * Returns a null-filled array of the requested size, used when arrays of this type are
         * parceled.
         */
        override fun newArray(size: Int): Array<Data1?>{
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data1> = Creator()
    }
}
