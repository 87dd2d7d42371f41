package app.appointments.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.appointments.AppointmentRepository
import app.appointments.SoldItemsViewModel

/** Registered in the Koin module (DefinitionFactory case 12); no screen asks for it yet. */
class AppointmentsViewModel(
    application: Application,
    val appointments: AppointmentRepository,
    val repository: SoldItemsViewModel,
) : AndroidViewModel(application)
