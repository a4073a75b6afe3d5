/*
 * Holds a good's name, session count, prices, origin and payment amounts so it can be passed
 * through Java serialization or an Android Parcel. writeToParcel and ParcelCreator must handle the
 * same eight fields in the same order and types. The GoodsFrom enum travels as its name string.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GoodsInfo(
        val name: String = "",
        val sessionCount: Int = 0,
        val price: Int = 0,
        var promotionPrice: Int = -1,
        val from: GoodsFrom = GoodsFrom.COURSE_DETAIL,
        var paymentId: String = "",

        var cashAmount: Int = 0,
        var studyCoin: Int = 0

) : Serializable, Parcelable {
    enum class GoodsFrom {
        COURSE_DETAIL,
        ORDER_LIST,
        ORDER_DETAIL
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order. A new field must be written here and read at the
     * same position in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(name)
        parcel.writeInt(sessionCount)
        parcel.writeInt(price)
        parcel.writeInt(promotionPrice)
        parcel.writeString(from.name)
        parcel.writeString(paymentId)
        parcel.writeInt(cashAmount)
        parcel.writeInt(studyCoin)
    }

    class ParcelCreator : Parcelable.Creator<GoodsInfo> {
        override fun createFromParcel(source: Parcel?): GoodsInfo {
            // Reads happen by position, so this sequence must mirror writeToParcel exactly.
            return GoodsInfo(
                    source!!.readString(),
                    source!!.readInt(),
                    source!!.readInt(),
                    source!!.readInt(),
                    GoodsFrom.valueOf(source!!.readString()),
                    source!!.readString(),
                    source!!.readInt(),
                    source!!.readInt()
            )
        }

        override fun newArray(size: Int): Array<out GoodsInfo?> {
            return arrayOfNulls<GoodsInfo>(size)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GoodsInfo> = ParcelCreator()
    }

}
