/*
 * Makes a JSON entity with title, url and pre strings passable as a Parcelable. writeToParcel
 * writes the three strings in a fixed order, and the Creator exposed as CREATOR reads them back in
 * that same order.
 */
package com.template.common.data.json

import android.os.Parcel
import android.os.Parcelable

/**
 * 文件说明：json实体类
 */

data class Anli(var title: String, var url: String, var pre:String):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(pre)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Anli> {
        override fun createFromParcel(parcel: Parcel): Anli {
            // Reads must match the write order, and a null string read back makes the non-null
            // assertion throw.
            val title = parcel.readString()!!
            val url = parcel.readString()!!
            val pre = parcel.readString()!!
            return Anli(title, url, pre)
        }

        override fun newArray(size: Int): Array<Anli?>{
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Anli> = Creator()
    }
}
