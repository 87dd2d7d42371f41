package app.panel

import androidx.lifecycle.ViewModel

/** The view model of ViewModelLazy index 3; no screen asks for it. */
class PanelViewModel : ViewModel()
