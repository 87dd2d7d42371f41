package app.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.appointments.SoldItemsViewModel

/** Registered in the Koin module (DefinitionFactory case 17); no screen asks for it yet. */
class SettingsViewModel(
    application: Application,
    val repository: SoldItemsViewModel,
) : AndroidViewModel(application)
