package de.norvevio.mystaffpilot.models.api

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Represents an Appointment
 *
 * @property id Id of the appointment
 * @property deactivateSales Defines if the sales tracking is deactivated
 * @property hideCheckinBar Defines if the checkin bar should be hidden
 * @property jobLocation Location of the appointment
 * @property questionnaires Questionnaire belonging to the appointment
 * @property date Date of the appointment
 * @property salesTracking Sales tracking data of the appointment
 * @property samsungSpecific samsung specific data
 * @property siblingButtonTitle Title of the sibling button
 * @property jobTitle Title of the job the appointment belongs to
 * @property pauseUrl Pause url of the appointment
 */
data class AppointmentModel(val id: Int,
                            val deactivateSales: Boolean,
                            val hideCheckinBar: Boolean,
                            val jobLocation: JobLocationModel,
                            val questionnaires: QuestionnairesModel,
                            val date: String,
                            val salesTracking: SalesTrackingModel,
                            val samsungSpecific: SamsungSpecificModel,
                            val siblingButtonTitle: String?,
                            val jobTitle: String,
                            val pauseUrl: String?) {
    /**
     * Evaluated on every read (Gson fills the fields without running the constructor); both sapId
     * and samsungPowerSchoolLink must be non-empty.
     */
    val isSamsungEvent: Boolean get() = samsungSpecific.sapId.isNotEmpty() && samsungSpecific.samsungPowerSchoolLink.isNotEmpty()
    val isFromToday:Boolean get(){
        // Evaluated on every read against the device clock and default time zone, so the result
        // can change at midnight; it matches only when date is exactly a four-digit year,
        // two-digit month and two-digit day joined by hyphens.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) == this@AppointmentModel.date
    }


}
