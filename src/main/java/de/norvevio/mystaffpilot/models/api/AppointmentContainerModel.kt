/*
 * Bundles an optional primary and secondary appointment with optional questions of the day.
 */
package de.norvevio.mystaffpilot.models.api

data class AppointmentContainerModel(
    val primaryAppointment: AppointmentModel?,
    val secondaryAppointment: AppointmentModel?,
    val questionsOfTheDay: QuestionsOfTheDayModel?)
