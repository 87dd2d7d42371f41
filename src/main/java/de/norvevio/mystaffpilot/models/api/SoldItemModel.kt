package de.norvevio.mystaffpilot.models.api

import com.google.gson.annotations.SerializedName
import datetime.DateTimeParser
import org.joda.time.DateTime
import java.util.UUID

/**
 * @param id the remote id, if existent
 * @param appointmentId the appointment id
 * @param itemId the item id
 * @param timeOfSale date and time of sold item
 * @param trackingFieldValues the optional tracking field values of the sold item
 * @param isReportedExternally is the sale reported externally
 * @param count quantity of sold item
 * @param internalId the local id
 */
data class SoldItemModel(
        @SerializedName("id") val remoteId: Int?,
        private val appointmentId: Int,
        private val itemId: Int,
        private val timeOfSale: String,
        private val trackingFieldValues: List<TrackingFieldValueModel>,
        private val isReportedExternally: Boolean,
        private val count: Int,
        var internalId: Int = -1) : ISoldItemModel {

    // Remote id if present, otherwise the local internal id.
    override fun getId(): Int {
        return remoteId ?: internalId
    }

    override fun getOptionalId(): Int? = remoteId
    override fun getAppointmentId(): Int = appointmentId
    override fun getItemId(): Int = itemId
    override fun getTimeOfSale(): String = timeOfSale
    override fun getTrackingFieldValues(): List<TrackingFieldValueModel> = trackingFieldValues
    override fun isReportedExternally(): Boolean = isReportedExternally
    override fun getCount(): Int = count

    /**
     * Copies every field except the tracking values; internalId is kept so getId() stays the same
     * for a sale with no remote id.
     */
    fun updatedModel(newTrackingFieldValues: List<TrackingFieldValueModel>) : SoldItemModel {
        return SoldItemModel(
                this.remoteId,
                this.appointmentId,
                this.itemId,
                this.timeOfSale,
                newTrackingFieldValues,
                this.isReportedExternally,
                this.count,
                this.internalId)
    }

    companion object {
        fun new(
                appointmentId: Int,
                itemId: Int,
                isReportedExternally: Boolean,
                count: Int,
                trackingFieldValues: List<TrackingFieldValueModel>) : SoldItemModel {
            // Time of sale is taken from the device clock when the item is created.
            val timeOfSale = DateTimeParser.instance.format(DateTime())!!
            // Random Int, possibly negative, standing in as the id until a remote id exists.
            val internalId = UUID.randomUUID().hashCode()

            // Remote id is null because the sale has not been stored remotely yet.
            return SoldItemModel(
                    null,
                    appointmentId,
                    itemId,
                    timeOfSale,
                    trackingFieldValues,
                    isReportedExternally,
                    count,
                    internalId
            )
        }

    }
}
